/*
 * Holds an immutable protocol-buffer message and its builder. The message has scalar fields
 * concernUserId, queryType, appId (the one required field) and requestId, plus three repeated
 * fields: userId, groupIds and tags. Messages come either from the builder, whose buildPartial
 * copies fields and remaps presence bits, or from PARSER, which runs the stream-reading
 * constructor. writeTo first calls getSerializedSize, which memoizes the size, then writes each
 * set scalar and every list element under field numbers 1 to 7. Builder and message share list
 * instances copy-on-write: bits in the builder's bitField0_ record whether each list is a private
 * mutable copy.
 */
package com.caldario.msgcloud.sync.proto;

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
 * Instances are never changed after construction, which is what lets isInitialized and
 * getSerializedSize cache their results.
 */
public final class QueryOnlineRequest extends GeneratedMessage implements QueryOnlineRequestOrBuilder {
	// Use QueryOnlineRequest.newBuilder() to construct.
	private QueryOnlineRequest(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields collected by the builder travel with the message, so writeTo emits them
		// again unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Only the static block calls this constructor, to make the default instance; fields get their
	 * values from initFields afterwards.
	 */
	private QueryOnlineRequest(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final QueryOnlineRequest defaultInstance;

	public static QueryOnlineRequest getDefaultInstance() {
		return defaultInstance;
	}

	public QueryOnlineRequest getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input; each tag is the field number shifted left by three, OR'd with
	 * the wire type, so 8 is field 1 as a varint and 18 is field 2 as a length-delimited block.
	 */
	private QueryOnlineRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Local bits track which lists this parse has already replaced with fresh ArrayLists; they
		// are separate from bitField0_, which records scalar presence.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input, which ends the loop through case 0.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognised tags are kept in unknownFields; a false return, as for an
					// end-group tag, stops parsing.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					concernUserId_ = input.readUInt32();
					break;
				}
				case 16: {
					// The list is created only when the first element arrives, so a message
					// without userId keeps the shared empty list from initFields.
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						userId_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000002;
					}
					userId_.add(input.readUInt32());
					break;
				}
				case 18: {
					// Packed form: a byte length followed by values. pushLimit confines reads to
					// those bytes, so for a length of 3 holding the one-byte varints 5, 7 and 9,
					// the inner loop adds three elements and stops.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					// The list is only allocated when the packed block actually has bytes, so an
					// empty block leaves the shared empty list in place.
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
						userId_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000002;
					}
					while (input.getBytesUntilLimit() > 0) {
						userId_.add(input.readUInt32());
					}
					// popLimit restores the enclosing limit; without it, later fields would be
					// read against the packed block's end.
					input.popLimit(limit);
					break;
				}
				case 24: {
					bitField0_ |= 0x00000002;
					queryType_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000004;
					appId_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					requestId_ = input.readUInt64();
					break;
				}
				case 48: {
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
						groupIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000020;
					}
					// groupIds are read as signed int32, unlike userId, which uses uint32, so
					// negative values round-trip.
					groupIds_.add(input.readInt32());
					break;
				}
				case 50: {
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020) && input.getBytesUntilLimit() > 0) {
						groupIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000020;
					}
					while (input.getBytesUntilLimit() > 0) {
						groupIds_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				case 58: {
					if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
						tags_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000040;
					}
					// Tags are stored as raw bytes; the lazy list turns an entry into a String
					// only when it is read.
					tags_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly filled message lets the builder's stream mergeFrom keep
			// whatever was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// The finally block runs on failure as well, so even a partial message exposes
			// unmodifiable lists and a built unknown-field set.
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				userId_ = Collections.unmodifiableList(userId_);
			}
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				groupIds_ = Collections.unmodifiableList(groupIds_);
			}
			if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
				tags_ = new UnmodifiableLazyStringList(tags_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ConcernProtos.queryOnlineRequestFieldAccessorTable.ensureFieldAccessorsInitialized(QueryOnlineRequest.class, QueryOnlineRequestBuilder.class);
	}

	public static final Parser<QueryOnlineRequest> PARSER = new QueryOnlineRequestParser();

	static final class QueryOnlineRequestParser extends AbstractParser<QueryOnlineRequest> {
		public QueryOnlineRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new QueryOnlineRequest(input, extensionRegistry);
		}
	}

	@Override
	public Parser<QueryOnlineRequest> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits for the scalars: 0x01 concernUserId, 0x02 queryType, 0x04 appId, 0x08
	 * requestId. The lists have no presence bit; they are judged by emptiness.
	 */
	private int bitField0_;

	private int concernUserId_;

	public boolean hasConcernUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getConcernUserId() {
		// Returns 0 when the field was never set; only hasConcernUserId tells that apart from an
		// explicit 0.
		return concernUserId_;
	}

	private List<Integer> userId_;

	public List<Integer> getUserIdList() {
		// The stored list is returned without copying; parse and buildPartial make it unmodifiable
		// before it gets here.
		return userId_;
	}

	public int getUserIdCount() {
		return userId_.size();
	}

	public int getUserId(int index) {
		return userId_.get(index);
	}

	private int queryType_;

	public boolean hasQueryType() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getQueryType() {
		return queryType_;
	}

	private int appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getAppId() {
		return appId_;
	}

	private long requestId_;

	public boolean hasRequestId() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public long getRequestId() {
		return requestId_;
	}

	private List<Integer> groupIds_;

	public List<Integer> getGroupIdsList() {
		return groupIds_;
	}

	public int getGroupIdsCount() {
		return groupIds_.size();
	}

	public int getGroupIds(int index) {
		return groupIds_.get(index);
	}

	private LazyStringList tags_;

	/**
	 * Each get decodes the stored bytes to a String through the lazy list.
	 */
	public List<String> getTagsList() {
		return tags_;
	}

	public int getTagsCount() {
		return tags_.size();
	}

	public String getTags(int index) {
		return tags_.get(index);
	}

	/**
	 * Sets every field to its default before parsing starts, so a field that is absent from the
	 * input reads as 0 or as an empty list.
	 */
	private void initFields() {
		concernUserId_ = 0;
		userId_ = Collections.emptyList();
		queryType_ = 0;
		appId_ = 0;
		requestId_ = 0L;
		groupIds_ = Collections.emptyList();
		tags_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// appId is the only required field; a message without it reports false, and build refuses
		// it.
		if (!hasAppId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Called for its side effect of filling memoizedSerializedSize before any bytes are
		// written.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, concernUserId_);
		}
		// Each element is written with its own tag, the unpacked form; the parser accepts both
		// this and the packed form.
		for (int i = 0; i < userId_.size(); i++) {
			output.writeUInt32(2, userId_.get(i));
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(3, queryType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(4, appId_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt64(5, requestId_);
		}
		for (int i = 0; i < groupIds_.size(); i++) {
			output.writeInt32(6, groupIds_.get(i));
		}
		for (int i = 0; i < tags_.size(); i++) {
			// getByteString hands over the stored bytes, so tags are not re-encoded from Strings.
			output.writeBytes(7, tags_.getByteString(i));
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
			size += CodedOutputStream.computeUInt32Size(1, concernUserId_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < userId_.size(); i++) {
				dataSize += CodedOutputStream.computeUInt32SizeNoTag(userId_.get(i));
			}
			size += dataSize;
			// Each element costs one tag byte, because field numbers below 16 fit in a single-byte
			// tag. For userId [1, 300] the varints take 1 + 2 = 3 bytes, plus 2 tag bytes, giving
			// 5.
			size += 1 * getUserIdList().size();
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(3, queryType_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(4, appId_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt64Size(5, requestId_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < groupIds_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(groupIds_.get(i));
			}
			size += dataSize;
			size += 1 * getGroupIdsList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < tags_.size(); i++) {
				// computeBytesSizeNoTag includes the length prefix, so only the tag byte per entry
				// is added below.
				dataSize += CodedOutputStream.computeBytesSizeNoTag(tags_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getTagsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		// The message never changes after construction, so the first computed size stays valid for
		// every later call.
		memoizedSerializedSize = size;
		return size;
	}

	public static QueryOnlineRequestBuilder newBuilder() {
		return QueryOnlineRequestBuilder.create();
	}

	public QueryOnlineRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static QueryOnlineRequestBuilder newBuilder(QueryOnlineRequest prototype) {
		// Copies the prototype through mergeFrom; its lists are shared until the builder first
		// changes them.
		return newBuilder().mergeFrom(prototype);
	}

	public QueryOnlineRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected QueryOnlineRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new QueryOnlineRequestBuilder(parent);
	}

	/**
	 * Builder bits: 0x01 concernUserId, 0x02 userId list is a private copy, 0x04 queryType, 0x08
	 * appId, 0x10 requestId, 0x20 groupIds private copy, 0x40 tags private copy.
	 */
	public static final class QueryOnlineRequestBuilder extends GeneratedMessage.Builder<QueryOnlineRequestBuilder> implements QueryOnlineRequestOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ConcernProtos.queryOnlineRequestFieldAccessorTable.ensureFieldAccessorsInitialized(QueryOnlineRequest.class, QueryOnlineRequestBuilder.class);
		}

		private QueryOnlineRequestBuilder() {
		}

		private QueryOnlineRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static QueryOnlineRequestBuilder create() {
			return new QueryOnlineRequestBuilder();
		}

		public QueryOnlineRequest getDefaultInstanceForType() {
			return QueryOnlineRequest.getDefaultInstance();
		}

		public QueryOnlineRequest build() {
			// Throws when appId is unset; buildPartial skips that check.
			QueryOnlineRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public QueryOnlineRequest buildPartial() {
			QueryOnlineRequest result = new QueryOnlineRequest(this);
			// Builder presence bits are packed down to the message layout. For example, a builder
			// with queryType and appId set (0x0C) yields a message with 0x06.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.concernUserId_ = concernUserId_;
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// The list is frozen and handed to the message, and the copy bit is cleared, so a
				// later add on this builder copies first instead of changing the built message.
				userId_ = Collections.unmodifiableList(userId_);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000002;
			}
			result.queryType_ = queryType_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000004;
			}
			result.appId_ = appId_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000008;
			}
			result.requestId_ = requestId_;
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				groupIds_ = Collections.unmodifiableList(groupIds_);
				bitField0_ = (bitField0_ & ~0x00000020);
			}
			result.groupIds_ = groupIds_;
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				tags_ = new UnmodifiableLazyStringList(tags_);
				bitField0_ = (bitField0_ & ~0x00000040);
			}
			result.tags_ = tags_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public QueryOnlineRequestBuilder mergeFrom(QueryOnlineRequest other) {
			// Merging the default instance changes nothing, so it returns at once.
			if (other == QueryOnlineRequest.getDefaultInstance()) {
				return this;
			}
			// Scalars are overwritten only when set in other; unset fields in other leave this
			// builder's values alone.
			if (other.hasConcernUserId()) {
				setConcernUserId(other.getConcernUserId());
			}
			if (!other.userId_.isEmpty()) {
				if (userId_.isEmpty()) {
					// When this list is empty, it borrows other's unmodifiable list rather than
					// copying it, and clears the copy bit so the next mutation makes a private
					// ArrayList.
					userId_ = other.userId_;
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					ensureUserIdIsMutable();
					// Non-empty lists are appended to, so merging the same message twice repeats
					// its elements.
					userId_.addAll(other.userId_);
				}
				onChanged();
			}
			if (other.hasQueryType()) {
				setQueryType(other.getQueryType());
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (other.hasRequestId()) {
				setRequestId(other.getRequestId());
			}
			if (!other.groupIds_.isEmpty()) {
				if (groupIds_.isEmpty()) {
					groupIds_ = other.groupIds_;
					bitField0_ = (bitField0_ & ~0x00000020);
				} else {
					ensureGroupIdsIsMutable();
					groupIds_.addAll(other.groupIds_);
				}
				onChanged();
			}
			if (!other.tags_.isEmpty()) {
				if (tags_.isEmpty()) {
					tags_ = other.tags_;
					bitField0_ = (bitField0_ & ~0x00000040);
				} else {
					ensureTagsIsMutable();
					tags_.addAll(other.tags_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			if (!hasAppId()) {
				return false;
			}
			return true;
		}

		public QueryOnlineRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			QueryOnlineRequest parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// The partly parsed message is still merged in the finally block before the
				// exception propagates, so fields read before the error survive.
				parsedMessage = (QueryOnlineRequest) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int concernUserId_;

		public boolean hasConcernUserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getConcernUserId() {
			return concernUserId_;
		}

		public QueryOnlineRequestBuilder setConcernUserId(int value) {
			bitField0_ |= 0x00000001;
			concernUserId_ = value;
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearConcernUserId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			concernUserId_ = 0;
			onChanged();
			return this;
		}

		private List<Integer> userId_ = Collections.emptyList();

		private void ensureUserIdIsMutable() {
			// Copy-on-write: the list is copied only if this builder does not already own a
			// mutable one, which protects lists shared with built messages.
			if (!((bitField0_ & 0x00000002) == 0x00000002)) {
				userId_ = new ArrayList<Integer>(userId_);
				bitField0_ |= 0x00000002;
			}
		}

		public List<Integer> getUserIdList() {
			// Wraps the builder's current list as a read-only view; callers must use the builder
			// methods to change it.
			return Collections.unmodifiableList(userId_);
		}

		public int getUserIdCount() {
			return userId_.size();
		}

		public int getUserId(int index) {
			return userId_.get(index);
		}

		public QueryOnlineRequestBuilder setUserId(int index, int value) {
			ensureUserIdIsMutable();
			// set throws IndexOutOfBoundsException for an index outside the current list, as
			// List.set does.
			userId_.set(index, value);
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder addUserId(int value) {
			ensureUserIdIsMutable();
			userId_.add(value);
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearUserId() {
			// Resets to the shared empty list and drops ownership, so the next add allocates a new
			// ArrayList.
			userId_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			return this;
		}

		private int queryType_;

		public boolean hasQueryType() {
			// queryType presence is bit 0x04 here, while the message uses 0x02; buildPartial
			// remaps it.
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getQueryType() {
			return queryType_;
		}

		public QueryOnlineRequestBuilder setQueryType(int value) {
			bitField0_ |= 0x00000004;
			queryType_ = value;
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearQueryType() {
			bitField0_ = (bitField0_ & ~0x00000004);
			queryType_ = 0;
			onChanged();
			return this;
		}

		private int appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getAppId() {
			return appId_;
		}

		public QueryOnlineRequestBuilder setAppId(int value) {
			bitField0_ |= 0x00000008;
			appId_ = value;
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000008);
			appId_ = 0;
			onChanged();
			return this;
		}

		private long requestId_;

		public boolean hasRequestId() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public long getRequestId() {
			return requestId_;
		}

		public QueryOnlineRequestBuilder setRequestId(long value) {
			bitField0_ |= 0x00000010;
			requestId_ = value;
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearRequestId() {
			bitField0_ = (bitField0_ & ~0x00000010);
			requestId_ = 0L;
			onChanged();
			return this;
		}

		private List<Integer> groupIds_ = Collections.emptyList();

		private void ensureGroupIdsIsMutable() {
			if (!((bitField0_ & 0x00000020) == 0x00000020)) {
				groupIds_ = new ArrayList<Integer>(groupIds_);
				bitField0_ |= 0x00000020;
			}
		}

		public List<Integer> getGroupIdsList() {
			return Collections.unmodifiableList(groupIds_);
		}

		public int getGroupIdsCount() {
			return groupIds_.size();
		}

		public int getGroupIds(int index) {
			return groupIds_.get(index);
		}

		public QueryOnlineRequestBuilder setGroupIds(int index, int value) {
			ensureGroupIdsIsMutable();
			groupIds_.set(index, value);
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder addGroupIds(int value) {
			ensureGroupIdsIsMutable();
			groupIds_.add(value);
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearGroupIds() {
			groupIds_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000020);
			onChanged();
			return this;
		}

		private LazyStringList tags_ = LazyStringArrayList.EMPTY;

		private void ensureTagsIsMutable() {
			if (!((bitField0_ & 0x00000040) == 0x00000040)) {
				tags_ = new LazyStringArrayList(tags_);
				bitField0_ |= 0x00000040;
			}
		}

		public List<String> getTagsList() {
			return Collections.unmodifiableList(tags_);
		}

		public int getTagsCount() {
			return tags_.size();
		}

		public String getTags(int index) {
			return tags_.get(index);
		}

		public QueryOnlineRequestBuilder setTags(int index, String value) {
			// Null tags are rejected here, before the list is touched, so the list never holds
			// null entries.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureTagsIsMutable();
			tags_.set(index, value);
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder addTags(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureTagsIsMutable();
			tags_.add(value);
			onChanged();
			return this;
		}

		public QueryOnlineRequestBuilder clearTags() {
			// Returns to the shared empty list; the copy bit is cleared so the next add copies it
			// instead of writing into it.
			tags_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000040);
			onChanged();
			return this;
		}
	}

	static {
		// The default instance has no presence bits and empty lists; mergeFrom uses it as a no-op
		// marker, and both getDefaultInstance methods return it.
		defaultInstance = new QueryOnlineRequest(true);
		defaultInstance.initFields();
	}
}
