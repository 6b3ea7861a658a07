/*
 * One operation: convert maps an input string to an output string.
 */
package com.caldario.libs.utils;

/**
 * 字符串转换
 */
public interface StringConverter {
	
	public String convert(String in);

}
