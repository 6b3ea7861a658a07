/*
 * Holds one read-only record of twelve single fields and one list of unsigned 32-bit values, and
 * converts it to and from the protobuf wire format. Parsing goes through PARSER, which calls the
 * private stream constructor; building goes through MessagePacketBuilder, whose buildPartial
 * copies its values into a new instance. Both the message and the builder keep a bit mask of which
 * fields were set, and writeTo and getSerializedSize emit only those fields, plus every list
 * element and any unknown fields kept from parsing. A shared default instance, filled in by the
 * static block, stands for the empty message.
 */
package com.caldario.msgcloud.transport.packet;

import com.caldario.msgcloud.message.MsgCloudDescriptors;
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

public final class MessagePacket extends GeneratedMessage {
	// Use MessagePacket.newBuilder() to construct.
	private MessagePacket(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Keeps the builder's unknown fields so a built message writes out fields it did not
		// recognise.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static block to make the default instance; the flag is ignored, and the
	 * value fields stay unset until initFields runs.
	 */
	private MessagePacket(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message; the builder's mergeFrom compares against it by identity to skip
	 * merging entirely.
	 */
	private static final MessagePacket defaultInstance;

	public static MessagePacket getDefaultInstance() {
		return defaultInstance;
	}

	public MessagePacket getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private MessagePacket(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Every field is given its default first, so fields missing from the input read back as
		// defaults.
		initFields();
		// Local bit 0x800 here means receiverIds_ is a fresh ArrayList owned by this parse rather
		// than the shared empty list; it is separate from bitField0_, where 0x800 means field 13
		// was present.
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
					// Unrecognised tags are kept in unknownFields; parseUnknownField returns false
					// on an end-group tag, which ends this message.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Each tag is field number times eight plus wire type, so tag 10 is field 1 as
				// length-delimited bytes; text fields are stored as raw bytes here and decoded
				// only when read.
				case 10: {
					// A field seen twice keeps its last value, and the presence bit is set even
					// when the value equals the default, so writeTo emits it again.
					bitField0_ |= 0x00000001;
					msgId_ = input.readBytes();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					targetId_ = input.readUInt32();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					groupType_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000008;
					clientId_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					sessionId_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000020;
					msgType_ = input.readUInt32();
					break;
				}
				case 58: {
					bitField0_ |= 0x00000040;
					content_ = input.readBytes();
					break;
				}
				case 64: {
					bitField0_ |= 0x00000080;
					seq_ = input.readUInt32();
					break;
				}
				case 72: {
					bitField0_ |= 0x00000100;
					senderId_ = input.readUInt32();
					break;
				}
				case 80: {
					bitField0_ |= 0x00000200;
					status_ = input.readUInt32();
					break;
				}
				case 88: {
					bitField0_ |= 0x00000400;
					sendTime_ = input.readUInt64();
					break;
				}
				// Tag 96 is field 12 sent one value per tag (wire type 0); the list is created on
				// the first such tag and then appended to.
				case 96: {
					if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
						receiverIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000800;
					}
					receiverIds_.add(input.readUInt32());
					break;
				}
				case 98: {
					// Tag 98 is field 12 sent packed: a length prefix, then varints until that
					// many bytes are used; for example, length 3 holding 5 and 300 adds two ids.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					// An empty packed block creates no list, so the shared empty list stays in
					// place.
					if (!((mutable_bitField0_ & 0x00000800) == 0x00000800) && input.getBytesUntilLimit() > 0) {
						receiverIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000800;
					}
					while (input.getBytesUntilLimit() > 0) {
						receiverIds_.add(input.readUInt32());
					}
					// Restores the outer limit so reading continues with the rest of the message.
					input.popLimit(limit);
					break;
				}
				case 106: {
					bitField0_ |= 0x00000800;
					serverIp_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly read message is attached so callers such as the builder's mergeFrom can
			// still merge what was read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Any other I/O failure is reported as a protocol error carrying the partial message,
			// as the method's throws clause requires.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so even a partial message ends with a read-only list
			// and its unknown fields in place.
			if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
				receiverIds_ = Collections.unmodifiableList(receiverIds_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds the shared field accessor table to this class and its builder for reflective field
		// access; the table is set up on first use.
		return MsgCloudDescriptors.messagePacketFieldAccessorTable.ensureFieldAccessorsInitialized(MessagePacket.class, MessagePacketBuilder.class);
	}

	public static final Parser<MessagePacket> PARSER = new MessagePacketParser();

	static final class MessagePacketParser extends AbstractParser<MessagePacket> {
		/**
		 * Does no required-field check and returns the message exactly as read.
		 */
		public MessagePacket parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new MessagePacket(input, extensionRegistry);
		}
	}

	@Override
	public Parser<MessagePacket> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 through 0x400 mark fields 1 to 11 in order, and 0x800 marks field 13;
	 * field 12 has no bit and counts as present when its list is non-empty.
	 */
	private int bitField0_;

	/**
	 * Holds either a String or the raw ByteString read from the wire; the getters convert lazily
	 * and cache the result.
	 */
	private Object msgId_;

	public boolean hasMsgId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes the bytes as UTF-8 and caches the String only when they are valid UTF-8; invalid
	 * bytes are decoded again on each call, and the original bytes stay stored for writing.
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
	 * Used by writeTo and getSerializedSize; it turns a cached String back into UTF-8 bytes once
	 * and keeps those bytes, so later serialization reuses them.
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

	/**
	 * Unsigned 32-bit on the wire but held in a Java int, so values of 2^31 and above read back as
	 * negative; the same holds for the other int fields.
	 */
	private int targetId_;

	public boolean hasTargetId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getTargetId() {
		return targetId_;
	}

	private int groupType_;

	public boolean hasGroupType() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getGroupType() {
		return groupType_;
	}

	private int clientId_;

	public boolean hasClientId() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getClientId() {
		return clientId_;
	}

	private int sessionId_;

	public boolean hasSessionId() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getSessionId() {
		return sessionId_;
	}

	private int msgType_;

	public boolean hasMsgType() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public int getMsgType() {
		return msgType_;
	}

	private ByteString content_;

	public boolean hasContent() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	public ByteString getContent() {
		return content_;
	}

	private int seq_;

	public boolean hasSeq() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	public int getSeq() {
		return seq_;
	}

	private int senderId_;

	public boolean hasSenderId() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	public int getSenderId() {
		return senderId_;
	}

	private int status_;

	public boolean hasStatus() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	public int getStatus() {
		return status_;
	}

	/**
	 * Unsigned 64-bit on the wire but held in a signed long, so values of 2^63 and above read back
	 * as negative.
	 */
	private long sendTime_;

	public boolean hasSendTime() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	public long getSendTime() {
		return sendTime_;
	}

	private List<Integer> receiverIds_;

	/**
	 * Returns the stored list itself: either the shared empty list or a read-only list.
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

	/**
	 * Field 13 uses the same String-or-ByteString caching as msgId_, with presence bit 0x800.
	 */
	private Object serverIp_;

	public boolean hasServerIp() {
		return ((bitField0_ & 0x00000800) == 0x00000800);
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

	/**
	 * Shared by the parse constructor and the static block; it resets values but not bitField0_,
	 * so every field starts absent.
	 */
	private void initFields() {
		msgId_ = "";
		targetId_ = 0;
		groupType_ = 0;
		clientId_ = 0;
		sessionId_ = 0;
		msgType_ = 0;
		content_ = ByteString.EMPTY;
		seq_ = 0;
		senderId_ = 0;
		status_ = 0;
		sendTime_ = 0L;
		receiverIds_ = Collections.emptyList();
		serverIp_ = "";
	}

	/**
	 * -1 means not yet checked, 1 means initialized; with no required fields, the check always
	 * settles on 1.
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
	 * Writes the present fields in field-number order, then every receiver id unpacked with its
	 * own tag, then the unknown fields. Calling getSerializedSize first fills the size cache,
	 * which also converts msgId and serverIp to bytes.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getMsgIdBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, targetId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(3, groupType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(4, clientId_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(5, sessionId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeUInt32(6, msgType_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			output.writeBytes(7, content_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			output.writeUInt32(8, seq_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			output.writeUInt32(9, senderId_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			output.writeUInt32(10, status_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			output.writeUInt64(11, sendTime_);
		}
		// Field 12 has no presence bit: every element is written, and an empty list writes
		// nothing.
		for (int i = 0; i < receiverIds_.size(); i++) {
			output.writeUInt32(12, receiverIds_.get(i));
		}
		if (((bitField0_ & 0x00000800) == 0x00000800)) {
			output.writeBytes(13, getServerIpBytes());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 means not computed; caching is sound because fields are not reassigned once the message
	 * is returned.
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Adds, for each present field, its tag plus its encoded value, then the list elements, then
	 * the unknown fields, and caches the total.
	 */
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
			size += CodedOutputStream.computeUInt32Size(2, targetId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(3, groupType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(4, clientId_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(5, sessionId_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeUInt32Size(6, msgType_);
		}
		if (((bitField0_ & 0x00000040) == 0x00000040)) {
			size += CodedOutputStream.computeBytesSize(7, content_);
		}
		if (((bitField0_ & 0x00000080) == 0x00000080)) {
			size += CodedOutputStream.computeUInt32Size(8, seq_);
		}
		if (((bitField0_ & 0x00000100) == 0x00000100)) {
			size += CodedOutputStream.computeUInt32Size(9, senderId_);
		}
		if (((bitField0_ & 0x00000200) == 0x00000200)) {
			size += CodedOutputStream.computeUInt32Size(10, status_);
		}
		if (((bitField0_ & 0x00000400) == 0x00000400)) {
			size += CodedOutputStream.computeUInt64Size(11, sendTime_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < receiverIds_.size(); i++) {
				dataSize += CodedOutputStream.computeUInt32SizeNoTag(receiverIds_.get(i));
			}
			size += dataSize;
			// Each unpacked element carries a one-byte tag, so ids 5 and 300 give 1 + 2 data bytes
			// plus 2 tag bytes, 5 bytes in all.
			size += 1 * getReceiverIdsList().size();
		}
		if (((bitField0_ & 0x00000800) == 0x00000800)) {
			size += CodedOutputStream.computeBytesSize(13, getServerIpBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static MessagePacketBuilder newBuilder() {
		return MessagePacketBuilder.create();
	}

	public MessagePacketBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Because merging copies only present fields, the new builder keeps the prototype's presence
	 * bits as well as its values.
	 */
	public static MessagePacketBuilder newBuilder(MessagePacket prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public MessagePacketBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected MessagePacketBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new MessagePacketBuilder(parent);
	}

	/**
	 * Collects values under its own bit mask: bits 0x1 to 0x400 mark fields 1 to 11, 0x800 means
	 * receiverIds_ is a private ArrayList this builder may change, and 0x1000 marks field 13.
	 */
	public static final class MessagePacketBuilder extends GeneratedMessage.Builder<MessagePacketBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.messagePacketFieldAccessorTable.ensureFieldAccessorsInitialized(MessagePacket.class, MessagePacketBuilder.class);
		}

		private MessagePacketBuilder() {
		}

		private MessagePacketBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static MessagePacketBuilder create() {
			return new MessagePacketBuilder();
		}

		public MessagePacket getDefaultInstanceForType() {
			return MessagePacket.getDefaultInstance();
		}

		/**
		 * With no required fields isInitialized is always true, so build never throws here and
		 * returns the same result as buildPartial.
		 */
		public MessagePacket build() {
			MessagePacket result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies every value whether set or not and carries the presence bits over one by one;
		 * builder bit 0x1000 for serverIp becomes message bit 0x800, so builder mask 0x1001 gives
		 * message mask 0x801.
		 */
		public MessagePacket buildPartial() {
			MessagePacket result = new MessagePacket(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.msgId_ = msgId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.targetId_ = targetId_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.groupType_ = groupType_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.clientId_ = clientId_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.sessionId_ = sessionId_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.msgType_ = msgType_;
			if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
				to_bitField0_ |= 0x00000040;
			}
			result.content_ = content_;
			if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
				to_bitField0_ |= 0x00000080;
			}
			result.seq_ = seq_;
			if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
				to_bitField0_ |= 0x00000100;
			}
			result.senderId_ = senderId_;
			if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
				to_bitField0_ |= 0x00000200;
			}
			result.status_ = status_;
			if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
				to_bitField0_ |= 0x00000400;
			}
			result.sendTime_ = sendTime_;
			// Hands the list over as a read-only view and clears the ownership bit, so the next
			// change on this builder copies the list first and cannot alter the built message.
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				receiverIds_ = Collections.unmodifiableList(receiverIds_);
				bitField0_ = (bitField0_ & ~0x00000800);
			}
			result.receiverIds_ = receiverIds_;
			if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
				to_bitField0_ |= 0x00000800;
			}
			result.serverIp_ = serverIp_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Overwrites only the fields present in other, appends other's receiver ids to this
		 * builder's ids, and merges unknown fields; merging the default instance changes nothing.
		 */
		public MessagePacketBuilder mergeFrom(MessagePacket other) {
			if (other == MessagePacket.getDefaultInstance()) {
				return this;
			}
			if (other.hasMsgId()) {
				bitField0_ |= 0x00000001;
				// Copies the stored object as it is, String or ByteString, without converting it.
				msgId_ = other.msgId_;
				onChanged();
			}
			if (other.hasTargetId()) {
				setTargetId(other.getTargetId());
			}
			if (other.hasGroupType()) {
				setGroupType(other.getGroupType());
			}
			if (other.hasClientId()) {
				setClientId(other.getClientId());
			}
			if (other.hasSessionId()) {
				setSessionId(other.getSessionId());
			}
			if (other.hasMsgType()) {
				setMsgType(other.getMsgType());
			}
			if (other.hasContent()) {
				setContent(other.getContent());
			}
			if (other.hasSeq()) {
				setSeq(other.getSeq());
			}
			if (other.hasSenderId()) {
				setSenderId(other.getSenderId());
			}
			if (other.hasStatus()) {
				setStatus(other.getStatus());
			}
			if (other.hasSendTime()) {
				setSendTime(other.getSendTime());
			}
			if (!other.receiverIds_.isEmpty()) {
				// With no ids of its own, the builder shares other's list and clears the ownership
				// bit, so a later add copies it instead of changing other.
				if (receiverIds_.isEmpty()) {
					receiverIds_ = other.receiverIds_;
					bitField0_ = (bitField0_ & ~0x00000800);
				} else {
					ensureReceiverIdsIsMutable();
					receiverIds_.addAll(other.receiverIds_);
				}
				onChanged();
			}
			if (other.hasServerIp()) {
				// Message bit 0x800 for field 13 maps back to builder bit 0x1000.
				bitField0_ |= 0x00001000;
				serverIp_ = other.serverIp_;
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Parses a whole message and merges it; on a parse error, it still merges the partial
		 * message taken from the exception before rethrowing.
		 */
		public MessagePacketBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			MessagePacket parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (MessagePacket) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		/**
		 * Holds a String or a ByteString, as in the message class.
		 */
		private Object msgId_ = "";

		public boolean hasMsgId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Unlike the message getter, this one caches the decoded String even when the bytes are
		 * not valid UTF-8, so the original bytes are replaced.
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

		public MessagePacketBuilder setMsgId(String value) {
			// Null is rejected so that the field always holds a String or a ByteString.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			msgId_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearMsgId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Resets the value to the default instance's value and clears the presence bit, so the
			// field is omitted when written.
			msgId_ = getDefaultInstance().getMsgId();
			onChanged();
			return this;
		}

		private int targetId_;

		public boolean hasTargetId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getTargetId() {
			return targetId_;
		}

		public MessagePacketBuilder setTargetId(int value) {
			bitField0_ |= 0x00000002;
			targetId_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearTargetId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			targetId_ = 0;
			onChanged();
			return this;
		}

		private int groupType_;

		public boolean hasGroupType() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getGroupType() {
			return groupType_;
		}

		public MessagePacketBuilder setGroupType(int value) {
			bitField0_ |= 0x00000004;
			groupType_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearGroupType() {
			bitField0_ = (bitField0_ & ~0x00000004);
			groupType_ = 0;
			onChanged();
			return this;
		}

		private int clientId_;

		public boolean hasClientId() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getClientId() {
			return clientId_;
		}

		public MessagePacketBuilder setClientId(int value) {
			bitField0_ |= 0x00000008;
			clientId_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearClientId() {
			bitField0_ = (bitField0_ & ~0x00000008);
			clientId_ = 0;
			onChanged();
			return this;
		}

		private int sessionId_;

		public boolean hasSessionId() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getSessionId() {
			return sessionId_;
		}

		public MessagePacketBuilder setSessionId(int value) {
			bitField0_ |= 0x00000010;
			sessionId_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearSessionId() {
			bitField0_ = (bitField0_ & ~0x00000010);
			sessionId_ = 0;
			onChanged();
			return this;
		}

		private int msgType_;

		public boolean hasMsgType() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getMsgType() {
			return msgType_;
		}

		public MessagePacketBuilder setMsgType(int value) {
			bitField0_ |= 0x00000020;
			msgType_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearMsgType() {
			bitField0_ = (bitField0_ & ~0x00000020);
			msgType_ = 0;
			onChanged();
			return this;
		}

		private ByteString content_ = ByteString.EMPTY;

		public boolean hasContent() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public ByteString getContent() {
			return content_;
		}

		public MessagePacketBuilder setContent(ByteString value) {
			// Null is rejected because a ByteString is required for encoding.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000040;
			content_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearContent() {
			bitField0_ = (bitField0_ & ~0x00000040);
			content_ = getDefaultInstance().getContent();
			onChanged();
			return this;
		}

		private int seq_;

		public boolean hasSeq() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public int getSeq() {
			return seq_;
		}

		public MessagePacketBuilder setSeq(int value) {
			bitField0_ |= 0x00000080;
			seq_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearSeq() {
			bitField0_ = (bitField0_ & ~0x00000080);
			seq_ = 0;
			onChanged();
			return this;
		}

		private int senderId_;

		public boolean hasSenderId() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		public int getSenderId() {
			return senderId_;
		}

		public MessagePacketBuilder setSenderId(int value) {
			bitField0_ |= 0x00000100;
			senderId_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearSenderId() {
			bitField0_ = (bitField0_ & ~0x00000100);
			senderId_ = 0;
			onChanged();
			return this;
		}

		private int status_;

		public boolean hasStatus() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public int getStatus() {
			return status_;
		}

		public MessagePacketBuilder setStatus(int value) {
			bitField0_ |= 0x00000200;
			status_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearStatus() {
			bitField0_ = (bitField0_ & ~0x00000200);
			status_ = 0;
			onChanged();
			return this;
		}

		private long sendTime_;

		public boolean hasSendTime() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		public long getSendTime() {
			return sendTime_;
		}

		public MessagePacketBuilder setSendTime(long value) {
			bitField0_ |= 0x00000400;
			sendTime_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearSendTime() {
			bitField0_ = (bitField0_ & ~0x00000400);
			sendTime_ = 0L;
			onChanged();
			return this;
		}

		/**
		 * Starts as the shared empty list; ensureReceiverIdsIsMutable must run before any change
		 * in place, since this may be the empty list or a list shared with a built message.
		 */
		private List<Integer> receiverIds_ = Collections.emptyList();

		/**
		 * Copies the current list into a new ArrayList once and sets bit 0x800; later calls see
		 * the bit and reuse that copy.
		 */
		private void ensureReceiverIdsIsMutable() {
			if (!((bitField0_ & 0x00000800) == 0x00000800)) {
				receiverIds_ = new ArrayList<Integer>(receiverIds_);
				bitField0_ |= 0x00000800;
			}
		}

		public List<Integer> getReceiverIdsList() {
			// Wrapped so callers cannot change the builder's list directly.
			return Collections.unmodifiableList(receiverIds_);
		}

		public int getReceiverIdsCount() {
			return receiverIds_.size();
		}

		public int getReceiverIds(int index) {
			return receiverIds_.get(index);
		}

		/**
		 * An index outside the current list throws IndexOutOfBoundsException from the list.
		 */
		public MessagePacketBuilder setReceiverIds(int index, int value) {
			ensureReceiverIdsIsMutable();
			receiverIds_.set(index, value);
			onChanged();
			return this;
		}

		public MessagePacketBuilder addReceiverIds(int value) {
			ensureReceiverIdsIsMutable();
			receiverIds_.add(value);
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearReceiverIds() {
			// Replaces the list instead of emptying it in place, so a built message that shares
			// the old list keeps its ids.
			receiverIds_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000800);
			onChanged();
			return this;
		}

		/**
		 * Field 13, marked by builder bit 0x1000 rather than 0x800, which this builder uses for
		 * list ownership.
		 */
		private Object serverIp_ = "";

		public boolean hasServerIp() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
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

		public MessagePacketBuilder setServerIp(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00001000;
			serverIp_ = value;
			onChanged();
			return this;
		}

		public MessagePacketBuilder clearServerIp() {
			bitField0_ = (bitField0_ & ~0x00001000);
			serverIp_ = getDefaultInstance().getServerIp();
			onChanged();
			return this;
		}
	}

	static {
		// Runs after PARSER is set; it makes the empty message with no unknown fields, then
		// initFields gives each field its default value and no presence bits.
		defaultInstance = new MessagePacket(true);
		defaultInstance.initFields();
	}
}
