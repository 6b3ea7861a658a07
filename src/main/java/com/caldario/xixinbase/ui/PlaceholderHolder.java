/*
 * Empty package-private class with no fields or methods.
 */
package com.caldario.xixinbase.ui;

class PlaceholderHolder {

}
