/*
 * Receives upload callbacks for a message's media file and sends the message once the file is
 * stored. Progress goes to the message callback if one was given. On success the host and path are
 * joined into one string and written into the content object chosen by content type. The owner's
 * sendToMembers is then called with the captured type, list, times and id.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.upload.UploadListener;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.util.AppHelper;

import java.util.List;

class MediaSendListener implements UploadListener {
   final ChatMessageManager owner;
   final MessageData data;
   final SessionHistory history;
   final MessageListener callback;
   final int msgType;
   final List list;
   final long sendTime;
   final long msgId;

   MediaSendListener(ChatMessageManager owner, MessageData data, SessionHistory history, MessageListener callback, int msgType, List list, long sendTime, long msgId) {
      this.owner = owner;
      this.data = data;
      this.history = history;
      this.callback = callback;
      this.msgType = msgType;
      this.list = list;
      this.sendTime = sendTime;
      this.msgId = msgId;
   }

   @Override
   public void onFailed(int code, Object tag) {
      // A failure is reported only while the send status is not 0; with status 0 it is dropped
      // silently.
      if (this.data.getMsgSendStatus() != 0) {
         this.owner.reportSendFailure(code, this.callback, this.data);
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
      // The session is attached before the check, so it is set even when the send then fails.
      this.data.setSession(this.history);
      String mediaUrl = host + "|" + path;
      // If isIpAddress rejects the joined host and path string, failure code 1 is reported and
      // nothing is sent.
      if (!AppHelper.isIpAddress(mediaUrl)) {
         this.owner.reportSendFailure(1, this.callback, this.data);
      } else {
         // Content type 6 carries a LocationInfo and type 8 a LinkInfo; every other type must
         // carry a MediaInfo, since it is cast to that class.
         if (this.data.getContentType() == 6) {
            ((LocationInfo)this.data.getMsgContent()).setTmpNetPath(mediaUrl);
         } else if (this.data.getContentType() == 8) {
            ((LinkInfo)this.data.getMsgContent()).setThumbPicUrl(mediaUrl);
         } else {
            ((MediaInfo)this.data.getMsgContent()).setMediaUrl(mediaUrl);
         }

         this.owner.sendToMembers(this.msgType, this.list, this.data, this.callback, this.sendTime, this.msgId);
      }
   }
}
