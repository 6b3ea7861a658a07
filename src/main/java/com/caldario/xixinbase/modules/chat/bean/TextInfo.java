/*
 * Holds the content of a plain text message, content type 0, as one string. It converts that
 * string to and from TextProto bytes, normalizing line endings when reading. It also writes the
 * string into an XML document through the shared xstream in PublicAccountMsgUtil, and reads it
 * from a ResponseXmlInfo or an EmptyMessage. setTextSpan builds a styled display version of the
 * text with expression and link spans, and keeps it in a transient field.
 */
package com.caldario.xixinbase.modules.chat.bean;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.message.EmptyMessage;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;
import com.caldario.xixinbase.modules.chat.dao.PublicAccountMsgUtil;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.caldario.xixinbase.modules.tcp.message.TextProto.TextProtoBuilder;
import com.caldario.xixinbase.util.ExpressionSpanHelper;

import java.io.Serializable;
import java.net.URLEncoder;

public class TextInfo extends BaseUserInfo implements MsgContent, Serializable {

	private static final long serialVersionUID = 1257950938797453993L;
	private String content;
	private transient SpannableStringBuilder contentSpannableStringBuilder;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public int getContentType() {
		return 0;
	}

	@Override
	public byte[] getContentBytes(boolean isReceive) {
		TextProtoBuilder b = TextProto.newBuilder();
		b.setContent(getContent());
		return b.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isSend) {
		try {
			TextProto pb = TextProto.parseFrom(content);
			String text = new String(pb.getContent());
			// A carriage return, alone or followed by a newline, becomes one newline, so "a\r\nb"
			// is read as "a\nb".
			text = text.replaceAll("\r\n?", "\n");
			setContent(text);
		} catch (Exception e) {
			// On a parse failure the error is only logged, and content keeps its previous value.
			Logger.error("MessageUtil", "getTextInfoByBtes error");
		}
	}

	@Override
	public String getDescriptionInfo() {
		return getContent();
	}

	@Override
	public String getXmlByMsgContent(MessageData data) {
		XmlTextInfoMsg msg = new XmlTextInfoMsg();
		msg.setMsgType(getXmlMsgType());
		// Seconds since the epoch, using integer division, so 12,345 ms becomes 12.
		msg.setCreateTime(System.currentTimeMillis() / 1000);
		msg.setFromeUserName(data.getUserId());
		msg.setToUserName(data.getSession().getUserId());
		// The single-argument URLEncoder.encode uses the platform default charset and turns spaces
		// into '+'.
		msg.setContent(URLEncoder.encode(getContent()));
		// The int cast keeps the low 32 bits of the millisecond clock, so the value can be
		// negative.
		msg.setRandom((int) System.currentTimeMillis());
		// Registers the alias on the shared xstream instance on each call, so the root element is
		// written as "xml" rather than the class name.
		PublicAccountMsgUtil.xstream.alias("xml", msg.getClass());
		return PublicAccountMsgUtil.xstream.toXML(msg);
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseInfo) {
		setContent(responseInfo.getContent());
	}

	@Override
	public String getXmlMsgType() {
		return "text";
	}

	@Override
	public void transformObject(BaseMessage message) {
		// Expects an EmptyMessage, and any other BaseMessage subtype throws ClassCastException.
		this.content = ((EmptyMessage) message).getContent();
	}

	public SpannableStringBuilder getContentSpannableStringBuilder() {
		return contentSpannableStringBuilder;
	}

	public void setContentSpannableStringBuilder(
			SpannableStringBuilder contentSpannableStringBuilder) {
		this.contentSpannableStringBuilder = contentSpannableStringBuilder;
	}

	/**
	 * The icon size in pixels, computed once from 24 dp and shared by all instances, where 0 means
	 * it has not been computed yet.
	 */
	private static int px2dip = 0;

	public void setTextSpan(Context context) {
		// With no context or empty content nothing happens, and any previously built span text is
		// kept.
		if (context != null && content != null && !"".equals(content)) {
			context.getResources().getString(StringResIds.zhengze);
			if (px2dip == 0)
				px2dip = DeviceInfo.dpToPx(24.0F);
			SpannableStringBuilder spannableStringBuilder = ExpressionSpanHelper
					.createExpressionText(context, content, px2dip, px2dip);
			// The context is cast to Activity, so a non-Activity context throws
			// ClassCastException.
			ExpressionSpanHelper.applyLinkSpans((Activity) context,
					spannableStringBuilder);
			if(spannableStringBuilder != null) {
				contentSpannableStringBuilder = spannableStringBuilder;
			}
		}
	}

	/**
	 * xstream uses field names as element names, so the capitalized field is written as a Content
	 * element.
	 */
	static class XmlTextInfoMsg extends XmlBaseMsg {
		private String Content;

		public String getContent() {
			return Content;
		}

		public void setContent(String content) {
			Content = content;
		}
	}
}
