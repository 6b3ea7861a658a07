/*
 * Holds the protobuf file descriptor for three message types, together with a type descriptor and
 * a reflection field-accessor table for each. The static initializer builds the file descriptor
 * from an embedded serialized form and passes a DescriptorAssigner that fills in all the static
 * fields. The fields are therefore unset until this class is initialized, and getDescriptor
 * triggers that initialization.
 */
package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class ConcernProtos {

	public static Descriptors.FileDescriptor getDescriptor() {
		return ConcernProtos.descriptor;
	}

	/**
	 * Package-private so that DescriptorAssigner can write it during static initialization.
	 */
	static Descriptors.Descriptor queryOnlineRequestDescriptor;

	static GeneratedMessage.FieldAccessorTable queryOnlineRequestFieldAccessorTable;

	static Descriptors.Descriptor userStatusDescriptor;

	static GeneratedMessage.FieldAccessorTable userStatusFieldAccessorTable;

	static Descriptors.Descriptor queryOnlineResponseDescriptor;

	static GeneratedMessage.FieldAccessorTable queryOnlineResponseFieldAccessorTable;

	static Descriptors.FileDescriptor descriptor;

	static {
		// Serialized descriptor split across string literals; the protobuf runtime parses these
		// bytes, so any change to them changes the message definitions.
		String[] descriptorData = {
				"\n\023ConcernProtos.proto\022\rmsgcloud.sync\"\220\001\n" +
				"\022QueryOnlineRequest\022\025\n\rconcernUserId\030\001 \001(\r\022\016\n\006u" +
				"serId\030\002 \003(\r\022\021\n\tqueryType\030\003 \001(\r\022\r\n\005appId\030" +
				"\004 \002(\r\022\021\n\trequestId\030\005 \001(\004\022\020\n\010groupIds\030\006 \003" +
				"(\005\022\014\n\004tags\030\007 \003(\t\"i\n\nUserStatus\022" +
				"\016\n\006userId\030\001 \001(\r\022\020\n\010termType\030\002 \001(\r\022\016\n\006sta" +
				"tus\030\003 \002(\r\022\016\n\006values\030\004 \003(\005\022\031\n\021strObligate" +
				"Fields\030\005 \003(\t\"f\n\023QueryOnlineResponse\022\022\n\nr" +
				"esultCode\030\001 \001(\r\022(\n\005items\030\002 \003(\0132\031.msgclou" +
				"d.sync.UserStatus\022\021\n\trequestId\030" +
				"\003 \001(\004" };

		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new DescriptorAssigner();
		// The empty array means this file depends on no other proto file; the assigner's callback
		// runs during this call.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}

}
