/*
 * Shows the newest friend-circle post on DetailInfoFragment. Only the first message of the
 * returned list is used. Text content is shown in friendCircleText. A post with no text instead
 * sets a hint for its attached resource type.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class DetailInfoFriendGroupCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoFriendGroupCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The base handling runs before the list is read.
        super.onSuccess(object);
        List<FriendGroupMsg> friendGroup = (List) object;
        if (friendGroup != null && friendGroup.size() > 0) {
            FriendGroupMsg friendGroupMsg = friendGroup.get(0);
            String content = friendGroupMsg.getContent();
            if (TextUtils.isEmpty(content)) {
                // No text: hint at the kind of attached resource
                Resource resource = friendGroupMsg.getResource();
                if (resource != null) {
                    // Types 1, 2 and 4 set the picture, audio and link hints. Any other type, or a
                    // missing resource, leaves the field unchanged.
                    switch (resource.getType()) {
                        case 1:
                            this.owner.friendCircleText.setHint(R.string.tip_pic);
                            return;
                        case 2:
                            this.owner.friendCircleText.setHint(R.string.tip_audio);
                            return;
                        case 4:
                            this.owner.friendCircleText.setHint(R.string.tip_link);
                            return;
                        default:
                            return;
                    }
                }
                return;
            } else if (this.owner.getActivity() != null) {
                MsgUtils.showContent(this.owner.getActivity(), this.owner.friendCircleText, content, R.string.detail_info, false, false);
            } else {
                this.owner.friendCircleText.setText(content);
            }
        }
    }

    @Override
    public void onFailure(int code, Object object) {
        // A failure gets only the base class handling.
        super.onFailure(code, object);
    }
}
