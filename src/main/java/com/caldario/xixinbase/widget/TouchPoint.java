/*
 * Immutable pair of float touch coordinates that also holds the side bar it was created for.
 */
package com.caldario.xixinbase.widget;

class TouchPoint {
    public TouchPoint(LetterSideBar sidebar, float x, float y) {
        super();
        bar = sidebar;
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    private float x;
    private float y;
    final LetterSideBar bar;
}
