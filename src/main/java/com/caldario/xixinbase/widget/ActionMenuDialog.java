/*
 * Builds a menu dialog of stacked buttons, one per title, which slides in when shown and closes
 * only after a slide-out animation. Call setTitles before setListeners, because applyListeners
 * binds listener i to button i of the current button list. After each apply, savedTitles and
 * savedListeners point at the lists in use. removeItem shrinks those lists in place and then
 * rebuilds, and setItem edits the current lists the same way. When checkable is true, the button
 * at checkedIndex gets a check drawable on its right.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldario.xixinbase.AnimRes;
import com.caldario.xixinbase.DrawableIds;

import java.util.ArrayList;

public class ActionMenuDialog extends CustomAlertDialog {
    /**
     * In dp, used for the side margins of every button and for the extra top and bottom margins of
     * the last button.
     */
    private final int paddingDp = 10;
    private final int buttonHeightDp = 45;
    private final int textUnit = TypedValue.COMPLEX_UNIT_SP;
    private final float textSize = 17f;
    private final int textColor = 0xff3381e3;

    private LinearLayout menuLayout;

    private ArrayList<Button> buttons;

    private ArrayList<String> titles;
    private ArrayList<String> savedTitles;
    private ArrayList<View.OnClickListener> listeners;
    private ArrayList<View.OnClickListener> savedListeners;

    /**
     * Index of the button that shows the check mark when checkable is true; it starts at 0.
     */
    private int checkedIndex;
    private boolean checkable = false;

    public ActionMenuDialog(Context context) {
        super(context);

        initMenuLayout();
    }

    /**
     * Converts dp to whole pixels using the display density, truncating; at density 1.5, 45 dp
     * gives 67.5 and becomes 67 px.
     */
    private int dpToPx(int units) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, units, metrics);
    }

    private void initMenuLayout() {
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        setContent(menuLayout, true);

        setCanceledOnTouchOutside(true);

        buttons = new ArrayList<Button>();
        titles = new ArrayList<String>();
        listeners = new ArrayList<View.OnClickListener>();

        savedTitles = titles;
        savedListeners = listeners;
    }

    public void show() {
        super.showAtBottom();

        menuLayout.startAnimation(AnimationUtils.loadAnimation(context,
                AnimRes.all_menu_in));
    }

    public void dismiss() {
        final Animation animation = AnimationUtils.loadAnimation(context,
                AnimRes.all_menu_out);

        // the dialog is dismissed only after the slide-out animation ends
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // The qualified super call reaches the parent dismiss; a plain dismiss() here
                // would re-enter this override and start the animation again.
                ActionMenuDialog.super.dismiss();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        menuLayout.startAnimation(animation);
    }

    private Button createTopButton(String title) {
        return createButton(title, DrawableIds.change_face_up_btn_sel);
    }

    private Button createMiddleButton(String title) {
        return createButton(title, DrawableIds.change_face_middle_btn_sel);
    }

    private Button createButton(String title, int bgId) {
        Button button = new Button(context);

        styleButton(button);
        button.setBackgroundResource(bgId);
        button.setText(title);

        return button;
    }

    private Button createFlaggedButton(String title, boolean isTop) {
        if (isTop)
            return createButton(title, DrawableIds.change_face_btn_sel);

        return createButton(title, DrawableIds.change_face_down_btn_sel);
    }

    private Button createBottomButton(String title) {
        Button button = createButton(title, DrawableIds.change_face_btn_sel);

        // The cast holds because styleButton always installs LinearLayout.LayoutParams; the added
        // margins set the last button apart from the ones above it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button
                .getLayoutParams();

        layoutParams.topMargin = dpToPx(paddingDp);
        layoutParams.bottomMargin = dpToPx(paddingDp);

        button.setLayoutParams(layoutParams);

        return button;
    }

    private void styleButton(Button button) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(buttonHeightDp));

        layoutParams.leftMargin = dpToPx(paddingDp);
        layoutParams.rightMargin = dpToPx(paddingDp);
        layoutParams.gravity = Gravity.CENTER;

        button.setLayoutParams(layoutParams);
        button.setTextSize(textUnit, textSize);
        button.setTextColor(textColor);
    }

    public void setListeners(ArrayList<View.OnClickListener> listeners) {
        this.listeners = listeners;

        applyListeners();
    }

    /**
     * Every listener needs a button at the same index, or buttons.get throws. A null list leaves
     * clicks unbound but still becomes the saved list.
     */
    private void applyListeners() {
        if (listeners != null)
            for (int i = 0; i < listeners.size(); ++i)
                buttons.get(i).setOnClickListener(listeners.get(i));

        savedTitles = titles;
        savedListeners = listeners;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;

        rebuildButtons();
    }

    /**
     * Discards the old buttons and builds fresh ones from titles, so click listeners are lost
     * until applyListeners runs again.
     */
    private void rebuildButtons() {
        buttons = new ArrayList<Button>();
        menuLayout.removeAllViews();

        int length = titles.size();
        for (int i = 0; i < length; ++i) {
            Button button;
            String title;

            title = titles.get(i);

            // The background depends on position and count. With 3 titles, index 0 gets the top
            // one, 1 (second to last) the flagged down one and 2 the bottom one. With 2 titles, 0
            // gets flagged top and 1 bottom. A single title gets the top background, since the
            // bottom case needs i != 0.
            if (0 == i && 2 != length)
                button = createTopButton(title);
            else if (0 == i && 2 == length)
                button = createFlaggedButton(title, true);
            else if (0 != i && i == length - 1)
                button = createBottomButton(title);
            else if (0 != i && i == length - 2)
                button = createFlaggedButton(title, false);
            else
                button = createMiddleButton(title);

            // Padding values are raw pixels. The checked button keeps only 10 on the right so its
            // check drawable fits, while the other buttons in checkable mode stay at 40 on both
            // sides.
            if (!checkable) {
            } else if (checkedIndex == i) {
                Drawable drawable;
                drawable = context.getResources()
                        .getDrawable(
                                DrawableIds.libs_cw_checkbox_selected);
                button.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        drawable, null);
                button.setPadding(40, 0, 10, 0);
            } else
                button.setPadding(40, 0, 40, 0);

            buttons.add(button);
            menuLayout.addView(button);
        }
    }

    private void refreshButtons() {
        // Rebuilding must come first, since applyListeners indexes into the new button list.
        rebuildButtons();

        applyListeners();
    }

    public void removeItem(int position) {
        // Positions outside either saved list are ignored; both lists lose the same index so
        // titles and listeners stay paired.
        if (position < 0 || position >= savedTitles.size()
                || position >= savedListeners.size())
            return;

        // These can be the very lists a caller passed to setTitles and setListeners, so the caller
        // sees the removal too.
        savedTitles.remove(position);
        savedListeners.remove(position);

        titles = savedTitles;
        listeners = savedListeners;

        refreshButtons();
    }

    public void setItem(int position, String title,
                        View.OnClickListener listener) {
        // No bounds or null check here: position must exist in both current lists.
        titles.set(position, title);
        listeners.set(position, listener);

        refreshButtons();
    }
}
