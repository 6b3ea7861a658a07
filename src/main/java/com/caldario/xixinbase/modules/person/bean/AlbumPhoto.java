/*
 * Serializable pair of a long key and a string value, with capitalised field names behind ordinary
 * accessors.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;

public class AlbumPhoto implements Serializable{
	
	private static final long serialVersionUID = 4895479992872938257L;
	
	private long Key;
	private String Value;
	
	public long getKey() {
		return Key;
	}
	public void setKey(long key) {
		Key = key;
	}
	public String getValue() {
		return Value;
	}
	public void setValue(String value) {
		Value = value;
	}
}
