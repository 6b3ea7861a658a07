/*
 * Styles linked text in blue with no underline. On click, it opens the URL in a browser when the
 * application level is 4; otherwise it passes the URL inside an ArticlesInfo to a jump method that
 * it finds by reflection. A view tag can suppress one click, and the tag is cleared after every
 * click.
 */
package com.caldario.xixinbase.modules.friendcircle.span;

import android.app.Activity;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.util.IntentHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ArticleLinkSpan extends ClickableSpan {

    /**
     * These are public, mutable statics, so other code can change the reflection target before a
     * click.
     */
    public static String JUMP_MANAGER_CLASS = "com.caldario.xixin.util.XiXinJumpActivityManager";
    public static String JUMP_METHOD_NAME = "jumpShareBrowser";
    private String url;
    private Activity activity;

    public ArticleLinkSpan() {
        super();
    }


    public ArticleLinkSpan(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#0079FF"));//设置文字颜色
        ds.setAntiAlias(true);
        ds.setUnderlineText(false);

    }


    @Override
    public void onClick(View widget) {
        // A non-null tag under ViewIds.tag_id skips opening the URL for this click, and so does an
        // empty or null URL.
        if (widget.getTag(ViewIds.tag_id) == null && !TextUtils.isEmpty(url)) {
            // Level 4 opens the URL directly through IntentHelper; every other level goes through
            // the reflective jump.
            if (XiXinApplication.getLevel() == 4) {
                IntentHelper.openBrowser(activity, StringResIds.friend_circle, url, null, null);
            } else {
                openArticle();
            }
            // The cast assumes the widget is a TextView holding Spannable text; removing the
            // selection clears the selection the click left on the text.
            Spannable spannable = (Spannable) ((TextView) widget).getText();
            Selection.removeSelection(spannable);
        }
        // The tag is cleared on every click, so a suppressing tag lasts for one click only.
        widget.setTag(ViewIds.tag_id, null);
    }


    private void openArticle() {
        ArticlesInfo articlesInfo = new ArticlesInfo();
        articlesInfo.setContentUrl(url);
        try {
            Class<?> clazz = null;
            // The class is resolved by name at runtime, so this module has no compile-time
            // dependency on it; if it is absent, the exception is printed and nothing opens.
            clazz = Class.forName(JUMP_MANAGER_CLASS);
            Method method;
            method = clazz.getMethod(JUMP_METHOD_NAME, Activity.class, int.class, ArticlesInfo.class);
            // The Class object is passed as the receiver, which Java ignores when the method is
            // static.
            method.invoke(clazz, activity, StringResIds.go_back, articlesInfo);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
    }


}
