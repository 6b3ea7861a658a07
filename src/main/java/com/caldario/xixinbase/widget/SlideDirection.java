/*
 * Slide direction values, LEFT_IN and RIGHT_IN, with no extra data.
 */
package com.caldario.xixinbase.widget;

public enum SlideDirection {

    LEFT_IN, RIGHT_IN;

    SlideDirection() {

    }
}
