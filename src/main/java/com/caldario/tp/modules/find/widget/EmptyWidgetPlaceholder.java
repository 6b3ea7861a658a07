/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldario.tp.modules.find.widget;

class EmptyWidgetPlaceholder {
}
