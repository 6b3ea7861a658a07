/*
 * Confirms a finished password change and sends the user back to login. The relogin button, the
 * back key and a horizontal swipe each finish the screen and call LogoutManager.logout.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.LogoutManager;

public class ChangepwdsuccessActivity extends SetBaseActivity implements
		View.OnClickListener  {

	private Button reloginButton;
	private TextView titleText;

	/**
	 * Measured in raw screen pixels, from the down point to the latest move.
	 */
	private float swipeThreshold = 80;
	private boolean swipeTriggered = false;
	private float downX;
	private float moveX;

	@Override
	protected int setView() {
		return R.layout.cspwdsuccess;
	}

	@Override
	protected void findViews() {
		reloginButton = (Button) findViewById(R.id.relogin);
		titleText = (TextView) findViewById(R.id.title_fragment);
	}

	@Override
	protected void init() {
		showChangePwdTitle();
	}

	@Override
	protected void initEvent() {
		reloginButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		
	}

	private void showChangePwdTitle() {
		titleText.setText(getString(R.string.changepwd));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.relogin) {
			finish();
			LogoutManager.logout(ChangepwdsuccessActivity.this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = tempX = (int) event.getRawX();
			downY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// A swipe goes through onClick with the relogin button, so it takes exactly the
			// relogin path.
			if (swipeTriggered) {
				onClick(reloginButton);
			} else {
				swipeTriggered = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			moveX = event.getRawX();
			upY = event.getRawY();
			// Each move re-evaluates the flag, so only the last move before release counts. For
			// example, down at x=100 and a move to 190 gives a distance of 90, which is over 80
			// and sets the flag. Moving back to 150 gives 50 and clears it again.
			if ((float) Math.abs(downX - moveX) > swipeThreshold) {
				swipeTriggered = true;
			} else {
				swipeTriggered = false;
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like relogin, finishing and logging out, and returns false instead of passing
		// the key on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			LogoutManager.logout(this);
		} else
			return super.onKeyDown(keyCode, event);
		return false;
	}
}
