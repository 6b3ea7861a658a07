/*
 * Header fields and element shapes shared by public-account XML messages. XStream fills these
 * fields from same-named XML elements, so the capitalised field names are part of the format.
 * ResponseXmlInfo extends this header with one field per content kind, typed by the nested element
 * classes below. XmlMsgType holds the MsgType strings that PublicAccountMsgUtil compares against
 * to choose a content type.
 */
package com.caldario.xixinbase.modules.chat.bean.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号消息实体对象
 * 
 */
public class XmlBaseMsg {

	/**
	 * 接收信息的用户
	 */
	private long ToUserName;

	/**
	 * 发送信息的用户
	 */
	private long FromUserName;

	/**
	 * 信息回复的时间
	 */
	private long CreateTime;

	/**
	 * 发送信息的类型
	 */
	private String MsgType;

	/**
	 * 消息Id，64位整型
	 */
	private long MsgId;

	/**
	 * 随机数
	 */
	private int Random;

	/**
	 * An inner class, but its members are static compile-time constants, so they are read as
	 * XmlBaseMsg.XmlMsgType.XML_MSG_TEXT without an XmlBaseMsg instance. PublicAccountMsgUtil maps
	 * event, text, image, voice, video, music and news to content types; location, link and card
	 * are not matched there and end up as type 0.
	 */
	public class XmlMsgType {

		public final static String XML_MSG_TEXT = "text";

		public final static String XML_MSG_IMAGE = "image";

		public final static String XML_MSG_VOICE = "voice";

		public final static String XML_MSG_VIDEO = "video";

		public final static String XML_MSG_MUSIC = "music";

		public final static String XML_MSG_NEWS = "news";

		public final static String XML_MSG_LOCATION = "location";

		public final static String XML_MSG_LINK = "link";

		public final static String XML_MSG_EVENT = "event";

		public final static String XML_MSG_CARD = "card";

	}

	public long getToUserName() {
		return ToUserName;
	}

	public void setToUserName(long toUserName) {
		ToUserName = toUserName;
	}

	/**
	 * The accessor spelling differs from the field, but XStream reads and writes the field itself,
	 * so the XML element is still FromUserName.
	 */
	public long getFromeUserName() {
		return FromUserName;
	}

	public void setFromeUserName(long fromUserName) {
		FromUserName = fromUserName;
	}

	public long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(long createTime) {
		CreateTime = createTime;
	}

	public String getMsgType() {
		return MsgType;
	}

	public void setMsgType(String msgType) {
		MsgType = msgType;
	}

	public long getMsgId() {
		return MsgId;
	}

	public void setMsgId(long msgId) {
		MsgId = msgId;
	}

	public int getRandom() {
		return Random;
	}

	public void setRandom(int random) {
		Random = random;
	}

	/**
	 * Each nested element class is static, so it can be created on its own without an enclosing
	 * XmlBaseMsg; its fields map to the child elements of the matching XML element.
	 */
	public static class Image {
		private String MediaId;

		public String getMediaId() {
			return MediaId;
		}

		public void setMediaId(String mediaId) {
			MediaId = mediaId;
		}
	}

	public static class Voice {
		private String MediaId;
		/**
		 * Parsed as a double, so a fractional value in the XML is accepted.
		 */
		private double Duration;

		public String getMediaId() {
			return MediaId;
		}

		public void setMediaId(String mediaId) {
			MediaId = mediaId;
		}

		public double getDuration() {
			return Duration;
		}

		public void setDuration(double duration) {
			Duration = duration;
		}
	}

	public static class Video {
		private String MediaId;
		private String Description;
		private double Duration;
		private String Title;

		public String getMediaId() {
			return MediaId;
		}

		public void setMediaId(String mediaId) {
			MediaId = mediaId;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			Title = title;
		}

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			Description = description;
		}

		public double getDuration() {
			return Duration;
		}

		public void setDuration(double duration) {
			Duration = duration;
		}

	}

	public static class Music {
		private String Title;
		private String Description;

		/**
		 * 低质量
		 */
		private String MusicUrl;

		private String HQMusicUrl;

		/**
		 * 音乐缩略图文件
		 */
		private String ThumbMediaId;

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			Title = title;
		}

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			Description = description;
		}

		public String getMusicUrl() {
			return MusicUrl;
		}

		public void setMusicUrl(String musicUrl) {
			MusicUrl = musicUrl;
		}

		public String getHQMusicUrl() {
			return HQMusicUrl;
		}

		public void setHQMusicUrl(String hQMusicUrl) {
			HQMusicUrl = hQMusicUrl;
		}

		public String getThumbMediaId() {
			return ThumbMediaId;
		}

		public void setThumbMediaId(String thumbMediaId) {
			ThumbMediaId = thumbMediaId;
		}
	}

	/**
	 * PublicAccountMsgUtil registers this list as an implicit collection, so repeated item
	 * elements sit directly inside Articles with no wrapping list element.
	 */
	public static class Articles {

		/**
		 * Starts as an empty list when the object is built with new, so getItem then returns an
		 * empty list rather than null.
		 */
		private List<item> item = new ArrayList<item>();

		public List<item> getItem() {
			return item;
		}

		public void setItem(List<item> item) {
			this.item = item;
		}

	}

	public static class item {
		private String Title;
		private String Description;
		private String PicUrl;
		private String Url;

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			Title = title;
		}

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			Description = description;
		}

		public String getPicUrl() {
			return PicUrl;
		}

		public void setPicUrl(String picUrl) {
			PicUrl = picUrl;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			Url = url;
		}

	}

}
