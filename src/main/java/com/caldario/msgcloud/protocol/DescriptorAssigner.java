package com.caldario.msgcloud.protocol;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.dj;
import com.a.b.dq;
import com.a.b.eg;

class DescriptorAssigner implements dj {
@Override
public dq a(di root) {
	CloudMsgProto.fileDescriptor = root;
    CloudMsgProto.userInfoDescriptor =
      (cx) CloudMsgProto.getDescriptor().d().get(0);
    CloudMsgProto.userInfoFieldAccessorTable = new
      eg(
        CloudMsgProto.userInfoDescriptor,
        new String[] {"DwuserId", "CtermType", "Keys", "DwObligateField", "StrObligateField", });
    CloudMsgProto.cloudDescriptor =
      (cx) CloudMsgProto.getDescriptor().d().get(1);
    CloudMsgProto.cloudFieldAccessorTable = new
      eg(
        CloudMsgProto.cloudDescriptor,
        new String[] {"Strkey", "Bytesservers", "DwObligateField", "StrObligateField", });
    CloudMsgProto.serverListDescriptor =
      (cx) CloudMsgProto.getDescriptor().d().get(2);
    CloudMsgProto.serverListFieldAccessorTable = new
      eg(
        CloudMsgProto.serverListDescriptor,
        new String[] {"Servers", "DwObligateField", "StrObligateField", });
    return null;
}
}
