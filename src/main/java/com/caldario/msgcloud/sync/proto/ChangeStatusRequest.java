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

public final class ChangeStatusRequest extends dx implements UserInfoOrBuilder {

    private ChangeStatusRequest(dz<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        this.unknownFields = builder.c();
    }

    private ChangeStatusRequest(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = gh.b();
    }

    private static final ChangeStatusRequest defaultInstance;

    public static ChangeStatusRequest getDefaultInstance() {
        return defaultInstance;
    }

    public ChangeStatusRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final gh unknownFields;

    public final gh c() {
        return this.unknownFields;
    }

    private ChangeStatusRequest(k input, dt extensionRegistry) throws er {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        int mutable_bitField0_ = 0;
        gj unknownFields = gh.a();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0 :
                        done = true;
                        break;

                    case 8 :
                        bitField0_ |= 1;
                        dwUserId = input.m();
                        break;

                    case 16 :
                        bitField0_ |= 2;
                        cTermType = input.m();
                        break;

                    case 24 :
                        bitField0_ |= 4;
                        cStatus = input.m();
                        break;

                    case 32 : {
                        if ((mutable_bitField0_ & 8) != 8) {
                            dwValues = new ArrayList<Integer>();
                            mutable_bitField0_ |= 8;
                        }
                        dwValues.add(input.g());
                        break;
                    }
                    case 34 : {
                        int length = input.d(input.s());
                        if ((mutable_bitField0_ & 8) != 8 && input.w() > 0) {
                            dwValues = new ArrayList<Integer>();
                            mutable_bitField0_ |= 8;
                        }
                        while (input.w() > 0) {
                            dwValues.add(input.g());
                        }
                        input.e(length);
                        break;
                    }
                    case 42 : {
                        if ((mutable_bitField0_ & 16) != 16) {
                            strObligateFields = new ew();
                            mutable_bitField0_ |= 16;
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
            if ((mutable_bitField0_ & 8) == 8) {
                dwValues = Collections.unmodifiableList(dwValues);
            }
            if ((mutable_bitField0_ & 16) == 16) {
                strObligateFields = new gn(strObligateFields);
            }
            this.unknownFields = unknownFields.a();
            Z();
        }
    }

    protected eg b_() {
        return StatusProtos.changeStatusRequestFieldAccessorTable.a(ChangeStatusRequest.class,
                StatusBuilder.class);
    }

    public static fh<ChangeStatusRequest> PARSER = new ChangeStatusRequestParser();

    public fh<ChangeStatusRequest> e() {
        return PARSER;
    }

    private int bitField0_;

    private int dwUserId;

    public boolean hasUserId() {
        return ((bitField0_ & 1) == 1);
    }

    public int getUserId() {
        return dwUserId;
    }

    private int cTermType;

    public boolean hasTermType() {
        return ((bitField0_ & 2) == 2);
    }

    public int getTermType() {
        return cTermType;
    }

    private int cStatus;

    public boolean hasStatus() {
        return ((bitField0_ & 4) == 4);
    }

    public int getStatus() {
        return cStatus;
    }

    private List<Integer> dwValues;

    public List<Integer> getValuesList() {
        return dwValues;
    }

    private ex strObligateFields;

    public List<String> getStrObligateFieldsList() {
        return strObligateFields;
    }

    private void initFields() {
        dwUserId = 0;
        cTermType = 0;
        cStatus = 0;
        dwValues = Collections.emptyList();
        strObligateFields = ew.a;
    }

    private byte memoizedIsInitialized;

    public final boolean F() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        if (!hasStatus()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void a(l output) throws IOException {
        G();
        if (((bitField0_ & 1) == 1)) {
            output.c(1, dwUserId);
        }
        if (((bitField0_ & 2) == 2)) {
            output.c(2, cTermType);
        }
        if (((bitField0_ & 4) == 4)) {
            output.c(3, cStatus);
        }
        for (int i = 0; i < dwValues.size(); i++) {
            output.a(4, dwValues.get(i));
        }
        for (int i = 0; i < strObligateFields.size(); i++) {
            output.a(5, strObligateFields.c(i));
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
            size += l.g(1, dwUserId);
        }
        if (((bitField0_ & 2) == 2)) {
            size += l.g(2, cTermType);
        }
        if (((bitField0_ & 4) == 4)) {
            size += l.g(3, cStatus);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < dwValues.size(); i++) {
                dataSize += l.h(dwValues.get(i));
            }
            size += dataSize;
            size += 1 * getValuesList().size();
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

    public static ChangeStatusRequest parseFrom(byte[] data) throws er {
        return PARSER.b(data);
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

    public static StatusBuilder newBuilder() {
        return StatusBuilder.create();
    }

    public StatusBuilder newBuilderForType() {
        return newBuilder();
    }

    public static StatusBuilder newBuilder(ChangeStatusRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public StatusBuilder toBuilder() {
        return newBuilder(this);
    }

    protected StatusBuilder newBuilderForType(eb parent) {
        return new StatusBuilder(parent);
    }

    @Override
    protected fc b(eb parent) {
        return newBuilderForType(parent);
    }

    static {
        defaultInstance = new ChangeStatusRequest(true);
        defaultInstance.initFields();
    }

}
