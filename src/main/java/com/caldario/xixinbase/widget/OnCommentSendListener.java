/*
 * Callback that receives the non-empty text of a comment being sent.
 */
package com.caldario.xixinbase.widget;

public interface OnCommentSendListener {
    public abstract void onSend(String text);
}
