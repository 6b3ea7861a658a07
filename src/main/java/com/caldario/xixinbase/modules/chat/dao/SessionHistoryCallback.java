/*
 * Uses the progress event to hand the result, cast to a string array, to GroupAvatarComposer as a
 * new task together with this SessionHistory; no other event is overridden.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.util.GroupAvatarComposer;

final class SessionHistoryCallback extends ResultCallback {
   final SessionHistory history;

   SessionHistoryCallback(SessionHistory history) {
      this.history = history;
   }

   @Override
   public void onProgress(Object result, int progress) {
      GroupAvatarComposer.getInstance().addTask((String[])result, this.history);
   }
}
