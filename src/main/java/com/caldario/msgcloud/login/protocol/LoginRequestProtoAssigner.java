package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class LoginRequestProtoAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		LoginRequestProto.fileDescriptor = root;
		LoginRequestProto.descriptorRequest = (Descriptors.Descriptor) LoginRequestProto.getDescriptor()
				.getMessageTypes().get(0);
		LoginRequestProto.requestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.descriptorRequest, new String[] { "DwObligateField", "StrObligateField" });
		LoginRequestProto.descriptorRequestNested = (Descriptors.Descriptor) LoginRequestProto
				.getDescriptor().getMessageTypes().get(1);
		LoginRequestProto.requestNestedFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.descriptorRequestNested, new String[] { "DwResult", "BytesTcpConserver", "BytesMessageStoreTcpServer", "BytesMessageStoreHttpServer", "DwServerTime", "Numbers", "Strings" });
		LoginRequestProto.descriptorRequestSecond = (Descriptors.Descriptor) LoginRequestProto
				.getDescriptor().getMessageTypes().get(2);
		LoginRequestProto.requestSecondFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.descriptorRequestSecond, new String[] { "DwObligateField", "StrObligateField" });
		LoginRequestProto.descriptorRequestThird = (Descriptors.Descriptor) LoginRequestProto
				.getDescriptor().getMessageTypes().get(3);
		LoginRequestProto.requestThirdFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				LoginRequestProto.descriptorRequestThird, new String[] { "Dwresult", "DwServerTime", "DwObligateField", "StrObligateField" });
		return null;
	}

}
