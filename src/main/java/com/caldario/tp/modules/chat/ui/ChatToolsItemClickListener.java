/*
 * Turns a tap in the chat tools grid into one NewChatFragment call chosen by the tapped position,
 * with fixed arguments for each; the fragment comes in through the constructor.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;

class ChatToolsItemClickListener implements AdapterView.OnItemClickListener {
    final NewChatFragment fragment;

    ChatToolsItemClickListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Positions 0 to 6 must follow the adapter's item order; if the adapter is reordered, the
     * wrong screen opens. Any other position is ignored.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case returns right away, so a tap makes at most one fragment call.
        switch (position) {
            case 0:
                this.fragment.openCameraForChat();
                return;
            case 1:
                // Positions 1 and 2 share openScanImage and differ only in the numbers passed.
                this.fragment.openScanImage(2, 2);
                return;
            case 2:
                this.fragment.openScanImage(1, 1);
                return;
            case 3:
                this.fragment.openImagePath(null);
                return;
            case 4:
                this.fragment.openLocation(R.string.chat, 11, 0, null);
                return;
            case 5:
                this.fragment.openChooseCard(10);
                return;
            case 6:
                this.fragment.openFavorite(8);
                return;
            default:
                return;
        }
    }
}
