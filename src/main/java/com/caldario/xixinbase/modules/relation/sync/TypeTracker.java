/*
 * Tracks, per group type, how many results a sync expects and which have come back. register
 * creates the GroupState, addResult appends flags and isComplete judges them; hasType checks a
 * separate list of type ids.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeTracker {
	final RelationManager owner;
	ResultCallback listener;
	List<Integer> types;
	int count;
	private Map<Integer, GroupState> states;
	int limit;

	TypeTracker(RelationManager owner, int limit) {
		this.owner = owner;
		states = new HashMap<Integer, GroupState>();
		types = new ArrayList<Integer>();
		this.limit = limit;
	}

	boolean hasType(int type) {
		for (Integer item : types) {
			// Unboxing makes this a numeric comparison, not an identity check.
			if (item == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A type with no registered state counts as complete. For size 3, results [true, true] or
	 * [true, false, true] give false and [true, true, true] gives true.
	 */
	boolean isComplete(Integer type) {
		GroupState state = states.get(type);
		if (state != null) {
			List<Boolean> results = state.getResults();
			int size = state.getSize();
			if (results != null && results.size() == size) {
				for (int i = 0; i < results.size(); i++) {
					if (!results.get(i)) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * A result for an unregistered type is dropped.
	 */
	synchronized void addResult(Integer type, boolean result) {
		GroupState state = states.get(type);
		if (state != null) {
			List<Boolean> results = state.getResults();
			if (results != null) {
				results.add(result);
			}
		}
	}

	/**
	 * Registering a type again replaces its state and discards results already recorded.
	 */
	void register(Integer type, int limit) {
		GroupState state = new GroupState(owner, limit);
		states.put(type, state);
	}
}
