/*
 * Routes a tap on a member row. In class mode the tapped UserInfo goes to the class fragment, in
 * family mode only the position goes to the family fragment, and a null familyFragment marks class
 * mode.
 */
package com.caldario.tp.modules.relation.adapter;

import com.caldario.xixinbase.widget.listview.SlideClickListener;
import com.caldario.xixinbase.widget.listview.SlideView;

class MemberSlideClickListener implements SlideClickListener{
    final MemberListAdapter adapter;
    MemberSlideClickListener(MemberListAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onSlideClick(SlideView view, int position) {
        // Any exception, such as a position no longer in users after a removal, is caught and
        // ignored, so the tap does nothing.
        try {
            if (adapter.familyFragment == null) {
                adapter.fragment.onMemberSelected(adapter.users
                        .get(position));
            } else {
                adapter.familyFragment.onMemberClicked(position);
            }
        } catch (Exception e) {
        }
    }
}
