/*
 * Holds a protobuf message with four optional unsigned 32-bit fields (wire fields 1, 2, 4 and 5),
 * one repeated string field (3), and any unknown fields met on input. Bytes enter through PARSER,
 * whose parsePartialFrom runs the stream constructor. Values set by hand enter through
 * DownloadProtoBuilder, whose buildPartial copies its fields and maps its presence bits onto the
 * message's. writeTo and getSerializedSize emit only the scalars whose presence bit is set, then
 * every fileType entry, then unknown fields. The static block creates the shared default instance
 * that getDefaultInstance returns and that mergeFrom compares against.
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
import java.util.Collections;
import java.util.List;

public final class DownloadProto extends GeneratedMessage {
	// Use DownloadProto.newBuilder() to construct.
	private DownloadProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Unknown fields gathered by the builder are kept so writeTo sends them back out
		// unchanged.
		this.unknownFields = builder.getUnknownFields();
	}

	private DownloadProto(boolean noInit) {
		// Called only from the static block; field defaults are set there by initFields rather
		// than here.
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final DownloadProto defaultInstance;

	public static DownloadProto getDefaultInstance() {
		return defaultInstance;
	}

	public DownloadProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private DownloadProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first so absent fields read as 0 or an empty list instead of Java
		// defaults such as null for fileType_.
		initFields();
		// Records whether fileType_ has been swapped for a private growable list during this
		// parse; it is separate from bitField0_, where 0x4 means deviceType instead.
		int mutable_bitField0_ = 0;
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag packs (field << 3) | wireType, so 8 is field 1 as a varint, 26 is field 3
				// length-delimited (3 << 3 | 2) and 40 is field 5 as a varint; readTag returns 0
				// at end of input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unrecognised tags are stored in unknownFields; a false return, such as for
					// an end-group tag, stops the loop.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					businessType_ = input.readUInt32();
					break;
				}
				case 16: {
					bitField0_ |= 0x00000002;
					groupId_ = input.readUInt32();
					break;
				}
				case 26: {
					// The first string for field 3 replaces the shared empty default with a new
					// list, so the default itself is never appended to.
					if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
						fileType_ = new LazyStringArrayList();
						mutable_bitField0_ |= 0x00000004;
					}
					// Each occurrence of field 3 appends one entry, so repeated tags accumulate in
					// wire order.
					fileType_.add(input.readBytes());
					break;
				}
				case 32: {
					// In the message, bit 0x4 marks deviceType; the repeated field has no presence
					// bit at all.
					bitField0_ |= 0x00000004;
					deviceType_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					bizType_ = input.readUInt32();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message is attached so the builder's stream mergeFrom can still
			// merge what was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so the list is always left read-only and unknownFields is
			// always assigned before the constructor exits.
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				fileType_ = new UnmodifiableLazyStringList(fileType_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.downloadFieldAccessorTable.ensureFieldAccessorsInitialized(DownloadProto.class, DownloadProtoBuilder.class);
	}

	public static final Parser<DownloadProto> PARSER = new DownloadProtoParser();

	static final class DownloadProtoParser extends AbstractParser<DownloadProto> {
		public DownloadProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new DownloadProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<DownloadProto> getParserForType() {
		return PARSER;
	}

	/**
	 * Presence bits: 0x1 businessType, 0x2 groupId, 0x4 deviceType, 0x8 bizType.
	 */
	private int bitField0_;

	private int businessType_;

	public boolean hasBusinessType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getBusinessType() {
		return businessType_;
	}

	private int groupId_;

	public boolean hasGroupId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getGroupId() {
		return groupId_;
	}

	private LazyStringList fileType_;

	public List<String> getFileTypeList() {
		// Returns the stored list itself; after parsing it is the read-only wrapper, otherwise
		// whatever initFields or buildPartial placed there.
		return fileType_;
	}

	public int getFileTypeCount() {
		return fileType_.size();
	}

	public String getFileType(int index) {
		return fileType_.get(index);
	}

	private int deviceType_;

	public boolean hasDeviceType() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getDeviceType() {
		return deviceType_;
	}

	private int bizType_;

	public boolean hasBizType() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getBizType() {
		return bizType_;
	}

	private void initFields() {
		businessType_ = 0;
		groupId_ = 0;
		fileType_ = LazyStringArrayList.EMPTY;
		deviceType_ = 0;
		bizType_ = 0;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field is required, so the first call stores 1 and every call returns true.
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
		// Fills the memoized size before any bytes go out; the returned value is not used here.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, businessType_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(2, groupId_);
		}
		// Every entry is written under field 3 in list order, including empty strings.
		for (int i = 0; i < fileType_.size(); i++) {
			output.writeBytes(3, fileType_.getByteString(i));
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(4, deviceType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(5, bizType_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Cached after the first call; -1 means not yet computed.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, businessType_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(2, groupId_);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < fileType_.size(); i++) {
				dataSize += CodedOutputStream.computeBytesSizeNoTag(fileType_.getByteString(i));
			}
			size += dataSize;
			// Field 3's tag (26) fits in one byte, so each entry adds one tag byte; for entries
			// "a" and "bc" this gives (1+1) + (1+2) data bytes plus 2 tag bytes = 7.
			size += 1 * getFileTypeList().size();
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(4, deviceType_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(5, bizType_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static DownloadProtoBuilder newBuilder() {
		return DownloadProtoBuilder.create();
	}

	public DownloadProtoBuilder newBuilderForType() {
		return newBuilder();
	}

	public static DownloadProtoBuilder newBuilder(DownloadProto prototype) {
		// Starts from an empty builder and merges the prototype, so only fields present in it,
		// plus its list and unknown fields, are copied.
		return newBuilder().mergeFrom(prototype);
	}

	public DownloadProtoBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected DownloadProtoBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new DownloadProtoBuilder(parent);
	}

	public static final class DownloadProtoBuilder extends GeneratedMessage.Builder<DownloadProtoBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.downloadFieldAccessorTable.ensureFieldAccessorsInitialized(DownloadProto.class, DownloadProtoBuilder.class);
		}

		private DownloadProtoBuilder() {
		}

		private DownloadProtoBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static DownloadProtoBuilder create() {
			return new DownloadProtoBuilder();
		}

		public DownloadProto getDefaultInstanceForType() {
			return DownloadProto.getDefaultInstance();
		}

		public DownloadProto build() {
			// isInitialized here always returns true, so build never throws and returns the same
			// as buildPartial.
			DownloadProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public DownloadProto buildPartial() {
			DownloadProto result = new DownloadProto(this);
			// The builder uses 0x1, 0x2, 0x4 (fileType list is owned and mutable), 0x8 and 0x10,
			// so the steps below move deviceType from 0x8 to 0x4 and bizType from 0x10 to 0x8 in
			// the message.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.businessType_ = businessType_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.groupId_ = groupId_;
			// The builder's list is wrapped read-only and its owned bit cleared, so the message
			// shares it and the builder's next edit copies it first in ensureFileTypeIsMutable.
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				fileType_ = new UnmodifiableLazyStringList(fileType_);
				bitField0_ = (bitField0_ & ~0x00000004);
			}
			result.fileType_ = fileType_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000004;
			}
			result.deviceType_ = deviceType_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000008;
			}
			result.bizType_ = bizType_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public DownloadProtoBuilder mergeFrom(DownloadProto other) {
			// Identity check against the shared default skips merging a message that has no fields
			// set.
			if (other == DownloadProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasBusinessType()) {
				setBusinessType(other.getBusinessType());
			}
			if (other.hasGroupId()) {
				setGroupId(other.getGroupId());
			}
			// Entries are appended rather than replaced: merging ["a"] into a builder holding
			// ["b"] yields ["b", "a"].
			if (!other.fileType_.isEmpty()) {
				if (fileType_.isEmpty()) {
					// An empty builder list borrows the other message's list and clears the owned
					// bit, so the first later edit copies it instead of altering the other
					// message.
					fileType_ = other.fileType_;
					bitField0_ = (bitField0_ & ~0x00000004);
				} else {
					ensureFileTypeIsMutable();
					fileType_.addAll(other.fileType_);
				}
				onChanged();
			}
			if (other.hasDeviceType()) {
				setDeviceType(other.getDeviceType());
			}
			if (other.hasBizType()) {
				setBizType(other.getBizType());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public DownloadProtoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			DownloadProto parsedMessage = null;
			try {
				// On a parse error the unfinished message is still merged in the finally block
				// before the exception propagates, so fields read before the error stay in this
				// builder.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (DownloadProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int businessType_;

		public boolean hasBusinessType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getBusinessType() {
			return businessType_;
		}

		public DownloadProtoBuilder setBusinessType(int value) {
			bitField0_ |= 0x00000001;
			businessType_ = value;
			onChanged();
			return this;
		}

		public DownloadProtoBuilder clearBusinessType() {
			bitField0_ = (bitField0_ & ~0x00000001);
			businessType_ = 0;
			onChanged();
			return this;
		}

		private int groupId_;

		public boolean hasGroupId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getGroupId() {
			return groupId_;
		}

		public DownloadProtoBuilder setGroupId(int value) {
			bitField0_ |= 0x00000002;
			groupId_ = value;
			onChanged();
			return this;
		}

		public DownloadProtoBuilder clearGroupId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			groupId_ = 0;
			onChanged();
			return this;
		}

		private LazyStringList fileType_ = LazyStringArrayList.EMPTY;

		private void ensureFileTypeIsMutable() {
			// Copies the current list, whether the shared default or a borrowed one, the first
			// time this builder edits it; the bit then records that fileType_ is its own.
			if (!((bitField0_ & 0x00000004) == 0x00000004)) {
				fileType_ = new LazyStringArrayList(fileType_);
				bitField0_ |= 0x00000004;
			}
		}

		public List<String> getFileTypeList() {
			// Wrapped so the list can be changed only through setFileType, addFileType and
			// clearFileType, which keep the owned bit correct.
			return Collections.unmodifiableList(fileType_);
		}

		public int getFileTypeCount() {
			return fileType_.size();
		}

		public String getFileType(int index) {
			return fileType_.get(index);
		}

		public DownloadProtoBuilder setFileType(int index, String value) {
			// Null entries are rejected before the list is touched; index must lie in 0..count-1
			// or the list throws.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFileTypeIsMutable();
			fileType_.set(index, value);
			onChanged();
			return this;
		}

		public DownloadProtoBuilder addFileType(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFileTypeIsMutable();
			fileType_.add(value);
			onChanged();
			return this;
		}

		public DownloadProtoBuilder clearFileType() {
			// Goes back to the shared empty default without copying; the next add makes a fresh
			// list.
			fileType_ = LazyStringArrayList.EMPTY;
			bitField0_ = (bitField0_ & ~0x00000004);
			onChanged();
			return this;
		}

		private int deviceType_;

		public boolean hasDeviceType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getDeviceType() {
			return deviceType_;
		}

		public DownloadProtoBuilder setDeviceType(int value) {
			bitField0_ |= 0x00000008;
			deviceType_ = value;
			onChanged();
			return this;
		}

		public DownloadProtoBuilder clearDeviceType() {
			bitField0_ = (bitField0_ & ~0x00000008);
			deviceType_ = 0;
			onChanged();
			return this;
		}

		private int bizType_;

		public boolean hasBizType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getBizType() {
			return bizType_;
		}

		public DownloadProtoBuilder setBizType(int value) {
			bitField0_ |= 0x00000010;
			bizType_ = value;
			onChanged();
			return this;
		}

		public DownloadProtoBuilder clearBizType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			bizType_ = 0;
			onChanged();
			return this;
		}
	}

	static {
		// Built with the constructor that skips parsing, then given default values;
		// getDefaultInstance returns this one object.
		defaultInstance = new DownloadProto(true);
		defaultInstance.initFields();
	}
}
