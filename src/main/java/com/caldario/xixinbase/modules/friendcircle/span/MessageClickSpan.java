/*
 * Clickable span that carries a FriendGroupMsg and a text. On click, it clears the text selection
 * and forwards both values to an optional MessageClickListener. It draws with anti-aliasing and no
 * underline.
 */
package com.caldario.xixinbase.modules.friendcircle.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

public class MessageClickSpan extends ClickableSpan {

    private FriendGroupMsg message;
    private String text;
    private MessageClickListener listener;

    public MessageClickSpan(FriendGroupMsg message, String text) {
        this.message = message;
        this.text = text;


    }


    public String getText() {
        return text;
    }

    public FriendGroupMsg getMessage() {
        return message;
    }

    @Override
    public void onClick(View widget) {
        Spannable spannable = (Spannable) ((TextView) widget).getText();
        Selection.removeSelection(spannable);
        // Clicks before setListener is called are silently ignored.
        notifyClick();
    }


    /**
     * notifyClick is public, so code can fire the listener without a view or a selection change.
     */
    public void notifyClick() {
        if (listener != null) {
            listener.onMessageClick(message, text);
        }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // Unlike the other link spans, it sets no color, so the text keeps the TextView's color.
        ds.setAntiAlias(true);
        ds.getFontMetrics().leading = DeviceInfo.dpToPx(2.0F);

        ds.setUnderlineText(false);
    }

    public MessageClickListener getListener() {
        return listener;
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }


}
