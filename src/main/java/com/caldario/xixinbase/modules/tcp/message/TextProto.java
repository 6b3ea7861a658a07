/*
 * Protocol-buffer message with one optional string field, content, stored as field 1 on the wire.
 * The parsing constructor reads tags from a CodedInputStream. It keeps content as raw bytes and
 * collects every other field into an unknown-field set, and PARSER and parseFrom both go through
 * it. Content is held as a String or a ByteString, whichever was last needed, and the serialized
 * size is computed once and cached. New messages come from TextProtoBuilder, whose buildPartial
 * copies its has-bit and content into a fresh message. The shared default instance, built in the
 * static block, stands for the empty message.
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

public final class TextProto extends GeneratedMessage {
	// Use TextProto.newBuilder() to construct.
	private TextProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private TextProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final TextProto defaultInstance;

	public static TextProto getDefaultInstance() {
		return defaultInstance;
	}

	public TextProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private TextProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Sets content_ to "" first, so a stream without field 1 still yields an empty string with
		// the has-bit clear.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 marks the end of the input.
				case 0:
					done = true;
					break;
				default: {
					// parseUnknownField keeps any other field in unknownFields and returns false
					// on an end-group tag, which also ends the loop.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. The
				// bytes stay undecoded until getContent asks for them.
				case 10: {
					bitField0_ |= 0x00000001;
					content_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so the unfinished message attached to the exception carries the
			// unknown fields read so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized binds the accessor table from MessageProto to this
		// message class and its builder for reflective field access.
		return MessageProto.contentFieldAccessorTable.ensureFieldAccessorsInitialized(TextProto.class, TextProtoBuilder.class);
	}

	public static final Parser<TextProto> PARSER = new TextProtoParser();

	static final class TextProtoParser extends AbstractParser<TextProto> {
		public TextProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new TextProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<TextProto> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	private Object content_;

	public boolean hasContent() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes the bytes as UTF-8 and caches the String only when they are valid UTF-8. Otherwise
	 * the original bytes stay in place for writeTo and are decoded again on each call.
	 */
	public String getContent() {
		Object ref = content_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			content_ = s;
		}
		return s;
	}

	/**
	 * Works in the other direction: a String is encoded once and replaced by its bytes for the
	 * size and write steps.
	 */
	private ByteString getContentBytes() {
		Object ref = content_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			content_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private void initFields() {
		content_ = "";
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the check always settles on true and is memoized as 1.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills memoizedSerializedSize, so later size queries reuse it.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getContentBytes());
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// For content "hi": one tag byte, one length byte and two data bytes give 4.
			size += CodedOutputStream.computeBytesSize(1, getContentBytes());
		}
		size += getUnknownFields().getSerializedSize();
		// Fields are set only before a built message is returned, so the cached size stays valid.
		memoizedSerializedSize = size;
		return size;
	}

	public static TextProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TextProtoBuilder newBuilder() {
		return TextProtoBuilder.create();
	}

	public TextProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static TextProtoBuilder newBuilder(TextProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public TextProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected TextProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new TextProtoBuilder(parent);
	}

	public static final class TextProtoBuilder extends GeneratedMessage.Builder<TextProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.contentFieldAccessorTable.ensureFieldAccessorsInitialized(TextProto.class, TextProtoBuilder.class);
		}

		private TextProtoBuilder() {
		}

		private TextProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static TextProtoBuilder create() {
			return new TextProtoBuilder();
		}

		public TextProto getDefaultInstanceForType() {
			return TextProto.getDefaultInstance();
		}

		public TextProto build() {
			// The message's isInitialized always answers true, so build never throws here.
			TextProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public TextProto buildPartial() {
			// Copies only bit 0x1 and shares the content object, either a String or a ByteString,
			// both of which are immutable.
			TextProto result = new TextProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.content_ = content_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public TextProtoBuilder mergeFrom(TextProto other) {
			// Merging the shared default instance adds nothing, so the method returns early.
			if (other == TextProto.getDefaultInstance()) {
				return this;
			}
			// Only a set content overwrites this builder's value; an unset one leaves it as it is.
			if (other.hasContent()) {
				bitField0_ |= 0x00000001;
				content_ = other.content_;
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public TextProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			TextProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// The partial message is merged in the finally block before the exception is
				// rethrown, so fields read before the error are kept.
				parsedMessage = (TextProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object content_ = "";

		public boolean hasContent() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public String getContent() {
			Object ref = content_;
			// Unlike the message's getter, this caches the decoded String even when the bytes are
			// not valid UTF-8.
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				content_ = s;
				return s;
			}
			return (String) ref;
		}

		public TextProtoBuilder setContent(String value) {
			// Null is rejected, so content_ is always a String or a ByteString.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			content_ = value;
			onChanged();
			return this;
		}

		public TextProtoBuilder clearContent() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Resets content to the default instance's "" and leaves the has-bit clear.
			content_ = getDefaultInstance().getContent();
			onChanged();
			return this;
		}
	}

	static {
		// The noInit constructor skips parsing, and initFields then sets content to "" with no
		// has-bit, so the default instance reports hasContent as false.
		defaultInstance = new TextProto(true);
		defaultInstance.initFields();
	}
}
