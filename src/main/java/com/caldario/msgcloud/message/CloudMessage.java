/*
 * Immutable protobuf message with a required unsigned type, an optional name and timestamp,
 * repeated integer ids and string names, and an optional count, plus a nested builder for
 * assembling one. Bytes come in through PARSER, which runs the private stream constructor that
 * fills fields tag by tag, and go out through getSerializedSize and writeTo, which emit set fields
 * in field-number order. Presence of each optional field lives in a bit mask. The builder keeps a
 * different bit layout, with extra bits marking its repeated lists as private copies, and
 * buildPartial translates between the two. Sizes and the initialized check are computed once and
 * memoized.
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

public final class CloudMessage extends GeneratedMessage implements CloudMessageOrBuilder {
	// Use CloudMessage.newBuilder() to construct.
	private CloudMessage(GeneratedMessage.Builder<?> builder) {
		// Called only from buildPartial, which assigns every field and the presence mask right
		// after this returns; here only the builder's unknown fields are taken over.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Takes no builder and sets no field, so every reference field stays null until its caller
	 * runs initFields.
	 */
	private CloudMessage(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message with no presence bit set; mergeFrom compares against it by identity to
	 * skip merging.
	 */
	private static final CloudMessage defaultInstance;

	public static CloudMessage getDefaultInstance() {
		return defaultInstance;
	}

	public CloudMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads until end of input or an end-group tag; a scalar field seen twice keeps its last
	 * value, while repeated fields append.
	 */
	private CloudMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults come first because the loop assigns only fields whose tags appear in the input.
		initFields();
		// Local to this parse: 0x08 means ids_ is now a fresh ArrayList, 0x10 the same for names_;
		// unrelated to the presence bits of bitField0_ with the same values.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag packs field number and wire type as number*8 + type, so 8 is field 1 as a
				// varint, 18 is field 2 length-delimited, and 88 is field 11 as a varint (11*8 +
				// 0); readTag gives 0 at end of input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognised tags are kept in unknownFields so they are written back out by
					// writeTo; a false return means an end-group tag, which also ends this
					// message.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					type_ = input.readUInt32();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					// Stored as raw bytes; getName decodes them on first use.
					name_ = input.readBytes();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					timestamp_ = input.readUInt64();
					break;
				}
				case 32: {
					// The default is the shared immutable empty list, so a real list is allocated
					// on the first id.
					if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
						ids_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000008;
					}
					ids_.add(input.readInt32());
					break;
				}
				case 34: {
					// Packed ids: a byte length, then back-to-back varints read until the pushed
					// limit; e.g. length 3 holding 01 AC 02 yields ids 1 and 300. A list is
					// created only if a byte follows, so an empty packed run leaves the default.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
						ids_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000008;
					}
					while (input.getBytesUntilLimit() > 0) {
						ids_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				case 42: {
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
						names_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000010;
					}
					names_.add(input.readBytes());
					break;
				}
				case 88: {
					bitField0_ |= 0x00000008;
					count_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching this half-filled object lets a caller such as the builder's stream
			// mergeFrom keep what was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Plain I/O errors are rewrapped so callers see one exception type, still carrying the
			// partial message.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs after an error too, so the partial message attached to the exception also holds
			// read-only lists and the unknown fields gathered so far.
			if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
				ids_ = Collections.unmodifiableList(ids_);
			}
			if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
				names_ = new UnmodifiableLazyStringList(names_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// The builder returns this same table; the call binds it to this class and its builder.
		return MsgCloudDescriptors.cloudMessageFieldAccessorTable.ensureFieldAccessorsInitialized(CloudMessage.class, CloudMessageBuilder.class);
	}

	/**
	 * Shared and stateless; the parseFrom methods inherited from AbstractParser call
	 * parsePartialFrom and then reject a result whose isInitialized is false, so input without a
	 * type fails.
	 */
	public static final Parser<CloudMessage> PARSER = new CloudMessageParser();

	static final class CloudMessageParser extends AbstractParser<CloudMessage> {
		public CloudMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new CloudMessage(input, extensionRegistry);
		}
	}

	@Override
	public Parser<CloudMessage> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x01 type, 0x02 name, 0x04 timestamp, 0x08 count. Repeated fields have no
	 * bit; an empty list means absent.
	 */
	private int bitField0_;

	private int type_;

	public boolean hasType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getType() {
		return type_;
	}

	/**
	 * Holds either a String or a UTF-8 ByteString; getName and getNameBytes swap it to the form
	 * last asked for.
	 */
	private Object name_;

	public boolean hasName() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * Caches the decoded String only when the bytes are valid UTF-8; invalid bytes stay stored as
	 * they came, so writeTo sends them back unchanged, but each call decodes them again.
	 */
	public String getName() {
		Object ref = name_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			name_ = s;
		}
		return s;
	}

	/**
	 * Encodes a String name once and caches the bytes, so repeated size and write calls reuse
	 * them.
	 */
	private ByteString getNameBytes() {
		Object ref = name_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			name_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private long timestamp_;

	public boolean hasTimestamp() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public long getTimestamp() {
		return timestamp_;
	}

	private List<Integer> ids_;

	/**
	 * Returns the stored list itself, which is always immutable here: the parse and buildPartial
	 * wrap it, and the default is the empty immutable list.
	 */
	public List<Integer> getIdsList() {
		return ids_;
	}

	public int getIdsCount() {
		return ids_.size();
	}

	public int getIds(int index) {
		return ids_.get(index);
	}

	private LazyStringList names_;

	public List<String> getNamesList() {
		return names_;
	}

	public int getNamesCount() {
		return names_.size();
	}

	public String getNames(int index) {
		return names_.get(index);
	}

	private int count_;

	public boolean hasCount() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getCount() {
		return count_;
	}

	/**
	 * The empty lists are shared constants, so every path that adds to a list first swaps in a new
	 * one.
	 */
	private void initFields() {
		type_ = 0;
		name_ = "";
		timestamp_ = 0L;
		ids_ = Collections.emptyList();
		names_ = LazyStringArrayList.EMPTY;
		count_ = 0;
	}

	/**
	 * Tri-state cache: -1 not checked yet, 0 missing a required field, 1 complete; the message
	 * never changes, so the answer can be kept.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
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

	public void writeTo(CodedOutputStream output) throws IOException {
		// The result is discarded; the call fills the size cache and, through getNameBytes, leaves
		// the name in byte form before writing.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, type_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getNameBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt64(3, timestamp_);
		}
		// Ids go out unpacked, one tag per element, though the parser accepts both forms.
		for (int i = 0; i < ids_.size(); i++) {
			output.writeInt32(4, ids_.get(i));
		}
		for (int i = 0; i < names_.size(); i++) {
			output.writeBytes(5, names_.getByteString(i));
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(11, count_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 means not yet computed.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, type_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getNameBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt64Size(3, timestamp_);
		}
		{
			// Each id costs its varint length plus one tag byte, as field 4's tag 32 fits in one
			// byte; e.g. ids 1 and 300 take 1 + 2 data bytes and 2 tag bytes, 5 in all. A negative
			// id takes 10 data bytes, being sign-extended to 64 bits.
			int dataSize = 0;
			for (int i = 0; i < ids_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(ids_.get(i));
			}
			size += dataSize;
			size += 1 * getIdsList().size();
		}
		{
			// Each name costs its length prefix plus its UTF-8 bytes, plus one byte for tag 42.
			int dataSize = 0;
			for (int i = 0; i < names_.size(); i++) {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(names_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getNamesList().size();
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(11, count_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static CloudMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CloudMessageBuilder newBuilder() {
		return CloudMessageBuilder.create();
	}

	public CloudMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	public static CloudMessageBuilder newBuilder(CloudMessage prototype) {
		// Copies the prototype's present fields, its lists and its unknown fields into a fresh
		// builder.
		return newBuilder().mergeFrom(prototype);
	}

	public CloudMessageBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected CloudMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new CloudMessageBuilder(parent);
	}

	/**
	 * Builder bits differ from the message's: 0x01 type, 0x02 name, 0x04 timestamp, 0x08 ids_ is
	 * this builder's own ArrayList, 0x10 names_ is its own copy, 0x20 count.
	 */
	public static final class CloudMessageBuilder extends GeneratedMessage.Builder<CloudMessageBuilder> implements CloudMessageOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.cloudMessageFieldAccessorTable.ensureFieldAccessorsInitialized(CloudMessage.class, CloudMessageBuilder.class);
		}

		private CloudMessageBuilder() {
		}

		private CloudMessageBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static CloudMessageBuilder create() {
			return new CloudMessageBuilder();
		}

		public CloudMessage getDefaultInstanceForType() {
			return CloudMessage.getDefaultInstance();
		}

		/**
		 * Throws UninitializedMessageException when type was never set; buildPartial alone does
		 * not check.
		 */
		public CloudMessage build() {
			CloudMessage result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public CloudMessage buildPartial() {
			CloudMessage result = new CloudMessage(this);
			// Values are copied whether or not their bit is set; only the presence bits decide
			// what the message reports and writes.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.type_ = type_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.name_ = name_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.timestamp_ = timestamp_;
			// Freezes a list the builder owns and hands it to the message, dropping the ownership
			// bit so the next builder edit copies it instead of changing the built message's list.
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				ids_ = Collections.unmodifiableList(ids_);
				bitField0_ = (bitField0_ & ~0x00000008);
			}
			result.ids_ = ids_;
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				names_ = new UnmodifiableLazyStringList(names_);
				bitField0_ = (bitField0_ & ~0x00000010);
			}
			result.names_ = names_;
			// Builder count bit 0x20 becomes message bit 0x08; e.g. a builder mask of 0x23 (type,
			// name, count) becomes 0x0B on the message.
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000008;
			}
			result.count_ = count_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public CloudMessageBuilder mergeFrom(CloudMessage other) {
			// Merging the default instance changes nothing, so it returns early without calling
			// onChanged.
			if (other == CloudMessage.getDefaultInstance()) {
				return this;
			}
			if (other.hasType()) {
				setType(other.getType());
			}
			if (other.hasName()) {
				bitField0_ |= 0x00000002;
				// Copies the stored form, String or ByteString, so no decoding happens during the
				// merge.
				name_ = other.name_;
				onChanged();
			}
			if (other.hasTimestamp()) {
				setTimestamp(other.getTimestamp());
			}
			if (!other.ids_.isEmpty()) {
				// With no ids yet, the builder shares the other message's immutable list and drops
				// ownership, so the first later edit copies; otherwise it appends to its own copy,
				// so merging [1,2] into [3] gives [3,1,2].
				if (ids_.isEmpty()) {
					ids_ = other.ids_;
					bitField0_ = (bitField0_ & ~0x00000008);
				} else {
					ensureIdsIsMutable();
					ids_.addAll(other.ids_);
				}
				onChanged();
			}
			if (!other.names_.isEmpty()) {
				if (names_.isEmpty()) {
					names_ = other.names_;
					bitField0_ = (bitField0_ & ~0x00000010);
				} else {
					ensureNamesIsMutable();
					names_.addAll(other.names_);
				}
				onChanged();
			}
			if (other.hasCount()) {
				setCount(other.getCount());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			if (!hasType()) {
				return false;
			}
			return true;
		}

		public CloudMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			CloudMessage parsedMessage = null;
			try {
				// On a parse error the partial message is still merged in the finally block before
				// the exception propagates, so fields read before the failure stay in this
				// builder.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (CloudMessage) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int type_;

		public boolean hasType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getType() {
			return type_;
		}

		public CloudMessageBuilder setType(int value) {
			bitField0_ |= 0x00000001;
			type_ = value;
			onChanged();
			return this;
		}

		public CloudMessageBuilder clearType() {
			bitField0_ = (bitField0_ & ~0x00000001);
			type_ = 0;
			onChanged();
			return this;
		}

		/**
		 * May also hold a ByteString after merging from a message.
		 */
		private Object name_ = "";

		public boolean hasName() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Unlike the message, caches the decoded String without checking that the bytes were valid
		 * UTF-8.
		 */
		public String getName() {
			Object ref = name_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				name_ = s;
				return s;
			}
			return (String) ref;
		}

		public CloudMessageBuilder setName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			name_ = value;
			onChanged();
			return this;
		}

		public CloudMessageBuilder clearName() {
			bitField0_ = (bitField0_ & ~0x00000002);
			// The default instance's name is the empty String set by initFields.
			name_ = getDefaultInstance().getName();
			onChanged();
			return this;
		}

		private long timestamp_;

		public boolean hasTimestamp() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public long getTimestamp() {
			return timestamp_;
		}

		public CloudMessageBuilder setTimestamp(long value) {
			bitField0_ |= 0x00000004;
			timestamp_ = value;
			onChanged();
			return this;
		}

		public CloudMessageBuilder clearTimestamp() {
			bitField0_ = (bitField0_ & ~0x00000004);
			timestamp_ = 0L;
			onChanged();
			return this;
		}

		private List<Integer> ids_ = Collections.emptyList();

		/**
		 * Copy on first write, so a list shared with a message or the empty constant is never
		 * modified; later writes reuse the copy.
		 */
		private void ensureIdsIsMutable() {
			if (!((bitField0_ & 0x00000008) == 0x00000008)) {
				ids_ = new ArrayList<Integer>(ids_);
				bitField0_ |= 0x00000008;
			}
		}

		/**
		 * A read-only view of the list held at this moment, not a snapshot of its contents.
		 */
		public List<Integer> getIdsList() {
			return Collections.unmodifiableList(ids_);
		}

		public int getIdsCount() {
			return ids_.size();
		}

		public int getIds(int index) {
			return ids_.get(index);
		}

		public CloudMessageBuilder setIds(int index, int value) {
			ensureIdsIsMutable();
			ids_.set(index, value);
			onChanged();
			return this;
		}

		public CloudMessageBuilder addIds(int value) {
			ensureIdsIsMutable();
			ids_.add(value);
			onChanged();
			return this;
		}

		public CloudMessageBuilder clearIds() {
			// Restores the shared empty list and drops ownership, so the next add starts a fresh
			// copy.
			ids_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000008);
			onChanged();
			return this;
		}

		private LazyStringList names_ = LazyStringArrayList.EMPTY;

		/**
		 * Same copy-on-first-write rule as for ids, with bit 0x10.
		 */
		private void ensureNamesIsMutable() {
			if (!((bitField0_ & 0x00000010) == 0x00000010)) {
				names_ = new LazyStringArrayList(names_);
				bitField0_ |= 0x00000010;
			}
		}

		public List<String> getNamesList() {
			return Collections.unmodifiableList(names_);
		}

		public int getNamesCount() {
			return names_.size();
		}

		public String getNames(int index) {
			return names_.get(index);
		}

		public CloudMessageBuilder setNames(int index, String value) {
			// Null is refused before the list is touched, so a failed call leaves the builder
			// unchanged.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNamesIsMutable();
			names_.set(index, value);
			onChanged();
			return this;
		}

		public CloudMessageBuilder addNames(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureNamesIsMutable();
			names_.add(value);
			onChanged();
			return this;
		}

		public CloudMessageBuilder clearNames() {
			names_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000010);
			onChanged();
			return this;
		}

		private int count_;

		public boolean hasCount() {
			// Uses 0x20 because 0x08 and 0x10 are the list-ownership bits; buildPartial moves it
			// to the message's 0x08.
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getCount() {
			return count_;
		}

		public CloudMessageBuilder setCount(int value) {
			bitField0_ |= 0x00000020;
			count_ = value;
			onChanged();
			return this;
		}

		public CloudMessageBuilder clearCount() {
			bitField0_ = (bitField0_ & ~0x00000020);
			count_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// Built once at class load; initFields must follow because the noInit constructor leaves
		// fields unset.
		defaultInstance = new CloudMessage(true);
		defaultInstance.initFields();
	}
}
