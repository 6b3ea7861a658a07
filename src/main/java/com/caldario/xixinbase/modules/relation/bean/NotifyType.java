/*
 * Mutable pair of alert switches, both true on a new instance, so the default rings and vibrates.
 */
package com.caldario.xixinbase.modules.relation.bean;

/**
 * 新消息提醒方式：是否响铃、是否振动。
 */
public class NotifyType {

	private boolean playMusic = true;
	private boolean verbe = true;

	public boolean isPlayMusic() {
		return playMusic;
	}

	public void setPlayMusic(boolean playMusic) {
		this.playMusic = playMusic;
	}

	public void setVerbe(boolean verbe) {
		this.verbe = verbe;
	}
}
