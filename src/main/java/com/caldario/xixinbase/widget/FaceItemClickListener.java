package com.caldario.xixinbase.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private int emojiResIds[];
    private String emojiNames[];

    public FaceItemClickListener(FaceWidget facewidget, int resIds[], String names[]) {
        super();
        widget = facewidget;
        emojiResIds = resIds;
        emojiNames = names;
    }

    /**
     * Positions 0 to length-1 are emojis, and the position right after them is the delete slot.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (widget.editText == null) {
            return;
        }
        if (i == emojiResIds.length) {
            int j = widget.editText.getSelectionStart();
            if (j > 0 && j <= widget.editText.getText().length()) {
                // A key-down of keycode 67 (KEYCODE_DEL), sent only when there is a char before
                // the cursor.
                KeyEvent keyevent = new KeyEvent(0, 67);
                widget.editText.onKeyDown(67, keyevent);
            }
        } else {
            // The substring spans the whole name, so the full name is inserted at the cursor.
            String s = emojiNames[i].substring(0, emojiNames[i].length());
            int k = widget.editText.getSelectionStart();
            widget.editText.getText().insert(k, s);
        }
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        // A long press on the delete slot clears all text. Returning false leaves the event
        // unconsumed.
        if (i == emojiResIds.length) {
            widget.editText.getText().clear();
        }
        return false;
    }

    final FaceWidget widget;
}
