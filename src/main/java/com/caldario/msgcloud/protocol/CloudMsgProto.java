package com.caldario.msgcloud.protocol;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.eg;

public final class CloudMsgProto {

	public static di getDescriptor() {
		return fileDescriptor;
	}
	
	static cx userInfoDescriptor;
    static eg userInfoFieldAccessorTable;
    static cx cloudDescriptor;
    static eg cloudFieldAccessorTable;
    static cx serverListDescriptor;
    static eg serverListFieldAccessorTable;
	static di fileDescriptor;
	static {
		String[] descriptorData = {"",
				""};
		DescriptorAssigner assigner = new DescriptorAssigner();
		di.a(descriptorData, new di[] {}, assigner);
	}
}
