/*
 * A serializable pair of int bounds, start and end, kept in public fields.
 */
package com.caldario.xixinbase.modules.friendcircle.adapter;

import java.io.Serializable;

public class IndexRange implements Serializable {
	public int start;
	public int end;

	public IndexRange(int start, int end) {
		this.start = start;
		this.end = end;
	}
}
