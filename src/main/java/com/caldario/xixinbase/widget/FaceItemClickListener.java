/*
 * Turns taps on the emoji grid into edits of the face widget's EditText: emoji cells insert their
 * name at the cursor, and the cell just past the last emoji acts as backspace.
 */
package com.caldario.xixinbase.widget;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private int emojiResIds[];
    private String emojiNames[];

    public FaceItemClickListener(FaceWidget widget, int resIds[], String names[]) {
        super();
        this.widget = widget;
        emojiResIds = resIds;
        emojiNames = names;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (widget.editText == null) {
            return;
        }
        // The delete cell sits at index emojiResIds.length; with 20 ids, cells 0 to 19 insert and
        // cell 20 deletes.
        if (position == emojiResIds.length) {
            int cursor = widget.editText.getSelectionStart();
            if (cursor > 0 && cursor <= widget.editText.getText().length()) {
                // A KEYCODE_DEL key-down, sent only when there is a char before the cursor.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                widget.editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            }
        } else {
            // A substring from 0 to the full length yields the whole name, which is inserted at
            // the selection start.
            String name = emojiNames[position].substring(0, emojiNames[position].length());
            int cursor = widget.editText.getSelectionStart();
            widget.editText.getText().insert(cursor, name);
        }
    }

    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Long-pressing the delete cell clears all the text; returning false reports the long
        // press as not consumed.
        if (position == emojiResIds.length) {
            widget.editText.getText().clear();
        }
        return false;
    }

    final FaceWidget widget;
}
