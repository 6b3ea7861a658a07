/*
 * Holds a topic's id, text and count, with getters only and no setters or constructor.
 */
package com.caldario.xixinbase.bean;

/**
 * 热门话题：名称和说说数
 */
public class Topic {
	private long id;
	private String text;
	private int tweetnum;

	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public int getTweetnum() {
		return tweetnum;
	}
}
