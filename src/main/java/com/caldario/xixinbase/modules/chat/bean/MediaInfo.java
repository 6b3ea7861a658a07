/*
 * Handles picture, voice and video content, with one class told apart by the content type given at
 * construction. getContentBytes writes the media fields into a MediaProto. In the stored form it
 * also adds the local file path as unknown field 100, and setContentBytes reads that path back
 * only when isLocal is true. setMsgContentByXml fills the url and duration from the XML part that
 * matches the content type. getDescriptionInfo and getXmlMsgType map the same type codes to
 * display text and an XML type name.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.tcp.message.MediaProto;
import com.caldario.xixinbase.modules.tcp.message.MediaProto.MediaProtoBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

import java.io.Serializable;
import java.util.List;

/**
 * Picture (1), voice (2) or video (3) content. The wire form is MediaProto; the stored form
 * (isLocal true) also keeps the local file path, in field 100, which peers never see.
 */
public class MediaInfo extends BaseUserInfo implements MsgContent, Serializable {

	private static final long serialVersionUID = -2857095215374461960L;
	/**
	 * Kept in the unknown-field set of the message, so MediaProto needs no declared field for it.
	 */
	private static final int LOCAL_PATH_FIELD = 100;

	private int contentType;
	private String localPath;
	private String mediaUrl;
	private String thumbMediaUrl;
	private String mediaName;
	private String mediaFormat;
	private long mediaSize;
	private long mediaDuration;
	private int width;
	private int height;

	/**
	 * The content type is set only here and cannot change afterwards.
	 */
	public MediaInfo(int contentType) {
		this.contentType = contentType;
	}

	/**
	 * File type of the upload: 3 for voice, 2 for video, 1 for pictures and every other content.
	 */
	public static int getFileTypeByContentType(int contentType) {
		// The upload file type swaps the codes for voice and video: content 2 gives 3, content 3
		// gives 2, and 1 or any other value gives 1.
		if (contentType == 2) {
			return 3;
		} else if (contentType == 3) {
			return 2;
		}
		return 1;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getThumbMediaUrl() {
		return thumbMediaUrl;
	}

	public void setThumbMediaUrl(String thumbMediaUrl) {
		this.thumbMediaUrl = thumbMediaUrl;
	}

	public String getMediaName() {
		return mediaName;
	}

	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}

	public String getMediaFormat() {
		return mediaFormat;
	}

	public void setMediaFormat(String mediaFormat) {
		this.mediaFormat = mediaFormat;
	}

	public long getMediaSize() {
		return mediaSize;
	}

	public void setMediaSize(long mediaSize) {
		this.mediaSize = mediaSize;
	}

	public long getMediaDuration() {
		return mediaDuration;
	}

	public void setMediaDuration(long mediaDuration) {
		this.mediaDuration = mediaDuration;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public int getContentType() {
		return contentType;
	}

	@Override
	public String getDescriptionInfo() {
		// Any type other than 2 or 3 is described as a picture, including unexpected codes.
		if (contentType == 2) {
			return "[音频]";
		} else if (contentType == 3) {
			return "[视频]";
		}
		return "[图片]";
	}

	@Override
	public byte[] getContentBytes(boolean isLocal) {
		MediaProtoBuilder b = MediaProto.newBuilder();
		// Null strings are skipped and left unset in the message.
		if (mediaUrl != null)
			b.setMediaUrl(mediaUrl);
		if (thumbMediaUrl != null)
			b.setThumbMediaUrl(thumbMediaUrl);
		if (mediaName != null)
			b.setMediaName(mediaName);
		if (mediaFormat != null)
			b.setMediaFormat(mediaFormat);
		b.setMediaSize(mediaSize);
		// The duration is cast to int, so a long beyond the int range wraps around.
		b.setMediaDuration((int) mediaDuration);
		b.setWidth(width);
		b.setHeight(height);
		// The path goes out only in the stored form, so the bytes sent to peers never carry it.
		if (isLocal && localPath != null) {
			b.setUnknownFields(UnknownFieldSet.newBuilder().addField(LOCAL_PATH_FIELD,
					UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8(localPath)).build())
					.build());
		}
		return b.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isLocal) {
		try {
			MediaProto mp = MediaProto.PARSER.parseFrom(content);
			setMediaUrl(mp.getMediaUrl());
			setThumbMediaUrl(mp.getThumbMediaUrl());
			setMediaName(mp.getMediaName());
			setMediaFormat(mp.getMediaFormat());
			setMediaSize(mp.getMediaSize());
			setMediaDuration(mp.getMediaDuration());
			setWidth(mp.getWidth());
			setHeight(mp.getHeight());
			// The path is restored only when reading the stored form, and only the first value of
			// field 100 is used.
			if (isLocal && mp.getUnknownFields().hasField(LOCAL_PATH_FIELD)) {
				List<ByteString> path = mp.getUnknownFields().getField(LOCAL_PATH_FIELD).getLengthDelimitedList();
				if (!path.isEmpty())
					setLocalPath(path.get(0).toStringUtf8());
			}
		} catch (Exception e) {
			// The failure is only logged. Fields set before the failure keep their new values.
			Logger.error("MessageUtil", "getMediaInfoByBtes error");
		}
	}

	@Override
	public String getXmlByMsgContent(MessageData data) {
		return null;
	}

	/**
	 * The media id of the public account's image, voice or video becomes the media url.
	 */
	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseInfo) {
		// Only the XML part that matches contentType is read. If that part is null, nothing
		// changes.
		if (contentType == 1 && responseInfo.getImage() != null) {
			setMediaUrl(responseInfo.getImage().getMediaId());
		} else if (contentType == 2 && responseInfo.getVoice() != null) {
			setMediaUrl(responseInfo.getVoice().getMediaId());
			// Only voice and video carry a duration; a picture's duration is left as it was.
			setMediaDuration((long) responseInfo.getVoice().getDuration());
		} else if (contentType == 3 && responseInfo.getVideo() != null) {
			setMediaUrl(responseInfo.getVideo().getMediaId());
			setMediaDuration((long) responseInfo.getVideo().getDuration());
		}
	}

	@Override
	public String getXmlMsgType() {
		if (contentType == 2) {
			return "voice";
		} else if (contentType == 3) {
			return "video";
		}
		return "image";
	}

	@Override
	public void transformObject(BaseMessage message) {
	}
}
