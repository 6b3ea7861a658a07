/*
 * Keeps static fields typed with the com.a.b classes, and at class load passes a two-element
 * string array, an empty array and a LoginResponseProtoAssigner to di.a. getDescriptor returns
 * whatever fileDescriptor holds.
 */
package com.caldario.msgcloud.login.protocol;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.eg;

public final class LoginResponseProto {
	public static di getDescriptor() {
		return fileDescriptor;
	}

	static di fileDescriptor;
	static cx descriptorResponse;
	static eg responseFieldAccessorTable;
	static cx descriptorResponseNested;
	static eg responseNestedFieldAccessorTable;
	static cx descriptorResponseSecond;
	static eg responseSecondFieldAccessorTable;
	static cx descriptorResponseThird;
	static eg responseThirdFieldAccessorTable;

	static {
		String[] descriptorData = { "",
				"" };
		LoginResponseProtoAssigner assigner = new LoginResponseProtoAssigner();
		di.a(descriptorData,
				new di[] {}, assigner);
	}
}
