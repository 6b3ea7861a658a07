/*
 * First stage of sending a media file: it compresses the file at url and keeps every argument the
 * later send needs. The chain runs from run to ImageCompressor.compressImage and
 * UrlFetchCallback.onSuccess, then to a UrlFetchPostTask posted to the owner's handler. That task
 * reads these final fields back through its outer references to call sendMediaFile.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.util.ImageCompressor;

import java.util.List;

class UrlFetchTask implements Runnable {
   final ChatMessageManager owner;
   final String url;
   final int userId;
   final List list;
   final SessionHistory history;
   final int msgType;
   final MessageData data;
   final MessageListener callback;
   final long sendTime;
   final long msgId;

   UrlFetchTask(ChatMessageManager owner, String url, int userId, List list, SessionHistory history, int msgType, MessageData data, MessageListener callback, long sendTime, long msgId) {
      this.owner = owner;
      this.url = url;
      this.userId = userId;
      this.list = list;
      this.history = history;
      this.msgType = msgType;
      this.data = data;
      this.callback = callback;
      this.sendTime = sendTime;
      this.msgId = msgId;
   }

   @Override
   public void run() {
      ImageCompressor.compressImage(this.url, new UrlFetchCallback(this));
   }
}
