/*
 * Dispatches clicks on PublicAccountInfoFragment's views by view id. The history row opens a web
 * page built from the account and the user, the avatar opens a picture viewer, the follow button
 * calls handleUnfollow, and the message row either goes back or opens a chat. As a
 * SafeClickListener, it receives clicks through avertRepeatOnClick.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.relation.request.PublicAccountUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PublicAccountInfoClickListener extends SafeClickListener {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoClickListener(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        int id = v.getId();
        if (id == R.id.publicInfo_LookHistory_rl) {
            String pwkUrl = new PublicAccountUrls().getUrl("http://mp.portal.example/mobile/list");
            try {
                // Only the user name is URL-encoded as UTF-8; publicId and userId are appended as
                // they are. If encoding throws, the stack trace is printed and the bare URL from
                // getUrl is used.
                pwkUrl = pwkUrl + "?publicId=" + fragment.accountId + "&userId="
                        + fragment.getUserInfo().getUserId() + "&userName=" + URLEncoder.encode(fragment.getUserInfo().getUserName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ArticlesInfo transObj = new ArticlesInfo();
            transObj.setTitle(fragment.resolveString(R.string.public_info_look_history));
            transObj.setContentUrl(pwkUrl);
            transObj.setPicUrl(fragment.accountInfo.getAvatar());
            fragment.openShareBrowser(R.string.public_account, transObj, null);
        } else if (id == R.id.publicInfo_head_iv) {
            String pictureUrl = fragment.accountInfo.getAvatar();
            BaseJumpManager.jumpToPictureView(fragment.getActivity(), R.string.detail_info, pictureUrl);
        } else if (id == R.id.publicInfo_attention_btn) {
            // handleUnfollow receives the fragment's attentionPending flag as the account loaders
            // last set it.
            fragment.handleUnfollow(fragment.attentionPending);
        } else if (id == R.id.publicInfo_LookMsg_rl) {
            // jump type 6001: opened from the message list, so just go back
            if (fragment.jumpType == 6001) {
                if (fragment.getFragmentManager() != null) {
                    fragment.getFragmentManager().popBackStackImmediate();
                }
            } else {
                // Account type 1 opens a plain chat and type 2 opens a chat with a menu; any other
                // type does nothing.
                if (fragment.accountType == 1) {
                    fragment.openNewChatForAccount(R.string.address_book_serviceNo,
                            fragment.accountInfo, 1);
                } else if (fragment.accountType == 2) {
                    fragment.openNewChatForAccountMenu(R.string.address_book_subscribeNo, fragment.accountInfo, 1);
                }
            }
        }
    }

}
