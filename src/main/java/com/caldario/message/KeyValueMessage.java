/*
 * A message of type 9 carrying a key and a value, read through getters.
 */
package com.caldario.message;

public class KeyValueMessage extends BaseMessage {
	private String key;
	private String value;

	@Override
	public int getType() {
		return 9;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
