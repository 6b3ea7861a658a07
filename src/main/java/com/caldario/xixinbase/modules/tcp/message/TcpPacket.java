/*
 * Holds a protobuf message with five optional string fields numbered 1 to 5 (title, description,
 * link URL, link resource, thumbnail picture URL), together with its parser, serializer and
 * mutable builder. Bytes come in through PARSER or parseFrom, which run the stream constructor.
 * Values go out through writeTo, which writes only the fields whose presence bit in bitField0_ is
 * set, followed by any unknown fields kept from parsing. Each string field is stored as Object and
 * switches lazily between String and ByteString, so later reads or writes can reuse an earlier
 * conversion. The builder collects values, and buildPartial copies them with their presence bits
 * into a new message.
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

/**
 * After construction the only state that changes is the lazy String/ByteString caching and the
 * memoized size and initialization flags.
 */
public final class TcpPacket extends GeneratedMessage implements TcpPacketOrBuilder {
	// Use TcpPacket.newBuilder() to construct.
	private TcpPacket(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Field values and presence bits are filled in afterwards by
		// TcpPacketBuilder.buildPartial; only the unknown fields come from the builder here.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initializer to make the default instance; the flag is ignored, and
	 * the fields stay null until initFields runs.
	 */
	private TcpPacket(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final TcpPacket defaultInstance;

	public static TcpPacket getDefaultInstance() {
		return defaultInstance;
	}

	public TcpPacket getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until the end of the stream (tag 0) or an end-group tag. Each known field's raw
	 * bytes are stored and its presence bit is set; unrecognized fields go into an UnknownFieldSet
	 * so they survive re-serialization.
	 */
	private TcpPacket(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults must be set before reading, so an absent field reads as the empty string rather
		// than null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				// Each tag is (field number << 3) | 2, where 2 is the length-delimited wire type;
				// for example, field 3 gives 3*8+2 = 26. The default branch sitting before the
				// cases does not change how Java matches them.
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// A false result means an end-group tag was seen, which ends this message.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0_ |= 0x00000001;
					// The value is kept as raw bytes; UTF-8 decoding waits until getTitle is
					// called, and the other four fields work the same way.
					title_ = input.readBytes();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					description_ = input.readBytes();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					linkUrl_ = input.readBytes();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					linkResource_ = input.readBytes();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					thumbPicUrl_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so callers such as the builder's mergeFrom can
			// still recover the fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so an unfinished message still carries the
			// unknown fields read so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MessageProto.linkFieldAccessorTable.ensureFieldAccessorsInitialized(TcpPacket.class, TcpPacketBuilder.class);
	}

	/**
	 * Shared and stateless; AbstractParser's parseFrom variants call parsePartialFrom and then
	 * check isInitialized, which always passes for this type.
	 */
	public static final Parser<TcpPacket> PARSER = new TcpPacketParser();

	static final class TcpPacketParser extends AbstractParser<TcpPacket> {
		public TcpPacket parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new TcpPacket(input, extensionRegistry);
		}
	}

	@Override
	public Parser<TcpPacket> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits are 0x01 title, 0x02 description, 0x04 linkUrl, 0x08 linkResource and 0x10
	 * thumbPicUrl. A set bit means the field was parsed or set, even when its value is empty.
	 */
	private int bitField0_;

	/**
	 * Holds either a String or a ByteString; the two accessors below swap one for the other.
	 */
	private Object title_;

	public boolean hasTitle() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes the stored bytes and caches the String only when they are valid UTF-8. Invalid input
	 * therefore keeps its original bytes for writeTo, and each call decodes it again.
	 */
	public String getTitle() {
		Object ref = title_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			title_ = s;
		}
		return s;
	}

	/**
	 * Encodes a String value once and caches the ByteString, so getSerializedSize and writeTo
	 * share the same encoding.
	 */
	private ByteString getTitleBytes() {
		Object ref = title_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			title_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Same String/ByteString scheme as title_, tied to presence bit 0x02; linkUrl_, linkResource_
	 * and thumbPicUrl_ follow it with bits 0x04, 0x08 and 0x10.
	 */
	private Object description_;

	public boolean hasDescription() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public String getDescription() {
		Object ref = description_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			description_ = s;
		}
		return s;
	}

	private ByteString getDescriptionBytes() {
		Object ref = description_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			description_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object linkUrl_;

	public boolean hasLinkUrl() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public String getLinkUrl() {
		Object ref = linkUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			linkUrl_ = s;
		}
		return s;
	}

	private ByteString getLinkUrlBytes() {
		Object ref = linkUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			linkUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object linkResource_;

	public boolean hasLinkResource() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public String getLinkResource() {
		Object ref = linkResource_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			linkResource_ = s;
		}
		return s;
	}

	private ByteString getLinkResourceBytes() {
		Object ref = linkResource_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			linkResource_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object thumbPicUrl_;

	public boolean hasThumbPicUrl() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public String getThumbPicUrl() {
		Object ref = thumbPicUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			thumbPicUrl_ = s;
		}
		return s;
	}

	private ByteString getThumbPicUrlBytes() {
		Object ref = thumbPicUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			thumbPicUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Sets every field to the empty string, which is what the getters return when a field is
	 * absent.
	 */
	private void initFields() {
		title_ = "";
		description_ = "";
		linkUrl_ = "";
		linkResource_ = "";
		thumbPicUrl_ = "";
	}

	/**
	 * -1 means not yet computed and 1 means true; with no required fields the answer is always
	 * true.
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
		// Fills the size memo and, through the *Bytes getters, converts String fields to
		// ByteString before anything is written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// Field numbers here must match the tags read by the parsing constructor (1 to 5).
			output.writeBytes(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getDescriptionBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getLinkUrlBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getLinkResourceBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getThumbPicUrlBytes());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 until first computed; the memo stays correct because a built message's fields do not
	 * change.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// computeBytesSize counts the tag, the length varint and the payload; for example,
			// title "abc" gives 1 + 1 + 3 = 5 bytes.
			size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getDescriptionBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getLinkUrlBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getLinkResourceBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, getThumbPicUrlBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed data.
	 */
	public static TcpPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TcpPacketBuilder newBuilder() {
		return TcpPacketBuilder.create();
	}

	public TcpPacketBuilder newBuilderForType() {
		return newBuilder();
	}

	public static TcpPacketBuilder newBuilder(TcpPacket prototype) {
		// Starts from a fresh builder and copies only the fields that are set on prototype.
		return newBuilder().mergeFrom(prototype);
	}

	public TcpPacketBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected TcpPacketBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new TcpPacketBuilder(parent);
	}

	/**
	 * Keeps its own field values and presence bits; built messages receive copies of the
	 * references, so later setter calls do not alter them.
	 */
	public static final class TcpPacketBuilder extends GeneratedMessage.Builder<TcpPacketBuilder> implements TcpPacketOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.linkFieldAccessorTable.ensureFieldAccessorsInitialized(TcpPacket.class, TcpPacketBuilder.class);
		}

		private TcpPacketBuilder() {
		}

		private TcpPacketBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static TcpPacketBuilder create() {
			return new TcpPacketBuilder();
		}

		public TcpPacket getDefaultInstanceForType() {
			return TcpPacket.getDefaultInstance();
		}

		public TcpPacket build() {
			TcpPacket result = buildPartial();
			// Never throws here, since this type has no required fields.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies every value unconditionally but carries over only the presence bits that are set.
		 * An unset field therefore keeps its value (normally the empty string) yet reads as absent
		 * and is not serialized.
		 */
		public TcpPacket buildPartial() {
			TcpPacket result = new TcpPacket(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.title_ = title_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.description_ = description_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.linkUrl_ = linkUrl_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.linkResource_ = linkResource_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.thumbPicUrl_ = thumbPicUrl_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public TcpPacketBuilder mergeFrom(TcpPacket other) {
			// A reference check against the shared default instance skips merging when there is
			// nothing set.
			if (other == TcpPacket.getDefaultInstance()) {
				return this;
			}
			// Only present fields overwrite; fields absent in other leave this builder's values
			// and bits unchanged.
			if (other.hasTitle()) {
				bitField0_ |= 0x00000001;
				title_ = other.title_;
				onChanged();
			}
			if (other.hasDescription()) {
				bitField0_ |= 0x00000002;
				description_ = other.description_;
				onChanged();
			}
			if (other.hasLinkUrl()) {
				bitField0_ |= 0x00000004;
				linkUrl_ = other.linkUrl_;
				onChanged();
			}
			if (other.hasLinkResource()) {
				bitField0_ |= 0x00000008;
				linkResource_ = other.linkResource_;
				onChanged();
			}
			if (other.hasThumbPicUrl()) {
				bitField0_ |= 0x00000010;
				thumbPicUrl_ = other.thumbPicUrl_;
				onChanged();
			}
			// Unknown fields are combined with the builder's own rather than replacing them.
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public TcpPacketBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			TcpPacket parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// Recovers the fields read before the error, so the finally block merges them
				// before the exception propagates.
				parsedMessage = (TcpPacket) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object title_ = "";

		public boolean hasTitle() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Unlike the message getter, this caches the decoded String even for invalid UTF-8,
		 * replacing the original bytes.
		 */
		public String getTitle() {
			Object ref = title_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				title_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected; the empty string is allowed and still marks the field present.
		 */
		public TcpPacketBuilder setTitle(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			title_ = value;
			onChanged();
			return this;
		}

		public TcpPacketBuilder clearTitle() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Resets the value to the default instance's, which is the empty string.
			title_ = getDefaultInstance().getTitle();
			onChanged();
			return this;
		}

		private Object description_ = "";

		public boolean hasDescription() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public String getDescription() {
			Object ref = description_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				description_ = s;
				return s;
			}
			return (String) ref;
		}

		public TcpPacketBuilder setDescription(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			description_ = value;
			onChanged();
			return this;
		}

		public TcpPacketBuilder clearDescription() {
			bitField0_ = (bitField0_ & ~0x00000002);
			description_ = getDefaultInstance().getDescription();
			onChanged();
			return this;
		}

		private Object linkUrl_ = "";

		public boolean hasLinkUrl() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public String getLinkUrl() {
			Object ref = linkUrl_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				linkUrl_ = s;
				return s;
			}
			return (String) ref;
		}

		public TcpPacketBuilder setLinkUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			linkUrl_ = value;
			onChanged();
			return this;
		}

		public TcpPacketBuilder clearLinkUrl() {
			bitField0_ = (bitField0_ & ~0x00000004);
			linkUrl_ = getDefaultInstance().getLinkUrl();
			onChanged();
			return this;
		}

		private Object linkResource_ = "";

		public boolean hasLinkResource() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public String getLinkResource() {
			Object ref = linkResource_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				linkResource_ = s;
				return s;
			}
			return (String) ref;
		}

		public TcpPacketBuilder setLinkResource(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			linkResource_ = value;
			onChanged();
			return this;
		}

		public TcpPacketBuilder clearLinkResource() {
			bitField0_ = (bitField0_ & ~0x00000008);
			linkResource_ = getDefaultInstance().getLinkResource();
			onChanged();
			return this;
		}

		private Object thumbPicUrl_ = "";

		public boolean hasThumbPicUrl() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getThumbPicUrl() {
			Object ref = thumbPicUrl_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				thumbPicUrl_ = s;
				return s;
			}
			return (String) ref;
		}

		public TcpPacketBuilder setThumbPicUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			thumbPicUrl_ = value;
			onChanged();
			return this;
		}

		public TcpPacketBuilder clearThumbPicUrl() {
			bitField0_ = (bitField0_ & ~0x00000010);
			thumbPicUrl_ = getDefaultInstance().getThumbPicUrl();
			onChanged();
			return this;
		}
	}

	static {
		// Uses the no-init constructor and then sets empty-string defaults. bitField0_ stays 0, so
		// the default instance reports every field absent and serializes to zero bytes.
		defaultInstance = new TcpPacket(true);
		defaultInstance.initFields();
	}
}
