/*
 * A protobuf message that declares no fields of its own. Every tag read from input goes into its
 * unknown field set, and writeTo and getSerializedSize emit exactly that set, so parsed bytes can
 * be written back unchanged. Messages come from PARSER, which reads a CodedInputStream until tag
 * 0, or from KeyValuesBuilder, whose only content is its unknown fields. A shared default instance
 * with an empty unknown field set is created in the static block and lets merges of it return at
 * once.
 */
package com.caldario.msgcloud.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class KeyValues extends GeneratedMessage {
	// Use KeyValues.newBuilder() to construct.
	private KeyValues(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// The unknown fields are all this message carries, so taking them from the builder
		// completes construction.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static initializer; the default instance gets the empty default unknown
	 * field set.
	 */
	private KeyValues(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final KeyValues defaultInstance;

	public static KeyValues getDefaultInstance() {
		return defaultInstance;
	}

	public KeyValues getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private KeyValues(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag of 0 means the input is exhausted and ends the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// With no declared fields, every nonzero tag is handled here and stored; a false
				// return from parseUnknownField stops reading.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly read message lets KeyValuesBuilder.mergeFrom keep what was read
			// before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on both paths, so an unfinished message still holds the unknown fields
			// collected before the failure.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.keyValuesFieldAccessorTable.ensureFieldAccessorsInitialized(KeyValues.class, KeyValuesBuilder.class);
	}

	public static final Parser<KeyValues> PARSER = new KeyValuesParser();

	static final class KeyValuesParser extends AbstractParser<KeyValues> {
		public KeyValues parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new KeyValues(input, extensionRegistry);
		}
	}

	@Override
	public Parser<KeyValues> getParserForType() {
		return PARSER;
	}

	private void initFields() {
	}

	/**
	 * -1 means not yet checked; with no required fields the answer is always true.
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
		// Fills the memoized size before writing.
		getSerializedSize();
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Example: input holding one unknown varint with tag 8 and value 5 is stored and measured
		// as 2 bytes, one for the tag and one for the value.
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static KeyValuesBuilder newBuilder() {
		return KeyValuesBuilder.create();
	}

	public KeyValuesBuilder newBuilderForType() {
		return newBuilder();
	}

	public static KeyValuesBuilder newBuilder(KeyValues prototype) {
		// Copies the prototype's unknown fields into a fresh builder; the default instance
		// contributes nothing.
		return newBuilder().mergeFrom(prototype);
	}

	public KeyValuesBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected KeyValuesBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new KeyValuesBuilder(parent);
	}

	public static final class KeyValuesBuilder extends GeneratedMessage.Builder<KeyValuesBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.keyValuesFieldAccessorTable.ensureFieldAccessorsInitialized(KeyValues.class, KeyValuesBuilder.class);
		}

		private KeyValuesBuilder() {
		}

		private KeyValuesBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static KeyValuesBuilder create() {
			return new KeyValuesBuilder();
		}

		public KeyValues getDefaultInstanceForType() {
			return KeyValues.getDefaultInstance();
		}

		public KeyValues build() {
			KeyValues result = buildPartial();
			// isInitialized always returns true, so build never throws.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public KeyValues buildPartial() {
			KeyValues result = new KeyValues(this);
			onBuilt();
			return result;
		}

		public KeyValuesBuilder mergeFrom(KeyValues other) {
			// An identity check against the shared default instance skips a merge that would add
			// nothing.
			if (other == KeyValues.getDefaultInstance()) {
				return this;
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public KeyValuesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			KeyValues parsedMessage = null;
			try {
				// The finally block merges whatever was parsed, including an unfinished message
				// from a failed parse, before the exception is rethrown.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (KeyValues) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}
	}

	static {
		defaultInstance = new KeyValues(true);
		defaultInstance.initFields();
	}
}
