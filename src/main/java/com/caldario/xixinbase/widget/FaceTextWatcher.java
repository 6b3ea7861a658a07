/*
 * Renders expression images while the user types: onTextChanged records where the edit began and
 * how many characters were inserted, and afterTextChanged applies expression spans over only that
 * range.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.caldario.xixinbase.util.ExpressionSpanHelper;

/**
 * TextWatcher for EditText to render expression images in CharSequence
 */
class FaceTextWatcher implements TextWatcher {
    // Change range start
    int start;
    // Char sequences' length changed
    int count;

    FaceTextWatcher(FaceWidget widget) {
        super();
        start = 0;
        count = 0;
        this.widget = widget;
    }

    public void afterTextChanged(Editable editable) {
        // Spans cover start up to start + count, so pasting 4 chars at index 6 covers 6 to 10;
        // editTextSize is given for both size arguments.
        ExpressionSpanHelper.applyExpressionSpansInRange(widget.context, editable, start, start + count,
                widget.editTextSize, widget.editTextSize);

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
    }

    final FaceWidget widget;
}
