/*
 * Dialog built on one inflated layout whose title, icon, content area and buttons are shown,
 * hidden or replaced by chainable setters. The constructors inflate the layout and install it as
 * the window content. The transparent option restyles backgrounds and buttons, and the watermark
 * flag decides whether button text is grayed. Button setters attach PositiveClickListener or
 * NegativeClickListener; these call the caller's listener with the dialog and then dismiss it if
 * asked. Message and content setters empty the inner container first, so the last such call wins.
 */
package com.caldario.xixinbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.ResourceUtils;
import com.caldario.xixinbase.StyleResIds;

public class CustomAlertDialog extends Dialog {

    /**
     * Used to load strings, drawables and resource values, and to inflate or build views in the
     * setters.
     */
    protected Context context;
    /**
     * Inner content container, looked up by the layout-parameter setters on first use and cached
     * after that.
     */
    private ViewGroup contentContainer;
    /**
     * Inflated dialog layout. Every setter finds its child views here by id.
     */
    private ViewGroup rootView;

    /**
     * Taken from the hasWatermark argument. When true, the cancel button text is always gray, and
     * the ok button text is gray unless the transparent theme is on.
     */
    private boolean defaultTheme = true;
    /**
     * Set from the transparent-theme argument. It keeps ok text out of the gray rule and forces
     * message text to white.
     */
    private boolean transparent;
    /**
     * Self-reference set in the constructor. The button listeners hand it to the caller's listener
     * and dismiss through it.
     */
    CustomAlertDialog dialog;
    /**
     * Used for all three of the red, green and blue channels, so the result is a gray.
     */
    private final int grayTextColor = 0x5d;
    /**
     * TextView.setTextSize with a float takes sp, so both the ok and cancel buttons get 16 sp.
     */
    private final int buttonTextSize = 16; // sp

    public CustomAlertDialog(Context context) {
        // Defaults to the non-transparent theme with the watermark flag on.
        this(context, false);
    }

    /**
     * hasWatermark is fixed to true.
     */
    public CustomAlertDialog(Context context, boolean useTransparentTheme) {
        this(context, useTransparentTheme, true);
    }

    public CustomAlertDialog(Context context, boolean useTransparentTheme, boolean hasWatermark) {
        // Applies the libs_cw_dialog style, then inflates the layout of the same name without a
        // parent.
        super(context, ResourceUtils.getStyleId("libs_cw_dialog"));
        this.context = context;
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                ResourceUtils.getLayoutId("libs_cw_dialog"), null);

        // Must precede setting content, because window features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Calls the superclass directly because this class's setContentView override fills only
        // the inner container, not the whole window.
        super.setContentView(rootView);
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

        dialog = this;
        this.transparent = useTransparentTheme;
        defaultTheme = hasWatermark;

        // Transparent mode swaps the root background, clears the title and content backgrounds,
        // and gives the title a 40 dp minimum height. It also restyles the ok and neutral buttons.
        if (useTransparentTheme) {

            rootView.setBackgroundDrawable(ResourceUtils
                    .getDrawable("cw_dialog_trans"));
            rootView.findViewById(
                    ResourceUtils.getIdId("cw_dialog_title_container"))
                    .setBackgroundColor(android.graphics.Color.TRANSPARENT);
            rootView.findViewById(
                    ResourceUtils.getIdId("cw_dialog_content_container"))
                    .setBackgroundColor(android.graphics.Color.TRANSPARENT);
            ((RelativeLayout) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_title_container")))
                    .setMinimumHeight(DeviceInfo.dpToPx(40));

            Button okButton = (Button) rootView
                    .findViewById(ResourceUtils.getIdId("cw_dialog_button_ok"));
            Button cancelButton = (Button) rootView
                    .findViewById(ResourceUtils.getIdId("cw_dialog_button_neutral"));
            okButton.setBackgroundDrawable(ResourceUtils.getDrawable("dialog_btn"));
            cancelButton.setBackgroundDrawable(ResourceUtils.getDrawable("chat_send_button"));
            // White ok text on the dialog_btn background. setOkButton keeps it because it grays
            // text only when not transparent.
            okButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * Sets the text, size and listener of the cancel button, then makes both the button and the
     * button bar visible.
     */
    public CustomAlertDialog setCancelButton(CharSequence text,
                                             final OnClickListener cancelListener, boolean dismissOnClick) {
        Button button = (Button) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_button_cancel"));
        button.setText(text);
        if (defaultTheme) {
            button.setTextColor(Color.rgb(grayTextColor, grayTextColor, grayTextColor));
        }
        button.setTextSize(buttonTextSize);
        // With dismissOnClick true the dialog closes after the listener runs; with false it stays
        // open.
        button.setOnClickListener(new NegativeClickListener(this, cancelListener, dismissOnClick));
        button.setVisibility(View.VISIBLE);
        ((ViewGroup) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_button_container")))
                .setVisibility(View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setCancelButton(CharSequence text,
                                             final OnClickListener cancelListener) {
        return setCancelButton(text, cancelListener, true);
    }

    public CustomAlertDialog setCancelButton(int textId,
                                             final OnClickListener cancelListener, boolean dismissOnClick) {
        // Resolves the string resource, then delegates to the CharSequence overload.
        return setCancelButton(context.getResources().getString(textId),
                cancelListener, dismissOnClick);
    }

    /**
     * Finds and caches the content container on first call, then replaces its layout parameters.
     */
    public CustomAlertDialog setContainerLayoutParams(ViewGroup.LayoutParams params) {
        if (null == contentContainer) {
            contentContainer = (ViewGroup) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_container"));
        }
        contentContainer.setLayoutParams(params);
        return this;
    }

    /**
     * Edits the container's current parameters in place, keeping the width. For example,
     * setContainerHeight(300) sets a height of 300 px, and a LayoutParams constant such as
     * MATCH_PARENT also works.
     */
    public CustomAlertDialog setContainerHeight(int height) {
        if (null == contentContainer) {
            contentContainer = (ViewGroup) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_container"));
        }
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        layoutParams.height = height;
        setContainerLayoutParams(layoutParams);
        return this;
    }

    /**
     * Removes every child of the root, including the title, buttons and content container, so
     * setters called afterwards cannot find those ids.
     */
    public CustomAlertDialog setCustomView(View v) {
        rootView.removeAllViews();
        rootView.addView(v);
        return this;
    }

    public CustomAlertDialog setCancelButton(int textId,
                                             final OnClickListener cancelListener) {
        // Same as the three-argument int overload with dismissOnClick set to true.
        return setCancelButton(context.getResources().getString(textId),
                cancelListener, true);
    }

    public CustomAlertDialog setOkButton(CharSequence text,
                                         final OnClickListener okListener, boolean dismissOnClick) {
        return setOkButton(text, okListener, dismissOnClick, null);
    }

    /**
     * Configures the ok button the same way setCancelButton configures cancel, with an optional
     * background.
     */
    public CustomAlertDialog setOkButton(CharSequence text,
                                         final OnClickListener okListener, boolean dismissOnClick, Drawable drawable) {
        Button button = (Button) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_button_ok"));
        // A non-null drawable replaces the background and sets padding of 10 px left and right and
        // 20 px top and bottom. A null drawable keeps the theme background.
        if (null != drawable) {
            button.setBackgroundDrawable(drawable);
            button.setPadding(10, 20, 10, 20);
        }
        button.setText(text);
        if (defaultTheme && !transparent) {
            button.setTextColor(Color.rgb(grayTextColor, grayTextColor,
                    grayTextColor));
        }
        button.setTextSize(buttonTextSize);
        // The listener reports BUTTON_POSITIVE and dismisses afterwards only if dismissOnClick is
        // true.
        button.setOnClickListener(new PositiveClickListener(this, okListener, dismissOnClick));
        button.setVisibility(View.VISIBLE);
        ((ViewGroup) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_button_container")))
                .setVisibility(View.VISIBLE);
        return this;
    }

    public CustomAlertDialog setOkButton(CharSequence text,
                                         final OnClickListener okListener) {
        return setOkButton(text, okListener, true);
    }

    public CustomAlertDialog setOkButton(int textId,
                                         final OnClickListener okListener, boolean dismissOnClick) {
        return setOkButton(context.getString(textId), okListener, dismissOnClick);
    }

    public CustomAlertDialog setOkButton(int textId,
                                         final OnClickListener okListener) {
        return setOkButton(textId, okListener, true);
    }

    /**
     * Stores the text, but hides both the title view and the whole title container, so nothing
     * from this call is visible.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView titleText = (TextView) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_title"));
        titleText.setText(title);
        titleText.setVisibility(View.GONE);
        hideTitleContainer();
    }

    @Override
    public void setTitle(int titleId) {
        TextView titleText = (TextView) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_title"));
        titleText.setText(titleId);
        titleText.setVisibility(View.GONE);
        hideTitleContainer();
    }

    /**
     * Shows the title left-aligned with a margin converted by DeviceInfo.dpToPx. The cast requires
     * the title's parent to be a RelativeLayout, and the title container is still hidden
     * afterwards.
     */
    public void setTitleWithLeftMargin(CharSequence title, int leftMarginDP) {
        TextView titleText = (TextView) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_title"));
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.leftMargin = DeviceInfo.dpToPx(leftMarginDP);
        titleText.setLayoutParams(lp);
        hideTitleContainer();
    }

    /**
     * GONE rather than INVISIBLE, so the container takes no space in the layout.
     */
    private void hideTitleContainer() {
        ((ViewGroup) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_title_container"))).setVisibility(View.GONE);
    }

    /**
     * Shows the icon view with the given drawable and hides the title container.
     */
    public CustomAlertDialog setIcon(Drawable icon) {
        ImageView iconView = (ImageView) rootView
                .findViewById(ResourceUtils.getIdId("cw_dialog_icon"));
        iconView.setImageDrawable(icon);
        iconView.setVisibility(View.VISIBLE);
        hideTitleContainer();
        return this;
    }

    public CustomAlertDialog setIconResource(int resId) {
        setIcon(context.getResources().getDrawable(resId));
        hideTitleContainer();
        return this;
    }

    /**
     * Replaces the inner container's children with a single centered TextView, with textSize in
     * sp. In transparent mode textColor is ignored and the text is white.
     */
    public CustomAlertDialog setMessage(CharSequence message, int textSize, int textColor) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(textSize);
        if (transparent) {
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setTextColor(textColor);
        }
        // 8 dp padding on the left, right and bottom, and none on top.
        tv.setPadding(DeviceInfo.dpToPx(8), 0, DeviceInfo.dpToPx(8), DeviceInfo.dpToPx(8));
        // The surrounding newlines add a blank line above and below the message, so "Saved" is
        // shown as three lines.
        tv.setText("\n" + message + "\n");
        ViewGroup parent = (ViewGroup) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_container"));
        parent.removeAllViews();
        parent.addView(tv, layoutParams);
        return this;
    }

    public CustomAlertDialog setMessage(CharSequence message) {
        Resources resources = context.getResources();
        // Size and color come from the libs_cw_dialog_content_font_size and
        // libs_dialog_content_color resources.
        return setMessage(message, resources.getInteger(ResourceUtils.getIntegerId("libs_cw_dialog_content_font_size")),
                resources.getColor(ResourceUtils.getColorId("libs_dialog_content_color")));
    }

    @Override
    public void setContentView(View view) {
        ViewGroup parent = (ViewGroup) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_container"));
        parent.removeAllViews();
        parent.addView(view);
    }

    /**
     * isWinndowView true passes the view to Dialog.setContentView, replacing the whole layout
     * including the buttons. False fills only the inner container.
     */
    public void setContent(View view, boolean isWinndowView) {
        if (!isWinndowView) {
            setContentView(view);
        } else {
            super.setContentView(view);
        }
    }

    public void setTitleColor(int color) {
        TextView text = (TextView) rootView.findViewById(ResourceUtils.getIdId("cw_dialog_title"));
        text.setTextColor(color);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied
        // when it is added.
        setContentView(LayoutInflater.from(context).inflate(layoutResId, null));
    }

    public CustomAlertDialog setMessageResource(int messageId) {
        // Uses the resource string with the default message size and color.
        setMessage(context.getResources().getString(messageId));
        return this;

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Anchors the window at the bottom, requests full width and applies the bottom animation style
     * before showing.
     */
    public void showAtBottom() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(StyleResIds.dialog_bottom_style);
        super.show();
    }
}
