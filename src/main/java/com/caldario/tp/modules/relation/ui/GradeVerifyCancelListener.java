/*
 * Dialog button handler tied to a GradeVerifyFragment; its onClick takes no action and leaves the
 * fragment untouched.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class GradeVerifyCancelListener implements DialogInterface.OnClickListener {
    final GradeVerifyFragment gradeVerifyFragment;

    GradeVerifyCancelListener(final GradeVerifyFragment fragment) {
        gradeVerifyFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // DO NOTHING
    }
}
