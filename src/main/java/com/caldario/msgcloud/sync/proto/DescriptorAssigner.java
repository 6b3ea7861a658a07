package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {

		ConcernProtos.descriptor = root;
		ConcernProtos.concernDescriptor = (Descriptors.Descriptor) ConcernProtos.getDescriptor()
				.getMessageTypes().get(0);
		ConcernProtos.concernFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ConcernProtos.concernDescriptor, new String[] { "ConcernUserId", "UserId", "QueryType", "AppId", "RequestId", "GroupIds", "Tags" });
		ConcernProtos.userInfoDescriptor = (Descriptors.Descriptor) ConcernProtos
				.getDescriptor().getMessageTypes().get(1);
		ConcernProtos.userInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ConcernProtos.userInfoDescriptor, new String[] { "UserId", "TermType", "Status", "Values", "StrObligateFields" });
		ConcernProtos.resultDescriptor = (Descriptors.Descriptor) ConcernProtos
				.getDescriptor().getMessageTypes().get(2);
		ConcernProtos.resultFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ConcernProtos.resultDescriptor, new String[] { "ResultCode", "Items", "RequestId" });
		return null;

	}

}
