/*
 * Builds a white vertical screen layout: a TitleBarView on top, followed by two empty FrameLayouts
 * found by ID_TOP and ID_BOTTOM. The two frames share the height below the title bar by weight, 1
 * to 1.5, and only the top frame is padded.
 */
package com.caldario.mobilepay.ui2;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 分成上下的布局
 */
public class SplitContentView extends LinearLayout {

    public static final int ID_TOP = 0x2f1;
    public static final int ID_BOTTOM = ID_TOP + 1;

    public SplitContentView(Context context) {
        super(context);
        buildLayout();
    }

    private void buildLayout() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        addView(new TitleBarView(getContext()));

        setBackgroundColor(Color.WHITE);

        FrameLayout firstLayout = new FrameLayout(getContext());
        firstLayout.setId(ID_TOP);

        // Zero height with weight 1 against the bottom frame's 1.5 gives the top 40% of the
        // remaining height. For example, 500px remaining splits into 200px and 300px.
        LayoutParams params = new LayoutParams(
                LayoutParams.FILL_PARENT, 0, 1);
        addView(firstLayout);

        {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int spPixels = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
            firstLayout.setLayoutParams(params);
            // 18dip padding applies to the top frame only; the bottom frame has none.
            firstLayout.setPadding(spPixels, spPixels, spPixels, spPixels);
        }

        firstLayout = new FrameLayout(getContext());
        firstLayout.setId(ID_BOTTOM);

        params = new LayoutParams(LayoutParams.FILL_PARENT, 0, 1.5f);
        addView(firstLayout);

        firstLayout.setLayoutParams(params);

    }

}
