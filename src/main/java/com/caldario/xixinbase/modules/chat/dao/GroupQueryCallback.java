/*
 * Resolves group info in two steps: a non-null first result goes straight to the wrapped callback,
 * while null triggers RelationManager.fetchGroupDetail for the same id, which answers that same
 * callback.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

final class GroupQueryCallback extends ResultCallback {
   final ResultCallback callback;
   final int groupId;

   GroupQueryCallback(ResultCallback callback, int groupId) {
      this.callback = callback;
      this.groupId = groupId;
   }

   @Override
   public void onSuccess(Object result) {
      if (result != null) {
         this.callback.onSuccess(result);
      } else {
         RelationManager.getInstance().fetchGroupDetail((long)this.groupId, this.callback);
      }

   }
}
