/*
 * Shared count of finished member loads against the number of tiles.
 */
package com.caldario.xixinbase.util;

class LoadProgress {

	final GroupAvatarComposer owner;
	int total;
	int loaded;

	LoadProgress(GroupAvatarComposer owner,int total) {

		this.owner = owner;
		this.total = total;
	}
}
