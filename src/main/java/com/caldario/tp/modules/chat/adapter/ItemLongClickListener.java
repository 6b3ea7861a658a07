package com.caldario.tp.modules.chat.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter owner;
    final int position;

    ItemLongClickListener(MessageListAdapter paramMessageListAdapter, int paramInt) {
        this.owner = paramMessageListAdapter;
        this.position = paramInt;
    }

    @Override
    public boolean onLongClick(View paramView) {
        this.owner.showDeleteMenu(paramView, this.position);
        // Returning true consumes the long press, so no ordinary click fires after the delete menu
        // opens.
        return true;
    }
}
