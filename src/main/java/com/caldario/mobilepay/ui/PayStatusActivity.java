package com.caldario.mobilepay.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.caldario.mobilepay.ui2.SplitContentView;

/**
 * Shows the outcome of a purchase ("pay_result", 0 paid) in PayResultActivity. Whatever closes
 * it, the pay screen gets RESULT_OK with that outcome as "result".
 */
public class PayStatusActivity extends MPBaseActivityGroup {

	@Override
	protected View createContentView() {
		return new SplitContentView(this);
	}

	@Override
	protected void initData() {
		setPayListener(new PayStatusCallback(this));
		Intent data = new Intent();
		data.putExtra("result", getIntent().getIntExtra("pay_result", -1));
		setResult(RESULT_OK, data);
	}

	@Override
	protected void bindEvents() {
	}

	@Override
	protected void loadContent() {
		Intent intent = new Intent(getIntent());
		intent.setClass(this, PayResultActivity.class);
		View result = getLocalActivityManager().startActivity("result", intent).getDecorView();
		((ViewGroup) findViewById(SplitContentView.ID_TOP)).addView(result);
	}

	@Override
	protected void onContentReady() {
	}

}
