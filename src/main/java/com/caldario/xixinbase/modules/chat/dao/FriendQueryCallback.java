package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

final class FriendQueryCallback extends ResultCallback {
   final ResultCallback callback;
   final int userId;

   FriendQueryCallback(ResultCallback callback, int userId) {
      this.callback = callback;
      this.userId = userId;
   }

   @Override
   public void onSuccess(Object result) {
      // A null result falls back to fetching class info for the same id. That answer goes to the
      // same callback.
      if (result != null) {
         this.callback.onSuccess(result);
      } else {
         RelationManager.getInstance().fetchClassInfo((long)this.userId, this.callback);
      }

   }
}
