/*
 * Protocol-buffer message with two optional strings, event (field 1) and eventKey (field 2), plus
 * parser and builder; ButtProto carries it as its nested field 2. Parsing goes through PARSER or
 * parseFrom into the stream constructor, building through EventProtoBuilder, whose buildPartial
 * copies both strings and their presence bits into a new immutable message. bitField0_ bit 0x1
 * marks event and 0x2 marks eventKey, and only marked fields are sized and written.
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

public final class EventProto extends GeneratedMessage {
	// Use EventProto.newBuilder() to construct.
	private EventProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Keeps the builder's unknown fields so writeTo emits them again.
		this.unknownFields = builder.getUnknownFields();
	}

	private EventProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Empty shared instance; ButtProto uses it as the value of an absent event and compares
	 * against it by identity when merging.
	 */
	private static final EventProto defaultInstance;

	public static EventProto getDefaultInstance() {
		return defaultInstance;
	}

	public EventProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads until tag 0 or an end-group tag; if a string field occurs more than once, the last
	 * occurrence wins.
	 */
	private EventProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
				// Tag 10 = (1<<3)|2: field 1, length-delimited bytes, decoded only when getEvent
				// runs.
				case 10: {
					bitField0_ |= 0x00000001;
					event_ = input.readBytes();
					break;
				}
				// Tag 18 = (2<<3)|2: field 2, stored the same undecoded way.
				case 18: {
					bitField0_ |= 0x00000002;
					eventKey_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on every exit, so even a failed parse leaves unknownFields built on the partial
			// message attached to the exception.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MessageProto.eventFieldAccessorTable.ensureFieldAccessorsInitialized(EventProto.class, EventProtoBuilder.class);
	}

	public static final Parser<EventProto> PARSER = new EventProtoParser();

	static final class EventProtoParser extends AbstractParser<EventProto> {
		public EventProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new EventProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<EventProto> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	private Object event_;

	public boolean hasEvent() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Caches the decoded String only for valid UTF-8; otherwise it decodes anew on each call and
	 * keeps the original bytes for output.
	 */
	public String getEvent() {
		Object ref = event_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			event_ = s;
		}
		return s;
	}

	/**
	 * Used by writeTo and getSerializedSize; after it runs, event_ holds bytes until getEvent
	 * converts it back.
	 */
	private ByteString getEventBytes() {
		Object ref = event_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			event_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object eventKey_;

	public boolean hasEventKey() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public String getEventKey() {
		Object ref = eventKey_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			eventKey_ = s;
		}
		return s;
	}

	private ByteString getEventKeyBytes() {
		Object ref = eventKey_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			eventKey_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private void initFields() {
		event_ = "";
		eventKey_ = "";
	}

	/**
	 * Becomes 1 after the first check and stays there, as there are no required fields.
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
	 * Calls getSerializedSize first so the memoized size is ready, including when this message is
	 * written as ButtProto's length-prefixed field 2.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getEventBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getEventKeyBytes());
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: event "ab" and eventKey "k" give (1 tag + 1 length + 2) + (1 + 1 + 1) = 7 bytes.
	 * The cache relies on the message never changing after build.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getEventBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getEventKeyBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static EventProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static EventProtoBuilder newBuilder() {
		return EventProtoBuilder.create();
	}

	public EventProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static EventProtoBuilder newBuilder(EventProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public EventProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected EventProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new EventProtoBuilder(parent);
	}

	public static final class EventProtoBuilder extends GeneratedMessage.Builder<EventProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.eventFieldAccessorTable.ensureFieldAccessorsInitialized(EventProto.class, EventProtoBuilder.class);
		}

		private EventProtoBuilder() {
		}

		private EventProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static EventProtoBuilder create() {
			return new EventProtoBuilder();
		}

		public EventProto getDefaultInstanceForType() {
			return EventProto.getDefaultInstance();
		}

		public EventProto build() {
			EventProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies both strings regardless of presence and installs only the bits that were set, so
		 * a cleared field reads as "" and its has-method returns false.
		 */
		public EventProto buildPartial() {
			EventProto result = new EventProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.event_ = event_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.eventKey_ = eventKey_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Takes only fields present in other, copying their stored form (String or bytes) without
		 * decoding.
		 */
		public EventProtoBuilder mergeFrom(EventProto other) {
			if (other == EventProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasEvent()) {
				bitField0_ |= 0x00000001;
				event_ = other.event_;
				onChanged();
			}
			if (other.hasEventKey()) {
				bitField0_ |= 0x00000002;
				eventKey_ = other.eventKey_;
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * A parse failure still merges the partial message before the exception is rethrown.
		 */
		public EventProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			EventProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (EventProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object event_ = "";

		public boolean hasEvent() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Decodes and caches the String even when the bytes are invalid UTF-8.
		 */
		public String getEvent() {
			Object ref = event_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				event_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected with NullPointerException; clearEvent is the way to unset the field.
		 */
		public EventProtoBuilder setEvent(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			event_ = value;
			onChanged();
			return this;
		}

		/**
		 * Falls back to "" from the default instance and clears bit 0x1.
		 */
		public EventProtoBuilder clearEvent() {
			bitField0_ = (bitField0_ & ~0x00000001);
			event_ = getDefaultInstance().getEvent();
			onChanged();
			return this;
		}

		private Object eventKey_ = "";

		public boolean hasEventKey() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public String getEventKey() {
			Object ref = eventKey_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				eventKey_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Same null rule; an empty string still marks eventKey present and is written as a
		 * zero-length field.
		 */
		public EventProtoBuilder setEventKey(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			eventKey_ = value;
			onChanged();
			return this;
		}

		public EventProtoBuilder clearEventKey() {
			bitField0_ = (bitField0_ & ~0x00000002);
			eventKey_ = getDefaultInstance().getEventKey();
			onChanged();
			return this;
		}
	}

	static {
		// Bits stay 0, so the default instance reports neither field and serializes to zero bytes.
		defaultInstance = new EventProto(true);
		defaultInstance.initFields();
	}
}
