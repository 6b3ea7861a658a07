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

/**
 * Immutable sync request in protobuf wire format. The optional fields mode, limit, type and
 * timestamp record their presence in presentFlags. The repeated fields ids, groupIds and tags do
 * not.
 */
public final class SyncRequest
        extends dx
        implements SyncRequestOrBuilder {
    public static fh<SyncRequest> PARSER = new SyncRequestParser();
    /**
     * Built with the no-init constructor and filled by initFields in the static block, so its
     * lists start empty rather than null.
     */
    private static final SyncRequest DEFAULT_INSTANCE = new SyncRequest(true);

    static {
        DEFAULT_INSTANCE.initFields();
    }

    private final gh unknownFields;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    List<Integer> ids;
    List<Integer> groupIds;
    ex tags;
    /**
     * One presence bit per optional field: 1 mode, 2 limit, 4 type, 8 timestamp.
     */
    int presentFlags;
    int mode;
    int limit;
    int type;
    long timestamp;

    @Override
    public fe K() {
        return copyToBuilder();
    }

    @Override
    public fc L() {
        return copyToBuilder();
    }

    @Override
    public fb M() {
        return defaultInstance();
    }

    @Override
    public fc N() {
        return createBuilder();
    }

    @Override
    protected fc b(eb parent) {
        return newBuilderForType(parent);
    }

    private SyncRequest(dz<?> builder) {
        super(builder);
        // -1 marks both cached values as not yet computed.
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.c();
    }

    private SyncRequest(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = gh.b();
    }

    public static SyncRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private SyncRequest(k input, dt extensionRegistry) throws er {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first, so a field missing from the input reads as 0 or an empty list.
        initFields();
        // Marks which repeated fields were given a fresh mutable list during this parse. Only
        // those are wrapped in the finally block. Lists still at the shared empty default are left
        // as they are.
        int mutableBits = 0;
        gj unknownFieldsBuilder = gh.a();
        try {
            boolean done = false;
            while (!done) {
                // tag = field number << 3 | wire type; tags 18 and 50 are the packed forms of 16 and 48
                int tag = input.a();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.presentFlags |= 1;
                        this.mode = input.m();
                        break;
                    case 16:
                        if ((mutableBits & 0x2) != 2) {
                            this.ids = new ArrayList<Integer>();
                            mutableBits |= 0x2;
                        }
                        this.ids.add(Integer.valueOf(input.m()));
                        break;
                    case 18: {
                        // Packed form: reading is capped at the length-prefixed span, varints are
                        // read until it is used up, then the previous limit is restored.
                        int pushedLimit = input.d(input.s());
                        // The list is only created when the span holds data, so an empty packed
                        // field keeps the default empty list.
                        if (((mutableBits & 0x2) != 2) && (input.w() > 0)) {
                            this.ids = new ArrayList<Integer>();
                            mutableBits |= 0x2;
                        }
                        while (input.w() > 0) {
                            this.ids.add(Integer.valueOf(input.m()));
                        }
                        input.e(pushedLimit);
                        break;
                    }
                    case 24:
                        this.presentFlags |= 2;
                        this.limit = input.m();
                        break;
                    case 32:
                        this.presentFlags |= 4;
                        this.type = input.m();
                        break;
                    case 40:
                        this.presentFlags |= 8;
                        this.timestamp = input.e();
                        break;
                    case 48:
                        if ((mutableBits & 0x20) != 32) {
                            this.groupIds = new ArrayList<Integer>();
                            mutableBits |= 0x20;
                        }
                        this.groupIds.add(Integer.valueOf(input.g()));
                        break;
                    case 50: {
                        int pushedLimit = input.d(input.s());
                        if (((mutableBits & 0x20) != 32) && (input.w() > 0)) {
                            this.groupIds = new ArrayList<Integer>();
                            mutableBits |= 0x20;
                        }
                        while (input.w() > 0) {
                            this.groupIds.add(Integer.valueOf(input.g()));
                        }
                        input.e(pushedLimit);
                        break;
                    }
                    case 58:
                        if ((mutableBits & 0x40) != 64) {
                            this.tags = new ew();
                            mutableBits |= 0x40;
                        }
                        this.tags.a(input.l());
                        break;
                    default:
                        // Unrecognised fields go to unknownFieldsBuilder. A false return ends the
                        // loop.
                        if (!a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (er e) {
            throw e.a(this);
        } catch (IOException e) {
            // IOException is rethrown as er, so callers only deal with one exception type.
            throw new er(e.getMessage()).a(this);
        } finally {
            // Runs on failure too, so partially filled lists are still made unmodifiable before
            // the exception leaves.
            if ((mutableBits & 0x2) == 2) {
                this.ids = Collections.unmodifiableList(this.ids);
            }
            if ((mutableBits & 0x20) == 32) {
                this.groupIds = Collections.unmodifiableList(this.groupIds);
            }
            if ((mutableBits & 0x40) == 64) {
                this.tags = new gn(this.tags);
            }
            this.unknownFields = unknownFieldsBuilder.a();
            Z();
        }
    }

    public SyncRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final gh c() {
        return this.unknownFields;
    }

    @Override
    protected eg b_() {
        return SyncProtos.syncRequestFieldAccessorTable.a(SyncRequest.class, QueryRequestBuilder.class);
    }

    @Override
    public fh<SyncRequest> e() {
        return PARSER;
    }

    public boolean hasMode() {
        return (this.presentFlags & 0x1) == 1;
    }

    /**
     * Returns 0 when hasMode is false. The other optional getters behave the same way.
     */
    public int getMode() {
        return this.mode;
    }

    public List<Integer> getIds() {
        return this.ids;
    }

    public boolean hasLimit() {
        return (this.presentFlags & 0x2) == 2;
    }

    public int getLimit() {
        return this.limit;
    }

    public boolean hasType() {
        return (this.presentFlags & 0x4) == 4;
    }

    public int getType() {
        return this.type;
    }

    public boolean hasTimestamp() {
        return (this.presentFlags & 0x8) == 8;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public List<Integer> getGroupIds() {
        return this.groupIds;
    }

    public List<String> getTags() {
        return this.tags;
    }

    private void initFields() {
        this.mode = 0;
        this.ids = Collections.emptyList();
        this.limit = 0;
        this.type = 0;
        this.timestamp = 0L;
        this.groupIds = Collections.emptyList();
        this.tags = ew.a;
    }

    // type is the only required field
    @Override
    public final boolean F() {
        // Cached result: 1 true, 0 false, -1 not yet checked.
        int i = this.memoizedIsInitialized;
        if (i != -1) {
            return i == 1;
        }
        if (!hasType()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(l output)
            throws IOException {
        // Size is computed and cached before anything is written.
        G();
        if ((this.presentFlags & 0x1) == 1) {
            output.c(1, this.mode);
        }
        // Each id is written with its own tag, not packed. This is why G() adds one tag byte per
        // element: a field number below 16 fits a one-byte tag.
        for (int i = 0; i < this.ids.size(); i++) {
            output.c(2, ((Integer) this.ids.get(i)).intValue());
        }
        int k;
        if ((this.presentFlags & 0x2) == 2) {
            output.c(3, this.limit);
        }
        if ((this.presentFlags & 0x4) == 4) {
            output.c(4, this.type);
        }
        if ((this.presentFlags & 0x8) == 8) {
            output.a(5, this.timestamp);
        }
        for (k = 0; k < this.groupIds.size(); k++) {
            output.a(6, ((Integer) this.groupIds.get(k)).intValue());
        }
        for (int i = 0; i < this.tags.size(); i++) {
            output.a(7, this.tags.c(i));
        }
        c().a(output);
    }

    @Override
    public int G() {
        int i1 = 0;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.presentFlags & 0x1) == 1) {
            i = 0x0 + l.g(1, this.mode);
        }
        int k = 0;
        for (int j = 0; j < this.ids.size(); j++) {
            k += l.j(((Integer) this.ids.get(j)).intValue());
        }
        // one tag byte per repeated element
        i = i + k + getIds().size() * 1;
        if ((this.presentFlags & 0x2) == 2) {
            i += l.g(3, this.limit);
        }
        if ((this.presentFlags & 0x4) == 4) {
            i += l.g(4, this.type);
        }
        if ((this.presentFlags & 0x8) == 8) {
            i += l.d(5, this.timestamp);
        }
        int j = 0;
        for (int m = 0; m < this.groupIds.size(); m++) {
            j += l.h(((Integer) this.groupIds.get(m)).intValue());
        }
        i = i + j + getGroupIds().size() * 1;
        int m = 0;
        for (k = i1; k < this.tags.size(); k++) {
            m += l.b(this.tags.c(k));
        }
        // Tags get one tag byte each on top of their string sizes. Unknown fields come last,
        // matching the write order.
        i = i + m + getTags().size() * 1 + c().G();
        this.memoizedSerializedSize = i;
        return i;
    }

    public static QueryRequestBuilder newBuilder() {
        return QueryRequestBuilder.create();
    }

    public QueryRequestBuilder createBuilder() {
        return newBuilder();
    }

    public static QueryRequestBuilder newBuilder(SyncRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public QueryRequestBuilder copyToBuilder() {
        return newBuilder(this);
    }

    protected QueryRequestBuilder newBuilderForType(eb parent) {
        return new QueryRequestBuilder(parent);
    }
}
