/*
 * Builds, entirely in code, a vertical panel with three parts: a bold title line, a nine-patch
 * background box holding two gray text lines, and a full-width button labelled OK. The button uses
 * separate pressed and normal images. The children get public ids, so the holding screen can find
 * them with findViewById to fill the texts and handle the button. Sizes come from dip and sp
 * values converted with the display metrics.
 */
package com.caldario.mobilepay.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.mobilepay.adapter.PayItemAdapter;
import com.caldario.mobilepay.image.DrawableUtils;

/**
 * 商品信息表
 */
public class CommodityInfoView extends LinearLayout {
    /**
     * Callers look up the children by these ids. They must not clash with other ids in the same
     * view tree, such as TitleBarView's or SplitContentView's.
     */
    public static final int ID_TITLE = 0x1F1;

    public static final int ID_LABEL_START = 0x1f2;

    public static final int ID_LABEL_END = 0x1f3;

    public static final int ID_CONFIRM_BTN = 0x1F4;

    /**
     * Shared text colour for both info lines.
     */
    private final static int TEXT_GRAY = Color.rgb(0x5d, 0x5d, 0x5d);

    public CommodityInfoView(Context context) {
        super(context);

        buildLayout();
    }

    private void buildLayout() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);

        // applyDimension multiplies dip by the screen density, and the int cast truncates. For
        // example, 5dip at density 1.5 gives 7.5, which becomes 7px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        TextView title = null;
        if (true) {
            title = new TextView(getContext());
            title.setId(ID_TITLE);
            LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // A 5dip bottom margin separates the title from the info box below it.
            lp
                    .setMargins(
                            0,
                            0,
                            0,
                            (int) TypedValue
                                    .applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            5,
                                            dm));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.getPaint().setFakeBoldText(true);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setTextColor(Color.rgb(0x41, 0x41, 0x41));

            addView(title);
            // Set after addView, so these params replace whatever params addView attached.
            title.setLayoutParams(lp);
        }

        LinearLayout pic1_info = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The nine-patch background stretches to fit the box, whatever the label lengths.
        pic1_info.setBackgroundDrawable(DrawableUtils.loadAssetDrawable(
                "/images_mobilepay/commodity_info_bg.9.png",
                CommodityInfoView.class));
        // A 10dip bottom margin leaves space between the info box and the button.
        lp
                .setMargins(
                        0,
                        0,
                        0,
                        (int) TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        10, dm));
        pic1_info.setOrientation(LinearLayout.VERTICAL);
        addView(pic1_info);
        // 10dip padding on every side keeps both labels inside the background's edges.
        int spPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        pic1_info.setPadding(spPixels, spPixels, spPixels, spPixels);
        pic1_info.setLayoutParams(lp);

        {
            // First info line, whose text the caller fills in via ID_LABEL_START. The second line
            // below uses ID_LABEL_END.
            TextView info = new TextView(getContext());
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            info.setId(ID_LABEL_START);
            pic1_info.addView(info);
            info.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            info.setTextColor(TEXT_GRAY);

            info = new TextView(getContext());
            info.setId(ID_LABEL_END);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            pic1_info.addView(info);
            info.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));

            info.setTextColor(TEXT_GRAY);
        }

        Button btn = new Button(getContext());
        btn.setId(ID_CONFIRM_BTN);
        btn.setText("OK");
        btn.setTextColor(Color.WHITE);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Keeps the button at least 40dip tall, independent of its text size.
        btn.setMinimumHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, dm));

        Drawable dr_focus = DrawableUtils.loadAssetDrawable(
                "/images_mobilepay/pay_btn_press.9.png", PayItemAdapter.class);
        Drawable dr_normal = DrawableUtils.loadAssetDrawable(
                "/images_mobilepay/pay_btn_normal.9.png", PayItemAdapter.class);

        // The state list maps the pressed state to the press image and the second entry to the
        // normal image. This gives the button visual feedback on touch without a theme background.
        btn.setBackgroundDrawable(DrawableUtils.createStateList(new int[][] { {
                android.R.attr.state_pressed }, { 0 } }, new Drawable[] { dr_focus,
                dr_normal }));
        addView(btn);
        btn.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

}
