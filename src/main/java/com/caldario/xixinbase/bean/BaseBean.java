package com.caldario.xixinbase.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = -635484015267913538L;
	/**
	 * Shared identifier for every subclass, which stays 0 until set_id is called.
	 */
	protected long _id;

	/**
	 * get _id
	 * 
	 * @return long
	 */
	public long get_id() {
		return _id;
	}

	/**
	 * set _id
	 * 
	 * @param _id
	 */
	public void set_id(long _id) {
		this._id = _id;
	}

}
