package com.caldario.msgcloud.login.protocol;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.eg;

public final class LoginRequestProto {
	public static di getDescriptor() {
		return fileDescriptor;
	}

	static di fileDescriptor;
	static cx descriptorRequest;
	static eg requestFieldAccessorTable;
	static cx descriptorRequestNested;
	static eg requestNestedFieldAccessorTable;
	static cx descriptorRequestSecond;
	static eg requestSecondFieldAccessorTable;
	static cx descriptorRequestThird;
	static eg requestThirdFieldAccessorTable;

	static {
		String[] descriptorData = { "",
				"" };
		LoginRequestProtoAssigner assigner = new LoginRequestProtoAssigner();
		di.a(descriptorData,
				new di[] {}, assigner);
	}
}
