/*
 * Runnable posted after a media file is compressed; it calls sendMediaFile with the compressed
 * path in place of the original url, plus the other values captured by UrlFetchTask.
 */
package com.caldario.xixinbase.modules.chat.dao;

class UrlFetchPostTask implements Runnable {
   final UrlFetchCallback outer;
   final String url;

   UrlFetchPostTask(UrlFetchCallback outer, String url) {
      this.outer = outer;
      this.url = url;
   }

   @Override
   public void run() {
      this.outer.outer.owner.sendMediaFile(this.outer.outer.userId, this.outer.outer.list, this.outer.outer.history, this.url, this.outer.outer.msgType, this.outer.outer.data, this.outer.outer.callback, this.outer.outer.sendTime, this.outer.outer.msgId);
   }
}
