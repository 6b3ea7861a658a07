/*
 * Handles the title bar's right button on CreateClassFragment. It checks the school, grade and
 * class name fields before the fragment's createClass request is started.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class CreateClassButtonClickListener implements RightClickListener {
    final CreateClassFragment owner;

    CreateClassButtonClickListener(final CreateClassFragment createClassFragment) {
        this.owner = createClassFragment;
    }

    @Override
    public void onRightClick(View view) {
        // The checks run in the order school, grade, class name, and only the first missing field
        // is reported. A form with nothing filled in shows only the choose-school toast; with a
        // school and a grade chosen but no name, it shows the class-name toast.
        if (TextUtils.isEmpty(this.owner.schoolName)) {
            CustomToast.makeText(this.owner.getActivity(), R.string.create_class_choose_school_please, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.owner.gradeName)) {
            CustomToast.makeText(this.owner.getActivity(), R.string.create_class_choose_grade, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.owner.classNameEdit.getText().toString())) {
            CustomToast.makeText(this.owner.getActivity(), R.string.create_class_input_className, Toast.LENGTH_SHORT).show();
        } else {
            // Only with all three filled in is the spinner shown and the right text blanked before
            // createClass runs.
            this.owner.showTitleProgressBar();
            this.owner.setRightText("");
            this.owner.createClass();
        }
    }
}
