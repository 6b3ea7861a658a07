/*
 * Second step of DiscussionQueryCallback: for a non-empty member list it builds a GroupInfo with
 * the discussion's id and a name made by SessionHelper.joinUserNames, then hands it to the outer
 * callback. A null or empty list leads to no callback at all.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class GroupNameFetchCallback extends ResultCallback {
   final DiscussionQueryCallback outer;

   GroupNameFetchCallback(DiscussionQueryCallback outer) {
      this.outer = outer;
   }

   @Override
   public void onSuccess(Object result) {
      List members = (List)result;
      if (members != null && !members.isEmpty()) {
         GroupInfo info = new GroupInfo();
         info.setGroupName(SessionHelper.joinUserNames(members));
         info.setGroupId((long)this.outer.groupId);
         this.outer.callback.onSuccess(info);
      }

   }
}
