/*
 * Turns message text into styled text by covering expression tokens, matched by the zhengze regex
 * resource, with image spans, and can also mark links and phone numbers as clickable. The
 * token-to-resource map is built lazily by zipping the expNames string array with
 * ExpressionResources.expressionResIds. It lives in static fields shared by every method, as do
 * the compiled patterns and a per-key drawable cache. clearCache drops the map and the cache so
 * the next call rebuilds them. Plain text gets still drawables, while appendExpressionSpans uses
 * animated drawables kept in caller-owned collections and hands the finished text to a Handler
 * instead of returning it.
 */
package com.caldario.xixinbase.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.ArrayRes;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.modules.chat.helper.PhoneClickSpan;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.modules.friendcircle.span.EllipsisImageSpan;
import com.caldario.xixinbase.widget.TextViewForSpan;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionSpanHelper {

    /**
     * Regex source and compiled pattern used only by createExpressionText. They are kept apart
     * from expressionPattern, though both come from the same zhengze resource.
     */
    private static String expressionRegex = null;
    private static Pattern spanPattern = null;
    /**
     * Cached expNames array. Index i names the image at ExpressionResources.expressionResIds[i].
     * clearCache leaves it in place.
     */
    private static String[] expressionNames = null;
    /**
     * Maps a matched token to its drawable resource id. It is shared by all the span methods and
     * is rebuilt on first use after clearCache.
     */
    private static Map<String, Integer> expressionIdMap = null;
    /**
     * Filled only by applyExpressionSpans and emptied by clearCache.
     */
    private static Map<String, Drawable> drawableCache = null;
    /**
     * Compiled lazily and shared by getExpressionPattern and applyExpressionSpansInRange.
     */
    public static Pattern expressionPattern = null;

    /**
     * Compiles zhengze case-insensitively on the first call and returns the same Pattern on every
     * later call.
     */
    public static Pattern getExpressionPattern(Context context) {
        if (expressionPattern == null) {
            expressionPattern = Pattern.compile(context.getString(StringResIds.zhengze), Pattern.CASE_INSENSITIVE);
        }
        return expressionPattern;
    }

    /**
     * Wraps txt in a SpannableStringBuilder and has applyExpressionSpans mark tokens from position
     * 0. A w or h of 0 keeps each drawable's own bounds. Any exception while spans are applied is
     * printed, and the text is returned with whatever spans were set before it.
     */
    public static SpannableStringBuilder createExpressionText(Context context, String txt, int w, int h) {
        Logger.log("chatQQ_spannableString", System.currentTimeMillis() + "");
        SpannableStringBuilder spannableText = new SpannableStringBuilder(txt);
        if (expressionRegex == null) {
            expressionRegex = context.getResources().getString(StringResIds.zhengze);
        }

        if (spanPattern == null) {
            spanPattern = Pattern.compile(expressionRegex, Pattern.CASE_INSENSITIVE);
        }
        Logger.log("chatQQ_spannableString", System.currentTimeMillis() + "");
        try {
            applyExpressionSpans(context, spannableText, spanPattern, 0, w, h);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableText;
    }


    /**
     * Matches that start before position are skipped unless their key is already in drawableCache.
     * All spans for one key share a single cached Drawable, so they keep the bounds set when it
     * was first loaded. Later w and h values do not resize it.
     */
    public static void applyExpressionSpans(Context context, SpannableStringBuilder spannableText, Pattern pattern, int position, int w, int h) {
        if (expressionNames == null) {
            expressionNames = context.getResources().getStringArray(ArrayRes.expNames);
        }
        int[] imageIds = ExpressionResources.expressionResIds;
        if (expressionIdMap == null) {
            expressionIdMap = new HashMap<String, Integer>();
            for (int i = 0; i < imageIds.length; i++) {
                expressionIdMap.put(expressionNames[i], imageIds[i]);
            }
        }
        if (drawableCache == null) {
            drawableCache = new HashMap<String, Drawable>();
        }
        Matcher m = pattern.matcher(spannableText);
        while (m.find()) {

            String key = "";
            // With no capture group the whole match is the key; otherwise group 1 is. The zhengze
            // pattern therefore decides which part of a match is looked up.
            if (m.groupCount() == 0) {
                key = m.group();
            } else {
                key = m.group(1);
            }
            Drawable resourceDrawable = null;
            if (!drawableCache.containsKey(key) || drawableCache.get(key) == null) {
                if (m.start() < position) {
                    continue;
                }
                int resId = expressionIdMap.get(key);
                // A zero id means no image for this token. Nothing is cached and no span is set
                // for that match.
                if (resId != 0) {
                    resourceDrawable = context.getResources().getDrawable(resId);
                    // Bounds are set only when both sizes are non-zero. For example, w=48 and h=0
                    // leave whatever bounds the loaded drawable already has.
                    if (w != 0 && h != 0) {
                        resourceDrawable.setBounds(0, 0, w, h);
                    }
                    drawableCache.put(key, resourceDrawable);
                }
            } else {
                resourceDrawable = drawableCache.get(key);
            }
            if (resourceDrawable != null) {
                // ALIGN_BOTTOM puts the image on the bottom of the line. EXCLUSIVE_EXCLUSIVE keeps
                // text inserted at either edge outside the span.
                ImageSpan span = new ImageSpan(resourceDrawable, ImageSpan.ALIGN_BOTTOM);
                spannableText.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * @Title: createSendStatusText
     * @Description: 创建发送状态文本
     */
    public static SpannableStringBuilder createSendStatusText(Context context, String txt, int w, int h) {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(txt);

        // Compiled on every call. It has no capture group, so each key is the whole match, one of
        // the two status markers.
        Pattern spanPattern = Pattern.compile("/正在发送|/发送失败", Pattern.CASE_INSENSITIVE);

        Matcher m = spanPattern.matcher(spannableText);
        while (m.find()) {
            String key = "";
            if (m.groupCount() == 0) {
                key = m.group();
            } else {
                key = m.group(1);
            }
            Drawable resourceDrawable = null;
            // Each status marker maps to a fixed drawable, and the span covers the marker text
            // itself.
            if ("/正在发送".equals(key)) {
                resourceDrawable = context.getResources().getDrawable(DrawableIds.send_now);
            } else if ("/发送失败".equals(key)) {
                resourceDrawable = context.getResources().getDrawable(DrawableIds.send_failed);
            }
            if (w != 0 && h != 0) {
                resourceDrawable.setBounds(0, 0, w, h);
            }
            if (resourceDrawable != null) {
                ImageSpan span = new ImageSpan(resourceDrawable, ImageSpan.ALIGN_BOTTOM);
                spannableText.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableText;
    }


    /**
     * 给文字添加表情Span
     *
     * @param start 开始添加Span的位置
     * @param end   添加Span的结束位置
     * @return 如果添加了Span 返回true  否则返回false
     */
    public static boolean applyExpressionSpansInRange(Context context, Spannable spannableText, final int start, final int end, int w, int h) {
        Matcher m = null;
        boolean added = false;
        if (expressionPattern == null) {
            expressionPattern = ExpressionSpanHelper.getExpressionPattern(context);
        }
        m = expressionPattern.matcher(spannableText);
        // The names are read from resources on every call, but they are used only when the shared
        // map has not been built yet.
        String[] expressionNames = context.getResources().getStringArray(ArrayRes.expNames);
        int[] imageIds = ExpressionResources.expressionResIds;
        if (expressionIdMap == null) {
            Logger.d("debug", "map == null");
            expressionIdMap = new HashMap<String, Integer>();
            for (int i = 0; i < imageIds.length; i++) {
                expressionIdMap.put(expressionNames[i], imageIds[i]);
            }
        }
        while (m.find()) {
            String key;
            if (m.groupCount() == 0) {
                key = m.group();
            } else {
                key = m.group(1);
            }
            // A match counts when it starts inside [start, end], both ends inclusive. For example,
            // start=0 and end=5 accept a token that starts at 5, even if it runs past end.
            if (m.start() >= start && m.start() <= end) {
                int resId = expressionIdMap.get(key);
                // Each accepted match loads a fresh drawable instead of using drawableCache, so
                // the size given here applies to this call alone.
                if (resId != 0) {
                    Drawable resourceDrawable = context.getResources().getDrawable(resId);
                    if (w != 0 && h != 0) {
                        resourceDrawable.setBounds(0, 0, w, h);
                    }
                    EllipsisImageSpan span = new EllipsisImageSpan(resourceDrawable);
                    spannableText.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // added becomes true for any match that starts in range, even when its id is zero
                // and no span was set.
                added = true;
            }
        }
        return added;
    }

    private static Pattern phonePattern;

    /**
     * Compiles the zhengze pattern anew on each call and delegates. The built SpannableString
     * comes back only through the Handler message that appendExpressionSpans sends, not as a
     * return value.
     */
    public static void setExpressionText(Context context, String msg, Hashtable<Integer, AnimatedExpressionDrawable> imgList, Vector<AnimatedExpressionDrawable> animList, TextViewForSpan mTextView, Handler mHandler, boolean isReceived) {
        String zhengze = context.getResources().getString(StringResIds.zhengze);
        SpannableString spannableString = new SpannableString(msg);
        Pattern pattern = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            appendExpressionSpans(context, spannableString, pattern, 0, imgList, animList, mHandler, isReceived);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Covers each token that starts at or after position with an ImageSpan over a 24dp animated
     * drawable. It then posts the text to mHandler as msg.obj.
     */
    public static void appendExpressionSpans(Context context, SpannableString spannableText, Pattern pattern, int position, Hashtable<Integer, AnimatedExpressionDrawable> imgList, Vector<AnimatedExpressionDrawable> animList, Handler mHandler, boolean isReceived) {

        // The message is obtained first, with mHandler as its target, and is sent only at the end,
        // after all spans are set.
        Message msg = Message.obtain(mHandler);
        String[] expressionNames = context.getResources().getStringArray(ArrayRes.expNames);
        int[] imageIds = ExpressionResources.expressionResIds;
        // An empty map is rebuilt here as well as a null one.
        if (expressionIdMap == null || expressionIdMap.size() == 0) {
            expressionIdMap = new HashMap<String, Integer>();
            for (int i = 0; i < imageIds.length; i++) {
                expressionIdMap.put(expressionNames[i], imageIds[i]);
            }
        }
        Matcher m = pattern.matcher(spannableText);
        while (m.find()) {
            // The key is always the whole match here, so key.length() equals m.end() - m.start()
            // and the span covers exactly the token.
            String key = m.group();
            if (m.start() < position) {
                continue;
            }
            int resId = expressionIdMap.get(key);
            if (resId != 0) {
                AnimatedExpressionDrawable animationDrawable = null;
                // imgList is keyed by resource id, so repeated tokens share one
                // AnimatedExpressionDrawable. Its GIF is decoded only when the id is first seen.
                if (imgList.containsKey(resId)) {
                    animationDrawable = imgList.get(resId);
                } else {
                    animationDrawable = new AnimatedExpressionDrawable(context, resId);
                    imgList.put(resId, animationDrawable);
                }
                // Bounds are reset to a 24dp square every time, whatever size the shared drawable
                // had before.
                animationDrawable.setBounds(0, 0, DeviceInfo.dpToPx(24.0F), DeviceInfo.dpToPx(24.0F));
                ImageSpan span = new ImageSpan(animationDrawable, ImageSpan.ALIGN_BOTTOM);
                int start = m.start();
                spannableText.setSpan(span, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // animList receives each distinct drawable at most once.
                if (!animList.contains(animationDrawable)) {
                    animList.add(animationDrawable);
                }
            }
        }
        // Link and phone spans are added only for received messages. The cast requires context to
        // be an Activity in that case.
        if (isReceived)
            ExpressionSpanHelper.applyLinkSpans((Activity) context, spannableText);
        msg.obj = spannableText;
        msg.sendToTarget();
    }

    /**
     * ImageUtils.applySpans runs first, then phone-number spans are added to the same text.
     */
    public static void applyLinkSpans(Activity activity, Spannable spannableText) {
        ImageUtils.applySpans(activity, spannableText);
        applyPhoneSpans(activity, spannableText);
    }


    private static void applyPhoneSpans(Activity activity, Spannable spannableText) {
        if (spannableText != null) {
            if (phonePattern == null) {
                // Matches either any run of 11 digits anywhere, or, only when it is the whole
                // text, a 7–8 digit number with an optional 3–4 digit prefix and/or a 1–4 digit
                // extension joined by hyphens. For example, 010-12345678 matches when it stands
                // alone, but inside a longer message only 11-digit runs match.
                phonePattern = Pattern.compile("((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)", Pattern.CASE_INSENSITIVE);
            }
            Matcher m = phonePattern.matcher(spannableText);
            while (m.find()) {
                if (m.start() >= 0) {
                    String text = m.group(0);
                    int start = m.start();
                    int end = m.end();
                    PhoneClickSpan muserSpan = new PhoneClickSpan(text, activity);
                    spannableText.setSpan(muserSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Clears and drops the token map and the drawable cache. The next span call rebuilds the map
     * from expNames and starts an empty cache. The compiled patterns and expressionNames stay as
     * they are.
     */
    public static void clearCache() {
        if (expressionIdMap != null) {
            expressionIdMap.clear();
        }
        if (drawableCache != null) {
            drawableCache.clear();
        }
        expressionIdMap = null;
        drawableCache = null;
    }

}
