/*
 * An immutable protobuf message with three optional fields: an unsigned 32-bit response code, an
 * unsigned 64-bit file size and a raw byte payload. Each field has a presence bit in bitField0_,
 * which is set when the field is parsed or set through the builder. writeTo and getSerializedSize
 * emit only the fields whose bits are set, followed by any unknown fields kept from parsing.
 * Instances come from PARSER, which reads a CodedInputStream tag by tag, or from
 * HeadResponseProtoBuilder, whose buildPartial copies its values and bits into a new message.
 */
package com.caldario.msgcloud.protocol;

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

public final class HeadResponseProto extends GeneratedMessage {
	// Use HeadResponseProto.newBuilder() to construct.
	private HeadResponseProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Only the unknown fields come from the builder here; buildPartial copies the field values
		// and presence bits in afterwards.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Called only by the static initializer to make the default instance; it sets no field values,
	 * so initFields must run after it or data_ stays null.
	 */
	private HeadResponseProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final HeadResponseProto defaultInstance;

	public static HeadResponseProto getDefaultInstance() {
		return defaultInstance;
	}

	public HeadResponseProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private HeadResponseProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so a field missing from the input reads as 0, 0L or an empty
		// ByteString rather than null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of input, which ends the loop through case 0.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Unmatched tags are kept in unknownFields so writeTo can write them back; a false
				// return from parseUnknownField ends the loop. Placing default before the other
				// cases does not change dispatch, because every case breaks.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 8 is field 1 with wire type 0 (varint), (1 << 3) | 0; 16 is field 2 as a
				// varint, and 26 is field 3 length-delimited, (3 << 3) | 2.
				case 8: {
					// If the field appears more than once, each occurrence overwrites response_,
					// so the last one wins.
					bitField0_ |= 0x00000001;
					response_ = input.readUInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					fileSize_ = input.readUInt64();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					data_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly filled message lets the builder's mergeFrom still merge the
			// fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O failures are rewrapped, so callers handle a single exception type.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so an unfinished message still carries the unknown
			// fields read so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.headResponseFieldAccessorTable.ensureFieldAccessorsInitialized(HeadResponseProto.class, HeadResponseProtoBuilder.class);
	}

	public static final Parser<HeadResponseProto> PARSER = new HeadResponseProtoParser();

	static final class HeadResponseProtoParser extends AbstractParser<HeadResponseProto> {
		public HeadResponseProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new HeadResponseProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<HeadResponseProto> getParserForType() {
		return PARSER;
	}

	/**
	 * Bits are 0x1 response, 0x2 fileSize and 0x4 data. A has method depends only on its bit, so a
	 * field explicitly set to 0 still counts as present.
	 */
	private int bitField0_;

	private int response_;

	public boolean hasResponse() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getResponse() {
		return response_;
	}

	private long fileSize_;

	public boolean hasFileSize() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getFileSize() {
		return fileSize_;
	}

	private ByteString data_;

	public boolean hasData() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public ByteString getData() {
		return data_;
	}

	private void initFields() {
		response_ = 0;
		fileSize_ = 0L;
		data_ = ByteString.EMPTY;
	}

	/**
	 * -1 means not yet checked. The message has no required fields, so the check always settles on
	 * 1 (true).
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
		// Called to fill memoizedSerializedSize before anything is written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, response_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt64(2, fileSize_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, data_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Can be cached because field values never change after construction; -1 marks it as not yet
	 * computed.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// Example: response 5, fileSize 300 and 4 data bytes give 2 + 3 + 6 = 11 bytes. Each field
		// takes one tag byte; 5 is a one-byte varint, 300 is a two-byte varint, and data adds a
		// one-byte length plus 4 bytes.
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, response_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(2, fileSize_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, data_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static HeadResponseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static HeadResponseProtoBuilder newBuilder() {
		return HeadResponseProtoBuilder.create();
	}

	public HeadResponseProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static HeadResponseProtoBuilder newBuilder(HeadResponseProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public HeadResponseProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected HeadResponseProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new HeadResponseProtoBuilder(parent);
	}

	public static final class HeadResponseProtoBuilder extends GeneratedMessage.Builder<HeadResponseProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.headResponseFieldAccessorTable.ensureFieldAccessorsInitialized(HeadResponseProto.class, HeadResponseProtoBuilder.class);
		}

		private HeadResponseProtoBuilder() {
		}

		private HeadResponseProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static HeadResponseProtoBuilder create() {
			return new HeadResponseProtoBuilder();
		}

		public HeadResponseProto getDefaultInstanceForType() {
			return HeadResponseProto.getDefaultInstance();
		}

		public HeadResponseProto build() {
			HeadResponseProto result = buildPartial();
			// Because isInitialized always returns true, build never throws here and returns the
			// same as buildPartial.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public HeadResponseProto buildPartial() {
			HeadResponseProto result = new HeadResponseProto(this);
			// Values are copied whether or not their bits are set, but only the set bits carry
			// over, so has on the result matches has on the builder.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.response_ = response_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.fileSize_ = fileSize_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.data_ = data_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public HeadResponseProtoBuilder mergeFrom(HeadResponseProto other) {
			// An identity check against the shared default instance skips merging a message that
			// has nothing set.
			if (other == HeadResponseProto.getDefaultInstance()) {
				return this;
			}
			// Only fields present in other overwrite this builder; absent fields keep their
			// current values.
			if (other.hasResponse()) {
				setResponse(other.getResponse());
			}
			if (other.hasFileSize()) {
				setFileSize(other.getFileSize());
			}
			if (other.hasData()) {
				setData(other.getData());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public HeadResponseProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			HeadResponseProto parsedMessage = null;
			try {
				// The finally block merges whatever was parsed, including an unfinished message
				// from a failed parse, before the exception propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (HeadResponseProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int response_;

		public boolean hasResponse() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getResponse() {
			return response_;
		}

		public HeadResponseProtoBuilder setResponse(int value) {
			bitField0_ |= 0x00000001;
			response_ = value;
			onChanged();
			return this;
		}

		public HeadResponseProtoBuilder clearResponse() {
			bitField0_ = (bitField0_ & ~0x00000001);
			response_ = 0;
			onChanged();
			return this;
		}

		private long fileSize_;

		public boolean hasFileSize() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public long getFileSize() {
			return fileSize_;
		}

		public HeadResponseProtoBuilder setFileSize(long value) {
			bitField0_ |= 0x00000002;
			fileSize_ = value;
			onChanged();
			return this;
		}

		public HeadResponseProtoBuilder clearFileSize() {
			bitField0_ = (bitField0_ & ~0x00000002);
			fileSize_ = 0L;
			onChanged();
			return this;
		}

		private ByteString data_ = ByteString.EMPTY;

		public boolean hasData() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public ByteString getData() {
			return data_;
		}

		public HeadResponseProtoBuilder setData(ByteString value) {
			// Null is rejected; an empty ByteString marks the field present with no bytes.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			data_ = value;
			onChanged();
			return this;
		}

		public HeadResponseProtoBuilder clearData() {
			bitField0_ = (bitField0_ & ~0x00000004);
			// Resets to the default instance's data, which initFields set to ByteString.EMPTY.
			data_ = getDefaultInstance().getData();
			onChanged();
			return this;
		}
	}

	static {
		// The default instance keeps all presence bits at 0, so it reports no field present.
		defaultInstance = new HeadResponseProto(true);
		defaultInstance.initFields();
	}
}
