package com.caldario.msgcloud.message;

import com.a.b.cx;
import com.a.b.di;
import com.a.b.eg;

public final class MsgCloudDescriptors {
    public static di getDescriptor() {
        return descriptor;
    }

    static di descriptor;
    static cx messageDescriptor1;
    static eg fieldAccessorTable1;
    static cx messageDescriptor2;
    static eg fieldAccessorTable2;
    static cx messageDescriptor3;
    static eg fieldAccessorTable3;
    static cx messageDescriptor4;
    static eg fieldAccessorTable4;
    static cx messageDescriptor5;
    static eg fieldAccessorTable5;
    static cx messageDescriptor6;
    static eg fieldAccessorTable6;
    static cx messageDescriptor7;
    static eg fieldAccessorTable7;
    static cx messageDescriptor8;
    static eg fieldAccessorTable8;
    static cx messageDescriptor9;
    static eg fieldAccessorTable9;
    static cx messageDescriptor10;
    static eg fieldAccessorTable10;
    static cx messageDescriptor11;
    static eg fieldAccessorTable11;
    static cx messageDescriptor12;
    static eg fieldAccessorTable12;
    static cx messageDescriptor13;
    static eg fieldAccessorTable13;

    static {
        String descriptorData[] = {
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""};
        DescriptorAssigner assigner = new DescriptorAssigner();
        di.a(descriptorData,
                new di[] {}, assigner);
    }
}
