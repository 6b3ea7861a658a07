/*
 * Drives the member search from edits to the search box, acting only after each edit is complete.
 * Non-blank text switches to search mode and queues the trimmed text on pendingQueue. Blank text
 * leaves search mode, drops any queued input and restores the right title text. The syncing flag
 * and pendingQueue belong to the fragment and are shared with it.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.caldario.tp.hd.R;

class MemberSearchTextWatcher implements TextWatcher {
    final ClassMemberListFragment fragment;
    MemberSearchTextWatcher(ClassMemberListFragment classfragment){
        super();
        this.fragment = classfragment;
    }
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                        int count) {
                    
                }
                
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                        int after) {
                    
                }
                
                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        String input = s.toString().trim();
                        // The text is trimmed, so "  " counts as empty. The queue is cleared so
                        // that no stale input is searched after leaving search mode.
                        if (TextUtils.isEmpty(input)) {
                            fragment.syncing = false;
                            fragment.pendingQueue.clear();
                            fragment.exitSearch();
                            // Only groupType 4 gets its right text back. classType 1 shows the all
                            // label, and Integer.valueOf(1).equals treats a null classType as not
                            // 1, which gives empty text.
                            if (fragment.groupType == 4) {
                                if (Integer.valueOf(1).equals(fragment.groupInfo.getClassType())) {
                                    fragment.setRightText(R.string.group_list_all);
                                } else {
                                    fragment.setRightText("");
                                }
                            }
                        } else {
                            fragment.clearSearchImage.setVisibility(View.VISIBLE);
                            fragment.memberListView.setVisibility(View.GONE);
                            fragment.bottomPanel.setVisibility(View.GONE);
                            // syncing is set and startSearch is called before the text is queued,
                            // so the input arrives only once search mode is on.
                            fragment.syncing = true;
                            fragment.startSearch();
                            fragment.pendingQueue.offer(input);
                            fragment.setRightText("");
                        }
                    }
                }
}
