/*
 * Builds, at class load, the protobuf file descriptor from serialized descriptor data and links it
 * to ConcernProtos's descriptor, which its types depend on. Once the descriptor exists, the
 * assigner callback stores the root descriptor, takes the first message type, and builds a
 * reflection accessor table for it.
 */
package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class StatusProtos {
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	private static Descriptors.Descriptor changeStatusCommandDescriptor;
	static GeneratedMessage.FieldAccessorTable changeStatusCommandFieldAccessorTable;

	static {
		// Serialized descriptor bytes split across string literals; internalBuildGeneratedFileFrom
		// joins and parses them.
		String[] descriptorData = {
				"\n\022StatusProtos.proto\022\rmsgcloud.sync\032\023Con" +
				"cernProtos.proto\"\243\001\n\023ChangeStatusCommand" +
				"\022)\n\006status\030\001 \002(\0132\031.msgcloud.sync.UserS" +
				"tatus\022\r\n\005appId\030\002 \001(\004\022\023\n\013concernTy" +
				"pe\030\003 \001(\r\022\021\n\ttimestamp\030\004 \001(\004\022\017\n\007userIds\030\005" +
				" \003(\005\022\031\n\021strObligateFields\030\006 \003(\t" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Index 0 picks the first message type defined in the descriptor data.
				changeStatusCommandDescriptor = getDescriptor().getMessageTypes().get(0);
				// The table pairs these six accessor names with the message's fields by position,
				// so their order must follow the field order.
				changeStatusCommandFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(changeStatusCommandDescriptor,
						new String[] { "Status", "AppId", "ConcernType", "Timestamp", "UserIds", "StrObligateFields" });
				// Returning null registers no extensions.
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { ConcernProtos.getDescriptor() }, assigner);
	}
}
