/*
 * Represents one status entry: an optional userId, an optional termType, a required status, a
 * repeated list of signed ints and a repeated list of strings, with encoding to and from the
 * protobuf wire format. Decoding goes through PARSER into the stream constructor. Hand-built
 * values go through UserStatusBuilder, whose buildPartial copies its fields and freezes its lists.
 * Message and builder share one has-bit layout for the three scalars. The builder adds two bits
 * marking its lists as its own mutable copies. isInitialized is false unless status is set, and
 * build and parseFrom enforce this.
 */
package com.caldario.msgcloud.sync.proto;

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

public final class UserStatus extends GeneratedMessage implements UserStatusOrBuilder {
	// Use UserStatus.newBuilder() to construct.
	private UserStatus(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Only buildPartial uses this constructor; it takes unknown fields from the builder, and
		// buildPartial assigns the remaining fields afterwards.
		this.unknownFields = builder.getUnknownFields();
	}

	private UserStatus(boolean noInit) {
		// Only the default instance uses this constructor; both lists stay null until the static
		// block runs initFields.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Builder mergeFrom compares against this object by identity to skip merging an empty message.
	 */
	private static final UserStatus defaultInstance;

	public static UserStatus getDefaultInstance() {
		return defaultInstance;
	}

	public UserStatus getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private UserStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first so absent fields read as 0 or the shared empty lists.
		initFields();
		// Bit 0x8 marks values_ and 0x10 marks strObligateFields_ as replaced by fresh lists
		// during this parse.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// Tags 8, 16 and 24 are varints for fields 1 to 3; 32 is one field-4 varint; 34 is
				// field 4 packed; 42 is a field-5 length-delimited string.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Unlisted tags are kept in unknownFields so they survive re-serialization; a
				// false result stops the loop.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					userId_ = input.readUInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					termType_ = input.readUInt32();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					status_ = input.readUInt32();
					break;
				}
				case 32: {
					// The first value seen replaces the shared empty list with an ArrayList that
					// later values append to.
					if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
						values_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000008;
					}
					values_.add(input.readInt32());
					break;
				}
				case 34: {
					// Packed form is a byte length followed by back-to-back varints. pushLimit
					// caps reading at that length and popLimit restores the outer limit. Example:
					// length 3 holding 1, 2 and 3 appends three values.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					// A zero-length packed run leaves the shared empty list untouched, since
					// nothing would be added to it.
					if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.getBytesUntilLimit() > 0) {
						values_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000008;
					}
					while (input.getBytesUntilLimit() > 0) {
						// Packed and unpacked runs for field 4 append to the same list, in stream
						// order.
						values_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				case 42: {
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
						// Raw bytes go into a LazyStringArrayList, which converts them to a String
						// only when an element is read.
						strObligateFields_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000010;
					}
					strObligateFields_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching this partly parsed message lets the builder's stream mergeFrom keep fields
			// read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O errors are rewrapped so callers only see InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so any list this message exposes is read-only.
			if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
				values_ = Collections.unmodifiableList(values_);
			}
			if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
				strObligateFields_ = new UnmodifiableLazyStringList(strObligateFields_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ConcernProtos.userStatusFieldAccessorTable.ensureFieldAccessorsInitialized(UserStatus.class, UserStatusBuilder.class);
	}

	public static final Parser<UserStatus> PARSER = new UserStatusParser();

	static final class UserStatusParser extends AbstractParser<UserStatus> {
		public UserStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new UserStatus(input, extensionRegistry);
		}
	}

	@Override
	public Parser<UserStatus> getParserForType() {
		return PARSER;
	}

	/**
	 * Bits 0x1 userId, 0x2 termType and 0x4 status mark presence; buildPartial copies these bits
	 * unchanged from the builder.
	 */
	private int bitField0_;

	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getUserId() {
		// Returns 0 when unset; hasUserId distinguishes that from an explicit 0.
		return userId_;
	}

	private int termType_;

	public boolean hasTermType() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getTermType() {
		return termType_;
	}

	private int status_;

	public boolean hasStatus() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getStatus() {
		return status_;
	}

	private List<Integer> values_;

	public List<Integer> getValuesList() {
		return values_;
	}

	public int getValuesCount() {
		return values_.size();
	}

	public int getValues(int index) {
		// Unboxes the stored Integer.
		return values_.get(index);
	}

	private LazyStringList strObligateFields_;

	public List<String> getStrObligateFieldsList() {
		// Returns the stored list itself; get converts any stored bytes to a String on access.
		return strObligateFields_;
	}

	public int getStrObligateFieldsCount() {
		return strObligateFields_.size();
	}

	public String getStrObligateFields(int index) {
		return strObligateFields_.get(index);
	}

	private void initFields() {
		userId_ = 0;
		termType_ = 0;
		status_ = 0;
		values_ = Collections.emptyList();
		// The list defaults are shared immutable empties, not per-instance lists.
		strObligateFields_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * -1 means not yet computed, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// status is the only field checked; userId, termType and both lists may be absent.
		if (!hasStatus()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Called only so the size is cached before writing; the value is not used here.
		getSerializedSize();
		// Scalars without their has-bit are not written, even when the field holds 0.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, termType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(3, status_);
		}
		// Values are written with one tag per element, not packed, even though the parser accepts
		// both forms.
		for (int i = 0; i < values_.size(); i++) {
			output.writeInt32(4, values_.get(i));
		}
		for (int i = 0; i < strObligateFields_.size(); i++) {
			// Writes each string's stored bytes via getByteString.
			output.writeBytes(5, strObligateFields_.getByteString(i));
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, termType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(3, status_);
		}
		{
			int dataSize = 0;
			// Example: values [1, 300] take 1 + 2 = 3 data bytes plus one tag byte each, 5 in
			// total; a negative int takes 10 data bytes as a sign-extended varint.
			for (int i = 0; i < values_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(values_.get(i));
			}
			size += dataSize;
			// Adds one tag byte per element, matching writeTo's one tag per value; field number 4
			// fits its tag in one byte.
			size += 1 * getValuesList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strObligateFields_.size(); i++) {
				// Each string costs its length varint plus its bytes, so "ab" is 3, or 4 with its
				// tag byte.
				dataSize += CodedOutputStream.computeBytesSizeNoTag(strObligateFields_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getStrObligateFieldsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static UserStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// parseFrom also rejects a result whose status is missing.
		return PARSER.parseFrom(data);
	}

	public static UserStatusBuilder newBuilder() {
		return UserStatusBuilder.create();
	}

	public UserStatusBuilder newBuilderForType() {
		return newBuilder();
	}

	public static UserStatusBuilder newBuilder(UserStatus prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public UserStatusBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected UserStatusBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new UserStatusBuilder(parent);
	}

	public static final class UserStatusBuilder extends GeneratedMessage.Builder<UserStatusBuilder> implements UserStatusOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ConcernProtos.userStatusFieldAccessorTable.ensureFieldAccessorsInitialized(UserStatus.class, UserStatusBuilder.class);
		}

		private UserStatusBuilder() {
		}

		private UserStatusBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static UserStatusBuilder create() {
			return new UserStatusBuilder();
		}

		public UserStatus getDefaultInstanceForType() {
			return UserStatus.getDefaultInstance();
		}

		/**
		 * Throws when status is unset; buildPartial alone skips that check.
		 */
		public UserStatus build() {
			UserStatus result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public UserStatus buildPartial() {
			UserStatus result = new UserStatus(this);
			// The low three bits have the same meaning in message and builder, so they pass
			// through one by one while the list bits are dropped.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.termType_ = termType_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.status_ = status_;
			// Freezing the list and clearing its mutable bit makes later builder edits copy first,
			// leaving the built message's list unchanged.
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				values_ = Collections.unmodifiableList(values_);
				bitField0_ = (bitField0_ & ~0x00000008);
			}
			result.values_ = values_;
			// The strings list is frozen the same way, wrapped read-only before being shared with
			// the result.
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				strObligateFields_ = new UnmodifiableLazyStringList(strObligateFields_);
				bitField0_ = (bitField0_ & ~0x00000010);
			}
			result.strObligateFields_ = strObligateFields_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public UserStatusBuilder mergeFrom(UserStatus other) {
			// Merging the default instance is a no-op.
			if (other == UserStatus.getDefaultInstance()) {
				return this;
			}
			// Scalars are overwritten only when set in other; unset ones leave this builder's
			// values intact.
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasTermType()) {
				setTermType(other.getTermType());
			}
			if (other.hasStatus()) {
				setStatus(other.getStatus());
			}
			if (!other.values_.isEmpty()) {
				// An empty list here adopts other's list, sharing it, with the mutable bit cleared
				// so a later write copies it; otherwise other's values are appended after this
				// builder's own.
				if (values_.isEmpty()) {
					values_ = other.values_;
					bitField0_ = (bitField0_ & ~0x00000008);
				} else {
					ensureValuesIsMutable();
					values_.addAll(other.values_);
				}
				onChanged();
			}
			if (!other.strObligateFields_.isEmpty()) {
				// Same adopt-or-append rule as values_, applied to the string list with bit 0x10.
				if (strObligateFields_.isEmpty()) {
					strObligateFields_ = other.strObligateFields_;
					bitField0_ = (bitField0_ & ~0x00000010);
				} else {
					ensureStrObligateFieldsIsMutable();
					strObligateFields_.addAll(other.strObligateFields_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			// Not cached, since builder fields keep changing.
			if (!hasStatus()) {
				return false;
			}
			return true;
		}

		public UserStatusBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			UserStatus parsedMessage = null;
			try {
				// If parsing fails, the finally block merges the partial message before the
				// exception propagates, keeping fields read up to the error.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (UserStatus) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Bits 0x1 to 0x4 mirror the message's has-bits; 0x8 and 0x10 mark values_ and
		 * strObligateFields_ as this builder's own mutable copies.
		 */
		private int bitField0_;

		private int userId_;

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getUserId() {
			return userId_;
		}

		public UserStatusBuilder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			onChanged();
			return this;
		}

		public UserStatusBuilder clearUserId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			userId_ = 0;
			onChanged();
			return this;
		}

		private int termType_;

		public boolean hasTermType() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getTermType() {
			return termType_;
		}

		public UserStatusBuilder setTermType(int value) {
			bitField0_ |= 0x00000002;
			termType_ = value;
			onChanged();
			return this;
		}

		public UserStatusBuilder clearTermType() {
			bitField0_ = (bitField0_ & ~0x00000002);
			termType_ = 0;
			onChanged();
			return this;
		}

		private int status_;

		public boolean hasStatus() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getStatus() {
			return status_;
		}

		public UserStatusBuilder setStatus(int value) {
			// Setting status is what lets build succeed.
			bitField0_ |= 0x00000004;
			status_ = value;
			onChanged();
			return this;
		}

		public UserStatusBuilder clearStatus() {
			bitField0_ = (bitField0_ & ~0x00000004);
			status_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Starts as the shared immutable empty list; ensureValuesIsMutable copies it before the
		 * first write.
		 */
		private List<Integer> values_ = Collections.emptyList();

		private void ensureValuesIsMutable() {
			// Copies only when the list is not already this builder's own, so a list shared with a
			// built message or merged from another stays untouched.
			if (!((bitField0_ & 0x00000008) == 0x00000008)) {
				values_ = new ArrayList<Integer>(values_);
				bitField0_ |= 0x00000008;
			}
		}

		public List<Integer> getValuesList() {
			// Wrapped so callers cannot change the builder's list directly.
			return Collections.unmodifiableList(values_);
		}

		public int getValuesCount() {
			return values_.size();
		}

		public int getValues(int index) {
			return values_.get(index);
		}

		public UserStatusBuilder setValues(int index, int value) {
			// index must already exist; ArrayList.set throws IndexOutOfBoundsException otherwise.
			ensureValuesIsMutable();
			values_.set(index, value);
			onChanged();
			return this;
		}

		public UserStatusBuilder addValues(int value) {
			ensureValuesIsMutable();
			values_.add(value);
			onChanged();
			return this;
		}

		public UserStatusBuilder clearValues() {
			// Reverts to the shared empty list instead of clearing in place, since the old list
			// may belong to a built message.
			values_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000008);
			onChanged();
			return this;
		}

		/**
		 * Shared empty lazy list until ensureStrObligateFieldsIsMutable copies it.
		 */
		private LazyStringList strObligateFields_ = LazyStringArrayList.EMPTY;

		private void ensureStrObligateFieldsIsMutable() {
			if (!((bitField0_ & 0x00000010) == 0x00000010)) {
				strObligateFields_ = new LazyStringArrayList(strObligateFields_);
				bitField0_ |= 0x00000010;
			}
		}

		public List<String> getStrObligateFieldsList() {
			return Collections.unmodifiableList(strObligateFields_);
		}

		public int getStrObligateFieldsCount() {
			return strObligateFields_.size();
		}

		public String getStrObligateFields(int index) {
			return strObligateFields_.get(index);
		}

		public UserStatusBuilder setStrObligateFields(int index, String value) {
			// Nulls are rejected before the list is copied or changed.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStrObligateFieldsIsMutable();
			strObligateFields_.set(index, value);
			onChanged();
			return this;
		}

		public UserStatusBuilder addStrObligateFields(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStrObligateFieldsIsMutable();
			strObligateFields_.add(value);
			onChanged();
			return this;
		}

		public UserStatusBuilder clearStrObligateFields() {
			// Reverts to the shared empty list and drops the mutable bit, so the next add copies
			// again.
			strObligateFields_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000010);
			onChanged();
			return this;
		}
	}

	static {
		defaultInstance = new UserStatus(true);
		// initFields is needed because the noInit constructor leaves both lists null; without it
		// count and list getters on the default instance would fail.
		defaultInstance.initFields();
	}
}
