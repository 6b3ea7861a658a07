/*
 * Holds one member image url of the composite avatar being built.
 */
package com.caldario.xixinbase.util;

class TileSource {

	final GroupAvatarComposer owner;
	String url;

	TileSource(GroupAvatarComposer owner,String url) {

		this.owner = owner;
		this.url = url;
	}

}
