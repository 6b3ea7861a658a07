/*
 * Protocol-buffer message describing a card with an int32 userId (field 1), string userName (2),
 * string avatar (3) and int32 cardType (4), together with its parser and builder. Raw bytes go
 * through parseFrom or PARSER into the stream constructor; values go through CardProtoBuilder,
 * whose buildPartial hands fields and presence bits to a new immutable message. bitField0_ records
 * which fields were set (0x1, 0x2, 0x4, 0x8 in field order), and writeTo and getSerializedSize
 * emit only those. String fields hold either a String or UTF-8 bytes and switch form lazily.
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

public final class CardProto extends GeneratedMessage {
	// Use CardProto.newBuilder() to construct.
	private CardProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields collected by the builder are carried into the message so they survive a
		// round trip.
		this.unknownFields = builder.getUnknownFields();
	}

	private CardProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Empty shared instance with zeros, empty strings and no presence bits; the builder's
	 * mergeFrom returns early when handed this exact object.
	 */
	private static final CardProto defaultInstance;

	public static CardProto getDefaultInstance() {
		return defaultInstance;
	}

	public CardProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Loops over tags until tag 0 at end of input or an end-group tag from parseUnknownField;
	 * unrecognised tags are kept in unknownFields rather than dropped.
	 */
	private CardProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
				// Tag 8 = (1<<3)|0: field 1 as a varint, read into userId_.
				case 8: {
					bitField0_ |= 0x00000001;
					userId_ = input.readInt32();
					break;
				}
				// Tag 18 = (2<<3)|2: field 2, length-delimited; the bytes stay undecoded until
				// getUserName runs.
				case 18: {
					bitField0_ |= 0x00000002;
					userName_ = input.readBytes();
					break;
				}
				// Tag 26 = (3<<3)|2: field 3, avatar, also kept as raw bytes.
				case 26: {
					bitField0_ |= 0x00000004;
					avatar_ = input.readBytes();
					break;
				}
				// Tag 32 = (4<<3)|0: field 4 as a varint. A scalar field seen twice keeps only its
				// last value.
				case 32: {
					bitField0_ |= 0x00000008;
					cardType_ = input.readInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partial message rides on the exception for callers that want to keep what was
			// read.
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
		return MessageProto.cardFieldAccessorTable.ensureFieldAccessorsInitialized(CardProto.class, CardProtoBuilder.class);
	}

	public static final Parser<CardProto> PARSER = new CardProtoParser();

	static final class CardProtoParser extends AbstractParser<CardProto> {
		public CardProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new CardProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<CardProto> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	/**
	 * Defaults to 0; hasUserId tells an explicit 0 apart from an absent field.
	 */
	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getUserId() {
		return userId_;
	}

	private Object userName_;

	public boolean hasUserName() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * Decodes lazily and caches the String only for valid UTF-8, leaving invalid bytes in place so
	 * they are written back unchanged.
	 */
	public String getUserName() {
		Object ref = userName_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			userName_ = s;
		}
		return s;
	}

	/**
	 * Encodes and caches the String as bytes for sizing and writing; mixing calls with getUserName
	 * flips the stored form back and forth.
	 */
	private ByteString getUserNameBytes() {
		Object ref = userName_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			userName_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object avatar_;

	public boolean hasAvatar() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * Same lazy decoding and valid-UTF-8 caching rule as getUserName, applied to field 3.
	 */
	public String getAvatar() {
		Object ref = avatar_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			avatar_ = s;
		}
		return s;
	}

	private ByteString getAvatarBytes() {
		Object ref = avatar_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			avatar_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int cardType_;

	public boolean hasCardType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getCardType() {
		return cardType_;
	}

	private void initFields() {
		userId_ = 0;
		userName_ = "";
		avatar_ = "";
		cardType_ = 0;
	}

	/**
	 * -1 means unchecked; with no required fields the first call stores 1 and every call returns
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

	/**
	 * Sizes are computed first so they are memoized; fields go out in number order and only when
	 * their presence bit is set, followed by unknown fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getUserNameBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getAvatarBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeInt32(4, cardType_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: only userId 300 and cardType 1 set gives computeInt32Size(1, 300) = 1 tag byte + 2
	 * varint bytes = 3 and computeInt32Size(4, 1) = 1 + 1 = 2, so 5 plus any unknown fields. A
	 * negative int32 takes 10 varint bytes because it is sign-extended to 64 bits.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeInt32Size(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getUserNameBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getAvatarBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeInt32Size(4, cardType_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Parses a whole byte array; malformed data raises InvalidProtocolBufferException.
	 */
	public static CardProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static CardProtoBuilder newBuilder() {
		return CardProtoBuilder.create();
	}

	public CardProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static CardProtoBuilder newBuilder(CardProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public CardProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected CardProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new CardProtoBuilder(parent);
	}

	public static final class CardProtoBuilder extends GeneratedMessage.Builder<CardProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.cardFieldAccessorTable.ensureFieldAccessorsInitialized(CardProto.class, CardProtoBuilder.class);
		}

		private CardProtoBuilder() {
		}

		private CardProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static CardProtoBuilder create() {
			return new CardProtoBuilder();
		}

		public CardProto getDefaultInstanceForType() {
			return CardProto.getDefaultInstance();
		}

		/**
		 * The initialization check never fails because isInitialized always returns true.
		 */
		public CardProto build() {
			CardProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Every value is copied whether or not its bit is set; only the copied bits decide what
		 * the message reports and serializes.
		 */
		public CardProto buildPartial() {
			CardProto result = new CardProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.userName_ = userName_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.avatar_ = avatar_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.cardType_ = cardType_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Int fields go through the setters, which set the bit and call onChanged; string fields
		 * are copied in their stored form, so raw bytes are not decoded during a merge. Fields
		 * absent in other leave ours untouched.
		 */
		public CardProtoBuilder mergeFrom(CardProto other) {
			if (other == CardProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasUserName()) {
				bitField0_ |= 0x00000002;
				userName_ = other.userName_;
				onChanged();
			}
			if (other.hasAvatar()) {
				bitField0_ |= 0x00000004;
				avatar_ = other.avatar_;
				onChanged();
			}
			if (other.hasCardType()) {
				setCardType(other.getCardType());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Merges whatever was parsed before a failure, then rethrows, so the builder may hold a
		 * partial card.
		 */
		public CardProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			CardProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (CardProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int userId_;

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getUserId() {
			return userId_;
		}

		/**
		 * Setting 0 still sets the presence bit, so 0 is serialized; clearUserId is what makes the
		 * field absent.
		 */
		public CardProtoBuilder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			onChanged();
			return this;
		}

		public CardProtoBuilder clearUserId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			userId_ = 0;
			onChanged();
			return this;
		}

		private Object userName_ = "";

		public boolean hasUserName() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Caches the decoded String unconditionally, unlike the message getter, which keeps
		 * invalid UTF-8 as bytes.
		 */
		public String getUserName() {
			Object ref = userName_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				userName_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null throws NullPointerException; an empty string is accepted and marks the field
		 * present.
		 */
		public CardProtoBuilder setUserName(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			userName_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets to the default instance's "" and clears the presence bit.
		 */
		public CardProtoBuilder clearUserName() {
			bitField0_ = (bitField0_ & ~0x00000002);
			userName_ = getDefaultInstance().getUserName();
			onChanged();
			return this;
		}

		private Object avatar_ = "";

		public boolean hasAvatar() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public String getAvatar() {
			Object ref = avatar_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				avatar_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Same null rule as setUserName; an empty avatar still counts as present.
		 */
		public CardProtoBuilder setAvatar(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			avatar_ = value;
			onChanged();
			return this;
		}

		public CardProtoBuilder clearAvatar() {
			bitField0_ = (bitField0_ & ~0x00000004);
			avatar_ = getDefaultInstance().getAvatar();
			onChanged();
			return this;
		}

		private int cardType_;

		public boolean hasCardType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getCardType() {
			return cardType_;
		}

		/**
		 * Any int is accepted; nothing here limits cardType to a range.
		 */
		public CardProtoBuilder setCardType(int value) {
			bitField0_ |= 0x00000008;
			cardType_ = value;
			onChanged();
			return this;
		}

		public CardProtoBuilder clearCardType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			cardType_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// All presence bits stay 0 on the default instance, so it reports no fields and serializes
		// to zero bytes.
		defaultInstance = new CardProto(true);
		defaultInstance.initFields();
	}
}
