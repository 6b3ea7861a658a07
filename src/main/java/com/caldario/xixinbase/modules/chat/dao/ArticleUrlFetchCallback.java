/*
 * Compression callback for ArticleUrlFetchTask: on success it posts an ArticleSendTask carrying
 * the compressed path to the owner's handler, so the send runs on the handler's thread.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.util.CompressCallback;

class ArticleUrlFetchCallback extends CompressCallback {
   final ArticleUrlFetchTask outer;

   ArticleUrlFetchCallback(ArticleUrlFetchTask outer) {
      this.outer = outer;
   }

   @Override
   public void onSuccess(String path) {
      this.outer.owner.handler.post(new ArticleSendTask(this, path));
   }
}
