package com.caldario.tp.modules.find.util;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.util.ExpressionSpanHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 圈子文字的显示：表情、网址和话题
 */
public class MsgUtils {

	/** a topic is written between two '#', e.g. "#exam#" */
	private static final Pattern TOPIC_PATTERN = Pattern.compile("#[^#\\s]+#");

	/**
	 * Like, comment and forward counts are shown as plain digits; GradeCircleLoadCallback parses
	 * them back from the button hint.
	 */
	public static String formatCount(int count) {
		return String.valueOf(count);
	}

	/**
	 * 显示动态文字
	 *
	 * @param backTitleRes
	 *            the back text of the page a link opens; 0 also leaves topics without action
	 *            (FindLinkSpan)
	 * @param withTopics
	 *            marks "#topic#" as links to the topic's posts (class circle)
	 * @param clickable
	 *            the links answer taps; otherwise a tap goes to the view's own listener
	 */
	public static void showContent(Activity activity, TextView textView, String text,
			int backTitleRes, boolean withTopics, boolean clickable) {
		showContent(activity, textView, text, backTitleRes, withTopics, clickable, 0);
	}

	/**
	 * As above, for a text that starts with the author's name: the first nameLength characters
	 * take the name colour.
	 */
	public static void showContent(Activity activity, TextView textView, String text,
			int backTitleRes, boolean withTopics, boolean clickable, int nameLength) {
		SpannableStringBuilder content = buildContent(activity, text, backTitleRes, withTopics);
		if (nameLength > 0 && nameLength <= content.length()) {
			content.setSpan(new ForegroundColorSpan(activity.getResources().getColor(
					R.color.find_user_name_normal_color)), 0, nameLength,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(content);
		if (clickable) {
			textView.setMovementMethod(new SpanLinkMovement());
		}
	}

	/**
	 * 动态发送或显示前准备好要显示的文字，FriendCircleAdapter 直接用
	 */
	public static void prepareMessage(Activity activity, FriendGroupMsg msg, int backTitleRes) {
		if (msg != null && !TextUtils.isEmpty(msg.getContent())) {
			msg.setSpanContent(buildContent(activity, msg.getContent(), backTitleRes, false));
			msg.setHasSpan(true);
		}
	}

	private static SpannableStringBuilder buildContent(Activity activity, String text,
			int backTitleRes, boolean withTopics) {
		if (text == null) {
			text = "";
		}
		int size = DeviceInfo.dpToPx(20.0F);
		SpannableStringBuilder content = ExpressionSpanHelper.createExpressionText(activity, text,
				size, size);
		Matcher m = Patterns.WEB_URL.matcher(text);
		while (m.find()) {
			content.setSpan(new JumpSpan(m.group(), activity, backTitleRes), m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (withTopics) {
			m = TOPIC_PATTERN.matcher(text);
			while (m.find()) {
				content.setSpan(new FindLinkSpan(m.group(), activity, backTitleRes), m.start(),
						m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return content;
	}
}
