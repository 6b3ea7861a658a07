/*
 * A mutable model for one payment option: a title, a subtitle and an icon drawable, each with a
 * plain getter and setter. Unlike OrderInfo, it does not implement Serializable.
 */
package com.caldario.mobilepay.model;

import android.graphics.drawable.Drawable;

public class PaymentMethod  {
	private String title;
	private String subtitle;
	private Drawable icon;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public Drawable getIcon() {
		return icon;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}
