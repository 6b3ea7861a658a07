/*
 * A StringConverter that can also be told to reload, through reload().
 */
package com.caldario.libs.utils;

/**
 * 可重新加载的转换
 */
public interface ReloadableConverter extends StringConverter {
	
	public void reload();
}
