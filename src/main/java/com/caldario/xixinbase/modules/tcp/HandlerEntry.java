/*
 * Pairs a message type with the filter that dispatchMessage asks about messages of that type.
 */
package com.caldario.xixinbase.modules.tcp;

public class HandlerEntry {

	public HandlerEntry(int type, MessageFilter listener) {
		super();
		this.type = type;
		this.listener = listener;
	}

	MessageFilter listener;
	int type;
}
