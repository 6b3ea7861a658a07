/*
 * Immutable message for a file chunk, in protobuf's generated style, with optional bytes field 1
 * (data) and optional uint32 field 2 (flag). Presence of each field is tracked in bitField0_.
 * Parsing goes through PARSER, which runs the stream constructor. Building goes through
 * FileChunkBuilder, whose buildPartial copies values and presence bits into a new message.
 * FileCommandProto embeds this message as its field 3, and size and initialization results are
 * cached because an instance does not change once built.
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

public final class FileChunkProto extends GeneratedMessage {
	// Use FileChunkProto.newBuilder() to construct.
	private FileChunkProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are kept so they are written back out unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used for the default instance in the static block, which calls initFields on it separately.
	 */
	private FileChunkProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final FileChunkProto defaultInstance;

	public static FileChunkProto getDefaultInstance() {
		return defaultInstance;
	}

	public FileChunkProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tag and value pairs until tag 0 (end of input) or until parseUnknownField returns
	 * false. A tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2 is the
	 * length-delimited data field and 16 = (2 << 3) | 0 is the varint flag. Any other tag goes
	 * into unknownFields, and a field that appears twice keeps its last value.
	 */
	private FileChunkProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults come first so fields missing from the input read as empty bytes and 0.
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
				case 10: {
					bitField0_ |= 0x00000001;
					data_ = input.readBytes();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					flag_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly read message is attached to the exception, so FileChunkBuilder.mergeFrom
			// can still merge what was parsed. Plain IOExceptions are wrapped the same way below.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so the partial message also gets its unknown fields.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return FileTransferProtos.fileChunkFieldAccessorTable.ensureFieldAccessorsInitialized(FileChunkProto.class, FileChunkBuilder.class);
	}

	/**
	 * Shared parser instance; the library's parseFrom methods on it end in parsePartialFrom below.
	 */
	public static final Parser<FileChunkProto> PARSER = new FileChunkProtoParser();

	static final class FileChunkProtoParser extends AbstractParser<FileChunkProto> {
		public FileChunkProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FileChunkProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<FileChunkProto> getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x1 marks data present and bit 0x2 marks flag present. When a bit is clear, the getter
	 * returns the initFields default.
	 */
	private int bitField0_;

	private ByteString data_;

	public boolean hasData() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public ByteString getData() {
		return data_;
	}

	private int flag_;

	public boolean hasFlag() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getFlag() {
		return flag_;
	}

	private void initFields() {
		data_ = ByteString.EMPTY;
		flag_ = 0;
	}

	/**
	 * -1 means not yet checked and 1 means initialized. With no required fields, the check always
	 * ends in true.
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
		// Fills the size cache first; the bytes written do not depend on it.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, data_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, flag_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: flag 5 alone costs 2 bytes (tag 16, then the one-byte varint 5). Data of 3 bytes
	 * costs 5 (tag, length 3, then the three bytes).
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
			size += CodedOutputStream.computeUInt32Size(2, flag_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static FileChunkBuilder newBuilder() {
		return FileChunkBuilder.create();
	}

	public FileChunkBuilder newBuilderForType() {
		return newBuilder();
	}

	public static FileChunkBuilder newBuilder(FileChunkProto prototype) {
		// Only fields whose presence bits are set in the prototype are copied.
		return newBuilder().mergeFrom(prototype);
	}

	public FileChunkBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected FileChunkBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new FileChunkBuilder(parent);
	}

	public static final class FileChunkBuilder extends GeneratedMessage.Builder<FileChunkBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return FileTransferProtos.fileChunkFieldAccessorTable.ensureFieldAccessorsInitialized(FileChunkProto.class, FileChunkBuilder.class);
		}

		private FileChunkBuilder() {
		}

		private FileChunkBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static FileChunkBuilder create() {
			return new FileChunkBuilder();
		}

		public FileChunkProto getDefaultInstanceForType() {
			return FileChunkProto.getDefaultInstance();
		}

		/**
		 * isInitialized never fails for this type, so build returns the same content as
		 * buildPartial.
		 */
		public FileChunkProto build() {
			FileChunkProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Values are copied unconditionally. Only the bit mask decides which fields count as
		 * present and get serialized.
		 */
		public FileChunkProto buildPartial() {
			FileChunkProto result = new FileChunkProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.data_ = data_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.flag_ = flag_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public FileChunkBuilder mergeFrom(FileChunkProto other) {
			// Merging the shared default would change nothing, so it returns early by identity.
			if (other == FileChunkProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasData()) {
				setData(other.getData());
			}
			if (other.hasFlag()) {
				setFlag(other.getFlag());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Even when parsing fails, whatever was read before the error is merged into this builder
		 * before the exception propagates.
		 */
		public FileChunkBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			FileChunkProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (FileChunkProto) e.getUnfinishedMessage();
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

		public FileChunkBuilder setData(ByteString value) {
			// Rejecting null keeps data_ non-null, so getSerializedSize and writeTo on a built
			// message can read it.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			data_ = value;
			onChanged();
			return this;
		}

		public FileChunkBuilder clearData() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Resets to the default instance's data, which initFields set to ByteString.EMPTY.
			data_ = getDefaultInstance().getData();
			onChanged();
			return this;
		}

		private int flag_;

		public boolean hasFlag() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getFlag() {
			return flag_;
		}

		public FileChunkBuilder setFlag(int value) {
			bitField0_ |= 0x00000002;
			flag_ = value;
			onChanged();
			return this;
		}

		public FileChunkBuilder clearFlag() {
			bitField0_ = (bitField0_ & ~0x00000002);
			flag_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// Built in the static initializer so getDefaultInstance is ready before any use.
		// FileCommandProto uses it as its chunk field's default.
		defaultInstance = new FileChunkProto(true);
		defaultInstance.initFields();
	}
}
