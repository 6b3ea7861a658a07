/*
 * Holds one optional file-name string as a protocol buffer message, and provides parsing,
 * size-memoized serialization and a builder. Parsing goes through PARSER, which calls the stream
 * constructor. That constructor reads tag 10 into fileName_ as raw bytes and keeps every other
 * field in the unknown-field set, so those fields are written back out unchanged. fileName_ holds
 * either a String or a ByteString, and each accessor converts lazily and caches the form it
 * produced. Bit 0x1 of bitField0_ records presence and decides whether writeTo and
 * getSerializedSize emit the field.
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

public final class FileNameProto extends GeneratedMessage {
	// Use FileNameProto.newBuilder() to construct.
	private FileNameProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the shared default instance; it skips initFields, so the static block calls
	 * initFields afterwards to make fileName_ an empty string.
	 */
	private FileNameProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final FileNameProto defaultInstance;

	public static FileNameProto getDefaultInstance() {
		return defaultInstance;
	}

	public FileNameProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until tag 0 (end of input), or until parseUnknownField returns false at an
	 * end-group tag. Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited name,
	 * stored as bytes without any UTF-8 check.
	 */
	private FileNameProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
				// The default label comes before case 10, but Java matches labels by value, so tag
				// 10 still reaches its own case.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0_ |= 0x00000001;
					fileName_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message is attached to the exception, so the builder's stream
			// mergeFrom can still merge the fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so even an unfinished message has its unknown
			// fields set.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return FileTransferProtos.fileNameFieldAccessorTable.ensureFieldAccessorsInitialized(FileNameProto.class, FileNameProtoBuilder.class);
	}

	public static final Parser<FileNameProto> PARSER = new FileNameProtoParser();

	static final class FileNameProtoParser extends AbstractParser<FileNameProto> {
		public FileNameProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FileNameProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<FileNameProto> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	/**
	 * Holds either a String or a ByteString; parsing stores a ByteString, and the two accessors
	 * below swap it for the form they need.
	 */
	private Object fileName_;

	public boolean hasFileName() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes the bytes on each call until the cache is set, and caches the String only when the
	 * bytes are valid UTF-8. Invalid bytes therefore stay stored as they arrived, and writeTo
	 * re-emits them byte for byte.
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
	 * Encodes a String once and caches the bytes, so getSerializedSize and writeTo do not each
	 * re-encode it.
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

	private void initFields() {
		fileName_ = "";
	}

	/**
	 * -1 means not yet computed; the result is always true because no field is required.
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
		// Fills the size cache before writing, so later getSerializedSize calls return the
		// memoized value.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getFileNameBytes());
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * The cached size stays valid because field contents do not change after construction. For
	 * example, the name "a.txt" gives 1 tag byte + 1 length byte + 5 data bytes = 7.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getFileNameBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static FileNameProtoBuilder newBuilder() {
		return FileNameProtoBuilder.create();
	}

	public FileNameProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static FileNameProtoBuilder newBuilder(FileNameProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public FileNameProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected FileNameProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new FileNameProtoBuilder(parent);
	}

	/**
	 * Mutable counterpart with its own presence bits and fileName_; buildPartial copies them into
	 * a new message.
	 */
	public static final class FileNameProtoBuilder extends GeneratedMessage.Builder<FileNameProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return FileTransferProtos.fileNameFieldAccessorTable.ensureFieldAccessorsInitialized(FileNameProto.class, FileNameProtoBuilder.class);
		}

		private FileNameProtoBuilder() {
		}

		private FileNameProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static FileNameProtoBuilder create() {
			return new FileNameProtoBuilder();
		}

		public FileNameProto getDefaultInstanceForType() {
			return FileNameProto.getDefaultInstance();
		}

		public FileNameProto build() {
			FileNameProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * fileName_ is copied even when its bit is clear, in which case it is the empty default or
		 * the value left by clearFileName.
		 */
		public FileNameProto buildPartial() {
			FileNameProto result = new FileNameProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.fileName_ = fileName_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Returns at once for the default instance because it carries nothing to merge. The name
		 * is copied in whatever form it holds, String or ByteString.
		 */
		public FileNameProtoBuilder mergeFrom(FileNameProto other) {
			if (other == FileNameProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasFileName()) {
				bitField0_ |= 0x00000001;
				fileName_ = other.fileName_;
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * If parsing fails partway, the finally block still merges the unfinished message before
		 * the exception propagates, so the fields read so far are kept.
		 */
		public FileNameProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			FileNameProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (FileNameProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object fileName_ = "";

		public boolean hasFileName() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Unlike the message accessor, this caches the decoded String without a UTF-8 validity
		 * check.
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

		public FileNameProtoBuilder setFileName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			fileName_ = value;
			onChanged();
			return this;
		}

		public FileNameProtoBuilder clearFileName() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Resets to the default instance's value, the empty string set by initFields.
			fileName_ = getDefaultInstance().getFileName();
			onChanged();
			return this;
		}
	}

	static {
		// Created once at class load; getDefaultInstance, mergeFrom's early return and
		// clearFileName all rely on this single object.
		defaultInstance = new FileNameProto(true);
		defaultInstance.initFields();
	}
}
