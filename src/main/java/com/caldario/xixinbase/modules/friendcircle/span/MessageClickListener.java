/*
 * Callback that receives the clicked friend-circle message and the span's text.
 */
package com.caldario.xixinbase.modules.friendcircle.span;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

public interface MessageClickListener {


    void onMessageClick(FriendGroupMsg message, String text);


}
