/*
 * Holds a response with an optional unsigned result code, a repeated list of UserStatus entries
 * and an optional request id, and converts it to and from the protobuf wire format. Bytes come in
 * through PARSER, which runs the stream constructor. Values set by hand come in through
 * QueryOnlineResponseBuilder, whose buildPartial copies its fields into a new instance. Presence
 * of the two scalars is tracked in bitField0_. A returned message is never changed again, which
 * lets isInitialized and getSerializedSize cache their answers. A response counts as initialized
 * only when every item it holds does.
 */
package com.caldario.msgcloud.sync.proto;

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

public final class QueryOnlineResponse extends GeneratedMessage {
	// Use QueryOnlineResponse.newBuilder() to construct.
	private QueryOnlineResponse(GeneratedMessage.Builder<?> builder) {
		// Only buildPartial uses this constructor; it takes the builder's unknown fields here, and
		// buildPartial then assigns the field values directly.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private QueryOnlineResponse(boolean noInit) {
		// Only the default instance uses this constructor; fields stay at Java defaults, with
		// items_ null, until the static block calls initFields.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * mergeFrom compares against this by identity, so only this exact object is treated as the
	 * empty message.
	 */
	private static final QueryOnlineResponse defaultInstance;

	public static QueryOnlineResponse getDefaultInstance() {
		return defaultInstance;
	}

	public QueryOnlineResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private QueryOnlineResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// initFields runs first so any field absent from the stream keeps its default, and items_
		// starts as the shared empty list rather than null.
		initFields();
		// Tracks only whether items_ was swapped for a fresh ArrayList during this parse; its bit
		// 0x2 is unrelated to the requestId bit in bitField0_.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at end of input; other tags pack field number and wire type,
				// e.g. 8 is field 1 varint, 18 is field 2 length-delimited, 24 is field 3 varint.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Where default sits among the cases doesn't matter in a Java switch; unlisted
				// tags are kept in unknownFields and written back out, and a false result ends the
				// loop.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					resultCode_ = input.readUInt32();
					break;
				}
				case 18: {
					// The first item seen replaces the shared empty list with an ArrayList; later
					// items append to that same list.
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						items_ = new ArrayList<UserStatus>();
						mutable_bitField0_ |= 0x00000002;
					}
					items_.add(input.readMessage(UserStatus.PARSER, extensionRegistry));
					break;
				}
				case 24: {
					bitField0_ |= 0x00000002;
					requestId_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching this partly filled message lets the builder's stream mergeFrom keep
			// whatever was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Other I/O errors are rewrapped, so callers only ever see
			// InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure, so the list this message exposes is never the
			// mutable one filled during parsing.
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				items_ = Collections.unmodifiableList(items_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return ConcernProtos.queryOnlineResponseFieldAccessorTable.ensureFieldAccessorsInitialized(QueryOnlineResponse.class, QueryOnlineResponseBuilder.class);
	}

	public static final Parser<QueryOnlineResponse> PARSER = new QueryOnlineResponseParser();

	static final class QueryOnlineResponseParser extends AbstractParser<QueryOnlineResponse> {
		public QueryOnlineResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new QueryOnlineResponse(input, extensionRegistry);
		}
	}

	@Override
	public Parser<QueryOnlineResponse> getParserForType() {
		return PARSER;
	}

	/**
	 * Bit 0x1 marks resultCode present and 0x2 marks requestId present; the builder uses 0x4 for
	 * requestId, and buildPartial translates between the two.
	 */
	private int bitField0_;

	private int resultCode_;

	public boolean hasResultCode() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Returns 0 when unset; hasResultCode tells an explicit 0 from absence.
	 */
	public int getResultCode() {
		return resultCode_;
	}

	private List<UserStatus> items_;

	public List<UserStatus> getItemsList() {
		// Returns the stored list itself, which is either unmodifiable or the shared empty list.
		return items_;
	}

	public int getItemsCount() {
		return items_.size();
	}

	public UserStatus getItems(int index) {
		return items_.get(index);
	}

	private long requestId_;

	public boolean hasRequestId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getRequestId() {
		return requestId_;
	}

	private void initFields() {
		resultCode_ = 0;
		items_ = Collections.emptyList();
		requestId_ = 0L;
	}

	/**
	 * -1 means not yet computed, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// There are no required scalars here; one item lacking its status is enough to make the
		// whole response uninitialized.
		for (int i = 0; i < getItemsCount(); i++) {
			if (!getItems(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Called only to fill memoizedSerializedSize before writing; its result is ignored here.
		getSerializedSize();
		// Unset scalars are skipped, so an explicit 0 is written only when its has-bit is set.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, resultCode_);
		}
		// Each item is written as its own field-2 record, in list order.
		for (int i = 0; i < items_.size(); i++) {
			output.writeMessage(2, items_.get(i));
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt64(3, requestId_);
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
		// Example: resultCode 0 set plus requestId 5 gives 2 + 2 = 4 bytes, each being one tag
		// byte and one varint byte, before unknown fields are added.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, resultCode_);
		}
		for (int i = 0; i < items_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(2, items_.get(i));
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(3, requestId_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static QueryOnlineResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// PARSER.parseFrom also rejects a result that fails isInitialized, so bytes holding an
		// item without status throw here.
		return PARSER.parseFrom(data);
	}

	public static QueryOnlineResponseBuilder newBuilder() {
		return QueryOnlineResponseBuilder.create();
	}

	public QueryOnlineResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	public static QueryOnlineResponseBuilder newBuilder(QueryOnlineResponse prototype) {
		// Copies the prototype's set fields into a fresh builder through mergeFrom.
		return newBuilder().mergeFrom(prototype);
	}

	public QueryOnlineResponseBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected QueryOnlineResponseBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new QueryOnlineResponseBuilder(parent);
	}

	public static final class QueryOnlineResponseBuilder extends GeneratedMessage.Builder<QueryOnlineResponseBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ConcernProtos.queryOnlineResponseFieldAccessorTable.ensureFieldAccessorsInitialized(QueryOnlineResponse.class, QueryOnlineResponseBuilder.class);
		}

		private QueryOnlineResponseBuilder() {
		}

		private QueryOnlineResponseBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static QueryOnlineResponseBuilder create() {
			return new QueryOnlineResponseBuilder();
		}

		public QueryOnlineResponse getDefaultInstanceForType() {
			return QueryOnlineResponse.getDefaultInstance();
		}

		/**
		 * Unlike buildPartial, this refuses a response whose items are not all initialized.
		 */
		public QueryOnlineResponse build() {
			QueryOnlineResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public QueryOnlineResponse buildPartial() {
			QueryOnlineResponse result = new QueryOnlineResponse(this);
			// Snapshots the builder bits. Example: builder bits 0x7, with both scalars set and the
			// list mutable, give to_bitField0_ 0x3.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.resultCode_ = resultCode_;
			// Freezing the list and clearing the mutable bit makes any later add on this builder
			// copy first, so the built message's items never change under it.
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				items_ = Collections.unmodifiableList(items_);
				bitField0_ = (bitField0_ & ~0x00000002);
			}
			result.items_ = items_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000002;
			}
			result.requestId_ = requestId_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public QueryOnlineResponseBuilder mergeFrom(QueryOnlineResponse other) {
			if (other == QueryOnlineResponse.getDefaultInstance()) {
				return this;
			}
			// Scalars are overwritten only when other has them set, so other's unset fields leave
			// this builder's values alone.
			if (other.hasResultCode()) {
				setResultCode(other.getResultCode());
			}
			if (!other.items_.isEmpty()) {
				// An empty list here adopts other's list as is. Clearing the mutable bit forces a
				// copy before any later write. A non-empty list gets other's items appended after
				// its own.
				if (items_.isEmpty()) {
					items_ = other.items_;
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					ensureItemsIsMutable();
					items_.addAll(other.items_);
				}
				onChanged();
			}
			if (other.hasRequestId()) {
				setRequestId(other.getRequestId());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		/**
		 * Not cached, since a builder keeps changing.
		 */
		public final boolean isInitialized() {
			for (int i = 0; i < getItemsCount(); i++) {
				if (!getItems(i).isInitialized()) {
					return false;
				}
			}
			return true;
		}

		public QueryOnlineResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			QueryOnlineResponse parsedMessage = null;
			try {
				// On a parse error, the finally block still merges the partly read message before
				// the exception propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (QueryOnlineResponse) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Bits: 0x1 resultCode set, 0x2 items_ is this builder's own mutable copy, 0x4 requestId
		 * set.
		 */
		private int bitField0_;

		private int resultCode_;

		public boolean hasResultCode() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getResultCode() {
			return resultCode_;
		}

		public QueryOnlineResponseBuilder setResultCode(int value) {
			bitField0_ |= 0x00000001;
			resultCode_ = value;
			onChanged();
			return this;
		}

		public QueryOnlineResponseBuilder clearResultCode() {
			bitField0_ = (bitField0_ & ~0x00000001);
			resultCode_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Starts as the shared immutable empty list; ensureItemsIsMutable copies it to an
		 * ArrayList before the first write.
		 */
		private List<UserStatus> items_ = Collections.emptyList();

		private void ensureItemsIsMutable() {
			if (!((bitField0_ & 0x00000002) == 0x00000002)) {
				items_ = new ArrayList<UserStatus>(items_);
				bitField0_ |= 0x00000002;
			}
		}

		public List<UserStatus> getItemsList() {
			// Wrapped so callers cannot modify the builder's list directly.
			return Collections.unmodifiableList(items_);
		}

		public int getItemsCount() {
			return items_.size();
		}

		public UserStatus getItems(int index) {
			return items_.get(index);
		}

		public QueryOnlineResponseBuilder setItems(int index, UserStatus value) {
			// Nulls are rejected before the list is touched.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			items_.set(index, value);
			onChanged();
			return this;
		}

		public QueryOnlineResponseBuilder addItems(UserStatus value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureItemsIsMutable();
			items_.add(value);
			onChanged();
			return this;
		}

		public QueryOnlineResponseBuilder clearItems() {
			// Reverts to the shared empty list instead of clearing in place, since the current
			// list may be shared with a built message.
			items_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000002);
			onChanged();
			return this;
		}

		private long requestId_;

		public boolean hasRequestId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public long getRequestId() {
			return requestId_;
		}

		public QueryOnlineResponseBuilder setRequestId(long value) {
			bitField0_ |= 0x00000004;
			requestId_ = value;
			onChanged();
			return this;
		}

		public QueryOnlineResponseBuilder clearRequestId() {
			bitField0_ = (bitField0_ & ~0x00000004);
			requestId_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		// initFields is needed because the noInit constructor leaves items_ null; without it
		// getItemsCount on the default instance would throw.
		defaultInstance = new QueryOnlineResponse(true);
		defaultInstance.initFields();
	}
}
