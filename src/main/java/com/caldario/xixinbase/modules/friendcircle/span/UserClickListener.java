/*
 * Callback that receives the clicked user and that user's id.
 */
package com.caldario.xixinbase.modules.friendcircle.span;

import com.caldario.xixinbase.bean.BaseUserInfo;

public interface UserClickListener {


    void onUserClick(BaseUserInfo user, long userId);


}
