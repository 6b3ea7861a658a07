/*
 * Serializable holder for an untyped list, a first-load flag and a last-modify time as a long; it
 * only stores and returns these values.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;
import java.util.List;

public class TinyPatSeriBean implements Serializable {

	private static final long serialVersionUID = -5622348991864756823L;

	public boolean isFirstLoad() {
		return isFirstLoad;
	}

	public void setFirstLoad(boolean isFirstLoad) {
		this.isFirstLoad = isFirstLoad;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public long getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	private boolean isFirstLoad;
	/**
	 * Raw List, so callers must know and cast the element type themselves.
	 */
	private List list;
	private long lastModifyTime;

}
