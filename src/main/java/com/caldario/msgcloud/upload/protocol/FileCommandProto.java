/*
 * Top-level file transfer command message with four optional fields, each with its own presence
 * bit. They are a uint32 type (field 1) and three embedded messages: a FileHeadRequestProto head
 * (field 2), a FileChunkProto chunk (field 3) and a FileNameProto name (field 4). PARSER reads
 * each embedded message with that type's own parser and merges repeated occurrences.
 * FileCommandBuilder holds each embedded message either as a plain value or, once its nested
 * builder is requested, inside a SingleFieldBuilder, and buildPartial takes whichever form is
 * active. The built message caches its size and initialization result.
 */
package com.caldario.msgcloud.upload.protocol;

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

public final class FileCommandProto extends GeneratedMessage {
	// Use FileCommandProto.newBuilder() to construct.
	private FileCommandProto(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// The builder's unknown fields are carried over so they are written back out.
		this.unknownFields = builder.getUnknownFields();
	}

	private FileCommandProto(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final FileCommandProto defaultInstance;

	public static FileCommandProto getDefaultInstance() {
		return defaultInstance;
	}

	public FileCommandProto getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Tag 8 = (1 << 3) | 0 is the varint type. Tags 18, 26 and 34 are fields 2, 3 and 4 with wire
	 * type 2, each a length-prefixed embedded message.
	 */
	private FileCommandProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// initFields sets each embedded field to its type's default instance, so a getter returns
		// that default, not null, when the field is absent.
		initFields();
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
				case 8: {
					bitField0_ |= 0x00000001;
					type_ = input.readUInt32();
					break;
				}
				case 18: {
					FileHeadRequestProto.FileHeadRequestBuilder subBuilder = null;
					// If a head was already read, the new occurrence is merged into it rather than
					// replacing it. For example, a first head setting fileSize and a second
					// setting md5 yield one head holding both.
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						subBuilder = fileHead_.toBuilder();
					}
					fileHead_ = input.readMessage(FileHeadRequestProto.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(fileHead_);
						fileHead_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000002;
					break;
				}
				case 26: {
					FileChunkProto.FileChunkBuilder subBuilder = null;
					// The chunk follows the same merge-on-repeat rule. A later data value replaces
					// the earlier one, while an earlier flag survives if the later chunk lacks it.
					if (((bitField0_ & 0x00000004) == 0x00000004)) {
						subBuilder = fileChunk_.toBuilder();
					}
					fileChunk_ = input.readMessage(FileChunkProto.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(fileChunk_);
						fileChunk_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000004;
					break;
				}
				case 34: {
					FileNameProto.FileNameProtoBuilder subBuilder = null;
					// The name field also merges a repeated occurrence into the one already read.
					if (((bitField0_ & 0x00000008) == 0x00000008)) {
						subBuilder = fileName_.toBuilder();
					}
					fileName_ = input.readMessage(FileNameProto.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(fileName_);
						fileName_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000008;
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly read command is attached so FileCommandBuilder.mergeFrom can merge it
			// before rethrowing.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure as well, so even a partial command has its unknown fields built.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return FileTransferProtos.fileCommandFieldAccessorTable.ensureFieldAccessorsInitialized(FileCommandProto.class, FileCommandBuilder.class);
	}

	public static final Parser<FileCommandProto> PARSER = new FileCommandProtoParser();

	static final class FileCommandProtoParser extends AbstractParser<FileCommandProto> {
		public FileCommandProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new FileCommandProto(input, extensionRegistry);
		}
	}

	@Override
	public Parser<FileCommandProto> getParserForType() {
		return PARSER;
	}

	/**
	 * Bits 0x1, 0x2, 0x4 and 0x8 mark type, fileHead, fileChunk and fileName as present.
	 */
	private int bitField0_;

	private int type_;

	public boolean hasType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getType() {
		return type_;
	}

	private FileHeadRequestProto fileHead_;

	public boolean hasFileHead() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * When hasFileHead is false, this still returns a message, the FileHeadRequestProto default
	 * instance set by initFields.
	 */
	public FileHeadRequestProto getFileHead() {
		return fileHead_;
	}

	private FileChunkProto fileChunk_;

	public boolean hasFileChunk() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public FileChunkProto getFileChunk() {
		return fileChunk_;
	}

	private FileNameProto fileName_;

	public boolean hasFileName() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public FileNameProto getFileName() {
		return fileName_;
	}

	private void initFields() {
		type_ = 0;
		fileHead_ = FileHeadRequestProto.getDefaultInstance();
		fileChunk_ = FileChunkProto.getDefaultInstance();
		fileName_ = FileNameProto.getDefaultInstance();
	}

	/**
	 * -1 means not yet checked; with no required fields the check always records 1.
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
		// The size pass runs first and caches the size of each embedded message, so the length
		// prefixes that writeMessage adds below reuse those cached values.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, type_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeMessage(2, fileHead_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeMessage(3, fileChunk_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeMessage(4, fileName_);
		}
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Example: type 1 plus a chunk whose own size is 5 costs 2 + (1 tag + 1 length + 5) = 9 bytes.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, type_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeMessageSize(2, fileHead_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeMessageSize(3, fileChunk_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeMessageSize(4, fileName_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static FileCommandBuilder newBuilder() {
		return FileCommandBuilder.create();
	}

	public FileCommandBuilder newBuilderForType() {
		return newBuilder();
	}

	public static FileCommandBuilder newBuilder(FileCommandProto prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public FileCommandBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected FileCommandBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new FileCommandBuilder(parent);
	}

	/**
	 * Each embedded field has two storage modes. In plain mode the value sits in fileHead_,
	 * fileChunk_ or fileName_ while the matching *Builder_ is null. In nested mode a
	 * SingleFieldBuilder holds it after getFileHeadBuilder, getFileChunkBuilder or
	 * getFileNameBuilder is called, and the plain field is then null. Every accessor below checks
	 * which mode is active.
	 */
	public static final class FileCommandBuilder extends GeneratedMessage.Builder<FileCommandBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return FileTransferProtos.fileCommandFieldAccessorTable.ensureFieldAccessorsInitialized(FileCommandProto.class, FileCommandBuilder.class);
		}

		private FileCommandBuilder() {
		}

		private FileCommandBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static FileCommandBuilder create() {
			return new FileCommandBuilder();
		}

		public FileCommandProto getDefaultInstanceForType() {
			return FileCommandProto.getDefaultInstance();
		}

		public FileCommandProto build() {
			FileCommandProto result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * In nested mode the embedded value is built from the SingleFieldBuilder; in plain mode
		 * the field is copied. Values are copied whatever the presence bits say, and the mask
		 * alone decides what gets written.
		 */
		public FileCommandProto buildPartial() {
			FileCommandProto result = new FileCommandProto(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.type_ = type_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			if (fileHeadBuilder_ == null) {
				result.fileHead_ = fileHead_;
			} else {
				result.fileHead_ = fileHeadBuilder_.build();
			}
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			if (fileChunkBuilder_ == null) {
				result.fileChunk_ = fileChunk_;
			} else {
				result.fileChunk_ = fileChunkBuilder_.build();
			}
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			if (fileNameBuilder_ == null) {
				result.fileName_ = fileName_;
			} else {
				result.fileName_ = fileNameBuilder_.build();
			}
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public FileCommandBuilder mergeFrom(FileCommandProto other) {
			// Merging the shared default would change nothing, so it returns by identity.
			if (other == FileCommandProto.getDefaultInstance()) {
				return this;
			}
			if (other.hasType()) {
				setType(other.getType());
			}
			if (other.hasFileHead()) {
				if (fileHeadBuilder_ == null) {
					// When a non-default head is already present, it is merged field by field with
					// the incoming one. Otherwise the incoming message is taken as it is, with no
					// copy.
					if (((bitField0_ & 0x00000002) == 0x00000002) && fileHead_ != FileHeadRequestProto.getDefaultInstance()) {
						fileHead_ = FileHeadRequestProto.newBuilder(fileHead_).mergeFrom(other.getFileHead()).buildPartial();
					} else {
						fileHead_ = other.getFileHead();
					}
					onChanged();
				} else {
					// In nested mode the merge goes through the SingleFieldBuilder, which holds
					// the only live copy of the head.
					fileHeadBuilder_.mergeFrom(other.getFileHead());
				}
				bitField0_ |= 0x00000002;
			}
			if (other.hasFileChunk()) {
				if (fileChunkBuilder_ == null) {
					if (((bitField0_ & 0x00000004) == 0x00000004) && fileChunk_ != FileChunkProto.getDefaultInstance()) {
						fileChunk_ = FileChunkProto.newBuilder(fileChunk_).mergeFrom(other.getFileChunk()).buildPartial();
					} else {
						fileChunk_ = other.getFileChunk();
					}
					onChanged();
				} else {
					fileChunkBuilder_.mergeFrom(other.getFileChunk());
				}
				bitField0_ |= 0x00000004;
			}
			if (other.hasFileName()) {
				if (fileNameBuilder_ == null) {
					if (((bitField0_ & 0x00000008) == 0x00000008) && fileName_ != FileNameProto.getDefaultInstance()) {
						fileName_ = FileNameProto.newBuilder(fileName_).mergeFrom(other.getFileName()).buildPartial();
					} else {
						fileName_ = other.getFileName();
					}
					onChanged();
				} else {
					fileNameBuilder_.mergeFrom(other.getFileName());
				}
				bitField0_ |= 0x00000008;
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Whatever was parsed before an error is merged into this builder before the exception
		 * propagates.
		 */
		public FileCommandBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			FileCommandProto parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (FileCommandProto) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int type_;

		public boolean hasType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getType() {
			return type_;
		}

		public FileCommandBuilder setType(int value) {
			bitField0_ |= 0x00000001;
			type_ = value;
			onChanged();
			return this;
		}

		public FileCommandBuilder clearType() {
			bitField0_ = (bitField0_ & ~0x00000001);
			type_ = 0;
			onChanged();
			return this;
		}

		private FileHeadRequestProto fileHead_ = FileHeadRequestProto.getDefaultInstance();

		private SingleFieldBuilder<FileHeadRequestProto, FileHeadRequestProto.FileHeadRequestBuilder, MessageOrBuilder> fileHeadBuilder_;

		public boolean hasFileHead() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public FileHeadRequestProto getFileHead() {
			// Reads through the nested builder when one exists, because fileHead_ is null in that
			// mode.
			if (fileHeadBuilder_ == null) {
				return fileHead_;
			}
			return fileHeadBuilder_.getMessage();
		}

		/**
		 * Replaces any earlier head outright, with no merge.
		 */
		public FileCommandBuilder setFileHead(FileHeadRequestProto value) {
			if (fileHeadBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				fileHead_ = value;
				onChanged();
			} else {
				fileHeadBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000002;
			return this;
		}

		public FileCommandBuilder setFileHead(FileHeadRequestProto.FileHeadRequestBuilder builderForValue) {
			if (fileHeadBuilder_ == null) {
				// The given builder is built at once, so later edits to it do not reach this
				// command.
				fileHead_ = builderForValue.build();
				onChanged();
			} else {
				fileHeadBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000002;
			return this;
		}

		public FileCommandBuilder clearFileHead() {
			if (fileHeadBuilder_ == null) {
				fileHead_ = FileHeadRequestProto.getDefaultInstance();
				onChanged();
			} else {
				// In nested mode the nested builder is cleared rather than swapped for the default
				// instance, so the field stays in nested mode.
				fileHeadBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}

		/**
		 * Marks the head present even if the caller never edits it, so the built command will
		 * write field 2. An empty head costs 2 bytes, tag 18 plus length 0. The first call moves
		 * fileHead_ into a SingleFieldBuilder and nulls the plain field. getParentForChildren and
		 * isClean let later edits to the nested builder notify this builder.
		 */
		public FileHeadRequestProto.FileHeadRequestBuilder getFileHeadBuilder() {
			bitField0_ |= 0x00000002;
			onChanged();
			if (fileHeadBuilder_ == null) {
				fileHeadBuilder_ = new SingleFieldBuilder<FileHeadRequestProto, FileHeadRequestProto.FileHeadRequestBuilder, MessageOrBuilder>(fileHead_, getParentForChildren(), isClean());
				fileHead_ = null;
			}
			return fileHeadBuilder_.getBuilder();
		}

		private FileChunkProto fileChunk_ = FileChunkProto.getDefaultInstance();

		private SingleFieldBuilder<FileChunkProto, FileChunkProto.FileChunkBuilder, MessageOrBuilder> fileChunkBuilder_;

		public boolean hasFileChunk() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Chunk storage follows the same two-mode scheme as the head fields above.
		 */
		public FileChunkProto getFileChunk() {
			if (fileChunkBuilder_ == null) {
				return fileChunk_;
			}
			return fileChunkBuilder_.getMessage();
		}

		public FileCommandBuilder setFileChunk(FileChunkProto value) {
			if (fileChunkBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				fileChunk_ = value;
				onChanged();
			} else {
				fileChunkBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000004;
			return this;
		}

		/**
		 * The chunk builder is built immediately, so later edits to it are not seen here.
		 */
		public FileCommandBuilder setFileChunk(FileChunkProto.FileChunkBuilder builderForValue) {
			if (fileChunkBuilder_ == null) {
				fileChunk_ = builderForValue.build();
				onChanged();
			} else {
				fileChunkBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000004;
			return this;
		}

		public FileCommandBuilder clearFileChunk() {
			if (fileChunkBuilder_ == null) {
				fileChunk_ = FileChunkProto.getDefaultInstance();
				onChanged();
			} else {
				fileChunkBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000004);
			return this;
		}

		/**
		 * Marks field 3 present and, on the first call, switches the chunk to nested mode with
		 * fileChunk_ set to null.
		 */
		public FileChunkProto.FileChunkBuilder getFileChunkBuilder() {
			bitField0_ |= 0x00000004;
			onChanged();
			if (fileChunkBuilder_ == null) {
				fileChunkBuilder_ = new SingleFieldBuilder<FileChunkProto, FileChunkProto.FileChunkBuilder, MessageOrBuilder>(fileChunk_, getParentForChildren(), isClean());
				fileChunk_ = null;
			}
			return fileChunkBuilder_.getBuilder();
		}

		private FileNameProto fileName_ = FileNameProto.getDefaultInstance();

		private SingleFieldBuilder<FileNameProto, FileNameProto.FileNameProtoBuilder, MessageOrBuilder> fileNameBuilder_;

		public boolean hasFileName() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * Name storage follows the same two-mode scheme as the head and chunk.
		 */
		public FileNameProto getFileName() {
			if (fileNameBuilder_ == null) {
				return fileName_;
			}
			return fileNameBuilder_.getMessage();
		}

		public FileCommandBuilder setFileName(FileNameProto value) {
			if (fileNameBuilder_ == null) {
				if (value == null) {
					throw new NullPointerException();
				}
				fileName_ = value;
				onChanged();
			} else {
				fileNameBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000008;
			return this;
		}

		public FileCommandBuilder setFileName(FileNameProto.FileNameProtoBuilder builderForValue) {
			if (fileNameBuilder_ == null) {
				fileName_ = builderForValue.build();
				onChanged();
			} else {
				fileNameBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000008;
			return this;
		}

		public FileCommandBuilder clearFileName() {
			if (fileNameBuilder_ == null) {
				fileName_ = FileNameProto.getDefaultInstance();
				onChanged();
			} else {
				fileNameBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		/**
		 * Marks field 4 present and switches the name to nested mode on the first call, like
		 * getFileHeadBuilder.
		 */
		public FileNameProto.FileNameProtoBuilder getFileNameBuilder() {
			bitField0_ |= 0x00000008;
			onChanged();
			if (fileNameBuilder_ == null) {
				fileNameBuilder_ = new SingleFieldBuilder<FileNameProto, FileNameProto.FileNameProtoBuilder, MessageOrBuilder>(fileName_, getParentForChildren(), isClean());
				fileName_ = null;
			}
			return fileNameBuilder_.getBuilder();
		}
	}

	static {
		// The default instance gives getDefaultInstance a value once the class is initialized;
		// mergeFrom compares against it by identity.
		defaultInstance = new FileCommandProto(true);
		defaultInstance.initFields();
	}
}
