package com.caldario.msgcloud.sync.proto;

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
import com.a.b.k;
import com.a.b.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChangeStatusCommand extends dx implements ConcernInfoOrBuilder {

    private ChangeStatusCommand(dz<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.c();
    }

    private ChangeStatusCommand(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = gh.b();
    }

    private static final ChangeStatusCommand defaultInstance;

    public static ChangeStatusCommand getDefaultInstance() {
        return defaultInstance;
    }

    public ChangeStatusCommand getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final gh unknownFields;

    public final gh c() {
        return unknownFields;
    }

    private ChangeStatusCommand(k input, dt extensionRegistry) throws er {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        gj unknownFields = gh.a();
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0 :
                        done = true;
                        break;

                    case 10 :
                        StatusBuilder subBuilder = null;
                        if ((bitField0_ & 1) == 1) {
                            subBuilder = userInfo.toBuilder();
                        }
                        userInfo = input.a(ChangeStatusRequest.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(userInfo);
                            userInfo = subBuilder.buildPartial();
                        }
                        bitField0_ |= 1;
                        break;

                    case 16 :
                        bitField0_ |= 2;
                        appId = input.e();
                        break;

                    case 24 :
                        bitField0_ |= 4;
                        concernType = input.m();
                        break;

                    case 32 :
                        bitField0_ |= 8;
                        ddwId64 = input.e();
                        break;

                    case 40 : {
                        if ((mutable_bitField0_ & 16) != 16) {
                            userIds = new ArrayList<Integer>();
                            mutable_bitField0_ |= 16;
                        }
                        userIds.add(input.g());
                        break;
                    }
                    case 42 : {
                        int length = input.d(input.s());
                        if ((mutable_bitField0_ & 16) != 16 && input.w() > 0) {
                            userIds = new ArrayList<Integer>();
                            mutable_bitField0_ |= 16;
                        }
                        while (input.w() > 0) {
                            userIds.add(input.g());
                        }
                        input.e(length);
                        break;
                    }
                    case 50 : {
                        if ((mutable_bitField0_ & 32) != 32) {
                            strObligateFields = new ew();
                            mutable_bitField0_ |= 32;
                        }
                        strObligateFields.a(input.l());
                        break;
                    }
                    default :
                        if (!a(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;

                }

            }
        } catch (er e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new er(e.getMessage()).a(this);
        } finally {
            if ((mutable_bitField0_ & 16) == 16) {
                userIds = Collections.unmodifiableList(userIds);
            }
            if ((mutable_bitField0_ & 32) == 32) {
                strObligateFields = new gn(strObligateFields);
            }
            this.unknownFields = unknownFields.a();
            Z();
        }
    }

    protected eg b_() {
        return StatusProtos.changeStatusCommandFieldAccessorTable.a(ChangeStatusCommand.class,
                ChangeStatusRequestBuilder.class);
    }

    public static fh<ChangeStatusCommand> PARSER = new ChangeStatusCommandParser();

    public fh<ChangeStatusCommand> e() {
        return PARSER;
    }

    private int bitField0_;

    private ChangeStatusRequest userInfo;

    public boolean hasUserInfo() {
        return ((bitField0_ & 1) == 1);
    }

    public ChangeStatusRequest getUserInfo() {
        return userInfo;
    }

    private long appId;

    public boolean hasAppId() {
        return ((bitField0_ & 2) == 2);
    }

    public long getAppId() {
        return appId;
    }

    private int concernType;

    public boolean hasConcernType() {
        return ((bitField0_ & 4) == 4);
    }

    public int getConcernType() {
        return concernType;
    }

    private long ddwId64;

    public boolean hasId64() {
        return ((bitField0_ & 8) == 8);
    }

    public long getId64() {
        return ddwId64;
    }

    private List<Integer> userIds;

    public List<Integer> getUserIdsList() {
        return userIds;
    }

    private ex strObligateFields;

    public List<String> getStrObligateFieldsList() {
        return strObligateFields;
    }

    private void initFields() {
        userInfo = ChangeStatusRequest.getDefaultInstance();
        appId = 0L;
        concernType = 0;
        ddwId64 = 0L;
        userIds = Collections.emptyList();
        strObligateFields = ew.a;
    }

    private byte memoizedIsInitialized;

    public final boolean F() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        if (!hasUserInfo()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getUserInfo().F()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void a(l output) throws IOException {
        G();
        if (((bitField0_ & 1) == 1)) {
            output.b(1, userInfo);
        }
        if (((bitField0_ & 2) == 2)) {
            output.a(2, appId);
        }
        if (((bitField0_ & 4) == 4)) {
            output.c(3, concernType);
        }
        if (((bitField0_ & 8) == 8)) {
            output.a(4, ddwId64);
        }
        for (int i = 0; i < userIds.size(); i++) {
            output.a(5, userIds.get(i));
        }
        for (int i = 0; i < strObligateFields.size(); i++) {
            output.a(6, strObligateFields.c(i));
        }
        c().a(output);
    }

    private int memoizedSerializedSize;

    public int G() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField0_ & 1) == 1)) {
            size += l.e(1, userInfo);
        }
        if (((bitField0_ & 2) == 2)) {
            size += l.d(2, appId);
        }
        if (((bitField0_ & 4) == 4)) {
            size += l.g(3, concernType);
        }
        if (((bitField0_ & 8) == 8)) {
            size += l.d(4, ddwId64);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < userIds.size(); i++) {
                dataSize += l.h(userIds.get(i));
            }
            size += dataSize;
            size += 1 * getUserIdsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < strObligateFields.size(); i++) {
                dataSize += l.b(strObligateFields.c(i));
            }
            size += dataSize;
            size += 1 * getStrObligateFieldsList().size();
        }
        size += c().G();
        memoizedSerializedSize = size;
        return size;
    }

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

    public static ChangeStatusRequestBuilder newBuilder() {
        return ChangeStatusRequestBuilder.create();
    }

    public ChangeStatusRequestBuilder newBuilderForType() {
        return newBuilder();
    }

    public static ChangeStatusRequestBuilder newBuilder(ChangeStatusCommand prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ChangeStatusRequestBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ChangeStatusRequestBuilder newBuilderForType(eb parent) {
        return new ChangeStatusRequestBuilder(parent);
    }

    @Override
    protected fc b(eb parent) {
        return newBuilderForType(parent);
    }

    static {
        defaultInstance = new ChangeStatusCommand(true);
        defaultInstance.initFields();
    }

}
