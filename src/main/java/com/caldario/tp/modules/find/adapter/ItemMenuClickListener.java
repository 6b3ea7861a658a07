/*
 * Handles a choice in a message's item menu. The choice either copies the content to the clipboard
 * or asks to delete the message, and then the menu is dismissed.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.modules.find.util.PicturePreviewHelper;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

/**
 * 列表中Item的菜单项点击
 *
 */
class ItemMenuClickListener implements AdapterView.OnItemClickListener {

    private FriendCircleAdapter adapter;
    private String[] items;
    private FriendGroupMsg msg;

    ItemMenuClickListener(FriendCircleAdapter adapter, String[] items, FriendGroupMsg msg) {
        this.adapter = adapter;
        this.items = items;
        this.msg = msg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A one-item menu copies at any position. With more items, position 0 copies and any other
        // position asks to delete.
        if (items.length == 1) {
            PicturePreviewHelper.copyToClipboard(msg.getContent(), adapter.activity);
        } else {
            switch (position) {
                case 0:
                    PicturePreviewHelper.copyToClipboard(msg.getContent(), adapter.activity);
                    break;
                default:
                    adapter.showDeleteConfirm(msg);
                    break;
            }
        }
        // Runs after every choice, so the menu always closes.
        adapter.itemMenu.dismissDialog();
    }
}
