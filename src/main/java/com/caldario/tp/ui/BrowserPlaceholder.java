/*
 * An empty package-private class with no fields or methods.
 */
package com.caldario.tp.ui;

class BrowserPlaceholder{
	  
}
