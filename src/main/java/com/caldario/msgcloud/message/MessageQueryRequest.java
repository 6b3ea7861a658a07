/*
 * Immutable protocol buffer message with six optional unsigned fields: user, app, marker, limit
 * and query type as 32-bit values on field numbers 1 and 3 to 6, and a 64-bit random number on
 * field 7. Bytes arrive through PARSER, which runs the stream constructor, and builder values
 * arrive through buildPartial. Each field has one bit in bitField0_, and the has methods, writeTo
 * and getSerializedSize consult those bits to decide what is present. Field number 2 is not
 * declared, so a value sent there is preserved as an unknown field. The serialized size is cached,
 * relying on the message never changing once built.
 */
package com.caldario.msgcloud.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class MessageQueryRequest extends GeneratedMessage {
	// Use MessageQueryRequest.newBuilder() to construct.
	private MessageQueryRequest(GeneratedMessage.Builder<?> builder) {
		// Only the unknown fields come from the builder here; buildPartial fills in field values
		// and presence bits right after.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private MessageQueryRequest(boolean noInit) {
		// Private and called only from the static block, so this builds just the default instance,
		// with Java default values and no unknown fields.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final MessageQueryRequest defaultInstance;

	public static MessageQueryRequest getDefaultInstance() {
		return defaultInstance;
	}

	public MessageQueryRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private MessageQueryRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Every field starts at 0, so a field missing from the input reads back as 0 with its has
		// method returning false.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// Tags are field number times 8 plus wire type 0 for varints: 8 is field 1, 24
				// field 3, 32 field 4, 40 field 5, 48 field 6 and 56 field 7. Tag 16 (field 2) and
				// any other tag fall to default and land in unknownFields. Reading stops at tag 0
				// or when parseUnknownField returns false.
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
				case 24: {
					bitField0_ |= 0x00000002;
					appId_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000004;
					marker_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					limit_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000010;
					queryType_ = input.readUInt32();
					break;
				}
				case 56: {
					bitField0_ |= 0x00000020;
					rndNum_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The exception carries this partly filled message so the builder's stream mergeFrom
			// can still merge what was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs whether parsing succeeded or failed, so a partial message still keeps the
			// unknown fields read before the error.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MsgCloudDescriptors.messageQueryRequestFieldAccessorTable.ensureFieldAccessorsInitialized(MessageQueryRequest.class, MessageQueryRequestBuilder.class);
	}

	public static final Parser<MessageQueryRequest> PARSER = new MessageQueryRequestParser();

	static final class MessageQueryRequestParser extends AbstractParser<MessageQueryRequest> {
		public MessageQueryRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new MessageQueryRequest(input, extensionRegistry);
		}
	}

	@Override
	public Parser<MessageQueryRequest> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits follow declaration order, not field numbers: 0x1 userId_, 0x2 appId_ (field
	 * 3), 0x4 marker_, 0x8 limit_, 0x10 queryType_ and 0x20 rndNum_ (field 7). A value of 0 that
	 * was read or set still counts as present.
	 */
	private int bitField0_;

	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * The 32-bit getters return the unsigned wire value in a Java int, so anything above
	 * 2147483647 comes back negative.
	 */
	public int getUserId() {
		return userId_;
	}

	private int appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getAppId() {
		return appId_;
	}

	private int marker_;

	public boolean hasMarker() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getMarker() {
		return marker_;
	}

	private int limit_;

	public boolean hasLimit() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getLimit() {
		return limit_;
	}

	private int queryType_;

	public boolean hasQueryType() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getQueryType() {
		return queryType_;
	}

	private long rndNum_;

	public boolean hasRndNum() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public long getRndNum() {
		return rndNum_;
	}

	private void initFields() {
		userId_ = 0;
		appId_ = 0;
		marker_ = 0;
		limit_ = 0;
		queryType_ = 0;
		rndNum_ = 0L;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * -1 means not yet computed. With no required fields, the check always caches 1 and returns
	 * true.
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
		// Called only to fill memoizedSerializedSize ahead of writing; its return value is
		// discarded.
		getSerializedSize();
		// Present fields are written in ascending field number order, and unknown fields follow
		// last, so a field 2 value kept from parsing ends up after field 7.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(3, appId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(4, marker_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(5, limit_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(6, queryType_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeUInt64(7, rndNum_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// Example: userId_ 1, appId_ 7 and limit_ 20 present cost 2 bytes each (tag plus one value
		// byte), giving 6. Adding rndNum_ 4294967296 adds 6 more (tag plus a five-byte varint,
		// since the value needs 33 bits), for 12.
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(3, appId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(4, marker_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(5, limit_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(6, queryType_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeUInt64Size(7, rndNum_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static MessageQueryRequestBuilder newBuilder() {
		return MessageQueryRequestBuilder.create();
	}

	public MessageQueryRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static MessageQueryRequestBuilder newBuilder(MessageQueryRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public MessageQueryRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected MessageQueryRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new MessageQueryRequestBuilder(parent);
	}

	public static final class MessageQueryRequestBuilder extends GeneratedMessage.Builder<MessageQueryRequestBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.messageQueryRequestFieldAccessorTable.ensureFieldAccessorsInitialized(MessageQueryRequest.class, MessageQueryRequestBuilder.class);
		}

		private MessageQueryRequestBuilder() {
		}

		private MessageQueryRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static MessageQueryRequestBuilder create() {
			return new MessageQueryRequestBuilder();
		}

		public MessageQueryRequest getDefaultInstanceForType() {
			return MessageQueryRequest.getDefaultInstance();
		}

		/**
		 * isInitialized always returns true for this type, so build never throws and matches
		 * buildPartial.
		 */
		public MessageQueryRequest build() {
			MessageQueryRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Every value is copied whether or not it was set, but only set presence bits carry over.
		 * A never-set or cleared field therefore stays at 0 and is not serialized.
		 */
		public MessageQueryRequest buildPartial() {
			MessageQueryRequest result = new MessageQueryRequest(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.appId_ = appId_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.marker_ = marker_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.limit_ = limit_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.queryType_ = queryType_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.rndNum_ = rndNum_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Overwrites this builder's values only for fields marked present in other, so absent
		 * fields in other never erase values already set here. The identity check skips the shared
		 * default instance. Unknown fields are merged, not replaced.
		 */
		public MessageQueryRequestBuilder mergeFrom(MessageQueryRequest other) {
			if (other == MessageQueryRequest.getDefaultInstance()) {
				return this;
			}
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (other.hasMarker()) {
				setMarker(other.getMarker());
			}
			if (other.hasLimit()) {
				setLimit(other.getLimit());
			}
			if (other.hasQueryType()) {
				setQueryType(other.getQueryType());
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

		/**
		 * If parsing fails, the partly read message is merged in the finally block before the
		 * exception propagates, so the builder keeps every field decoded up to the error.
		 */
		public MessageQueryRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			MessageQueryRequest parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (MessageQueryRequest) e.getUnfinishedMessage();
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

		public MessageQueryRequestBuilder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			onChanged();
			return this;
		}

		public MessageQueryRequestBuilder clearUserId() {
			// Each clear method drops its presence bit and resets the value to 0, so the next
			// build omits that field from the output.
			bitField0_ = (bitField0_ & ~0x00000001);
			userId_ = 0;
			onChanged();
			return this;
		}

		private int appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getAppId() {
			return appId_;
		}

		public MessageQueryRequestBuilder setAppId(int value) {
			bitField0_ |= 0x00000002;
			appId_ = value;
			onChanged();
			return this;
		}

		public MessageQueryRequestBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			appId_ = 0;
			onChanged();
			return this;
		}

		private int marker_;

		public boolean hasMarker() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getMarker() {
			return marker_;
		}

		public MessageQueryRequestBuilder setMarker(int value) {
			bitField0_ |= 0x00000004;
			marker_ = value;
			onChanged();
			return this;
		}

		public MessageQueryRequestBuilder clearMarker() {
			bitField0_ = (bitField0_ & ~0x00000004);
			marker_ = 0;
			onChanged();
			return this;
		}

		private int limit_;

		public boolean hasLimit() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getLimit() {
			return limit_;
		}

		public MessageQueryRequestBuilder setLimit(int value) {
			bitField0_ |= 0x00000008;
			limit_ = value;
			onChanged();
			return this;
		}

		public MessageQueryRequestBuilder clearLimit() {
			bitField0_ = (bitField0_ & ~0x00000008);
			limit_ = 0;
			onChanged();
			return this;
		}

		private int queryType_;

		public boolean hasQueryType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getQueryType() {
			return queryType_;
		}

		public MessageQueryRequestBuilder setQueryType(int value) {
			bitField0_ |= 0x00000010;
			queryType_ = value;
			onChanged();
			return this;
		}

		public MessageQueryRequestBuilder clearQueryType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			queryType_ = 0;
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

		public MessageQueryRequestBuilder setRndNum(long value) {
			bitField0_ |= 0x00000020;
			rndNum_ = value;
			onChanged();
			return this;
		}

		public MessageQueryRequestBuilder clearRndNum() {
			bitField0_ = (bitField0_ & ~0x00000020);
			rndNum_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Shared empty message with no presence bits set; getDefaultInstance returns it and
		// mergeFrom recognises it by identity.
		defaultInstance = new MessageQueryRequest(true);
		defaultInstance.initFields();
	}
}
