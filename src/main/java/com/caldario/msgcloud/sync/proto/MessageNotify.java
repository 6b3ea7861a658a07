/*
 * Defines a protocol-buffer message with thirteen fields and its builder. Fields 1 and 11 are
 * strings, field 8 is a bytes payload, field 3 is a repeated unsigned id list, field 13 is an
 * unsigned 64-bit value and the rest are unsigned 32-bit scalars. PARSER and parseFrom turn bytes
 * into a message through the stream constructor, and getSerializedSize and writeTo turn it back
 * into bytes, writing only fields whose presence bit is set and every list element. The builder
 * uses its own bit layout, with 0x4 reserved for the list's copy state, and buildPartial
 * translates those bits. No field is required, so build never fails.
 */
package com.caldario.msgcloud.sync.proto;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageNotify extends GeneratedMessage {
	// Use MessageNotify.newBuilder() to construct.
	private MessageNotify(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are kept so that writeTo emits them again.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initializer for the default instance, which then calls initFields.
	 */
	private MessageNotify(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final MessageNotify defaultInstance;

	public static MessageNotify getDefaultInstance() {
		return defaultInstance;
	}

	public MessageNotify getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input (tag 0) or an end-group tag. A tag is the field number times 8
	 * plus the wire type: 10, 66 and 90 are length-delimited fields 1, 8 and 11, 24 and 26 are
	 * field 3 unpacked and packed, and the other cases are varints for fields 2 and 4 to 13. A
	 * repeated scalar field overwrites its earlier value.
	 */
	private MessageNotify(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Only bit 0x4 is used here, marking that receiverIds_ was replaced by a fresh ArrayList
		// during this parse.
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
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0_ |= 0x00000001;
					// Stored as raw bytes; getMsgId decodes them on first read.
					msgId_ = input.readBytes();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					// uint32 values of 2^31 and above come back as negative ints, and the same
					// holds for every readUInt32 field below.
					senderId_ = input.readUInt32();
					break;
				}
				case 24: {
					if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
						receiverIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000004;
					}
					receiverIds_.add(input.readUInt32());
					break;
				}
				case 26: {
					// Packed form: a byte length and then back-to-back varints. pushLimit stops
					// the loop at the end of the block, and an empty block leaves the list
					// untouched.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
						receiverIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000004;
					}
					while (input.getBytesUntilLimit() > 0) {
						receiverIds_.add(input.readUInt32());
					}
					// Restores the outer limit so that the next tag is read from after the packed
					// block.
					input.popLimit(limit);
					break;
				}
				case 32: {
					// Here 0x4 is the message's presence bit for groupType, unrelated to the local
					// list flag with the same value.
					bitField0_ |= 0x00000004;
					groupType_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					msgType_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000010;
					sessionId_ = input.readUInt32();
					break;
				}
				case 56: {
					bitField0_ |= 0x00000020;
					clientId_ = input.readUInt32();
					break;
				}
				case 66: {
					bitField0_ |= 0x00000040;
					content_ = input.readBytes();
					break;
				}
				case 72: {
					bitField0_ |= 0x00000080;
					status_ = input.readUInt32();
					break;
				}
				case 80: {
					bitField0_ |= 0x00000100;
					seq_ = input.readUInt32();
					break;
				}
				case 90: {
					bitField0_ |= 0x00000200;
					serverIp_ = input.readBytes();
					break;
				}
				case 96: {
					bitField0_ |= 0x00000400;
					targetId_ = input.readUInt32();
					break;
				}
				case 104: {
					bitField0_ |= 0x00000800;
					// uint64 is held in a long, so values of 2^63 and above read as negative.
					sendTime_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so that a builder can still merge what was read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so even an unfinished message has a read-only id
			// list.
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				receiverIds_ = Collections.unmodifiableList(receiverIds_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return SyncProtos.messageNotifyFieldAccessorTable.ensureFieldAccessorsInitialized(MessageNotify.class, MessageNotifyBuilder.class);
	}

	public static final Parser<MessageNotify> PARSER = new MessageNotifyParser();

	static final class MessageNotifyParser extends AbstractParser<MessageNotify> {
		public MessageNotify parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new MessageNotify(input, extensionRegistry);
		}
	}

	@Override
	public Parser<MessageNotify> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits, one per scalar field in field order: 0x1 msgId, 0x2 senderId, then 0x4
	 * groupType up to 0x800 sendTime. receiverIds has no bit and counts as present when non-empty.
	 */
	private int bitField0_;

	/**
	 * Holds either a String or the raw ByteString. The getters swap it to whichever form they last
	 * produced, and both forms stand for the same value.
	 */
	private Object msgId_;

	public boolean hasMsgId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8, so
	 * invalid input keeps its original bytes for writing back out.
	 */
	public String getMsgId() {
		Object ref = msgId_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			msgId_ = s;
		}
		return s;
	}

	/**
	 * Used by writeTo and getSerializedSize; it encodes a cached String to UTF-8 once and stores
	 * the bytes for later calls.
	 */
	private ByteString getMsgIdBytes() {
		Object ref = msgId_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			msgId_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int senderId_;

	public boolean hasSenderId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getSenderId() {
		return senderId_;
	}

	private List<Integer> receiverIds_;

	/**
	 * Read-only: parsing wraps the list and buildPartial hands it over wrapped.
	 */
	public List<Integer> getReceiverIdsList() {
		return receiverIds_;
	}

	public int getReceiverIdsCount() {
		return receiverIds_.size();
	}

	public int getReceiverIds(int index) {
		return receiverIds_.get(index);
	}

	private int groupType_;

	public boolean hasGroupType() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getGroupType() {
		return groupType_;
	}

	private int msgType_;

	public boolean hasMsgType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getMsgType() {
		return msgType_;
	}

	private int sessionId_;

	public boolean hasSessionId() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getSessionId() {
		return sessionId_;
	}

	private int clientId_;

	public boolean hasClientId() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public int getClientId() {
		return clientId_;
	}

	private ByteString content_;

	public boolean hasContent() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	/**
	 * Returned as is; ByteString is immutable, so callers cannot change the message through it.
	 */
	public ByteString getContent() {
		return content_;
	}

	private int status_;

	public boolean hasStatus() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	public int getStatus() {
		return status_;
	}

	private int seq_;

	public boolean hasSeq() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	public int getSeq() {
		return seq_;
	}

	/**
	 * Stored and converted exactly like msgId_.
	 */
	private Object serverIp_;

	public boolean hasServerIp() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	public String getServerIp() {
		Object ref = serverIp_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			serverIp_ = s;
		}
		return s;
	}

	private ByteString getServerIpBytes() {
		Object ref = serverIp_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			serverIp_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private int targetId_;

	public boolean hasTargetId() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	public int getTargetId() {
		return targetId_;
	}

	private long sendTime_;

	public boolean hasSendTime() {
		return ((bitField0_ & 0x00000800) == 0x00000800);
	}

	public long getSendTime() {
		return sendTime_;
	}

	/**
	 * Defaults for the parser and for the default instance; buildPartial assigns every field
	 * itself instead.
	 */
	private void initFields() {
		msgId_ = "";
		senderId_ = 0;
		receiverIds_ = Collections.emptyList();
		groupType_ = 0;
		msgType_ = 0;
		sessionId_ = 0;
		clientId_ = 0;
		content_ = ByteString.EMPTY;
		status_ = 0;
		seq_ = 0;
		serverIp_ = "";
		targetId_ = 0;
		sendTime_ = 0L;
	}

	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// Nothing is required, so the cache becomes 1 on the first call and stays there.
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache; along the way getMsgIdBytes and getServerIpBytes leave both
		// strings in byte form for the writes below.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getMsgIdBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, senderId_);
		}
		// Written unpacked, one tag per element, although the parser accepts both forms. It sits
		// between fields 2 and 4 so that output stays in field-number order.
		for (int i = 0; i < receiverIds_.size(); i++) {
			output.writeUInt32(3, receiverIds_.get(i));
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(4, groupType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(5, msgType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(6, sessionId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeUInt32(7, clientId_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeBytes(8, content_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeUInt32(9, status_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeUInt32(10, seq_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.writeBytes(11, getServerIpBytes());
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.writeUInt32(12, targetId_);
		}
		if (((bitField0_ & 0x00000800) == 0x00000800)) {
			output.writeUInt64(13, sendTime_);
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
			size += CodedOutputStream.computeBytesSize(1, getMsgIdBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, senderId_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < receiverIds_.size(); i++) {
				dataSize += CodedOutputStream.computeUInt32SizeNoTag(receiverIds_.get(i));
			}
			size += dataSize;
			// Field 3's varint tag takes one byte per element. For ids [5, 300] the data is 1 + 2
			// bytes and the tags add 2, for 5 in total.
			size += 1 * getReceiverIdsList().size();
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(4, groupType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(5, msgType_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(6, sessionId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeUInt32Size(7, clientId_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeBytesSize(8, content_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeUInt32Size(9, status_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeUInt32Size(10, seq_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeBytesSize(11, getServerIpBytes());
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.computeUInt32Size(12, targetId_);
		}
		if (((bitField0_ & 0x00000800) == 0x00000800)) {
			// The long is sized as unsigned, so a negative sendTime takes the full ten bytes plus
			// its tag.
			size += CodedOutputStream.computeUInt64Size(13, sendTime_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Parses a whole byte array. PARSER.parseFrom also checks isInitialized, which always holds
	 * here, so errors come from malformed input.
	 */
	public static MessageNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static MessageNotifyBuilder newBuilder() {
		return MessageNotifyBuilder.create();
	}

	public MessageNotifyBuilder newBuilderForType() {
		return newBuilder();
	}

	public static MessageNotifyBuilder newBuilder(MessageNotify prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public MessageNotifyBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected MessageNotifyBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new MessageNotifyBuilder(parent);
	}

	/**
	 * Builder bits: 0x1 msgId and 0x2 senderId; 0x4 means receiverIds_ is a private mutable copy;
	 * 0x8 groupType through 0x1000 sendTime sit one position above the message's bit for the same
	 * field.
	 */
	public static final class MessageNotifyBuilder extends GeneratedMessage.Builder<MessageNotifyBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return SyncProtos.messageNotifyFieldAccessorTable.ensureFieldAccessorsInitialized(MessageNotify.class, MessageNotifyBuilder.class);
		}

		private MessageNotifyBuilder() {
		}

		private MessageNotifyBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static MessageNotifyBuilder create() {
			return new MessageNotifyBuilder();
		}

		public MessageNotify getDefaultInstanceForType() {
			return MessageNotify.getDefaultInstance();
		}

		/**
		 * Never throws in practice, since isInitialized on this message always returns true.
		 */
		public MessageNotify build() {
			MessageNotify result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies values and translates presence bits, moving each builder bit from 0x8 upward one
		 * place down because the message has no list bit. A builder with groupType and sendTime
		 * set (0x8 | 0x1000) yields a message with 0x4 | 0x800.
		 */
		public MessageNotify buildPartial() {
			MessageNotify result = new MessageNotify(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			// Copied in whichever form the builder holds, String or ByteString.
			result.msgId_ = msgId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.senderId_ = senderId_;
			// Hands the list over read-only and clears the copy bit, so a later change here copies
			// first and the built message is unaffected.
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				receiverIds_ = Collections.unmodifiableList(receiverIds_);
				bitField0_ = (bitField0_ & ~0x00000004);
			}
			result.receiverIds_ = receiverIds_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000004;
			}
			result.groupType_ = groupType_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000008;
			}
			result.msgType_ = msgType_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000010;
			}
			result.sessionId_ = sessionId_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000020;
			}
			result.clientId_ = clientId_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000040;
			}
			result.content_ = content_;
			if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
				to_bitField0_ |= 0x00000080;
			}
			result.status_ = status_;
			if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
				to_bitField0_ |= 0x00000100;
			}
			result.seq_ = seq_;
			if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
				to_bitField0_ |= 0x00000200;
			}
			result.serverIp_ = serverIp_;
			if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
				to_bitField0_ |= 0x00000400;
			}
			result.targetId_ = targetId_;
			if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
				to_bitField0_ |= 0x00000800;
			}
			result.sendTime_ = sendTime_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public MessageNotifyBuilder mergeFrom(MessageNotify other) {
			// Identity check against the default instance, which has nothing to merge.
			if (other == MessageNotify.getDefaultInstance()) {
				return this;
			}
			if (other.hasMsgId()) {
				bitField0_ |= 0x00000001;
				// Copies the stored object instead of calling getMsgId, so undecoded bytes stay
				// undecoded.
				msgId_ = other.msgId_;
				onChanged();
			}
			if (other.hasSenderId()) {
				setSenderId(other.getSenderId());
			}
			// If this list is empty, it shares the other's read-only list and clears the copy bit,
			// so a later add copies first; otherwise the ids are appended to a private copy.
			if (!other.receiverIds_.isEmpty()) {
				if (receiverIds_.isEmpty()) {
					receiverIds_ = other.receiverIds_;
					bitField0_ = (bitField0_ & ~0x00000004);
				} else {
					ensureReceiverIdsIsMutable();
					receiverIds_.addAll(other.receiverIds_);
				}
				onChanged();
			}
			if (other.hasGroupType()) {
				setGroupType(other.getGroupType());
			}
			if (other.hasMsgType()) {
				setMsgType(other.getMsgType());
			}
			if (other.hasSessionId()) {
				setSessionId(other.getSessionId());
			}
			if (other.hasClientId()) {
				setClientId(other.getClientId());
			}
			if (other.hasContent()) {
				setContent(other.getContent());
			}
			if (other.hasStatus()) {
				setStatus(other.getStatus());
			}
			if (other.hasSeq()) {
				setSeq(other.getSeq());
			}
			if (other.hasServerIp()) {
				// 0x400 is the builder's bit for serverIp; the message uses 0x200 for it.
				bitField0_ |= 0x00000400;
				serverIp_ = other.serverIp_;
				onChanged();
			}
			if (other.hasTargetId()) {
				setTargetId(other.getTargetId());
			}
			if (other.hasSendTime()) {
				setSendTime(other.getSendTime());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		/**
		 * No field is required, so any builder state can be built.
		 */
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Parses into a separate message and merges it in. On a parse error the finally block
		 * merges the partial result before the exception propagates.
		 */
		public MessageNotifyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			MessageNotify parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (MessageNotify) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object msgId_ = "";

		public boolean hasMsgId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Unlike the message getter, this caches the decoded String whether or not the bytes are
		 * valid UTF-8.
		 */
		public String getMsgId() {
			Object ref = msgId_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				msgId_ = s;
				return s;
			}
			return (String) ref;
		}

		public MessageNotifyBuilder setMsgId(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			msgId_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearMsgId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Restores the default instance's value for field 1 and clears its presence bit.
			msgId_ = getDefaultInstance().getMsgId();
			onChanged();
			return this;
		}

		private int senderId_;

		public boolean hasSenderId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getSenderId() {
			return senderId_;
		}

		public MessageNotifyBuilder setSenderId(int value) {
			bitField0_ |= 0x00000002;
			senderId_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearSenderId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			senderId_ = 0;
			onChanged();
			return this;
		}

		private List<Integer> receiverIds_ = Collections.emptyList();

		/**
		 * Copy-on-write: the list is copied into a new ArrayList on the first change after it was
		 * shared, handed over or reset.
		 */
		private void ensureReceiverIdsIsMutable() {
			if (!((bitField0_ & 0x00000004) == 0x00000004)) {
				receiverIds_ = new ArrayList<Integer>(receiverIds_);
				bitField0_ |= 0x00000004;
			}
		}

		/**
		 * Read-only view of the current list; use the set, add and clear methods to change it.
		 */
		public List<Integer> getReceiverIdsList() {
			return Collections.unmodifiableList(receiverIds_);
		}

		public int getReceiverIdsCount() {
			return receiverIds_.size();
		}

		public int getReceiverIds(int index) {
			return receiverIds_.get(index);
		}

		/**
		 * index must lie within the current size, or List.set throws IndexOutOfBoundsException.
		 */
		public MessageNotifyBuilder setReceiverIds(int index, int value) {
			ensureReceiverIdsIsMutable();
			receiverIds_.set(index, value);
			onChanged();
			return this;
		}

		public MessageNotifyBuilder addReceiverIds(int value) {
			ensureReceiverIdsIsMutable();
			receiverIds_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Makes the list mutable first, then appends every element of values through the inherited
		 * addAll helper.
		 */
		public MessageNotifyBuilder addAllReceiverIds(Iterable<Integer> values) {
			ensureReceiverIdsIsMutable();
			super.addAll(values, receiverIds_);
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearReceiverIds() {
			// Returns to the shared empty list, so the next add copies first.
			receiverIds_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000004);
			onChanged();
			return this;
		}

		private int groupType_;

		public boolean hasGroupType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getGroupType() {
			return groupType_;
		}

		public MessageNotifyBuilder setGroupType(int value) {
			bitField0_ |= 0x00000008;
			groupType_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearGroupType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			groupType_ = 0;
			onChanged();
			return this;
		}

		private int msgType_;

		public boolean hasMsgType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getMsgType() {
			return msgType_;
		}

		public MessageNotifyBuilder setMsgType(int value) {
			bitField0_ |= 0x00000010;
			msgType_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearMsgType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			msgType_ = 0;
			onChanged();
			return this;
		}

		private int sessionId_;

		public boolean hasSessionId() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getSessionId() {
			return sessionId_;
		}

		public MessageNotifyBuilder setSessionId(int value) {
			bitField0_ |= 0x00000020;
			sessionId_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearSessionId() {
			bitField0_ = (bitField0_ & ~0x00000020);
			sessionId_ = 0;
			onChanged();
			return this;
		}

		private int clientId_;

		public boolean hasClientId() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public int getClientId() {
			return clientId_;
		}

		public MessageNotifyBuilder setClientId(int value) {
			bitField0_ |= 0x00000040;
			clientId_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearClientId() {
			bitField0_ = (bitField0_ & ~0x00000040);
			clientId_ = 0;
			onChanged();
			return this;
		}

		private ByteString content_ = ByteString.EMPTY;

		public boolean hasContent() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public ByteString getContent() {
			return content_;
		}

		/**
		 * The presence bit is set even for an empty ByteString, so an empty payload is still
		 * written as field 8.
		 */
		public MessageNotifyBuilder setContent(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000080;
			content_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearContent() {
			bitField0_ = (bitField0_ & ~0x00000080);
			// Restores the default instance's payload, ByteString.EMPTY, and clears the presence
			// bit.
			content_ = getDefaultInstance().getContent();
			onChanged();
			return this;
		}

		private int status_;

		public boolean hasStatus() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		public int getStatus() {
			return status_;
		}

		public MessageNotifyBuilder setStatus(int value) {
			bitField0_ |= 0x00000100;
			status_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearStatus() {
			bitField0_ = (bitField0_ & ~0x00000100);
			status_ = 0;
			onChanged();
			return this;
		}

		private int seq_;

		public boolean hasSeq() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public int getSeq() {
			return seq_;
		}

		public MessageNotifyBuilder setSeq(int value) {
			bitField0_ |= 0x00000200;
			seq_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearSeq() {
			bitField0_ = (bitField0_ & ~0x00000200);
			seq_ = 0;
			onChanged();
			return this;
		}

		private Object serverIp_ = "";

		public boolean hasServerIp() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		public String getServerIp() {
			Object ref = serverIp_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				serverIp_ = s;
				return s;
			}
			return (String) ref;
		}

		public MessageNotifyBuilder setServerIp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000400;
			serverIp_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearServerIp() {
			bitField0_ = (bitField0_ & ~0x00000400);
			// Restores the default instance's value for field 11 and clears its presence bit.
			serverIp_ = getDefaultInstance().getServerIp();
			onChanged();
			return this;
		}

		private int targetId_;

		public boolean hasTargetId() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		public int getTargetId() {
			return targetId_;
		}

		public MessageNotifyBuilder setTargetId(int value) {
			bitField0_ |= 0x00000800;
			targetId_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearTargetId() {
			bitField0_ = (bitField0_ & ~0x00000800);
			targetId_ = 0;
			onChanged();
			return this;
		}

		private long sendTime_;

		public boolean hasSendTime() {
			// Builder bit 0x1000 becomes message bit 0x800 in buildPartial.
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}

		public long getSendTime() {
			return sendTime_;
		}

		public MessageNotifyBuilder setSendTime(long value) {
			bitField0_ |= 0x00001000;
			sendTime_ = value;
			onChanged();
			return this;
		}

		public MessageNotifyBuilder clearSendTime() {
			bitField0_ = (bitField0_ & ~0x00001000);
			sendTime_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// Built with the no-init constructor and then given default values; bitField0_ stays 0, so
		// every has method on it returns false.
		defaultInstance = new MessageNotify(true);
		defaultInstance.initFields();
	}
}
