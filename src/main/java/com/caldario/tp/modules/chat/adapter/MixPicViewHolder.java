/*
 * Row holder that adds the multi-picture article container, which ArticleItemCallback uses to
 * anchor its menus.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.widget.ChatMixPicContainer;

class MixPicViewHolder extends ChatViewHolder {

    ChatMixPicContainer picContainer;

    MixPicViewHolder() {
        super();
    }
}
