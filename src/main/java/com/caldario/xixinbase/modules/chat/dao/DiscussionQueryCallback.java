package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

final class DiscussionQueryCallback extends ResultCallback {
   final ResultCallback callback;
   final int groupId;

   DiscussionQueryCallback(ResultCallback callback, int groupId) {
      this.callback = callback;
      this.groupId = groupId;
   }

   @Override
   public void onSuccess(Object result) {
      GroupInfo info = (GroupInfo)result;
      // A group counts as resolved only when it has a non-null, non-empty name. Otherwise the name
      // is rebuilt from the list returned by asyncQueryGroupMembers.
      if (info != null && info.getGroupName() != null && !"".equals(info.getGroupName())) {
         this.callback.onSuccess(info);
      } else {
         RelationManager.getInstance().asyncQueryGroupMembers(2, (long)this.groupId, new GroupNameFetchCallback(this));
      }

   }
}
