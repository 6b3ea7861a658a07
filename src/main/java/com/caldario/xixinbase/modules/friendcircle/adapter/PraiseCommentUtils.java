/*
 * Builds the spannable text shown under a post: a praise line of clickable names behind an icon,
 * and a comment block with one clickable line per comment. The insert methods only change the
 * message lists and the last-time fields in PraiseAndCommentData. The refresh methods clear a
 * builder and rebuild it from its list. The add and remove methods call both kinds. ensureBuilders
 * creates any missing builder or list first.
 */
package com.caldario.xixinbase.modules.friendcircle.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.span.EllipsisImageSpan;
import com.caldario.xixinbase.modules.friendcircle.span.MessageClickSpan;
import com.caldario.xixinbase.modules.friendcircle.span.UserNameSpan;
import com.caldario.xixinbase.util.ExpressionSpanHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PraiseCommentUtils {
	/**
	 * Passed as both flag arguments to ExpressionSpanHelper when comment text is formatted.
	 */
	public static int flags;

	public static void refreshComments(Context context,
			Map<Long, BaseUserInfo> usersMap,
			PraiseAndCommentData mainPraiseInfo, long currentUserId) {

		if (null == mainPraiseInfo) {
			return;
		}

		// Type 1 creates the comment builder and the comment list if either is missing.
		ensureBuilders(mainPraiseInfo, 1);
		// 清空一次
		mainPraiseInfo.getCommentBuild().clear();
		// 取列表
		List<FriendGroupMsg> param = mainPraiseInfo.getCommentMsg();
		// Comments are rendered in list order, one line each.
		if (null != param) {
			mainPraiseInfo.getCommentBuild().clear();
			for (FriendGroupMsg item : param) {
				PraiseCommentUtils.appendComment(context, usersMap, item,
						mainPraiseInfo);
			}
		}
	}

	public static void refreshPraises(Map<Long, BaseUserInfo> usersMap,
			long userId, PraiseAndCommentData mainPraiseInfo) {

		if (null == mainPraiseInfo) {
			return;
		}

		// Type 2 creates the praise builder and the praise list if either is missing.
		ensureBuilders(mainPraiseInfo, 2);
		// 清空一次
		mainPraiseInfo.getPraiseBuild().clear();

		// 取列表
		List<FriendGroupMsg> param = mainPraiseInfo.getPraiseMsg();
		int size = param.size();
		if (size > 0) {
			// 是点赞列表,加icon
			Drawable drawable = XiXinApplication.getAppContext().getResources()
					.getDrawable(DrawableIds.zan_push);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			EllipsisImageSpan pic = new EllipsisImageSpan(drawable, 3);

			// The image span covers this placeholder text, so the icon is drawn in its place.
			// appendPraiseName detects the prefix by its length.
			String imgTag = "icon";
			mainPraiseInfo.getPraiseBuild().append(imgTag);
			mainPraiseInfo.getPraiseBuild().setSpan(pic, 0, imgTag.length(),
					0);

			// At most ten names are shown. With 12 praises, names 0 to 9 are appended, then at i =
			// 9 the suffix with 12 is added and the loop stops. With exactly 10, no suffix is
			// added.
			for (int i = 0; i < size; ++i) {
				FriendGroupMsg item = param.get(i);
				PraiseCommentUtils.appendPraiseName(usersMap, item,
						mainPraiseInfo);

				// 最多显示10人
				if (9 == i) {
					if (10 != size) {
						String extra = " 等" + size + "人赞";
						mainPraiseInfo.getPraiseBuild().append(extra);
					}
					break;
				}

			}
		}
	}

	/**
	 * A null or empty list is left unchanged.
	 */
	public static void sortMsgs(boolean isAsc, List<FriendGroupMsg> msgs) {
		if (msgs == null || msgs.size() <= 0)
			return;
		SortOrder order = SortOrder.ASC;
		if (!isAsc) {
			order = SortOrder.DESC;
		}
		Collections.sort(msgs, new MsgTimeComparator(order));
	}

	public static void removePraise(Map<Long, BaseUserInfo> usersMap,
			FriendGroupMsg msg, long currentUserId,
			PraiseAndCommentData mainPraiseInfo) {

		if (null == msg || null == mainPraiseInfo) {
			return;
		}
		// The probe carries only the message ID and equal type 1, and FriendGroupMsg.equals
		// decides which element it matches.
		FriendGroupMsg msgSample = new FriendGroupMsg();
		msgSample.setMessageID(msg.getMessageID());
		msgSample.setEqualType(1);
		mainPraiseInfo.getPraiseMsg().remove(msgSample);

		// The praise flag is cleared, then the praise line is rebuilt from the remaining list.
		mainPraiseInfo.setIsPraise(false);

		refreshPraises(usersMap, currentUserId, mainPraiseInfo);
	}

	public static void removeComment(Context context,
			Map<Long, BaseUserInfo> usersMap, FriendGroupMsg msg,
			PraiseAndCommentData mainPraiseInfo, long currentUserId) {

		if (null == msg || null == mainPraiseInfo) {
			return;
		}

		FriendGroupMsg msgSample = new FriendGroupMsg();
		msgSample.setMessageID(msg.getMessageID());
		msgSample.setEqualType(1);
		mainPraiseInfo.getCommentMsg().remove(msgSample);

		refreshComments(context, usersMap, mainPraiseInfo, currentUserId);
	}

	public static void addPraise(Map<Long, BaseUserInfo> usersMap,
			FriendGroupMsg msg, long currentUserId,
			PraiseAndCommentData mainPraiseInfo, long currentUserParentId) {
		ensureBuilders(mainPraiseInfo, 2);

		// Messages of type 2 are ignored, so nothing is inserted or redrawn.
		if (null == usersMap || null == msg
				|| msg.getType() == 2) {
			return;
		}
		insertPraise(mainPraiseInfo, msg, currentUserId, currentUserParentId);
		refreshPraises(usersMap, currentUserId, mainPraiseInfo);
	}

	/**
	 * Records the time, sets the praise flag when the praiser is the current user, and puts the
	 * message at the head of the list. The text is not rebuilt here; refreshPraises does that.
	 */
	public static void insertPraise(PraiseAndCommentData mainPraiseInfo,
			FriendGroupMsg msg, long currentUserId, long currentUserParentId) {
		ensureBuilders(mainPraiseInfo, 2);

		updateLastTime(mainPraiseInfo, msg);
		if (msg.getUserID() == currentUserId) {
			mainPraiseInfo.setIsPraise(true);
		}
		msg.setParentAuthorID(currentUserParentId);
		LinkedList<FriendGroupMsg> praiseMsgs = mainPraiseInfo.getPraiseMsg();
		// The equal type is set to 2 before the lookup, so indexOf matches by whatever equals
		// applies to that type. A message that is already present is not added again.
		msg.setEqualType(2);
		// 不存在才加入
		if (praiseMsgs.indexOf(msg) < 0) {
			praiseMsgs.add(0, msg);
		}
	}

	/**
	 * Appends one name to the praise line, with a UserNameSpan over the name only. A user missing
	 * from usersMap is shown by numeric ID.
	 */
	private static void appendPraiseName(Map<Long, BaseUserInfo> usersMap,
			FriendGroupMsg msg, PraiseAndCommentData mainPraiseInfo) {
		SpannableStringBuilder build = mainPraiseInfo.getPraiseBuild();
		BaseUserInfo item = usersMap.get(msg.getUserID());
		String name = null;
		if (null != item) {
			name = item.getUserName();
		} else {
			name = msg.getUserID() + "";
		}
		String collector = ", ";
		int start = 0;
		int end = name.length();
		// A builder holding only the icon tag means this is the first name, so no separator is
		// added. Otherwise, with a length of 10 and a 3-character name, ", " fills positions 10
		// and 11 and the span runs from 12 to 15.
		if (build.length() == "icon".length()) {
			start = build.length();
			build.append(name);
			end = build.length();
		} else {
			start = collector.length() + build.length();
			end = name.length() + start;
			build.append(collector + name);
		}
		// 设置超链接
		UserNameSpan clickableSpan = new UserNameSpan(item, msg.getUserID());
		build.setSpan(clickableSpan, start, end, 0);

	}

	/**
	 * Skips type 3 messages. Otherwise it stores the comment and appends only its own line,
	 * without rebuilding the block.
	 */
	public static void addComment(Context context,
			Map<Long, BaseUserInfo> usersMap, FriendGroupMsg msg,
			PraiseAndCommentData mainPraiseInfo, long mainUserId) {
		if (usersMap == null || msg == null
				|| msg.getType() == 3) {
			return;
		}

		ensureBuilders(mainPraiseInfo, 1);

		insertComment(mainPraiseInfo, msg, mainUserId);
		appendComment(context, usersMap, msg, mainPraiseInfo);
	}

	/**
	 * Adds a comment to the tail of the list and records its time; the builder is not touched.
	 */
	public static void insertComment(PraiseAndCommentData mainPraiseInfo,
			FriendGroupMsg msg, long userParentId) {
		ensureBuilders(mainPraiseInfo, 1);

		LinkedList<FriendGroupMsg> commentMsg = mainPraiseInfo.getCommentMsg();
		updateLastTime(mainPraiseInfo, msg);
		String content = msg.getContent();
		// Content longer than 500 characters is cut to its first 500, and the cut text is written
		// back onto the message.
		if (null != content && content.length() > 500) {
			content = content.substring(0, 500);
			msg.setContent(content);
		}
		msg.setParentAuthorID(userParentId);
		if (null != commentMsg)
			commentMsg.add(msg);
	}

	/**
	 * 把点评加到builder
	 */
	private static void appendComment(Context context,
			Map<Long, BaseUserInfo> usersMap, FriendGroupMsg msg,
			PraiseAndCommentData mainPraiseInfo) {
		ensureBuilders(mainPraiseInfo, 1);

		SpannableStringBuilder build = mainPraiseInfo.getCommentBuild();

		// A newline goes before every line except the first.
		if (mainPraiseInfo.getCommentBuild().length() > 0) {
			build.append('\n');
		}

		// The click span starts after the newline, so it covers only this comment's names,
		// separator and content.
		int start = build.length();

		long replyUserId = msg.getReplyAuthorID();
		BaseUserInfo sender = usersMap.get(msg.getUserID());
		BaseUserInfo replyee = usersMap.get(replyUserId);

		// A comment with no reply target, or one that replies to the main post, shows only its
		// sender. Any other comment shows the sender, the reply word and the user replied to.
		if (msg.getReplyMessageID() == null
				|| (mainPraiseInfo.getMainMsgId() != null && mainPraiseInfo
						.getMainMsgId().equals(msg.getReplyMessageID()))) {
			// 只显示发送者
			String senderStr = null;
			if (null != sender) {
				senderStr = sender.getUserName();
			} else {
				senderStr = msg.getUserID() + "";
			}
			appendUserName(build, senderStr, sender, msg.getUserID());
		} else {
			// 谁 回复 谁

			String senderStr = null;
			if (null != sender) {
				senderStr = sender.getUserName();
			} else {
				senderStr = msg.getUserID() + "";
			}
			appendUserName(build, senderStr, sender, msg.getUserID());

			build.append("回复");
			String replyeeStr = null;
			if (null != replyee) {
				replyeeStr = replyee.getUserName();
			} else {
				replyeeStr = replyUserId + "";
			}
			appendUserName(build, replyeeStr, replyee, replyUserId);
		}

		build.append(": ");
		appendFormattedContent(context, build, msg);

		// 设置点击效果
		int end = build.length();
		if (start < end) {
			MessageClickSpan clickSpan = new MessageClickSpan(msg,
					mainPraiseInfo.getMainMsgId());
			build.setSpan(clickSpan, start, end, 0);
		}

	}

	/**
	 * Appends the raw content, then turns expressions and images into spans within the appended
	 * range only.
	 */
	private static void appendFormattedContent(Context context,
			SpannableStringBuilder build, FriendGroupMsg msg) {
		if (null != build && null != msg) {
			int start = build.length();
			build.append(msg.getContent());
			try{
			ExpressionSpanHelper.applyExpressionSpansInRange(context, build,
					start, build.length(), flags, flags);
			// The context is cast to Activity. Any exception is printed and swallowed, and the
			// plain text stays in place.
			ImageUtils.applyImageSpans((Activity) context, build, start);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void appendUserName(SpannableStringBuilder build,
			String name, BaseUserInfo user, long userId) {
		if (null != build) {
			int start = build.length();
			build.append(name);
			int end = build.length();
			UserNameSpan clickSpan = new UserNameSpan(user, userId);
			build.setSpan(clickSpan, start, end, 0);
		}
	}

	/**
	 * Type 1 covers the comment builder and list, type 2 the praise ones; any other value does
	 * nothing.
	 */
	private static void ensureBuilders(PraiseAndCommentData data, int type) {
		if (type == 1) {
			if (null == data.getCommentBuild()) {
				data.setCommentBuild(new SpannableStringBuilder());
			}
			if (null == data.getCommentMsg()) {
				data.setCommentMsg(new LinkedList<FriendGroupMsg>());
			}
		} else if (type == 2) {
			if (null == data.getPraiseBuild()) {
				data.setPraiseBuild(new SpannableStringBuilder());
			}
			if (null == data.getPraiseMsg()) {
				data.setPraiseMsg(new LinkedList<FriendGroupMsg>());
			}
		}

	}

	private static void updateLastTime(PraiseAndCommentData mainPraiseInfo,
			FriendGroupMsg msg) {
		if (msg == null || mainPraiseInfo == null) {
			return;
		}
		Logger.debug("util", "lastTime = "+mainPraiseInfo.getLastTime()+"|  getTime() = "+msg.getTime());
		// Only a strictly newer message moves lastTime and lastMsgId forward. On equal times, the
		// ID recorded first stays.
		if (mainPraiseInfo.getLastTime() < msg.getTime()) {
			mainPraiseInfo.setLastTime(msg.getTime());
			mainPraiseInfo.setLastMsgId(msg.getMessageID());
		}

	}

}
