/*
 * A serializable DownloadListener that also holds one arbitrary object through a getter and a
 * setter.
 */
package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.upload.DownloadListener;

import java.io.Serializable;

public class ValueHolder extends DownloadListener implements Serializable {

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
