/*
 * Long-press handler bound to one list position; it opens the owner's delete menu for that
 * position and returns true so the long press counts as consumed.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter owner;
    final int position;

    ItemLongClickListener(MessageListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        this.owner.showDeleteMenu(view, this.position);
        return true;
    }
}
