/*
 * Holds one XixinPaiYiPaiBrowserFragment reference, fixed at construction.
 */
package com.caldario.tp.ui;

class PaiYiPaiBrowserHolder{

	final XixinPaiYiPaiBrowserFragment fragment;
	
	PaiYiPaiBrowserHolder(XixinPaiYiPaiBrowserFragment fragment){
		this.fragment = fragment;
	}
	
}
