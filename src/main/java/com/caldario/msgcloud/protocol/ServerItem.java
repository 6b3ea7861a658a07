/*
 * A protobuf message with two optional length-delimited fields: a file type kept as text and an
 * address kept as raw bytes. fileType_ holds either a String or a ByteString and switches form
 * lazily. getFileType decodes and caches the String, while getFileTypeBytes, used by writeTo and
 * getSerializedSize, encodes and caches the bytes. Presence bits in bitField0_ (0x1 file type, 0x2
 * address) decide which fields are written. Messages come from PARSER or from ServerItemBuilder,
 * whose buildPartial copies values and bits into a new message.
 */
package com.caldario.msgcloud.protocol;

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

public final class ServerItem extends GeneratedMessage {
	// Use ServerItem.newBuilder() to construct.
	private ServerItem(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private ServerItem(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ServerItem defaultInstance;

	public static ServerItem getDefaultInstance() {
		return defaultInstance;
	}

	public ServerItem getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Builds the message directly from the wire, leaving field decoding to the accessors.
	 */
	private ServerItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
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
				// Tag 10 is field 1 length-delimited, (1 << 3) | 2, and 18 is field 2, (2 << 3) |
				// 2. Both are read as raw bytes, and the file type is decoded only when
				// getFileType is called.
				case 10: {
					bitField0_ |= 0x00000001;
					fileType_ = input.readBytes();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					address_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partial message lets the builder's mergeFrom keep the fields read
			// before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both paths, so unknown fields read before a failure are kept.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.serverItemFieldAccessorTable.ensureFieldAccessorsInitialized(ServerItem.class, ServerItemBuilder.class);
	}

	public static final Parser<ServerItem> PARSER = new ServerItemParser();

	static final class ServerItemParser extends AbstractParser<ServerItem> {
		public ServerItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ServerItem(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ServerItem> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	/**
	 * Holds a String or a ByteString; the two accessors below convert between the forms and store
	 * the result back here.
	 */
	private Object fileType_;

	public boolean hasFileType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public String getFileType() {
		Object ref = fileType_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		// The decoded String replaces the bytes only when they are valid UTF-8. Otherwise the
		// original bytes stay, so writeTo re-emits them unchanged and each call decodes again.
		if (bs.isValidUtf8()) {
			fileType_ = s;
		}
		return s;
	}

	private ByteString getFileTypeBytes() {
		Object ref = fileType_;
		if (ref instanceof String) {
			// Example: a file type held as the String "abc" is encoded once into 3 bytes, and that
			// ByteString replaces the String for later size and write calls.
			ByteString b = ByteString.copyFromUtf8((String) ref);
			fileType_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private ByteString address_;

	public boolean hasAddress() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public ByteString getAddress() {
		return address_;
	}

	private void initFields() {
		fileType_ = "";
		address_ = ByteString.EMPTY;
	}

	/**
	 * No field is required, so this always resolves to true.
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
		// Fills the size memo first. The memo stays valid because getFileTypeBytes changes only
		// the form of fileType_, not its bytes.
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getFileTypeBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, address_);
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
			// Example: file type "abc" and a 6-byte address give (1 + 1 + 3) + (1 + 1 + 6) = 13
			// bytes: a tag, a length and the contents for each field.
			size += CodedOutputStream.computeBytesSize(1, getFileTypeBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, address_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ServerItemBuilder newBuilder() {
		return ServerItemBuilder.create();
	}

	public ServerItemBuilder newBuilderForType() {
		return newBuilder();
	}

	public static ServerItemBuilder newBuilder(ServerItem prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ServerItemBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ServerItemBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ServerItemBuilder(parent);
	}

	public static final class ServerItemBuilder extends GeneratedMessage.Builder<ServerItemBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.serverItemFieldAccessorTable.ensureFieldAccessorsInitialized(ServerItem.class, ServerItemBuilder.class);
		}

		private ServerItemBuilder() {
		}

		private ServerItemBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ServerItemBuilder create() {
			return new ServerItemBuilder();
		}

		public ServerItem getDefaultInstanceForType() {
			return ServerItem.getDefaultInstance();
		}

		public ServerItem build() {
			ServerItem result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public ServerItem buildPartial() {
			ServerItem result = new ServerItem(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			// The fileType_ object is handed over in whichever form it has, so no encoding or
			// decoding happens while building.
			result.fileType_ = fileType_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.address_ = address_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public ServerItemBuilder mergeFrom(ServerItem other) {
			if (other == ServerItem.getDefaultInstance()) {
				return this;
			}
			// Copies other.fileType_ directly instead of calling getFileType, which avoids a
			// decode and leaves the stored bytes untouched.
			if (other.hasFileType()) {
				bitField0_ |= 0x00000001;
				fileType_ = other.fileType_;
				onChanged();
			}
			if (other.hasAddress()) {
				setAddress(other.getAddress());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public ServerItemBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ServerItem parsedMessage = null;
			try {
				// The finally block merges whatever parsed, even an unfinished message from a
				// failed parse, before the exception propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ServerItem) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private Object fileType_ = "";

		public boolean hasFileType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public String getFileType() {
			Object ref = fileType_;
			// Bytes merged from a parsed message are decoded once, and from then on the builder
			// keeps the String.
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				fileType_ = s;
				return s;
			}
			return (String) ref;
		}

		public ServerItemBuilder setFileType(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			fileType_ = value;
			onChanged();
			return this;
		}

		public ServerItemBuilder clearFileType() {
			bitField0_ = (bitField0_ & ~0x00000001);
			// Resets to the default instance's file type, the empty String set by initFields.
			fileType_ = getDefaultInstance().getFileType();
			onChanged();
			return this;
		}

		private ByteString address_ = ByteString.EMPTY;

		public boolean hasAddress() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public ByteString getAddress() {
			return address_;
		}

		public ServerItemBuilder setAddress(ByteString value) {
			// Null is rejected; ByteString.EMPTY marks the address present with no bytes.
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			address_ = value;
			onChanged();
			return this;
		}

		public ServerItemBuilder clearAddress() {
			bitField0_ = (bitField0_ & ~0x00000002);
			// Resets to the default instance's address, ByteString.EMPTY.
			address_ = getDefaultInstance().getAddress();
			onChanged();
			return this;
		}
	}

	static {
		// The default instance has all presence bits at 0, so neither field is written for it.
		defaultInstance = new ServerItem(true);
		defaultInstance.initFields();
	}
}
