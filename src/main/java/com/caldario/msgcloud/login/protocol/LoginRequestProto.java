/*
 * Builds a protocol buffer file descriptor for four message types once, at class load, and exposes
 * it through getDescriptor. The static initializer passes serialized descriptor data, with no
 * dependency files, to FileDescriptor.internalBuildGeneratedFileFrom together with a
 * LoginRequestProtoAssigner. That assigner then fills the static descriptor and accessor-table
 * fields below. They are package-private and stay null until that callback has run.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class LoginRequestProto {
	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	/**
	 * Assigned by LoginRequestProtoAssigner during static initialization, not in this class.
	 */
	static Descriptors.FileDescriptor fileDescriptor;
	static Descriptors.Descriptor serverListRequestDescriptor;
	static GeneratedMessage.FieldAccessorTable serverListRequestFieldAccessorTable;
	static Descriptors.Descriptor serverListResponseDescriptor;
	static GeneratedMessage.FieldAccessorTable serverListResponseFieldAccessorTable;
	static Descriptors.Descriptor serverTimeRequestDescriptor;
	static GeneratedMessage.FieldAccessorTable serverTimeRequestFieldAccessorTable;
	static Descriptors.Descriptor serverTimeResponseDescriptor;
	static GeneratedMessage.FieldAccessorTable serverTimeResponseFieldAccessorTable;

	static {
		// The chunks are joined with + into one array element.
		String[] descriptorData = {
				"\n\027LoginRequestProto.proto\022\016msgcloud.logi" +
				"n\"F\n\021ServerListRequest\022\027\n\017DwObligateFiel" +
				"d\030\001 \003(\005\022\030\n\020StrObligateField\030\002 \003(\t\"\302\001\n\022Se" +
				"rverListResponse\022\020\n\010dwResult\030\001 \002(\r\022\031\n\021bytesT" +
				"cpConserver\030\002 \001(\014\022\"\n\032bytesMessageStoreTc" +
				"pServer\030\003 \001(\014\022#\n\033bytesMessageStoreHttpSe" +
				"rver\030\004 \001(\014\022\024\n\014dwServerTime\030\005 \001(\r\022\017\n\007numb" +
				"ers\030\006 \003(\005\022\017\n\007strings\030\007 \003(\t\"F\n\021ServerTime" +
				"Request\022\027\n\017DwObligateField\030\001 \003(\005\022\030\n\020StrO" +
				"bligateField\030\002 \003(\t\"o\n\022ServerTimeResponse" +
				"\022\020\n\010Dwresult\030\001 \001(\r\022\024\n\014DwServerTime\030\002 \001(\r" +
				"\022\027\n\017DwObligateField\030\003 \003(\005\022\030\n\020StrObligate" +
				"Field\030\004 \003(\t" };
		LoginRequestProtoAssigner assigner = new LoginRequestProtoAssigner();
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {}, assigner);
	}
}
