package com.caldario.msgcloud.message;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.dj;
import com.a.b.dq;
import com.a.b.eg;

/**
 * Given the root descriptor, this fills the static descriptor and accessor-table slots in
 * MsgCloudDescriptors for thirteen message types.
 */
class DescriptorAssigner implements dj {
    @Override
    public dq
    a(
            di root) {
        // This is assigned first because every lookup below reads through
        // MsgCloudDescriptors.getDescriptor().
        MsgCloudDescriptors.descriptor = root;
        MsgCloudDescriptors.messageDescriptor1 =
                MsgCloudDescriptors.getDescriptor().d().get(0);
        // Names are matched by position to the fields of message 0, which SendMessageRequest reads
        // through fieldAccessorTable1. There are 18 entries for fields 1 to 18, so "Strmessageid"
        // at position 16 pairs with obligateString_. Adding, dropping or reordering a name shifts
        // every field after it.
        MsgCloudDescriptors.fieldAccessorTable1 = new
                eg(
                MsgCloudDescriptors.messageDescriptor1,
                new String[]{"Dwacceptors", "Dwgroupid", "Cgrouptype", "Dwfromappid", "Dwtoappid", "Dwsenderuserid", "Csendertermtype", "Cneedpushmessage", "StrApnsString", "Dwinvalidtime", "Cneedsend2Myself", "Ddwid64", "Dwmessagetype", "Bytesmessagecontent", "Cmessageversion", "Strmessageid", "DwObligateField", "StrObligateField",});
        // The index given to get() is the message's position in the root descriptor's list. Each
        // table must be built from the descriptor fetched at that same index, or the names land on
        // the wrong fields.
        MsgCloudDescriptors.messageDescriptor2 =
                MsgCloudDescriptors.getDescriptor().d().get(1);
        MsgCloudDescriptors.fieldAccessorTable2 = new
                eg(
                MsgCloudDescriptors.messageDescriptor2,
                new String[]{"Dwresult", "Strmessageid", "Ddwid64", "Dwcreatetime", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor3 =
                MsgCloudDescriptors.getDescriptor().d().get(2);
        MsgCloudDescriptors.fieldAccessorTable3 = new
                eg(
                MsgCloudDescriptors.messageDescriptor3,
                new String[]{"Dwuserid", "Ctermtype", "Dwappid", "Strmessageid", "Status", "Ddwid64", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor4 =
                MsgCloudDescriptors.getDescriptor().d().get(3);
        MsgCloudDescriptors.fieldAccessorTable4 = new
                eg(
                MsgCloudDescriptors.messageDescriptor4,
                new String[]{"Dwresult", "Ddwid64", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor5 =
                MsgCloudDescriptors.getDescriptor().d().get(4);
        MsgCloudDescriptors.fieldAccessorTable5 = new
                eg(
                MsgCloudDescriptors.messageDescriptor5,
                new String[]{"Dwuserid", "Ctermtype", "Dwappid", "Dwbeginindex", "Dwmaxcount", "Cneedreadedmsg", "Ddwid64", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor6 =
                MsgCloudDescriptors.getDescriptor().d().get(5);
        MsgCloudDescriptors.fieldAccessorTable6 = new
                eg(
                MsgCloudDescriptors.messageDescriptor6,
                new String[]{"Strmessageid", "Dwgroupid", "Cgrouptype", "Dwfromappid", "Dwtoappid", "Dwmessagetype", "Bytemsgcontent", "Cmessageversion", "Dwsenderuserid", "Dwsendertermtype", "Createtime", "Dwacceptors", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor7 =
                MsgCloudDescriptors.getDescriptor().d().get(6);
        MsgCloudDescriptors.fieldAccessorTable7 = new
                eg(
                MsgCloudDescriptors.messageDescriptor7,
                new String[]{"Dwresult", "Messages", "DwmessageCount", "Ddwid64", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor8 =
                MsgCloudDescriptors.getDescriptor().d().get(7);
        MsgCloudDescriptors.fieldAccessorTable8 = new
                eg(
                MsgCloudDescriptors.messageDescriptor8,
                new String[]{"Dwuserid", "Ctermtype", "Dwappid", "Dwgroupid", "Cgrouptype", "Strbeginmessageid", "Dwmaxcount", "Ddwid64", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor9 =
                MsgCloudDescriptors.getDescriptor().d().get(8);
        MsgCloudDescriptors.fieldAccessorTable9 = new
                eg(
                MsgCloudDescriptors.messageDescriptor9,
                new String[]{"Dwresult", "Messages", "DwmessageCount", "Ddwid64", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor10 =
                MsgCloudDescriptors.getDescriptor().d().get(9);
        MsgCloudDescriptors.fieldAccessorTable10 = new
                eg(
                MsgCloudDescriptors.messageDescriptor10,
                new String[]{"Dwuserid", "Strkey", "Deletetime",});
        MsgCloudDescriptors.messageDescriptor11 =
                MsgCloudDescriptors.getDescriptor().d().get(10);
        MsgCloudDescriptors.fieldAccessorTable11 = new
                eg(
                MsgCloudDescriptors.messageDescriptor11,
                new String[]{"Keys",});
        MsgCloudDescriptors.messageDescriptor12 =
                MsgCloudDescriptors.getDescriptor().d().get(11);
        MsgCloudDescriptors.fieldAccessorTable12 = new
                eg(
                MsgCloudDescriptors.messageDescriptor12,
                new String[]{"Dwuserid", "Strmessageid", "DwObligateField", "StrObligateField",});
        MsgCloudDescriptors.messageDescriptor13 =
                MsgCloudDescriptors.getDescriptor().d().get(12);
        // This is a separate message type with 16 names and no Cneedsend2Myself or Strmessageid
        // entry. Its table cannot stand in for table 1.
        MsgCloudDescriptors.fieldAccessorTable13 = new
                eg(
                MsgCloudDescriptors.messageDescriptor13,
                new String[]{"Acceptors", "Dwgroupid", "Cgrouptype", "Dwfromappid", "Dwtoappid", "Dwsenderuserid", "Csendertermtype", "Cneedpushmessage", "Strapnsstring", "Dwinvalidtime", "Ddwid64", "Dwmessagetype", "Bytesmessagecontent", "Cmessageversion", "DwObligateField", "StrObligateField",});
        // This returns null in every case.
        return null;
    }
}
