package com.caldario.msgcloud.protocol;

import com.a.b.dt;
import com.a.b.dx;
import com.a.b.dz;
import com.a.b.eb;
import com.a.b.eg;
import com.a.b.er;
import com.a.b.ew;
import com.a.b.ex;
import com.a.b.fb;
import com.a.b.fc;
import com.a.b.fe;
import com.a.b.fh;
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.gn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserInfo2 extends dx implements UserInfoOrBuilder {

    // Use UserInfo2.newBuilder() to construct.
    private UserInfo2(dz<?> builder) {
        super(builder);
        this.unknownFields = builder.c();
    }

    private UserInfo2(boolean noInit) {
        this.unknownFields = gh.b();
    }

    private static final UserInfo2 defaultInstance;

    public static UserInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    public UserInfo2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final gh unknownFields;

    @Override
    public final gh c() {
        return this.unknownFields;
    }

    private UserInfo2(com.a.b.k input, dt extensionRegistry)
            throws er {
        initFields();
        int mutable_bitField0_ = 0;
        gj unknownFields = gh
                .a();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!a(input, unknownFields, extensionRegistry,
                                tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        dwuserId_ = input.m();
                        break;
                    }
                    case 18: {
                        CtermBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = cterm_.toBuilder();
                        }
                        cterm_ = input.a(Cterm.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(cterm_);
                            cterm_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        KeyValuesBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = keys_.toBuilder();
                        }
                        keys_ = input.a(KeyValues.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(keys_);
                            keys_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        ObligateFieldBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            subBuilder = obligateField_
                                    .toBuilder();
                        }
                        obligateField_ = input
                                .a(
                                        ObligateField.PARSER,
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(obligateField_);
                            obligateField_ = subBuilder
                                    .buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 40: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            codes_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        codes_.add(input.g());
                        break;
                    }
                    case 42: {
                        // packed encoding: read values until the pushed limit is reached
                        int length = input
                                .d(input.s());
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)
                                && input.w() > 0) {
                            codes_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.w() > 0) {
                            codes_.add(input.g());
                        }
                        input.e(length);
                        break;
                    }
                    case 50: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            strings_ = new ew();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        strings_.a(input.l());
                        break;
                    }
                }
            }
        } catch (er e) {
            throw e.a(this);
        } catch (java.io.IOException e) {
            throw new er(
                    e.getMessage()).a(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                codes_ = Collections.unmodifiableList(codes_);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                strings_ = new gn(strings_);
            }
            this.unknownFields = unknownFields.a();
            Z();
        }
    }

    @Override
    protected eg b_(){
        return UserInfoProto.userInfoFieldAccessorTable.a(UserInfo2.class,
                        UserInfo2Builder.class);
    }

    @Override
    public fh<UserInfo2> e() {
        return PARSER;
    }

    int bitField0_;
    int dwuserId_;

    public boolean hasDwuserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getDwuserId() {
        return dwuserId_;
    }

    Cterm cterm_;

    public boolean hasCterm() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public Cterm getCterm() {
        return cterm_;
    }

    KeyValues keys_;

    public boolean hasKeys() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public KeyValues getKeys() {
        return keys_;
    }

    ObligateField obligateField_;

    public boolean hasObligateField() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public ObligateField getObligateField() {
        return obligateField_;
    }

    List<Integer> codes_;

    public List<Integer> getCodesList() {
        return codes_;
    }

    ex strings_;

    public List<String> getStringsList() {
        return strings_;
    }

    private void initFields() {
        dwuserId_ = 0;
        cterm_ = Cterm.getDefaultInstance();
        keys_ = KeyValues.getDefaultInstance();
        obligateField_ = ObligateField.getDefaultInstance();
        codes_ = Collections.emptyList();
        strings_ = ew.a;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean F() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        if (!hasDwuserId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasCterm()) {
            if (!getCterm().F()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasKeys()) {
            if (!getKeys().F()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;

    @Override
    public void a(com.a.b.l output)
            throws java.io.IOException {
        G();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.c(1, dwuserId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.b(2, cterm_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.b(3, keys_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.b(4, obligateField_);
        }
        for (int i = 0; i < codes_.size(); i++) {
            output.a(5, codes_.get(i));
        }
        for (int i = 0; i < strings_.size(); i++) {
            output.a(6, strings_.c(i));
        }
        c()
                .a(output);
    }

    @Override
    public int G() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.a.b.l
                    .g(1, dwuserId_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.a.b.l
                    .e(2, cterm_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.a.b.l
                    .e(3, keys_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.a.b.l
                    .e(4, obligateField_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < codes_.size(); i++) {
                dataSize += com.a.b.l
                        .h(codes_.get(i));
            }
            size += dataSize;
            size += 1 * getCodesList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < strings_.size(); i++) {
                dataSize += com.a.b.l.b(strings_.c(i));
            }
            size += dataSize;
            size += 1 * getStringsList().size();
        }
        size += c().G();
        memoizedSerializedSize = size;
        return size;
    }

    public static UserInfo2Builder newBuilder(){
        return UserInfo2Builder.create();
    }

    public UserInfo2Builder newBuilderForType(){
        return newBuilder();
    }

    public static UserInfo2Builder newBuilder(UserInfo2 prototype){
        return newBuilder().mergeFrom(prototype);
    }

    public UserInfo2Builder toBuilder(){
        return newBuilder(this);
    }

    protected UserInfo2Builder newBuilderForType(eb parent){
        UserInfo2Builder builder = new UserInfo2Builder(parent);
        return builder;
    }

    public static fh<UserInfo2> PARSER = new UserInfo2Parser();

    @Override
    public fe K() {
        return toBuilder();
    }

    @Override
    public fc L() {
        return toBuilder();
    }

    @Override
    public fb M() {
        return getDefaultInstanceForType();
    }

    @Override
    public fc N() {
        return newBuilderForType();
    }

    @Override
    protected fc b(eb arg0) {
        return newBuilderForType(arg0);
    }

    static {
        defaultInstance = new UserInfo2(true);
        defaultInstance.initFields();
    }
}
