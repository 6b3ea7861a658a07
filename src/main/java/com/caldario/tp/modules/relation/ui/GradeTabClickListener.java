/*
 * Maps taps on the grade screen's tabs and text buttons to the create-class or join-class screens,
 * each passing go_back as the title resource. The teacher tab and create_class_tx open
 * create-class with 2, the family tab and into_class_tx open join with 1, and the student tab
 * opens join with 2.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class GradeTabClickListener extends SafeClickListener {

    final GradeFragment fragment;

    GradeTabClickListener(GradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void avertRepeatOnClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_teacher) {
            fragment.openCreateClass(
                R.string.go_back, 2);
        } else if (id == R.id.ll_family) {
            fragment.openIntoClass(R.string.go_back, 1);
        } else if (id == R.id.ll_student) {
            fragment.openIntoClass(R.string.go_back, 2);
        } else if (id == R.id.create_class_tx) {
            fragment.openCreateClass(
                R.string.go_back, 2);
        } else if (id == R.id.into_class_tx) {
            fragment.openIntoClass(R.string.go_back, 1);
        }
    }
}
