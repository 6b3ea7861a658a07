package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.dj;
import com.a.b.dq;
import com.a.b.eg;

/**
 * Fills MessageProto's descriptor and accessor-table fields once the root descriptor is handed in.
 */
final class MessageDescriptorAssigner implements dj {
	@Override
	public dq a(di root) {
		// Stored before the lookups below, which all read through MessageProto.getDescriptor().
		MessageProto.fileDescriptor = root;
		// Message types are taken by position, 0 to 13. Reordering types in the root descriptor
		// shifts every lookup that follows.
		MessageProto.chatMessageDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(0);

		// Names follow field-number order: ContentType is field 1 and MachineRoom is field 6 in
		// ChatMessage. A new field needs its name appended here.
		MessageProto.chatMessageFieldAccessorTable = new eg(
				MessageProto.chatMessageDescriptor, new String[] {
						"ContentType", "Title", "Description", "MsgResource",
						"MessageData", "MachineRoom" });

		MessageProto.newsMessageDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(1);

		// Articles is NewsMessage's only field, number 1.
		MessageProto.newsMessageFieldAccessorTable = new eg(
				MessageProto.newsMessageDescriptor, new String[] { "Articles" });

		MessageProto.articleDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(2);

		// Matches Article's fields 1 to 5 in order.
		MessageProto.articleFieldAccessorTable = new eg(
				MessageProto.articleDescriptor, new String[] { "Title",
						"Description", "PicUrl", "ContentUrl", "PublishTime" });

		MessageProto.locationDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(3);

		MessageProto.locationFieldAccessorTable = new eg(
				MessageProto.locationDescriptor, new String[] { "Latitude",
						"Longitude", "Scale", "Elevation", "Label", "PicUrl" });

		MessageProto.eventDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(4);

		MessageProto.eventFieldAccessorTable = new eg(
				MessageProto.eventDescriptor, new String[] { "Event",
						"EventKey", "NativeMethod" });

		MessageProto.mediaDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(5);

		MessageProto.mediaFieldAccessorTable = new eg(
				MessageProto.mediaDescriptor, new String[] { "MediaName",
						"MediaSize", "MediaDuration", "MediaFormat",
						"MediaUrl", "ThumbMediaUrl", "High", "Weight" });

		MessageProto.contentDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(6);

		MessageProto.contentFieldAccessorTable = new eg(
				MessageProto.contentDescriptor, new String[] { "Content",
						"ShowType" });

		MessageProto.cardDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(7);

		MessageProto.cardFieldAccessorTable = new eg(
				MessageProto.cardDescriptor, new String[] { "UserId",
						"UserName", "Avatar", "CardType" });

		MessageProto.musicDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(8);

		MessageProto.musicFieldAccessorTable = new eg(
				MessageProto.musicDescriptor, new String[] { "Title",
						"Description", "MusicURL", "HQMusicUrl",
						"ThumbPicUrl" });

		MessageProto.linkDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(9);

		MessageProto.linkFieldAccessorTable = new eg(
				MessageProto.linkDescriptor, new String[] { "Title",
						"Description", "LinkURL", "LinkResource",
						"ThumbPicUrl" });

		MessageProto.requestDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(10);

		MessageProto.requestFieldAccessorTable = new eg(
				MessageProto.requestDescriptor, new String[] { "UserId",
						"Order", "Complaint", "Type", "MediaInfo", "Butt" });

		MessageProto.titleEventDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(11);

		MessageProto.titleEventFieldAccessorTable = new eg(
				MessageProto.titleEventDescriptor, new String[] { "Title",
						"Event" });

		MessageProto.workDescriptor = (cx) MessageProto.getDescriptor()
				.d().get(12);

		MessageProto.workFieldAccessorTable = new eg(
				MessageProto.workDescriptor, new String[] { "Title",
						"Description", "ContentUrl", "PublishTime",
						"FinishTime", "WorkType", "SonWorkType",
						"SonSubWorkType" });

		MessageProto.contentStyleDescriptor = (cx) MessageProto
				.getDescriptor().d().get(13);

		MessageProto.contentStyleFieldAccessorTable = new eg(
				MessageProto.contentStyleDescriptor, new String[] { "Title",
						"ContStyle", "Articles", "ButtType", "Butt" });

		// Always returns null.
		return null;
	}
}
