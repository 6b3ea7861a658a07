/*
 * Holds a protobuf message with optional raw bytes in field 1 and an optional unsigned 32-bit
 * endFlag in field 2, carrying any other wire fields through as unknown fields. PARSER reads bytes
 * through the private stream constructor. ChunkResponseProtoBuilder gathers values, and
 * buildPartial freezes them into an immutable instance. Bit 0x1 of bitField0_ marks data as
 * present and bit 0x2 marks endFlag, with the same numbering in message and builder. writeTo and
 * getSerializedSize include only present fields.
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

public final class ChunkResponseProto extends GeneratedMessage {
	// Use ChunkResponseProto.newBuilder() to construct.
	private ChunkResponseProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Keeps the builder's unknown fields so that writeTo emits them again unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	private ChunkResponseProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ChunkResponseProto defaultInstance;

	public static ChunkResponseProto getDefaultInstance() {
		return defaultInstance;
	}

	public ChunkResponseProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private ChunkResponseProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults first, so a missing data field reads as the empty ByteString rather than null.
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
				// Tag 10 is field 1, length-delimited. A later occurrence replaces an earlier one;
				// it does not concatenate.
				case 10: {
					bitField0_ |= 0x00000001;
					data_ = input.readBytes();
					break;
				}
				// Tag 16 is field 2 as a varint; values above 2147483647 come back negative in
				// this int.
				case 16: {
					bitField0_ |= 0x00000002;
					endFlag_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so a builder can still merge what was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so an unfinished message carries the unknown fields read so
			// far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.chunkResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ChunkResponseProto.class, ChunkResponseProtoBuilder.class);
	}

	public static final Parser<ChunkResponseProto> PARSER = new ChunkResponseProtoParser();

	static final class ChunkResponseProtoParser extends AbstractParser<ChunkResponseProto> {
		public ChunkResponseProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ChunkResponseProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ChunkResponseProto> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	/**
	 * ByteString is immutable, so builder and message can hold the same value.
	 */
	private ByteString data_;

	public boolean hasData() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Returns the empty ByteString when absent; hasData separates "no payload" from an empty
	 * payload.
	 */
	public ByteString getData() {
		return data_;
	}

	private int endFlag_;

	public boolean hasEndFlag() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getEndFlag() {
		return endFlag_;
	}

	private void initFields() {
		data_ = ByteString.EMPTY;
		endFlag_ = 0;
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
			output.writeBytes(1, data_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, endFlag_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Cached because the instance is immutable. For example, 5 bytes of data with endFlag 1 give
	 * (1 tag + 1 length + 5) + (1 tag + 1 value) = 9 bytes.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, data_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, endFlag_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ChunkResponseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ChunkResponseProtoBuilder newBuilder() {
		return ChunkResponseProtoBuilder.create();
	}

	public ChunkResponseProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static ChunkResponseProtoBuilder newBuilder(ChunkResponseProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ChunkResponseProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ChunkResponseProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ChunkResponseProtoBuilder(parent);
	}

	public static final class ChunkResponseProtoBuilder extends GeneratedMessage.Builder<ChunkResponseProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.chunkResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ChunkResponseProto.class, ChunkResponseProtoBuilder.class);
		}

		private ChunkResponseProtoBuilder() {
		}

		private ChunkResponseProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ChunkResponseProtoBuilder create() {
			return new ChunkResponseProtoBuilder();
		}

		public ChunkResponseProto getDefaultInstanceForType() {
			return ChunkResponseProto.getDefaultInstance();
		}

		public ChunkResponseProto build() {
			ChunkResponseProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Presence bits carry over one to one, and the ByteString is handed over as is.
		 */
		public ChunkResponseProto buildPartial() {
			ChunkResponseProto result = new ChunkResponseProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.data_ = data_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.endFlag_ = endFlag_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public ChunkResponseProtoBuilder mergeFrom(ChunkResponseProto other) {
			// The default instance has nothing set, so merging it is skipped.
			if (other == ChunkResponseProto.getDefaultInstance()) {
				return this;
			}
			// A present payload replaces this builder's data entirely; the bytes are not appended.
			if (other.hasData()) {
				setData(other.getData());
			}
			if (other.hasEndFlag()) {
				setEndFlag(other.getEndFlag());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public ChunkResponseProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// On a parse error, the finally block merges the partial message before the exception
			// propagates.
			ChunkResponseProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ChunkResponseProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private ByteString data_ = ByteString.EMPTY;

		public boolean hasData() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public ByteString getData() {
			return data_;
		}

		public ChunkResponseProtoBuilder setData(ByteString value) {
			// Rejecting null keeps getData from ever returning null.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			data_ = value;
			onChanged();
			return this;
		}

		public ChunkResponseProtoBuilder clearData() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Restores the default instance's value, the empty ByteString set by initFields, and
			// clears the presence bit.
			data_ = getDefaultInstance().getData();
			onChanged();
			return this;
		}

		private int endFlag_;

		public boolean hasEndFlag() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getEndFlag() {
			return endFlag_;
		}

		public ChunkResponseProtoBuilder setEndFlag(int value) {
			bitField0_ |= 0x00000002;
			endFlag_ = value;
			onChanged();
			return this;
		}

		public ChunkResponseProtoBuilder clearEndFlag() {
			bitField0_ = (bitField0_ & ~0x00000002);
			endFlag_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// Built without parsing and given defaults; it is the single instance getDefaultInstance
		// returns.
		defaultInstance = new ChunkResponseProto(true);
		defaultInstance.initFields();
	}
}
