/*
 * Resolves class info in two steps: a non-null result from the first lookup goes straight to the
 * wrapped callback, while null triggers RelationManager.fetchClassInfo for the same id, which
 * answers that same callback.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

final class ClassQueryCallback extends ResultCallback {
   final ResultCallback callback;
   final int classId;

   ClassQueryCallback(ResultCallback callback, int classId) {
      this.callback = callback;
      this.classId = classId;
   }

   @Override
   public void onSuccess(Object result) {
      if (result != null) {
         this.callback.onSuccess(result);
      } else {
         RelationManager.getInstance().fetchClassInfo((long)this.classId, this.callback);
      }

   }
}
