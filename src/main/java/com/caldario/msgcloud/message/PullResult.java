/*
 * Holds a protobuf message with two optional scalars, an unsigned 32-bit result code in field 1
 * and an unsigned 64-bit rndNum in field 4, and keeps any other wire fields as unknown fields.
 * PARSER reads bytes through the private stream constructor. PullResultBuilder collects values,
 * and buildPartial copies them into an immutable instance. Bit 0x1 of bitField0_ marks the result
 * code as present and bit 0x2 marks rndNum, with the same numbering in message and builder, and
 * only present fields are written.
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

public final class PullResult extends GeneratedMessage {
	// Use PullResult.newBuilder() to construct.
	private PullResult(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Keeps the builder's unknown fields so that writeTo emits them again unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	private PullResult(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final PullResult defaultInstance;

	public static PullResult getDefaultInstance() {
		return defaultInstance;
	}

	public PullResult getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private PullResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults first, so fields absent from the input read as 0.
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
				// Java takes default only when no case matches, whatever its position.
				// Unrecognised tags are stored in unknownFields, and a false return from
				// parseUnknownField ends the loop.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 8 is field 1 as a varint; values above 2147483647 come back negative in this
				// int.
				case 8: {
					bitField0_ |= 0x00000001;
					resultCode_ = input.readUInt32();
					break;
				}
				// Tag 32 is field 4 as a varint. Field numbers 2 and 3 have no case here, so any
				// such data lands in the unknown fields.
				case 32: {
					bitField0_ |= 0x00000002;
					rndNum_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message rides on the exception, so a builder can merge what was
			// read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so an unfinished message still carries the unknown fields seen
			// so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MsgCloudDescriptors.pullResultFieldAccessorTable.ensureFieldAccessorsInitialized(PullResult.class, PullResultBuilder.class);
	}

	public static final Parser<PullResult> PARSER = new PullResultParser();

	static final class PullResultParser extends AbstractParser<PullResult> {
		public PullResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new PullResult(input, extensionRegistry);
		}
	}

	@Override
	public Parser<PullResult> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	private int resultCode_;

	public boolean hasResultCode() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Returns 0 when absent; hasResultCode separates that from an explicit 0.
	 */
	public int getResultCode() {
		return resultCode_;
	}

	private long rndNum_;

	public boolean hasRndNum() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * An unsigned 64-bit value held in a long, so values of 2^63 or more read as negative.
	 */
	public long getRndNum() {
		return rndNum_;
	}

	private void initFields() {
		resultCode_ = 0;
		rndNum_ = 0L;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so this is always true and build never throws.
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
			output.writeUInt32(1, resultCode_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt64(4, rndNum_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Cached because the instance is immutable. For example, result code 5 alone is 2 bytes,
	 * rndNum 300 alone is 3 bytes (tag plus two varint bytes), and both together are 5.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, resultCode_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(4, rndNum_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static PullResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static PullResultBuilder newBuilder() {
		return PullResultBuilder.create();
	}

	public PullResultBuilder newBuilderForType() {
		return newBuilder();
	}

	public static PullResultBuilder newBuilder(PullResult prototype) {
		// Copies the prototype's present fields into a fresh builder.
		return newBuilder().mergeFrom(prototype);
	}

	public PullResultBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected PullResultBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new PullResultBuilder(parent);
	}

	public static final class PullResultBuilder extends GeneratedMessage.Builder<PullResultBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.pullResultFieldAccessorTable.ensureFieldAccessorsInitialized(PullResult.class, PullResultBuilder.class);
		}

		private PullResultBuilder() {
		}

		private PullResultBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static PullResultBuilder create() {
			return new PullResultBuilder();
		}

		public PullResult getDefaultInstanceForType() {
			return PullResult.getDefaultInstance();
		}

		public PullResult build() {
			PullResult result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Presence bits carry over one to one, since message and builder use the same numbering.
		 */
		public PullResult buildPartial() {
			PullResult result = new PullResult(this);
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

		public PullResultBuilder mergeFrom(PullResult other) {
			// The default instance has nothing set, so merging it is skipped.
			if (other == PullResult.getDefaultInstance()) {
				return this;
			}
			// Only fields present on other overwrite this builder. For example, merging a message
			// holding just rndNum 7 into a builder with result code 1 keeps code 1 and sets rndNum
			// 7.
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

		public PullResultBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// On a parse error, the finally block merges the partial message before the exception
			// propagates.
			PullResult parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (PullResult) e.getUnfinishedMessage();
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

		public PullResultBuilder setResultCode(int value) {
			bitField0_ |= 0x00000001;
			resultCode_ = value;
			onChanged();
			return this;
		}

		/**
		 * Clears the bit as well as the value, so hasResultCode turns false rather than reporting
		 * an explicit 0.
		 */
		public PullResultBuilder clearResultCode() {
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

		public PullResultBuilder setRndNum(long value) {
			bitField0_ |= 0x00000002;
			rndNum_ = value;
			onChanged();
			return this;
		}

		public PullResultBuilder clearRndNum() {
			bitField0_ = (bitField0_ & ~0x00000002);
			rndNum_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Built without parsing and given defaults; it is the single instance getDefaultInstance
		// returns.
		defaultInstance = new PullResult(true);
		defaultInstance.initFields();
	}
}
