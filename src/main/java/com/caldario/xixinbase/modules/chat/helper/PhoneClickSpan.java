/*
 * Clickable span for phone numbers in a TextView. It draws the text in blue without an underline
 * and, on a click, asks for confirmation in a dialog whose OK button goes through
 * CallDialogListener, which reads this span's package-private phoneNumber and activity to dial.
 */
package com.caldario.xixinbase.modules.chat.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.caldario.xixinbase.widget.CustomAlertDialog;

public class PhoneClickSpan extends ClickableSpan {
	String phoneNumber;
	Activity activity;

	public PhoneClickSpan(String phoneNumber, Activity activity) {
		this.phoneNumber = phoneNumber;
		this.activity = activity;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.parseColor("#0079FF"));
		ds.setAntiAlias(true);
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		// A non-null view tag suppresses the dialog. The tag is cleared on every click, so only
		// the next click after it was set is skipped. The cast needs the widget to be a TextView
		// with Spannable text.
		if (widget.getTag() == null && !TextUtils.isEmpty(phoneNumber)) {
			showCallDialog();
			// Clears any text selection left in the view once the dialog is shown.
			Selection.removeSelection((Spannable) ((TextView) widget).getText());
		}
		widget.setTag(null);
	}

	private void showCallDialog() {
		CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity,
				false, false);
		customAlertDialog
				.setMessage("拨打电话" + phoneNumber + "？");
		customAlertDialog.setCancelButton("取消", null);
		customAlertDialog.setOkButton("拨打", new CallDialogListener(this));
		customAlertDialog.setCanceledOnTouchOutside(true);
		customAlertDialog.show();
	}
}
