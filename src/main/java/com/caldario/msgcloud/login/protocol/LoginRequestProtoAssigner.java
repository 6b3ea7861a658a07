package com.caldario.msgcloud.login.protocol;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.dj;
import com.a.b.dq;
import com.a.b.eg;

class LoginRequestProtoAssigner implements dj {

	@Override
	public dq a(di root) {
		LoginRequestProto.fileDescriptor = root;
		LoginRequestProto.descriptorRequest = (cx) LoginRequestProto.getDescriptor()
				.d().get(0);
		LoginRequestProto.requestFieldAccessorTable = new eg(
				LoginRequestProto.descriptorRequest, new String[] {
						"DwObligateField", "StrObligateField", });
		LoginRequestProto.descriptorRequestNested = (cx) LoginRequestProto
				.getDescriptor().d().get(1);
		LoginRequestProto.requestNestedFieldAccessorTable = new eg(
				LoginRequestProto.descriptorRequestNested, new String[] {
						"Dwresult", "Bytestcpconserver",
						"Bytesmessagestoretcpserver",
						"Bytesmessagestorehttpserver", "DwServerTime",
						"DwObligateField", "StrObligateField", });
		LoginRequestProto.descriptorRequestSecond = (cx) LoginRequestProto
				.getDescriptor().d().get(2);
		LoginRequestProto.requestSecondFieldAccessorTable = new eg(
				LoginRequestProto.descriptorRequestSecond, new String[] {
						"DwObligateField", "StrObligateField", });
		LoginRequestProto.descriptorRequestThird = (cx) LoginRequestProto
				.getDescriptor().d().get(3);
		LoginRequestProto.requestThirdFieldAccessorTable = new eg(
				LoginRequestProto.descriptorRequestThird, new String[] {
						"Dwresult", "DwServerTime", "DwObligateField",
						"StrObligateField", });
		return null;
	}

}
