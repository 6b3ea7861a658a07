/*
 * Click handler for a mixed picture-and-text message. It forwards the first article in the list to
 * the container's listener, but only when a listener is set.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

import java.util.List;

/**
 * 图文Click,事件
 */
class ChatMixPicClickListener extends SafeClickListener {
    final ChatMixPicContainer container;
    final List<ArticlesInfo> articles;

    ChatMixPicClickListener(ChatMixPicContainer container, List<ArticlesInfo> articles) {
        this.container = container;
        this.articles = articles;
    }

    public void avertRepeatOnClick(View v) {
        if (null != container.listener) {
            // Reads index 0, so the list must hold at least one article when the click arrives.
            container.listener.onArticleClick(articles.get(0));
        }
    }
}
