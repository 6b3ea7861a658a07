/*
 * Clickable span for a user's nickname. It draws the name in a fixed blue-grey without an
 * underline. On click, it passes the stored user and id to an optional UserClickListener.
 */
package com.caldario.xixinbase.modules.friendcircle.span;

import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.caldario.xixinbase.bean.BaseUserInfo;

/**
 * 用户昵称点击
 */
public class UserNameSpan extends ClickableSpan {


    private BaseUserInfo user;
    private long userId;
    private UserClickListener listener;

    private final int firstCode = 101;
    private final int secondCode = 118;
    private final int thirdCode = 156;


    /**
     * The user and the id are stored separately, so the listener still gets the id even if user is
     * null.
     */
    public UserNameSpan(BaseUserInfo user, long id) {
        this.user = user;
        this.userId = id;

    }


    @Override
    public void onClick(View widget) {


        // With no listener set, the click only clears the selection.
        if (listener != null) {
            listener.onUserClick(user, userId);
        }
        // The cast assumes the widget is a TextView with Spannable text; the selection is cleared
        // after the listener runs.
        Spannable spannable = (Spannable) ((TextView) widget).getText();
        Selection.removeSelection(spannable);
    }


    @Override
    public void updateDrawState(TextPaint ds) {

        ds.setColor(Color.parseColor("#7a91c5"));//设置文字颜色
        ds.setAntiAlias(true);
        ds.setUnderlineText(false);

    }

    public UserClickListener getListener() {
        return listener;
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }
}
