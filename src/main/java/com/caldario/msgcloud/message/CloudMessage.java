package com.caldario.msgcloud.message;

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
import com.a.b.g;
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.gn;
import com.a.b.k;
import com.a.b.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CloudMessage extends dx
        implements CloudMessageOrBuilder {

    public static fh<CloudMessage> PARSER =
            new CloudMessageParser();
    private final gh unknownFields;

    private CloudMessage(dz<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.c();
    }

    private CloudMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = gh.b();
    }

    private static final CloudMessage DEFAULT_INSTANCE = new CloudMessage(true);

    public static CloudMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public CloudMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final gh c() {
        return this.unknownFields;
    }

    static {
        DEFAULT_INSTANCE.initFields();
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

    @Override
    protected fc b(
            eb parent) {
        return newBuilderForParent(parent);
    }

    // Reads fields from the wire; tag 34 carries field 4 in packed form.
    private CloudMessage(
            k input,
            dt extensionRegistry)
            throws er {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        int mutable_bitField0_ = 0;
        gj unknownFieldsBuilder =
                gh.a();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!a(input, unknownFieldsBuilder,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        this.bitField0 |= 0x00000001;
                        type = input.m();
                        break;
                    }
                    case 18: {
                        this.bitField0 |= 0x00000002;
                        name = input.l();
                        break;
                    }
                    case 24: {
                        this.bitField0 |= 0x00000004;
                        timestamp = input.e();
                        break;
                    }
                    case 32: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            ids =  new ArrayList<>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        ids.add(input.g());
                        break;
                    }
                    case 34: {
                        int length = input.d(input.s());
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.w() > 0) {
                            ids =  new ArrayList<>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        while (input.w() > 0) {
                            ids.add(input.g());
                        }
                        input.e(length);
                        break;
                    }
                    case 42: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            names = new ew();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        names.a(input.l());
                        break;
                    }
                    case 88: {
                        this.bitField0 |= 0x00000008;
                        count = input.m();
                        break;
                    }
                }
            }
        }
        catch (er e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new er(e
                    .getMessage()).a(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                ids = Collections.unmodifiableList(ids);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                names = new gn(names);
            }
            this.unknownFields = unknownFieldsBuilder.a();
            Z();
        }
    }

    @Override
    protected eg
    b_() {
        return MsgCloudDescriptors.fieldAccessorTable2
                .a(CloudMessage.class, CloudMessageBuilder.class);
    }

    @Override
    public fh<CloudMessage> e() {
        return PARSER;
    }

    int bitField0;
    int type;

    public boolean hasType() {
        return ((bitField0) & 0x00000001) == 0x00000001;
    }

    public int getType() {
        return type;
    }

    Object name;

    public boolean hasName() {
        return ((bitField0) & 0x00000002) == 0x00000002;
    }

    public g getName() {
        Object ref = name;
        if (ref instanceof String) {
            g b =
                    g.a((String) ref);
            name = b;
            return b;
        } else {
            return (g) ref;
        }
    }

    long timestamp;

    public boolean hasTimestamp() {
        return ((bitField0) & 0x00000004) == 0x00000004;
    }

    public long getTimestamp() {
        return timestamp;
    }

    int count;

    public boolean hasCount() {
        return ((bitField0) & 0x00000008) == 0x00000008;
    }

    public int getCount() {
        return count;
    }


    List<Integer> ids;

    ex names;

    public List<Integer>
    getIdsList() {
        return ids;
    }
    public List<String>
    getNamesList() {
        return names;
    }

    private void initFields() {
        type = 0;
        name = "";
        timestamp = 0L;
        count = 0;
        ids = Collections.emptyList();
        names = ew.a;
    }

    private byte memoizedIsInitialized;
    @Override
    public final boolean F() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(l output)
            throws IOException {
        G();
        if (((bitField0) & 0x00000001) == 0x00000001) {
            output.c(1, type);
        }
        if (((bitField0) & 0x00000002) == 0x00000002) {
            output.a(2, getName());
        }
        if (((bitField0) & 0x00000004) == 0x00000004) {
            output.a(3, timestamp);
        }

        for (int i = 0; i < ids.size(); i++) {
            output.a(4, ids.get(i));
        }
        for (int i = 0; i < names.size(); i++) {
            output.a(5, names.c(i));
        }
        if (((bitField0) & 0x00000008) == 0x00000008) {
            output.c(11, count);
        }
        c().a(output);
    }

    private int memoizedSerializedSize;
    @Override
    public int G() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0) & 0x00000001) == 0x00000001) {
            size += l
                    .g(1, type);
        }
        if (((bitField0) & 0x00000002) == 0x00000002) {
            size += l
                    .c(2, getName());
        }
        if (((bitField0) & 0x00000004) == 0x00000004) {
            size += l
                    .d(3, timestamp);
        }

        {
            int dataSize = 0;
            for (int i = 0; i < ids.size(); i++) {
                dataSize += l
                        .h(ids
                                .get(i));
            }
            size += dataSize;
            size += 1 * getIdsList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < names.size(); i++) {
                dataSize += l
                        .b(names.c(i));
            }
            size += dataSize;
            size += 1 * getNamesList().size();
        }
        if (((bitField0) & 0x00000008) == 0x00000008) {
            size += l
                    .g(11, count);
        }
        size += c().G();
        memoizedSerializedSize = size;
        return size;
    }

    public static CloudMessage parseFrom(
            byte[] data)
            throws er {
        return PARSER.b(data);
    }

    public static CloudMessageBuilder newBuilder() { return CloudMessageBuilder.create(); }
    public CloudMessageBuilder newBuilderForType() {
        return newBuilder();
    }
    public static CloudMessageBuilder newBuilderFrom(CloudMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public CloudMessageBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected CloudMessageBuilder newBuilderForParent(
            eb parent) {
        CloudMessageBuilder builder =
                new CloudMessageBuilder(parent);
        return builder;
    }
}
