package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

final class PublicAccountQueryCallback extends ResultCallback {
   final ResultCallback callback;
   final int publicId;

   PublicAccountQueryCallback(ResultCallback callback, int publicId) {
      this.callback = callback;
      this.publicId = publicId;
   }

   @Override
   public void onSuccess(Object result) {
      BaseInfo info = (BaseInfo)result;
      // Non-null info is passed straight on. A null result falls back to loading the public
      // account by the same id, answered to the same callback.
      if (info != null) {
         this.callback.onSuccess(info);
      } else {
         RelationManager.getInstance().loadPublicAccount(this.publicId, this.callback);
      }

   }
}
