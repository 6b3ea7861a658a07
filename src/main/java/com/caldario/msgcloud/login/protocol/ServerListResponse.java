/*
 * Holds one decoded server-list reply as an immutable protobuf message and provides the matching
 * mutable builder. Bytes enter through PARSER, which runs the stream-reading constructor. That
 * constructor fills the private fields and sets one presence bit per scalar. writeTo and
 * getSerializedSize turn those fields back into wire bytes, and both cache their results because
 * the message never changes after construction. The builder collects values through setters and
 * add methods and copies them into a new message in buildPartial, while build also rejects a
 * message whose dwResult is unset; repeated lists are shared copy-on-write between builder and
 * built messages.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServerListResponse extends GeneratedMessage implements ServerListResponseOrBuilder {
	// Use ServerListResponse.newBuilder() to construct.
	private ServerListResponse(GeneratedMessage.Builder<?> builder) {
		// Only the unknown fields are taken from the builder here; buildPartial writes every
		// declared field and the presence bits straight into the new instance afterwards.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Leaves every declared field at its Java default; the static initializer calls initFields
	 * right after, so the default instance holds empty byte strings and lists instead of nulls.
	 */
	private ServerListResponse(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared all-defaults instance, assigned in the static block at the end of the class; the
	 * builder's mergeFrom compares against it by identity and skips it.
	 */
	private static final ServerListResponse defaultInstance;

	public static ServerListResponse getDefaultInstance() {
		return defaultInstance;
	}

	public ServerListResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Tags this class does not recognise, kept from parsing so writeTo can emit them again after
	 * the known fields and a round trip does not lose them.
	 */
	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input (tag 0) or until parseUnknownField returns false on an
	 * end-group tag. Each tag is the field number shifted left three bits plus the wire type, so 8
	 * is field 1 as a varint, 18 is field 2 length-delimited and 50 is field 6 in packed form. A
	 * scalar seen twice keeps its last value, and repeated fields append.
	 */
	private ServerListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Sets the byte fields to ByteString.EMPTY and the lists to shared empty lists, so fields
		// absent from the input read as empty rather than null.
		initFields();
		// Local bits 0x20 and 0x40 record whether numbers_ and strings_ already hold a list
		// created during this parse; they are separate from bitField0_, which only tracks scalar
		// presence.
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
				// Java matches the specific cases first whatever their order, so only unrecognised
				// tags land here and get copied into unknownFields.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					// Unsigned on the wire but stored in a signed int, so 4294967295 arrives as
					// -1; dwServerTime below behaves the same way.
					dwResult_ = input.readUInt32();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					bytesTcpConserver_ = input.readBytes();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					bytesMessageStoreTcpServer_ = input.readBytes();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					bytesMessageStoreHttpServer_ = input.readBytes();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					dwServerTime_ = input.readUInt32();
					break;
				}
				case 48: {
					// Field 6 sent unpacked, one varint per element; the list is created on the
					// first element, so input without field 6 keeps the shared empty list.
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
						numbers_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000020;
					}
					numbers_.add(input.readInt32());
					break;
				}
				case 50: {
					// Field 6 in packed form is a byte length followed by back-to-back varints.
					// pushLimit confines reads to that length and popLimit restores the outer
					// limit, and a zero-length block allocates nothing.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020) && input.getBytesUntilLimit() > 0) {
						numbers_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000020;
					}
					while (input.getBytesUntilLimit() > 0) {
						numbers_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				case 58: {
					// Each field-7 entry is kept as raw bytes; LazyStringArrayList turns it into a
					// String only when it is first read.
					if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
						strings_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000040;
					}
					strings_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception, so the builder's stream
			// mergeFrom can keep what was read; the finally block below still freezes its lists
			// before the exception leaves.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O failures are rewrapped, so every parse failure reaches callers as
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Only lists created during this parse are wrapped, which leaves the finished message
			// immutable; untouched fields still hold the shared empty lists.
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				numbers_ = Collections.unmodifiableList(numbers_);
			}
			if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
			}
			// Runs on both success and failure, so even an unfinished message carries the unknown
			// fields seen so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Reflection support: LoginRequestProto holds the descriptor-based table, which is bound
		// here to this class and its builder on first use.
		return LoginRequestProto.serverListResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ServerListResponse.class, ServerListResponseBuilder.class);
	}

	/**
	 * Holds no state, so one shared instance serves every parse; parseFrom(byte[]) and the
	 * builder's stream mergeFrom both go through it.
	 */
	public static final Parser<ServerListResponse> PARSER = new ServerListResponseParser();

	static final class ServerListResponseParser extends AbstractParser<ServerListResponse> {
		public ServerListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Returns whatever the constructor produced without checking for dwResult; the
			// parseFrom methods inherited from AbstractParser add that check.
			return new ServerListResponse(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ServerListResponse> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits for the five scalars: 0x01 dwResult, 0x02 bytesTcpConserver, 0x04
	 * bytesMessageStoreTcpServer, 0x08 bytesMessageStoreHttpServer, 0x10 dwServerTime. Repeated
	 * fields have no bit, and an empty list counts as absent.
	 */
	private int bitField0_;

	private int dwResult_;

	public boolean hasDwResult() {
		// The bit tells an explicit 0 apart from a field that was never set; getDwResult returns 0
		// in both cases.
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getDwResult() {
		return dwResult_;
	}

	private ByteString bytesTcpConserver_;

	public boolean hasBytesTcpConserver() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public ByteString getBytesTcpConserver() {
		return bytesTcpConserver_;
	}

	private ByteString bytesMessageStoreTcpServer_;

	public boolean hasBytesMessageStoreTcpServer() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public ByteString getBytesMessageStoreTcpServer() {
		return bytesMessageStoreTcpServer_;
	}

	private ByteString bytesMessageStoreHttpServer_;

	public boolean hasBytesMessageStoreHttpServer() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public ByteString getBytesMessageStoreHttpServer() {
		return bytesMessageStoreHttpServer_;
	}

	private int dwServerTime_;

	public boolean hasDwServerTime() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getDwServerTime() {
		return dwServerTime_;
	}

	private List<Integer> numbers_;

	public List<Integer> getNumbersList() {
		// Hands out the message's own list; parsing and buildPartial only ever store unmodifiable
		// lists here.
		return numbers_;
	}

	public int getNumbersCount() {
		return numbers_.size();
	}

	public int getNumbers(int index) {
		return numbers_.get(index);
	}

	private LazyStringList strings_;

	public List<String> getStringsList() {
		// Elements come back as Strings, decoded from the stored bytes on first access.
		return strings_;
	}

	public int getStringsCount() {
		return strings_.size();
	}

	public String getStrings(int index) {
		return strings_.get(index);
	}

	/**
	 * Runs before parsing and for the default instance; the builder's clear methods read these
	 * defaults back through getDefaultInstance.
	 */
	private void initFields() {
		dwResult_ = 0;
		bytesTcpConserver_ = ByteString.EMPTY;
		bytesMessageStoreTcpServer_ = ByteString.EMPTY;
		bytesMessageStoreHttpServer_ = ByteString.EMPTY;
		dwServerTime_ = 0;
		numbers_ = Collections.emptyList();
		strings_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing and
	 * 1 means complete. Caching works because the fields never change after construction.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// dwResult is the only field this check requires; all others may be absent.
		if (!hasDwResult()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache before any bytes are written.
		getSerializedSize();
		// Fields go out in field-number order, and each scalar is written only when its presence
		// bit is set.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, dwResult_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, bytesTcpConserver_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, bytesMessageStoreTcpServer_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, bytesMessageStoreHttpServer_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(5, dwServerTime_);
		}
		// Field 6 is written unpacked, one tag per element, although the parser also accepts the
		// packed form.
		for (int i = 0; i < numbers_.size(); i++) {
			output.writeInt32(6, numbers_.get(i));
		}
		for (int i = 0; i < strings_.size(); i++) {
			output.writeBytes(7, strings_.getByteString(i));
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 marks the size as not yet computed; any real size is zero or more.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, dwResult_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, bytesTcpConserver_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, bytesMessageStoreTcpServer_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, bytesMessageStoreHttpServer_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(5, dwServerTime_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < numbers_.size(); i++) {
				// A negative int32 is sign-extended and takes ten bytes, so even -1 costs more
				// than a large positive value.
				dataSize += CodedOutputStream.computeInt32SizeNoTag(numbers_.get(i));
			}
			size += dataSize;
			// The tags for fields 6 (48) and 7 (58) are below 128, so each takes one byte. For
			// example, numbers 1, 2 and 300 cost 1 + 1 + 2 data bytes plus 3 tag bytes, 7 in all.
			size += 1 * getNumbersList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strings_.size(); i++) {
				// Each string counts its length prefix plus its bytes.
				dataSize += CodedOutputStream.computeBytesSizeNoTag(strings_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getStringsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ServerListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// Also throws when dwResult is missing, because AbstractParser.parseFrom checks
		// isInitialized on the result.
		return PARSER.parseFrom(data);
	}

	public static ServerListResponseBuilder newBuilder() {
		return ServerListResponseBuilder.create();
	}

	public ServerListResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	public static ServerListResponseBuilder newBuilder(ServerListResponse prototype) {
		// The new builder starts with the prototype's set fields; its repeated lists are shared
		// with the prototype until the builder first changes them.
		return newBuilder().mergeFrom(prototype);
	}

	public ServerListResponseBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ServerListResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		// Used by the protobuf runtime when this message sits inside a parent builder, so changes
		// here can notify that parent.
		return new ServerListResponseBuilder(parent);
	}

	/**
	 * Mutable counterpart of the message. In its bitField0_, bits 0x01 to 0x10 mark scalar
	 * presence as in the message, and 0x20 and 0x40 mark numbers_ or strings_ as a private list
	 * this builder may change. When either of those bits is clear, the list may be shared and must
	 * be copied before it is changed.
	 */
	public static final class ServerListResponseBuilder extends GeneratedMessage.Builder<ServerListResponseBuilder> implements ServerListResponseOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return LoginRequestProto.serverListResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ServerListResponse.class, ServerListResponseBuilder.class);
		}

		private ServerListResponseBuilder() {
		}

		private ServerListResponseBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ServerListResponseBuilder create() {
			return new ServerListResponseBuilder();
		}

		public ServerListResponse getDefaultInstanceForType() {
			return ServerListResponse.getDefaultInstance();
		}

		public ServerListResponse build() {
			// buildPartial does no checking; this step throws UninitializedMessageException when
			// dwResult was never set.
			ServerListResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public ServerListResponse buildPartial() {
			// Values are copied whether or not their presence bit is set; only the bits decide
			// what later counts as present and gets serialized.
			ServerListResponse result = new ServerListResponse(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.dwResult_ = dwResult_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.bytesTcpConserver_ = bytesTcpConserver_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.bytesMessageStoreTcpServer_ = bytesMessageStoreTcpServer_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.bytesMessageStoreHttpServer_ = bytesMessageStoreHttpServer_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.dwServerTime_ = dwServerTime_;
			// Freezes the builder's private list and hands it to the message; clearing the mutable
			// bit makes the next builder edit copy the list first, so the built message never sees
			// later changes.
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				numbers_ = Collections.unmodifiableList(numbers_);
				bitField0_ = (bitField0_ & ~0x00000020);
			}
			result.numbers_ = numbers_;
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
				bitField0_ = (bitField0_ & ~0x00000040);
			}
			result.strings_ = strings_;
			// Only the five scalar bits are passed on; 0x20 and 0x40 belong to the builder alone.
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Scalars set in other overwrite this builder's values, and unset ones leave them alone.
		 * Repeated lists append, so builder numbers [1] merged with other's [2, 3] give [1, 2, 3].
		 */
		public ServerListResponseBuilder mergeFrom(ServerListResponse other) {
			// Merging the default instance would change nothing, so that identity case returns at
			// once.
			if (other == ServerListResponse.getDefaultInstance()) {
				return this;
			}
			if (other.hasDwResult()) {
				setDwResult(other.getDwResult());
			}
			if (other.hasBytesTcpConserver()) {
				setBytesTcpConserver(other.getBytesTcpConserver());
			}
			if (other.hasBytesMessageStoreTcpServer()) {
				setBytesMessageStoreTcpServer(other.getBytesMessageStoreTcpServer());
			}
			if (other.hasBytesMessageStoreHttpServer()) {
				setBytesMessageStoreHttpServer(other.getBytesMessageStoreHttpServer());
			}
			if (other.hasDwServerTime()) {
				setDwServerTime(other.getDwServerTime());
			}
			if (!other.numbers_.isEmpty()) {
				// An empty builder list simply adopts other's immutable list without copying; the
				// mutable bit is cleared so a later add copies it first.
				if (numbers_.isEmpty()) {
					numbers_ = other.numbers_;
					bitField0_ = (bitField0_ & ~0x00000020);
				} else {
					ensureNumbersIsMutable();
					numbers_.addAll(other.numbers_);
				}
				onChanged();
			}
			if (!other.strings_.isEmpty()) {
				if (strings_.isEmpty()) {
					strings_ = other.strings_;
					bitField0_ = (bitField0_ & ~0x00000040);
				} else {
					ensureStringsIsMutable();
					strings_.addAll(other.strings_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			if (!hasDwResult()) {
				return false;
			}
			return true;
		}

		public ServerListResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ServerListResponse parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ServerListResponse) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int dwResult_;

		public boolean hasDwResult() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getDwResult() {
			return dwResult_;
		}

		public ServerListResponseBuilder setDwResult(int value) {
			bitField0_ |= 0x00000001;
			dwResult_ = value;
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearDwResult() {
			bitField0_ = (bitField0_ & ~0x00000001);
			dwResult_ = 0;
			onChanged();
			return this;
		}

		private ByteString bytesTcpConserver_ = ByteString.EMPTY;

		public boolean hasBytesTcpConserver() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public ByteString getBytesTcpConserver() {
			return bytesTcpConserver_;
		}

		public ServerListResponseBuilder setBytesTcpConserver(ByteString value) {
			// Rejecting null keeps this field from ever holding null, which the size and write
			// code depend on.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			bytesTcpConserver_ = value;
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearBytesTcpConserver() {
			bitField0_ = (bitField0_ & ~0x00000002);
			// Resets to the default instance's value, the ByteString.EMPTY set by initFields.
			bytesTcpConserver_ = getDefaultInstance().getBytesTcpConserver();
			onChanged();
			return this;
		}

		private ByteString bytesMessageStoreTcpServer_ = ByteString.EMPTY;

		public boolean hasBytesMessageStoreTcpServer() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public ByteString getBytesMessageStoreTcpServer() {
			return bytesMessageStoreTcpServer_;
		}

		public ServerListResponseBuilder setBytesMessageStoreTcpServer(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			bytesMessageStoreTcpServer_ = value;
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearBytesMessageStoreTcpServer() {
			bitField0_ = (bitField0_ & ~0x00000004);
			bytesMessageStoreTcpServer_ = getDefaultInstance().getBytesMessageStoreTcpServer();
			onChanged();
			return this;
		}

		private ByteString bytesMessageStoreHttpServer_ = ByteString.EMPTY;

		public boolean hasBytesMessageStoreHttpServer() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public ByteString getBytesMessageStoreHttpServer() {
			return bytesMessageStoreHttpServer_;
		}

		public ServerListResponseBuilder setBytesMessageStoreHttpServer(ByteString value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			bytesMessageStoreHttpServer_ = value;
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearBytesMessageStoreHttpServer() {
			bitField0_ = (bitField0_ & ~0x00000008);
			bytesMessageStoreHttpServer_ = getDefaultInstance().getBytesMessageStoreHttpServer();
			onChanged();
			return this;
		}

		private int dwServerTime_;

		public boolean hasDwServerTime() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getDwServerTime() {
			return dwServerTime_;
		}

		public ServerListResponseBuilder setDwServerTime(int value) {
			bitField0_ |= 0x00000010;
			dwServerTime_ = value;
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearDwServerTime() {
			bitField0_ = (bitField0_ & ~0x00000010);
			dwServerTime_ = 0;
			onChanged();
			return this;
		}

		private List<Integer> numbers_ = Collections.emptyList();

		/**
		 * Copy-on-write: the first change after sharing or building copies the list into a new
		 * ArrayList and marks it private.
		 */
		private void ensureNumbersIsMutable() {
			if (!((bitField0_ & 0x00000020) == 0x00000020)) {
				numbers_ = new ArrayList<Integer>(numbers_);
				bitField0_ |= 0x00000020;
			}
		}

		public List<Integer> getNumbersList() {
			// Read-only view, so callers must go through setNumbers or addNumbers, which keep the
			// copy-on-write rule.
			return Collections.unmodifiableList(numbers_);
		}

		public int getNumbersCount() {
			return numbers_.size();
		}

		public int getNumbers(int index) {
			return numbers_.get(index);
		}

		public ServerListResponseBuilder setNumbers(int index, int value) {
			// The index must already exist; set does not grow the list and throws
			// IndexOutOfBoundsException otherwise.
			ensureNumbersIsMutable();
			numbers_.set(index, value);
			onChanged();
			return this;
		}

		public ServerListResponseBuilder addNumbers(int value) {
			ensureNumbersIsMutable();
			numbers_.add(value);
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearNumbers() {
			// Points back at the shared empty list instead of clearing in place, because the
			// current list may be shared with a built message.
			numbers_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000020);
			onChanged();
			return this;
		}

		private LazyStringList strings_ = LazyStringArrayList.EMPTY;

		private void ensureStringsIsMutable() {
			if (!((bitField0_ & 0x00000040) == 0x00000040)) {
				strings_ = new LazyStringArrayList(strings_);
				bitField0_ |= 0x00000040;
			}
		}

		public List<String> getStringsList() {
			return Collections.unmodifiableList(strings_);
		}

		public int getStringsCount() {
			return strings_.size();
		}

		public String getStrings(int index) {
			return strings_.get(index);
		}

		public ServerListResponseBuilder setStrings(int index, String value) {
			// Null elements are rejected, as in addStrings, so the list holds only real strings.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.set(index, value);
			onChanged();
			return this;
		}

		public ServerListResponseBuilder addStrings(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.add(value);
			onChanged();
			return this;
		}

		public ServerListResponseBuilder clearStrings() {
			// Replaced rather than cleared for the same sharing reason as clearNumbers.
			strings_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000040);
			onChanged();
			return this;
		}
	}

	static {
		// Builds the default instance without parsing, then fills in the defaults so its fields
		// are empty rather than null.
		defaultInstance = new ServerListResponse(true);
		defaultInstance.initFields();
	}
}
