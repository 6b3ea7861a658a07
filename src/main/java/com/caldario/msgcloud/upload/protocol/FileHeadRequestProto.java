/*
 * File head message carried in FileCommandProto field 2, with eleven optional scalar fields. They
 * are a 64-bit file size, a 32-bit start offset, an md5 string, business, sub and channel types,
 * an adler32 value, a version, a zone name string, an app id and a group id. Each field has its
 * own bit in bitField0_, from 0x1 to 0x400. The two string fields are held as Object, so they can
 * stay as raw ByteString from the wire until read as String and be re-encoded only when written.
 * Parsing runs through PARSER, building runs through FileHeadRequestBuilder, and the built message
 * caches its serialized size.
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

public final class FileHeadRequestProto extends GeneratedMessage {
	// Use FileHeadRequestProto.newBuilder() to construct.
	private FileHeadRequestProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private FileHeadRequestProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final FileHeadRequestProto defaultInstance;

	public static FileHeadRequestProto getDefaultInstance() {
		return defaultInstance;
	}

	public FileHeadRequestProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Field numbers 1 to 11 map to tags 8, 16, 26, 32, 40, 48, 56, 64, 74, 80 and 88. Varint
	 * fields use wire type 0 (tag = n * 8), while the md5 and zone name strings use wire type 2 (3
	 * * 8 + 2 = 26 and 9 * 8 + 2 = 74).
	 */
	private FileHeadRequestProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
					// readUInt64 returns a signed long, so a size at or above 2^63 reads as
					// negative.
					fileSize_ = input.readUInt64();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					// readUInt32 returns an int, so an offset of 3,000,000,000 comes back as
					// -1,294,967,296. Callers needing the unsigned value must widen it with
					// Integer.toUnsignedLong or mask it with 0xFFFFFFFFL.
					startOffset_ = input.readUInt32();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					// Kept as raw bytes; getMd5 decodes them later, so bytes that are not UTF-8 do
					// not fail the parse.
					md5_ = input.readBytes();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000008;
					businessType_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					subType_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000020;
					adler32_ = input.readUInt32();
					break;
				}
				case 56: {
					bitField0_ |= 0x00000040;
					channelType_ = input.readUInt32();
					break;
				}
				case 64: {
					bitField0_ |= 0x00000080;
					version_ = input.readUInt32();
					break;
				}
				case 74: {
					bitField0_ |= 0x00000100;
					// The zone name is kept as raw bytes in the same way as md5.
					zoneName_ = input.readBytes();
					break;
				}
				case 80: {
					bitField0_ |= 0x00000200;
					appId_ = input.readUInt32();
					break;
				}
				case 88: {
					bitField0_ |= 0x00000400;
					groupId_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly parsed head travels with the exception so the builder can merge it.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs even when parsing fails, so the partial message also has its unknown fields.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return FileTransferProtos.fileHeadFieldAccessorTable.ensureFieldAccessorsInitialized(FileHeadRequestProto.class, FileHeadRequestBuilder.class);
	}

	public static final Parser<FileHeadRequestProto> PARSER = new FileHeadRequestProtoParser();

	static final class FileHeadRequestProtoParser extends AbstractParser<FileHeadRequestProto> {
		public FileHeadRequestProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FileHeadRequestProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<FileHeadRequestProto> getParserForType() {
		return PARSER;
	}

	/**
	 * Bits 0x1 to 0x400 follow field numbers 1 to 11 in order.
	 */
	private int bitField0_;

	private long fileSize_;

	public boolean hasFileSize() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public long getFileSize() {
		return fileSize_;
	}

	private int startOffset_;

	public boolean hasStartOffset() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getStartOffset() {
		return startOffset_;
	}

	/**
	 * Holds either a String (set through the builder or cached by getMd5) or a ByteString (from
	 * parsing or cached by getMd5Bytes).
	 */
	private Object md5_;

	public boolean hasMd5() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * Decodes the bytes as UTF-8 and caches the String only when they are valid. Invalid bytes are
	 * decoded, with replacement characters, on every call, but the original bytes are kept so
	 * writeTo sends them unchanged.
	 */
	public String getMd5() {
		Object ref = md5_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			md5_ = s;
		}
		return s;
	}

	/**
	 * Encodes a String once and caches the bytes, so later size and write passes do not re-encode.
	 * For example, a 32-character md5 string becomes 32 bytes and costs 34 on the wire with tag
	 * and length.
	 */
	private ByteString getMd5Bytes() {
		Object ref = md5_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			md5_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int businessType_;

	public boolean hasBusinessType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getBusinessType() {
		return businessType_;
	}

	private int subType_;

	public boolean hasSubType() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getSubType() {
		return subType_;
	}

	/**
	 * Unsigned 32-bit on the wire but a Java int here, so values above 2^31 - 1 read as negative.
	 */
	private int adler32_;

	public boolean hasAdler32() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public int getAdler32() {
		return adler32_;
	}

	private int channelType_;

	public boolean hasChannelType() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	public int getChannelType() {
		return channelType_;
	}

	private int version_;

	public boolean hasVersion() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	public int getVersion() {
		return version_;
	}

	private Object zoneName_;

	public boolean hasZoneName() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	/**
	 * Uses the same decode-and-cache-if-valid rule as getMd5.
	 */
	public String getZoneName() {
		Object ref = zoneName_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			zoneName_ = s;
		}
		return s;
	}

	/**
	 * Uses the same encode-once caching as getMd5Bytes.
	 */
	private ByteString getZoneNameBytes() {
		Object ref = zoneName_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			zoneName_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	public int getAppId() {
		return appId_;
	}

	private int groupId_;

	public boolean hasGroupId() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	public int getGroupId() {
		return groupId_;
	}

	/**
	 * These are the values getters return for absent fields. The static block applies them to the
	 * default instance too.
	 */
	private void initFields() {
		fileSize_ = 0L;
		startOffset_ = 0;
		md5_ = "";
		businessType_ = 0;
		subType_ = 0;
		adler32_ = 0;
		channelType_ = 0;
		version_ = 0;
		zoneName_ = "";
		appId_ = 0;
		groupId_ = 0;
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

	public void writeTo(CodedOutputStream output) throws IOException {
		// The size pass runs first and, through getMd5Bytes and getZoneNameBytes, leaves both
		// strings cached as bytes, so the writes below reuse the encoded form.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt64(1, fileSize_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, startOffset_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getMd5Bytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(4, businessType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(5, subType_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeUInt32(6, adler32_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeUInt32(7, channelType_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeUInt32(8, version_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeBytes(9, getZoneNameBytes());
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.writeUInt32(10, appId_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.writeUInt32(11, groupId_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: fileSize 1,048,576 alone costs 4 bytes, one tag byte plus a three-byte varint,
	 * since 2^20 needs 21 bits and each varint byte carries 7. An int field with its top bit set
	 * takes the full 5 varint bytes.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt64Size(1, fileSize_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, startOffset_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getMd5Bytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(4, businessType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(5, subType_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeUInt32Size(6, adler32_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeUInt32Size(7, channelType_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeUInt32Size(8, version_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeBytesSize(9, getZoneNameBytes());
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeUInt32Size(10, appId_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.computeUInt32Size(11, groupId_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static FileHeadRequestBuilder newBuilder() {
		return FileHeadRequestBuilder.create();
	}

	public FileHeadRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static FileHeadRequestBuilder newBuilder(FileHeadRequestProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public FileHeadRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected FileHeadRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new FileHeadRequestBuilder(parent);
	}

	/**
	 * Mutable counterpart of the head. Its string getters keep the decoded String whether or not
	 * the bytes were valid UTF-8, unlike the message's getters.
	 */
	public static final class FileHeadRequestBuilder extends GeneratedMessage.Builder<FileHeadRequestBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return FileTransferProtos.fileHeadFieldAccessorTable.ensureFieldAccessorsInitialized(FileHeadRequestProto.class, FileHeadRequestBuilder.class);
		}

		private FileHeadRequestBuilder() {
		}

		private FileHeadRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static FileHeadRequestBuilder create() {
			return new FileHeadRequestBuilder();
		}

		public FileHeadRequestProto getDefaultInstanceForType() {
			return FileHeadRequestProto.getDefaultInstance();
		}

		public FileHeadRequestProto build() {
			FileHeadRequestProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * md5_ and zoneName_ are passed on as whatever object they hold, String or ByteString, so
		 * the message's lazy conversion still applies.
		 */
		public FileHeadRequestProto buildPartial() {
			FileHeadRequestProto result = new FileHeadRequestProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.fileSize_ = fileSize_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.startOffset_ = startOffset_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.md5_ = md5_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.businessType_ = businessType_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.subType_ = subType_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.adler32_ = adler32_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000040;
			}
			result.channelType_ = channelType_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000080;
			}
			result.version_ = version_;
			if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
				to_bitField0_ |= 0x00000100;
			}
			result.zoneName_ = zoneName_;
			if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
				to_bitField0_ |= 0x00000200;
			}
			result.appId_ = appId_;
			if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
				to_bitField0_ |= 0x00000400;
			}
			result.groupId_ = groupId_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * md5 and zone name are copied as raw objects rather than through the setters, so bytes
		 * not yet decoded stay bytes and no UTF-8 check runs.
		 */
		public FileHeadRequestBuilder mergeFrom(FileHeadRequestProto other) {
			if (other == FileHeadRequestProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasFileSize()) {
				setFileSize(other.getFileSize());
			}
			if (other.hasStartOffset()) {
				setStartOffset(other.getStartOffset());
			}
			if (other.hasMd5()) {
				bitField0_ |= 0x00000004;
				md5_ = other.md5_;
				onChanged();
			}
			if (other.hasBusinessType()) {
				setBusinessType(other.getBusinessType());
			}
			if (other.hasSubType()) {
				setSubType(other.getSubType());
			}
			if (other.hasAdler32()) {
				setAdler32(other.getAdler32());
			}
			if (other.hasChannelType()) {
				setChannelType(other.getChannelType());
			}
			if (other.hasVersion()) {
				setVersion(other.getVersion());
			}
			if (other.hasZoneName()) {
				bitField0_ |= 0x00000100;
				zoneName_ = other.zoneName_;
				onChanged();
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (other.hasGroupId()) {
				setGroupId(other.getGroupId());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * A failed parse still merges the fields read before the error, then rethrows.
		 */
		public FileHeadRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			FileHeadRequestProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (FileHeadRequestProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private long fileSize_;

		public boolean hasFileSize() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public long getFileSize() {
			return fileSize_;
		}

		/**
		 * Setting the field marks it present even for 0, so an explicit 0 is still written, as 2
		 * bytes: tag 8 and varint 0.
		 */
		public FileHeadRequestBuilder setFileSize(long value) {
			bitField0_ |= 0x00000001;
			fileSize_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearFileSize() {
			bitField0_ = (bitField0_ & ~0x00000001);
			fileSize_ = 0L;
			onChanged();
			return this;
		}

		private int startOffset_;

		public boolean hasStartOffset() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getStartOffset() {
			return startOffset_;
		}

		/**
		 * Any int is accepted. A negative value is written as its unsigned 32-bit form, so the low
		 * 32 bits of a larger offset round-trip through the wire.
		 */
		public FileHeadRequestBuilder setStartOffset(int value) {
			bitField0_ |= 0x00000002;
			startOffset_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearStartOffset() {
			bitField0_ = (bitField0_ & ~0x00000002);
			startOffset_ = 0;
			onChanged();
			return this;
		}

		private Object md5_ = "";

		public boolean hasMd5() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Converts a ByteString to a String and keeps that String, whether or not the bytes were
		 * valid UTF-8. Later builds then carry the String.
		 */
		public String getMd5() {
			Object ref = md5_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				md5_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected. Any non-null string, including an empty one, sets the presence bit and
		 * is written with tag 26.
		 */
		public FileHeadRequestBuilder setMd5(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			md5_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearMd5() {
			bitField0_ = (bitField0_ & ~0x00000004);
			// Resets to the default instance's md5, read through its getter, and clears the
			// presence bit so the field is not written.
			md5_ = getDefaultInstance().getMd5();
			onChanged();
			return this;
		}

		private int businessType_;

		public boolean hasBusinessType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getBusinessType() {
			return businessType_;
		}

		public FileHeadRequestBuilder setBusinessType(int value) {
			bitField0_ |= 0x00000008;
			businessType_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearBusinessType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			businessType_ = 0;
			onChanged();
			return this;
		}

		private int subType_;

		public boolean hasSubType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getSubType() {
			return subType_;
		}

		public FileHeadRequestBuilder setSubType(int value) {
			bitField0_ |= 0x00000010;
			subType_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearSubType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			subType_ = 0;
			onChanged();
			return this;
		}

		private int adler32_;

		public boolean hasAdler32() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getAdler32() {
			return adler32_;
		}

		/**
		 * Any int is accepted; negative values go on the wire as their unsigned 32-bit form in 5
		 * varint bytes.
		 */
		public FileHeadRequestBuilder setAdler32(int value) {
			bitField0_ |= 0x00000020;
			adler32_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearAdler32() {
			bitField0_ = (bitField0_ & ~0x00000020);
			adler32_ = 0;
			onChanged();
			return this;
		}

		private int channelType_;

		public boolean hasChannelType() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public int getChannelType() {
			return channelType_;
		}

		public FileHeadRequestBuilder setChannelType(int value) {
			bitField0_ |= 0x00000040;
			channelType_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearChannelType() {
			bitField0_ = (bitField0_ & ~0x00000040);
			channelType_ = 0;
			onChanged();
			return this;
		}

		private int version_;

		public boolean hasVersion() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public int getVersion() {
			return version_;
		}

		public FileHeadRequestBuilder setVersion(int value) {
			bitField0_ |= 0x00000080;
			version_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearVersion() {
			bitField0_ = (bitField0_ & ~0x00000080);
			version_ = 0;
			onChanged();
			return this;
		}

		private Object zoneName_ = "";

		public boolean hasZoneName() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		public String getZoneName() {
			Object ref = zoneName_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				zoneName_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Follows the same null rule and presence marking as setMd5, with tag 74.
		 */
		public FileHeadRequestBuilder setZoneName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000100;
			zoneName_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearZoneName() {
			bitField0_ = (bitField0_ & ~0x00000100);
			zoneName_ = getDefaultInstance().getZoneName();
			onChanged();
			return this;
		}

		private int appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public int getAppId() {
			return appId_;
		}

		public FileHeadRequestBuilder setAppId(int value) {
			bitField0_ |= 0x00000200;
			appId_ = value;
			onChanged();
			return this;
		}

		public FileHeadRequestBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000200);
			appId_ = 0;
			onChanged();
			return this;
		}

		private int groupId_;

		public boolean hasGroupId() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		public int getGroupId() {
			return groupId_;
		}

		public FileHeadRequestBuilder setGroupId(int value) {
			bitField0_ |= 0x00000400;
			groupId_ = value;
			onChanged();
			return this;
		}

		/**
		 * Clearing removes the presence bit as well as zeroing the value. The field is therefore
		 * left out of the next build's output rather than written as 0.
		 */
		public FileHeadRequestBuilder clearGroupId() {
			bitField0_ = (bitField0_ & ~0x00000400);
			groupId_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// Created once when the class loads; mergeFrom and FileCommandProto's defaults compare
		// against this instance.
		defaultInstance = new FileHeadRequestProto(true);
		defaultInstance.initFields();
	}
}
