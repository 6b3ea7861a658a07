/*
 * Finishes a member list refresh on the UI thread: it redraws the adapter, stops the progress
 * indicator and resets the right title text.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;

class RefreshMemberViewRunnable implements Runnable {
    final ClassMemberListFragment fragment;
    RefreshMemberViewRunnable(ClassMemberListFragment classfragment){
        fragment = classfragment;
    }
        @Override
        public void run() {
            fragment.memberAdapter.notifyDataSetChanged();
            // With intentFlagType 10, the host is cast to ChooseCardActivity and its own title
            // progress bar is hidden. Any other type uses the fragment's progress bar.
            if (fragment.intentFlagType == 10) {
                ChooseCardActivity parent = (ChooseCardActivity) fragment.getActivity();
                parent.hideProgressBarInTitle();
            } else {
                fragment.hideTitleProgressBar();
            }
            // For groupType 4, classType 1 shows the all label, and any other value, null
            // included, clears it.
            if (fragment.groupType == 4) {
                if (Integer.valueOf(1).equals(fragment.groupInfo.getClassType())) {
                    fragment.setRightText(R.string.group_list_all);
                } else {
                    fragment.setRightText("");
                }
            }
        }
}
