/*
 * Receives the built file descriptor and stores it in static fields of MessageProto, together with
 * one descriptor and one reflective field accessor table per message type. Message types are
 * looked up by position in the file: index 0 is ChatMessage, 1 is NewsMessage and 2 is Article.
 * Each accessor table receives its field names in field-number order. The message classes read
 * these tables in internalGetFieldAccessorTable, so this assignment has to happen before any
 * reflective access.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Implements the protobuf callback that is handed a built FileDescriptor; its only output is the
 * static state it writes.
 */
final class MessageDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		// root is stored before the per-type lookups below, which read the message types through
		// MessageProto.getDescriptor().
		MessageProto.fileDescriptor = root;
		// Index 0 in the file's message list. The indices must follow the order in which messages
		// appear in the descriptor, or a table would pair a class with the wrong type.
		MessageProto.chatMessageDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(0);

		// Names follow field-number order: ContentType is field 1 and MachineRoomIp is field 6 in
		// ChatMessage. A new field needs its name appended here.
		MessageProto.chatMessageFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.chatMessageDescriptor, new String[] { "ContentType", "Title", "Description", "MsgResource", "Content", "MachineRoomIp" });

		MessageProto.newsMessageDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(1);

		// The names are camel-cased field names, and the table uses them to find methods such as
		// getArticlesList and getArticlesCount by reflection.
		MessageProto.newsMessageFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.newsMessageDescriptor, new String[] { "Articles" });

		MessageProto.articleDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(2);

		// Five names for Article's fields 1 to 5, matching the has-bit order 0x1 to 0x10 in
		// Article.
		MessageProto.articleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.articleDescriptor, new String[] { "Title", "Description", "PicUrl", "ContentUrl", "PublishTime" });

		MessageProto.locationDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(3);

		MessageProto.locationFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.locationDescriptor, new String[] { "Latitude", "Longitude", "Scale", "Elevation", "Label", "PicUrl" });

		MessageProto.eventDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(4);

		MessageProto.eventFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.eventDescriptor, new String[] { "Event", "EventKey" });

		MessageProto.mediaDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(5);

		MessageProto.mediaFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.mediaDescriptor, new String[] { "MediaName", "MediaSize", "MediaDuration", "MediaFormat", "MediaUrl", "ThumbMediaUrl", "Height", "Width" });

		MessageProto.contentDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(6);

		MessageProto.contentFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.contentDescriptor, new String[] { "Content" });

		MessageProto.cardDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(7);

		MessageProto.cardFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.cardDescriptor, new String[] { "UserId", "UserName", "Avatar", "CardType" });

		MessageProto.musicDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(8);

		MessageProto.musicFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.musicDescriptor, new String[] { "Title", "Description", "MusicURL", "HQMusicUrl", "ThumbPicUrl" });

		MessageProto.linkDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(9);

		MessageProto.linkFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.linkDescriptor, new String[] { "Title", "Description", "LinkUrl", "LinkResource", "ThumbPicUrl" });

		MessageProto.requestDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(10);

		MessageProto.requestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.requestDescriptor, new String[] { "UserId", "Order", "Complaint", "Type", "Media", "Butt" });

		MessageProto.titleEventDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(11);

		MessageProto.titleEventFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.titleEventDescriptor, new String[] { "Title", "Event" });

		MessageProto.workDescriptor = MessageProto.getDescriptor()
				.getMessageTypes().get(12);

		MessageProto.workFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.workDescriptor, new String[] { "Title", "Description", "ContentUrl", "PublishTime", "FinishTime", "WorkType", "SonWorkType", "SonSubWorkType" });

		// Index 13 is the last message type assigned here; each entry pairs a descriptor index
		// with its matching table field in MessageProto.
		MessageProto.contentStyleDescriptor = MessageProto
				.getDescriptor().getMessageTypes().get(13);

		MessageProto.contentStyleFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				MessageProto.contentStyleDescriptor, new String[] { "Title", "ContStyle", "Articles", "ButtType", "Butt" });

		// Returning null tells the protobuf runtime that no extension registry is needed for this
		// file.
		return null;
	}
}
