/*
 * Immutable protobuf message carrying one UserStatus, an application id, a concern type, a
 * timestamp, a list of int user ids and a list of strings, with a nested builder for construction.
 * Bytes come in through PARSER, whose parsePartialFrom runs the stream constructor tag by tag.
 * Bytes go out through writeTo, which needs getSerializedSize to have filled the memoized sizes
 * first. Presence of the four singular fields is kept as bits in bitField0_, using the same layout
 * as the builder, and buildPartial copies those bits across. The builder shares its repeated lists
 * with built messages and copies a list on its next edit, so a built message's lists do not change
 * with later builder edits.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChangeStatusCommand extends GeneratedMessage implements ChangeStatusCommandOrBuilder {
	// Use ChangeStatusCommand.newBuilder() to construct.
	private ChangeStatusCommand(GeneratedMessage.Builder<?> builder) {
		// The remaining fields are filled in afterwards by buildPartial; only the unknown fields
		// are taken from the builder here.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Called only by the static initializer, which then sets the default values with initFields.
	 */
	private ChangeStatusCommand(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message; mergeFrom compares against it by identity to skip merging it.
	 */
	private static final ChangeStatusCommand defaultInstance;

	public static ChangeStatusCommand getDefaultInstance() {
		return defaultInstance;
	}

	public ChangeStatusCommand getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag. A
	 * tag is the field number shifted left by three plus the wire type: 10 is field 1
	 * length-delimited, 16, 24 and 32 are fields 2 to 4 as varints, 40 is field 5 as one varint,
	 * 42 is field 5 as a packed block, and 50 is field 6 length-delimited.
	 */
	private ChangeStatusCommand(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Records which repeated lists this parse has allocated, so the first element replaces the
		// shared empty default with a fresh ArrayList and the finally block knows which lists to
		// freeze.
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
					UserStatus.UserStatusBuilder subBuilder = null;
					// A status field seen twice is merged: the earlier value's builder absorbs the
					// new one, so sub-fields set only in the first occurrence survive.
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						subBuilder = status_.toBuilder();
					}
					status_ = input.readMessage(UserStatus.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(status_);
						status_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000001;
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					appId_ = input.readUInt64();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					concernType_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000008;
					timestamp_ = input.readUInt64();
					break;
				}
				case 40: {
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
						userIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000010;
					}
					userIds_.add(input.readInt32());
					break;
				}
				case 42: {
					// In the packed form a length prefix bounds a run of varints; pushLimit
					// confines reading to that run and popLimit restores the outer limit. An empty
					// block (length 0) allocates no list.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
						userIds_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000010;
					}
					while (input.getBytesUntilLimit() > 0) {
						userIds_.add(input.readInt32());
					}
					input.popLimit(limit);
					break;
				}
				case 50: {
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
						strObligateFields_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000020;
					}
					// The raw ByteString is stored; LazyStringArrayList converts it to a String
					// when it is first read.
					strObligateFields_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching this partly built message lets the builder's mergeFrom keep whatever was
			// read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so the lists a caller can reach, including
			// those on an unfinished message, cannot be modified.
			if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
				userIds_ = Collections.unmodifiableList(userIds_);
			}
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				strObligateFields_ = new UnmodifiableLazyStringList(strObligateFields_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return StatusProtos.changeStatusCommandFieldAccessorTable.ensureFieldAccessorsInitialized(ChangeStatusCommand.class, ChangeStatusCommandBuilder.class);
	}

	/**
	 * A stateless parser shared by all callers; the parseFrom variants of AbstractParser call
	 * parsePartialFrom and then reject results that fail isInitialized.
	 */
	public static final Parser<ChangeStatusCommand> PARSER = new ChangeStatusCommandParser();

	static final class ChangeStatusCommandParser extends AbstractParser<ChangeStatusCommand> {
		public ChangeStatusCommand parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ChangeStatusCommand(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ChangeStatusCommand> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 status, 0x2 appId, 0x4 concernType, 0x8 timestamp. The repeated fields
	 * use bits 0x10 and 0x20 only in the parser's local mask and in the builder.
	 */
	private int bitField0_;

	/**
	 * initFields sets the default UserStatus, so getStatus returns that rather than null when no
	 * status was read.
	 */
	private UserStatus status_;

	public boolean hasStatus() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public UserStatus getStatus() {
		return status_;
	}

	private long appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public long getAppId() {
		return appId_;
	}

	private int concernType_;

	public boolean hasConcernType() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getConcernType() {
		return concernType_;
	}

	private long timestamp_;

	public boolean hasTimestamp() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public long getTimestamp() {
		return timestamp_;
	}

	/**
	 * After parsing or building this is either the shared empty list or an unmodifiable list,
	 * which is why getUserIdsList returns it without copying.
	 */
	private List<Integer> userIds_;

	public List<Integer> getUserIdsList() {
		return userIds_;
	}

	public int getUserIdsCount() {
		return userIds_.size();
	}

	public int getUserIds(int index) {
		return userIds_.get(index);
	}

	private LazyStringList strObligateFields_;

	public List<String> getStrObligateFieldsList() {
		return strObligateFields_;
	}

	public int getStrObligateFieldsCount() {
		return strObligateFields_.size();
	}

	public String getStrObligateFields(int index) {
		return strObligateFields_.get(index);
	}

	/**
	 * Called before parsing so that absent fields read as zero, empty or the default status
	 * instead of null.
	 */
	private void initFields() {
		status_ = UserStatus.getDefaultInstance();
		appId_ = 0L;
		concernType_ = 0;
		timestamp_ = 0L;
		userIds_ = Collections.emptyList();
		strObligateFields_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * -1 means not yet computed, 0 false and 1 true; caching is sound because the message does not
	 * change after construction.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// status is required: without it build() throws and the parser's parseFrom rejects the
		// message.
		if (!hasStatus()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (hasStatus()) {
			if (!getStatus().isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Called for its side effect of filling the memoized sizes, including the size of status,
		// before the length-prefixed write of status needs it.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeMessage(1, status_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt64(2, appId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(3, concernType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt64(4, timestamp_);
		}
		// User ids are written with one tag per element (unpacked), although the parser also
		// accepts the packed form.
		for (int i = 0; i < userIds_.size(); i++) {
			output.writeInt32(5, userIds_.get(i));
		}
		for (int i = 0; i < strObligateFields_.size(); i++) {
			output.writeBytes(6, strObligateFields_.getByteString(i));
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 until first computed; the cached value stays valid because the fields never change.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeMessageSize(1, status_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt64Size(2, appId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(3, concernType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt64Size(4, timestamp_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < userIds_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(userIds_.get(i));
			}
			size += dataSize;
			// Each element adds a one-byte tag, because fields 5 and 6 fit one tag byte (5<<3|0 =
			// 40, 6<<3|2 = 50). A negative id costs ten varint bytes, so ids 1, 300 and -1 give
			// 1+2+10 data bytes plus 3 tag bytes, 16 in all.
			size += 1 * getUserIdsList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strObligateFields_.size(); i++) {
				// The size without the tag includes the length prefix, so "ab" counts 1+2 = 3
				// bytes, and its tag adds one more.
				dataSize += CodedOutputStream.computeBytesSizeNoTag(strObligateFields_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getStrObligateFieldsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ChangeStatusCommandBuilder newBuilder() {
		return ChangeStatusCommandBuilder.create();
	}

	public ChangeStatusCommandBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * The builder starts with prototype's fields; the two share lists until the builder next edits
	 * them.
	 */
	public static ChangeStatusCommandBuilder newBuilder(ChangeStatusCommand prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ChangeStatusCommandBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ChangeStatusCommandBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ChangeStatusCommandBuilder(parent);
	}

	/**
	 * Mutable counterpart of the message. Its bitField0_ uses the message's four presence bits and
	 * adds 0x10 and 0x20, which mean the builder owns a private mutable userIds_ or
	 * strObligateFields_ list that it may change in place.
	 */
	public static final class ChangeStatusCommandBuilder extends GeneratedMessage.Builder<ChangeStatusCommandBuilder> implements ChangeStatusCommandOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return StatusProtos.changeStatusCommandFieldAccessorTable.ensureFieldAccessorsInitialized(ChangeStatusCommand.class, ChangeStatusCommandBuilder.class);
		}

		private ChangeStatusCommandBuilder() {
		}

		private ChangeStatusCommandBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ChangeStatusCommandBuilder create() {
			return new ChangeStatusCommandBuilder();
		}

		public ChangeStatusCommand getDefaultInstanceForType() {
			return ChangeStatusCommand.getDefaultInstance();
		}

		/**
		 * Unlike buildPartial, this refuses a result that lacks a valid status.
		 */
		public ChangeStatusCommand build() {
			ChangeStatusCommand result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public ChangeStatusCommand buildPartial() {
			ChangeStatusCommand result = new ChangeStatusCommand(this);
			// Only the four presence bits are carried to the message; the list ownership bits stay
			// in the builder.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			// Once getStatusBuilder has switched to a nested builder, status_ is null and the
			// value has to come from that builder.
			if (statusBuilder_ == null) {
				result.status_ = status_;
			} else {
				result.status_ = statusBuilder_.build();
			}
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.appId_ = appId_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.concernType_ = concernType_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.timestamp_ = timestamp_;
			// Freezes the list and gives up ownership: the message and the builder now share it,
			// so the builder's next edit copies it through ensureUserIdsIsMutable instead of
			// changing the message.
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				userIds_ = Collections.unmodifiableList(userIds_);
				bitField0_ = (bitField0_ & ~0x00000010);
			}
			result.userIds_ = userIds_;
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				strObligateFields_ = new UnmodifiableLazyStringList(strObligateFields_);
				bitField0_ = (bitField0_ & ~0x00000020);
			}
			result.strObligateFields_ = strObligateFields_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Singular fields set in other overwrite this builder's values, and repeated fields are
		 * appended, so ids [1,2] merged with [3] give [1,2,3]. A status present in both is merged
		 * field by field.
		 */
		public ChangeStatusCommandBuilder mergeFrom(ChangeStatusCommand other) {
			// The default instance has nothing set, so merging it could change nothing.
			if (other == ChangeStatusCommand.getDefaultInstance()) {
				return this;
			}
			if (other.hasStatus()) {
				if (statusBuilder_ == null) {
					// When this builder holds no real status yet, other's status is taken as it is
					// instead of being merged.
					if (((bitField0_ & 0x00000001) == 0x00000001) && status_ != UserStatus.getDefaultInstance()) {
						status_ = UserStatus.newBuilder(status_).mergeFrom(other.getStatus()).buildPartial();
					} else {
						status_ = other.getStatus();
					}
					onChanged();
				} else {
					statusBuilder_.mergeFrom(other.getStatus());
				}
				bitField0_ |= 0x00000001;
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (other.hasConcernType()) {
				setConcernType(other.getConcernType());
			}
			if (other.hasTimestamp()) {
				setTimestamp(other.getTimestamp());
			}
			if (!other.userIds_.isEmpty()) {
				// Adopts other's unmodifiable list without copying and marks it not owned, so a
				// later add copies it first.
				if (userIds_.isEmpty()) {
					userIds_ = other.userIds_;
					bitField0_ = (bitField0_ & ~0x00000010);
				} else {
					ensureUserIdsIsMutable();
					userIds_.addAll(other.userIds_);
				}
				onChanged();
			}
			if (!other.strObligateFields_.isEmpty()) {
				if (strObligateFields_.isEmpty()) {
					strObligateFields_ = other.strObligateFields_;
					bitField0_ = (bitField0_ & ~0x00000020);
				} else {
					ensureStrObligateFieldsIsMutable();
					strObligateFields_.addAll(other.strObligateFields_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		/**
		 * Recomputed on each call because the builder can still change.
		 */
		public final boolean isInitialized() {
			if (!hasStatus()) {
				return false;
			}
			if (hasStatus()) {
				if (!getStatus().isInitialized()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * On a parse failure the fields read before the error are still merged into this builder
		 * before the exception propagates.
		 */
		public ChangeStatusCommandBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ChangeStatusCommand parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ChangeStatusCommand) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private UserStatus status_ = UserStatus.getDefaultInstance();

		/**
		 * Null until getStatusBuilder is called; from then on this, not status_, holds the status
		 * value.
		 */
		private SingleFieldBuilder<UserStatus, UserStatus.UserStatusBuilder, MessageOrBuilder> statusBuilder_;

		public boolean hasStatus() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public UserStatus getStatus() {
			if (statusBuilder_ == null) {
				return status_;
			}
			return statusBuilder_.getMessage();
		}

		public ChangeStatusCommandBuilder setStatus(UserStatus value) {
			if (statusBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				status_ = value;
				onChanged();
			} else {
				statusBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000001;
			return this;
		}

		public ChangeStatusCommandBuilder clearStatus() {
			if (statusBuilder_ == null) {
				status_ = UserStatus.getDefaultInstance();
				onChanged();
			} else {
				statusBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}

		/**
		 * Marks status as present even if the returned builder is never changed. The parent link
		 * lets changes made through the nested builder reach this builder.
		 */
		public UserStatus.UserStatusBuilder getStatusBuilder() {
			bitField0_ |= 0x00000001;
			onChanged();
			if (statusBuilder_ == null) {
				statusBuilder_ = new SingleFieldBuilder<UserStatus, UserStatus.UserStatusBuilder, MessageOrBuilder>(status_, getParentForChildren(), isClean());
				// statusBuilder_ now owns the value, and every read checks statusBuilder_ first.
				status_ = null;
			}
			return statusBuilder_.getBuilder();
		}

		private long appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public long getAppId() {
			return appId_;
		}

		public ChangeStatusCommandBuilder setAppId(long value) {
			bitField0_ |= 0x00000002;
			appId_ = value;
			onChanged();
			return this;
		}

		public ChangeStatusCommandBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			appId_ = 0L;
			onChanged();
			return this;
		}

		private int concernType_;

		public boolean hasConcernType() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getConcernType() {
			return concernType_;
		}

		public ChangeStatusCommandBuilder setConcernType(int value) {
			bitField0_ |= 0x00000004;
			concernType_ = value;
			onChanged();
			return this;
		}

		public ChangeStatusCommandBuilder clearConcernType() {
			bitField0_ = (bitField0_ & ~0x00000004);
			concernType_ = 0;
			onChanged();
			return this;
		}

		private long timestamp_;

		public boolean hasTimestamp() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public long getTimestamp() {
			return timestamp_;
		}

		public ChangeStatusCommandBuilder setTimestamp(long value) {
			bitField0_ |= 0x00000008;
			timestamp_ = value;
			onChanged();
			return this;
		}

		public ChangeStatusCommandBuilder clearTimestamp() {
			bitField0_ = (bitField0_ & ~0x00000008);
			timestamp_ = 0L;
			onChanged();
			return this;
		}

		private List<Integer> userIds_ = Collections.emptyList();

		/**
		 * Copy-on-write: the first edit after building or adopting a list copies the current list,
		 * possibly a message's unmodifiable one, into a new ArrayList.
		 */
		private void ensureUserIdsIsMutable() {
			if (!((bitField0_ & 0x00000010) == 0x00000010)) {
				userIds_ = new ArrayList<Integer>(userIds_);
				bitField0_ |= 0x00000010;
			}
		}

		/**
		 * A read-only view, so callers cannot skip ensureUserIdsIsMutable.
		 */
		public List<Integer> getUserIdsList() {
			return Collections.unmodifiableList(userIds_);
		}

		public int getUserIdsCount() {
			return userIds_.size();
		}

		public int getUserIds(int index) {
			return userIds_.get(index);
		}

		/**
		 * index must already exist; ArrayList.set throws IndexOutOfBoundsException otherwise.
		 */
		public ChangeStatusCommandBuilder setUserIds(int index, int value) {
			ensureUserIdsIsMutable();
			userIds_.set(index, value);
			onChanged();
			return this;
		}

		public ChangeStatusCommandBuilder addUserIds(int value) {
			ensureUserIdsIsMutable();
			userIds_.add(value);
			onChanged();
			return this;
		}

		/**
		 * The list is replaced rather than emptied, because it may be shared with a built message.
		 */
		public ChangeStatusCommandBuilder clearUserIds() {
			userIds_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000010);
			onChanged();
			return this;
		}

		private LazyStringList strObligateFields_ = LazyStringArrayList.EMPTY;

		private void ensureStrObligateFieldsIsMutable() {
			if (!((bitField0_ & 0x00000020) == 0x00000020)) {
				strObligateFields_ = new LazyStringArrayList(strObligateFields_);
				bitField0_ |= 0x00000020;
			}
		}

		public List<String> getStrObligateFieldsList() {
			return Collections.unmodifiableList(strObligateFields_);
		}

		public int getStrObligateFieldsCount() {
			return strObligateFields_.size();
		}

		public String getStrObligateFields(int index) {
			return strObligateFields_.get(index);
		}

		/**
		 * Null strings are rejected before the list is copied or changed.
		 */
		public ChangeStatusCommandBuilder setStrObligateFields(int index, String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStrObligateFieldsIsMutable();
			strObligateFields_.set(index, value);
			onChanged();
			return this;
		}

		public ChangeStatusCommandBuilder addStrObligateFields(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStrObligateFieldsIsMutable();
			strObligateFields_.add(value);
			onChanged();
			return this;
		}

		public ChangeStatusCommandBuilder clearStrObligateFields() {
			// The list is replaced rather than emptied, because it may be shared with a built
			// message.
			strObligateFields_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000020);
			onChanged();
			return this;
		}
	}

	static {
		// The default instance bypasses the parsing constructor; initFields gives it empty lists
		// and a default status, with no presence bits set.
		defaultInstance = new ChangeStatusCommand(true);
		defaultInstance.initFields();
	}
}
