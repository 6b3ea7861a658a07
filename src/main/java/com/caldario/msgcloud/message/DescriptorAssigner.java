package com.caldario.msgcloud.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Given the root descriptor, this fills the static descriptor and accessor-table slots in
 * MsgCloudDescriptors for thirteen message types.
 */
class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // This is assigned first because every lookup below reads through
        // MsgCloudDescriptors.getDescriptor().
        MsgCloudDescriptors.descriptor = root;
        MsgCloudDescriptors.messageDescriptor1 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(0);
        // Names are matched by position to the fields of message 0, which SendMessageRequest reads
        // through fieldAccessorTable1. There are 18 entries for fields 1 to 18, so "ObligateString"
        // at position 16 pairs with obligateString_. Adding, dropping or reordering a name shifts
        // every field after it.
        MsgCloudDescriptors.fieldAccessorTable1 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor1,
                new String[] { "Acceptors", "Groupid", "Grouptype", "Fromappid", "Toappid", "Senderuserid", "Sendertermtype", "Needpushmessage", "ApnsString", "Invalidtime", "Needsend2myself", "RndVer", "MessageType", "MessageContent", "Messageversion", "ObligateString", "ExtraIds", "ExtraStrings" });
        // The index given to get() is the message's position in the root descriptor's list. Each
        // table must be built from the descriptor fetched at that same index, or the names land on
        // the wrong fields.
        MsgCloudDescriptors.messageDescriptor2 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(1);
        MsgCloudDescriptors.fieldAccessorTable2 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor2,
                new String[] { "Type", "Name", "Timestamp", "Ids", "Names", "Count" });
        MsgCloudDescriptors.messageDescriptor3 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(2);
        MsgCloudDescriptors.fieldAccessorTable3 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor3,
                new String[] { "UserId", "TermType", "AppId", "Item", "Type", "RndNum" });
        MsgCloudDescriptors.messageDescriptor4 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(3);
        MsgCloudDescriptors.fieldAccessorTable4 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor4,
                new String[] { "ResultCode", "RndNum" });
        MsgCloudDescriptors.messageDescriptor5 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(4);
        MsgCloudDescriptors.fieldAccessorTable5 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor5,
                new String[] { "UserId", "AppId", "Marker", "Limit", "QueryType", "RndNum" });
        MsgCloudDescriptors.messageDescriptor6 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(5);
        MsgCloudDescriptors.fieldAccessorTable6 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor6,
                new String[] { "MsgId", "TargetId", "GroupType", "ClientId", "SessionId", "MsgType", "Content", "Seq", "SenderId", "Status", "SendTime", "ReceiverIds", "ServerIp" });
        MsgCloudDescriptors.messageDescriptor7 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(6);
        MsgCloudDescriptors.fieldAccessorTable7 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor7,
                new String[] { "ResultCode", "Users", "RndNum" });
        MsgCloudDescriptors.messageDescriptor8 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(7);
        MsgCloudDescriptors.fieldAccessorTable8 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor8,
                new String[] { "Dwuserid", "Ctermtype", "Dwappid", "Dwgroupid", "Cgrouptype", "Strbeginmessageid", "Dwmaxcount", "Ddwid64", "DwObligateField", "StrObligateField" });
        MsgCloudDescriptors.messageDescriptor9 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(8);
        MsgCloudDescriptors.fieldAccessorTable9 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor9,
                new String[] { "ResultCode", "RndNum" });
        MsgCloudDescriptors.messageDescriptor10 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(9);
        MsgCloudDescriptors.fieldAccessorTable10 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor10,
                new String[] { "Dwuserid", "Strkey", "Deletetime" });
        MsgCloudDescriptors.messageDescriptor11 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(10);
        MsgCloudDescriptors.fieldAccessorTable11 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor11,
                new String[] { "Keys" });
        MsgCloudDescriptors.messageDescriptor12 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(11);
        MsgCloudDescriptors.fieldAccessorTable12 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor12,
                new String[] { "Dwuserid", "Strmessageid", "DwObligateField", "StrObligateField" });
        MsgCloudDescriptors.messageDescriptor13 =
                MsgCloudDescriptors.getDescriptor().getMessageTypes().get(12);
        // This is a separate message type with 16 names and no Cneedsend2Myself or Strmessageid
        // entry. Its table cannot stand in for table 1.
        MsgCloudDescriptors.fieldAccessorTable13 = new
                GeneratedMessage.FieldAccessorTable(
                MsgCloudDescriptors.messageDescriptor13,
                new String[] { "Acceptors", "Dwgroupid", "Cgrouptype", "Dwfromappid", "Dwtoappid", "Dwsenderuserid", "Csendertermtype", "Cneedpushmessage", "Strapnsstring", "Dwinvalidtime", "Ddwid64", "Dwmessagetype", "Bytesmessagecontent", "Cmessageversion", "DwObligateField", "StrObligateField" });
        // This returns null in every case.
        return null;
    }
}
