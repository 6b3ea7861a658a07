/*
 * One recorded item: its encoded text and its element type code.
 */
package com.caldario.libs.media;

class FrameItem {
	
	public String data;
	public int type;

}
