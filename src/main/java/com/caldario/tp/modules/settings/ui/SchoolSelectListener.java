/*
 * Item-click handler for the school list. It reads the clicked SchoolDetail from the adapter and
 * stores it under SP_FLAG_USER_SCHOOL followed by the user id, so each user keeps a separate
 * choice. It then hands the school to the application.
 */
package com.caldario.tp.modules.settings.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.IOException;

/**
 * Saving a picked school stores it per user and updates the application, then closes with
 * RESULT_OK.
 */
class SchoolSelectListener implements AdapterView.OnItemClickListener {
	final CSchoolActivity schoolActivity;

	SchoolSelectListener(CSchoolActivity schoolActivity) {
		this.schoolActivity = schoolActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {

		SchoolDetail schoolDetail = (SchoolDetail) adapterView
				.getItemAtPosition(position);

		// If saveObject throws IOException, the application is not updated, but the screen still
		// finishes with RESULT_OK.
		try {
			PreferenceUtil.saveObject("SP_FLAG_USER_SCHOOL"
					+ schoolActivity.getUserInfo().getUserId(), schoolDetail);
			schoolActivity.getXiXinApplication().setSchoolDetail(
					schoolDetail);
		} catch (IOException e) {
			e.printStackTrace();
		}

		schoolActivity.setResult(Activity.RESULT_OK);
		schoolActivity.finish();
	}
}
