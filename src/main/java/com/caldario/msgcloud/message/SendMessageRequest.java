/*
 * Holds an immutable request message with eighteen fields (uint32 ids and flags, one uint64, two
 * strings, one bytes field and three repeated lists) and converts it to and from the protocol
 * buffer wire format. Parsing happens in the private stream constructor reached through PARSER,
 * while construction goes through the nested OutgoingMessage builder: its buildPartial copies
 * values into a new instance, and its mergeFrom copies the set fields of another instance. Each
 * side records field presence in its own bitField0_, and the builder's bits sit one place higher
 * because it uses bit 0x1 for the acceptors list. Reflection uses the accessor table that
 * DescriptorAssigner stores in MsgCloudDescriptors.
 */
package com.caldario.msgcloud.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Apart from caching converted string forms and memoized results, an instance is not modified
 * after its constructor returns, and the lists it holds are unmodifiable.
 */
public final class SendMessageRequest extends GeneratedMessage implements SendMessageRequestOrBuilder {
	// Use SendMessageRequest.newBuilder() to construct.
	private SendMessageRequest(GeneratedMessage.Builder<?> builder) {
		// Takes only the builder's unknown fields here; buildPartial copies every field value onto
		// the new instance after this returns.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Called from the static block for the default instance, which then runs initFields; the
	 * boolean argument is not read.
	 */
	private SendMessageRequest(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Set once in the static block at the end of the class; mergeFrom compares against it by
	 * identity to skip merging a message that holds only defaults.
	 */
	private static final SendMessageRequest defaultInstance;

	public static SendMessageRequest getDefaultInstance() {
		return defaultInstance;
	}

	public SendMessageRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until tag 0 or until parseUnknownField reports an end-group tag, storing each
	 * known field and setting its presence bit. A tag is the field number shifted left three bits
	 * ORed with the wire type, so field 2 as a varint is 16 and field 16 as length-delimited is
	 * 16<<3|2 = 130. Tags it does not recognise are kept in unknownFields so they are written back
	 * out by writeTo.
	 */
	private SendMessageRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Gives absent fields their default values and makes every repeated list non-null before
		// any tag is read.
		initFields();
		// Marks which repeated lists this parse has replaced with a fresh ArrayList: 0x1 for
		// acceptors, 0x10000 for extraIds and 0x20000 for extraStrings. These are the same bits
		// the builder uses for list ownership.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				// A zero tag marks the end of the input or of the current pushed limit.
				case 0:
					done = true;
					break;
				default: {
					// Returns false on an end-group tag, which ends this message; any other
					// unknown field is read into unknownFields and the loop continues.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Field 1 in unpacked form carries one varint per tag. The list is allocated on
				// first use, replacing the shared immutable empty list from initFields.
				case 8: {
					if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
						acceptors_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000001;
					}
					acceptors_.add(input.readUInt32());
					break;
				}
				// Field 1 in packed form is a length followed by back-to-back varints, and
				// pushLimit stops reads at that length. For example, length 3 holding values 1, 2
				// and 3 appends three entries, while a zero length allocates nothing. Packed and
				// unpacked entries both append to the same list.
				case 10: {
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
						acceptors_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000001;
					}
					while (input.getBytesUntilLimit() > 0) {
						acceptors_.add(input.readUInt32());
					}
					input.popLimit(limit);
					break;
				}
				case 16: {
					// Message presence bits run from 0x1 for groupid to 0x4000 for obligateString,
					// one bit per singular field in field order.
					bitField0_ |= 0x00000001;
					// Unsigned 32-bit values are held in a Java int, so a wire value of 4294967295
					// reads back as -1.
					groupid_ = input.readUInt32();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000002;
					grouptype_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000004;
					fromappid_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					toappid_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000010;
					senderuserid_ = input.readUInt32();
					break;
				}
				case 56: {
					bitField0_ |= 0x00000020;
					sendertermtype_ = input.readUInt32();
					break;
				}
				case 64: {
					bitField0_ |= 0x00000040;
					needpushmessage_ = input.readUInt32();
					break;
				}
				case 74: {
					bitField0_ |= 0x00000080;
					// Kept as raw bytes; getApnsString decodes them to a String only when it is
					// first called.
					apnsString_ = input.readBytes();
					break;
				}
				case 80: {
					bitField0_ |= 0x00000100;
					invalidtime_ = input.readUInt32();
					break;
				}
				case 88: {
					bitField0_ |= 0x00000200;
					needsend2myself_ = input.readUInt32();
					break;
				}
				case 96: {
					bitField0_ |= 0x00000400;
					// Unsigned 64-bit values above Long.MAX_VALUE come back as negative longs.
					rndVer_ = input.readUInt64();
					break;
				}
				case 104: {
					bitField0_ |= 0x00000800;
					messageType_ = input.readUInt32();
					break;
				}
				case 114: {
					bitField0_ |= 0x00001000;
					messageContent_ = input.readBytes();
					break;
				}
				case 120: {
					bitField0_ |= 0x00002000;
					messageversion_ = input.readUInt32();
					break;
				}
				case 130: {
					bitField0_ |= 0x00004000;
					obligateString_ = input.readBytes();
					break;
				}
				// Read as signed int32, so a negative id, which is sent as a ten-byte varint,
				// comes back as its negative value.
				case 136: {
					if (!((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
						extraIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00010000;
					}
					extraIds_.add(input.readInt32());
					break;
				}
				// Packed form of field 17, read the same way as the packed acceptors case.
				case 138: {
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00010000) == 0x00010000) && input.getBytesUntilLimit() > 0) {
						extraIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00010000;
					}
					while (input.getBytesUntilLimit() > 0) {
						extraIds_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				// Each occurrence appends one raw ByteString; strings have no packed form.
				case 146: {
					if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
						extraStrings_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00020000;
					}
					extraStrings_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so that a caller such as the builder's stream
			// mergeFrom can still merge the fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Any other I/O failure is reported as the same exception type, also carrying the
			// partial message.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so any list allocated during the parse is wrapped
			// as unmodifiable and the unknown fields are kept, even on the partial message carried
			// by an exception.
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				acceptors_ = Collections.unmodifiableList(acceptors_);
			}
			if (((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
				extraIds_ = Collections.unmodifiableList(extraIds_);
			}
			if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
				extraStrings_ = new UnmodifiableLazyStringList(extraStrings_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// On first use, ensureFieldAccessorsInitialized binds the table's names to the methods of
		// this class and of the builder through reflection.
		return MsgCloudDescriptors.sendMessageRequestFieldAccessorTable.ensureFieldAccessorsInitialized(SendMessageRequest.class, OutgoingMessage.class);
	}

	/**
	 * Shared stateless parser; each parse builds a new instance through the stream constructor.
	 */
	public static final Parser<SendMessageRequest> PARSER = new SendMessageRequestParser();

	static final class SendMessageRequestParser extends AbstractParser<SendMessageRequest> {
		public SendMessageRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new SendMessageRequest(input, extensionRegistry);
		}
	}

	@Override
	public Parser<SendMessageRequest> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits for the singular fields, set by the parser or copied from the builder by
	 * buildPartial.
	 */
	private int bitField0_;

	private List<Integer> acceptors_;

	/**
	 * Returns the internal list directly, which is either the immutable empty list or an
	 * unmodifiable list from the parser or the builder, so callers cannot change it.
	 */
	public List<Integer> getAcceptorsList() {
		return acceptors_;
	}

	public int getAcceptorsCount() {
		return acceptors_.size();
	}

	/**
	 * An index outside 0 to getAcceptorsCount()-1 throws IndexOutOfBoundsException.
	 */
	public int getAcceptors(int index) {
		return acceptors_.get(index);
	}

	private int groupid_;

	/**
	 * True only when the field was read or set, even when its value is 0; getGroupid returns 0 for
	 * an absent field as well.
	 */
	public boolean hasGroupid() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getGroupid() {
		return groupid_;
	}

	private int grouptype_;

	public boolean hasGrouptype() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getGrouptype() {
		return grouptype_;
	}

	private int fromappid_;

	public boolean hasFromappid() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getFromappid() {
		return fromappid_;
	}

	private int toappid_;

	public boolean hasToappid() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getToappid() {
		return toappid_;
	}

	private int senderuserid_;

	public boolean hasSenderuserid() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getSenderuserid() {
		return senderuserid_;
	}

	private int sendertermtype_;

	public boolean hasSendertermtype() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public int getSendertermtype() {
		return sendertermtype_;
	}

	private int needpushmessage_;

	public boolean hasNeedpushmessage() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	public int getNeedpushmessage() {
		return needpushmessage_;
	}

	/**
	 * Holds either a String or the raw ByteString, whichever form was last produced by the getter,
	 * by getApnsStringBytes, by the parser or by the builder.
	 */
	private Object apnsString_;

	public boolean hasApnsString() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	/**
	 * Decodes the bytes on demand and caches the String only when they are valid UTF-8; otherwise
	 * the ByteString stays in place so serialising writes back the original bytes.
	 */
	public String getApnsString() {
		Object ref = apnsString_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			apnsString_ = s;
		}
		return s;
	}

	/**
	 * Used by writeTo and getSerializedSize to encode a String once, caching the ByteString so
	 * that later calls reuse it.
	 */
	private ByteString getApnsStringBytes() {
		Object ref = apnsString_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			apnsString_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int invalidtime_;

	public boolean hasInvalidtime() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	public int getInvalidtime() {
		return invalidtime_;
	}

	private int needsend2myself_;

	public boolean hasNeedsend2myself() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	public int getNeedsend2myself() {
		return needsend2myself_;
	}

	private long rndVer_;

	public boolean hasRndVer() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	public long getRndVer() {
		return rndVer_;
	}

	private int messageType_;

	public boolean hasMessageType() {
		return ((bitField0_ & 0x00000800) == 0x00000800);
	}

	public int getMessageType() {
		return messageType_;
	}

	private ByteString messageContent_;

	public boolean hasMessageContent() {
		return ((bitField0_ & 0x00001000) == 0x00001000);
	}

	public ByteString getMessageContent() {
		return messageContent_;
	}

	private int messageversion_;

	public boolean hasMessageversion() {
		return ((bitField0_ & 0x00002000) == 0x00002000);
	}

	public int getMessageversion() {
		return messageversion_;
	}

	/**
	 * Follows the same String-or-ByteString scheme as apnsString_.
	 */
	private Object obligateString_;

	public boolean hasObligateString() {
		return ((bitField0_ & 0x00004000) == 0x00004000);
	}

	public String getObligateString() {
		Object ref = obligateString_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			obligateString_ = s;
		}
		return s;
	}

	private ByteString getObligateStringBytes() {
		Object ref = obligateString_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			obligateString_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private List<Integer> extraIds_;

	public List<Integer> getExtraIdsList() {
		return extraIds_;
	}

	public int getExtraIdsCount() {
		return extraIds_.size();
	}

	public int getExtraIds(int index) {
		return extraIds_.get(index);
	}

	/**
	 * Each element is held as a String or a ByteString and is converted on access; the parser
	 * stores bytes, and writeTo reads them back through getByteString.
	 */
	private LazyStringList extraStrings_;

	public List<String> getExtraStringsList() {
		return extraStrings_;
	}

	public int getExtraStringsCount() {
		return extraStrings_.size();
	}

	public String getExtraStrings(int index) {
		return extraStrings_.get(index);
	}

	/**
	 * The repeated fields get shared immutable empty lists, which the parser and the builder
	 * replace rather than modify.
	 */
	private void initFields() {
		acceptors_ = Collections.emptyList();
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
		rndVer_ = 0L;
		messageType_ = 0;
		messageContent_ = ByteString.EMPTY;
		messageversion_ = 0;
		obligateString_ = "";
		extraIds_ = Collections.emptyList();
		extraStrings_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * Holds -1 until isInitialized has run, then 0 for false or 1 for true. The cached answer
	 * stays valid because presence bits do not change after construction.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Requires five fields: fromappid, toappid, needpushmessage, needsend2myself and messageType.
	 * A message missing any of them makes OutgoingMessage.build throw, although parsePartialFrom
	 * still returns it.
	 */
	public final boolean isInitialized() {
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
		if (!hasMessageType()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes the fields in ascending field number and then the unknown fields. Repeated fields are
	 * written unpacked, with one tag per element, even though the parser also accepts the packed
	 * form.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and memoizes the size first, which also turns the string fields into their
		// cached ByteString form before they are written.
		getSerializedSize();
		for (int i = 0; i < acceptors_.size(); i++) {
			output.writeUInt32(1, acceptors_.get(i));
		}
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(2, groupid_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(3, grouptype_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(4, fromappid_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(5, toappid_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(6, senderuserid_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeUInt32(7, sendertermtype_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeUInt32(8, needpushmessage_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeBytes(9, getApnsStringBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeUInt32(10, invalidtime_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.writeUInt32(11, needsend2myself_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.writeUInt64(12, rndVer_);
		}
		if (((bitField0_ & 0x00000800) == 0x00000800)) {
			output.writeUInt32(13, messageType_);
		}
		if (((bitField0_ & 0x00001000) == 0x00001000)) {
			output.writeBytes(14, messageContent_);
		}
		if (((bitField0_ & 0x00002000) == 0x00002000)) {
			output.writeUInt32(15, messageversion_);
		}
		if (((bitField0_ & 0x00004000) == 0x00004000)) {
			output.writeBytes(16, getObligateStringBytes());
		}
		for (int i = 0; i < extraIds_.size(); i++) {
			output.writeInt32(17, extraIds_.get(i));
		}
		for (int i = 0; i < extraStrings_.size(); i++) {
			output.writeBytes(18, extraStrings_.getByteString(i));
		}
		// Unknown fields go last, so fields that this schema does not know about are passed
		// through unchanged.
		getUnknownFields().writeTo(output);
	}

	/**
	 * Holds -1 until getSerializedSize first runs.
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Sums the tag and value bytes of every present or non-empty field, plus the unknown fields,
	 * and caches the total. For example, acceptors [1, 300] costs 1 + 2 value bytes plus one tag
	 * byte each, which is 5 bytes.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		{
			int dataSize = 0;
			for (int i = 0; i < acceptors_.size(); i++) {
				dataSize += CodedOutputStream.computeUInt32SizeNoTag(acceptors_.get(i));
			}
			size += dataSize;
			// The field 1 varint tag is 8, which takes one byte per element.
			size += 1 * getAcceptorsList().size();
		}
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(2, groupid_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(3, grouptype_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(4, fromappid_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(5, toappid_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(6, senderuserid_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeUInt32Size(7, sendertermtype_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeUInt32Size(8, needpushmessage_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeBytesSize(9, getApnsStringBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeUInt32Size(10, invalidtime_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeUInt32Size(11, needsend2myself_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.computeUInt64Size(12, rndVer_);
		}
		if (((bitField0_ & 0x00000800) == 0x00000800)) {
			size += CodedOutputStream.computeUInt32Size(13, messageType_);
		}
		if (((bitField0_ & 0x00001000) == 0x00001000)) {
			size += CodedOutputStream.computeBytesSize(14, messageContent_);
		}
		if (((bitField0_ & 0x00002000) == 0x00002000)) {
			size += CodedOutputStream.computeUInt32Size(15, messageversion_);
		}
		if (((bitField0_ & 0x00004000) == 0x00004000)) {
			size += CodedOutputStream.computeBytesSize(16, getObligateStringBytes());
		}
		{
			int dataSize = 0;
			for (int i = 0; i < extraIds_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(extraIds_.get(i));
			}
			size += dataSize;
			// The field 17 tag is 136, which is above 127 and so takes two varint bytes per
			// element.
			size += 2 * getExtraIdsList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < extraStrings_.size(); i++) {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(extraStrings_.getByteString(i));
			}
			size += dataSize;
			// The field 18 tag is 146, also two bytes; computeBytesSizeNoTag already includes each
			// element's length prefix.
			size += 2 * getExtraStringsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Returns an empty builder with no presence bits set.
	 */
	public static OutgoingMessage newBuilder() {
		return OutgoingMessage.create();
	}

	public OutgoingMessage newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from an empty builder and copies in every set field and list of the prototype.
	 */
	public static OutgoingMessage newBuilder(SendMessageRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public OutgoingMessage toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Used by the GeneratedMessage runtime to create a builder attached to a parent builder.
	 */
	@Override
	protected OutgoingMessage newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new OutgoingMessage(parent);
	}

	/**
	 * Mutable builder whose bitField0_ uses bit 0x1 to mark acceptors_ as its own mutable copy,
	 * then one presence bit per singular field from 0x2 (groupid) to 0x8000 (obligateString), and
	 * 0x10000 and 0x20000 to mark extraIds_ and extraStrings_ as mutable. Lists start as shared
	 * immutable empties and are copied before the first write.
	 */
	public static final class OutgoingMessage extends GeneratedMessage.Builder<OutgoingMessage> implements SendMessageRequestOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.sendMessageRequestFieldAccessorTable.ensureFieldAccessorsInitialized(SendMessageRequest.class, OutgoingMessage.class);
		}

		private OutgoingMessage() {
		}

		private OutgoingMessage(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static OutgoingMessage create() {
			return new OutgoingMessage();
		}

		public SendMessageRequest getDefaultInstanceForType() {
			return SendMessageRequest.getDefaultInstance();
		}

		/**
		 * Throws an uninitialized-message exception when any of the five required fields is unset;
		 * buildPartial skips that check.
		 */
		public SendMessageRequest build() {
			SendMessageRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies every value into a new message and moves each presence bit down one place. For
		 * example, builder bit 0x2 for groupid becomes message bit 0x1, because the message has no
		 * list-ownership bit. Mutable lists are wrapped as unmodifiable and their bits cleared, so
		 * the message and the builder then share the list and the builder's next change copies it
		 * first.
		 */
		public SendMessageRequest buildPartial() {
			SendMessageRequest result = new SendMessageRequest(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// After wrapping, clearing the ownership bit makes ensureAcceptorsIsMutable copy
				// the list before any later builder change, so the built message does not see that
				// change.
				acceptors_ = Collections.unmodifiableList(acceptors_);
				bitField0_ = (bitField0_ & ~0x00000001);
			}
			result.acceptors_ = acceptors_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000001;
			}
			result.groupid_ = groupid_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000002;
			}
			result.grouptype_ = grouptype_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000004;
			}
			result.fromappid_ = fromappid_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000008;
			}
			result.toappid_ = toappid_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000010;
			}
			result.senderuserid_ = senderuserid_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000020;
			}
			result.sendertermtype_ = sendertermtype_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000040;
			}
			result.needpushmessage_ = needpushmessage_;
			if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
				to_bitField0_ |= 0x00000080;
			}
			result.apnsString_ = apnsString_;
			if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
				to_bitField0_ |= 0x00000100;
			}
			result.invalidtime_ = invalidtime_;
			if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
				to_bitField0_ |= 0x00000200;
			}
			result.needsend2myself_ = needsend2myself_;
			if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
				to_bitField0_ |= 0x00000400;
			}
			result.rndVer_ = rndVer_;
			if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
				to_bitField0_ |= 0x00000800;
			}
			result.messageType_ = messageType_;
			if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
				to_bitField0_ |= 0x00001000;
			}
			result.messageContent_ = messageContent_;
			if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
				to_bitField0_ |= 0x00002000;
			}
			result.messageversion_ = messageversion_;
			// Builder bit 0x8000 for obligateString maps to message bit 0x4000, which is the last
			// singular field.
			if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
				to_bitField0_ |= 0x00004000;
			}
			result.obligateString_ = obligateString_;
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				extraIds_ = Collections.unmodifiableList(extraIds_);
				bitField0_ = (bitField0_ & ~0x00010000);
			}
			result.extraIds_ = extraIds_;
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				extraStrings_ = new UnmodifiableLazyStringList(extraStrings_);
				bitField0_ = (bitField0_ & ~0x00020000);
			}
			result.extraStrings_ = extraStrings_;
			// Only presence bits reach the message; the list-ownership bits stay in the builder.
			result.bitField0_ = to_bitField0_;
			// Marks this builder as clean toward any parent builder.
			onBuilt();
			return result;
		}

		/**
		 * Set singular fields in other overwrite this builder's values, and unset ones leave them
		 * alone. Repeated lists are appended: when this list is empty it takes other's
		 * unmodifiable list and clears its ownership bit, so the next add copies it; otherwise the
		 * list is made mutable and other's elements are added, so [1] merged with [2, 3] gives [1,
		 * 2, 3].
		 */
		public OutgoingMessage mergeFrom(SendMessageRequest other) {
			// Compared by identity, so an equal but separate all-default message is still walked
			// through field by field.
			if (other == SendMessageRequest.getDefaultInstance()) {
				return this;
			}
			if (!other.acceptors_.isEmpty()) {
				if (acceptors_.isEmpty()) {
					acceptors_ = other.acceptors_;
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					ensureAcceptorsIsMutable();
					acceptors_.addAll(other.acceptors_);
				}
				onChanged();
			}
			if (other.hasGroupid()) {
				setGroupid(other.getGroupid());
			}
			if (other.hasGrouptype()) {
				setGrouptype(other.getGrouptype());
			}
			if (other.hasFromappid()) {
				setFromappid(other.getFromappid());
			}
			if (other.hasToappid()) {
				setToappid(other.getToappid());
			}
			if (other.hasSenderuserid()) {
				setSenderuserid(other.getSenderuserid());
			}
			if (other.hasSendertermtype()) {
				setSendertermtype(other.getSendertermtype());
			}
			if (other.hasNeedpushmessage()) {
				setNeedpushmessage(other.getNeedpushmessage());
			}
			// Copies the stored object, String or ByteString, without decoding it, which is why
			// the presence bit is set directly instead of through setApnsString.
			if (other.hasApnsString()) {
				bitField0_ |= 0x00000100;
				apnsString_ = other.apnsString_;
				onChanged();
			}
			if (other.hasInvalidtime()) {
				setInvalidtime(other.getInvalidtime());
			}
			if (other.hasNeedsend2myself()) {
				setNeedsend2myself(other.getNeedsend2myself());
			}
			if (other.hasRndVer()) {
				setRndVer(other.getRndVer());
			}
			if (other.hasMessageType()) {
				setMessageType(other.getMessageType());
			}
			if (other.hasMessageContent()) {
				setMessageContent(other.getMessageContent());
			}
			if (other.hasMessageversion()) {
				setMessageversion(other.getMessageversion());
			}
			// Builder bit 0x8000 is set directly for the same reason as apnsString above.
			if (other.hasObligateString()) {
				bitField0_ |= 0x00008000;
				obligateString_ = other.obligateString_;
				onChanged();
			}
			if (!other.extraIds_.isEmpty()) {
				if (extraIds_.isEmpty()) {
					extraIds_ = other.extraIds_;
					bitField0_ = (bitField0_ & ~0x00010000);
				} else {
					ensureExtraIdsIsMutable();
					extraIds_.addAll(other.extraIds_);
				}
				onChanged();
			}
			if (!other.extraStrings_.isEmpty()) {
				if (extraStrings_.isEmpty()) {
					extraStrings_ = other.extraStrings_;
					bitField0_ = (bitField0_ & ~0x00020000);
				} else {
					ensureExtraStringsIsMutable();
					extraStrings_.addAll(other.extraStrings_);
				}
				onChanged();
			}
			// Unknown fields from other are merged into this builder's unknown fields.
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		/**
		 * Performs the same five required-field checks as the message, without caching, because
		 * the builder's fields can still change.
		 */
		public final boolean isInitialized() {
			if (!hasFromappid()) {
				return false;
			}
			if (!hasToappid()) {
				return false;
			}
			if (!hasNeedpushmessage()) {
				return false;
			}
			if (!hasNeedsend2myself()) {
				return false;
			}
			if (!hasMessageType()) {
				return false;
			}
			return true;
		}

		/**
		 * Parses a message and merges it in. On a parse error, the finally block still merges the
		 * partial message carried by the exception before the exception propagates, so the fields
		 * read before the error are kept.
		 */
		public OutgoingMessage mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			SendMessageRequest parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (SendMessageRequest) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Presence and list-ownership bits for the builder, laid out as described on the class.
		 */
		private int bitField0_;

		/**
		 * Starts as the shared immutable empty list; every mutator calls ensureAcceptorsIsMutable
		 * before writing to it.
		 */
		private List<Integer> acceptors_ = Collections.emptyList();

		/**
		 * Copy-on-write step: copies the current list, which may be shared with a built message or
		 * another message, into a fresh ArrayList the first time after the ownership bit was
		 * cleared.
		 */
		private void ensureAcceptorsIsMutable() {
			if (!((bitField0_ & 0x00000001) == 0x00000001)) {
				acceptors_ = new ArrayList<Integer>(acceptors_);
				bitField0_ |= 0x00000001;
			}
		}

		/**
		 * Returns a read-only view so callers cannot change the list without going through the
		 * ownership check.
		 */
		public List<Integer> getAcceptorsList() {
			return Collections.unmodifiableList(acceptors_);
		}

		public int getAcceptorsCount() {
			return acceptors_.size();
		}

		public int getAcceptors(int index) {
			return acceptors_.get(index);
		}

		/**
		 * The index must already exist; set does not grow the list.
		 */
		public OutgoingMessage setAcceptors(int index, int value) {
			ensureAcceptorsIsMutable();
			acceptors_.set(index, value);
			onChanged();
			return this;
		}

		public OutgoingMessage addAcceptors(int value) {
			ensureAcceptorsIsMutable();
			acceptors_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Appends each element of values through the base builder's addAll after making the list
		 * mutable.
		 */
		public OutgoingMessage addAllAcceptors(Iterable<Integer> values) {
			ensureAcceptorsIsMutable();
			super.addAll(values, acceptors_);
			onChanged();
			return this;
		}

		/**
		 * Goes back to the shared empty list and clears the ownership bit, so the next add
		 * allocates a new list.
		 */
		public OutgoingMessage clearAcceptors() {
			acceptors_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			return this;
		}

		private int groupid_;

		public boolean hasGroupid() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getGroupid() {
			return groupid_;
		}

		/**
		 * Sets the presence bit even for 0, so hasGroupid then returns true and writeTo emits the
		 * field.
		 */
		public OutgoingMessage setGroupid(int value) {
			bitField0_ |= 0x00000002;
			groupid_ = value;
			onChanged();
			return this;
		}

		/**
		 * Clears the presence bit and resets the value to 0, so the field is left out of the next
		 * built message.
		 */
		public OutgoingMessage clearGroupid() {
			bitField0_ = (bitField0_ & ~0x00000002);
			groupid_ = 0;
			onChanged();
			return this;
		}

		private int grouptype_;

		public boolean hasGrouptype() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getGrouptype() {
			return grouptype_;
		}

		public OutgoingMessage setGrouptype(int value) {
			bitField0_ |= 0x00000004;
			grouptype_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearGrouptype() {
			bitField0_ = (bitField0_ & ~0x00000004);
			grouptype_ = 0;
			onChanged();
			return this;
		}

		private int fromappid_;

		public boolean hasFromappid() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getFromappid() {
			return fromappid_;
		}

		public OutgoingMessage setFromappid(int value) {
			bitField0_ |= 0x00000008;
			fromappid_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearFromappid() {
			bitField0_ = (bitField0_ & ~0x00000008);
			fromappid_ = 0;
			onChanged();
			return this;
		}

		private int toappid_;

		public boolean hasToappid() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getToappid() {
			return toappid_;
		}

		public OutgoingMessage setToappid(int value) {
			bitField0_ |= 0x00000010;
			toappid_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearToappid() {
			bitField0_ = (bitField0_ & ~0x00000010);
			toappid_ = 0;
			onChanged();
			return this;
		}

		private int senderuserid_;

		public boolean hasSenderuserid() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getSenderuserid() {
			return senderuserid_;
		}

		public OutgoingMessage setSenderuserid(int value) {
			bitField0_ |= 0x00000020;
			senderuserid_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearSenderuserid() {
			bitField0_ = (bitField0_ & ~0x00000020);
			senderuserid_ = 0;
			onChanged();
			return this;
		}

		private int sendertermtype_;

		public boolean hasSendertermtype() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public int getSendertermtype() {
			return sendertermtype_;
		}

		public OutgoingMessage setSendertermtype(int value) {
			bitField0_ |= 0x00000040;
			sendertermtype_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearSendertermtype() {
			bitField0_ = (bitField0_ & ~0x00000040);
			sendertermtype_ = 0;
			onChanged();
			return this;
		}

		private int needpushmessage_;

		public boolean hasNeedpushmessage() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public int getNeedpushmessage() {
			return needpushmessage_;
		}

		public OutgoingMessage setNeedpushmessage(int value) {
			bitField0_ |= 0x00000080;
			needpushmessage_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearNeedpushmessage() {
			bitField0_ = (bitField0_ & ~0x00000080);
			needpushmessage_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Holds a String or a ByteString, the latter when copied by mergeFrom from a parsed
		 * message.
		 */
		private Object apnsString_ = "";

		public boolean hasApnsString() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * On first read, stores the decoded String in place of the ByteString, in every case.
		 */
		public String getApnsString() {
			Object ref = apnsString_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				apnsString_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Rejects null before changing anything, then sets builder bit 0x100, which buildPartial
		 * maps to message bit 0x80.
		 */
		public OutgoingMessage setApnsString(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000100;
			apnsString_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets to the default instance's value, the empty string from initFields.
		 */
		public OutgoingMessage clearApnsString() {
			bitField0_ = (bitField0_ & ~0x00000100);
			apnsString_ = getDefaultInstance().getApnsString();
			onChanged();
			return this;
		}

		private int invalidtime_;

		public boolean hasInvalidtime() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public int getInvalidtime() {
			return invalidtime_;
		}

		public OutgoingMessage setInvalidtime(int value) {
			bitField0_ |= 0x00000200;
			invalidtime_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearInvalidtime() {
			bitField0_ = (bitField0_ & ~0x00000200);
			invalidtime_ = 0;
			onChanged();
			return this;
		}

		private int needsend2myself_;

		public boolean hasNeedsend2myself() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		public int getNeedsend2myself() {
			return needsend2myself_;
		}

		public OutgoingMessage setNeedsend2myself(int value) {
			bitField0_ |= 0x00000400;
			needsend2myself_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearNeedsend2myself() {
			bitField0_ = (bitField0_ & ~0x00000400);
			needsend2myself_ = 0;
			onChanged();
			return this;
		}

		private long rndVer_;

		public boolean hasRndVer() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		public long getRndVer() {
			return rndVer_;
		}

		/**
		 * Takes the full long range; writeTo encodes it as an unsigned 64-bit varint.
		 */
		public OutgoingMessage setRndVer(long value) {
			bitField0_ |= 0x00000800;
			rndVer_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearRndVer() {
			bitField0_ = (bitField0_ & ~0x00000800);
			rndVer_ = 0L;
			onChanged();
			return this;
		}

		private int messageType_;

		public boolean hasMessageType() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}

		public int getMessageType() {
			return messageType_;
		}

		public OutgoingMessage setMessageType(int value) {
			bitField0_ |= 0x00001000;
			messageType_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearMessageType() {
			bitField0_ = (bitField0_ & ~0x00001000);
			messageType_ = 0;
			onChanged();
			return this;
		}

		private ByteString messageContent_ = ByteString.EMPTY;

		public boolean hasMessageContent() {
			return ((bitField0_ & 0x00002000) == 0x00002000);
		}

		public ByteString getMessageContent() {
			return messageContent_;
		}

		/**
		 * Rejects null, so messageContent_ is never null and serialising cannot hit a null
		 * ByteString.
		 */
		public OutgoingMessage setMessageContent(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00002000;
			messageContent_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets to the default instance's content, ByteString.EMPTY.
		 */
		public OutgoingMessage clearMessageContent() {
			bitField0_ = (bitField0_ & ~0x00002000);
			messageContent_ = getDefaultInstance().getMessageContent();
			onChanged();
			return this;
		}

		private int messageversion_;

		public boolean hasMessageversion() {
			return ((bitField0_ & 0x00004000) == 0x00004000);
		}

		public int getMessageversion() {
			return messageversion_;
		}

		public OutgoingMessage setMessageversion(int value) {
			bitField0_ |= 0x00004000;
			messageversion_ = value;
			onChanged();
			return this;
		}

		public OutgoingMessage clearMessageversion() {
			bitField0_ = (bitField0_ & ~0x00004000);
			messageversion_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Uses the same String-or-ByteString scheme as apnsString_; its presence bit is 0x8000.
		 */
		private Object obligateString_ = "";

		public boolean hasObligateString() {
			return ((bitField0_ & 0x00008000) == 0x00008000);
		}

		/**
		 * Like getApnsString, it stores the decoded String in place of the ByteString on first
		 * read.
		 */
		public String getObligateString() {
			Object ref = obligateString_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				obligateString_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Rejects null and then sets bit 0x8000, which buildPartial maps to message bit 0x4000.
		 */
		public OutgoingMessage setObligateString(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00008000;
			obligateString_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets to the default instance's value, the empty string.
		 */
		public OutgoingMessage clearObligateString() {
			bitField0_ = (bitField0_ & ~0x00008000);
			obligateString_ = getDefaultInstance().getObligateString();
			onChanged();
			return this;
		}

		/**
		 * Starts as the shared immutable empty list, with ownership bit 0x10000.
		 */
		private List<Integer> extraIds_ = Collections.emptyList();

		/**
		 * Copies the list into a fresh ArrayList the first time it is written after the ownership
		 * bit was cleared.
		 */
		private void ensureExtraIdsIsMutable() {
			if (!((bitField0_ & 0x00010000) == 0x00010000)) {
				extraIds_ = new ArrayList<Integer>(extraIds_);
				bitField0_ |= 0x00010000;
			}
		}

		/**
		 * Read-only view, matching getAcceptorsList.
		 */
		public List<Integer> getExtraIdsList() {
			return Collections.unmodifiableList(extraIds_);
		}

		public int getExtraIdsCount() {
			return extraIds_.size();
		}

		public int getExtraIds(int index) {
			return extraIds_.get(index);
		}

		/**
		 * The index must already exist.
		 */
		public OutgoingMessage setExtraIds(int index, int value) {
			ensureExtraIdsIsMutable();
			extraIds_.set(index, value);
			onChanged();
			return this;
		}

		public OutgoingMessage addExtraIds(int value) {
			ensureExtraIdsIsMutable();
			extraIds_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Returns to the shared empty list and clears bit 0x10000.
		 */
		public OutgoingMessage clearExtraIds() {
			extraIds_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00010000);
			onChanged();
			return this;
		}

		/**
		 * Starts as the shared empty LazyStringArrayList, with ownership bit 0x20000.
		 */
		private LazyStringList extraStrings_ = LazyStringArrayList.EMPTY;

		/**
		 * Copies into a new LazyStringArrayList so that elements keep their String or ByteString
		 * form.
		 */
		private void ensureExtraStringsIsMutable() {
			if (!((bitField0_ & 0x00020000) == 0x00020000)) {
				extraStrings_ = new LazyStringArrayList(extraStrings_);
				bitField0_ |= 0x00020000;
			}
		}

		/**
		 * Read-only view over the lazy list; each element is decoded to a String on access.
		 */
		public List<String> getExtraStringsList() {
			return Collections.unmodifiableList(extraStrings_);
		}

		public int getExtraStringsCount() {
			return extraStrings_.size();
		}

		public String getExtraStrings(int index) {
			return extraStrings_.get(index);
		}

		/**
		 * The null check runs before the copy-on-write step, so a rejected call leaves the list
		 * unchanged.
		 */
		public OutgoingMessage setExtraStrings(int index, String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureExtraStringsIsMutable();
			extraStrings_.set(index, value);
			onChanged();
			return this;
		}

		public OutgoingMessage addExtraStrings(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureExtraStringsIsMutable();
			extraStrings_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Returns to the shared empty lazy list and clears bit 0x20000.
		 */
		public OutgoingMessage clearExtraStrings() {
			extraStrings_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00020000);
			onChanged();
			return this;
		}
	}

	static {
		// The default instance has no presence bits set, so its isInitialized returns false, and
		// all of its lists are the shared empty ones.
		defaultInstance = new SendMessageRequest(true);
		defaultInstance.initFields();
	}
}
