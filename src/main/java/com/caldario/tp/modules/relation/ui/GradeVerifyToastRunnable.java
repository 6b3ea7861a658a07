/*
 * Shows the given message as a short CustomToast over the fragment's activity, then hides the
 * title progress bar, so both happen in one posted run.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;

class GradeVerifyToastRunnable implements Runnable {

    final GradeVerifyFragment fragment;
    final String message;

    GradeVerifyToastRunnable(GradeVerifyFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        CustomToast.makeText(fragment.getActivity(), message,
                Toast.LENGTH_SHORT, true).show();
        fragment.hideTitleProgressBar();
    }
}
