/*
 * Declares an empty package-private class with no members at all.
 */
package com.caldario.xixinbase.widget.gallery;

class GalleryPlaceholder {
	
}
