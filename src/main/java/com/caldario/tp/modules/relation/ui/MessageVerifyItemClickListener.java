/*
 * Records the family role tapped in the role list, shows its label and closes the list.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

class MessageVerifyItemClickListener implements AdapterView.OnItemClickListener {
    final MessageVerifyFragment fragment;

    MessageVerifyItemClickListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Row i maps to roleValueList entry i, the same order MessageVerifyListCallback used to
        // build the adapter's names, and roleMap turns that value into the label shown.
        this.fragment.selectedRole = this.fragment.roleValueList.get(position).intValue();
        this.fragment.chosenRoleView.setText(this.fragment.roleMap.get(Integer.valueOf(this.fragment.selectedRole)));
        this.fragment.hideRoleList();
    }
}
