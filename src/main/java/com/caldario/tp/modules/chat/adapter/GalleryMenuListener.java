/*
 * Handles the photo viewer's menu choices for the picture currently shown. Item 0 calls
 * launchGallery with its URL and 2, item 1 adds it to favorites, and item 2 saves the image
 * through ChatMediaUtil. Any other id does nothing.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.util.ChatMediaUtil;
import com.caldario.xixinbase.widget.gallery.OnItemChosenListener;

class GalleryMenuListener implements OnItemChosenListener {

    final MessageListAdapter chatPanel;

    GalleryMenuListener(final MessageListAdapter chatPanelAdapter) {
        super();
        chatPanel = chatPanelAdapter;
    }

    @Override
    public void onItemChosen(final int itemId) {
        // The URL is read when an item is chosen, so it follows whichever picture the viewer shows
        // at that moment.
        final String url = chatPanel.photoViewer.getCurrentUrl();
        switch (itemId) {
            case 0: {
                chatPanel.launchGallery(url, 2);
                break;
            }
            case 1: {
                ChatMediaUtil.addFavorite(chatPanel.context, url);
                break;
            }
            case 2: {
                ChatMediaUtil.saveImage(chatPanel.context, url);
                break;
            }
        }
    }
}
