/*
 * Builds in code the row that PayItemAdapter creates for each payment method. The row is 80 dp
 * tall and horizontal, with 10 dp side padding. It holds a check box, a column with title and
 * subtitle that takes the spare width, and a logo image. Its child ids are the ones getView looks
 * up to fill a ViewHolder.
 */
package com.caldario.mobilepay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.mobilepay.image.DrawableUtils;

/**
 * The suppression covers the deprecated FILL_PARENT constant.
 */
@SuppressWarnings("deprecation")
public class PayItemView extends LinearLayout {

    final PayItemAdapter owner;

    public PayItemView(PayItemAdapter owner, Context context) {
        super(context);
        this.owner = owner;
        this.buildLayout();
    }

    private void buildLayout() {
        LinearLayout ll;
        ViewGroup.LayoutParams p;
        TextView tv;
        ImageView iv;
        CheckBox check;
        this.setGravity(Gravity.CENTER_VERTICAL);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // dp values become pixels through the display density; for example 80 dp at density 2.0 is
        // 160 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm);
        // AbsListView.LayoutParams because the row is placed directly in a list.
        p = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, px);
        this.setLayoutParams(p);
        this.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm));
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        this.setPadding(px, 0, px, 0);
        // This and setClickable(false) on the box send taps to the list item. The box is then
        // checked only through PayItemAdapter.setSelected and getView.
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        check = new CheckBox(getContext());
        check.setId(R.id.select_pay);
        check.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, dm);
        // Every state image is loaded with this 50 dp square as its bounds.
        Rect rect = new Rect(0, 0, px, px);
        Drawable pressed = DrawableUtils.loadAssetDrawableWithBounds("/images_mobilepay/" + "check_circle_press.png", PayItemAdapter.class, rect);
        Drawable selected = DrawableUtils.loadAssetDrawableWithBounds("/images_mobilepay/" + "check_circle_press.png", PayItemAdapter.class, rect);
        Drawable normal = DrawableUtils.loadAssetDrawableWithBounds("/images_mobilepay/" + "check_circle_normal.png", PayItemAdapter.class, rect);

        // A state list uses the first matching entry, so a checked box shows the press image even
        // when not pressed, and the empty set last is the fallback for all other states.
        Drawable drawable = DrawableUtils.createStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed},
                new int[]{},}, new Drawable[]{
                pressed,
                selected,
                normal});
        drawable.setBounds(0, 0, 50, 50);
        check.setButtonDrawable(drawable);
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        check.setPadding(0, 0, px, 0);
        check.setClickable(false);
        this.addView(check);

        // Set title and sub title
        ll = new LinearLayout(getContext());
        // Zero width with weight 1 gives the text column whatever width the box and logo leave.
        p = new LayoutParams(0, LayoutParams.FILL_PARENT, 1f);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        ll.setOrientation(VERTICAL);
        this.addView(ll);
        ll.setLayoutParams(p);

        tv = new TextView(getContext());
        tv.setId(R.id.main_title);
        p = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ll.addView(tv);
        tv.setTextColor(Color.BLACK);
        tv.setLayoutParams(p);

        // The subtitle reuses the title's wrap-content params and keeps the default text size.
        tv = new TextView(getContext());
        tv.setTextColor(0xff595959);
        tv.setId(R.id.sub_title);
        ll.addView(tv);
        tv.setLayoutParams(p);

        iv = new ImageView(getContext());
        iv.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iv.setId(R.id.img_logo);
        // FIT_XY stretches the icon to fill the view without keeping its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, dm);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, dm);
        iv.setMinimumHeight(height);
        iv.setMinimumWidth(width);
        this.addView(iv);
        // p is still the wrap-content params made for the title; it replaces the params set when
        // the image was created, so the 60 by 35 dp minimums set the logo's smallest size.
        iv.setLayoutParams(p);
    }

}
