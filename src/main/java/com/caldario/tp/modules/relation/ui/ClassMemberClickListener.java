/*
 * Handles the two action buttons of the class member screen by view id, with repeat clicks
 * filtered by SafeClickListener.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.BaseStartDiscussionGroupFragment;
import com.caldario.xixinbase.listener.SafeClickListener;

class ClassMemberClickListener extends SafeClickListener {
    final ClassMemberListFragment fragment;
    ClassMemberClickListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void avertRepeatOnClick(View v) {
                	int id = v.getId();


                    // The earlier discussion selection is cleared first, then the start screen
                    // opens with all classMembers. groupType 1 is passed on as 1, and every other
                    // groupType as 4.
                    if(id == R.id.start_discuss_tx){
                        BaseStartDiscussionGroupFragment.clearSelection();
                    	fragment.openStartDiscussionGroupWithMembers(R.string.go_back, fragment.groupType == 1 ? 1 : 4, fragment.groupInfo,fragment.classMembers, 1);
                    }else if(id == R.id.into_class_tx){
                        fragment.openInvitation(R.string.go_back,fragment.groupInfo.getClassId().longValue());
                    }
                }
}
