/*
 * Callback that receives the ArticlesInfo for an article that was clicked or long-clicked.
 */
package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;

/**
 * 文章被单击的回调接口
 */
public interface ArticleClickCallback {
    abstract void onArticleClick(ArticlesInfo articleInfo);
    abstract void onArticleLongClick(ArticlesInfo articleInfo);
    
}
