/*
 * Immutable message with three repeated fields: server items, integer codes and strings, carried
 * on the wire as fields 1, 2 and 3. Instances come from the parsing constructor, reached through
 * PARSER, or from ServerListBuilder, whose buildPartial hands its lists to a new instance. Both
 * paths use bit flags to record which lists they allocated themselves, and they wrap those lists
 * read-only before the message is exposed. Because a built message holds only read-only lists,
 * isInitialized and getSerializedSize can cache their results.
 */
package com.caldario.msgcloud.protocol;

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

/**
 * 服务器地址列表
 * 
 */
public final class ServerList extends GeneratedMessage implements ServerListOrBuilder {
	// Use ServerList.newBuilder() to construct.
	private ServerList(GeneratedMessage.Builder<?> builder) {
		// Keeps the builder's unknown fields; buildPartial assigns the three lists right after
		// this constructor returns.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only for the default instance; its fields are set by initFields in the static block at
	 * the end.
	 */
	private ServerList(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ServerList defaultInstance;

	public static ServerList getDefaultInstance() {
		return defaultInstance;
	}

	public ServerList getDefaultInstanceForType() {
		return defaultInstance;
	}

	/**
	 * Tags this parser does not recognise are kept here and written back out by writeTo, so
	 * re-serializing does not drop them.
	 */
	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input and appends each element to its list. The lists start as the
	 * shared empty defaults from initFields.
	 */
	private ServerList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Bit 1, 2 or 4 means servers_, codes_ or strings_ has been replaced by a fresh list. This
		// ensures the shared empty defaults are never added to.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input, which ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// A Java switch matches cases regardless of their order, so this branch runs only
				// for tags other than the four below. parseUnknownField returns false on an
				// end-group tag, which also stops parsing.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag = field number << 3 | wire type: (1 << 3) | 2 = 10, a length-delimited
				// ServerItem for field 1.
				case 10: {
					if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
						servers_ = new ArrayList<ServerItem>();
						mutable_bitField0_ |= 0x00000001;
					}
					servers_.add(input.readMessage(ServerItem.PARSER, extensionRegistry));
					break;
				}
				// (2 << 3) | 0 = 16: a single varint code, the unpacked form.
				case 16: {
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						codes_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000002;
					}
					codes_.add(input.readInt32());
					break;
				}
				// (2 << 3) | 2 = 18: a packed run of codes under one length prefix. Both forms are
				// accepted and append to the same list. An empty run allocates nothing.
				case 18: {
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
						codes_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000002;
					}
					while (input.getBytesUntilLimit() > 0) {
						codes_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				// (3 << 3) | 2 = 26: each string is stored as raw bytes and decoded lazily by the
				// LazyStringArrayList.
				case 26: {
					if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
						strings_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000004;
					}
					strings_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly read message lets the builder's mergeFrom keep what was parsed
			// before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so even an unfinished message exposes only read-only lists.
			// Only lists this parse allocated need wrapping.
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				servers_ = Collections.unmodifiableList(servers_);
			}
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				codes_ = Collections.unmodifiableList(codes_);
			}
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds the table from CloudMsgProto to this class and its builder on first use.
		return CloudMsgProto.serverListFieldAccessorTable.ensureFieldAccessorsInitialized(ServerList.class, ServerListBuilder.class);
	}

	public static final Parser<ServerList> PARSER = new ServerListParser();

	static final class ServerListParser extends AbstractParser<ServerList> {
		public ServerList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ServerList(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ServerList> getParserForType() {
		return PARSER;
	}

	/**
	 * Read-only after construction; this getter returns the list itself rather than a copy.
	 */
	private List<ServerItem> servers_;

	public List<ServerItem> getServersList() {
		return servers_;
	}

	public int getServersCount() {
		return servers_.size();
	}

	public ServerItem getServers(int index) {
		return servers_.get(index);
	}

	private List<Integer> codes_;

	public List<Integer> getCodesList() {
		return codes_;
	}

	public int getCodesCount() {
		return codes_.size();
	}

	public int getCodes(int index) {
		return codes_.get(index);
	}

	private LazyStringList strings_;

	public List<String> getStringsList() {
		return strings_;
	}

	public int getStringsCount() {
		return strings_.size();
	}

	public String getStrings(int index) {
		return strings_.get(index);
	}

	/**
	 * Shared immutable empty defaults. Parsing and building replace them, and they are never
	 * modified.
	 */
	private void initFields() {
		servers_ = Collections.emptyList();
		codes_ = Collections.emptyList();
		strings_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * -1 means not yet computed. With no required fields, the check always ends as 1, so build
	 * never throws for this type.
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

	public void writeTo(CodedOutputStream output) throws IOException {
		// Computing the size first caches it for this message. writeMessage needs sizes for the
		// length prefixes of the nested messages.
		getSerializedSize();
		for (int i = 0; i < servers_.size(); i++) {
			output.writeMessage(1, servers_.get(i));
		}
		// Codes are written unpacked, one tag per element, even though the parser also accepts the
		// packed form.
		for (int i = 0; i < codes_.size(); i++) {
			output.writeInt32(2, codes_.get(i));
		}
		for (int i = 0; i < strings_.size(); i++) {
			output.writeBytes(3, strings_.getByteString(i));
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * Caching is valid because the fields never change after construction; -1 means not yet
	 * computed.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		for (int i = 0; i < servers_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(1, servers_.get(i));
		}
		{
			int dataSize = 0;
			for (int i = 0; i < codes_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(codes_.get(i));
			}
			size += dataSize;
			// Each unpacked code carries its own tag, and tag 16 fits in one byte. For codes [1,
			// 300], dataSize = 1 + 2 = 3 and the tags add 2, giving 5.
			size += 1 * getCodesList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strings_.size(); i++) {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(strings_.getByteString(i));
			}
			size += dataSize;
			// Tag 26 is also one byte. computeBytesSizeNoTag includes the length prefix, so "ab"
			// costs 1 + 2 + 1 = 4.
			size += 1 * getStringsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed input; a partial result can be read from
	 * that exception.
	 */
	public static ServerList parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ServerListBuilder newBuilder() {
		return ServerListBuilder.create();
	}

	public ServerListBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Starts from a copy of prototype's contents by merging it into an empty builder.
	 */
	public static ServerListBuilder newBuilder(ServerList prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ServerListBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ServerListBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ServerListBuilder(parent);
	}

	/**
	 * Mutable counterpart of ServerList. A set bit in bitField0_ means the builder owns a private
	 * ArrayList for that field and may change it in place.
	 */
	public static final class ServerListBuilder extends GeneratedMessage.Builder<ServerListBuilder> implements ServerListOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.serverListFieldAccessorTable.ensureFieldAccessorsInitialized(ServerList.class, ServerListBuilder.class);
		}

		private ServerListBuilder() {
		}

		private ServerListBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ServerListBuilder create() {
			return new ServerListBuilder();
		}

		public ServerList getDefaultInstanceForType() {
			return ServerList.getDefaultInstance();
		}

		/**
		 * Cannot throw here, as ServerList.isInitialized always returns true.
		 */
		public ServerList build() {
			ServerList result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Wraps each owned list read-only and clears its bit before handing it to the result. A
		 * later change to the builder then copies the list instead of altering the built message.
		 */
		public ServerList buildPartial() {
			ServerList result = new ServerList(this);
			int from_bitField0_ = bitField0_;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				servers_ = Collections.unmodifiableList(servers_);
				bitField0_ = (bitField0_ & ~0x00000001);
			}
			result.servers_ = servers_;
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				codes_ = Collections.unmodifiableList(codes_);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			result.codes_ = codes_;
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
				bitField0_ = (bitField0_ & ~0x00000004);
			}
			result.strings_ = strings_;
			onBuilt();
			return result;
		}

		/**
		 * Appends other's elements. If our list is empty, other's read-only list is shared with
		 * the bit cleared, so the next add copies it first.
		 */
		public ServerListBuilder mergeFrom(ServerList other) {
			// Merging the default instance adds nothing, so it is skipped.
			if (other == ServerList.getDefaultInstance()) {
				return this;
			}
			if (!other.servers_.isEmpty()) {
				if (servers_.isEmpty()) {
					servers_ = other.servers_;
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					ensureServersIsMutable();
					servers_.addAll(other.servers_);
				}
				onChanged();
			}
			if (!other.codes_.isEmpty()) {
				if (codes_.isEmpty()) {
					codes_ = other.codes_;
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					ensureCodesIsMutable();
					codes_.addAll(other.codes_);
				}
				onChanged();
			}
			if (!other.strings_.isEmpty()) {
				if (strings_.isEmpty()) {
					strings_ = other.strings_;
					bitField0_ = (bitField0_ & ~0x00000004);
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
			return true;
		}

		/**
		 * If parsing fails partway, the fields read so far are still merged in before the
		 * exception is rethrown.
		 */
		public ServerListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ServerList parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ServerList) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Ownership flags: 1 for servers_, 2 for codes_, 4 for strings_.
		 */
		private int bitField0_;

		private List<ServerItem> servers_ = Collections.emptyList();

		/**
		 * Copy-on-write: the first change after sharing or building copies the list, and later
		 * changes reuse that copy.
		 */
		private void ensureServersIsMutable() {
			if (!((bitField0_ & 0x00000001) == 0x00000001)) {
				servers_ = new ArrayList<ServerItem>(servers_);
				bitField0_ |= 0x00000001;
			}
		}

		/**
		 * A read-only view, so callers must change the list through the builder's methods.
		 */
		public List<ServerItem> getServersList() {
			return Collections.unmodifiableList(servers_);
		}

		public int getServersCount() {
			return servers_.size();
		}

		public ServerItem getServers(int index) {
			return servers_.get(index);
		}

		/**
		 * Rejects null elements; an index outside 0 to count-1 throws from List.set.
		 */
		public ServerListBuilder setServers(int index, ServerItem value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureServersIsMutable();
			servers_.set(index, value);
			onChanged();
			return this;
		}

		public ServerListBuilder addServers(ServerItem value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureServersIsMutable();
			servers_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Drops back to the shared empty list and clears ownership, so the next add allocates
		 * again.
		 */
		public ServerListBuilder clearServers() {
			servers_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			return this;
		}

		private List<Integer> codes_ = Collections.emptyList();

		private void ensureCodesIsMutable() {
			if (!((bitField0_ & 0x00000002) == 0x00000002)) {
				codes_ = new ArrayList<Integer>(codes_);
				bitField0_ |= 0x00000002;
			}
		}

		public List<Integer> getCodesList() {
			return Collections.unmodifiableList(codes_);
		}

		public int getCodesCount() {
			return codes_.size();
		}

		public int getCodes(int index) {
			return codes_.get(index);
		}

		/**
		 * Takes a primitive int, so no null check is needed, unlike the other setters.
		 */
		public ServerListBuilder setCodes(int index, int value) {
			ensureCodesIsMutable();
			codes_.set(index, value);
			onChanged();
			return this;
		}

		public ServerListBuilder addCodes(int value) {
			ensureCodesIsMutable();
			codes_.add(value);
			onChanged();
			return this;
		}

		public ServerListBuilder clearCodes() {
			codes_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			return this;
		}

		/**
		 * Shared empty default; ensureStringsIsMutable copies it before the first change.
		 */
		private LazyStringList strings_ = LazyStringArrayList.EMPTY;

		private void ensureStringsIsMutable() {
			if (!((bitField0_ & 0x00000004) == 0x00000004)) {
				strings_ = new LazyStringArrayList(strings_);
				bitField0_ |= 0x00000004;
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

		public ServerListBuilder setStrings(int index, String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.set(index, value);
			onChanged();
			return this;
		}

		public ServerListBuilder addStrings(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.add(value);
			onChanged();
			return this;
		}

		public ServerListBuilder clearStrings() {
			strings_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000004);
			onChanged();
			return this;
		}
	}

	static {
		// The noInit constructor leaves the lists null, so initFields must run before the default
		// instance is used.
		defaultInstance = new ServerList(true);
		defaultInstance.initFields();
	}
}
