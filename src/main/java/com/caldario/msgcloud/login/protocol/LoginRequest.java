/*
 * Holds a login request with six scalar fields and two repeated lists, and converts it to and from
 * the protocol buffer wire format. The private stream constructor, reached through PARSER, reads
 * tags until end of input and records in bitField0_ which scalar fields appeared. writeTo and
 * getSerializedSize emit only those fields, then every list element, then any unknown fields kept
 * from parsing. LoginRequestBuilder collects values and hands them to a new message in
 * buildPartial, and build() refuses a message unless all six scalar fields are set. A shared
 * default instance with every field empty backs getDefaultInstance and the builder's clear
 * methods.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoginRequest extends GeneratedMessage implements LoginRequestOrBuilder {
	// Use LoginRequest.newBuilder() to construct.
	private LoginRequest(GeneratedMessage.Builder<?> builder) {
		// Used by buildPartial, which copies the builder's fields in afterwards, so only the
		// unknown fields are taken here.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Only the static initializer calls this, to make the default instance; the boolean is ignored
	 * and initFields runs right after.
	 */
	private LoginRequest(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Every field is at its default and no presence bit is set, so every has method returns false
	 * on it and isInitialized returns false.
	 */
	private static final LoginRequest defaultInstance;

	public static LoginRequest getDefaultInstance() {
		return defaultInstance;
	}

	public LoginRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Fields read with tags this class does not handle, kept so writeTo can write them out again
	 * unchanged.
	 */
	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Each tag is the field number shifted left three bits, or-ed with the wire type: 8 is field 1
	 * as a varint, 18 is field 2 as length-delimited bytes, and 58 is field 7 as a packed run.
	 */
	private LoginRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so fields absent from the input read as empty values rather than
		// null.
		initFields();
		// Local bits 0x40 and 0x80 mark that numbers_ or strings_ now holds a list created during
		// this parse; without them the first element would be added to the shared empty default.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input has ended.
				case 0:
					done = true;
					break;
				// Unrecognised tags are stored in unknownFields; a false return from
				// parseUnknownField ends the loop.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// A field number that appears more than once keeps its last value, since each case
				// just overwrites.
				case 8: {
					bitField0_ |= 0x00000001;
					clientId_ = input.readUInt32();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					clientSecret_ = input.readBytes();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					// userId_, grantType_ and scope_ keep the raw bytes here; their getters decode
					// UTF-8 only when first asked.
					userId_ = input.readBytes();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					grantType_ = input.readBytes();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					password_ = input.readBytes();
					break;
				}
				case 50: {
					bitField0_ |= 0x00000020;
					scope_ = input.readBytes();
					break;
				}
				// Field 7 unpacked: one varint per tag, appended in input order.
				case 56: {
					if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
						numbers_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000040;
					}
					numbers_.add(input.readInt32());
					break;
				}
				// Field 7 packed: a length prefix then varints up to the limit, so bytes 58, 3, 1,
				// 2, 3 append 1, 2 and 3. Packed and unpacked runs can mix in one message and all
				// append to the same list.
				case 58: {
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					// An empty packed run creates no list, so numbers_ stays the shared empty
					// default.
					if (!((mutable_bitField0_ & 0x00000040) == 0x00000040) && input.getBytesUntilLimit() > 0) {
						numbers_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000040;
					}
					while (input.getBytesUntilLimit() > 0) {
						numbers_.add(input.readInt32());
					}
					// Restores the outer limit so parsing carries on after the packed run.
					input.popLimit(limit);
					break;
				}
				// Field 8, one string per tag, kept as bytes in a LazyStringArrayList.
				case 66: {
					if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
						strings_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000080;
					}
					strings_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message, so the builder's stream mergeFrom can still
			// merge what was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so even an unfinished message carries read-only
			// lists and its unknown fields.
			if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
				numbers_ = Collections.unmodifiableList(numbers_);
			}
			if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	/**
	 * The reflection table lives in LoginProto and is bound to this class and its builder on first
	 * use.
	 */
	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return LoginProto.loginRequestFieldAccessorTable.ensureFieldAccessorsInitialized(LoginRequest.class, LoginRequestBuilder.class);
	}

	/**
	 * parsePartialFrom builds without checking required fields; AbstractParser's parseFrom methods
	 * add that check on top.
	 */
	public static final Parser<LoginRequest> PARSER = new LoginRequestParser();

	static final class LoginRequestParser extends AbstractParser<LoginRequest> {
		public LoginRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new LoginRequest(input, extensionRegistry);
		}
	}

	@Override
	public Parser<LoginRequest> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x01 clientId, 0x02 clientSecret, 0x04 userId, 0x08 grantType, 0x10 password,
	 * 0x20 scope. The lists have no bit here and count as present when non-empty.
	 */
	private int bitField0_;

	private int clientId_;

	public boolean hasClientId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getClientId() {
		return clientId_;
	}

	private ByteString clientSecret_;

	public boolean hasClientSecret() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public ByteString getClientSecret() {
		return clientSecret_;
	}

	/**
	 * Holds either a String or a ByteString; the two methods below convert between them and cache
	 * the result.
	 */
	private Object userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * The String is cached only when the bytes are valid UTF-8, so invalid input keeps its
	 * original bytes for writeTo while callers still get a decoded string with replacement
	 * characters.
	 */
	public String getUserId() {
		Object ref = userId_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			userId_ = s;
		}
		return s;
	}

	/**
	 * Used by writeTo and getSerializedSize; a String is encoded once and the bytes cached, so
	 * both calls measure and write the same encoding.
	 */
	private ByteString getUserIdBytes() {
		Object ref = userId_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			userId_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object grantType_;

	public boolean hasGrantType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public String getGrantType() {
		Object ref = grantType_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			grantType_ = s;
		}
		return s;
	}

	private ByteString getGrantTypeBytes() {
		Object ref = grantType_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			grantType_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private ByteString password_;

	public boolean hasPassword() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public ByteString getPassword() {
		return password_;
	}

	private Object scope_;

	public boolean hasScope() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public String getScope() {
		Object ref = scope_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			scope_ = s;
		}
		return s;
	}

	private ByteString getScopeBytes() {
		Object ref = scope_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			scope_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * After parsing or building this is the shared empty list or an unmodifiable list, so callers
	 * of getNumbersList cannot change it.
	 */
	private List<Integer> numbers_;

	public List<Integer> getNumbersList() {
		return numbers_;
	}

	public int getNumbersCount() {
		return numbers_.size();
	}

	/**
	 * An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
	 */
	public int getNumbers(int index) {
		return numbers_.get(index);
	}

	private LazyStringList strings_;

	/**
	 * Returns the LazyStringList itself; elements still held as bytes are decoded when read.
	 */
	public List<String> getStringsList() {
		return strings_;
	}

	public int getStringsCount() {
		return strings_.size();
	}

	public String getStrings(int index) {
		return strings_.get(index);
	}

	/**
	 * Defaults mirror an empty message: zero, empty bytes, empty strings and shared empty lists.
	 */
	private void initFields() {
		clientId_ = 0;
		clientSecret_ = ByteString.EMPTY;
		userId_ = "";
		grantType_ = "";
		password_ = ByteString.EMPTY;
		scope_ = "";
		numbers_ = Collections.emptyList();
		strings_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true. Caching holds because
	 * presence bits are fixed once the message exists.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * All six scalar fields are required and the lists are not checked; a message missing only
	 * scope, for example, stores 0 and returns false.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		if (!hasClientId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasClientSecret()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasUserId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasGrantType()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasPassword()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasScope()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Fields go out in field-number order, each only if its presence bit is set, then the lists,
	 * then unknown fields. The leading getSerializedSize call fills the size cache first.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, clientId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, clientSecret_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getUserIdBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getGrantTypeBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, password_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, getScopeBytes());
		}
		// Numbers are always written unpacked, one tag per element, even if they arrived packed.
		for (int i = 0; i < numbers_.size(); i++) {
			output.writeInt32(7, numbers_.get(i));
		}
		// getByteString hands over the stored bytes, so elements still held as bytes are not
		// re-encoded.
		for (int i = 0; i < strings_.size(); i++) {
			output.writeBytes(8, strings_.getByteString(i));
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Filled by getSerializedSize; -1 means not computed yet.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, clientId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, clientSecret_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getUserIdBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getGrantTypeBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, password_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, getScopeBytes());
		}
		{
			// Each number costs its varint length plus one tag byte, since tag 56 fits in one
			// byte: numbers 1 and 300 give 1 + 2 + 2 = 5 bytes. A negative value takes 10 bytes of
			// data.
			int dataSize = 0;
			for (int i = 0; i < numbers_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(numbers_.get(i));
			}
			size += dataSize;
			size += 1 * getNumbersList().size();
		}
		{
			// Each string costs a length prefix, its UTF-8 bytes and one tag byte, so ab adds 1 +
			// 2 + 1 = 4.
			int dataSize = 0;
			for (int i = 0; i < strings_.size(); i++) {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(strings_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getStringsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static LoginRequestBuilder newBuilder() {
		return LoginRequestBuilder.create();
	}

	public LoginRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies the prototype's set fields into a fresh builder; its lists are shared until the
	 * builder first changes them.
	 */
	public static LoginRequestBuilder newBuilder(LoginRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public LoginRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected LoginRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new LoginRequestBuilder(parent);
	}

	/**
	 * Mutable counterpart of LoginRequest. Its bitField0_ uses 0x01 to 0x20 for presence as the
	 * message does, but 0x40 and 0x80 mean the builder owns a private mutable copy of numbers_ or
	 * strings_.
	 */
	public static final class LoginRequestBuilder extends GeneratedMessage.Builder<LoginRequestBuilder> implements LoginRequestOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return LoginProto.loginRequestFieldAccessorTable.ensureFieldAccessorsInitialized(LoginRequest.class, LoginRequestBuilder.class);
		}

		private LoginRequestBuilder() {
		}

		private LoginRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static LoginRequestBuilder create() {
			return new LoginRequestBuilder();
		}

		public LoginRequest getDefaultInstanceForType() {
			return LoginRequest.getDefaultInstance();
		}

		/**
		 * Throws if any of the six required fields is unset; buildPartial skips that check.
		 */
		public LoginRequest build() {
			LoginRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * The builder's lists are frozen and handed over and their ownership bits cleared, so the
		 * next builder edit copies the list instead of changing the built message.
		 */
		public LoginRequest buildPartial() {
			LoginRequest result = new LoginRequest(this);
			// Only the six presence bits carry over to the message; the builder's list bits stay
			// behind.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.clientId_ = clientId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.clientSecret_ = clientSecret_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.grantType_ = grantType_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.password_ = password_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.scope_ = scope_;
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				numbers_ = Collections.unmodifiableList(numbers_);
				bitField0_ = (bitField0_ & ~0x00000040);
			}
			result.numbers_ = numbers_;
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
				bitField0_ = (bitField0_ & ~0x00000080);
			}
			result.strings_ = strings_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Set scalar fields in other overwrite ours and unset ones leave ours alone. Lists are
		 * appended, so ours [1] and other [2, 3] give [1, 2, 3].
		 */
		public LoginRequestBuilder mergeFrom(LoginRequest other) {
			// Merging the default instance would change nothing, so it returns at once.
			if (other == LoginRequest.getDefaultInstance()) {
				return this;
			}
			if (other.hasClientId()) {
				setClientId(other.getClientId());
			}
			if (other.hasClientSecret()) {
				setClientSecret(other.getClientSecret());
			}
			if (other.hasUserId()) {
				// The raw String or ByteString is taken over without decoding.
				bitField0_ |= 0x00000004;
				userId_ = other.userId_;
				onChanged();
			}
			if (other.hasGrantType()) {
				bitField0_ |= 0x00000008;
				grantType_ = other.grantType_;
				onChanged();
			}
			if (other.hasPassword()) {
				setPassword(other.getPassword());
			}
			if (other.hasScope()) {
				bitField0_ |= 0x00000020;
				scope_ = other.scope_;
				onChanged();
			}
			if (!other.numbers_.isEmpty()) {
				// When ours is empty the other message's read-only list is shared and the
				// ownership bit cleared, so a later add makes a copy first.
				if (numbers_.isEmpty()) {
					numbers_ = other.numbers_;
					bitField0_ = (bitField0_ & ~0x00000040);
				} else {
					ensureNumbersIsMutable();
					numbers_.addAll(other.numbers_);
				}
				onChanged();
			}
			if (!other.strings_.isEmpty()) {
				if (strings_.isEmpty()) {
					strings_ = other.strings_;
					bitField0_ = (bitField0_ & ~0x00000080);
				} else {
					ensureStringsIsMutable();
					strings_.addAll(other.strings_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			if (!hasClientId()) {
				return false;
			}
			if (!hasClientSecret()) {
				return false;
			}
			if (!hasUserId()) {
				return false;
			}
			if (!hasGrantType()) {
				return false;
			}
			if (!hasPassword()) {
				return false;
			}
			if (!hasScope()) {
				return false;
			}
			return true;
		}

		/**
		 * Even when parsing fails, whatever was read is merged before the exception propagates.
		 */
		public LoginRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			LoginRequest parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (LoginRequest) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int clientId_;

		public boolean hasClientId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getClientId() {
			return clientId_;
		}

		public LoginRequestBuilder setClientId(int value) {
			bitField0_ |= 0x00000001;
			clientId_ = value;
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearClientId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			clientId_ = 0;
			onChanged();
			return this;
		}

		private ByteString clientSecret_ = ByteString.EMPTY;

		public boolean hasClientSecret() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public ByteString getClientSecret() {
			return clientSecret_;
		}

		/**
		 * Null is rejected, so the field never holds null.
		 */
		public LoginRequestBuilder setClientSecret(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			clientSecret_ = value;
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearClientSecret() {
			bitField0_ = (bitField0_ & ~0x00000002);
			clientSecret_ = getDefaultInstance().getClientSecret();
			onChanged();
			return this;
		}

		private Object userId_ = "";

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Unlike the message's getter, this caches the decoded String even when the bytes were not
		 * valid UTF-8.
		 */
		public String getUserId() {
			Object ref = userId_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				userId_ = s;
				return s;
			}
			return (String) ref;
		}

		public LoginRequestBuilder setUserId(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			userId_ = value;
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearUserId() {
			bitField0_ = (bitField0_ & ~0x00000004);
			userId_ = getDefaultInstance().getUserId();
			onChanged();
			return this;
		}

		private Object grantType_ = "";

		public boolean hasGrantType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public String getGrantType() {
			Object ref = grantType_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				grantType_ = s;
				return s;
			}
			return (String) ref;
		}

		public LoginRequestBuilder setGrantType(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			grantType_ = value;
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearGrantType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			grantType_ = getDefaultInstance().getGrantType();
			onChanged();
			return this;
		}

		private ByteString password_ = ByteString.EMPTY;

		public boolean hasPassword() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public ByteString getPassword() {
			return password_;
		}

		public LoginRequestBuilder setPassword(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			password_ = value;
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearPassword() {
			bitField0_ = (bitField0_ & ~0x00000010);
			password_ = getDefaultInstance().getPassword();
			onChanged();
			return this;
		}

		private Object scope_ = "";

		public boolean hasScope() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getScope() {
			Object ref = scope_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				scope_ = s;
				return s;
			}
			return (String) ref;
		}

		public LoginRequestBuilder setScope(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			scope_ = value;
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearScope() {
			bitField0_ = (bitField0_ & ~0x00000020);
			scope_ = getDefaultInstance().getScope();
			onChanged();
			return this;
		}

		private List<Integer> numbers_ = Collections.emptyList();

		/**
		 * Copy-on-write: a shared or read-only list is replaced once by a private ArrayList before
		 * the first change.
		 */
		private void ensureNumbersIsMutable() {
			if (!((bitField0_ & 0x00000040) == 0x00000040)) {
				numbers_ = new ArrayList<Integer>(numbers_);
				bitField0_ |= 0x00000040;
			}
		}

		public List<Integer> getNumbersList() {
			return Collections.unmodifiableList(numbers_);
		}

		public int getNumbersCount() {
			return numbers_.size();
		}

		public int getNumbers(int index) {
			return numbers_.get(index);
		}

		/**
		 * Copies first if needed; an index outside the list throws IndexOutOfBoundsException,
		 * including on an empty list.
		 */
		public LoginRequestBuilder setNumbers(int index, int value) {
			ensureNumbersIsMutable();
			numbers_.set(index, value);
			onChanged();
			return this;
		}

		public LoginRequestBuilder addNumbers(int value) {
			ensureNumbersIsMutable();
			numbers_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Back to the shared empty list, with the ownership bit cleared, so the next add copies
		 * instead of writing into it.
		 */
		public LoginRequestBuilder clearNumbers() {
			numbers_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000040);
			onChanged();
			return this;
		}

		private LazyStringList strings_ = LazyStringArrayList.EMPTY;

		private void ensureStringsIsMutable() {
			if (!((bitField0_ & 0x00000080) == 0x00000080)) {
				strings_ = new LazyStringArrayList(strings_);
				bitField0_ |= 0x00000080;
			}
		}

		public List<String> getStringsList() {
			return Collections.unmodifiableList(strings_);
		}

		public int getStringsCount() {
			return strings_.size();
		}

		public String getStrings(int index) {
			return strings_.get(index);
		}

		/**
		 * Null is rejected before any copy is made.
		 */
		public LoginRequestBuilder setStrings(int index, String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.set(index, value);
			onChanged();
			return this;
		}

		public LoginRequestBuilder addStrings(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.add(value);
			onChanged();
			return this;
		}

		public LoginRequestBuilder clearStrings() {
			strings_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000080);
			onChanged();
			return this;
		}
	}

	static {
		// Made without a builder and then filled with defaults, giving the instance behind
		// getDefaultInstance and the clear methods.
		defaultInstance = new LoginRequest(true);
		defaultInstance.initFields();
	}
}
