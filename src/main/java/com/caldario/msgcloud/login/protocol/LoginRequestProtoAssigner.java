/*
 * Receives the built file descriptor and fills LoginRequestProto's static fields from it. Message
 * types are taken by position, 0 to 3, so that order must match the order inside the descriptor
 * data. Each descriptor is paired with a FieldAccessorTable whose name array must list that
 * message's fields in order. Returning null tells the library there is no extension registry to
 * apply.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class LoginRequestProtoAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		// Must be set first, because every following line reads it back through getDescriptor.
		LoginRequestProto.fileDescriptor = root;
		LoginRequestProto.serverListRequestDescriptor = LoginRequestProto.getDescriptor()
				.getMessageTypes().get(0);
		LoginRequestProto.serverListRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.serverListRequestDescriptor, new String[] { "DwObligateField", "StrObligateField" });
		LoginRequestProto.serverListResponseDescriptor = LoginRequestProto
				.getDescriptor().getMessageTypes().get(1);
		LoginRequestProto.serverListResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.serverListResponseDescriptor, new String[] { "DwResult", "BytesTcpConserver", "BytesMessageStoreTcpServer", "BytesMessageStoreHttpServer", "DwServerTime", "Numbers", "Strings" });
		LoginRequestProto.serverTimeRequestDescriptor = LoginRequestProto
				.getDescriptor().getMessageTypes().get(2);
		LoginRequestProto.serverTimeRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.serverTimeRequestDescriptor, new String[] { "DwObligateField", "StrObligateField" });
		LoginRequestProto.serverTimeResponseDescriptor = LoginRequestProto
				.getDescriptor().getMessageTypes().get(3);
		LoginRequestProto.serverTimeResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.serverTimeResponseDescriptor, new String[] { "Dwresult", "DwServerTime", "DwObligateField", "StrObligateField" });
		return null;
	}

}
