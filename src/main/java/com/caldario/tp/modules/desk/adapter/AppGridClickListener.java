/*
 * Sends a tap on a desk grid cell to a screen chosen by the tapped AppInfo's app id, passing the
 * studydesk string resource and the adapter's DeskActivity to the helper managers.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;
import com.caldario.tp.modules.desk.helper.SelectJumpManager;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

class AppGridClickListener implements View.OnClickListener {
	final AppGridAdapter gridAdapter;
	final int position;

	AppGridClickListener(AppGridAdapter gridAdapter, int position) {
		this.gridAdapter = gridAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		AppInfo app = this.gridAdapter.apps.get(this.position);
		// Only ids 0, 1, 3, 7, 8, 9 and 10 are handled. Any other id, such as 2 or 5, matches no
		// case, and the tap does nothing.
		switch (app.getAppId()) {
		case 0:
			DeskJumpManager.openKnowContest(R.string.studydesk,
					this.gridAdapter.activity, app.getIcon());
			break;
		case 1:
			DeskJumpManager.jumpToP1PDefault(this.gridAdapter.activity,
					R.string.studydesk);
			break;
		case 3:
			DeskJumpManager.openAddWorks(R.string.studydesk,
					this.gridAdapter.activity);
			break;
		case 7:
			SelectJumpManager
					.openMobileRadio(R.string.studydesk,
							this.gridAdapter.activity, 0);
			break;
		case 8:
			DeskJumpManager.openAddVideo(this.gridAdapter.activity,
					R.string.studydesk);
			break;
		case 9:
			// Id 9 opens no screen. It runs the adapter's refresh of the main activity and the
			// address book fragment.
			this.gridAdapter.refreshAfterSync();
			break;
		case 10:
			DeskJumpManager.openHomePage(R.string.studydesk,
					this.gridAdapter.activity);
			break;
		}

	}
}
