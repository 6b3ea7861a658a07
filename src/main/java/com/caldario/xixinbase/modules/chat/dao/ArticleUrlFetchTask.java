/*
 * First stage of sending an article: it compresses the picture at url and keeps every argument the
 * later send needs. The chain runs from run to ImageCompressor.compressImage and
 * ArticleUrlFetchCallback.onSuccess, then to an ArticleSendTask posted to the owner's handler.
 * That task reads these fields back through its outer references. The fields are final and set
 * once, so each later stage sees the values the task was built with.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.util.ImageCompressor;

import java.util.List;

class ArticleUrlFetchTask implements Runnable {
   final ChatMessageManager owner;
   final String url;
   final int userId;
   final List list;
   final int msgType;
   final ArticlesInfo articles;
   final List contacts;
   final MessageData data;
   final MessageListener callback;
   final long sendTime;
   final long msgId;

   ArticleUrlFetchTask(ChatMessageManager owner, String url, int userId, List list, int msgType, ArticlesInfo articles, List contacts, MessageData data, MessageListener callback, long sendTime, long msgId) {
      this.owner = owner;
      this.url = url;
      this.userId = userId;
      this.list = list;
      this.msgType = msgType;
      this.articles = articles;
      this.contacts = contacts;
      this.data = data;
      this.callback = callback;
      this.sendTime = sendTime;
      this.msgId = msgId;
   }

   @Override
   public void run() {
      ImageCompressor.compressImage(this.url, new ArticleUrlFetchCallback(this));
   }
}
