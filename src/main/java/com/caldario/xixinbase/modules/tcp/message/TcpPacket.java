package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.dt;
import com.a.b.dx;
import com.a.b.dz;
import com.a.b.eb;
import com.a.b.eg;
import com.a.b.er;
import com.a.b.fb;
import com.a.b.fc;
import com.a.b.fe;
import com.a.b.fh;
import com.a.b.g;
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.k;
import com.a.b.l;

import java.io.IOException;

public final class TcpPacket extends dx implements TcpPacketOrBuilder {
    public static fh<TcpPacket> PARSER = new TcpPacketParser();
    private static final TcpPacket DEFAULT_INSTANCE;
    int bitField0_;
    Object field1;
    Object field2;
    Object field3;
    Object field4;
    Object field5;
    private byte memoizedIsInitialized = -1;
    private int memoizedSize;
    private final gh unknownFields;

    static {
        TcpPacket tcpPacket = new TcpPacket(true);
        DEFAULT_INSTANCE = tcpPacket;
        tcpPacket.initFields();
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
        return defaultInstance();
    }

    @Override
    public fc N() {
        return newBuilderForType();
    }

    @Override
    protected fc b(eb parent) {
        return createBuilder(parent);
    }

    private TcpPacket(dz<?> builder) {
        super(builder);
        this.memoizedSize = -1;
        this.unknownFields = builder.c();
    }

    private TcpPacket(boolean noInit) {
        this.memoizedSize = -1;
        this.unknownFields = gh.b();
    }

    public static TcpPacket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TcpPacket defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final gh c() {
        return this.unknownFields;
    }

    private TcpPacket(k input, dt extensionRegistry) throws er {
        this.memoizedSize = -1;
        initFields();
        boolean done = false;
        gj unknownFields = gh.a();
        try {
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        this.bitField0_ |= 1;
                        this.field1 = input.l();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.field2 = input.l();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.field3 = input.l();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.field4 = input.l();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.field5 = input.l();
                        break;
                    default:
                        if (a(input, unknownFields, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
                        break;
                }
            }
        } catch (er e) {
            throw e.a(this);
        } catch (IOException e2) {
            throw new er(e2.getMessage()).a(this);
        } finally {
            this.unknownFields = unknownFields.a();
            Z();
        }
    }

    @Override
    protected eg b_() {
        return MessageProto.tcpPacketFieldAccessorTable.a(TcpPacket.class, TcpPacketBuilder.class);
    }

    @Override
    public fh<TcpPacket> e() {
        return PARSER;
    }

    public boolean hasField1() {
        return (this.bitField0_ & 1) == 1;
    }

    public String getField1() {
        Object ref = this.field1;
        if (ref instanceof String) {
            return (String) ref;
        }
        g bs = (g) ref;
        String s = bs.e();
        if (bs.f()) {
            this.field1 = s;
        }
        return s;
    }

    public g getField1Bytes() {
        Object ref = this.field1;
        if (!(ref instanceof String)) {
            return (g) ref;
        }
        g b = g.a((String) ref);
        this.field1 = b;
        return b;
    }

    public boolean hasField2() {
        return (this.bitField0_ & 2) == 2;
    }

    public String getField2() {
        Object ref = this.field2;
        if (ref instanceof String) {
            return (String) ref;
        }
        g bs = (g) ref;
        String s = bs.e();
        if (bs.f()) {
            this.field2 = s;
        }
        return s;
    }

    public g getField2Bytes() {
        Object ref = this.field2;
        if (!(ref instanceof String)) {
            return (g) ref;
        }
        g b = g.a((String) ref);
        this.field2 = b;
        return b;
    }

    public boolean hasField3() {
        return (this.bitField0_ & 4) == 4;
    }

    public String getField3() {
        Object ref = this.field3;
        if (ref instanceof String) {
            return (String) ref;
        }
        g bs = (g) ref;
        String s = bs.e();
        if (bs.f()) {
            this.field3 = s;
        }
        return s;
    }

    public g getField3Bytes() {
        Object ref = this.field3;
        if (!(ref instanceof String)) {
            return (g) ref;
        }
        g b = g.a((String) ref);
        this.field3 = b;
        return b;
    }

    public boolean hasField4() {
        return (this.bitField0_ & 8) == 8;
    }

    public String getField4() {
        Object ref = this.field4;
        if (ref instanceof String) {
            return (String) ref;
        }
        g bs = (g) ref;
        String s = bs.e();
        if (bs.f()) {
            this.field4 = s;
        }
        return s;
    }

    public g getField4Bytes() {
        Object ref = this.field4;
        if (!(ref instanceof String)) {
            return (g) ref;
        }
        g b = g.a((String) ref);
        this.field4 = b;
        return b;
    }

    public boolean hasField5() {
        return (this.bitField0_ & 16) == 16;
    }

    public String getField5() {
        Object ref = this.field5;
        if (ref instanceof String) {
            return (String) ref;
        }
        g bs = (g) ref;
        String s = bs.e();
        if (bs.f()) {
            this.field5 = s;
        }
        return s;
    }

    public g getField5Bytes() {
        Object ref = this.field5;
        if (!(ref instanceof String)) {
            return (g) ref;
        }
        g b = g.a((String) ref);
        this.field5 = b;
        return b;
    }

    private void initFields() {
        this.field1 = "";
        this.field2 = "";
        this.field3 = "";
        this.field4 = "";
        this.field5 = "";
    }

    @Override
    public final boolean F() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized != (byte) -1) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void a(l output) throws IOException {
        G();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, getField1Bytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, getField2Bytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.a(3, getField3Bytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.a(4, getField4Bytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.a(5, getField5Bytes());
        }
        c().a(output);
    }

    @Override
    public int G() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + l.c(1, getField1Bytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += l.c(2, getField2Bytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += l.c(3, getField3Bytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += l.c(4, getField4Bytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += l.c(5, getField5Bytes());
        }
        size += c().G();
        this.memoizedSize = size;
        return size;
    }

    public static TcpPacket parseFrom(byte[] data) throws er {
        return PARSER.b(data);
    }

    public static TcpPacketBuilder newBuilder() {
        return TcpPacketBuilder.l();
    }

    public TcpPacketBuilder newBuilderForType() {
        return newBuilder();
    }

    public static TcpPacketBuilder newBuilderFrom(TcpPacket prototype) {
        return newBuilder().a(prototype);
    }

    public TcpPacketBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected TcpPacketBuilder createBuilder(eb parent) {
        return new TcpPacketBuilder(parent);
    }
}
