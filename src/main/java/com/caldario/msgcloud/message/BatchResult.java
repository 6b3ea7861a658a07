/*
 * Immutable protocol buffer message with two optional unsigned fields, a result code (field 1,
 * 32-bit) and a random number (field 2, 64-bit), plus any fields it does not recognise. Bytes
 * reach it through PARSER, whose parsePartialFrom runs the stream constructor, and builder values
 * reach it through buildPartial. Both paths record which fields were present in bitField0_. The
 * has methods, writeTo and getSerializedSize read those bits, so an unset field is never written.
 * The serialized size is cached on first use, which relies on the message not changing after
 * construction.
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

public final class BatchResult extends GeneratedMessage {
	// Use BatchResult.newBuilder() to construct.
	private BatchResult(GeneratedMessage.Builder<?> builder) {
		// Only the unknown fields come from the builder here; buildPartial copies field values and
		// presence bits onto the new object afterwards.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Private and called only from the static block, so it serves just the default instance:
	 * fields keep Java defaults and no unknown fields are attached.
	 */
	private BatchResult(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final BatchResult defaultInstance;

	public static BatchResult getDefaultInstance() {
		return defaultInstance;
	}

	public BatchResult getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is the
	 * field number shifted left three bits plus the wire type, so 8 is field 1 and 16 is field 2,
	 * both varints. Any other tag is kept in unknownFields and written back out by writeTo.
	 */
	private BatchResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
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
					resultCode_ = input.readUInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					rndNum_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The exception carries this partly filled message, so a caller such as the builder's
			// stream mergeFrom can still keep what was read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so even a partial message ends up with the
			// unknown fields seen before the error.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MsgCloudDescriptors.batchResultFieldAccessorTable.ensureFieldAccessorsInitialized(BatchResult.class, BatchResultBuilder.class);
	}

	public static final Parser<BatchResult> PARSER = new BatchResultParser();

	static final class BatchResultParser extends AbstractParser<BatchResult> {
		public BatchResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new BatchResult(input, extensionRegistry);
		}
	}

	@Override
	public Parser<BatchResult> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 marks resultCode_ and 0x2 marks rndNum_. A field that was read or set as
	 * 0 still counts as present and is still serialized.
	 */
	private int bitField0_;

	private int resultCode_;

	public boolean hasResultCode() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * readUInt32 stores the unsigned value in a Java int, so codes above 2147483647 come back
	 * negative here.
	 */
	public int getResultCode() {
		return resultCode_;
	}

	private long rndNum_;

	public boolean hasRndNum() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getRndNum() {
		return rndNum_;
	}

	private void initFields() {
		resultCode_ = 0;
		rndNum_ = 0L;
	}

	/**
	 * -1 means not yet computed. With no required fields, the check always ends by caching 1 and
	 * returning true.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Called for its side effect of filling memoizedSerializedSize; the returned value is
		// ignored.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, resultCode_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt64(2, rndNum_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// Example: resultCode_ 5 and rndNum_ 300 both present with no unknown fields give 2 bytes
		// for field 1 (tag plus one value byte) and 3 for field 2 (tag plus two varint bytes), so
		// 5 in total.
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, resultCode_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(2, rndNum_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static BatchResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static BatchResultBuilder newBuilder() {
		return BatchResultBuilder.create();
	}

	public BatchResultBuilder newBuilderForType() {
		return newBuilder();
	}

	public static BatchResultBuilder newBuilder(BatchResult prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public BatchResultBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected BatchResultBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new BatchResultBuilder(parent);
	}

	public static final class BatchResultBuilder extends GeneratedMessage.Builder<BatchResultBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.batchResultFieldAccessorTable.ensureFieldAccessorsInitialized(BatchResult.class, BatchResultBuilder.class);
		}

		private BatchResultBuilder() {
		}

		private BatchResultBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static BatchResultBuilder create() {
			return new BatchResultBuilder();
		}

		public BatchResult getDefaultInstanceForType() {
			return BatchResult.getDefaultInstance();
		}

		/**
		 * isInitialized always returns true for this type, so build never throws and gives the
		 * same result as buildPartial.
		 */
		public BatchResult build() {
			BatchResult result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Both values are copied unconditionally, but only the presence bits that are set carry
		 * over, so an unset field keeps its default or cleared value and is left out of the
		 * output.
		 */
		public BatchResult buildPartial() {
			BatchResult result = new BatchResult(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.resultCode_ = resultCode_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.rndNum_ = rndNum_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Copies only the fields marked present in other, overwriting this builder's values. The
		 * identity check against the default instance skips the work for that empty message.
		 * Unknown fields are merged, not replaced.
		 */
		public BatchResultBuilder mergeFrom(BatchResult other) {
			if (other == BatchResult.getDefaultInstance()) {
				return this;
			}
			if (other.hasResultCode()) {
				setResultCode(other.getResultCode());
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
		 * When parsing fails, the finally block still merges the partly read message before the
		 * exception propagates, so the builder keeps every field read up to the failure.
		 */
		public BatchResultBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			BatchResult parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (BatchResult) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int resultCode_;

		public boolean hasResultCode() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getResultCode() {
			return resultCode_;
		}

		public BatchResultBuilder setResultCode(int value) {
			bitField0_ |= 0x00000001;
			resultCode_ = value;
			onChanged();
			return this;
		}

		public BatchResultBuilder clearResultCode() {
			// Clearing drops the presence bit and restores 0, so later builds leave field 1 out of
			// the serialized bytes.
			bitField0_ = (bitField0_ & ~0x00000001);
			resultCode_ = 0;
			onChanged();
			return this;
		}

		private long rndNum_;

		public boolean hasRndNum() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public long getRndNum() {
			return rndNum_;
		}

		public BatchResultBuilder setRndNum(long value) {
			bitField0_ |= 0x00000002;
			rndNum_ = value;
			onChanged();
			return this;
		}

		public BatchResultBuilder clearRndNum() {
			bitField0_ = (bitField0_ & ~0x00000002);
			rndNum_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Shared empty message with no presence bits set; getDefaultInstance returns it and
		// mergeFrom compares against it by identity.
		defaultInstance = new BatchResult(true);
		defaultInstance.initFields();
	}
}
