/*
 * Holds a protobuf message of eleven optional fields: two strings (fields 1 and 8), one unsigned
 * 64-bit value (field 6) and eight unsigned 32-bit values, each with its own presence bit in
 * bitField0_. Bytes come in through PARSER and the stream constructor, while FileRequestBuilder
 * collects values by setter and buildPartial copies them, with their presence bits, into a new
 * message. The two string fields are held as Object so they can be a String or raw ByteString, and
 * readers convert on demand and cache the result. writeTo and getSerializedSize emit only present
 * fields, then unknown fields, and the static block builds the shared default instance.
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

public final class FileRequestProto extends GeneratedMessage {
	// Use FileRequestProto.newBuilder() to construct.
	private FileRequestProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are carried over so writeTo re-emits them.
		this.unknownFields = builder.getUnknownFields();
	}

	private FileRequestProto(boolean noInit) {
		// Used by the static block alone; initFields supplies the defaults afterwards.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final FileRequestProto defaultInstance;

	public static FileRequestProto getDefaultInstance() {
		return defaultInstance;
	}

	public FileRequestProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private FileRequestProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first so absent string fields read as "" rather than null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag is (field << 3) | wireType: 10 is field 1 length-delimited (1 << 3 | 2),
				// 48 is field 6 as a varint, 66 is field 8 length-delimited and 88 is field 11 as
				// a varint; 0 means end of input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Tags not listed below are kept in unknownFields; a false return, as for an
					// end-group tag, ends the loop.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0_ |= 0x00000001;
					// The raw bytes are stored undecoded; getFileName turns them into a String on
					// first use.
					fileName_ = input.readBytes();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					// readUInt32 returns the raw 32 bits in a Java int, so a value of 2^31 or more
					// reads back negative from getBizType; the same holds for every uint32 field
					// here.
					bizType_ = input.readUInt32();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					userId_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000008;
					deviceType_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					appId_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000020;
					// A repeated scalar tag overwrites the earlier value, so the last offset on
					// the wire wins.
					offset_ = input.readUInt64();
					break;
				}
				case 56: {
					bitField0_ |= 0x00000040;
					requestType_ = input.readUInt32();
					break;
				}
				case 66: {
					bitField0_ |= 0x00000080;
					remoteKey_ = input.readBytes();
					break;
				}
				case 72: {
					bitField0_ |= 0x00000100;
					fileFlags_ = input.readUInt32();
					break;
				}
				case 80: {
					bitField0_ |= 0x00000200;
					keyId_ = input.readUInt32();
					break;
				}
				case 88: {
					bitField0_ |= 0x00000400;
					keyVersion_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception so the builder's stream
			// mergeFrom can keep the fields read so far.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so unknownFields is always assigned before the
			// constructor exits.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.fileRequestFieldAccessorTable.ensureFieldAccessorsInitialized(FileRequestProto.class, FileRequestBuilder.class);
	}

	public static final Parser<FileRequestProto> PARSER = new FileRequestProtoParser();

	/**
	 * Every parse creates a new message through the stream constructor; no instance is reused.
	 */
	static final class FileRequestProtoParser extends AbstractParser<FileRequestProto> {
		public FileRequestProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FileRequestProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<FileRequestProto> getParserForType() {
		return PARSER;
	}

	/**
	 * One presence bit per field in declaration order, from 0x1 for fileName to 0x400 for
	 * keyVersion; the builder uses the same layout.
	 */
	private int bitField0_;

	/**
	 * Holds a String or a ByteString: parsing stores bytes, while initFields and the builder's
	 * setters store a String.
	 */
	private Object fileName_;

	public boolean hasFileName() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public String getFileName() {
		Object ref = fileName_;
		// A cached String is returned as is; bytes are decoded as UTF-8 and the result cached only
		// when they are valid UTF-8, so invalid bytes are decoded again on each call and the
		// original bytes stay in place for writeTo.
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
	 * Encodes a String once and caches the bytes in its place, so the size and write passes reuse
	 * the same ByteString.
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

	private int bizType_;

	public boolean hasBizType() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getBizType() {
		return bizType_;
	}

	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getUserId() {
		return userId_;
	}

	private int deviceType_;

	public boolean hasDeviceType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getDeviceType() {
		return deviceType_;
	}

	private int appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getAppId() {
		return appId_;
	}

	/**
	 * Kept as a signed long; unsigned values above Long.MAX_VALUE read back negative.
	 */
	private long offset_;

	public boolean hasOffset() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public long getOffset() {
		return offset_;
	}

	private int requestType_;

	public boolean hasRequestType() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	public int getRequestType() {
		return requestType_;
	}

	/**
	 * Same String-or-ByteString storage and lazy conversion as fileName_.
	 */
	private Object remoteKey_;

	public boolean hasRemoteKey() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	public String getRemoteKey() {
		Object ref = remoteKey_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		// Caches the decoded text only for valid UTF-8, leaving invalid bytes to be written out
		// unchanged.
		if (bs.isValidUtf8()) {
			remoteKey_ = s;
		}
		return s;
	}

	private ByteString getRemoteKeyBytes() {
		Object ref = remoteKey_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			remoteKey_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int fileFlags_;

	public boolean hasFileFlags() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	public int getFileFlags() {
		return fileFlags_;
	}

	private int keyId_;

	public boolean hasKeyId() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	public int getKeyId() {
		return keyId_;
	}

	private int keyVersion_;

	public boolean hasKeyVersion() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	public int getKeyVersion() {
		return keyVersion_;
	}

	private void initFields() {
		// Both string fields default to "" so getters never return null.
		fileName_ = "";
		bizType_ = 0;
		userId_ = 0;
		deviceType_ = 0;
		appId_ = 0;
		offset_ = 0L;
		requestType_ = 0;
		remoteKey_ = "";
		fileFlags_ = 0;
		keyId_ = 0;
		keyVersion_ = 0;
	}

	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// No field is required, so the first call stores 1 and every call returns true.
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the memoized size before writing; the value itself is not used here.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// getFileNameBytes may replace a stored String with its encoded bytes, which the size
			// pass has usually done already.
			output.writeBytes(1, getFileNameBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, bizType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(3, userId_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(4, deviceType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(5, appId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			// Field 6 goes out as a 64-bit varint, so a negative long takes ten bytes.
			output.writeUInt64(6, offset_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeUInt32(7, requestType_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeBytes(8, getRemoteKeyBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeUInt32(9, fileFlags_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.writeUInt32(10, keyId_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.writeUInt32(11, keyVersion_);
		}
		// Unknown fields always come after the known ones, whatever their original position on the
		// wire.
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Cached after the first call; -1 means not computed. With only userId = 300 present the size
	 * is 1 tag byte + 2 varint bytes = 3, plus any unknown fields.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// computeBytesSize counts tag, length prefix and data, so a five-byte ASCII fileName
			// costs 1 + 1 + 5 = 7.
			size += CodedOutputStream.computeBytesSize(1, getFileNameBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, bizType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(3, userId_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(4, deviceType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(5, appId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			// A uint64 varint takes up to ten bytes, plus one for the tag.
			size += CodedOutputStream.computeUInt64Size(6, offset_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeUInt32Size(7, requestType_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeBytesSize(8, getRemoteKeyBytes());
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeUInt32Size(9, fileFlags_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeUInt32Size(10, keyId_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.computeUInt32Size(11, keyVersion_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static FileRequestBuilder newBuilder() {
		return FileRequestBuilder.create();
	}

	public FileRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static FileRequestBuilder newBuilder(FileRequestProto prototype) {
		// Starts empty and merges the prototype, so only present fields and unknown fields are
		// copied.
		return newBuilder().mergeFrom(prototype);
	}

	public FileRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected FileRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new FileRequestBuilder(parent);
	}

	public static final class FileRequestBuilder extends GeneratedMessage.Builder<FileRequestBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.fileRequestFieldAccessorTable.ensureFieldAccessorsInitialized(FileRequestProto.class, FileRequestBuilder.class);
		}

		private FileRequestBuilder() {
		}

		private FileRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static FileRequestBuilder create() {
			return new FileRequestBuilder();
		}

		public FileRequestProto getDefaultInstanceForType() {
			return FileRequestProto.getDefaultInstance();
		}

		public FileRequestProto build() {
			// isInitialized always returns true, so build never throws and matches buildPartial.
			FileRequestProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public FileRequestProto buildPartial() {
			FileRequestProto result = new FileRequestProto(this);
			// Builder and message share one bit layout, so each presence bit carries straight
			// across; values are copied even when not present.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			// The String-or-ByteString object is handed over as is, so the message starts in
			// whatever form the builder held.
			result.fileName_ = fileName_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.bizType_ = bizType_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.deviceType_ = deviceType_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.appId_ = appId_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.offset_ = offset_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000040;
			}
			result.requestType_ = requestType_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000080;
			}
			result.remoteKey_ = remoteKey_;
			if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
				to_bitField0_ |= 0x00000100;
			}
			result.fileFlags_ = fileFlags_;
			if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
				to_bitField0_ |= 0x00000200;
			}
			result.keyId_ = keyId_;
			if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
				to_bitField0_ |= 0x00000400;
			}
			result.keyVersion_ = keyVersion_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public FileRequestBuilder mergeFrom(FileRequestProto other) {
			// Identity check against the shared default skips merging a message with no fields
			// set.
			if (other == FileRequestProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasFileName()) {
				// The stored object is copied directly rather than through setFileName, so bytes
				// from parsing are not decoded during the merge.
				bitField0_ |= 0x00000001;
				fileName_ = other.fileName_;
				onChanged();
			}
			if (other.hasBizType()) {
				setBizType(other.getBizType());
			}
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasDeviceType()) {
				setDeviceType(other.getDeviceType());
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (other.hasOffset()) {
				setOffset(other.getOffset());
			}
			if (other.hasRequestType()) {
				setRequestType(other.getRequestType());
			}
			if (other.hasRemoteKey()) {
				// Same direct copy as for fileName, keeping remoteKey in its stored form.
				bitField0_ |= 0x00000080;
				remoteKey_ = other.remoteKey_;
				onChanged();
			}
			if (other.hasFileFlags()) {
				setFileFlags(other.getFileFlags());
			}
			if (other.hasKeyId()) {
				setKeyId(other.getKeyId());
			}
			if (other.hasKeyVersion()) {
				setKeyVersion(other.getKeyVersion());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public FileRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			FileRequestProto parsedMessage = null;
			try {
				// After a parse error the unfinished message is merged in the finally block and
				// the exception then propagates, so fields read before the error stay in this
				// builder.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (FileRequestProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		/**
		 * Defaults to "", matching the message's initFields.
		 */
		private Object fileName_ = "";

		public boolean hasFileName() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public String getFileName() {
			Object ref = fileName_;
			// Unlike the message getter, this caches the decoded String even for invalid UTF-8, so
			// a later build carries the decoded text rather than the original bytes.
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				fileName_ = s;
				return s;
			}
			return (String) ref;
		}

		public FileRequestBuilder setFileName(String value) {
			// Null is rejected before the presence bit is set, so a failed call leaves the builder
			// unchanged.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			fileName_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearFileName() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Takes "" from the default instance and clears the bit, so a built message omits
			// field 1.
			fileName_ = getDefaultInstance().getFileName();
			onChanged();
			return this;
		}

		private int bizType_;

		public boolean hasBizType() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getBizType() {
			return bizType_;
		}

		public FileRequestBuilder setBizType(int value) {
			// Setters mark the field present even for 0, so 0 is still written; only clear methods
			// remove the bit and reset the value.
			bitField0_ |= 0x00000002;
			bizType_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearBizType() {
			bitField0_ = (bitField0_ & ~0x00000002);
			bizType_ = 0;
			onChanged();
			return this;
		}

		private int userId_;

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getUserId() {
			return userId_;
		}

		public FileRequestBuilder setUserId(int value) {
			bitField0_ |= 0x00000004;
			userId_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearUserId() {
			bitField0_ = (bitField0_ & ~0x00000004);
			userId_ = 0;
			onChanged();
			return this;
		}

		private int deviceType_;

		public boolean hasDeviceType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getDeviceType() {
			return deviceType_;
		}

		public FileRequestBuilder setDeviceType(int value) {
			bitField0_ |= 0x00000008;
			deviceType_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearDeviceType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			deviceType_ = 0;
			onChanged();
			return this;
		}

		private int appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getAppId() {
			return appId_;
		}

		public FileRequestBuilder setAppId(int value) {
			bitField0_ |= 0x00000010;
			appId_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000010);
			appId_ = 0;
			onChanged();
			return this;
		}

		private long offset_;

		public boolean hasOffset() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public long getOffset() {
			return offset_;
		}

		/**
		 * Any long is accepted; negatives go on the wire as large unsigned 64-bit varints.
		 */
		public FileRequestBuilder setOffset(long value) {
			bitField0_ |= 0x00000020;
			offset_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearOffset() {
			bitField0_ = (bitField0_ & ~0x00000020);
			offset_ = 0L;
			onChanged();
			return this;
		}

		private int requestType_;

		public boolean hasRequestType() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public int getRequestType() {
			return requestType_;
		}

		public FileRequestBuilder setRequestType(int value) {
			bitField0_ |= 0x00000040;
			requestType_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearRequestType() {
			bitField0_ = (bitField0_ & ~0x00000040);
			requestType_ = 0;
			onChanged();
			return this;
		}

		private Object remoteKey_ = "";

		public boolean hasRemoteKey() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public String getRemoteKey() {
			Object ref = remoteKey_;
			// Like getFileName here, this caches the decoded String whether or not the bytes are
			// valid UTF-8.
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				remoteKey_ = s;
				return s;
			}
			return (String) ref;
		}

		public FileRequestBuilder setRemoteKey(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000080;
			// Setting a String replaces any ByteString held from a merge, so the built message
			// encodes this text afresh.
			remoteKey_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearRemoteKey() {
			bitField0_ = (bitField0_ & ~0x00000080);
			// Resets to the default's "" and clears the bit, so a built message omits field 8.
			remoteKey_ = getDefaultInstance().getRemoteKey();
			onChanged();
			return this;
		}

		private int fileFlags_;

		public boolean hasFileFlags() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		public int getFileFlags() {
			return fileFlags_;
		}

		public FileRequestBuilder setFileFlags(int value) {
			bitField0_ |= 0x00000100;
			fileFlags_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearFileFlags() {
			bitField0_ = (bitField0_ & ~0x00000100);
			fileFlags_ = 0;
			onChanged();
			return this;
		}

		private int keyId_;

		public boolean hasKeyId() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public int getKeyId() {
			return keyId_;
		}

		public FileRequestBuilder setKeyId(int value) {
			bitField0_ |= 0x00000200;
			keyId_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearKeyId() {
			bitField0_ = (bitField0_ & ~0x00000200);
			keyId_ = 0;
			onChanged();
			return this;
		}

		private int keyVersion_;

		public boolean hasKeyVersion() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		public int getKeyVersion() {
			return keyVersion_;
		}

		public FileRequestBuilder setKeyVersion(int value) {
			bitField0_ |= 0x00000400;
			// Stored as given; a built message writes it under field 11 as an unsigned 32-bit
			// varint.
			keyVersion_ = value;
			onChanged();
			return this;
		}

		public FileRequestBuilder clearKeyVersion() {
			bitField0_ = (bitField0_ & ~0x00000400);
			// Clears bit 0x400 and resets the value to 0, so keyVersion is omitted from a built
			// message.
			keyVersion_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// Built with the non-parsing constructor and filled by initFields; getDefaultInstance
		// returns this one object.
		defaultInstance = new FileRequestProto(true);
		defaultInstance.initFields();
	}
}
