/*
 * Builds the payment-method section as one vertical column. One-pixel separator lines drawn from
 * line.png frame a section label; a 60dp white row holding a coin checkbox, a hidden low-balance
 * notice, a spinning loading icon and a hidden overlay frame; an 80dp list; and a hidden password
 * block. At first the row shows the disabled checkbox beside the spinner, because the notice, the
 * frame and the password block all start GONE. Most children carry fixed ids for lookup. Each
 * separator and the list divider decode their own copy of the line image through a separate
 * loadAssetDrawable call.
 */
package com.caldario.mobilepay.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.mobilepay.image.DrawableUtils;

public class PayMethodView extends LinearLayout {
	public PayMethodView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);

		// A view one pixel high with the line image as its background serves as a separator. The
		// height 1 is in raw pixels, not dp, so the line stays one pixel thin at any density.
		View firstSpaceView = new View(getContext());
		firstSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		// addView without params gives the child default params, and the setLayoutParams call
		// right after replaces them. The same add-then-set order is used throughout this method.
		addView(firstSpaceView);
		firstSpaceView.setLayoutParams(spaceLayoutParams);

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		TextView textView = new TextView(getContext());
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		int padding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextColor(0xFF747474);
		textView.setText("支付方式");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		addView(textView);
		textView.setLayoutParams(textLayoutParams);

		View secondSpaceView = new View(getContext());
		secondSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		addView(secondSpaceView);
		secondSpaceView.setLayoutParams(spaceLayoutParams);

		// The row has a fixed 60dp height and 10dp padding on each side. At a density of 3.0 it is
		// 180 px tall, and 30 px of padding at top and bottom leaves 120 px for its children.
		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 60, metrics));
		addView(relativeLayout);
		relativeLayout.setLayoutParams(relativeLayoutParams);
		relativeLayout.setBackgroundColor(Color.WHITE);
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, metrics);
		relativeLayout.setPadding(padding, padding, padding, padding);

		CheckBox checkBox = new CheckBox(getContext());
		checkBox.setId(1044721);
		// The checkbox spans the full width of the row. The notice, the spinner and the frame are
		// laid over its right part by their RelativeLayout rules.
		RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		checkBoxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		checkBox.setText("可用习币:");
		checkBox.setTextColor(Color.BLACK);
		// Starts disabled, so the user cannot toggle it until setEnabled(true) is called.
		checkBox.setEnabled(false);
		int checkBoxSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
		// All three checkbox images get the same 50dp square bounds before going into the state
		// list, for example 150 by 150 px at a density of 3.0.
		Rect checkBoxBounds = new Rect(0, 0, checkBoxSize, checkBoxSize);
		Drawable checkBoxChecked = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/check_circle_checked.png",
				PayMethodView.class);
		checkBoxChecked.setBounds(checkBoxBounds);
		Drawable checkBoxHighlight = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/check_circle_checked.png",
				PayMethodView.class);
		checkBoxHighlight.setBounds(checkBoxBounds);
		Drawable checkBoxNormal = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/check_circle_normal.png",
				PayMethodView.class);
		checkBoxNormal.setBounds(checkBoxBounds);
		// Order decides which image shows. Checked wins over pressed, so a pressed box also shows
		// the checked circle. The empty set comes last and matches any state, so an unchecked,
		// unpressed box shows the normal circle.
		checkBox.setButtonDrawable(DrawableUtils.createStateList(new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { android.R.attr.state_pressed }, new int[] {} },
				new Drawable[] { checkBoxChecked, checkBoxHighlight,
						checkBoxNormal }));
		relativeLayout.addView(checkBox);
		checkBox.setLayoutParams(checkBoxLayoutParams);

		TextView priceTextView = new TextView(getContext());
		priceTextView.setId(1044722);
		RelativeLayout.LayoutParams priceTextViewLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Aligns the notice's baseline with the checkbox text and pins it 15dp from the right edge
		// of the row. Because it starts GONE, it takes no space until it is shown.
		priceTextViewLayoutParams.addRule(RelativeLayout.ALIGN_BASELINE,
				1044721);
		priceTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		priceTextViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		priceTextViewLayoutParams.rightMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
		priceTextView.setText("余额不足,请充值!!!");
		priceTextView.setTextColor(0xFFB89766);
		priceTextView.setVisibility(TextView.GONE);
		priceTextView.setLayoutParams(priceTextViewLayoutParams);
		relativeLayout.addView(priceTextView);

		Drawable loadingDrawable = DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/loading.png", PayMethodView.class);
		ImageView loadingImageView = new ImageView(getContext());
		loadingImageView.setId(1044723);
		loadingImageView.setBackgroundDrawable(loadingDrawable);
		// Turns the icon from 0 to 357 degrees around its own centre, since both pivots are at
		// half of its own size.
		RotateAnimation rotateAnimation = new RotateAnimation(0f, 357f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// setAnimation only attaches the animation. The settings that follow still apply to the
		// same object, and startNow sets its start time to the current moment, so the spin runs as
		// soon as the view is drawn. Each turn takes 2000 ms at a steady pace and repeats without
		// end.
		loadingImageView.setAnimation(rotateAnimation);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(2000);
		rotateAnimation.setFillAfter(false);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.startNow();
		// checkBoxSize is reused here for the 20dp square loading icon, which is pinned to the
		// right of the row and centred vertically.
		checkBoxSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
		RelativeLayout.LayoutParams loadingImagePramas = new RelativeLayout.LayoutParams(
				checkBoxSize, checkBoxSize);
		loadingImagePramas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		loadingImagePramas.addRule(RelativeLayout.CENTER_VERTICAL);
		relativeLayout.addView(loadingImageView);
		loadingImageView.setLayoutParams(loadingImagePramas);

		// This frame fills the whole row and is added last, so when it is made visible it is drawn
		// above the checkbox, the notice and the spinner.
		FrameLayout frameLayout = new FrameLayout(getContext());
		frameLayout.setId(1044724);
		frameLayout.setVisibility(FrameLayout.GONE);
		relativeLayout.addView(frameLayout);
		frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		View thirdSpaceView = new View(getContext());
		thirdSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		// The 20dp margin below this line leaves a gap between the checkbox row and the list block
		// that begins with the next line.
		spaceLayoutParams.bottomMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
		addView(thirdSpaceView);
		thirdSpaceView.setLayoutParams(spaceLayoutParams);

		View fourthSpaceView = new View(getContext());
		fourthSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		addView(fourthSpaceView);
		fourthSpaceView.setLayoutParams(spaceLayoutParams);

		ListView listView = new ListView(getContext());
		listView.setId(1044725);
		// Plain ViewGroup params are used here; LinearLayout converts them when the view is added.
		// The fixed 80dp height makes the list scroll inside that space instead of growing.
		listView.setLayoutParams(new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 80, metrics)));
		listView.setBackgroundColor(Color.WHITE);
		listView.setDivider(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		addView(listView);

		View fifthSpaceView = new View(getContext());
		fifthSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		addView(fifthSpaceView);
		fifthSpaceView.setLayoutParams(spaceLayoutParams);

		// The password block starts GONE. Its label, separators and input field therefore appear
		// or disappear together when this container's visibility changes.
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setId(1044726);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.NO_GRAVITY);
		linearLayout.setVisibility(LinearLayout.GONE);
		addView(linearLayout);
		linearLayout.setLayoutParams(linearLayoutParams);

		TextView coinPayTextView = new TextView(getContext());
		coinPayTextView
				.setId(1044727);
		LinearLayout.LayoutParams coinPayLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				15, metrics);
		coinPayTextView.setPadding(padding, padding, padding, padding);
		coinPayTextView.setText("习币支付密码");
		coinPayTextView.setTextColor(0xFF747474);
		coinPayTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		linearLayout.addView(coinPayTextView);
		coinPayTextView.setLayoutParams(coinPayLayoutParams);

		View sixthSpaceView = new View(getContext());
		sixthSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		linearLayout.addView(sixthSpaceView);
		sixthSpaceView.setLayoutParams(spaceLayoutParams);

		EditText editText = new EditText(getContext());
		editText.setId(1044728);
		editText.setBackgroundColor(Color.WHITE);
		editText.setHint("请输入习币支付密码");
		// Combining the text class with the password variation masks the characters as they are
		// typed.
		editText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		// Only a 10dp left inset is set, which keeps the hint away from the edge. The 60dp height
		// comes from the params set below.
		editText.setPadding(
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						10, metrics), 0, 0, 0);
		linearLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 60, metrics));
		linearLayout.addView(editText);
		editText.setLayoutParams(linearLayoutParams);

		View seventhSpaceView = new View(getContext());
		seventhSpaceView.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
				"/images_mobilepay/line.png", PayMethodView.class));
		spaceLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 1);
		// This last separator closes the password block under the input field.
		linearLayout.addView(seventhSpaceView);
		seventhSpaceView.setLayoutParams(spaceLayoutParams);
	}
}
