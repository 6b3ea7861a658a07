/*
 * Immutable protocol buffer message holding clientId, openId, accessToken, scope and termType,
 * each optional and tracked by one bit of bitField0_. Instances come from three routes: the nested
 * builder, whose buildPartial copies values and presence bits across; the stream constructor
 * behind PARSER, which reads wire tags until end of input; and the shared default instance made in
 * the static block. writeTo and getSerializedSize emit only fields whose bit is set, followed by
 * any unknown fields kept from parsing. Reflective access goes through the accessor table held by
 * LoginProto.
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

public final class AuthRequest extends GeneratedMessage {
	// Use AuthRequest.newBuilder() to construct.
	private AuthRequest(GeneratedMessage.Builder<?> builder) {
		// Takes the unknown fields collected by the builder; field values and presence bits are
		// copied in afterwards by buildPartial.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private AuthRequest(boolean noInit) {
		// Used only for the default instance; the flag is ignored, and field defaults are filled
		// in later by initFields in the static block.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final AuthRequest defaultInstance;

	public static AuthRequest getDefaultInstance() {
		return defaultInstance;
	}

	public AuthRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private AuthRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Runs first so that fields absent from the input read as 0 or the empty string rather
		// than null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input, which ends the loop; any other tag is the
				// field number shifted left three bits ORed with the wire type.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognized tags are kept in unknownFields so they are written back out on
					// re-serialization; a false result, given for an end-group tag, stops parsing.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 8 = (1 << 3) | 0, field 1 as a varint: clientId.
				case 8: {
					bitField0_ |= 0x00000001;
					clientId_ = input.readUInt32();
					break;
				}
				// Tag 18 = (2 << 3) | 2, field 2 length-delimited: openId is stored as raw bytes
				// and decoded only when getOpenId is first called.
				case 18: {
					bitField0_ |= 0x00000002;
					openId_ = input.readBytes();
					break;
				}
				// Tag 26 = (3 << 3) | 2: accessToken, kept as bytes the same way as openId.
				case 26: {
					bitField0_ |= 0x00000004;
					accessToken_ = input.readBytes();
					break;
				}
				// Tag 34 = (4 << 3) | 2: scope, kept as bytes.
				case 34: {
					bitField0_ |= 0x00000008;
					scope_ = input.readBytes();
					break;
				}
				// Tag 40 = (5 << 3) | 0: termType as an unsigned 32-bit varint.
				case 40: {
					bitField0_ |= 0x00000010;
					termType_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so a caller such as the builder's stream
			// mergeFrom can still merge what was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so even a partial message has its unknown
			// fields fixed.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return LoginProto.authRequestFieldAccessorTable.ensureFieldAccessorsInitialized(AuthRequest.class, AuthRequestBuilder.class);
	}

	/**
	 * One shared parser; each parse creates a fresh message through the stream constructor.
	 */
	public static final Parser<AuthRequest> PARSER = new AuthRequestParser();

	static final class AuthRequestParser extends AbstractParser<AuthRequest> {
		public AuthRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new AuthRequest(input, extensionRegistry);
		}
	}

	@Override
	public Parser<AuthRequest> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x01 clientId, 0x02 openId, 0x04 accessToken, 0x08 scope, 0x10 termType. A
	 * has-method tests one bit; a get-method returns the stored value whether or not the bit is
	 * set.
	 */
	private int bitField0_;

	private int clientId_;

	public boolean hasClientId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getClientId() {
		return clientId_;
	}

	/**
	 * Holds either a String or a ByteString; parsing stores bytes, and the two accessors below
	 * switch the representation on demand.
	 */
	private Object openId_;

	public boolean hasOpenId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * Decodes the bytes as UTF-8 but caches the String only when the bytes are valid UTF-8;
	 * invalid bytes stay cached as bytes, so a later writeTo re-emits them unchanged rather than
	 * the decoded text.
	 */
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

	/**
	 * Used by writeTo and getSerializedSize; a String is encoded once and the bytes cached, so the
	 * second of those calls reuses them.
	 */
	private ByteString getOpenIdBytes() {
		Object ref = openId_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			openId_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object accessToken_;

	public boolean hasAccessToken() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * Same lazy decode as getOpenId, keeping invalid UTF-8 in byte form.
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

	private ByteString getAccessTokenBytes() {
		Object ref = accessToken_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			accessToken_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object scope_;

	public boolean hasScope() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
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

	private int termType_;

	public boolean hasTermType() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getTermType() {
		return termType_;
	}

	/**
	 * Sets defaults of 0 for integers and the empty string for text; bitField0_ is left untouched,
	 * so the has-methods stay false.
	 */
	private void initFields() {
		clientId_ = 0;
		openId_ = "";
		accessToken_ = "";
		scope_ = "";
		termType_ = 0;
	}

	/**
	 * -1 means not yet computed and 1 means initialized; with no required fields the computed
	 * answer is always true.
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
	 * Fields go out in field-number order and only when their bit is set, so a field set
	 * explicitly to 0 or the empty string is written while an unset one is omitted. The leading
	 * getSerializedSize call fills the size cache and the cached byte forms of the string fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, clientId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getOpenIdBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getAccessTokenBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getScopeBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(5, termType_);
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Size cache, -1 until first computed; it stays valid because the message cannot change after
	 * construction.
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Example: with only clientId = 7 set, the size is one tag byte plus one varint byte, 2 bytes,
	 * plus any unknown fields.
	 */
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
			size += CodedOutputStream.computeBytesSize(2, getOpenIdBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getAccessTokenBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getScopeBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(5, termType_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static AuthRequestBuilder newBuilder() {
		return AuthRequestBuilder.create();
	}

	public AuthRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from an empty builder and merges in the prototype's set fields, so presence bits
	 * carry over.
	 */
	public static AuthRequestBuilder newBuilder(AuthRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public AuthRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected AuthRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new AuthRequestBuilder(parent);
	}

	/**
	 * Mutable counterpart with its own presence bits and values; setters mark a field present,
	 * clear methods unmark it and restore the default.
	 */
	public static final class AuthRequestBuilder extends GeneratedMessage.Builder<AuthRequestBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return LoginProto.authRequestFieldAccessorTable.ensureFieldAccessorsInitialized(AuthRequest.class, AuthRequestBuilder.class);
		}

		private AuthRequestBuilder() {
		}

		private AuthRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static AuthRequestBuilder create() {
			return new AuthRequestBuilder();
		}

		public AuthRequest getDefaultInstanceForType() {
			return AuthRequest.getDefaultInstance();
		}

		/**
		 * The message's isInitialized is always true here, so build never throws for missing
		 * fields and returns what buildPartial returns.
		 */
		public AuthRequest build() {
			AuthRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Each value is copied whether or not it was set, but only set fields carry their bit
		 * across. Example: after only setScope("a"), the result has scope "a", clientId 0 and
		 * hasClientId false. String fields pass over whichever form the builder holds, String or
		 * ByteString.
		 */
		public AuthRequest buildPartial() {
			AuthRequest result = new AuthRequest(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.clientId_ = clientId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.openId_ = openId_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.accessToken_ = accessToken_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.scope_ = scope_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.termType_ = termType_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public AuthRequestBuilder mergeFrom(AuthRequest other) {
			// Identity check: merging the default instance changes nothing.
			if (other == AuthRequest.getDefaultInstance()) {
				return this;
			}
			// Fields set in other overwrite this builder's values and unset ones leave them alone;
			// the string branches copy the stored object directly, avoiding a decode.
			if (other.hasClientId()) {
				setClientId(other.getClientId());
			}
			if (other.hasOpenId()) {
				bitField0_ |= 0x00000002;
				openId_ = other.openId_;
				onChanged();
			}
			if (other.hasAccessToken()) {
				bitField0_ |= 0x00000004;
				accessToken_ = other.accessToken_;
				onChanged();
			}
			if (other.hasScope()) {
				bitField0_ |= 0x00000008;
				scope_ = other.scope_;
				onChanged();
			}
			if (other.hasTermType()) {
				setTermType(other.getTermType());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * If parsing fails partway, the finally block still merges the fields read so far, and
		 * then the exception propagates to the caller.
		 */
		public AuthRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			AuthRequest parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (AuthRequest) e.getUnfinishedMessage();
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

		public AuthRequestBuilder setClientId(int value) {
			bitField0_ |= 0x00000001;
			clientId_ = value;
			onChanged();
			return this;
		}

		public AuthRequestBuilder clearClientId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			clientId_ = 0;
			onChanged();
			return this;
		}

		private Object openId_ = "";

		public boolean hasOpenId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Unlike the message getter, this caches the decoded String even when the bytes are not
		 * valid UTF-8.
		 */
		public String getOpenId() {
			Object ref = openId_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				openId_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected up front; the empty string is accepted and still marks the field
		 * present.
		 */
		public AuthRequestBuilder setOpenId(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			openId_ = value;
			onChanged();
			return this;
		}

		/**
		 * Drops the presence bit and restores the default instance's value, the empty string.
		 */
		public AuthRequestBuilder clearOpenId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			openId_ = getDefaultInstance().getOpenId();
			onChanged();
			return this;
		}

		private Object accessToken_ = "";

		public boolean hasAccessToken() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public String getAccessToken() {
			Object ref = accessToken_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				accessToken_ = s;
				return s;
			}
			return (String) ref;
		}

		public AuthRequestBuilder setAccessToken(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			accessToken_ = value;
			onChanged();
			return this;
		}

		public AuthRequestBuilder clearAccessToken() {
			bitField0_ = (bitField0_ & ~0x00000004);
			accessToken_ = getDefaultInstance().getAccessToken();
			onChanged();
			return this;
		}

		private Object scope_ = "";

		public boolean hasScope() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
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

		public AuthRequestBuilder setScope(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			scope_ = value;
			onChanged();
			return this;
		}

		public AuthRequestBuilder clearScope() {
			bitField0_ = (bitField0_ & ~0x00000008);
			scope_ = getDefaultInstance().getScope();
			onChanged();
			return this;
		}

		private int termType_;

		public boolean hasTermType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getTermType() {
			return termType_;
		}

		/**
		 * Any int is accepted; it is written as an unsigned varint, so a negative value takes five
		 * bytes on the wire.
		 */
		public AuthRequestBuilder setTermType(int value) {
			bitField0_ |= 0x00000010;
			termType_ = value;
			onChanged();
			return this;
		}

		public AuthRequestBuilder clearTermType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			termType_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// The default instance keeps bitField0_ at 0 and no unknown fields; builders recognize it
		// by identity in mergeFrom.
		defaultInstance = new AuthRequest(true);
		defaultInstance.initFields();
	}
}
