/*
 * Represents one batch message request as an immutable protobuf message with six fields, none
 * required. Three of them, userId, termType and appId, are unsigned ints, followed by a repeated
 * string item, an unsigned int type and an unsigned 64-bit rndNum. PARSER feeds bytes through the
 * stream constructor, and writeTo and getSerializedSize encode them back in field-number order.
 * BatchMsgRequestBuilder assembles new instances, numbering its presence bits differently from the
 * message because one of its bits marks the item list as privately owned; buildPartial translates
 * between the two layouts.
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
import java.util.Collections;
import java.util.List;

public final class BatchMsgRequest extends GeneratedMessage {
	// Use BatchMsgRequest.newBuilder() to construct.
	private BatchMsgRequest(GeneratedMessage.Builder<?> builder) {
		// Only the unknown fields come from the builder here; buildPartial assigns the declared
		// fields and presence bits directly.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Leaves fields at Java defaults; the static block calls initFields right after it so the
	 * default instance holds an empty list instead of null.
	 */
	private BatchMsgRequest(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final BatchMsgRequest defaultInstance;

	public static BatchMsgRequest getDefaultInstance() {
		return defaultInstance;
	}

	public BatchMsgRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Each tag is the field number times eight plus the wire type: 8, 16, 24, 40 and 48 are
	 * varints for fields 1, 2, 3, 5 and 6, and 34 is field 4, a length-delimited string. Reading
	 * stops at tag 0 or when parseUnknownField returns false, and a repeated scalar tag keeps its
	 * last value.
	 */
	private BatchMsgRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Bit 0x08 here only marks item_ as a list created by this parse; it is unrelated to bit
		// 0x08 of bitField0_, which means type is present.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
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
					appId_ = input.readUInt32();
					break;
				}
				case 34: {
					// The list is created on the first item, so requests without items keep the
					// shared empty list.
					if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
						item_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000008;
					}
					item_.add(input.readBytes());
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					type_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000010;
					// Unsigned 64-bit on the wire but held in a signed long, so values above
					// Long.MAX_VALUE read as negative.
					rndNum_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message rides on the exception; the finally block below still
			// freezes item_ and stores the unknown fields before it leaves.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Wraps the list only if this parse created it, which leaves the message immutable.
			if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
				item_ = new UnmodifiableLazyStringList(item_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection table from MsgCloudDescriptors, bound to this class and its builder on first
		// use.
		return MsgCloudDescriptors.batchMsgRequestFieldAccessorTable.ensureFieldAccessorsInitialized(BatchMsgRequest.class, BatchMsgRequestBuilder.class);
	}

	public static final Parser<BatchMsgRequest> PARSER = new BatchMsgRequestParser();

	static final class BatchMsgRequestParser extends AbstractParser<BatchMsgRequest> {
		public BatchMsgRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new BatchMsgRequest(input, extensionRegistry);
		}
	}

	@Override
	public Parser<BatchMsgRequest> getParserForType() {
		return PARSER;
	}

	/**
	 * Message presence bits: 0x01 userId, 0x02 termType, 0x04 appId, 0x08 type, 0x10 rndNum. item
	 * has no bit and counts as absent when empty.
	 */
	private int bitField0_;

	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getUserId() {
		return userId_;
	}

	private int termType_;

	public boolean hasTermType() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getTermType() {
		return termType_;
	}

	private int appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getAppId() {
		return appId_;
	}

	private LazyStringList item_;

	public List<String> getItemList() {
		// Returns the stored list, which parsing and buildPartial leave unmodifiable.
		return item_;
	}

	public int getItemCount() {
		return item_.size();
	}

	public String getItem(int index) {
		return item_.get(index);
	}

	private int type_;

	public boolean hasType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getType() {
		return type_;
	}

	private long rndNum_;

	public boolean hasRndNum() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public long getRndNum() {
		return rndNum_;
	}

	private void initFields() {
		userId_ = 0;
		termType_ = 0;
		appId_ = 0;
		item_ = LazyStringArrayList.EMPTY;
		type_ = 0;
		rndNum_ = 0L;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the first call caches 1 and every call returns true.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache before writing.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, termType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(3, appId_);
		}
		// Items go out between appId and type to keep field-number order.
		for (int i = 0; i < item_.size(); i++) {
			output.writeBytes(4, item_.getByteString(i));
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(5, type_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt64(6, rndNum_);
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
			size += CodedOutputStream.computeUInt32Size(3, appId_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < item_.size(); i++) {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(item_.getByteString(i));
			}
			size += dataSize;
			// Field 4's tag (34) fits in one byte, so each item adds a tag byte to its length
			// prefix and bytes; two 3-byte items cost 2 × (1 + 1 + 3) = 10 bytes.
			size += 1 * getItemList().size();
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(5, type_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			// A long with its top bit set takes ten varint bytes.
			size += CodedOutputStream.computeUInt64Size(6, rndNum_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static BatchMsgRequestBuilder newBuilder() {
		return BatchMsgRequestBuilder.create();
	}

	public BatchMsgRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static BatchMsgRequestBuilder newBuilder(BatchMsgRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public BatchMsgRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected BatchMsgRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new BatchMsgRequestBuilder(parent);
	}

	/**
	 * Builder presence bits: 0x01 userId, 0x02 termType, 0x04 appId, 0x08 marks item_ as a private
	 * mutable list, 0x10 type, 0x20 rndNum.
	 */
	public static final class BatchMsgRequestBuilder extends GeneratedMessage.Builder<BatchMsgRequestBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.batchMsgRequestFieldAccessorTable.ensureFieldAccessorsInitialized(BatchMsgRequest.class, BatchMsgRequestBuilder.class);
		}

		private BatchMsgRequestBuilder() {
		}

		private BatchMsgRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static BatchMsgRequestBuilder create() {
			return new BatchMsgRequestBuilder();
		}

		public BatchMsgRequest getDefaultInstanceForType() {
			return BatchMsgRequest.getDefaultInstance();
		}

		public BatchMsgRequest build() {
			// The message's isInitialized always returns true, so this check never rejects a
			// result.
			BatchMsgRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies every value and translates the presence bits: builder 0x10 (type) becomes message
		 * 0x08, 0x20 (rndNum) becomes 0x10, and 0x08 (item mutable) is dropped. With all bits set,
		 * 0x3F in the builder becomes 0x1F in the message.
		 */
		public BatchMsgRequest buildPartial() {
			BatchMsgRequest result = new BatchMsgRequest(this);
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
			result.appId_ = appId_;
			// Freezes the builder's private list before handing it over and clears the bit, so a
			// later builder edit copies the list instead of changing the built message.
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				item_ = new UnmodifiableLazyStringList(item_);
				bitField0_ = (bitField0_ & ~0x00000008);
			}
			result.item_ = item_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000008;
			}
			result.type_ = type_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000010;
			}
			result.rndNum_ = rndNum_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public BatchMsgRequestBuilder mergeFrom(BatchMsgRequest other) {
			// Scalars set in other overwrite this builder's values. Items append, or this builder
			// adopts other's list outright when it has none, with the mutable bit cleared so the
			// next change copies it.
			if (other == BatchMsgRequest.getDefaultInstance()) {
				return this;
			}
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasTermType()) {
				setTermType(other.getTermType());
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (!other.item_.isEmpty()) {
				if (item_.isEmpty()) {
					item_ = other.item_;
					bitField0_ = (bitField0_ & ~0x00000008);
				} else {
					ensureItemIsMutable();
					item_.addAll(other.item_);
				}
				onChanged();
			}
			if (other.hasType()) {
				setType(other.getType());
			}
			if (other.hasRndNum()) {
				setRndNum(other.getRndNum());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public BatchMsgRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			BatchMsgRequest parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (BatchMsgRequest) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int userId_;

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getUserId() {
			return userId_;
		}

		public BatchMsgRequestBuilder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder clearUserId() {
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

		public BatchMsgRequestBuilder setTermType(int value) {
			bitField0_ |= 0x00000002;
			termType_ = value;
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder clearTermType() {
			bitField0_ = (bitField0_ & ~0x00000002);
			termType_ = 0;
			onChanged();
			return this;
		}

		private int appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getAppId() {
			return appId_;
		}

		public BatchMsgRequestBuilder setAppId(int value) {
			bitField0_ |= 0x00000004;
			appId_ = value;
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000004);
			appId_ = 0;
			onChanged();
			return this;
		}

		private LazyStringList item_ = LazyStringArrayList.EMPTY;

		/**
		 * Copy-on-write: the first change after sharing or building copies the list and marks it
		 * private with bit 0x08.
		 */
		private void ensureItemIsMutable() {
			if (!((bitField0_ & 0x00000008) == 0x00000008)) {
				item_ = new LazyStringArrayList(item_);
				bitField0_ |= 0x00000008;
			}
		}

		public List<String> getItemList() {
			// Read-only view, so changes must go through setItem or addItem, which keep the
			// copy-on-write rule.
			return Collections.unmodifiableList(item_);
		}

		public int getItemCount() {
			return item_.size();
		}

		public String getItem(int index) {
			return item_.get(index);
		}

		public BatchMsgRequestBuilder setItem(int index, String value) {
			// Null is rejected, and the index must already exist because set does not grow the
			// list.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemIsMutable();
			item_.set(index, value);
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder addItem(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemIsMutable();
			item_.add(value);
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder clearItem() {
			// Replaced rather than cleared in place, because the current list may be shared with a
			// built message.
			item_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000008);
			onChanged();
			return this;
		}

		private int type_;

		public boolean hasType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getType() {
			return type_;
		}

		public BatchMsgRequestBuilder setType(int value) {
			bitField0_ |= 0x00000010;
			type_ = value;
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder clearType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			type_ = 0;
			onChanged();
			return this;
		}

		private long rndNum_;

		public boolean hasRndNum() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public long getRndNum() {
			return rndNum_;
		}

		public BatchMsgRequestBuilder setRndNum(long value) {
			// Bit 0x20 here corresponds to message bit 0x10; buildPartial does the translation.
			bitField0_ |= 0x00000020;
			rndNum_ = value;
			onChanged();
			return this;
		}

		public BatchMsgRequestBuilder clearRndNum() {
			bitField0_ = (bitField0_ & ~0x00000020);
			rndNum_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Builds the default instance without parsing, then fills in the defaults so its item list
		// is empty rather than null.
		defaultInstance = new BatchMsgRequest(true);
		defaultInstance.initFields();
	}
}
