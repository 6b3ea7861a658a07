/*
 * Takes the built file descriptor from the protobuf runtime and publishes it into CloudMsgProto's
 * static fields, together with one descriptor and one field accessor table per message type. Types
 * are picked by position, 0 through 9, so the order of these assignments must match the message
 * order in the serialized descriptor data. It runs once, from CloudMsgProto's static initializer.
 */
package com.caldario.msgcloud.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
/**
 * Called back by the runtime with the parsed root descriptor; the order of statements matters, as
 * the first one enables all the rest.
 */
@Override
public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
	// Must come first: every lookup below goes through CloudMsgProto.getDescriptor(), which
	// returns this field.
	CloudMsgProto.fileDescriptor = root;
    CloudMsgProto.userInfoDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(0);
    // The name array pairs, in order, with the message's fields. The runtime later resolves each
    // name to accessor methods on the message and builder classes, such as getDwuserId. Names,
    // field order and method names must therefore stay in step.
    CloudMsgProto.userInfoFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.userInfoDescriptor,
        new String[] { "DwuserId", "Cterm", "Keys", "ObligateField", "Codes", "Strings" });
    CloudMsgProto.serverItemDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(1);
    CloudMsgProto.serverItemFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.serverItemDescriptor,
        new String[] { "FileType", "Address" });
    CloudMsgProto.serverListDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(2);
    // For ServerList these names resolve to methods like getServersList, getServersCount,
    // addServers and clearServers. Renaming those methods breaks reflective access.
    CloudMsgProto.serverListFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.serverListDescriptor,
        new String[] { "Servers", "Codes", "Strings" });
    CloudMsgProto.ctermDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(3);
    // An empty name array makes the table expose no fields for this type; the same holds for the
    // next two types.
    CloudMsgProto.ctermFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.ctermDescriptor,
        new String[] {  });
    CloudMsgProto.keyValuesDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(4);
    CloudMsgProto.keyValuesFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.keyValuesDescriptor,
        new String[] {  });
    CloudMsgProto.obligateFieldDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(5);
    CloudMsgProto.obligateFieldFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.obligateFieldDescriptor,
        new String[] {  });
    CloudMsgProto.downloadDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(6);
    CloudMsgProto.downloadFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.downloadDescriptor,
        new String[] { "BusinessType", "GroupId", "FileType", "DeviceType", "BizType" });
    CloudMsgProto.fileRequestDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(7);
    CloudMsgProto.fileRequestFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.fileRequestDescriptor,
        new String[] { "FileName", "BizType", "UserId", "DeviceType", "AppId", "Offset", "RequestType", "RemoteKey", "FileFlags", "KeyId", "KeyVersion" });
    CloudMsgProto.headResponseDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(8);
    CloudMsgProto.headResponseFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.headResponseDescriptor,
        new String[] { "Response", "FileSize", "Data" });
    CloudMsgProto.chunkResponseDescriptor =
      CloudMsgProto.getDescriptor().getMessageTypes().get(9);
    CloudMsgProto.chunkResponseFieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        CloudMsgProto.chunkResponseDescriptor,
        new String[] { "Data", "EndFlag" });
    // Returning null tells the runtime that no extensions need registering for this file.
    return null;
}
}
