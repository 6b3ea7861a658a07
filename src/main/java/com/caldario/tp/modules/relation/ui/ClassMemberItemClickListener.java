/*
 * Turns a tap on the member list into a selected member, reaching the fragment through its owning
 * ClassMemberDataCallback.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.UserInfo;

class ClassMemberItemClickListener implements AdapterView.OnItemClickListener {
    final ClassMemberDataCallback callback;
    ClassMemberItemClickListener(ClassMemberDataCallback databack){
        this.callback = databack;
    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        // Header rows are subtracted and the result is bounds-checked, so taps on
                        // a header, or on any row past the last member, are ignored. With one
                        // header, position 1 selects classMembers[0].
                        position = position - callback.fragment.memberListView.getHeaderViewsCount();
                        if (position < 0 || position >= callback.fragment.classMembers.size()) {
                            return;
                        }
                        UserInfo info = callback.fragment.classMembers.get(position);
                        callback.fragment.onMemberSelected(info);
                    }
}
