/*
 * Adapter that passes each success result unchanged to the wrapped callback; no other
 * ResultCallback event is overridden here.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;

final class ForwardCallback extends ResultCallback {
   final ResultCallback callback;

   ForwardCallback(ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onSuccess(Object result) {
      this.callback.onSuccess(result);
   }
}
