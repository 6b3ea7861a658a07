package com.caldario.msgcloud.sync.proto;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.dj;
import com.a.b.dq;
import com.a.b.eg;

class DescriptorAssigner implements dj {
	public dq a(di root) {

		ConcernProtos.descriptor = root;
		ConcernProtos.concernDescriptor = (cx) ConcernProtos.getDescriptor()
				.d().get(0);
		ConcernProtos.concernFieldAccessorTable = new eg(
				ConcernProtos.concernDescriptor, new String[]{"Dwconcernuserid",
						"Dwbeconcernedusers", "Dwconcerntype", "Dwappid",
						"Ddwid64", "DwObligateField", "StrObligateField"});
		ConcernProtos.userInfoDescriptor = (cx) ConcernProtos
				.getDescriptor().d().get(1);
		ConcernProtos.userInfoFieldAccessorTable = new eg(
				ConcernProtos.userInfoDescriptor, new String[]{"Dwuserid",
						"Ctermtype", "Cstatus", "DwObligateField", "StrObligateField"});
		ConcernProtos.resultDescriptor = (cx) ConcernProtos
				.getDescriptor().d().get(2);
		ConcernProtos.resultFieldAccessorTable = new eg(
				ConcernProtos.resultDescriptor, new String[]{"Dwreturncode",
						"Userstatus", "Ddwid64", "DwObligateField",
						"StrObligateField"});
		return null;

	}

}
