/*
 * Opens the person info screen for the fragment's userId when the host is FindActivity. Under any
 * other host, the click goes to the fragment's actionListener if one is set.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import com.caldario.tp.hd.R;

class PersonHomeOnClickListener implements View.OnClickListener {
    final PersonHomeFragment fragment;

    PersonHomeOnClickListener(PersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof FindActivity) {
            ((FindActivity) fragment.getActivity()).openPersonInfo(null, fragment.userId,
                    true, R.string.person_home);
        } else if (fragment.actionListener != null) {
            fragment.actionListener.onAction();
        }
    }
}
