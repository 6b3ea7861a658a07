/*
 * The activity runs as a child inside a group activity. loadContent fills the title and the labels
 * from the intent it was started with. onContentReady then tells the parent group's payListener,
 * if one is set, that the result is on screen.
 */
package com.caldario.mobilepay.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldario.mobilepay.image.DrawableUtils;
import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.mobilepay.ui2.CommodityInfoView;

/**
 * The outcome of a purchase inside PayStatusActivity: paid or not, with the order's product and
 * amount.
 */
public class PayResultActivity extends MPBaseActivity {

	@Override
	public void initBeforeCreate() {
		// The group around it has the title bar.
		setCustomTitleBar(true);
	}

	@Override
	protected View createContentView() {
		return new CommodityInfoView(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void bindEvents() {
		findViewById(CommodityInfoView.ID_CONFIRM_BTN).setOnClickListener(
				new ResultRetryClickListener(this));
	}

	@Override
	protected void loadContent() {
		Intent intent = getIntent();
		// Only 0 counts as paid; a missing "pay_result" extra defaults to -1 and shows as not
		// completed.
		boolean paid = intent.getIntExtra("pay_result", -1) == 0;
		((TextView) findViewById(CommodityInfoView.ID_TITLE)).setText(paid ? "支付成功" : "支付未完成");
		OrderInfo order = (OrderInfo) intent.getSerializableExtra("PAY_DETAIL");
		// Without a PAY_DETAIL extra, the product and amount labels keep whatever
		// CommodityInfoView gave them.
		if (order != null) {
			((TextView) findViewById(CommodityInfoView.ID_LABEL_START)).setText(order.getProductDesc());
			((TextView) findViewById(CommodityInfoView.ID_LABEL_END)).setText(DrawableUtils
					.formatDecimal(order.getAmount(), 2) + "习币");
		}
	}

	@Override
	protected void onContentReady() {
		Activity parent = getParent();
		// No one is notified when the activity is not hosted by an MPBaseActivityGroup, or when
		// that group has no payListener.
		if (parent instanceof MPBaseActivityGroup && ((MPBaseActivityGroup) parent).payListener != null) {
			((MPBaseActivityGroup) parent).payListener.onComplete();
		}
	}

}
