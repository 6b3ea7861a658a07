/*
 * Takes the role values from a request result and builds a matching array of role names through
 * the fragment's roleMap. It then installs an adapter for those names on the role list view.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.SimpleAdapter;

import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class MessageVerifyListCallback extends ResultCallback {
    final MessageVerifyFragment fragment;

    MessageVerifyListCallback(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        SimpleAdapter adapter;
        super.onSuccess(object);
        // A null result leaves the previous roleValueList and adapter untouched.
        if (object != null) {
            this.fragment.roleValueList = (List) object;
            // roleNames is sized and filled in roleValueList order, which keeps row positions
            // aligned for the item click listener; a value missing from roleMap gives a null name.
            this.fragment.roleNames = new String[this.fragment.roleValueList.size()];
            for (int i = 0; i < this.fragment.roleValueList.size(); i++) {
                this.fragment.roleNames[i] = this.fragment.roleMap.get(this.fragment.roleValueList.get(i));
            }
            adapter = this.fragment.buildRoleAdapter(this.fragment.roleNames);
            if (adapter != null) {
                this.fragment.roleListView.setAdapter(adapter);
            }
        }
    }
}
