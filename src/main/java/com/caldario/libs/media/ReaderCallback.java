/*
 * Receives the parsed header, or an error, from FrameReader.
 */
package com.caldario.libs.media;

import com.caldario.libs.media.drawing.VideoInfo;

public interface ReaderCallback {
	
	void onHeader(VideoInfo info);
	
	void onError();

}
