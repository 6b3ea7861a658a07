/*
 * Defines an immutable protobuf message with an int32 field 1, string fields 2, 3, 4 and 6, and a
 * raw bytes field 5, together with its builder and parser. Fields 1 and 5 are required:
 * isInitialized fails unless both has-bits are set, so build and parseFrom reject messages lacking
 * them while buildPartial and parsePartialFrom accept them. Parsing stores string fields as
 * undecoded ByteStrings that the getters decode lazily. Serialization writes only fields whose
 * has-bit is set, in field-number order, followed by unknown fields, and buildPartial copies
 * builder values with their has-bits into a new message.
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
 * Field values are fixed once the parsing constructor or buildPartial returns. Later writes only
 * swap string representations or fill the memoized flags.
 */
public final class ChatMessage extends GeneratedMessage implements ChatMessageOrBuilder {
	// Use ChatMessage.newBuilder() to construct.
	private ChatMessage(GeneratedMessage.Builder<?> builder) {
		// Called by ChatMessageBuilder.buildPartial, which fills the fields and has-bits after
		// this returns.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Reserved for the default instance, whose fields the static block fills.
	 */
	private ChatMessage(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message with contentType 0, empty strings, empty content and no has-bits, so it
	 * fails isInitialized.
	 */
	private static final ChatMessage defaultInstance;

	public static ChatMessage getDefaultInstance() {
		return defaultInstance;
	}

	public ChatMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private ChatMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so absent fields read as 0, empty strings or ByteString.EMPTY
		// rather than null.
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
				// Tags matching no case below, such as an unrecognised field number, are preserved
				// in the unknown fields. A false return means an end-group tag and stops this
				// message.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 8 is field 1 with wire type 0, a varint, so contentType is read as int32.
				// The string and bytes fields use wire type 2, giving tags 18, 26, 34, 42 and 50
				// for fields 2 to 6. A field that appears twice keeps its last value.
				case 8: {
					bitField0_ |= 0x00000001;
					contentType_ = input.readInt32();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					title_ = input.readBytes();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					description_ = input.readBytes();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					msgResource_ = input.readBytes();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					// content stays a ByteString; unlike the string fields, it has no String form.
					content_ = input.readBytes();
					break;
				}
				case 50: {
					bitField0_ |= 0x00000020;
					machineRoomIp_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching this partial message lets ChatMessageBuilder.mergeFrom keep the fields
			// read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both paths, so an unfinished message still carries its unknown fields.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflective accessors come from MessageProto.chatMessageFieldAccessorTable, which
		// MessageDescriptorAssigner creates with the six field names in field-number order.
		return MessageProto.chatMessageFieldAccessorTable.ensureFieldAccessorsInitialized(ChatMessage.class, ChatMessageBuilder.class);
	}

	/**
	 * Shared stateless parser. parsePartialFrom performs no required-field check.
	 */
	public static final Parser<ChatMessage> PARSER = new ChatMessageParser();

	static final class ChatMessageParser extends AbstractParser<ChatMessage> {
		public ChatMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ChatMessage(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ChatMessage> getParserForType() {
		return PARSER;
	}

	/**
	 * Has-bits: 0x1 contentType, 0x2 title, 0x4 description, 0x8 msgResource, 0x10 content, 0x20
	 * machineRoomIp.
	 */
	private int bitField0_;

	/**
	 * Reads 0 when unset; hasContentType is what tells an explicit 0 from absence.
	 */
	private int contentType_;

	public boolean hasContentType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getContentType() {
		return contentType_;
	}

	/**
	 * Holds a String or a ByteString, swapped lazily by the two accessors below.
	 */
	private Object title_;

	public boolean hasTitle() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * Caches the decoded String only for valid UTF-8, leaving malformed bytes intact so they
	 * serialize as received.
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
	 * Encodes a cached String once and keeps the bytes for sizing and writing.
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
	 * description_, msgResource_ and machineRoomIp_ use the same lazy String or ByteString caching
	 * as title_.
	 */
	private Object description_;

	public boolean hasDescription() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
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

	private Object msgResource_;

	public boolean hasMsgResource() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public String getMsgResource() {
		Object ref = msgResource_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			msgResource_ = s;
		}
		return s;
	}

	private ByteString getMsgResourceBytes() {
		Object ref = msgResource_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			msgResource_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Held and returned as bytes, with no encoding step on either read or write.
	 */
	private ByteString content_;

	public boolean hasContent() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public ByteString getContent() {
		return content_;
	}

	/**
	 * Field 6, tag 50, handled like title_.
	 */
	private Object machineRoomIp_;

	public boolean hasMachineRoomIp() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public String getMachineRoomIp() {
		Object ref = machineRoomIp_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			machineRoomIp_ = s;
		}
		return s;
	}

	private ByteString getMachineRoomIpBytes() {
		Object ref = machineRoomIp_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			machineRoomIp_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Sets values only; has-bits stay clear, so a fresh default reports false from every has
	 * method.
	 */
	private void initFields() {
		contentType_ = 0;
		title_ = "";
		description_ = "";
		msgResource_ = "";
		content_ = ByteString.EMPTY;
		machineRoomIp_ = "";
	}

	/**
	 * -1 unchecked, 0 missing a required field, 1 complete. The result is cached because field
	 * values do not change after construction.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// contentType and content are the required fields. A message with content but no
		// contentType stores 0 and returns false.
		if (!hasContentType()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasContent()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Memoizes the size first, which also converts cached strings to bytes before writing.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// writeInt32 sign-extends negative values, so they take ten varint bytes.
			output.writeInt32(1, contentType_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getTitleBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getDescriptionBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getMsgResourceBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, content_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeBytes(6, getMachineRoomIpBytes());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 means not yet computed; once stored, the value is returned as is.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			// Field 1 costs a tag byte plus the varint: contentType 3 adds 1 + 1 = 2 bytes, while
			// -1 adds 1 + 10 = 11.
			size += CodedOutputStream.computeInt32Size(1, contentType_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getTitleBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getDescriptionBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getMsgResourceBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			// Bytes fields cost a tag, a varint length and the data, so 300 bytes of content add 1
			// + 2 + 300 = 303.
			size += CodedOutputStream.computeBytesSize(5, content_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeBytesSize(6, getMachineRoomIpBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * PARSER.parseFrom also checks isInitialized, so data lacking contentType or content raises
	 * InvalidProtocolBufferException.
	 */
	public static ChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ChatMessageBuilder newBuilder() {
		return ChatMessageBuilder.create();
	}

	public ChatMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies only the fields that are set in prototype.
	 */
	public static ChatMessageBuilder newBuilder(ChatMessage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ChatMessageBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ChatMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ChatMessageBuilder(parent);
	}

	/**
	 * Setters mark has-bits and call onChanged. isInitialized is recomputed on each call because
	 * the values can change.
	 */
	public static final class ChatMessageBuilder extends GeneratedMessage.Builder<ChatMessageBuilder> implements ChatMessageOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.chatMessageFieldAccessorTable.ensureFieldAccessorsInitialized(ChatMessage.class, ChatMessageBuilder.class);
		}

		private ChatMessageBuilder() {
		}

		private ChatMessageBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ChatMessageBuilder create() {
			return new ChatMessageBuilder();
		}

		public ChatMessage getDefaultInstanceForType() {
			return ChatMessage.getDefaultInstance();
		}

		/**
		 * Throws when contentType or content has not been set; buildPartial skips that check.
		 */
		public ChatMessage build() {
			ChatMessage result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public ChatMessage buildPartial() {
			ChatMessage result = new ChatMessage(this);
			// Has-bits are copied bit by bit, while values are copied unconditionally. The String
			// and ByteString objects are shared rather than copied.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.contentType_ = contentType_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.title_ = title_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.description_ = description_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.msgResource_ = msgResource_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.content_ = content_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.machineRoomIp_ = machineRoomIp_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public ChatMessageBuilder mergeFrom(ChatMessage other) {
			// Identity shortcut: the default instance has no has-bits, so merging it changes
			// nothing.
			if (other == ChatMessage.getDefaultInstance()) {
				return this;
			}
			// Scalar and bytes fields go through their setters, while string fields copy the raw
			// object so no decoding happens. Set fields in other overwrite the builder's values,
			// and unset ones leave them unchanged.
			if (other.hasContentType()) {
				setContentType(other.getContentType());
			}
			if (other.hasTitle()) {
				bitField0_ |= 0x00000002;
				title_ = other.title_;
				onChanged();
			}
			if (other.hasDescription()) {
				bitField0_ |= 0x00000004;
				description_ = other.description_;
				onChanged();
			}
			if (other.hasMsgResource()) {
				bitField0_ |= 0x00000008;
				msgResource_ = other.msgResource_;
				onChanged();
			}
			if (other.hasContent()) {
				setContent(other.getContent());
			}
			if (other.hasMachineRoomIp()) {
				bitField0_ |= 0x00000020;
				machineRoomIp_ = other.machineRoomIp_;
				onChanged();
			}
			// Unknown fields are merged, not replaced.
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		/**
		 * Same required-field rule as ChatMessage.isInitialized, recomputed on each call.
		 */
		public final boolean isInitialized() {
			if (!hasContentType()) {
				return false;
			}
			if (!hasContent()) {
				return false;
			}
			return true;
		}

		public ChatMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ChatMessage parsedMessage = null;
			// On a parse error, the finally block merges the partial message before the exception
			// propagates, so fields read before the failure stay in the builder. Required fields
			// are not checked here.
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ChatMessage) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Same has-bit layout as ChatMessage.bitField0_.
		 */
		private int bitField0_;

		private int contentType_;

		public boolean hasContentType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getContentType() {
			return contentType_;
		}

		/**
		 * Any int, 0 included, marks the field as present.
		 */
		public ChatMessageBuilder setContentType(int value) {
			bitField0_ |= 0x00000001;
			contentType_ = value;
			onChanged();
			return this;
		}

		/**
		 * Clears the has-bit and resets the value to 0, which makes the builder fail isInitialized
		 * again.
		 */
		public ChatMessageBuilder clearContentType() {
			bitField0_ = (bitField0_ & ~0x00000001);
			contentType_ = 0;
			onChanged();
			return this;
		}

		private Object title_ = "";

		public boolean hasTitle() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Decodes and caches without checking UTF-8 validity, unlike the message's getter.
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
		 * Null is rejected with NullPointerException. The empty string still sets has-bit 0x2, so
		 * the field is written.
		 */
		public ChatMessageBuilder setTitle(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			title_ = value;
			onChanged();
			return this;
		}

		public ChatMessageBuilder clearTitle() {
			bitField0_ = (bitField0_ & ~0x00000002);
			title_ = getDefaultInstance().getTitle();
			onChanged();
			return this;
		}

		private Object description_ = "";

		public boolean hasDescription() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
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

		public ChatMessageBuilder setDescription(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			description_ = value;
			onChanged();
			return this;
		}

		public ChatMessageBuilder clearDescription() {
			bitField0_ = (bitField0_ & ~0x00000004);
			description_ = getDefaultInstance().getDescription();
			onChanged();
			return this;
		}

		/**
		 * description, msgResource and machineRoomIp repeat the title setter and clearer pattern
		 * under their own has-bits.
		 */
		private Object msgResource_ = "";

		public boolean hasMsgResource() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public String getMsgResource() {
			Object ref = msgResource_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				msgResource_ = s;
				return s;
			}
			return (String) ref;
		}

		public ChatMessageBuilder setMsgResource(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			msgResource_ = value;
			onChanged();
			return this;
		}

		public ChatMessageBuilder clearMsgResource() {
			bitField0_ = (bitField0_ & ~0x00000008);
			msgResource_ = getDefaultInstance().getMsgResource();
			onChanged();
			return this;
		}

		private ByteString content_ = ByteString.EMPTY;

		public boolean hasContent() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public ByteString getContent() {
			return content_;
		}

		/**
		 * Rejects null. An empty ByteString still counts as set and satisfies the required-field
		 * check.
		 */
		public ChatMessageBuilder setContent(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			content_ = value;
			onChanged();
			return this;
		}

		/**
		 * After clearing content, build fails until content is set again.
		 */
		public ChatMessageBuilder clearContent() {
			bitField0_ = (bitField0_ & ~0x00000010);
			content_ = getDefaultInstance().getContent();
			onChanged();
			return this;
		}

		private Object machineRoomIp_ = "";

		public boolean hasMachineRoomIp() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getMachineRoomIp() {
			Object ref = machineRoomIp_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				machineRoomIp_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Field 6: null is rejected, and any other value sets has-bit 0x20.
		 */
		public ChatMessageBuilder setMachineRoomIp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000020;
			machineRoomIp_ = value;
			onChanged();
			return this;
		}

		public ChatMessageBuilder clearMachineRoomIp() {
			bitField0_ = (bitField0_ & ~0x00000020);
			machineRoomIp_ = getDefaultInstance().getMachineRoomIp();
			onChanged();
			return this;
		}
	}

	static {
		// The default instance skips the other constructors, so its fields get their defaults
		// here.
		defaultInstance = new ChatMessage(true);
		defaultInstance.initFields();
	}
}
