/*
 * Holds one XixinBrowserFragment reference, fixed at construction.
 */
package com.caldario.tp.ui;

class BrowserFragmentHolder{

	final XixinBrowserFragment fragment;
	
	BrowserFragmentHolder(XixinBrowserFragment fragment){
		this.fragment = fragment;
	}
	
}
