package com.caldario.xixinbase.widget;

/**
 * Holds an x, y coordinate pair fixed at construction.
 */
class TouchPoint {
    public TouchPoint(LetterSideBar sidebar, float x0, float y0) {
        super();
        bar = sidebar;
        x = x0;
        y = y0;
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
