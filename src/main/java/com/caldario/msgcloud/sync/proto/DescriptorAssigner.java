/*
 * Callback that the protobuf runtime calls once the ConcernProtos file descriptor is built. It
 * stores that descriptor and, for each of the three message types taken by index, the type
 * descriptor and a field-accessor table.
 */
package com.caldario.msgcloud.sync.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {

		ConcernProtos.descriptor = root;
		// Indexes 0, 1 and 2 follow the order of the message types in the descriptor.
		ConcernProtos.queryOnlineRequestDescriptor = ConcernProtos.getDescriptor()
				.getMessageTypes().get(0);
		// Accessor names are the field names in declaration order with a capital first letter; the
		// runtime finds methods such as getConcernUserId by these names, so the spelling and order
		// must match the fields.
		ConcernProtos.queryOnlineRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ConcernProtos.queryOnlineRequestDescriptor, new String[] { "ConcernUserId", "UserId", "QueryType", "AppId", "RequestId", "GroupIds", "Tags" });
		ConcernProtos.userStatusDescriptor = ConcernProtos
				.getDescriptor().getMessageTypes().get(1);
		ConcernProtos.userStatusFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ConcernProtos.userStatusDescriptor, new String[] { "UserId", "TermType", "Status", "Values", "StrObligateFields" });
		ConcernProtos.queryOnlineResponseDescriptor = ConcernProtos
				.getDescriptor().getMessageTypes().get(2);
		ConcernProtos.queryOnlineResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ConcernProtos.queryOnlineResponseDescriptor, new String[] { "ResultCode", "Items", "RequestId" });
		// Returning null means no extensions need to be registered.
		return null;

	}

}
