/*
 * Supplies the next FrameItem each time the recording timer fires.
 */
package com.caldario.libs.media;

interface FrameSource {

	FrameItem nextFrame();
		
}
