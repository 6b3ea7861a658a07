package com.caldario.xixinbase.ui;

class WebLoad {
	final XixinBrowserActivity activity;
	public String webSrc;

	WebLoad(XixinBrowserActivity activity) {
		this.activity = activity;
	}
	public void getSource(String webSrc) {
		this.webSrc = webSrc;
	}
}
