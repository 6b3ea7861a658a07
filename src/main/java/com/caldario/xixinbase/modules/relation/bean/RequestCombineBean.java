/*
 * Immutable wrapper around one untyped payload; getObject returns it exactly as passed, null
 * included.
 */
package com.caldario.xixinbase.modules.relation.bean;

/**
 * 交给 OnMoreAndRetryListener.onMore 的结果，object 由接收方按约定转型（如 RefreshStatus）。
 */
public class RequestCombineBean {

	private Object object;

	public RequestCombineBean(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
