/*
 * Sorts classMembers in place by status and pinyin, gives the sorted list to the letter side bar,
 * and redraws the member adapter on the UI thread. On error it only redraws. Both UI posts are
 * skipped when the fragment has no activity.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.UserStatusPinyinComparator;

import java.util.Collections;

class ClassMemberSortCallback extends ResultCallback {
    final ClassMemberListFragment fragment;
    ClassMemberSortCallback(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }

                @Override
                public void onStart() {
                    // Sorting comes before setList, so the side bar's letters follow the same
                    // order as the rows.
                    Collections.sort(fragment.classMembers, new UserStatusPinyinComparator());
                    fragment.letterSideBar.setList(fragment.classMembers);
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new NotifyAdapterRunnable(this));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new NotifyAdapterFailedRunnable(this));
                    }
                }
}
