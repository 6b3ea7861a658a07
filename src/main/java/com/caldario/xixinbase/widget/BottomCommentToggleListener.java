/*
 * Click listener that calls hideFaces on its BottomCommentWidget, whatever view was clicked.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

class BottomCommentToggleListener implements android.view.View.OnClickListener {
    final BottomCommentWidget widget;

    BottomCommentToggleListener(BottomCommentWidget widget) {
        super();
        this.widget = widget;
    }

    public void onClick(View view) {
        widget.hideFaces();
    }
}
