/*
 * Holds the content of one message of content type 12: a user id, order, complaint and type codes,
 * one media description and a list of buttons that each carry a title and an event.
 * getContentBytes writes these into a PaiYiPaiProto byte array, and setContentBytes parses such an
 * array back into the fields, creating the MediaInfo and each EventInfo through MsgContentFactory.
 * Only the first two buttons are written, while parsing keeps every button found in the message.
 * The XML and BaseMessage hooks of MsgContent are left empty here, and the XML methods return
 * null.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.modules.tcp.message.ButtProto;
import com.caldario.xixinbase.modules.tcp.message.ButtProto.ButtProtoBuilder;
import com.caldario.xixinbase.modules.tcp.message.EventProto;
import com.caldario.xixinbase.modules.tcp.message.EventProto.EventProtoBuilder;
import com.caldario.xixinbase.modules.tcp.message.MediaProto;
import com.caldario.xixinbase.modules.tcp.message.MediaProto.MediaProtoBuilder;
import com.caldario.xixinbase.modules.tcp.message.PaiYiPaiProto;
import com.caldario.xixinbase.modules.tcp.message.PaiYiPaiProto.PaiYiPaiProtoBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaiYiPaiInfo extends BaseUserInfo implements MsgContent, Serializable {

	private static final long serialVersionUID = -980536400775129855L;
	private MediaInfo mediaInfo;
	/**
	 * The order, complaint and type codes are written to the proto and read back unchanged. The
	 * type code also selects which MediaInfo the factory builds in setContentBytes.
	 */
	private int order;
	private int complaint;
	private int type;
	/**
	 * getContentBytes reads the entries at indices 0 and 1, so the list needs at least two
	 * elements before serializing, and any entries after the second are not written.
	 */
	private List<ButtInfo> buttInfos;
	private boolean isDb;// 是否存在于数据库中

	public int getOrder() {
		return order;
	}
	
	public void setOrder(int order) {
		this.order = order;
	}
	
	public int getComplaint() {
		return complaint;
	}
	
	public void setComplaint(int complaint) {
		this.complaint = complaint;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public MediaInfo getMediaInfo() {
		return mediaInfo;
	}
	
	public void setMediaInfo(MediaInfo mediaInfo) {
		this.mediaInfo = mediaInfo;
	}
	
	public List<ButtInfo> getButtInfos() {
		return buttInfos;
	}
	
	public void setButtInfos(List<ButtInfo> buttInfos) {
		this.buttInfos = buttInfos;
	}
	

	@Override
	public int getContentType() {
		// Returns the fixed content-type code 12 for this kind of content.
		return 12;
	}

	@Override
	public byte[] getContentBytes(boolean isReceive) {
		// Neither the button list nor mediaInfo is checked for null here, and nothing is caught. A
		// list with fewer than two entries, or a missing media object, makes the exception
		// propagate to the caller.
		PaiYiPaiProtoBuilder b = PaiYiPaiProto.newBuilder();
	    ButtProtoBuilder buttBuilder = ButtProto.newBuilder();
	    EventProtoBuilder eventBuilder = EventProto.newBuilder();
	    buttBuilder.setTitle(getButtInfos().get(0).getTitle());
	    eventBuilder.setEvent(getButtInfos().get(0).getEventInfo().getEvent());
	    eventBuilder.setEventKey(getButtInfos().get(0).getEventInfo().getEventKey());
	    buttBuilder.setEvent(eventBuilder);
	    b.addButt(buttBuilder);
	    
	    // Fresh builders are created for the second button, so it starts empty rather than from
	    // the first button's title and event.
	    buttBuilder = ButtProto.newBuilder();
	    eventBuilder = EventProto.newBuilder();
	    buttBuilder.setTitle(getButtInfos().get(1).getTitle());
	    eventBuilder.setEvent(getButtInfos().get(1).getEventInfo().getEvent());
	    eventBuilder.setEventKey(getButtInfos().get(1).getEventInfo().getEventKey());
	    buttBuilder.setEvent(eventBuilder);
	    b.addButt(buttBuilder);
	    
	    b.setComplaint(getComplaint());
	    b.setOrder(getOrder());
	    b.setType(getType());
	    b.setUserId(getUserId());
	    MediaProtoBuilder mb = MediaProto.newBuilder();
	    mb.setHeight(getMediaInfo().getHeight());
	    mb.setWidth(getMediaInfo().getWidth());
	    mb.setMediaUrl(getMediaInfo().getMediaUrl());
	    // The duration is narrowed with an int cast before it is written. setContentBytes passes
	    // the parsed value straight back to setMediaDuration.
	    mb.setMediaDuration((int) getMediaInfo().getMediaDuration());
	    // Format, name and thumbnail URL are written only when non-null, and size only when
	    // nonzero, so a size of 0 is left unset in the message.
	    if(getMediaInfo().getMediaFormat() != null){
	    	mb.setMediaFormat(getMediaInfo().getMediaFormat());
	    }
	    if(getMediaInfo().getMediaName() != null){
	    	mb.setMediaName(getMediaInfo().getMediaName());
	    }
	    if(getMediaInfo().getThumbMediaUrl() != null){
	    	mb.setThumbMediaUrl(getMediaInfo().getThumbMediaUrl());
	    }
	    if(getMediaInfo().getMediaSize() != 0l){
	    	mb.setMediaSize(getMediaInfo().getMediaSize());
	    }
	    b.setMedia(mb);
		return b.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isSend) {
		// Fields are assigned in order as the data is read. If a later step throws, the exception
		// is only logged, and the object is left partly updated. For example, userId and order can
		// be new while mediaInfo and buttInfos keep their earlier values.
		try {
			PaiYiPaiProto pb = PaiYiPaiProto.parseFrom(content);
			setUserId(pb.getUserId());
			setComplaint(pb.getComplaint());
			setOrder(pb.getOrder());
			setType(pb.getType());
			// Reads the type field just set from the parsed data, so the media object matches the
			// incoming type code. If the factory returns something that is not a MediaInfo, the
			// cast throws and the catch below handles it.
			MediaInfo mediaInfo = (MediaInfo) MsgContentFactory.createContent(type);
			List<ButtInfo> list = new ArrayList<ButtInfo>();
			MediaProto media = pb.getMedia();
			// Unlike getContentBytes, every media field is copied back without any null or zero
			// checks.
			mediaInfo.setHeight(media.getHeight());
			mediaInfo.setMediaDuration(media.getMediaDuration());
			mediaInfo.setMediaFormat(media.getMediaFormat());
			mediaInfo.setMediaName(media.getMediaName());
            mediaInfo.setMediaSize(media.getMediaSize());
            mediaInfo.setMediaUrl(media.getMediaUrl());
            mediaInfo.setThumbMediaUrl(media.getThumbMediaUrl());
            mediaInfo.setWidth(media.getWidth());
            setMediaInfo(mediaInfo);
            
            // One ButtInfo is built per button entry, in message order, so the resulting list may
            // be shorter or longer than the two entries that getContentBytes writes.
            List<ButtProto> buttProto = pb.getButtList();
			for(ButtProto b : buttProto){
				EventProto eventProto = b.getEvent();
				ButtInfo buttInfo = new ButtInfo();
				// Each EventInfo comes from the factory with the code 9 and is cast, and it is
				// then filled from the button's event proto.
				EventInfo eventInfo = (EventInfo) MsgContentFactory.createContent(9);
				eventInfo.setEvent(eventProto.getEvent());
				eventInfo.setEventKey(eventProto.getEventKey());
				buttInfo.setEventInfo(eventInfo);
				buttInfo.setTitle(b.getTitle());
				list.add(buttInfo);
			}
			setButtInfos(list);
		} catch (Exception e) {
			Logger.error("MessageUtil", "getPaiPaiInfoByBtes error");
		}
	}

	@Override
	public String getDescriptionInfo() {
		return "[拍一拍]";
	}

	@Override
	public String getXmlByMsgContent(MessageData data) {
		// This content has no XML form: this method returns null, and setMsgContentByXml and
		// transformObject do nothing.
		return null;
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseInfo) {
		
	}

	@Override
	public String getXmlMsgType() {
		return null;
	}

	@Override
	public void transformObject(BaseMessage message) {
		
	}

}
