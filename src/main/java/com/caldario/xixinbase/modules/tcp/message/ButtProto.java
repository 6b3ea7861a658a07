/*
 * Protocol-buffer message with a string title (field 1) and a nested EventProto (field 2), plus
 * its builder and parser. Bytes enter through PARSER, which runs the stream constructor; values
 * enter through ButtProtoBuilder, whose buildPartial copies fields and presence bits into a new
 * immutable message. Presence is tracked in bitField0_ (bit 0x1 title, 0x2 event), and
 * getSerializedSize and writeTo handle only fields whose bit is set. The title is held as either a
 * String or UTF-8 ByteString and converted lazily on access.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class ButtProto extends GeneratedMessage {
	// Use ButtProto.newBuilder() to construct.
	private ButtProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Fields not recognised during building travel from the builder into the message here, so
		// they are written back out unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initializer to make the default instance without reading input;
	 * fields stay unset until initFields runs.
	 */
	private ButtProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message (title "", default event, no presence bits); builders compare against
	 * it by identity to skip no-op merges.
	 */
	private static final ButtProto defaultInstance;

	public static ButtProto getDefaultInstance() {
		return defaultInstance;
	}

	public ButtProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input (tag 0) or until parseUnknownField reports an end-group tag;
	 * each known field sets its presence bit as it is read.
	 */
	private ButtProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
				// Tag 10 is field 1 with wire type 2, (1<<3)|2, a length-delimited value kept as
				// raw bytes and decoded only when getTitle is called.
				case 10: {
					bitField0_ |= 0x00000001;
					title_ = input.readBytes();
					break;
				}
				// Tag 18 is field 2, length-delimited. If the event field already appeared in the
				// same stream, the new occurrence is merged into the earlier one rather than
				// replacing it.
				case 18: {
					EventProto.EventProtoBuilder subBuilder = null;
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						subBuilder = event_.toBuilder();
					}
					event_ = input.readMessage(EventProto.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(event_);
						event_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000002;
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly read message is attached to the exception so callers such as the
			// builder's mergeFrom can keep the fields read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so unknown fields gathered so far are kept even on
			// an unfinished message.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MessageProto.titleEventFieldAccessorTable.ensureFieldAccessorsInitialized(ButtProto.class, ButtProtoBuilder.class);
	}

	public static final Parser<ButtProto> PARSER = new ButtProtoParser();

	static final class ButtProtoParser extends AbstractParser<ButtProto> {
		public ButtProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ButtProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ButtProto> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	private Object title_;

	public boolean hasTitle() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes the stored bytes on first read; the String is cached back only when the bytes are
	 * valid UTF-8, so invalid input is decoded again on every call and the original bytes stay in
	 * place for writing.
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
	 * Converts and caches the opposite way from getTitle, so the field can hold either form;
	 * writeTo and getSerializedSize use this to avoid re-encoding on each call.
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

	private EventProto event_;

	public boolean hasEvent() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public EventProto getEvent() {
		return event_;
	}

	private void initFields() {
		title_ = "";
		event_ = EventProto.getDefaultInstance();
	}

	/**
	 * -1 means not yet computed and 1 means true; no field here is required, so the check always
	 * ends true.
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
	 * getSerializedSize is called first so its memoized size, and the nested event's size that
	 * writeMessage needs for the length prefix, are ready before writing. Present fields go out in
	 * field-number order, then unknown fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeMessage(2, event_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Memoized because the message does not change after build. Example: title "hi" with no event
	 * gives computeBytesSize(1, 2 bytes) = 1 tag byte + 1 length byte + 2 = 4.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeMessageSize(2, event_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ButtProtoBuilder newBuilder() {
		return ButtProtoBuilder.create();
	}

	public ButtProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Copies the prototype by merging it into an empty builder; passing the default instance
	 * returns the empty builder unchanged.
	 */
	public static ButtProtoBuilder newBuilder(ButtProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ButtProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ButtProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ButtProtoBuilder(parent);
	}

	public static final class ButtProtoBuilder extends GeneratedMessage.Builder<ButtProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.titleEventFieldAccessorTable.ensureFieldAccessorsInitialized(ButtProto.class, ButtProtoBuilder.class);
		}

		private ButtProtoBuilder() {
		}

		private ButtProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ButtProtoBuilder create() {
			return new ButtProtoBuilder();
		}

		public ButtProto getDefaultInstanceForType() {
			return ButtProto.getDefaultInstance();
		}

		/**
		 * The initialization check never fails because isInitialized always returns true, so build
		 * and buildPartial give the same result here.
		 */
		public ButtProto build() {
			ButtProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Values are copied even when their presence bit is clear; the copied bits alone decide
		 * what hasTitle and hasEvent report and what is serialized. When a nested builder is
		 * active, the event is taken from it instead of event_, which getEventBuilder set to null.
		 */
		public ButtProto buildPartial() {
			ButtProto result = new ButtProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.title_ = title_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			if (eventBuilder_ == null) {
				result.event_ = event_;
			} else {
				result.event_ = eventBuilder_.build();
			}
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Only fields present in other are taken. A present title replaces ours. For the event, if
		 * we already hold a present, non-default event the two are merged field by field;
		 * otherwise other's event is adopted as is.
		 */
		public ButtProtoBuilder mergeFrom(ButtProto other) {
			if (other == ButtProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasTitle()) {
				bitField0_ |= 0x00000001;
				title_ = other.title_;
				onChanged();
			}
			if (other.hasEvent()) {
				if (eventBuilder_ == null) {
					if (((bitField0_ & 0x00000002) == 0x00000002) && event_ != EventProto.getDefaultInstance()) {
						event_ = EventProto.newBuilder(event_).mergeFrom(other.getEvent()).buildPartial();
					} else {
						event_ = other.getEvent();
					}
					onChanged();
				} else {
					eventBuilder_.mergeFrom(other.getEvent());
				}
				bitField0_ |= 0x00000002;
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * On a parse error the partly parsed message is still merged in the finally block before
		 * the exception propagates, so this builder keeps what was read.
		 */
		public ButtProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ButtProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ButtProto) e.getUnfinishedMessage();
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
		 * Unlike the message's getTitle, this caches the decoded String even when the bytes are
		 * invalid UTF-8.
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
		 * Null is rejected with NullPointerException; clearTitle is the way to unset the field.
		 */
		public ButtProtoBuilder setTitle(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			title_ = value;
			onChanged();
			return this;
		}

		/**
		 * Restores "" from the default instance and clears the presence bit, so the title is no
		 * longer written.
		 */
		public ButtProtoBuilder clearTitle() {
			bitField0_ = (bitField0_ & ~0x00000001);
			title_ = getDefaultInstance().getTitle();
			onChanged();
			return this;
		}

		private EventProto event_ = EventProto.getDefaultInstance();

		/**
		 * Null until getEventBuilder is called; from then on it, not event_, holds the nested
		 * event, and every event accessor checks it first.
		 */
		private SingleFieldBuilder<EventProto, EventProto.EventProtoBuilder, MessageOrBuilder> eventBuilder_;

		public boolean hasEvent() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public EventProto getEvent() {
			if (eventBuilder_ == null) {
				return event_;
			}
			return eventBuilder_.getMessage();
		}

		public ButtProtoBuilder setEvent(EventProto value) {
			if (eventBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				event_ = value;
				onChanged();
			} else {
				eventBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000002;
			return this;
		}

		/**
		 * Builds the passed builder at once, so later changes to that builder do not reach this
		 * one.
		 */
		public ButtProtoBuilder setEvent(EventProto.EventProtoBuilder builderForValue) {
			if (eventBuilder_ == null) {
				event_ = builderForValue.build();
				onChanged();
			} else {
				eventBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000002;
			return this;
		}

		/**
		 * Resets whichever storage is active to the default event and clears the presence bit.
		 */
		public ButtProtoBuilder clearEvent() {
			if (eventBuilder_ == null) {
				event_ = EventProto.getDefaultInstance();
				onChanged();
			} else {
				eventBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		/**
		 * Marks the event present even if the returned builder is never edited, then moves event_
		 * into a SingleFieldBuilder and nulls event_; edits on the returned builder show up in
		 * getEvent and buildPartial.
		 */
		public EventProto.EventProtoBuilder getEventBuilder() {
			bitField0_ |= 0x00000002;
			onChanged();
			if (eventBuilder_ == null) {
				eventBuilder_ = new SingleFieldBuilder<EventProto, EventProto.EventProtoBuilder, MessageOrBuilder>(event_, getParentForChildren(), isClean());
				event_ = null;
			}
			return eventBuilder_.getBuilder();
		}
	}

	static {
		// Built with the no-input constructor and then filled by initFields; bitField0_ stays 0,
		// so every has-method on it returns false.
		defaultInstance = new ButtProto(true);
		defaultInstance.initFields();
	}
}
