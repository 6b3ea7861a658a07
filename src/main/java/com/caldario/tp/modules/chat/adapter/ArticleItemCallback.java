/*
 * Handles taps and long presses on one article inside a multi-article chat row, sending them
 * through the shared MessageListAdapter and its chat fragment. The constructor captures the
 * adapter, the article list data, the row holder, the row position, the list of articles and the
 * message, so each callback acts on the row it was built for. Content type 13 is handled apart
 * from the rest. A tap passes the whole message to returnMessageTo, and a long press opens the
 * delete menu. Other types open the tapped article, or show the item menu anchored at the pressed
 * child view.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.widget.ArticleClickCallback;

import java.util.List;

class ArticleItemCallback implements ArticleClickCallback {

    final MessageListAdapter chatPanel;

    final ArticleListInfo articleList;

    final MixPicViewHolder viewHolder;

    final int position;

    final List articles;

    final MessageData message;

    ArticleItemCallback(final MessageListAdapter chatPanelAdapter, final ArticleListInfo articleListData, final MixPicViewHolder viewHolder, final int position, final List articlesList, final MessageData messageData) {
        super();
        chatPanel = chatPanelAdapter;
        articleList = articleListData;
        this.viewHolder = viewHolder;
        this.position = position;
        articles = articlesList;
        message = messageData;
    }

    @Override
    public void onArticleClick(final ArticlesInfo articleInfo) {
        if (articleList.getContentType() == 13) {
            chatPanel.chatFragment.returnMessageTo(chatPanel.chatFragment.getActivity(), message);
        } else {
            final PublicAccountInfo accountInfo = new PublicAccountInfo();
            // The article opens under a public account whose id is the session's user id, with
            // type 1.
            accountInfo.setPublicId((long) chatPanel.session.getUserId());
            accountInfo.setType(1);
            chatPanel.chatFragment.openArticle(articleInfo, accountInfo);
        }
    }

    @Override
    public void onArticleLongClick(final ArticlesInfo choosenArticle) {
        if (articleList.getContentType() == 13) {
            chatPanel.showDeleteMenu(viewHolder.picContainer, position);
        } else {
            // The pressed article is stored on the shared adapter before the menu is shown.
            chatPanel.articleInfo = choosenArticle;
            int index = articles.indexOf(choosenArticle);
            // Indexes at or beyond the container's child count show no menu.
            if (index < viewHolder.picContainer.getChildCount()) {
                View container = viewHolder.picContainer;
                // Index 0 anchors the menu to the whole container. Any later index anchors it to
                // that child view, so index 2 uses getChildAt(2).
                if (index != 0) {
                    container = viewHolder.picContainer.getChildAt(index);
                }
                chatPanel.showItemMenu(container, position, viewHolder);
            }
        }
    }
}
