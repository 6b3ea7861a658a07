/*
 * Takes the GroupMenu at the tapped index in the fragment's menus and opens the create-group
 * screen for it, using the create_group title and the argument 1.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupMenu;

class ChooseGroupTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseGroupTypeFragment fragment;
    ChooseGroupTypeItemClickListener(ChooseGroupTypeFragment grouptypefragment){
        fragment = grouptypefragment;
    }
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used without subtracting header rows, so rows and menus must
                // line up one to one.
                GroupMenu menu = fragment.menus.get(position);
                fragment.openCreateGroupTableWithMenu(R.string.create_group, menu, 1);
            }
}
