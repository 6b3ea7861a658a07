/*
 * Draws one filled four-sided arrow shape for the relation menu, using the menu's paint and
 * reusing its own Path.
 */
package com.caldario.xixinbase.widget;

import android.graphics.Canvas;
import android.graphics.Path;

class RelationArrow {
    /**
     * The arguments map, in order, to left, top, right, bottom, flipped and colour.
     */
    public RelationArrow(RelationMenu relationmenu, int i, int j, int k, int l, boolean flag, int i1) {
        super();
        menu = relationmenu;
        left = i;
        top = j;
        right = k;
        bottom = l;
        flipped = flag;
        color = i1;
        path = new Path();
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Moves only the slanted edge: right when flipped, left otherwise.
     */
    public void offset(int i) {
        if (flipped) {
            right += i;
        } else {
            left += i;
        }
    }

    public void draw(Canvas canvas) {
        // Any negative edge turns drawing off.
        if (left < 0 || top < 0 || right < 0 || bottom < 0) {
            return;
        }
        // This changes the menu's shared paint, so later menu drawing keeps this colour unless it
        // sets its own.
        menu.paint.setAntiAlias(true);
        menu.paint.setColor(color);
        path.reset();
        // With left 0, top 0, right 100 and bottom 40, flipped gives (0,0), (113,0), (83,40),
        // (0,40), and unflipped gives (17,0), (100,0), (100,40), (-13,40).
        if (flipped) {
            path.moveTo(left, top);
            path.lineTo(right + 15 - 2, top);
            path.lineTo(right - 15 - 2, bottom);
            path.lineTo(left, bottom);
        } else {
            path.moveTo(left + 15 + 2, top);
            path.lineTo(right, top);
            path.lineTo(right, bottom);
            path.lineTo(left - 15 + 2, bottom);
        }
        path.close();
        canvas.drawPath(path, menu.paint);
        path.reset();
    }

    private int bottom;
    private int color;
    private int left;
    private int top;
    private int right;
    private Path path;

    private boolean flipped;
    final RelationMenu menu;
}
