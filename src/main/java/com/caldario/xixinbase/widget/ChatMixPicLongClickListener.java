/*
 * Long-click handler that passes the first article to the container's listener. It returns false,
 * leaving the event unconsumed.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

import java.util.List;

class ChatMixPicLongClickListener implements View.OnLongClickListener {
    final ChatMixPicContainer container;
    final List<ArticlesInfo> articles;

    ChatMixPicLongClickListener(ChatMixPicContainer container, List<ArticlesInfo> articles) {
        this.container = container;
        this.articles = articles;
    }

    public boolean onLongClick(View v) {
        if (null != container.listener) {
            // Reads index 0, so the list must not be empty.
            container.listener.onArticleLongClick(articles.get(0));
        }
        return false;
    }
}
