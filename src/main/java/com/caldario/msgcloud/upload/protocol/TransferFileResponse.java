/*
 * Carries a transfer reply with three optional fields: an unsigned 32-bit result code, a file
 * name, and an unsigned 64-bit existing length. Incoming bytes go through parseFrom or PARSER to
 * the stream constructor, which sets one bit of bitField0_ per field read and keeps unrecognized
 * fields for re-serialization. writeTo and getSerializedSize emit only fields whose bit is set, in
 * field-number order. The nested builder mirrors the fields and presence bits, and buildPartial
 * copies them into a new message. Accessor tables come from FileTransferProtos.
 */
package com.caldario.msgcloud.upload.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class TransferFileResponse extends GeneratedMessage {
	// Use TransferFileResponse.newBuilder() to construct.
	private TransferFileResponse(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private TransferFileResponse(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final TransferFileResponse defaultInstance;

	public static TransferFileResponse getDefaultInstance() {
		return defaultInstance;
	}

	public TransferFileResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * A tag is the field number shifted left by 3, OR the wire type. So 8 is field 1 as a varint,
	 * 18 is field 2 length-delimited, and 24 is field 3 as a varint. Any other tag goes to the
	 * unknown-field set, and tag 0 or an end-group stops the loop.
	 */
	private TransferFileResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
					// The raw 32 bits are kept in a Java int, so values above Integer.MAX_VALUE
					// read as negative.
					result_ = input.readUInt32();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					fileName_ = input.readBytes();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					// Kept in a signed long, so values of 2^63 or more read as negative.
					existLength_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The unfinished message travels with the exception so the builder can merge the
			// fields already read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return FileTransferProtos.transferFileResponseFieldAccessorTable.ensureFieldAccessorsInitialized(TransferFileResponse.class, TransferFileResponseBuilder.class);
	}

	public static final Parser<TransferFileResponse> PARSER = new TransferFileResponseParser();

	static final class TransferFileResponseParser extends AbstractParser<TransferFileResponse> {
		public TransferFileResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new TransferFileResponse(input, extensionRegistry);
		}
	}

	@Override
	public Parser<TransferFileResponse> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits are 0x1 for result, 0x2 for fileName and 0x4 for existLength. A field whose
	 * bit is clear reads as its initFields default.
	 */
	private int bitField0_;

	private int result_;

	public boolean hasResult() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Returns 0 when the field is unset, so only hasResult tells an explicit 0 apart from absence.
	 */
	public int getResult() {
		return result_;
	}

	private Object fileName_;

	public boolean hasFileName() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * Caches the decoded String only when the bytes are valid UTF-8, so invalid bytes are still
	 * written out unchanged.
	 */
	public String getFileName() {
		Object ref = fileName_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			fileName_ = s;
		}
		return s;
	}

	/**
	 * Caches the UTF-8 encoding, so size computation and writing encode the name only once.
	 */
	private ByteString getFileNameBytes() {
		Object ref = fileName_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			fileName_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private long existLength_;

	public boolean hasExistLength() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public long getExistLength() {
		return existLength_;
	}

	private void initFields() {
		result_ = 0;
		fileName_ = "";
		existLength_ = 0L;
	}

	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Emits fields in the order 1, 2, 3, then any unknown fields as parsed.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, result_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getFileNameBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt64(3, existLength_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Presence, not value, decides what is counted. An explicit result of 0 still costs 2 bytes
	 * (tag 8 plus varint 0), and an existLength of 300 costs 1 tag byte + 2 varint bytes = 3.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, result_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getFileNameBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt64Size(3, existLength_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed input. The uninitialized-message check
	 * cannot fail here, because isInitialized always returns true.
	 */
	public static TransferFileResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TransferFileResponseBuilder newBuilder() {
		return TransferFileResponseBuilder.create();
	}

	public TransferFileResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	public static TransferFileResponseBuilder newBuilder(TransferFileResponse prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public TransferFileResponseBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected TransferFileResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new TransferFileResponseBuilder(parent);
	}

	/**
	 * Mutable builder whose fields start at 0, an empty string and 0L, with no presence bits set.
	 */
	public static final class TransferFileResponseBuilder extends GeneratedMessage.Builder<TransferFileResponseBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return FileTransferProtos.transferFileResponseFieldAccessorTable.ensureFieldAccessorsInitialized(TransferFileResponse.class, TransferFileResponseBuilder.class);
		}

		private TransferFileResponseBuilder() {
		}

		private TransferFileResponseBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static TransferFileResponseBuilder create() {
			return new TransferFileResponseBuilder();
		}

		public TransferFileResponse getDefaultInstanceForType() {
			return TransferFileResponse.getDefaultInstance();
		}

		public TransferFileResponse build() {
			TransferFileResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies all three values whatever their presence, then transfers only the set bits. Unset
		 * fields therefore carry the builder's current values, which are the defaults unless a
		 * setter was later undone by a clear call.
		 */
		public TransferFileResponse buildPartial() {
			TransferFileResponse result = new TransferFileResponse(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.result_ = result_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.fileName_ = fileName_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.existLength_ = existLength_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Set fields in other overwrite this builder's values, and unset ones leave them
		 * untouched. result and existLength go through their setters, while fileName is copied in
		 * its raw String or ByteString form.
		 */
		public TransferFileResponseBuilder mergeFrom(TransferFileResponse other) {
			if (other == TransferFileResponse.getDefaultInstance()) {
				return this;
			}
			if (other.hasResult()) {
				setResult(other.getResult());
			}
			if (other.hasFileName()) {
				bitField0_ |= 0x00000002;
				fileName_ = other.fileName_;
				onChanged();
			}
			if (other.hasExistLength()) {
				setExistLength(other.getExistLength());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * On a parse error, the finally block merges the partly read message before rethrowing, so
		 * fields before the error are kept.
		 */
		public TransferFileResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			TransferFileResponse parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (TransferFileResponse) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int result_;

		public boolean hasResult() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getResult() {
			return result_;
		}

		/**
		 * Accepts any int; a negative value is written by writeUInt32 as its unsigned 32-bit
		 * pattern.
		 */
		public TransferFileResponseBuilder setResult(int value) {
			bitField0_ |= 0x00000001;
			result_ = value;
			onChanged();
			return this;
		}

		public TransferFileResponseBuilder clearResult() {
			bitField0_ = (bitField0_ & ~0x00000001);
			result_ = 0;
			onChanged();
			return this;
		}

		private Object fileName_ = "";

		public boolean hasFileName() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Caches the decoded String without checking UTF-8 validity, unlike the message's
		 * accessor.
		 */
		public String getFileName() {
			Object ref = fileName_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				fileName_ = s;
				return s;
			}
			return (String) ref;
		}

		public TransferFileResponseBuilder setFileName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			fileName_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets to the default instance's value, the empty string set by initFields.
		 */
		public TransferFileResponseBuilder clearFileName() {
			bitField0_ = (bitField0_ & ~0x00000002);
			fileName_ = getDefaultInstance().getFileName();
			onChanged();
			return this;
		}

		private long existLength_;

		public boolean hasExistLength() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public long getExistLength() {
			return existLength_;
		}

		/**
		 * Accepts any long; negative values are serialized as their unsigned 64-bit pattern.
		 */
		public TransferFileResponseBuilder setExistLength(long value) {
			bitField0_ |= 0x00000004;
			existLength_ = value;
			onChanged();
			return this;
		}

		public TransferFileResponseBuilder clearExistLength() {
			bitField0_ = (bitField0_ & ~0x00000004);
			existLength_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Created once at class load; getDefaultInstance, mergeFrom's early return and
		// clearFileName all depend on this single object.
		defaultInstance = new TransferFileResponse(true);
		defaultInstance.initFields();
	}
}
