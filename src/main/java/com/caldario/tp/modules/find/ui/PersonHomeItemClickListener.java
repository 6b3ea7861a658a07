/*
 * Opens the friend circle detail for a tapped message in the person home list.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class PersonHomeItemClickListener implements AdapterView.OnItemClickListener {
    final PersonHomeFragment fragment;

    PersonHomeItemClickListener(PersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Row positions include header views, so those are subtracted first; with one header,
        // position 3 maps to msgs index 2.
        int index = position - fragment.listView.getHeaderViewsCount();
        // The bounds check ignores taps on headers or footers, whose index falls outside msgs.
        if (index >= 0 && index < fragment.msgs.size()) {
            FriendGroupMsg msg = fragment.msgs.get(index);
            if (fragment.getActivity() instanceof FindActivity) {
                ((FindActivity) fragment.getActivity())
                        .openFriendCircleInfo(msg);
            }
        }
    }
}
