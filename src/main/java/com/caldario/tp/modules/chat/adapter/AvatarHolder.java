package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;

/**
 * Row view references for the avatar, badge and arrow images.
 */
class AvatarHolder {
    ImageView avatar;
    ImageView badge;
    ImageView arrow;

    AvatarHolder() {
    }
}
