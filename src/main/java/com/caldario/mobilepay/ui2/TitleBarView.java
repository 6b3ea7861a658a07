/*
 * Builds the title bar in code: a fixed-height bar on a nine-patch background. A borderless back
 * button sits at the left, with a pressed-or-normal arrow icon and small single-line text, and a
 * white marquee title is centered across the whole bar. The public ids let the base activities
 * find the button and title to wire the back action and set the title text. The height and
 * background can be changed after construction.
 */
package com.caldario.mobilepay.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.caldario.libs.widget.MarqueeTextView;
import com.caldario.mobilepay.image.DrawableUtils;

/**
 * 
 * 计费界面的标题栏
 */
public class TitleBarView extends RelativeLayout {
    /**
     * MPBaseActivity and MPBaseActivityGroup use these ids with findViewById, so changing them
     * breaks the back button and title wiring there.
     */
    public static final int ID_BACK_BTN = 0x0f2;
    public static final int ID_TITLE_TXT = 0x0f3;

    public TitleBarView(Context context) {
        super(context);
        buildLayout();
    }

    private void buildLayout() {

        setId(0xf1);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
                "/images_mobilepay/title_bar_bg.9.png", TitleBarView.class));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The bar defaults to 45dip high, for example 90px at density 2; setTitleBarHeight can
        // change it later.
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 45, dm));
        setLayoutParams(params);

        Button back = new Button(getContext());
        back.setId(ID_BACK_BTN);
        params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(back);
        // With no horizontal rule the button stays at the left edge, centered vertically.
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        back.setLayoutParams(params);

        Drawable back_focus = DrawableUtils.loadAssetDrawable(
                "/images_mobilepay/go_back_press.png", TitleBarView.class);
        Drawable back_normal = DrawableUtils.loadAssetDrawable(
                "/images_mobilepay/go_back_normal.png", TitleBarView.class);

        Drawable back_icon = DrawableUtils.createStateList(new int[][] {
                { android.R.attr.state_pressed }, { 0 } }, new Drawable[] {
                back_focus, back_normal });
        int height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, dm);
        
        // The icon width is 5/12 of its height. At density 2, 30dip is 60px high, giving 25px
        // wide.
        int width = (int) (height * 0.41666666667f);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set before
        // the call or the icon has no size.
        back_icon.setBounds(new Rect(0, 0, width, height));
        back.setCompoundDrawables(back_icon, null, null, null);
        // Removes the default button frame, leaving only the icon and text.
        back.setBackgroundDrawable(null);
        back.setGravity(Gravity.CENTER);
        back.setEllipsize(TruncateAt.END);
        back.setTextColor(0xffbcc8de);
        // The left padding equals the icon width.
        back.setPadding(width, 0, 0, 0);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Single-line with end ellipsis, so a long back label is cut off rather than wrapping and
        // growing the bar.
        back.setSingleLine(true);
        
        MarqueeTextView title = new MarqueeTextView(getContext());
        title.setId(ID_TITLE_TXT);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar rather than beside the button, so the title stays centered
        // whatever the back label's width.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(title);
        title.setLayoutParams(params);
    }

    public void setTitleBarHeight(int px) {

        // Relies on the layout params set in buildLayout, or replaced by the parent on addView,
        // being non-null. Only the height is changed.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = px;
        setLayoutParams(params);
    }

    public void setTitleBarBackground(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

}
