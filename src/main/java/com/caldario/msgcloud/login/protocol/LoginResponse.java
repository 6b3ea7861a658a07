/*
 * Immutable protocol buffer message carrying the outcome of a login: result, accessToken,
 * tokenType, expiresIn, refreshToken and openId, each optional with its own bit in bitField0_.
 * parseFrom and PARSER build it from wire data through the stream constructor; the nested builder
 * builds it by copying values and presence bits in buildPartial. Text fields are held as raw bytes
 * after parsing and turned into Strings only when read. Serialization writes set fields in
 * field-number order, then any unknown fields.
 */
package com.caldario.msgcloud.login.protocol;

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

public final class LoginResponse extends GeneratedMessage {
	// Use LoginResponse.newBuilder() to construct.
	private LoginResponse(GeneratedMessage.Builder<?> builder) {
		// Takes the builder's unknown fields; values and presence bits are copied afterwards by
		// buildPartial.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private LoginResponse(boolean noInit) {
		// Used only for the default instance; the flag is ignored and defaults come from
		// initFields in the static block.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final LoginResponse defaultInstance;

	public static LoginResponse getDefaultInstance() {
		return defaultInstance;
	}

	public LoginResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private LoginResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Runs first so absent fields read as 0, 0L or the empty string rather than null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input; any other tag is the field number shifted
				// left three bits ORed with the wire type.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognized tags are kept so they are re-emitted on serialization; a false
					// result, given for an end-group tag, stops parsing.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 8 = (1 << 3) | 0: result as an unsigned 32-bit varint.
				case 8: {
					bitField0_ |= 0x00000001;
					result_ = input.readUInt32();
					break;
				}
				// Tag 18 = (2 << 3) | 2: accessToken, stored as raw bytes until first read.
				case 18: {
					bitField0_ |= 0x00000002;
					accessToken_ = input.readBytes();
					break;
				}
				// Tag 26 = (3 << 3) | 2: tokenType, stored as bytes.
				case 26: {
					bitField0_ |= 0x00000004;
					tokenType_ = input.readBytes();
					break;
				}
				// Tag 32 = (4 << 3) | 0: expiresIn as an unsigned 64-bit varint held in a signed
				// long, so values above Long.MAX_VALUE read back as negative.
				case 32: {
					bitField0_ |= 0x00000008;
					expiresIn_ = input.readUInt64();
					break;
				}
				// Tag 42 = (5 << 3) | 2: refreshToken, stored as bytes.
				case 42: {
					bitField0_ |= 0x00000010;
					refreshToken_ = input.readBytes();
					break;
				}
				// Tag 50 = (6 << 3) | 2: openId, stored as bytes.
				case 50: {
					bitField0_ |= 0x00000020;
					openId_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so the builder's stream mergeFrom can merge what
			// was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so a partial message still has its unknown fields
			// fixed.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return LoginProto.loginResponseFieldAccessorTable.ensureFieldAccessorsInitialized(LoginResponse.class, LoginResponseBuilder.class);
	}

	/**
	 * One shared parser; each parse creates a fresh message through the stream constructor.
	 */
	public static final Parser<LoginResponse> PARSER = new LoginResponseParser();

	static final class LoginResponseParser extends AbstractParser<LoginResponse> {
		public LoginResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new LoginResponse(input, extensionRegistry);
		}
	}

	@Override
	public Parser<LoginResponse> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x01 result, 0x02 accessToken, 0x04 tokenType, 0x08 expiresIn, 0x10
	 * refreshToken, 0x20 openId. Getters return the stored value whether or not the bit is set.
	 */
	private int bitField0_;

	private int result_;

	public boolean hasResult() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getResult() {
		return result_;
	}

	/**
	 * Holds a String or a ByteString; the getter and the bytes accessor below switch between them
	 * and cache the result.
	 */
	private Object accessToken_;

	public boolean hasAccessToken() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * Decodes as UTF-8 and caches the String only for valid UTF-8, so invalid bytes stay in byte
	 * form and are re-emitted unchanged by writeTo.
	 */
	public String getAccessToken() {
		Object ref = accessToken_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			accessToken_ = s;
		}
		return s;
	}

	/**
	 * Encodes a String once and caches the bytes, so getSerializedSize and writeTo share the same
	 * encoding.
	 */
	private ByteString getAccessTokenBytes() {
		Object ref = accessToken_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			accessToken_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object tokenType_;

	public boolean hasTokenType() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * Same lazy decode as getAccessToken; the refreshToken and openId getters below follow it too.
	 */
	public String getTokenType() {
		Object ref = tokenType_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			tokenType_ = s;
		}
		return s;
	}

	private ByteString getTokenTypeBytes() {
		Object ref = tokenType_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			tokenType_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Unsigned on the wire but signed in Java; compare it with Long.compareUnsigned if large
	 * values matter.
	 */
	private long expiresIn_;

	public boolean hasExpiresIn() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public long getExpiresIn() {
		return expiresIn_;
	}

	private Object refreshToken_;

	public boolean hasRefreshToken() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public String getRefreshToken() {
		Object ref = refreshToken_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			refreshToken_ = s;
		}
		return s;
	}

	private ByteString getRefreshTokenBytes() {
		Object ref = refreshToken_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			refreshToken_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object openId_;

	public boolean hasOpenId() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public String getOpenId() {
		Object ref = openId_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			openId_ = s;
		}
		return s;
	}

	private ByteString getOpenIdBytes() {
		Object ref = openId_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			openId_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Fills defaults without touching bitField0_, so every has-method stays false.
	 */
	private void initFields() {
		result_ = 0;
		accessToken_ = "";
		tokenType_ = "";
		expiresIn_ = 0L;
		refreshToken_ = "";
		openId_ = "";
	}

	/**
	 * -1 means not yet computed; with no required fields the computed answer is always true.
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
	 * Writes only fields whose bit is set, so an explicit 0 or empty string is written while an
	 * unset field is omitted. The leading getSerializedSize call fills the size cache and the
	 * cached byte forms of the text fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, result_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getAccessTokenBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getTokenTypeBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt64(4, expiresIn_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getRefreshTokenBytes());
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, getOpenIdBytes());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Size cache, -1 until first computed; valid because the message cannot change after
	 * construction.
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Example: result = 0 and accessToken "ab" set give 2 bytes for field 1 (tag plus value) and 4
	 * for field 2 (tag, length byte, two bytes of text), 6 bytes in all before unknown fields.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, result_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getAccessTokenBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getTokenTypeBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt64Size(4, expiresIn_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, getRefreshTokenBytes());
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, getOpenIdBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed data; an empty array yields a message
	 * with no field set.
	 */
	public static LoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static LoginResponseBuilder newBuilder() {
		return LoginResponseBuilder.create();
	}

	public LoginResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from an empty builder and merges in the prototype's set fields, so presence bits
	 * carry over.
	 */
	public static LoginResponseBuilder newBuilder(LoginResponse prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public LoginResponseBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected LoginResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new LoginResponseBuilder(parent);
	}

	/**
	 * Mutable counterpart with its own presence bits and values; setters mark a field present,
	 * clear methods unmark it and restore the default.
	 */
	public static final class LoginResponseBuilder extends GeneratedMessage.Builder<LoginResponseBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return LoginProto.loginResponseFieldAccessorTable.ensureFieldAccessorsInitialized(LoginResponse.class, LoginResponseBuilder.class);
		}

		private LoginResponseBuilder() {
		}

		private LoginResponseBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static LoginResponseBuilder create() {
			return new LoginResponseBuilder();
		}

		public LoginResponse getDefaultInstanceForType() {
			return LoginResponse.getDefaultInstance();
		}

		/**
		 * The message's isInitialized is always true here, so build never throws for missing
		 * fields and returns what buildPartial returns.
		 */
		public LoginResponse build() {
			LoginResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Each value is copied whether or not it was set, but only set fields carry their bit.
		 * Example: after only setExpiresIn(3600), the result has expiresIn 3600, hasExpiresIn true
		 * and every other has-method false. Text fields pass over whichever form the builder
		 * holds.
		 */
		public LoginResponse buildPartial() {
			LoginResponse result = new LoginResponse(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.result_ = result_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.accessToken_ = accessToken_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.tokenType_ = tokenType_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.expiresIn_ = expiresIn_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.refreshToken_ = refreshToken_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.openId_ = openId_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public LoginResponseBuilder mergeFrom(LoginResponse other) {
			// Identity check: merging the default instance changes nothing.
			if (other == LoginResponse.getDefaultInstance()) {
				return this;
			}
			// Fields set in other overwrite this builder's values; the text branches copy the
			// stored object directly, avoiding a decode, and unknown fields are merged at the end.
			if (other.hasResult()) {
				setResult(other.getResult());
			}
			if (other.hasAccessToken()) {
				bitField0_ |= 0x00000002;
				accessToken_ = other.accessToken_;
				onChanged();
			}
			if (other.hasTokenType()) {
				bitField0_ |= 0x00000004;
				tokenType_ = other.tokenType_;
				onChanged();
			}
			if (other.hasExpiresIn()) {
				setExpiresIn(other.getExpiresIn());
			}
			if (other.hasRefreshToken()) {
				bitField0_ |= 0x00000010;
				refreshToken_ = other.refreshToken_;
				onChanged();
			}
			if (other.hasOpenId()) {
				bitField0_ |= 0x00000020;
				openId_ = other.openId_;
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * If parsing fails partway, the finally block still merges the fields read so far, then
		 * the exception propagates.
		 */
		public LoginResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			LoginResponse parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (LoginResponse) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int result_;

		public boolean hasResult() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getResult() {
			return result_;
		}

		public LoginResponseBuilder setResult(int value) {
			bitField0_ |= 0x00000001;
			result_ = value;
			onChanged();
			return this;
		}

		public LoginResponseBuilder clearResult() {
			bitField0_ = (bitField0_ & ~0x00000001);
			result_ = 0;
			onChanged();
			return this;
		}

		private Object accessToken_ = "";

		public boolean hasAccessToken() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Unlike the message getter, this caches the decoded String even when the bytes are not
		 * valid UTF-8; the other text getters of the builder behave the same way.
		 */
		public String getAccessToken() {
			Object ref = accessToken_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				accessToken_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected up front; the empty string is accepted and still marks the field
		 * present. The other text setters follow the same rule.
		 */
		public LoginResponseBuilder setAccessToken(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			accessToken_ = value;
			onChanged();
			return this;
		}

		/**
		 * Drops the presence bit and restores the default instance's value, the empty string.
		 */
		public LoginResponseBuilder clearAccessToken() {
			bitField0_ = (bitField0_ & ~0x00000002);
			accessToken_ = getDefaultInstance().getAccessToken();
			onChanged();
			return this;
		}

		private Object tokenType_ = "";

		public boolean hasTokenType() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public String getTokenType() {
			Object ref = tokenType_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				tokenType_ = s;
				return s;
			}
			return (String) ref;
		}

		public LoginResponseBuilder setTokenType(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			tokenType_ = value;
			onChanged();
			return this;
		}

		public LoginResponseBuilder clearTokenType() {
			bitField0_ = (bitField0_ & ~0x00000004);
			tokenType_ = getDefaultInstance().getTokenType();
			onChanged();
			return this;
		}

		private long expiresIn_;

		public boolean hasExpiresIn() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public long getExpiresIn() {
			return expiresIn_;
		}

		/**
		 * Any long is accepted and written as an unsigned 64-bit varint, so a negative value takes
		 * ten bytes on the wire.
		 */
		public LoginResponseBuilder setExpiresIn(long value) {
			bitField0_ |= 0x00000008;
			expiresIn_ = value;
			onChanged();
			return this;
		}

		/**
		 * Drops the presence bit and resets the value to 0L.
		 */
		public LoginResponseBuilder clearExpiresIn() {
			bitField0_ = (bitField0_ & ~0x00000008);
			expiresIn_ = 0L;
			onChanged();
			return this;
		}

		private Object refreshToken_ = "";

		public boolean hasRefreshToken() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getRefreshToken() {
			Object ref = refreshToken_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				refreshToken_ = s;
				return s;
			}
			return (String) ref;
		}

		public LoginResponseBuilder setRefreshToken(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			refreshToken_ = value;
			onChanged();
			return this;
		}

		public LoginResponseBuilder clearRefreshToken() {
			bitField0_ = (bitField0_ & ~0x00000010);
			refreshToken_ = getDefaultInstance().getRefreshToken();
			onChanged();
			return this;
		}

		private Object openId_ = "";

		public boolean hasOpenId() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getOpenId() {
			Object ref = openId_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				openId_ = s;
				return s;
			}
			return (String) ref;
		}

		public LoginResponseBuilder setOpenId(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			openId_ = value;
			onChanged();
			return this;
		}

		public LoginResponseBuilder clearOpenId() {
			bitField0_ = (bitField0_ & ~0x00000020);
			openId_ = getDefaultInstance().getOpenId();
			onChanged();
			return this;
		}
	}

	static {
		// The default instance keeps bitField0_ at 0 and no unknown fields; builders recognize it
		// by identity in mergeFrom.
		defaultInstance = new LoginResponse(true);
		defaultInstance.initFields();
	}
}
