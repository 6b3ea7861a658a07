/*
 * Empties the fragment's searchEditText on click. MemberSearchTextWatcher treats empty text as
 * leaving search.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

class MemberSearchClearListener implements View.OnClickListener {
    final ClassMemberListFragment fragment;
    MemberSearchClearListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void onClick(View v) {
                    fragment.searchEditText.setText("");
                }
}
