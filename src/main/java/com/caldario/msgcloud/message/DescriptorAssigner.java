/*
 * Stores the root protocol buffer file descriptor and, for each of its thirteen message types by
 * declaration index, a message descriptor plus a reflection table of field names, all in static
 * fields of MsgCloudDescriptors. Each table pairs one descriptor with its names in declaration
 * order. SendMessageRequest later binds its table to its own getters through
 * ensureFieldAccessorsInitialized, so the tables have to exist before any reflective access to
 * those messages. Returning null tells the protobuf runtime that this file has no extensions to
 * register.
 */
package com.caldario.msgcloud.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Implements the protobuf callback that receives a freshly built file descriptor, so the static
 * descriptor fields can be filled before any message class uses them.
 */
class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // Stored before the lookups below, each of which reads message types through
        // MsgCloudDescriptors.getDescriptor().
        MsgCloudDescriptors.descriptor = root;
        // Index 0 is the first message type declared in the schema and each later block takes the
        // next index, so this index order has to match the declaration order in the schema.
        MsgCloudDescriptors.sendMessageRequestDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(0);
        // Names are matched by position to the fields of message 0, which SendMessageRequest reads
        // through sendMessageRequestFieldAccessorTable. There are 18 entries for fields 1 to 18, so
        // "ObligateString" at position 16 pairs with obligateString_. Adding, dropping or reordering
        // a name shifts every field after it.
        MsgCloudDescriptors.sendMessageRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.sendMessageRequestDescriptor,
                new String[] { "Acceptors", "Groupid", "Grouptype", "Fromappid", "Toappid", "Senderuserid", "Sendertermtype", "Needpushmessage", "ApnsString", "Invalidtime", "Needsend2myself", "RndVer", "MessageType", "MessageContent", "Messageversion", "ObligateString", "ExtraIds", "ExtraStrings" });
        // Index 1, which is bound to the six names that follow.
        MsgCloudDescriptors.cloudMessageDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(1);
        // Each table takes camel-case field names that the runtime later turns into accessor
        // method names, such as getTypeList or hasType, on the classes passed to
        // ensureFieldAccessorsInitialized.
        MsgCloudDescriptors.cloudMessageFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.cloudMessageDescriptor,
                new String[] { "Type", "Name", "Timestamp", "Ids", "Names", "Count" });
        MsgCloudDescriptors.batchMsgRequestDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(2);
        MsgCloudDescriptors.batchMsgRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.batchMsgRequestDescriptor,
                new String[] { "UserId", "TermType", "AppId", "Item", "Type", "RndNum" });
        // Index 3 is a two-field message whose names also appear in the pull result table at index
        // 8.
        MsgCloudDescriptors.batchResultDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(3);
        MsgCloudDescriptors.batchResultFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.batchResultDescriptor,
                new String[] { "ResultCode", "RndNum" });
        MsgCloudDescriptors.messageQueryRequestDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(4);
        MsgCloudDescriptors.messageQueryRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageQueryRequestDescriptor,
                new String[] { "UserId", "AppId", "Marker", "Limit", "QueryType", "RndNum" });
        // With thirteen names, this is the largest table after the one for message 0, and its
        // positions must line up with the fields of message 5 in order.
        MsgCloudDescriptors.messagePacketDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(5);
        MsgCloudDescriptors.messagePacketFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messagePacketDescriptor,
                new String[] { "MsgId", "TargetId", "GroupType", "ClientId", "SessionId", "MsgType", "Content", "Seq", "SenderId", "Status", "SendTime", "ReceiverIds", "ServerIp" });
        MsgCloudDescriptors.messageQueryResultDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(6);
        MsgCloudDescriptors.messageQueryResultFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageQueryResultDescriptor,
                new String[] { "ResultCode", "Users", "RndNum" });
        MsgCloudDescriptors.groupPullRequestDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(7);
        MsgCloudDescriptors.groupPullRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.groupPullRequestDescriptor,
                new String[] { "Dwuserid", "Ctermtype", "Dwappid", "Dwgroupid", "Cgrouptype", "Strbeginmessageid", "Dwmaxcount", "Ddwid64", "DwObligateField", "StrObligateField" });
        // These are the same two names as the batch result table, but the descriptor is a
        // different one, so reflection on the two message types stays separate.
        MsgCloudDescriptors.pullResultDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(8);
        MsgCloudDescriptors.pullResultFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.pullResultDescriptor,
                new String[] { "ResultCode", "RndNum" });
        MsgCloudDescriptors.deleteKeyRequestDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(9);
        MsgCloudDescriptors.deleteKeyRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.deleteKeyRequestDescriptor,
                new String[] { "Dwuserid", "Strkey", "Deletetime" });
        // Index 10 has a single field, so its table holds one name.
        MsgCloudDescriptors.deleteKeysDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(10);
        MsgCloudDescriptors.deleteKeysFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.deleteKeysDescriptor,
                new String[] { "Keys" });
        MsgCloudDescriptors.deleteMessageRequestDescriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(11);
        MsgCloudDescriptors.deleteMessageRequestFieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.deleteMessageRequestDescriptor,
                new String[] { "Dwuserid", "Strmessageid", "DwObligateField", "StrObligateField" });
        MsgCloudDescriptors.sendMessageRequestV1Descriptor =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(12);
        // This is a separate message type with 16 names and no Cneedsend2Myself or Strmessageid
        // entry. Its table cannot stand in for sendMessageRequestFieldAccessorTable.
        MsgCloudDescriptors.sendMessageRequestV1FieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.sendMessageRequestV1Descriptor,
                new String[] { "Acceptors", "Dwgroupid", "Cgrouptype", "Dwfromappid", "Dwtoappid", "Dwsenderuserid", "Csendertermtype", "Cneedpushmessage", "Strapnsstring", "Dwinvalidtime", "Ddwid64", "Dwmessagetype", "Bytesmessagecontent", "Cmessageversion", "DwObligateField", "StrObligateField" });
        // A null result means that no ExtensionRegistry has to be built for this file.
        return null;
    }
}
