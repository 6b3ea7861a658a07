/*
 * Handles the two-row share pop-up: row 0 opens the public article, row 1 copies the link, and the
 * menu is dismissed after any click.
 */
package com.caldario.tp.utils;

import android.view.View;
import android.widget.AdapterView;

class ShareMenuSimpleListener implements AdapterView.OnItemClickListener {

    final XixinShareHandler handler;

    ShareMenuSimpleListener(XixinShareHandler handler) {
        this.handler = handler;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                handler.jumpToPublicArticle();
                break;
            case 1:
                handler.copyLink();
                break;
            default:
                break;
        }
        handler.popMenu.dismiss();
    }
}
