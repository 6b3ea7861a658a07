/*
 * Runnable posted to the owner's handler after the article picture is compressed; it passes the
 * compressed path and the values captured by ArticleUrlFetchTask, reached through two outer links,
 * to sendArticleMessage.
 */
package com.caldario.xixinbase.modules.chat.dao;

class ArticleSendTask implements Runnable {
   final ArticleUrlFetchCallback outer;
   final String url;

   ArticleSendTask(ArticleUrlFetchCallback outer, String url) {
      this.outer = outer;
      this.url = url;
   }

   @Override
   public void run() {
      this.outer.outer.owner.sendArticleMessage(this.outer.outer.userId, this.outer.outer.list, this.outer.outer.msgType, this.outer.outer.articles, this.outer.outer.contacts, this.url, this.outer.outer.data, this.outer.outer.callback, this.outer.outer.sendTime, this.outer.outer.msgId);
   }
}
