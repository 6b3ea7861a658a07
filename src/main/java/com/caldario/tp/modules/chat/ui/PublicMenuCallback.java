/*
 * Turns a selected public-account menu item into an action after collapsing any open menus. Type
 * "view" opens the item's URL: as a titled page with the user id appended for account 20925, or as
 * an article for other accounts. Type "local" dispatches on the native method. Any other type is
 * sent to the chat as an EventInfo carrying the menu name and key.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.RechargingCenterActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.EventInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;
import com.caldario.xixinbase.widget.OnPublicAccountMenuSelectedListener;

class PublicMenuCallback implements OnPublicAccountMenuSelectedListener {

    final NewChatFragment fragment;
    final long accountId;

    PublicMenuCallback(NewChatFragment fragment, long accountId) {
        this.fragment = fragment;
        this.accountId = accountId;
    }

    @Override
    public void onSelected(PublicAccountMenu menu) {
        System.out.println(menu.getName());
        fragment.chatMenus.collapseOpenMenus();
        if ("view".equals(menu.getType())) {
            if (accountId == 20925) {
                // The user id is appended with '&', so the menu URL is expected to carry a query
                // already: for example "…?a=1" becomes "…?a=1&userId=42".
                String url = menu.getUrl() + "&userId=" + fragment.getUserInfo().getUserId();
                fragment.openFileWithTitle(url, "", 1, R.string.p1p_anwser);
            } else {
                ArticlesInfo articlesInfo = new ArticlesInfo();
                articlesInfo.setContentUrl(menu.getUrl());
                articlesInfo.setPicUrl(null);
                articlesInfo.setTitle(menu.getName());
                PublicAccountInfo publicAccountInfo = new PublicAccountInfo();
                // The article is tagged with the chat target's base id as its publisher, with type
                // 1.
                publicAccountInfo.setPublicId(fragment.chatTarget.getBaseId());
                publicAccountInfo.setType(1);
                fragment.openArticle(articlesInfo, publicAccountInfo);
            }

        } else if ("local".equals(menu.getType())) {
            // Native methods other than the two checked here do nothing.
            if ("paiyipai".equals(menu.getNativeMethod())) {
                String url = menu.getKey() + "&userId=" + fragment.getUserInfo().getUserId();
                fragment.jumpFromFragment(fragment, R.string.chat, url, 1, 4, 5);
            } else if ("recharge".equals(menu.getNativeMethod())) {
                fragment.startActivity(BaseJumpManager.createIntent(R.string.chat, fragment.getActivity(),
                        RechargingCenterActivity.class));
            }
        } else {
            EventInfo eventInfo = new EventInfo();
            eventInfo.setEvent(menu.getName());
            eventInfo.setEventKey(menu.getKey());
            fragment.sendContent(eventInfo);
        }
    }

}
