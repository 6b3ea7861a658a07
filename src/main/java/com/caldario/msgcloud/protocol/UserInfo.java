/*
 * Defines a protocol-buffer message and its builder. Field 1 is an unsigned id that must be
 * present for build to succeed; fields 2 to 4 are optional sub-messages, field 5 is a repeated
 * int32 list and field 6 is a repeated string list. PARSER turns bytes into a message by running
 * the stream constructor. getSerializedSize and writeTo turn it back into bytes, writing only
 * fields whose presence bit is set, every list element, and the unknown fields that were kept. The
 * builder collects values and buildPartial copies them into a new message, handing its lists over
 * read-only.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserInfo extends GeneratedMessage implements UserInfoOrBuilder {
	// Use UserInfo.newBuilder() to construct.
	private UserInfo(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are kept so that writeTo emits them again;
		// buildPartial fills the declared fields and presence bits directly.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initializer to create the default instance. It skips initFields,
	 * which the initializer calls right after.
	 */
	private UserInfo(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message: no presence bits set, sub-messages at their own defaults and both
	 * lists empty. mergeFrom recognises it by identity and treats it as a no-op.
	 */
	private static final UserInfo defaultInstance;

	public static UserInfo getDefaultInstance() {
		return defaultInstance;
	}

	public UserInfo getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input (tag 0) or an end-group tag. Each tag is the field number
	 * times 8 plus the wire type, so 8 is field 1 as a varint, 18, 26 and 34 are fields 2 to 4
	 * length-delimited, 40 and 42 are field 5 unpacked and packed, and 50 is field 6. Any other
	 * tag goes into the unknown field set.
	 */
	private UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Local flags for list fields that were swapped for a fresh mutable list during this
		// parse; 0x10 is codes and 0x20 is strings, the same values the builder uses.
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
				// A later occurrence of field 1 overwrites the earlier value. readUInt32 returns
				// an int, so values of 2^31 and above read as negative.
				case 8: {
					bitField0_ |= 0x00000001;
					dwuserId_ = input.readUInt32();
					break;
				}
				case 18: {
					// When field 2 occurs more than once, the new occurrence is merged into the
					// one already read instead of replacing it, as protobuf requires for singular
					// message fields; fields 3 and 4 follow the same pattern.
					Cterm.CtermBuilder subBuilder = null;
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						subBuilder = cterm_.toBuilder();
					}
					cterm_ = input.readMessage(Cterm.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(cterm_);
						cterm_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000002;
					break;
				}
				case 26: {
					KeyValues.KeyValuesBuilder subBuilder = null;
					if (((bitField0_ & 0x00000004) == 0x00000004)) {
						subBuilder = keys_.toBuilder();
					}
					keys_ = input.readMessage(KeyValues.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(keys_);
						keys_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000004;
					break;
				}
				case 34: {
					ObligateField.ObligateFieldBuilder subBuilder = null;
					if (((bitField0_ & 0x00000008) == 0x00000008)) {
						subBuilder = obligateField_.toBuilder();
					}
					obligateField_ = input.readMessage(ObligateField.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(obligateField_);
						obligateField_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000008;
					break;
				}
				case 40: {
					// The list starts as the shared immutable empty list from initFields, so it is
					// replaced by an ArrayList only on the first element.
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
						codes_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000010;
					}
					codes_.add(input.readInt32());
					break;
				}
				case 42: {
					// Packed form: a byte length followed by back-to-back varints. pushLimit
					// confines reads to that length, so the loop ends exactly at the end of the
					// block; a zero-length block leaves the list untouched.
					int length = input.readRawVarint32();
					int limit = input.pushLimit(length);
					if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
						codes_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000010;
					}
					while (input.getBytesUntilLimit() > 0) {
						codes_.add(input.readInt32());
					}
					// Restores the outer limit so that parsing resumes with the next tag after the
					// packed block.
					input.popLimit(limit);
					break;
				}
				case 50: {
					if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
						strings_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000020;
					}
					// Raw bytes are stored, and LazyStringArrayList decodes them to a String when
					// an element is read.
					strings_.add(input.readBytes());
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so that callers such as the builder's mergeFrom
			// can keep the fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so even an unfinished message carries read-only
			// lists and the unknown fields collected so far.
			if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
				codes_ = Collections.unmodifiableList(codes_);
			}
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.userInfoFieldAccessorTable.ensureFieldAccessorsInitialized(UserInfo.class, UserInfoBuilder.class);
	}

	public static final Parser<UserInfo> PARSER = new UserInfoParser();

	static final class UserInfoParser extends AbstractParser<UserInfo> {
		/**
		 * Each call builds a new message straight from the stream; no builder is involved.
		 */
		public UserInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new UserInfo(input, extensionRegistry);
		}
	}

	@Override
	public Parser<UserInfo> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits of the built message: 0x1 is field 1, 0x2 cterm, 0x4 keys and 0x8
	 * obligateField. The lists have no bit and count as present when non-empty.
	 */
	private int bitField0_;

	private int dwuserId_;

	public boolean hasDwuserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getDwuserId() {
		return dwuserId_;
	}

	private Cterm cterm_;

	public boolean hasCterm() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * When the field is absent this returns the default Cterm rather than null; use hasCterm to
	 * tell absence from an empty value. The same holds for getKeys and getObligateField.
	 */
	public Cterm getCterm() {
		return cterm_;
	}

	private KeyValues keys_;

	public boolean hasKeys() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public KeyValues getKeys() {
		return keys_;
	}

	private ObligateField obligateField_;

	public boolean hasObligateField() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public ObligateField getObligateField() {
		return obligateField_;
	}

	private List<Integer> codes_;

	/**
	 * The list is read-only in every parsed or built message, because both paths wrap it before it
	 * leaves the constructor or buildPartial.
	 */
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

	/**
	 * Read-only list; elements stored as bytes are decoded to String on access.
	 */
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
	 * Sets every field to its default. The parser and the default instance call it, but
	 * buildPartial does not, because it assigns each field itself.
	 */
	private void initFields() {
		dwuserId_ = 0;
		cterm_ = Cterm.getDefaultInstance();
		keys_ = KeyValues.getDefaultInstance();
		obligateField_ = ObligateField.getDefaultInstance();
		codes_ = Collections.emptyList();
		strings_ = LazyStringArrayList.EMPTY;
	}

	/**
	 * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true. This is valid
	 * because a built message does not change.
	 */
	private byte memoizedIsInitialized = -1;

	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// Only field 1 is checked; the contents of the sub-messages do not affect the result.
		if (!hasDwuserId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// Fills the size cache first. writeMessage then writes each sub-message's length prefix
		// from that sub-message's own size.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, dwuserId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeMessage(2, cterm_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeMessage(3, keys_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeMessage(4, obligateField_);
		}
		// Written unpacked, one tag per element, although the parser accepts both the packed and
		// the unpacked form.
		for (int i = 0; i < codes_.size(); i++) {
			output.writeInt32(5, codes_.get(i));
		}
		for (int i = 0; i < strings_.size(); i++) {
			output.writeBytes(6, strings_.getByteString(i));
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Adds up the tagged size of each present field and of every list element, then caches the
	 * total, since the message cannot change.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, dwuserId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeMessageSize(2, cterm_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeMessageSize(3, keys_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeMessageSize(4, obligateField_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < codes_.size(); i++) {
				dataSize += CodedOutputStream.computeInt32SizeNoTag(codes_.get(i));
			}
			size += dataSize;
			// Field 5 with a varint type has a one-byte tag, added once per element. For codes [1,
			// -1] the data is 1 + 10 bytes, because a negative int32 is sign-extended to a
			// ten-byte varint; with 2 tag bytes the total is 13.
			size += 1 * getCodesList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strings_.size(); i++) {
				// Each element counts as its length varint plus its bytes: "abc" gives 1 + 3, and
				// the one-byte tag of field 6 brings it to 5.
				dataSize += CodedOutputStream.computeBytesSizeNoTag(strings_.getByteString(i));
			}
			size += dataSize;
			size += 1 * getStringsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static UserInfoBuilder newBuilder() {
		return UserInfoBuilder.create();
	}

	public UserInfoBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Returns a new builder loaded through mergeFrom, so the prototype's presence bits,
	 * sub-messages, lists and unknown fields all carry over.
	 */
	public static UserInfoBuilder newBuilder(UserInfo prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public UserInfoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected UserInfoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new UserInfoBuilder(parent);
	}

	/**
	 * Mutable counterpart used to assemble a UserInfo. Its bitField0_ holds presence bits 0x1 to
	 * 0x8 with the same meaning as in the message, plus 0x10 and 0x20, which mark that codes_ or
	 * strings_ is a private mutable copy that may be changed in place.
	 */
	public static final class UserInfoBuilder extends GeneratedMessage.Builder<UserInfoBuilder> implements UserInfoOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.userInfoFieldAccessorTable.ensureFieldAccessorsInitialized(UserInfo.class, UserInfoBuilder.class);
		}

		private UserInfoBuilder() {
		}

		private UserInfoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static UserInfoBuilder create() {
			return new UserInfoBuilder();
		}

		public UserInfo getDefaultInstanceForType() {
			return UserInfo.getDefaultInstance();
		}

		/**
		 * Same as buildPartial, but throws an UninitializedMessageException carrying the built
		 * message when field 1 was never set.
		 */
		public UserInfo build() {
			UserInfo result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies each value and presence bit into a new message. A sub-message held by a field
		 * builder is built first; otherwise the stored immutable instance is shared.
		 */
		public UserInfo buildPartial() {
			UserInfo result = new UserInfo(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.dwuserId_ = dwuserId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			if (ctermBuilder_ == null) {
				result.cterm_ = cterm_;
			} else {
				result.cterm_ = ctermBuilder_.build();
			}
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			if (keysBuilder_ == null) {
				result.keys_ = keys_;
			} else {
				result.keys_ = keysBuilder_.build();
			}
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			if (obligateFieldBuilder_ == null) {
				result.obligateField_ = obligateField_;
			} else {
				result.obligateField_ = obligateFieldBuilder_.build();
			}
			// Hands the list over read-only and clears the mutable bit. The next change in this
			// builder therefore copies the list first, and the built message is not affected.
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				codes_ = Collections.unmodifiableList(codes_);
				bitField0_ = (bitField0_ & ~0x00000010);
			}
			result.codes_ = codes_;
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				strings_ = new UnmodifiableLazyStringList(strings_);
				bitField0_ = (bitField0_ & ~0x00000020);
			}
			result.strings_ = strings_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public UserInfoBuilder mergeFrom(UserInfo other) {
			// Identity check against the default instance, which has nothing to merge.
			if (other == UserInfo.getDefaultInstance()) {
				return this;
			}
			if (other.hasDwuserId()) {
				setDwuserId(other.getDwuserId());
			}
			if (other.hasCterm()) {
				if (ctermBuilder_ == null) {
					// Merges field by field only when this builder already holds a non-default
					// value. Otherwise it adopts the other immutable instance as is.
					if (((bitField0_ & 0x00000002) == 0x00000002) && cterm_ != Cterm.getDefaultInstance()) {
						cterm_ = Cterm.newBuilder(cterm_).mergeFrom(other.getCterm()).buildPartial();
					} else {
						cterm_ = other.getCterm();
					}
					onChanged();
				} else {
					ctermBuilder_.mergeFrom(other.getCterm());
				}
				bitField0_ |= 0x00000002;
			}
			if (other.hasKeys()) {
				if (keysBuilder_ == null) {
					if (((bitField0_ & 0x00000004) == 0x00000004) && keys_ != KeyValues.getDefaultInstance()) {
						keys_ = KeyValues.newBuilder(keys_).mergeFrom(other.getKeys()).buildPartial();
					} else {
						keys_ = other.getKeys();
					}
					onChanged();
				} else {
					keysBuilder_.mergeFrom(other.getKeys());
				}
				bitField0_ |= 0x00000004;
			}
			if (other.hasObligateField()) {
				if (obligateFieldBuilder_ == null) {
					if (((bitField0_ & 0x00000008) == 0x00000008) && obligateField_ != ObligateField.getDefaultInstance()) {
						obligateField_ = ObligateField.newBuilder(obligateField_).mergeFrom(other.getObligateField()).buildPartial();
					} else {
						obligateField_ = other.getObligateField();
					}
					onChanged();
				} else {
					obligateFieldBuilder_.mergeFrom(other.getObligateField());
				}
				bitField0_ |= 0x00000008;
			}
			// An empty source list adds nothing. When this builder's list is empty, it shares the
			// other message's read-only list and clears the mutable bit, so a later add copies it
			// first. Otherwise the elements are appended to a private copy.
			if (!other.codes_.isEmpty()) {
				if (codes_.isEmpty()) {
					codes_ = other.codes_;
					bitField0_ = (bitField0_ & ~0x00000010);
				} else {
					ensureCodesIsMutable();
					codes_.addAll(other.codes_);
				}
				onChanged();
			}
			if (!other.strings_.isEmpty()) {
				if (strings_.isEmpty()) {
					strings_ = other.strings_;
					bitField0_ = (bitField0_ & ~0x00000020);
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
			if (!hasDwuserId()) {
				return false;
			}
			return true;
		}

		/**
		 * Parses into a separate message and merges that in. On a parse error the finally block
		 * still merges the fields read so far, and then the exception propagates.
		 */
		public UserInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			UserInfo parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (UserInfo) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int dwuserId_;

		public boolean hasDwuserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getDwuserId() {
			return dwuserId_;
		}

		public UserInfoBuilder setDwuserId(int value) {
			bitField0_ |= 0x00000001;
			dwuserId_ = value;
			onChanged();
			return this;
		}

		/**
		 * Resets the value to 0 and clears its presence bit, so build fails again until field 1 is
		 * set.
		 */
		public UserInfoBuilder clearDwuserId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			dwuserId_ = 0;
			onChanged();
			return this;
		}

		private Cterm cterm_ = Cterm.getDefaultInstance();

		/**
		 * Created by the first getCtermBuilder call. From then on this holds the value and cterm_
		 * stays null, so every accessor checks this first.
		 */
		private SingleFieldBuilder<Cterm, Cterm.CtermBuilder, MessageOrBuilder> ctermBuilder_;

		public boolean hasCterm() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public Cterm getCterm() {
			if (ctermBuilder_ == null) {
				return cterm_;
			}
			return ctermBuilder_.getMessage();
		}

		/**
		 * Without a field builder, a null argument is rejected here; with one, the value is passed
		 * to the field builder. Either way the presence bit is set.
		 */
		public UserInfoBuilder setCterm(Cterm value) {
			if (ctermBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				cterm_ = value;
				onChanged();
			} else {
				ctermBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000002;
			return this;
		}

		public UserInfoBuilder clearCterm() {
			if (ctermBuilder_ == null) {
				cterm_ = Cterm.getDefaultInstance();
				onChanged();
			} else {
				ctermBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		/**
		 * Switches the field to builder mode and marks it present right away, even if the caller
		 * then changes nothing, so the field will be written.
		 */
		public Cterm.CtermBuilder getCtermBuilder() {
			bitField0_ |= 0x00000002;
			onChanged();
			if (ctermBuilder_ == null) {
				ctermBuilder_ = new SingleFieldBuilder<Cterm, Cterm.CtermBuilder, MessageOrBuilder>(cterm_, getParentForChildren(), isClean());
				cterm_ = null;
			}
			return ctermBuilder_.getBuilder();
		}

		private KeyValues keys_ = KeyValues.getDefaultInstance();

		private SingleFieldBuilder<KeyValues, KeyValues.KeyValuesBuilder, MessageOrBuilder> keysBuilder_;

		public boolean hasKeys() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public KeyValues getKeys() {
			if (keysBuilder_ == null) {
				return keys_;
			}
			return keysBuilder_.getMessage();
		}

		public UserInfoBuilder setKeys(KeyValues value) {
			if (keysBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				keys_ = value;
				onChanged();
			} else {
				keysBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000004;
			return this;
		}

		public UserInfoBuilder clearKeys() {
			if (keysBuilder_ == null) {
				keys_ = KeyValues.getDefaultInstance();
				onChanged();
			} else {
				keysBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		public KeyValues.KeyValuesBuilder getKeysBuilder() {
			bitField0_ |= 0x00000004;
			onChanged();
			if (keysBuilder_ == null) {
				// Same switch as for cterm: from here on keysBuilder_ holds the value and keys_ is
				// null.
				keysBuilder_ = new SingleFieldBuilder<KeyValues, KeyValues.KeyValuesBuilder, MessageOrBuilder>(keys_, getParentForChildren(), isClean());
				keys_ = null;
			}
			return keysBuilder_.getBuilder();
		}

		private ObligateField obligateField_ = ObligateField.getDefaultInstance();

		private SingleFieldBuilder<ObligateField, ObligateField.ObligateFieldBuilder, MessageOrBuilder> obligateFieldBuilder_;

		public boolean hasObligateField() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public ObligateField getObligateField() {
			if (obligateFieldBuilder_ == null) {
				return obligateField_;
			}
			return obligateFieldBuilder_.getMessage();
		}

		public UserInfoBuilder setObligateField(ObligateField value) {
			if (obligateFieldBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				obligateField_ = value;
				onChanged();
			} else {
				obligateFieldBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000008;
			return this;
		}

		public UserInfoBuilder clearObligateField() {
			if (obligateFieldBuilder_ == null) {
				obligateField_ = ObligateField.getDefaultInstance();
				onChanged();
			} else {
				obligateFieldBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		public ObligateField.ObligateFieldBuilder getObligateFieldBuilder() {
			bitField0_ |= 0x00000008;
			onChanged();
			if (obligateFieldBuilder_ == null) {
				obligateFieldBuilder_ = new SingleFieldBuilder<ObligateField, ObligateField.ObligateFieldBuilder, MessageOrBuilder>(obligateField_, getParentForChildren(), isClean());
				obligateField_ = null;
			}
			return obligateFieldBuilder_.getBuilder();
		}

		private List<Integer> codes_ = Collections.emptyList();

		/**
		 * Copy-on-write: the first change after the list was shared, handed to a built message or
		 * reset copies it into a new ArrayList.
		 */
		private void ensureCodesIsMutable() {
			if (!((bitField0_ & 0x00000010) == 0x00000010)) {
				codes_ = new ArrayList<Integer>(codes_);
				bitField0_ |= 0x00000010;
			}
		}

		/**
		 * Read-only view of the current list; changes go through setCodes, addCodes and clearCodes
		 * so the copy state stays consistent.
		 */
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
		 * index must lie within the current size, or List.set throws IndexOutOfBoundsException.
		 */
		public UserInfoBuilder setCodes(int index, int value) {
			ensureCodesIsMutable();
			codes_.set(index, value);
			onChanged();
			return this;
		}

		public UserInfoBuilder addCodes(int value) {
			ensureCodesIsMutable();
			codes_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Returns to the shared empty list and clears the mutable bit, so the next add copies
		 * first.
		 */
		public UserInfoBuilder clearCodes() {
			codes_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000010);
			onChanged();
			return this;
		}

		private LazyStringList strings_ = LazyStringArrayList.EMPTY;

		/**
		 * Same copy-on-write rule as for codes, using a LazyStringArrayList copy.
		 */
		private void ensureStringsIsMutable() {
			if (!((bitField0_ & 0x00000020) == 0x00000020)) {
				strings_ = new LazyStringArrayList(strings_);
				bitField0_ |= 0x00000020;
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

		/**
		 * A null value is rejected before the list is copied or changed.
		 */
		public UserInfoBuilder setStrings(int index, String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.set(index, value);
			onChanged();
			return this;
		}

		public UserInfoBuilder addStrings(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureStringsIsMutable();
			strings_.add(value);
			onChanged();
			return this;
		}

		public UserInfoBuilder clearStrings() {
			strings_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000020);
			onChanged();
			return this;
		}
	}

	static {
		// Built with the no-init constructor and then given default field values. bitField0_ stays
		// 0, so every has method on it returns false.
		defaultInstance = new UserInfo(true);
		defaultInstance.initFields();
	}
}
