/*
 * Holds a message with four int fields (userId, order, complaint, type), an optional nested
 * MediaProto and a repeated list of ButtProto entries, as an immutable protobuf message. Parsing
 * goes through PARSER into the stream constructor, which reads nested values with
 * MediaProto.PARSER and ButtProto.PARSER. PaiYiPaiProtoBuilder builds instances in code; it holds
 * media either as a plain value or through a SingleFieldBuilder, and the list either shared or as
 * a private ArrayList. The 0x20 bit marks list ownership rather than presence: a local in the
 * parser, and in the builder a sign that butt_ is a mutable copy buildPartial must freeze.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.AbstractParser;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaiYiPaiProto extends GeneratedMessage {
	// Use PaiYiPaiProto.newBuilder() to construct.
	private PaiYiPaiProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Leaves media_ and butt_ null until the static initializer calls initFields on the default
	 * instance.
	 */
	private PaiYiPaiProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final PaiYiPaiProto defaultInstance;

	public static PaiYiPaiProto getDefaultInstance() {
		return defaultInstance;
	}

	public PaiYiPaiProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private PaiYiPaiProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// initFields gives media_ the default MediaProto and butt_ an empty immutable list, so
		// getMedia and getButtList never return null for a parsed message.
		initFields();
		// Bit 0x20 is set once this parse has allocated its own ArrayList for butt_; it is kept
		// apart from bitField0_ because the list has no presence bit.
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
				// Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; a repeated tag overwrites
				// the earlier value.
				case 8: {
					bitField0_ |= 0x00000001;
					userId_ = input.readInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					order_ = input.readInt32();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000004;
					complaint_ = input.readInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000008;
					type_ = input.readInt32();
					break;
				}
				// Tag 42 is field 5, length-delimited. A second occurrence is merged into the
				// first rather than replacing it: a first media with width 10 and a second with
				// height 20 give one MediaProto with both set.
				case 42: {
					MediaProto.MediaProtoBuilder subBuilder = null;
					if (((bitField0_ & 0x00000010) == 0x00000010)) {
						subBuilder = media_.toBuilder();
					}
					media_ = input.readMessage(MediaProto.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(media_);
						media_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000010;
					break;
				}
				case 50: {
					// The list is allocated only for the first element, so input with no field 6
					// keeps the shared empty list from initFields.
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
						butt_ = new ArrayList<ButtProto>();
						mutable_bitField0_ |= 0x00000020;
					}
					// Entries are appended in wire order, and that order is kept on output.
					butt_.add(input.readMessage(ButtProto.PARSER, extensionRegistry));
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Freezes the list only if this parse allocated it; this runs on failure too, so an
			// unfinished message also holds a read-only list.
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				butt_ = Collections.unmodifiableList(butt_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// The accessor table used for this type is MessageProto.requestFieldAccessorTable.
		return MessageProto.requestFieldAccessorTable.ensureFieldAccessorsInitialized(PaiYiPaiProto.class, PaiYiPaiProtoBuilder.class);
	}

	public static final Parser<PaiYiPaiProto> PARSER = new PaiYiPaiProtoParser();

	static final class PaiYiPaiProtoParser extends AbstractParser<PaiYiPaiProto> {
		public PaiYiPaiProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new PaiYiPaiProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<PaiYiPaiProto> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits 0x01 to 0x08 for the four ints and 0x10 for media; the list has no bit in a
	 * built message.
	 */
	private int bitField0_;

	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getUserId() {
		return userId_;
	}

	private int order_;

	public boolean hasOrder() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getOrder() {
		return order_;
	}

	private int complaint_;

	public boolean hasComplaint() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getComplaint() {
		return complaint_;
	}

	private int type_;

	public boolean hasType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getType() {
		return type_;
	}

	private MediaProto media_;

	public boolean hasMedia() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	/**
	 * Returns the default MediaProto when absent; only hasMedia tells an absent value from an
	 * empty one.
	 */
	public MediaProto getMedia() {
		return media_;
	}

	private List<ButtProto> butt_;

	/**
	 * Returns the stored list itself, which is unmodifiable whether it came from parsing or from
	 * buildPartial.
	 */
	public List<ButtProto> getButtList() {
		return butt_;
	}

	public int getButtCount() {
		return butt_.size();
	}

	/**
	 * An index outside 0 to getButtCount() - 1 makes the list throw IndexOutOfBoundsException.
	 */
	public ButtProto getButt(int index) {
		return butt_.get(index);
	}

	private void initFields() {
		userId_ = 0;
		order_ = 0;
		complaint_ = 0;
		type_ = 0;
		media_ = MediaProto.getDefaultInstance();
		butt_ = Collections.emptyList();
	}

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
	 * The nested media is written as one field-5 record. Each list entry is written as its own
	 * field-6 record, with no presence check, so an empty list writes nothing.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeInt32(2, order_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeInt32(3, complaint_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeInt32(4, type_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeMessage(5, media_);
		}
		for (int i = 0; i < butt_.size(); i++) {
			output.writeMessage(6, butt_.get(i));
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: with userId = 5 and one empty ButtProto, userId takes 1 tag byte and 1 value byte,
	 * and the entry takes 1 tag byte, 1 length byte and 0 body bytes, giving 4.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeInt32Size(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeInt32Size(2, order_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeInt32Size(3, complaint_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeInt32Size(4, type_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeMessageSize(5, media_);
		}
		for (int i = 0; i < butt_.size(); i++) {
			size += CodedOutputStream.computeMessageSize(6, butt_.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Throws InvalidProtocolBufferException on malformed data. Since isInitialized always returns
	 * true, the parser's initialization check never rejects a message.
	 */
	public static PaiYiPaiProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static PaiYiPaiProtoBuilder newBuilder() {
		return PaiYiPaiProtoBuilder.create();
	}

	public PaiYiPaiProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static PaiYiPaiProtoBuilder newBuilder(PaiYiPaiProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public PaiYiPaiProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected PaiYiPaiProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new PaiYiPaiProtoBuilder(parent);
	}

	/**
	 * Holds its own copies of every field plus bitField0_; bits 0x01 to 0x10 are presence, and
	 * 0x20 means butt_ is an ArrayList owned by this builder.
	 */
	public static final class PaiYiPaiProtoBuilder extends GeneratedMessage.Builder<PaiYiPaiProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.requestFieldAccessorTable.ensureFieldAccessorsInitialized(PaiYiPaiProto.class, PaiYiPaiProtoBuilder.class);
		}

		private PaiYiPaiProtoBuilder() {
		}

		private PaiYiPaiProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static PaiYiPaiProtoBuilder create() {
			return new PaiYiPaiProtoBuilder();
		}

		public PaiYiPaiProto getDefaultInstanceForType() {
			return PaiYiPaiProto.getDefaultInstance();
		}

		/**
		 * isInitialized always returns true here, so build matches buildPartial apart from the
		 * check.
		 */
		public PaiYiPaiProto build() {
			PaiYiPaiProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public PaiYiPaiProto buildPartial() {
			PaiYiPaiProto result = new PaiYiPaiProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.order_ = order_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.complaint_ = complaint_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.type_ = type_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			// After getMediaBuilder has been called, media_ is null and the value lives in
			// mediaBuilder_, so it is built from there.
			if (mediaBuilder_ == null) {
				result.media_ = media_;
			} else {
				result.media_ = mediaBuilder_.build();
			}
			// Wraps the builder's own list as read-only and drops ownership, so the next edit on
			// this builder copies the list rather than changing the one the new message holds.
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				butt_ = Collections.unmodifiableList(butt_);
				bitField0_ = (bitField0_ & ~0x00000020);
			}
			result.butt_ = butt_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		/**
		 * Numeric fields copy only when set in other. Media is merged field by field, and list
		 * entries are appended after the builder's existing ones.
		 */
		public PaiYiPaiProtoBuilder mergeFrom(PaiYiPaiProto other) {
			if (other == PaiYiPaiProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasOrder()) {
				setOrder(other.getOrder());
			}
			if (other.hasComplaint()) {
				setComplaint(other.getComplaint());
			}
			if (other.hasType()) {
				setType(other.getType());
			}
			if (other.hasMedia()) {
				if (mediaBuilder_ == null) {
					// When the builder already holds a non-default media, only the fields set in
					// other's media overwrite it; otherwise other's instance is taken as a whole.
					if (((bitField0_ & 0x00000010) == 0x00000010) && media_ != MediaProto.getDefaultInstance()) {
						media_ = MediaProto.newBuilder(media_).mergeFrom(other.getMedia()).buildPartial();
					} else {
						media_ = other.getMedia();
					}
					onChanged();
				} else {
					mediaBuilder_.mergeFrom(other.getMedia());
				}
				bitField0_ |= 0x00000010;
			}
			if (!other.butt_.isEmpty()) {
				// An empty builder list simply shares other's unmodifiable list. The ownership bit
				// is cleared so a later add copies it first.
				if (butt_.isEmpty()) {
					butt_ = other.butt_;
					bitField0_ = (bitField0_ & ~0x00000020);
				} else {
					ensureButtIsMutable();
					butt_.addAll(other.butt_);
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
		 * On a parse failure, the part read before the error is merged in the finally block before
		 * the exception propagates.
		 */
		public PaiYiPaiProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			PaiYiPaiProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (PaiYiPaiProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int userId_;

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getUserId() {
			return userId_;
		}

		public PaiYiPaiProtoBuilder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			onChanged();
			return this;
		}

		public PaiYiPaiProtoBuilder clearUserId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			userId_ = 0;
			onChanged();
			return this;
		}

		private int order_;

		public boolean hasOrder() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getOrder() {
			return order_;
		}

		public PaiYiPaiProtoBuilder setOrder(int value) {
			bitField0_ |= 0x00000002;
			order_ = value;
			onChanged();
			return this;
		}

		public PaiYiPaiProtoBuilder clearOrder() {
			bitField0_ = (bitField0_ & ~0x00000002);
			order_ = 0;
			onChanged();
			return this;
		}

		private int complaint_;

		public boolean hasComplaint() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getComplaint() {
			return complaint_;
		}

		public PaiYiPaiProtoBuilder setComplaint(int value) {
			bitField0_ |= 0x00000004;
			complaint_ = value;
			onChanged();
			return this;
		}

		public PaiYiPaiProtoBuilder clearComplaint() {
			bitField0_ = (bitField0_ & ~0x00000004);
			complaint_ = 0;
			onChanged();
			return this;
		}

		private int type_;

		public boolean hasType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getType() {
			return type_;
		}

		public PaiYiPaiProtoBuilder setType(int value) {
			bitField0_ |= 0x00000008;
			type_ = value;
			onChanged();
			return this;
		}

		public PaiYiPaiProtoBuilder clearType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			type_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Holds the value while mediaBuilder_ is null. Once getMediaBuilder runs, this field
		 * becomes null and every media method routes through mediaBuilder_.
		 */
		private MediaProto media_ = MediaProto.getDefaultInstance();

		private SingleFieldBuilder<MediaProto, MediaProto.MediaProtoBuilder, MessageOrBuilder> mediaBuilder_;

		public boolean hasMedia() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public MediaProto getMedia() {
			if (mediaBuilder_ == null) {
				return media_;
			}
			return mediaBuilder_.getMessage();
		}

		/**
		 * The null check applies only in plain mode; in builder mode the value goes to the
		 * SingleFieldBuilder.
		 */
		public PaiYiPaiProtoBuilder setMedia(MediaProto value) {
			if (mediaBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				media_ = value;
				onChanged();
			} else {
				mediaBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000010;
			return this;
		}

		/**
		 * builderForValue is built right away, so later changes to it do not reach this builder.
		 */
		public PaiYiPaiProtoBuilder setMedia(MediaProto.MediaProtoBuilder builderForValue) {
			if (mediaBuilder_ == null) {
				media_ = builderForValue.build();
				onChanged();
			} else {
				mediaBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000010;
			return this;
		}

		/**
		 * Resets to the default MediaProto in whichever mode is active and clears bit 0x10.
		 */
		public PaiYiPaiProtoBuilder clearMedia() {
			if (mediaBuilder_ == null) {
				media_ = MediaProto.getDefaultInstance();
				onChanged();
			} else {
				mediaBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		/**
		 * Sets the presence bit even if the caller never edits the returned builder, and switches
		 * to builder mode for good. The SingleFieldBuilder is tied to this builder's parent, so
		 * nested edits can notify it.
		 */
		public MediaProto.MediaProtoBuilder getMediaBuilder() {
			bitField0_ |= 0x00000010;
			onChanged();
			if (mediaBuilder_ == null) {
				mediaBuilder_ = new SingleFieldBuilder<MediaProto, MediaProto.MediaProtoBuilder, MessageOrBuilder>(media_, getParentForChildren(), isClean());
				media_ = null;
			}
			return mediaBuilder_.getBuilder();
		}

		/**
		 * Starts as the shared empty immutable list with bit 0x20 clear; any mutator goes through
		 * ensureButtIsMutable first.
		 */
		private List<ButtProto> butt_ = Collections.emptyList();

		/**
		 * Copy-on-write: copies the current list into a new ArrayList the first time this builder
		 * changes it after creation, a merge or buildPartial.
		 */
		private void ensureButtIsMutable() {
			if (!((bitField0_ & 0x00000020) == 0x00000020)) {
				butt_ = new ArrayList<ButtProto>(butt_);
				bitField0_ |= 0x00000020;
			}
		}

		/**
		 * Returns a read-only view of the live list, so it reflects later edits made through this
		 * builder.
		 */
		public List<ButtProto> getButtList() {
			return Collections.unmodifiableList(butt_);
		}

		public int getButtCount() {
			return butt_.size();
		}

		public ButtProto getButt(int index) {
			return butt_.get(index);
		}

		/**
		 * The index must already exist, or the list throws IndexOutOfBoundsException after the
		 * copy.
		 */
		public PaiYiPaiProtoBuilder setButt(int index, ButtProto value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureButtIsMutable();
			butt_.set(index, value);
			onChanged();
			return this;
		}

		public PaiYiPaiProtoBuilder addButt(ButtProto value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureButtIsMutable();
			butt_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Builds the value immediately, so later changes to builderForValue are not seen.
		 */
		public PaiYiPaiProtoBuilder addButt(ButtProto.ButtProtoBuilder builderForValue) {
			ensureButtIsMutable();
			butt_.add(builderForValue.build());
			onChanged();
			return this;
		}

		/**
		 * Returns to the shared empty list and drops ownership, so lists handed to built messages
		 * are left untouched.
		 */
		public PaiYiPaiProtoBuilder clearButt() {
			butt_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000020);
			onChanged();
			return this;
		}
	}

	static {
		// Creates the empty instance: all ints 0, default media, an empty list and no bits set. It
		// must exist before MediaProto or any merge compares against it.
		defaultInstance = new PaiYiPaiProto(true);
		defaultInstance.initFields();
	}
}
