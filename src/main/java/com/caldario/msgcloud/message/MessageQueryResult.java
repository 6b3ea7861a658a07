/*
 * Holds a protobuf message with an optional unsigned 32-bit result code (field 1), a repeated list
 * of MessagePacket entries (field 2) and an optional unsigned 64-bit rndNum (field 4), plus any
 * unrecognised fields read from the wire. Bytes enter through PARSER, which runs the private
 * stream constructor. New values are collected in MessageQueryResultBuilder and frozen into an
 * immutable instance by buildPartial. Presence of the scalar fields is tracked in bitField0_, and
 * writeTo and getSerializedSize emit only the fields whose bit is set, followed by the kept
 * unknown fields. The builder numbers its bits differently from the message, so buildPartial
 * translates them.
 */
package com.caldario.msgcloud.message;

import com.caldario.msgcloud.transport.packet.MessagePacket;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageQueryResult extends GeneratedMessage {
	// Use MessageQueryResult.newBuilder() to construct.
	private MessageQueryResult(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Keeps the builder's unknown fields so that writeTo emits them again unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initialiser to make the default instance; its fields are filled by
	 * initFields afterwards.
	 */
	private MessageQueryResult(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final MessageQueryResult defaultInstance;

	public static MessageQueryResult getDefaultInstance() {
		return defaultInstance;
	}

	public MessageQueryResult getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private MessageQueryResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so any field missing from the input reads as 0 or an empty list
		// rather than null.
		initFields();
		// Local flag, set once users_ has been replaced by a fresh ArrayList; it is separate from
		// bitField0_, which tracks scalar presence.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Java takes default only when no case matches, so its place before the field
				// cases changes nothing. Unknown tags are stored in unknownFields, and a false
				// return from parseUnknownField ends the loop.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 8 is field 1 with varint wire type; a value above 2147483647 comes back
				// negative in this int.
				case 8: {
					bitField0_ |= 0x00000001;
					resultCode_ = input.readUInt32();
					break;
				}
				// Tag 18 is field 2, length-delimited. Each occurrence appends one MessagePacket,
				// so entries keep their wire order and duplicates are kept.
				case 18: {
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						users_ = new ArrayList<MessagePacket>();
						mutable_bitField0_ |= 0x00000002;
					}
					users_.add(input.readMessage(MessagePacket.PARSER, extensionRegistry));
					break;
				}
				// Tag 32 is field 4 as a varint; in the message its presence bit is 0x2, not the
				// builder's 0x4.
				case 32: {
					bitField0_ |= 0x00000002;
					rndNum_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception, so a builder can still merge
			// whatever was read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so the list is frozen and unknown fields are
			// attached even for an unfinished message.
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				users_ = Collections.unmodifiableList(users_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MsgCloudDescriptors.messageQueryResultFieldAccessorTable.ensureFieldAccessorsInitialized(MessageQueryResult.class, MessageQueryResultBuilder.class);
	}

	public static final Parser<MessageQueryResult> PARSER = new MessageQueryResultParser();

	static final class MessageQueryResultParser extends AbstractParser<MessageQueryResult> {
		public MessageQueryResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new MessageQueryResult(input, extensionRegistry);
		}
	}

	@Override
	public Parser<MessageQueryResult> getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x1 marks resultCode_ as present and bit 0x2 marks rndNum_; the repeated users list has
	 * no presence bit.
	 */
	private int bitField0_;

	private int resultCode_;

	public boolean hasResultCode() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Returns 0 when the field was absent; hasResultCode tells that apart from an explicit 0.
	 */
	public int getResultCode() {
		return resultCode_;
	}

	private List<MessagePacket> users_;

	/**
	 * After parsing or building, the list is the unmodifiable one, so callers cannot change this
	 * message through it.
	 */
	public List<MessagePacket> getUsersList() {
		return users_;
	}

	public int getUsersCount() {
		return users_.size();
	}

	public MessagePacket getUsers(int index) {
		return users_.get(index);
	}

	private long rndNum_;

	public boolean hasRndNum() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getRndNum() {
		return rndNum_;
	}

	private void initFields() {
		resultCode_ = 0;
		users_ = Collections.emptyList();
		rndNum_ = 0L;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the cached answer is always true and build never throws for this
	 * type.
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
		// Fills the size cache before any bytes are written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, resultCode_);
		}
		// Each entry is written as its own field-2 record, in list order.
		for (int i = 0; i < users_.size(); i++) {
			output.writeMessage(2, users_.get(i));
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt64(4, rndNum_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Caching is sound because the instance does not change after construction. For example,
	 * result code 0 and rndNum 300 with no users give 2 + 3 = 5 bytes: one tag byte each, one
	 * varint byte for 0 and two for 300.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, resultCode_);
		}
		for (int i = 0; i < users_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, users_.get(i));
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(4, rndNum_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static MessageQueryResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MessageQueryResultBuilder newBuilder() {
		return MessageQueryResultBuilder.create();
	}

	public MessageQueryResultBuilder newBuilderForType() {
		return newBuilder();
	}

	public static MessageQueryResultBuilder newBuilder(MessageQueryResult prototype) {
		// Copies the prototype into a fresh builder through mergeFrom.
		return newBuilder().mergeFrom(prototype);
	}

	public MessageQueryResultBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected MessageQueryResultBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new MessageQueryResultBuilder(parent);
	}

	/**
	 * Mutable counterpart: bit 0x1 marks resultCode_, bit 0x2 means users_ is a private ArrayList
	 * this builder may edit, and bit 0x4 marks rndNum_.
	 */
	public static final class MessageQueryResultBuilder extends GeneratedMessage.Builder<MessageQueryResultBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.messageQueryResultFieldAccessorTable.ensureFieldAccessorsInitialized(MessageQueryResult.class, MessageQueryResultBuilder.class);
		}

		private MessageQueryResultBuilder() {
		}

		private MessageQueryResultBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static MessageQueryResultBuilder create() {
			return new MessageQueryResultBuilder();
		}

		public MessageQueryResult getDefaultInstanceForType() {
			return MessageQueryResult.getDefaultInstance();
		}

		public MessageQueryResult build() {
			MessageQueryResult result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Builder bit 0x4 becomes message bit 0x2 here. For example, a builder with bits 0x7
		 * yields a message with bits 0x3.
		 */
		public MessageQueryResult buildPartial() {
			MessageQueryResult result = new MessageQueryResult(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.resultCode_ = resultCode_;
			// The list goes to the result read-only and the mutable bit is cleared. The next edit
			// on this builder then copies the list instead of changing the built message.
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				users_ = Collections.unmodifiableList(users_);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			result.users_ = users_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000002;
			}
			result.rndNum_ = rndNum_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public MessageQueryResultBuilder mergeFrom(MessageQueryResult other) {
			// Merging the shared default instance would add nothing, so the method returns at
			// once.
			if (other == MessageQueryResult.getDefaultInstance()) {
				return this;
			}
			if (other.hasResultCode()) {
				setResultCode(other.getResultCode());
			}
			// Repeated entries are appended, not replaced: merging [a] into a builder holding [b]
			// gives [b, a].
			if (!other.users_.isEmpty()) {
				if (users_.isEmpty()) {
					// Shares the other message's read-only list; clearing the mutable bit forces a
					// copy before any later edit.
					users_ = other.users_;
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					ensureUsersIsMutable();
					users_.addAll(other.users_);
				}
				onChanged();
			}
			if (other.hasRndNum()) {
				setRndNum(other.getRndNum());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public MessageQueryResultBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// On a parse error, the finally block still merges the partial message before the
			// exception propagates.
			MessageQueryResult parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (MessageQueryResult) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int resultCode_;

		public boolean hasResultCode() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getResultCode() {
			return resultCode_;
		}

		public MessageQueryResultBuilder setResultCode(int value) {
			bitField0_ |= 0x00000001;
			resultCode_ = value;
			onChanged();
			return this;
		}

		public MessageQueryResultBuilder clearResultCode() {
			bitField0_ = (bitField0_ & ~0x00000001);
			resultCode_ = 0;
			onChanged();
			return this;
		}

		private List<MessagePacket> users_ = Collections.emptyList();

		/**
		 * Copy-on-write: the first edit after sharing or building replaces users_ with a private
		 * ArrayList.
		 */
		private void ensureUsersIsMutable() {
			if (!((bitField0_ & 0x00000002) == 0x00000002)) {
				users_ = new ArrayList<MessagePacket>(users_);
				bitField0_ |= 0x00000002;
			}
		}

		public List<MessagePacket> getUsersList() {
			// A read-only view, so changes must go through the setters, which keep the mutable bit
			// correct.
			return Collections.unmodifiableList(users_);
		}

		public int getUsersCount() {
			return users_.size();
		}

		public MessagePacket getUsers(int index) {
			return users_.get(index);
		}

		/**
		 * Null entries are rejected; an index outside the list throws from List.set.
		 */
		public MessageQueryResultBuilder setUsers(int index, MessagePacket value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureUsersIsMutable();
			users_.set(index, value);
			onChanged();
			return this;
		}

		public MessageQueryResultBuilder addUsers(MessagePacket value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureUsersIsMutable();
			users_.add(value);
			onChanged();
			return this;
		}

		public MessageQueryResultBuilder clearUsers() {
			// Resets to the shared empty list and drops the mutable bit, so the next add allocates
			// a new list.
			users_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			return this;
		}

		private long rndNum_;

		public boolean hasRndNum() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public long getRndNum() {
			return rndNum_;
		}

		public MessageQueryResultBuilder setRndNum(long value) {
			bitField0_ |= 0x00000004;
			rndNum_ = value;
			onChanged();
			return this;
		}

		public MessageQueryResultBuilder clearRndNum() {
			bitField0_ = (bitField0_ & ~0x00000004);
			rndNum_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Built without parsing and then given defaults; getDefaultInstance hands out this one
		// object.
		defaultInstance = new MessageQueryResult(true);
		defaultInstance.initFields();
	}
}
