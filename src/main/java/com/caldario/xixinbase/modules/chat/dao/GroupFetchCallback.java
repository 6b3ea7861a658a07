package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

final class GroupFetchCallback extends ResultCallback {
   final ResultCallback callback;
   final int groupId;

   GroupFetchCallback(ResultCallback callback, int groupId) {
      this.callback = callback;
      this.groupId = groupId;
   }

   @Override
   public void onSuccess(Object result) {
      BaseInfo info = (BaseInfo)result;
      // Non-null info is passed straight on. A null result falls back to paging public accounts by
      // the same id, answered to the same callback.
      if (info != null) {
         this.callback.onSuccess(info);
      } else {
         RelationManager.getInstance().loadPublicAccount(this.groupId, this.callback);
      }

   }
}
