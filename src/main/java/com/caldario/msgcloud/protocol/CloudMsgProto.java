/*
 * Holds the protocol's root file descriptor and, for each message type, a descriptor and a
 * reflection accessor table, all as package-visible static fields. The static initializer passes
 * serialized descriptor data to the protobuf runtime, which parses it and calls DescriptorAssigner
 * to fill these fields. Message classes such as ServerList then read their table from here.
 * Reading any of these fields from another class first triggers this class's static
 * initialization, so the fields are filled by the time that read completes.
 */
package com.caldario.msgcloud.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class CloudMsgProto {

	/**
	 * Returns the descriptor stored by DescriptorAssigner; DescriptorAssigner itself calls this
	 * during static initialization, after it has already set fileDescriptor.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}
	
	/**
	 * Each descriptor/table pair is assigned once by DescriptorAssigner, by the type's position in
	 * the file's message list. They cannot be final because another class assigns them.
	 */
	static Descriptors.Descriptor userInfoDescriptor;
    static GeneratedMessage.FieldAccessorTable userInfoFieldAccessorTable;
    static Descriptors.Descriptor serverItemDescriptor;
    static GeneratedMessage.FieldAccessorTable serverItemFieldAccessorTable;
    static Descriptors.Descriptor serverListDescriptor;
    static GeneratedMessage.FieldAccessorTable serverListFieldAccessorTable;
    static Descriptors.Descriptor ctermDescriptor;
    static GeneratedMessage.FieldAccessorTable ctermFieldAccessorTable;
    static Descriptors.Descriptor keyValuesDescriptor;
    static GeneratedMessage.FieldAccessorTable keyValuesFieldAccessorTable;
    static Descriptors.Descriptor obligateFieldDescriptor;
    static GeneratedMessage.FieldAccessorTable obligateFieldFieldAccessorTable;
    static Descriptors.Descriptor downloadDescriptor;
    static GeneratedMessage.FieldAccessorTable downloadFieldAccessorTable;
    static Descriptors.Descriptor fileRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable fileRequestFieldAccessorTable;
    static Descriptors.Descriptor headResponseDescriptor;
    static GeneratedMessage.FieldAccessorTable headResponseFieldAccessorTable;
    static Descriptors.Descriptor chunkResponseDescriptor;
    static GeneratedMessage.FieldAccessorTable chunkResponseFieldAccessorTable;
	/**
	 * Root descriptor. DescriptorAssigner sets it before any per-message lookup, because those
	 * lookups read it back through getDescriptor().
	 */
	static Descriptors.FileDescriptor fileDescriptor;
	static {
		// Serialized descriptor of the .proto file, split into concatenated literals. It must stay
		// byte-exact: the runtime parses it, and the message order it encodes fixes the indices 0
		// to 9 that DescriptorAssigner uses.
		String[] descriptorData = {
				"\n\023CloudMsgProto.proto\022\021msgcloud.protocol" +
				"\"\312\001\n\010UserInfo\022\020\n\010dwuserId\030\001 \002(\r\022\'\n\005cter" +
				"m\030\002 \001(\0132\030.msgcloud.protocol.Cterm\022*\n\004key" +
				"s\030\003 \001(\0132\034.msgcloud.protocol.KeyValues\0227\n" +
				"\robligateField\030\004 \001(\0132 .msgcloud.protocol" +
				".ObligateField\022\r\n\005codes\030\005 \003(\005\022\017\n\007strings" +
				"\030\006 \003(\t\"/\n\nServerItem\022\020\n\010fileType\030\001 \001(\t\022\017" +
				"\n\007address\030\002 \001(\014\"\\\n\nServerList\022.\n\007servers" +
				"\030\001 \003(\0132\035.msgcloud.protocol.ServerItem\022\r\n" +
				"\005codes\030\002 \003(\005\022\017\n\007strings\030\003 \003(\t\"\007\n\005Cterm\"\013" +
				"\n\tKeyValues\"\017\n\rObligateField\"m\n\rDownload" +
				"Proto\022\024\n\014businessType\030\001 \001(\r\022\017\n\007groupId\030\002" +
				" \001(\r\022\020\n\010fileType\030\003 \003(\t\022\022\n\ndeviceType\030\004 \001" +
				"(\r\022\017\n\007bizType\030\005 \001(\r\"\326\001\n\020FileRequestProto" +
				"\022\020\n\010fileName\030\001 \001(\t\022\017\n\007bizType\030\002 \001(\r\022\016\n\006u" +
				"serId\030\003 \001(\r\022\022\n\ndeviceType\030\004 \001(\r\022\r\n\005appId" +
				"\030\005 \001(\r\022\016\n\006offset\030\006 \001(\004\022\023\n\013requestType\030\007 " +
				"\001(\r\022\021\n\tremoteKey\030\010 \001(\t\022\021\n\tfileFlags\030\t \001(" +
				"\r\022\r\n\005keyId\030\n \001(\r\022\022\n\nkeyVersion\030\013 \001(\r\"E\n\021" +
				"HeadResponseProto\022\020\n\010response\030\001 \001(\r\022\020\n\010f" +
				"ileSize\030\002 \001(\004\022\014\n\004data\030\003 \001(\014\"3\n\022ChunkResp" +
				"onseProto\022\014\n\004data\030\001 \001(\014\022\017\n\007endFlag\030\002 \001(\r" };
		// Receives the built descriptor and copies it, and the per-type objects derived from it,
		// into the static fields above.
		DescriptorAssigner assigner = new DescriptorAssigner();
		// The empty dependency array means the file is built without reference to any other
		// descriptor. The runtime calls assigner.assignDescriptors with the built root before this
		// call returns.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}
}
