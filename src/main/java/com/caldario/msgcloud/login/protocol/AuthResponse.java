/*
 * Immutable protocol buffer message with one optional field, result, an unsigned 32-bit integer
 * whose presence is bit 0x01 of bitField0_. PARSER and the static parseFrom build instances by
 * reading tags from a stream, while the nested builder builds them through setResult and
 * buildPartial. Serialization writes result only when its bit is set, then the unknown fields kept
 * from parsing.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class AuthResponse extends GeneratedMessage {
	// Use AuthResponse.newBuilder() to construct.
	private AuthResponse(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private AuthResponse(boolean noInit) {
		// Used only for the default instance; the flag is ignored and initFields runs later in the
		// static block.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final AuthResponse defaultInstance;

	public static AuthResponse getDefaultInstance() {
		return defaultInstance;
	}

	public AuthResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private AuthResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Sets result to 0 before reading, so an input without field 1 yields 0 with hasResult
		// false.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input; tag 8 = (1 << 3) | 0 is result as a varint,
				// and any other tag goes to unknownFields.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// A false result, given for an end-group tag, stops the loop.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					result_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Carries the partial message so the builder's stream mergeFrom can merge what was
			// read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs in every case, so a partial message still has its unknown fields fixed.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return LoginProto.authResponseFieldAccessorTable.ensureFieldAccessorsInitialized(AuthResponse.class, AuthResponseBuilder.class);
	}

	public static final Parser<AuthResponse> PARSER = new AuthResponseParser();

	static final class AuthResponseParser extends AbstractParser<AuthResponse> {
		public AuthResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new AuthResponse(input, extensionRegistry);
		}
	}

	@Override
	public Parser<AuthResponse> getParserForType() {
		return PARSER;
	}

	/**
	 * Only bit 0x01 is used; getResult returns 0 both when result is absent and when it was sent
	 * as 0, so hasResult is what tells them apart.
	 */
	private int bitField0_;

	private int result_;

	public boolean hasResult() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getResult() {
		return result_;
	}

	private void initFields() {
		result_ = 0;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No required fields, so this is always true once memoized.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * The leading getSerializedSize call fills the size cache before writing.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, result_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: result = 300 encodes as tag byte 8 plus a two-byte varint, 3 bytes in all; an unset
	 * result adds nothing beyond the unknown fields.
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
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed data; an empty array yields a message
	 * with no field set.
	 */
	public static AuthResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static AuthResponseBuilder newBuilder() {
		return AuthResponseBuilder.create();
	}

	public AuthResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	public static AuthResponseBuilder newBuilder(AuthResponse prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public AuthResponseBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected AuthResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new AuthResponseBuilder(parent);
	}

	public static final class AuthResponseBuilder extends GeneratedMessage.Builder<AuthResponseBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return LoginProto.authResponseFieldAccessorTable.ensureFieldAccessorsInitialized(AuthResponse.class, AuthResponseBuilder.class);
		}

		private AuthResponseBuilder() {
		}

		private AuthResponseBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static AuthResponseBuilder create() {
			return new AuthResponseBuilder();
		}

		public AuthResponse getDefaultInstanceForType() {
			return AuthResponse.getDefaultInstance();
		}

		/**
		 * isInitialized is always true here, so build returns the same thing as buildPartial.
		 */
		public AuthResponse build() {
			AuthResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies the value unconditionally but carries the presence bit only if setResult was
		 * called.
		 */
		public AuthResponse buildPartial() {
			AuthResponse result = new AuthResponse(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.result_ = result_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public AuthResponseBuilder mergeFrom(AuthResponse other) {
			// Identity check: merging the default instance changes nothing.
			if (other == AuthResponse.getDefaultInstance()) {
				return this;
			}
			// Overwrites this builder's result only when other has it set; unknown fields are
			// merged in either case.
			if (other.hasResult()) {
				setResult(other.getResult());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * On a parse error the finally block merges the partial message before the exception
		 * propagates.
		 */
		public AuthResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			AuthResponse parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (AuthResponse) e.getUnfinishedMessage();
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

		public AuthResponseBuilder setResult(int value) {
			bitField0_ |= 0x00000001;
			result_ = value;
			onChanged();
			return this;
		}

		/**
		 * Drops the presence bit and resets the value to 0.
		 */
		public AuthResponseBuilder clearResult() {
			bitField0_ = (bitField0_ & ~0x00000001);
			result_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// The default instance keeps bitField0_ at 0; builders recognize it by identity in
		// mergeFrom.
		defaultInstance = new AuthResponse(true);
		defaultInstance.initFields();
	}
}
