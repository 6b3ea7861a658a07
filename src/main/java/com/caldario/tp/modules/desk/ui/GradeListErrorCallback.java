/*
 * Rebuilds the grade list fragment's title bar when a request starts, and stops the list's refresh
 * indicator both at the start and on failure.
 */
package com.caldario.tp.modules.desk.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class GradeListErrorCallback extends ResultCallback {
	final GradeListFragment fragment;

	GradeListErrorCallback(
			GradeListFragment gradeListFragment) {
		fragment = gradeListFragment;
	}

	@Override
	public void onStart() {
		fragment.initTitleBar();
		fragment.listView.stopRefresh();
	}

	@Override
    public void onError(int errorCode) {
        fragment.listView.stopRefresh();
        // Every error code gets the same long time-out toast.
        CustomToast.makeText(fragment.activity, R.string.login_error_time_out,
                Toast.LENGTH_LONG).show();
    }
}
