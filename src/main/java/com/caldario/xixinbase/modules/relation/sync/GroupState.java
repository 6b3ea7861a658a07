/*
 * Holds, for one group type, the success flags reported so far and the count expected; TypeTracker
 * compares the two.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.ArrayList;
import java.util.List;

class GroupState {
	final RelationManager owner;
	private List<Boolean> results;
	private int size;

	GroupState(RelationManager owner, int size) {
		this.owner = owner;
		results = new ArrayList<Boolean>();
		this.size = size;
	}

	final List<Boolean> getResults() {
		return results;
	}

	final int getSize() {
		return size;
	}
}
