/*
 * Routes taps on CreateClassFragment's school row and grade row to the matching picker, with
 * repeated taps handled by SafeClickListener.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

public class CreateClassViewClickListener extends SafeClickListener {
    final CreateClassFragment owner;

    public CreateClassViewClickListener(final CreateClassFragment createClassFragment) {
        this.owner = createClassFragment;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_shcool:
                // Passes 1 here and 2 to the grade picker, so the two picker calls stay distinct.
                this.owner.openChooseSchool(R.string.go_back, 1);
                return;
            case R.id.ll_choose_class:
                // A grade can only be picked once a school name is set, because the picker is
                // given owner.school.
                if (TextUtils.isEmpty(this.owner.schoolName)) {
                    CustomToast.makeText(this.owner.getActivity(), R.string.create_class_choose_school_please, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    this.owner.openChooseGrade(R.string.go_back, this.owner.school, 2);
                    return;
                }
            default:
                return;
        }
    }
}
