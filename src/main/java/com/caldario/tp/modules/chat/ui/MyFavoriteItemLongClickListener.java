/*
 * Long-press handler that, outside chat mode, enters edit mode through the same path as tapping
 * the Edit label.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;

class MyFavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteItemLongClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if(!this.activity.fromChat) {
            this.activity.handleRightAction(this.activity.getString(R.string.edit));
        }

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
