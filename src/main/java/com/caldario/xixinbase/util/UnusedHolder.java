package com.caldario.xixinbase.util;

/**
 * 空类
 */
class UnusedHolder {
	
}
