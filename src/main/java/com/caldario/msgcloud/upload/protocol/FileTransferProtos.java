/*
 * Builds the protocol buffer file descriptor for five message types from serialized descriptor
 * data at class load. It then stores each type's descriptor and field accessor table in static
 * fields. Message classes such as FileNameProto and TransferFileResponse fetch their table from
 * here in internalGetFieldAccessorTable, so this static initializer must finish before reflective
 * field access on them works. The file declares no dependencies, so the dependency array passed to
 * the builder is empty.
 */
package com.caldario.msgcloud.upload.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class FileTransferProtos {
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Assigned only inside the assigner callback, and null until the static initializer has run.
	 */
	private static Descriptors.FileDescriptor descriptor;
	private static Descriptors.Descriptor fileCommandDescriptor;
	static GeneratedMessage.FieldAccessorTable fileCommandFieldAccessorTable;
	private static Descriptors.Descriptor fileHeadDescriptor;
	static GeneratedMessage.FieldAccessorTable fileHeadFieldAccessorTable;
	private static Descriptors.Descriptor fileChunkDescriptor;
	static GeneratedMessage.FieldAccessorTable fileChunkFieldAccessorTable;
	private static Descriptors.Descriptor fileNameDescriptor;
	static GeneratedMessage.FieldAccessorTable fileNameFieldAccessorTable;
	private static Descriptors.Descriptor transferFileResponseDescriptor;
	static GeneratedMessage.FieldAccessorTable transferFileResponseFieldAccessorTable;

	static {
		// Serialized descriptor of the whole schema, split into string pieces. It must stay
		// consistent with the tag numbers and wire types that the message classes parse and write
		// by hand.
		String[] descriptorData = {
				"\n\030FileTransferProtos.proto\022\017msgcloud.upl" +
				"oad\"\277\001\n\020FileCommandProto\022\014\n\004type\030\001 \001(\r\0227\n\010fileH" +
				"ead\030\002 \001(\0132%.msgcloud.upload.FileHeadRequ" +
				"estProto\0222\n\tfileChunk\030\003 \001(\0132\037.msgcloud.u" +
				"pload.FileChunkProto\0220\n\010fileName\030\004 \001(\0132\036" +
				".msgcloud.upload.FileNameProto\"\332\001\n\024FileH" +
				"eadRequestProto\022\020\n\010fileSize\030\001 \001(\004\022\023\n\013sta" +
				"rtOffset\030\002 \001(\r\022\013\n\003md5\030\003 \001(\t\022\024\n\014businessT" +
				"ype\030\004 \001(\r\022\017\n\007subType\030\005 \001(\r\022\017\n\007adler32\030\006 " +
				"\001(\r\022\023\n\013channelType\030\007 \001(\r\022\017\n\007version\030\010 \001(" +
				"\r\022\020\n\010zoneName\030\t \001(\t\022\r\n\005appId\030\n \001(\r\022\017\n\007gr" +
				"oupId\030\013 \001(\r\",\n\016FileChunkProto\022\014\n\004data\030\001 " +
				"\001(\014\022\014\n\004flag\030\002 \001(\r\"!\n\rFileNameProto\022\020\n\010fi" +
				"leName\030\001 \001(\t\"M\n\024TransferFileResponse\022\016\n\006" +
				"result\030\001 \001(\r\022\020\n\010fileName\030\002 \001(\t\022\023\n\013existL" +
				"ength\030\003 \001(\004" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			// Called by the library once the descriptor is built. Each get(n) index follows the
			// order of message types in the descriptor data. Each name array lists fields in
			// declaration order as accessor suffixes, so "FileName" maps to getFileName and
			// hasFileName.
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				fileCommandDescriptor = getDescriptor().getMessageTypes().get(0);
				fileCommandFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fileCommandDescriptor,
						new String[] { "Type", "FileHead", "FileChunk", "FileName" });
				fileHeadDescriptor = getDescriptor().getMessageTypes().get(1);
				fileHeadFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fileHeadDescriptor,
						new String[] { "FileSize", "StartOffset", "Md5", "BusinessType", "SubType", "Adler32", "ChannelType", "Version", "ZoneName", "AppId", "GroupId" });
				fileChunkDescriptor = getDescriptor().getMessageTypes().get(2);
				fileChunkFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fileChunkDescriptor,
						new String[] { "Data", "Flag" });
				fileNameDescriptor = getDescriptor().getMessageTypes().get(3);
				fileNameFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fileNameDescriptor,
						new String[] { "FileName" });
				transferFileResponseDescriptor = getDescriptor().getMessageTypes().get(4);
				transferFileResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(transferFileResponseDescriptor,
						new String[] { "Result", "FileName", "ExistLength" });
				// Returning null means this file needs no extension registry.
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {}, assigner);
	}
}
