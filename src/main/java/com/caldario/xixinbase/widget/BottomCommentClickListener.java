/*
 * Opens or closes the comment widget's face panel on a click, first hiding the soft keyboard; the
 * widget's expanded flag picks the action, with true hiding the faces and false showing them.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.util.AppHelper;

class BottomCommentClickListener implements View.OnClickListener {
    BottomCommentClickListener(BottomCommentWidget widget) {
        super();
        this.widget = widget;
    }

    public void onClick(View view) {
        AppHelper.hideKeyboard(widget.getContext());
        if (widget.expanded) {
            widget.hideFaces();
        } else {
            widget.showFaces();
        }
    }

    final BottomCommentWidget widget;
}
