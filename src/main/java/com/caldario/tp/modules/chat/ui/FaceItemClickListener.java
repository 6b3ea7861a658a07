package com.caldario.tp.modules.chat.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final NewChatFragment fragment;
    private int[] itemIds;
    private String[] itemTexts;

    public FaceItemClickListener(NewChatFragment fragment, int[] ids, String[] texts) {
        this.fragment = fragment;
        this.itemIds = ids;
        this.itemTexts = texts;
    }

    /**
     * Positions below itemIds.length insert itemTexts[position] at the cursor, so itemTexts needs
     * at least that many entries.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = this.fragment.sendTextEdit.getSelectionStart();
        // The item after the last face is the delete key
        if (position == this.itemIds.length) {
            // Deletes only when a character precedes the cursor, using a KEYCODE_DEL ACTION_DOWN
            // event.
            if (index > 0 && index <= this.fragment.sendTextEdit.getText().length()) {
                this.fragment.sendTextEdit.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            }
            return;
        }
        this.fragment.sendTextEdit.getText().insert(index, this.itemTexts[position]);
    }
}
