/*
 * Handles taps on PublicAccountFragment's paged account grid, either offering the account as a
 * card in ChooseCardActivity or opening a chat for it.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class PublicAccountItemClickListener implements AdapterView.OnItemClickListener {

    final PublicAccountFragment fragment;

    PublicAccountItemClickListener(PublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each page shows 16 accounts, so the tapped account's index is the page index times 16
        // plus the position. Position 3 on page 2 is account 35.
        PublicAccountInfo publicAccount =
                fragment.accounts.get(fragment.indicator.getCurrentIndex() * 16 + position);
        // jump type 1003 ignores item clicks
        if (fragment.jumpType != 1003) {
            // Jump type 10 sends a card only when the host is a ChooseCardActivity; otherwise the
            // account type decides.
            if (fragment.jumpType == 10 && fragment.activity instanceof ChooseCardActivity) {
                ((ChooseCardActivity) fragment.activity).showSendCardDialog(null, publicAccount);
            } else if (fragment.accountType == 1) {
                fragment.openNewChatForAccount(R.string.address_book_serviceNo, publicAccount, 2);
            } else if (fragment.accountType == 2) {
                fragment.openNewChatForAccountMenu(R.string.address_book_subscribeNo, publicAccount, 2);
            }
        }
    }

}
