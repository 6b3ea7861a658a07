package com.caldario.msgcloud.sync.proto;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.dj;
import com.a.b.eg;

public final class ConcernProtos {

	public static di getDescriptor() {
		return ConcernProtos.descriptor;
	}

	static cx concernDescriptor;

	static eg concernFieldAccessorTable;

	static cx userInfoDescriptor;

	static eg userInfoFieldAccessorTable;

	static cx resultDescriptor;

	static eg resultFieldAccessorTable;

	static di descriptor;

	static {
		String[] descriptorData = {"",
				""};

		dj assigner = new DescriptorAssigner();
		di.a(descriptorData, new di[0], assigner);
	}

}
