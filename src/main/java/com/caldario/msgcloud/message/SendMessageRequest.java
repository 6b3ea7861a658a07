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
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.gn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Request message with 18 numbered fields. Each scalar field has a presence bit in bitField0_. The
 * three repeated fields have none and are empty when absent. Instances come from newBuilder(),
 * PARSER or the default instance.
 */
public final class SendMessageRequest extends dx
        implements SendMessageRequestOrBuilder {
    // Use SendMessageRequest.newBuilder() to construct.
    private SendMessageRequest(dz<?> builder) {
        super(builder);
        this.unknownFields = builder.c();
    }

    /**
     * Only the static block uses this, to build the default instance. The flag is ignored and only
     * tells this constructor apart from the others. No fields are set here, which leaves that to
     * initFields().
     */
    private SendMessageRequest(boolean noInit) {
        this.unknownFields = gh.b();
    }

    private static final SendMessageRequest defaultInstance;

    public static SendMessageRequest getDefaultInstance() {
        return defaultInstance;
    }

    public SendMessageRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public fb M() {
        return getDefaultInstanceForType();
    }

    private final gh unknownFields;

    @Override
    public final gh
    c() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 or a false result from a(...). Each tag is (field number << 3) | wire
     * type. For example, 16 is field 2 as a varint and 74 (9 << 3 | 2) is field 9,
     * length-delimited.
     */
    private SendMessageRequest(
            com.a.b.k input,
            dt extensionRegistry)
            throws er {
        // Defaults are set first, so any field absent from the input keeps its initial value.
        initFields();
        // These local bits are separate from bitField0_. They mark which repeated fields already
        // got a fresh list in this parse: 0x1 for acceptors, 0x10000 for extraIds, 0x20000 for
        // extraStrings.
        int mutable_bitField0_ = 0;
        gj unknownFields =
                gh.a();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags not listed below, including unknown field numbers, land here, and a
                    // false result stops reading. Java matches cases by value, so where this case
                    // sits does not matter.
                    default: {
                        if (!a(input, unknownFields,
                                       extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 1 arrives either as single values (tag 8) or packed (tag 10 = 1 << 3 |
                    // 2). Both forms append to the same list, so one input may mix them.
                    case 8: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            acceptors = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        acceptors.add(input.m());
                        break;
                    }
                    case 10: {
                        int length = input.d(input.s());
                        // A fresh list is made only when the run holds values, so an empty packed
                        // run leaves the default list in place.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.w() > 0) {
                            acceptors = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        while (input.w() > 0) {
                            acceptors.add(input.m());
                        }
                        input.e(length);
                        break;
                    }
                    // Presence bits are offset from field numbers because repeated fields take
                    // none. Field 2 uses 0x1 and field 13 uses 0x800.
                    case 16: {
                        bitField0_ |= 0x00000001;
                        groupid_ = input.m();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000002;
                        grouptype_ = input.m();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000004;
                        fromappid_ = input.m();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000008;
                        toappid_ = input.m();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000010;
                        senderuserid_ = input.m();
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000020;
                        sendertermtype_ = input.m();
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000040;
                        needpushmessage_ = input.m();
                        break;
                    }
                    case 74: {
                        bitField0_ |= 0x00000080;
                        apnsString_ = input.l();
                        break;
                    }
                    case 80: {
                        bitField0_ |= 0x00000100;
                        invalidtime_ = input.m();
                        break;
                    }
                    case 88: {
                        bitField0_ |= 0x00000200;
                        needsend2myself_ = input.m();
                        break;
                    }
                    case 96: {
                        bitField0_ |= 0x00000400;
                        ddwid64_ = input.e();
                        break;
                    }
                    case 104: {
                        bitField0_ |= 0x00000800;
                        messagetype_ = input.m();
                        break;
                    }
                    case 114: {
                        bitField0_ |= 0x00001000;
                        messagecontent_ = input.l();
                        break;
                    }
                    case 120: {
                        bitField0_ |= 0x00002000;
                        messageversion_ = input.m();
                        break;
                    }
                    case 130: {
                        bitField0_ |= 0x00004000;
                        obligateString_ = input.l();
                        break;
                    }
                    // 136 = 17 << 3 | 0 and 138 = 17 << 3 | 2 are the single and packed forms of
                    // field 17.
                    case 136: {
                        if (!((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                            extraIds = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00010000;
                        }
                        extraIds.add(input.g());
                        break;
                    }
                    case 138: {
                        int length = input.d(input.s());
                        if (!((mutable_bitField0_ & 0x00010000) == 0x00010000) && input.w() > 0) {
                            extraIds = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00010000;
                        }
                        while (input.w() > 0) {
                            extraIds.add(input.g());
                        }
                        input.e(length);
                        break;
                    }
                    // 146 = 18 << 3 | 2. Each occurrence appends one string.
                    case 146: {
                        com.a.b.g bs = input.l();
                        if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                            extraStrings = new ew();
                            mutable_bitField0_ |= 0x00020000;
                        }
                        extraStrings.a(bs);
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
            // This runs even when parsing throws, so the lists are frozen and unknown fields kept
            // either way. Only lists created in this parse are wrapped, and untouched ones stay
            // the shared empty defaults.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                acceptors = Collections.unmodifiableList(acceptors);
            }
            if (((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                extraIds = Collections.unmodifiableList(extraIds);
            }
            if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                extraStrings = new gn(extraStrings);
            }
            this.unknownFields = unknownFields.a();
            Z();
        }
    }

    /**
     * This is accessor table 1 from DescriptorAssigner, whose name list follows this message's
     * field order.
     */
    @Override
    protected eg
    b_() {
        return MsgCloudDescriptors.fieldAccessorTable1
                       .a(SendMessageRequest.class, OutgoingMessage.class);
    }

    public static fh<SendMessageRequest> PARSER =
            new SendMessageRequestParser();

    @Override
    public fh<SendMessageRequest> e() {
        return PARSER;
    }

    /**
     * One bit per field for fields 2 to 16. A bit is set when its field is read.
     */
    int bitField0_;
    // Field 1, Dwacceptors
    List<Integer> acceptors;

    public List<Integer>
    getAcceptors() {
        return acceptors;
    }

    // Field 2, Dwgroupid
    int groupid_;

    public boolean hasGroupid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getGroupid() {
        return groupid_;
    }

    // Field 3, Cgrouptype
    int grouptype_;

    public boolean hasGrouptype() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getGrouptype() {
        return grouptype_;
    }

    // Field 4, Dwfromappid
    int fromappid_;

    public boolean hasFromappid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public int getFromappid() {
        return fromappid_;
    }

    // Field 5, Dwtoappid
    int toappid_;

    public boolean hasToappid() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public int getToappid() {
        return toappid_;
    }

    // Field 6, Dwsenderuserid
    int senderuserid_;

    public boolean hasSenderuserid() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public int getSenderuserid() {
        return senderuserid_;
    }

    // Field 7, Csendertermtype
    int sendertermtype_;

    public boolean hasSendertermtype() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public int getSendertermtype() {
        return sendertermtype_;
    }

    // Field 8, Cneedpushmessage
    int needpushmessage_;

    public boolean hasNeedpushmessage() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public int getNeedpushmessage() {
        return needpushmessage_;
    }

    // Field 9, StrApnsString; held as String or byte string
    Object apnsString_;

    public boolean hasApnsString() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    /**
     * A String value is converted once and stored back. Later calls, including the writer, then
     * get the same object without converting again.
     */
    public com.a.b.g getApnsString() {
        Object ref = apnsString_;
        if (ref instanceof String) {
            com.a.b.g b = com.a.b.g.a((String) ref);
            apnsString_ = b;
            return b;
        } else {
            return (com.a.b.g) ref;
        }
    }

    // Field 10, Dwinvalidtime
    int invalidtime_;

    public boolean hasInvalidtime() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public int getInvalidtime() {
        return invalidtime_;
    }

    // Field 11, Cneedsend2Myself
    int needsend2myself_;

    public boolean hasNeedsend2myself() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public int getNeedsend2myself() {
        return needsend2myself_;
    }

    // Field 12, Ddwid64
    long ddwid64_;

    public boolean hasDdwid64() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public long getDdwid64() {
        return ddwid64_;
    }

    // Field 13, Dwmessagetype
    int messagetype_;

    public boolean hasMessagetype() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    public int getMessagetype() {
        return messagetype_;
    }

    // Field 14, Bytesmessagecontent
    com.a.b.g messagecontent_;

    public boolean hasMessagecontent() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    public com.a.b.g getMessagecontent() {
        return messagecontent_;
    }

    // Field 15, Cmessageversion
    int messageversion_;

    public boolean hasMessageversion() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public int getMessageversion() {
        return messageversion_;
    }

    // Field 16, Strmessageid; held as String or byte string
    Object obligateString_;

    public boolean hasObligateString() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }

    /**
     * This does the same one-time conversion as getApnsString().
     */
    public com.a.b.g getObligateStringBytes() {
        Object ref = obligateString_;
        if (ref instanceof String) {
            com.a.b.g b =
                    com.a.b.g.a((String) ref);
            obligateString_ = b;
            return b;
        } else {
            return (com.a.b.g) ref;
        }
    }

    // Field 17, DwObligateField
    List<Integer> extraIds;

    public List<Integer>
    getExtraIds() {
        return extraIds;
    }

    // Field 18, StrObligateField
    ex extraStrings;

    public List<String>
    getExtraStrings() {
        return extraStrings;
    }

    /**
     * Repeated fields stay on these shared empty lists until a parse replaces them.
     */
    private void initFields() {
        acceptors = Collections.emptyList();
        groupid_ = 0;
        grouptype_ = 0;
        fromappid_ = 0;
        toappid_ = 0;
        senderuserid_ = 0;
        sendertermtype_ = 0;
        needpushmessage_ = 0;
        apnsString_ = "";
        invalidtime_ = 0;
        needsend2myself_ = 0;
        ddwid64_ = 0L;
        messagetype_ = 0;
        messagecontent_ = com.a.b.g.a;
        messageversion_ = 0;
        obligateString_ = "";
        extraIds = Collections.emptyList();
        extraStrings = ew.a;
    }
    /**
     * -1 means not checked yet, 0 means a required field is missing, and 1 means all are present.
     */
    private byte memoizedIsInitialized = -1;

    // Fields 4, 5, 8, 11 and 13 are required.
    @Override
    public final boolean F() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasFromappid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasToappid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasNeedpushmessage()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasNeedsend2myself()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMessagetype()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending field number, with scalars only when their bit is set and
     * unknown fields last. Acceptors get one tag per value and are never packed.
     */
    @Override
    public void a(com.a.b.l output)
            throws IOException {
        // This fills the size cache before anything is written, and the result is not used here.
        G();
        for (int i = 0; i < acceptors.size(); i++) {
            output.c(1, acceptors.get(i));
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.c(2, groupid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.c(3, grouptype_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.c(4, fromappid_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.c(5, toappid_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.c(6, senderuserid_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.c(7, sendertermtype_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.c(8, needpushmessage_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.a(9, getApnsString());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.c(10, invalidtime_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.c(11, needsend2myself_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.a(12, ddwid64_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.c(13, messagetype_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.a(14, messagecontent_);
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.c(15, messageversion_);
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            output.a(16, getObligateStringBytes());
        }
        for (int i = 0; i < extraIds.size(); i++) {
            output.a(17, extraIds.get(i));
        }
        for (int i = 0; i < extraStrings.size(); i++) {
            output.a(18, extraStrings.c(i));
        }
        c().a(output);
    }

    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Returns the encoded size in bytes, cached after the first call. It must count exactly what
     * a(output) writes.
     */
    @Override
    public int G() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < acceptors.size(); i++) {
                dataSize += com.a.b.l
                        .j(acceptors.get(i));
            }
            size += dataSize;
            // Each element adds one tag byte, because tag 8 fits in a single byte.
            size += 1 * getAcceptors().size();
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.a.b.l
                    .g(2, groupid_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.a.b.l
                    .g(3, grouptype_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.a.b.l
                    .g(4, fromappid_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += com.a.b.l
                    .g(5, toappid_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += com.a.b.l
                    .g(6, senderuserid_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += com.a.b.l
                    .g(7, sendertermtype_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += com.a.b.l
                    .g(8, needpushmessage_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += com.a.b.l
                    .c(9, getApnsString());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += com.a.b.l
                    .g(10, invalidtime_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += com.a.b.l
                    .g(11, needsend2myself_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += com.a.b.l
                    .d(12, ddwid64_);
        }
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += com.a.b.l
                    .g(13, messagetype_);
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += com.a.b.l
                    .c(14, messagecontent_);
        }
        if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += com.a.b.l
                    .g(15, messageversion_);
        }
        if (((bitField0_ & 0x00004000) == 0x00004000)) {
            size += com.a.b.l
                    .c(16, getObligateStringBytes());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < extraIds.size(); i++) {
                dataSize += com.a.b.l
                        .h(extraIds.get(i));
            }
            size += dataSize;
            // Each element adds two tag bytes, because 136 exceeds 127 and its varint is 0x88
            // 0x01.
            size += 2 * getExtraIds().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < extraStrings.size(); i++) {
                dataSize += com.a.b.l
                        .b(extraStrings.c(i));
            }
            size += dataSize;
            // Tag 146 of field 18 likewise takes two bytes per element.
            size += 2 * getExtraStrings().size();
        }
        size += c().G();
        memoizedSerializedSize = size;
        return size;
    }

    public static OutgoingMessage newBuilder() {
        return OutgoingMessage.create();
    }

    public OutgoingMessage newBuilderForType() {
        return newBuilder();
    }

    @Override
    public fc N() {
        return newBuilderForType();
    }

    /**
     * Returns a builder seeded from prototype through mergeFrom.
     */
    public static OutgoingMessage newBuilder(SendMessageRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public OutgoingMessage toBuilder() {
        return newBuilder(this);
    }

    @Override
    public fe K() {
        return toBuilder();
    }

    @Override
    public fc L() {
        return toBuilder();
    }

    protected OutgoingMessage
    newBuilderForType(
            eb parent) {
        OutgoingMessage builder = new OutgoingMessage(parent);
        return builder;
    }

    @Override
    protected fc b(eb parent) {
        return newBuilderForType(parent);
    }

    static {
        // The noInit constructor sets no fields, so initFields() must run before the default
        // instance is handed out.
        defaultInstance = new SendMessageRequest(true);
        defaultInstance.initFields();
    }

}
