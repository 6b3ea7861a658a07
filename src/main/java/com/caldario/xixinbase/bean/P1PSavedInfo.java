/*
 * A serializable snapshot of a page's pen, background and video state, used to restore the page
 * after it is recreated. Every field has a getter and a setter and nothing else.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;

/**
 * 拍一拍页面被回收前保存的状态
 */
public class P1PSavedInfo implements Serializable {
	/**
	 * With a fixed id, adding or removing fields keeps stored snapshots readable, but changing a
	 * field's type breaks them.
	 */
	private static final long serialVersionUID = 7354096651802316614L;

	private int ivSelBg;
	private int penColor;
	private int penSize;
	private String videoPath;
	private int videoState;
	private boolean choosePen;

	public int getIvSelBg() {
		return ivSelBg;
	}

	public void setIvSelBg(int ivSelBg) {
		this.ivSelBg = ivSelBg;
	}

	public int getPenColor() {
		return penColor;
	}

	public void setPenColor(int penColor) {
		this.penColor = penColor;
	}

	public int getPenSize() {
		return penSize;
	}

	public void setPenSize(int penSize) {
		this.penSize = penSize;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public int getVideoState() {
		return videoState;
	}

	public void setVideoState(int videoState) {
		this.videoState = videoState;
	}

	public boolean isChoosePen() {
		return choosePen;
	}

	public void setChoosePen(boolean choosePen) {
		this.choosePen = choosePen;
	}
}
