/*
 * Receives upload callbacks for an article picture and decides when the article message goes out.
 * Upload progress is forwarded to the message callback when one is given. A failure is reported
 * through the owner, and then each progress listener in the owner's pendingItems gets the sendTime
 * and msgId. On success the sent count in the shared MessageData goes up, and once it equals the
 * number of contacts the owner sends the message to the members.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.upload.UploadListener;
import com.caldario.xixinbase.listener.OnProgressListener;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.util.AppHelper;

import java.util.Iterator;
import java.util.List;

class ArticleSendListener implements UploadListener {
   final ChatMessageManager owner;
   final MessageData data;
   final MessageListener callback;
   final ArticlesInfo articles;
   final List contacts;
   final int msgType;
   final List list;
   final long sendTime;
   final long msgId;

   ArticleSendListener(ChatMessageManager owner, MessageData data, MessageListener callback, ArticlesInfo articles, List contacts, int msgType, List list, long sendTime, long msgId) {
      this.owner = owner;
      this.data = data;
      this.callback = callback;
      this.articles = articles;
      this.contacts = contacts;
      this.msgType = msgType;
      this.list = list;
      this.sendTime = sendTime;
      this.msgId = msgId;
   }

   @Override
   public void onFailed(int code, Object tag) {
      this.owner.reportSendFailure(code, this.callback, this.data);
      // Listeners are told only after the failure has been reported, and they receive the send
      // time and message id rather than byte counts.
      if (!this.owner.pendingItems.isEmpty()) {
         Iterator iterator = this.owner.pendingItems.iterator();

         while(iterator.hasNext()) {
            OnProgressListener listener = (OnProgressListener)iterator.next();
            listener.onProgress(this.sendTime, this.msgId);
         }
      }

   }

   @Override
   public void onProgress(long current, long total, Object tag) {
      if (this.callback != null) {
         this.callback.onMessageRange(current, total, this.data);
      }

   }

   @Override
   public void onSuccess(Object tag, String path, String host) {
      // The counter lives in the shared MessageData, so with three contacts only the success that
      // raises it from 2 to 3 triggers sendToMembers.
      this.data.setSentCount(this.data.getSentCount() + 1);
      String picUrl = host + "|" + path;
      // host and path are joined with a pipe; if AppHelper.isIpAddress rejects that string,
      // failure code 1 is reported and the count raised above stays raised.
      if (!AppHelper.isIpAddress(picUrl)) {
         this.owner.reportSendFailure(1, this.callback, this.data);
      } else {
         this.articles.setPicUrl(picUrl);
         if (this.data.getSentCount() == this.contacts.size()) {
            this.owner.sendToMembers(this.msgType, this.list, this.data, this.callback, this.sendTime, this.msgId);
         }
      }

   }
}
