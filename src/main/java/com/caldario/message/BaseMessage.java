package com.caldario.message;

/**
 * Subclasses return a fixed type code from getType.
 */
public abstract class BaseMessage {
	/**
	 * @Description: get message type
	 * @Return int message type
	 */
	public abstract int getType();

	protected String content;

	public String getContent() {
		return content;
	}
}
