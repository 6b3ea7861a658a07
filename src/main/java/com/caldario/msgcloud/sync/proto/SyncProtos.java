/*
 * Builds, at class load, a standalone protobuf file descriptor from serialized data and prepares
 * reflection access for its single message type. The static block hands the data to
 * internalBuildGeneratedFileFrom. The assigner callback then stores the root descriptor, picks the
 * first message type and builds its accessor table. Package-private access lets same-package
 * classes reach the table.
 */
package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class SyncProtos {
	public static Descriptors.FileDescriptor getDescriptor() {
		// Returns the descriptor set by the static block.
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	private static Descriptors.Descriptor messageNotifyDescriptor;
	static GeneratedMessage.FieldAccessorTable messageNotifyFieldAccessorTable;

	static {
		// Serialized descriptor bytes split across string literals; internalBuildGeneratedFileFrom
		// joins and parses them.
		String[] descriptorData = {
				"\n\020SyncProtos.proto\022\024msgcloud.sync.notify" +
				"\"\362\001\n\rMessageNotify\022\r\n\005msgId\030\001 \001(\t\022\020\n\010sen" +
				"derId\030\002 \001(\r\022\023\n\013receiverIds\030\003 \003(\r\022\021\n\tgrou" +
				"pType\030\004 \001(\r\022\017\n\007msgType\030\005 \001(\r\022\021\n\tsessionI" +
				"d\030\006 \001(\r\022\020\n\010clientId\030\007 \001(\r\022\017\n\007content\030\010 \001" +
				"(\014\022\016\n\006status\030\t \001(\r\022\013\n\003seq\030\n \001(\r\022\020\n\010serve" +
				"rIp\030\013 \001(\t\022\020\n\010targetId\030\014 \001(\r\022\020\n\010sendTime\030" +
				"\r \001(\004" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 picks the first message type in the descriptor data.
				messageNotifyDescriptor = getDescriptor().getMessageTypes().get(0);
				// The table matches these thirteen accessor names to the message's fields by
				// position, so adding or reordering fields needs this list changed in step.
				messageNotifyFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(messageNotifyDescriptor,
						new String[] { "MsgId", "SenderId", "ReceiverIds", "GroupType", "MsgType", "SessionId", "ClientId", "Content", "Status", "Seq", "ServerIp", "TargetId", "SendTime" });
				// Returning null registers no extensions.
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {}, assigner);
	}
}
