/*
 * A message of type 0 whose content is BaseMessage's field.
 */
package com.caldario.message;

public class EmptyMessage extends BaseMessage {
	
	@Override
	public int getType() {
		return 0;
	}
	
	@Override
	public String getContent() {
		return content;
	}
}
