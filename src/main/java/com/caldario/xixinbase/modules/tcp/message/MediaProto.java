/*
 * Holds one media description as an immutable protobuf message with eight optional fields (name,
 * size, duration, format, URL, thumbnail URL, height, width), each tracked by its own presence bit
 * in bitField0_. Bytes come in through PARSER, which runs the stream constructor. Values set in
 * code go through MediaProtoBuilder, whose buildPartial copies its fields and bits into a new
 * instance. writeTo and getSerializedSize emit only fields whose bit is set, then any unknown
 * fields kept from parsing. The static initializer must create defaultInstance, which the clear
 * methods, mergeFrom and PaiYiPaiProto use as the empty value.
 */
package com.caldario.xixinbase.modules.tcp.message;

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

public final class MediaProto extends GeneratedMessage {
	// Use MediaProto.newBuilder() to construct.
	private MediaProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Leaves every value field at its Java default, so the string fields are null; the static
	 * initializer calls initFields right after, which turns them into "" before anything can read
	 * the default instance.
	 */
	private MediaProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final MediaProto defaultInstance;

	public static MediaProto getDefaultInstance() {
		return defaultInstance;
	}

	public MediaProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Fields read with tags this class does not handle; writeTo writes them back and
	 * getSerializedSize counts them, so they survive a parse followed by reserialization.
	 */
	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private MediaProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so any field missing from the input reads as "" or 0 rather than
		// null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of input. Each tag is (field number << 3) | wire
				// type, so 42 means field 5 with wire type 2 (length-delimited), and 56 means
				// field 7 with wire type 0 (varint).
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Java matches a case by its value, not its position, so a default written before
				// the numbered cases does not hide them. parseUnknownField stores any unrecognised
				// field and returns false on an end-group tag, which ends the loop.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1, length-delimited. The raw bytes are kept and only decoded to
				// a String when getMediaName is called. If the field appears twice, the later
				// value replaces the earlier one and the bit stays set.
				case 10: {
					bitField0_ |= 0x00000001;
					mediaName_ = input.readBytes();
					break;
				}
				// Tag 16 is field 2 as a varint, read into a 64-bit long; tag 24 is field 3, read
				// as a 32-bit int.
				case 16: {
					bitField0_ |= 0x00000002;
					mediaSize_ = input.readInt64();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					mediaDuration_ = input.readInt32();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					mediaFormat_ = input.readBytes();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					mediaUrl_ = input.readBytes();
					break;
				}
				case 50: {
					bitField0_ |= 0x00000020;
					thumbMediaUrl_ = input.readBytes();
					break;
				}
				// Tags 56 and 64 are fields 7 and 8, both varints read as 32-bit ints.
				case 56: {
					bitField0_ |= 0x00000040;
					height_ = input.readInt32();
					break;
				}
				case 64: {
					bitField0_ |= 0x00000080;
					width_ = input.readInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled instance travels with the exception, so
			// mergeFrom(CodedInputStream) can still merge the fields read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O failures are rewrapped, so callers of the parser only ever see
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so even an unfinished message carries the unknown
			// fields collected so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection-based access goes through MessageProto.mediaFieldAccessorTable, which
		// ensureFieldAccessorsInitialized binds to this class and its builder on first use.
		return MessageProto.mediaFieldAccessorTable.ensureFieldAccessorsInitialized(MediaProto.class, MediaProtoBuilder.class);
	}

	/**
	 * A single shared parser; every parse builds a fresh instance through the stream constructor,
	 * so the parser keeps no state between calls.
	 */
	public static final Parser<MediaProto> PARSER = new MediaProtoParser();

	static final class MediaProtoParser extends AbstractParser<MediaProto> {
		public MediaProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new MediaProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<MediaProto> getParserForType() {
		return PARSER;
	}

	/**
	 * One bit per field in field-number order: 0x01 for mediaName up to 0x80 for width. A built
	 * instance's bits come from buildPartial or the parser.
	 */
	private int bitField0_;

	/**
	 * Holds either a String or a ByteString; getMediaName and getMediaNameBytes switch it between
	 * the two forms.
	 */
	private Object mediaName_;

	public boolean hasMediaName() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes stored bytes as UTF-8 on the first call. The String is cached only when the bytes
	 * are valid UTF-8, so invalid input is decoded again on each call and the original bytes stay
	 * in place for reserialization.
	 */
	public String getMediaName() {
		Object ref = mediaName_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			mediaName_ = s;
		}
		return s;
	}

	/**
	 * The reverse conversion, used by writeTo and getSerializedSize: a String is encoded once and
	 * the ByteString is cached, so sizing and then writing do not encode it twice.
	 */
	private ByteString getMediaNameBytes() {
		Object ref = mediaName_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			mediaName_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private long mediaSize_;

	public boolean hasMediaSize() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getMediaSize() {
		return mediaSize_;
	}

	private int mediaDuration_;

	public boolean hasMediaDuration() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getMediaDuration() {
		return mediaDuration_;
	}

	/**
	 * Same String-or-ByteString storage and caching as mediaName_, with presence bit 0x08.
	 */
	private Object mediaFormat_;

	public boolean hasMediaFormat() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public String getMediaFormat() {
		Object ref = mediaFormat_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			mediaFormat_ = s;
		}
		return s;
	}

	private ByteString getMediaFormatBytes() {
		Object ref = mediaFormat_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			mediaFormat_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Same storage and caching as mediaName_, with presence bit 0x10; thumbMediaUrl_ below follows
	 * the same pattern with bit 0x20.
	 */
	private Object mediaUrl_;

	public boolean hasMediaUrl() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public String getMediaUrl() {
		Object ref = mediaUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			mediaUrl_ = s;
		}
		return s;
	}

	private ByteString getMediaUrlBytes() {
		Object ref = mediaUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			mediaUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object thumbMediaUrl_;

	public boolean hasThumbMediaUrl() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public String getThumbMediaUrl() {
		Object ref = thumbMediaUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			thumbMediaUrl_ = s;
		}
		return s;
	}

	private ByteString getThumbMediaUrlBytes() {
		Object ref = thumbMediaUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			thumbMediaUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int height_;

	public boolean hasHeight() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	public int getHeight() {
		return height_;
	}

	private int width_;

	public boolean hasWidth() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	public int getWidth() {
		return width_;
	}

	/**
	 * Sets the values an absent field reports. It does not touch bitField0_, so every has method
	 * still returns false.
	 */
	private void initFields() {
		mediaName_ = "";
		mediaSize_ = 0L;
		mediaDuration_ = 0;
		mediaFormat_ = "";
		mediaUrl_ = "";
		thumbMediaUrl_ = "";
		height_ = 0;
		width_ = 0;
	}

	/**
	 * -1 means not yet computed. This message has no required fields, so the first call stores 1
	 * and every call returns true.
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

	/**
	 * getSerializedSize is called first to fill the memoized size. Fields are then written in
	 * field-number order, followed by the unknown fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getMediaNameBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeInt64(2, mediaSize_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeInt32(3, mediaDuration_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getMediaFormatBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getMediaUrlBytes());
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, getThumbMediaUrlBytes());
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeInt32(7, height_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeInt32(8, width_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 marks an uncomputed size. The cached value is never reset; no method changes a built
	 * instance's field values, only whether a string is held as a String or as a ByteString.
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Example: with only mediaSize = 1000 set, the tag takes 1 byte and the varint 1000 takes 2
	 * bytes (it is above 127 and below 16384), giving 3, plus 0 for unknown fields.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getMediaNameBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt64Size(2, mediaSize_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeInt32Size(3, mediaDuration_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getMediaFormatBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, getMediaUrlBytes());
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, getThumbMediaUrlBytes());
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeInt32Size(7, height_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeInt32Size(8, width_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Returns an empty builder; newBuilder(prototype) and toBuilder start from a copy of an
	 * existing message's set fields.
	 */
	public static MediaProtoBuilder newBuilder() {
		return MediaProtoBuilder.create();
	}

	public MediaProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static MediaProtoBuilder newBuilder(MediaProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public MediaProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected MediaProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new MediaProtoBuilder(parent);
	}

	/**
	 * A mutable counterpart with its own bitField0_ and fields. Setters set a bit, clear methods
	 * remove it, and nothing reaches a message until buildPartial copies the values.
	 */
	public static final class MediaProtoBuilder extends GeneratedMessage.Builder<MediaProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.mediaFieldAccessorTable.ensureFieldAccessorsInitialized(MediaProto.class, MediaProtoBuilder.class);
		}

		private MediaProtoBuilder() {
		}

		private MediaProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static MediaProtoBuilder create() {
			return new MediaProtoBuilder();
		}

		public MediaProto getDefaultInstanceForType() {
			return MediaProto.getDefaultInstance();
		}

		/**
		 * isInitialized always returns true for this type, so build never throws and gives the
		 * same result as buildPartial.
		 */
		public MediaProto build() {
			MediaProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies every value even when its bit is clear; only to_bitField0_ decides what the
		 * message reports through has and writes out. The builder stays usable afterwards, and
		 * String or ByteString values are shared rather than copied.
		 */
		public MediaProto buildPartial() {
			MediaProto result = new MediaProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.mediaName_ = mediaName_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.mediaSize_ = mediaSize_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.mediaDuration_ = mediaDuration_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.mediaFormat_ = mediaFormat_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.mediaUrl_ = mediaUrl_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.thumbMediaUrl_ = thumbMediaUrl_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000040;
			}
			result.height_ = height_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000080;
			}
			result.width_ = width_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Merging the default instance is skipped by an identity check. String fields copy the
		 * stored object directly, so no UTF-8 conversion happens, while numeric fields go through
		 * their setters. A field that is unset in other leaves the builder's value as it was.
		 */
		public MediaProtoBuilder mergeFrom(MediaProto other) {
			if (other == MediaProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasMediaName()) {
				bitField0_ |= 0x00000001;
				mediaName_ = other.mediaName_;
				onChanged();
			}
			if (other.hasMediaSize()) {
				setMediaSize(other.getMediaSize());
			}
			if (other.hasMediaDuration()) {
				setMediaDuration(other.getMediaDuration());
			}
			if (other.hasMediaFormat()) {
				bitField0_ |= 0x00000008;
				mediaFormat_ = other.mediaFormat_;
				onChanged();
			}
			if (other.hasMediaUrl()) {
				bitField0_ |= 0x00000010;
				mediaUrl_ = other.mediaUrl_;
				onChanged();
			}
			if (other.hasThumbMediaUrl()) {
				bitField0_ |= 0x00000020;
				thumbMediaUrl_ = other.thumbMediaUrl_;
				onChanged();
			}
			if (other.hasHeight()) {
				setHeight(other.getHeight());
			}
			if (other.hasWidth()) {
				setWidth(other.getWidth());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * On a parse failure, the finally block merges whatever was read before the exception
		 * propagates, so the builder keeps the fields that came before the bad data.
		 */
		public MediaProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			MediaProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (MediaProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object mediaName_ = "";

		public boolean hasMediaName() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Unlike the message getter, this caches the decoded String even for invalid UTF-8,
		 * replacing the bytes. A ByteString only reaches here through mergeFrom.
		 */
		public String getMediaName() {
			Object ref = mediaName_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				mediaName_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * A null value throws NullPointerException before any state changes.
		 */
		public MediaProtoBuilder setMediaName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			mediaName_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets to the default instance's value, which initFields set to "".
		 */
		public MediaProtoBuilder clearMediaName() {
			bitField0_ = (bitField0_ & ~0x00000001);
			mediaName_ = getDefaultInstance().getMediaName();
			onChanged();
			return this;
		}

		private long mediaSize_;

		public boolean hasMediaSize() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public long getMediaSize() {
			return mediaSize_;
		}

		public MediaProtoBuilder setMediaSize(long value) {
			bitField0_ |= 0x00000002;
			mediaSize_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearMediaSize() {
			bitField0_ = (bitField0_ & ~0x00000002);
			mediaSize_ = 0L;
			onChanged();
			return this;
		}

		private int mediaDuration_;

		public boolean hasMediaDuration() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getMediaDuration() {
			return mediaDuration_;
		}

		public MediaProtoBuilder setMediaDuration(int value) {
			bitField0_ |= 0x00000004;
			mediaDuration_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearMediaDuration() {
			bitField0_ = (bitField0_ & ~0x00000004);
			mediaDuration_ = 0;
			onChanged();
			return this;
		}

		private Object mediaFormat_ = "";

		public boolean hasMediaFormat() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public String getMediaFormat() {
			Object ref = mediaFormat_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				mediaFormat_ = s;
				return s;
			}
			return (String) ref;
		}

		public MediaProtoBuilder setMediaFormat(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			mediaFormat_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearMediaFormat() {
			bitField0_ = (bitField0_ & ~0x00000008);
			mediaFormat_ = getDefaultInstance().getMediaFormat();
			onChanged();
			return this;
		}

		private Object mediaUrl_ = "";

		public boolean hasMediaUrl() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getMediaUrl() {
			Object ref = mediaUrl_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				mediaUrl_ = s;
				return s;
			}
			return (String) ref;
		}

		public MediaProtoBuilder setMediaUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			mediaUrl_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearMediaUrl() {
			bitField0_ = (bitField0_ & ~0x00000010);
			mediaUrl_ = getDefaultInstance().getMediaUrl();
			onChanged();
			return this;
		}

		private Object thumbMediaUrl_ = "";

		public boolean hasThumbMediaUrl() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getThumbMediaUrl() {
			Object ref = thumbMediaUrl_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				thumbMediaUrl_ = s;
				return s;
			}
			return (String) ref;
		}

		public MediaProtoBuilder setThumbMediaUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			thumbMediaUrl_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearThumbMediaUrl() {
			bitField0_ = (bitField0_ & ~0x00000020);
			thumbMediaUrl_ = getDefaultInstance().getThumbMediaUrl();
			onChanged();
			return this;
		}

		private int height_;

		public boolean hasHeight() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public int getHeight() {
			return height_;
		}

		public MediaProtoBuilder setHeight(int value) {
			bitField0_ |= 0x00000040;
			height_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearHeight() {
			bitField0_ = (bitField0_ & ~0x00000040);
			height_ = 0;
			onChanged();
			return this;
		}

		private int width_;

		public boolean hasWidth() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public int getWidth() {
			return width_;
		}

		public MediaProtoBuilder setWidth(int value) {
			bitField0_ |= 0x00000080;
			width_ = value;
			onChanged();
			return this;
		}

		public MediaProtoBuilder clearWidth() {
			bitField0_ = (bitField0_ & ~0x00000080);
			width_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// The noInit constructor followed by initFields gives every field its default, bitField0_
		// 0 and no unknown fields. This must finish before getDefaultInstance is used.
		defaultInstance = new MediaProto(true);
		defaultInstance.initFields();
	}
}
