/*
 * Builds the protobuf file descriptor for the tcp message schema once, when the class loads, and
 * exposes it through getDescriptor. The static block hands the serialized descriptor data to the
 * protobuf runtime with an empty dependency array and a MessageDescriptorAssigner, which the
 * runtime calls with the built FileDescriptor. The descriptor and accessor-table fields are the
 * state MediaProto and PaiYiPaiProto read in internalGetFieldAccessorTable, and the library's
 * reflection over their fields goes through those tables.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class MessageProto {
	/**
	 * Returns the descriptor held in the static field; the class must have loaded and its static
	 * block run for this to be non-null.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	/**
	 * None of these fields has an initializer, so each stays null until assigned. They are
	 * package-private and not final, so they can be set after the descriptor is built.
	 */
	static Descriptors.FileDescriptor fileDescriptor;
	static Descriptors.Descriptor chatMessageDescriptor;
	static GeneratedMessage.FieldAccessorTable chatMessageFieldAccessorTable;
	static Descriptors.Descriptor newsMessageDescriptor;
	static GeneratedMessage.FieldAccessorTable newsMessageFieldAccessorTable;
	static Descriptors.Descriptor articleDescriptor;
	static GeneratedMessage.FieldAccessorTable articleFieldAccessorTable;
	static Descriptors.Descriptor locationDescriptor;
	static GeneratedMessage.FieldAccessorTable locationFieldAccessorTable;
	static Descriptors.Descriptor eventDescriptor;
	static GeneratedMessage.FieldAccessorTable eventFieldAccessorTable;
	/**
	 * Read by MediaProto and its builder to reach their field accessors; if it were still null,
	 * reflection-based access on MediaProto would fail with a NullPointerException.
	 */
	static Descriptors.Descriptor mediaDescriptor;
	static GeneratedMessage.FieldAccessorTable mediaFieldAccessorTable;
	static Descriptors.Descriptor contentDescriptor;
	static GeneratedMessage.FieldAccessorTable contentFieldAccessorTable;
	static Descriptors.Descriptor cardDescriptor;
	static GeneratedMessage.FieldAccessorTable cardFieldAccessorTable;
	static Descriptors.Descriptor musicDescriptor;
	static GeneratedMessage.FieldAccessorTable musicFieldAccessorTable;
	static Descriptors.Descriptor linkDescriptor;
	static GeneratedMessage.FieldAccessorTable linkFieldAccessorTable;
	/**
	 * Read by PaiYiPaiProto and its builder as their accessor table.
	 */
	static Descriptors.Descriptor requestDescriptor;
	static GeneratedMessage.FieldAccessorTable requestFieldAccessorTable;
	static Descriptors.Descriptor titleEventDescriptor;
	static GeneratedMessage.FieldAccessorTable titleEventFieldAccessorTable;
	static Descriptors.Descriptor workDescriptor;
	static GeneratedMessage.FieldAccessorTable workFieldAccessorTable;
	static Descriptors.Descriptor contentStyleDescriptor;
	static GeneratedMessage.FieldAccessorTable contentStyleFieldAccessorTable;

	static {
		// Serialized descriptor bytes split across concatenated string literals; the runtime joins
		// the pieces and reads each char as one byte before parsing.
		String[] descriptorData = {
				"\n\022MessageProto.proto\022\025xixinbase.tcp.mess" +
				"age\"\203\001\n\013ChatMessage\022\023\n\013contentType\030\001 \002(\005" +
				"\022\r\n\005title\030\002 \001(\t\022\023\n\013description\030\003 \001(\t\022\023\n\013" +
				"msgResource\030\004 \001(\t\022\017\n\007content\030\005 \002(\014\022\025\n\rma" +
				"chineRoomIp\030\006 \001(\t\"?\n\013NewsMessage\0220\n\010arti" +
				"cles\030\001 \003(\0132\036.xixinbase.tcp.message.Artic" +
				"le\"f\n\007Article\022\r\n\005title\030\001 \001(\t\022\023\n\013descript" +
				"ion\030\002 \001(\t\022\016\n\006picUrl\030\003 \001(\t\022\022\n\ncontentUrl\030" +
				"\004 \001(\t\022\023\n\013publishTime\030\005 \001(\t\"p\n\010Location\022\020" +
				"\n\010Latitude\030\001 \001(\t\022\021\n\tLongitude\030\002 \001(\t\022\r\n\005S" +
				"cale\030\003 \001(\t\022\021\n\tElevation\030\004 \001(\t\022\r\n\005Label\030\005" +
				" \001(\t\022\016\n\006PicUrl\030\006 \001(\t\"-\n\nEventProto\022\r\n\005ev" +
				"ent\030\001 \001(\t\022\020\n\010eventKey\030\002 \001(\t\"\246\001\n\nMediaPro" +
				"to\022\021\n\tmediaName\030\001 \001(\t\022\021\n\tmediaSize\030\002 \001(\003" +
				"\022\025\n\rmediaDuration\030\003 \001(\005\022\023\n\013mediaFormat\030\004" +
				" \001(\t\022\020\n\010mediaUrl\030\005 \001(\t\022\025\n\rthumbMediaUrl\030" +
				"\006 \001(\t\022\016\n\006height\030\007 \001(\005\022\r\n\005width\030\010 \001(\005\"\034\n\t" +
				"TextProto\022\017\n\007content\030\001 \001(\t\"O\n\tCardProto\022" +
				"\016\n\006userId\030\001 \001(\005\022\020\n\010userName\030\002 \001(\t\022\016\n\006ava" +
				"tar\030\003 \001(\t\022\020\n\010cardType\030\004 \001(\005\"f\n\005Music\022\r\n\005" +
				"Title\030\001 \001(\t\022\023\n\013Description\030\002 \001(\t\022\020\n\010Musi" +
				"cURL\030\003 \001(\t\022\022\n\nHQMusicUrl\030\004 \001(\t\022\023\n\013ThumbP" +
				"icUrl\030\005 \001(\t\"k\n\tTcpPacket\022\r\n\005title\030\001 \001(\t\022" +
				"\023\n\013description\030\002 \001(\t\022\017\n\007linkUrl\030\003 \001(\t\022\024\n" +
				"\014linkResource\030\004 \001(\t\022\023\n\013thumbPicUrl\030\005 \001(\t" +
				"\"\261\001\n\rPaiYiPaiProto\022\016\n\006userId\030\001 \001(\005\022\r\n\005or" +
				"der\030\002 \001(\005\022\021\n\tcomplaint\030\003 \001(\005\022\014\n\004type\030\004 \001" +
				"(\005\0220\n\005media\030\005 \001(\0132!.xixinbase.tcp.messag" +
				"e.MediaProto\022.\n\004butt\030\006 \003(\0132 .xixinbase.t" +
				"cp.message.ButtProto\"L\n\tButtProto\022\r\n\005tit" +
				"le\030\001 \001(\t\0220\n\005event\030\002 \001(\0132!.xixinbase.tcp." +
				"message.EventProto\"\246\001\n\004Work\022\r\n\005Title\030\001 \001" +
				"(\t\022\023\n\013Description\030\002 \001(\t\022\022\n\nContentUrl\030\003 " +
				"\001(\t\022\023\n\013PublishTime\030\004 \001(\t\022\022\n\nFinishTime\030\005" +
				" \001(\t\022\020\n\010WorkType\030\006 \001(\t\022\023\n\013SonWorkType\030\007 " +
				"\001(\t\022\026\n\016SonSubWorkType\030\010 \001(\t\"b\n\014ContentSt" +
				"yle\022\r\n\005Title\030\001 \001(\t\022\021\n\tContStyle\030\002 \001(\t\022\020\n" +
				"\010Articles\030\003 \001(\t\022\020\n\010ButtType\030\004 \001(\t\022\014\n\004But" +
				"t\030\005 \001(\t" };
		// The empty array means this schema imports no other descriptor files. The assigner is
		// called once with the result, and that call is the point at which the static fields above
		// can be filled.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {}, new MessageDescriptorAssigner());
	}
}
