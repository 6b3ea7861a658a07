/*
 * A protobuf message with no declared fields, whose entire content is the unknown field set built
 * while parsing or taken from its builder. PARSER reads tags from a CodedInputStream until tag 0
 * or until parseUnknownField reports the end, storing each one. writeTo and getSerializedSize then
 * reproduce those stored fields byte for byte. ObligateFieldBuilder builds new instances from its
 * own unknown fields, and a static default instance with an empty set serves as the shared empty
 * value.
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

public final class ObligateField extends GeneratedMessage {
	// Use ObligateField.newBuilder() to construct.
	private ObligateField(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// Construction takes only the builder's unknown fields, since there are no declared values
		// to copy.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Used only by the static block to create the empty default instance.
	 */
	private ObligateField(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final ObligateField defaultInstance;

	public static ObligateField getDefaultInstance() {
		return defaultInstance;
	}

	public ObligateField getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private ObligateField(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A return of 0 marks the end of the input and stops the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Every nonzero tag lands in this branch and is stored in unknownFields;
					// parsing stops when parseUnknownField returns false.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly read message lets ObligateFieldBuilder.mergeFrom still merge
			// what was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Wraps other I/O failures in the parser's exception type, with the same partial
			// message attached.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Executed on both success and failure, so a partial message keeps the unknown fields
			// read before the failure.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.obligateFieldFieldAccessorTable.ensureFieldAccessorsInitialized(ObligateField.class, ObligateFieldBuilder.class);
	}

	public static final Parser<ObligateField> PARSER = new ObligateFieldParser();

	static final class ObligateFieldParser extends AbstractParser<ObligateField> {
		public ObligateField parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ObligateField(input, extensionRegistry);
		}
	}

	@Override
	public Parser<ObligateField> getParserForType() {
		return PARSER;
	}

	private void initFields() {
	}

	/**
	 * -1 means not yet computed; nothing is required, so the result is always true.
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
		// Primes memoizedSerializedSize before output is written.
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
		// Example: an empty input yields an empty unknown field set, and the size is 0.
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ObligateFieldBuilder newBuilder() {
		return ObligateFieldBuilder.create();
	}

	public ObligateFieldBuilder newBuilderForType() {
		return newBuilder();
	}

	public static ObligateFieldBuilder newBuilder(ObligateField prototype) {
		// The new builder holds a copy of the prototype's unknown fields; for the default instance
		// it stays empty.
		return newBuilder().mergeFrom(prototype);
	}

	public ObligateFieldBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ObligateFieldBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ObligateFieldBuilder(parent);
	}

	public static final class ObligateFieldBuilder extends GeneratedMessage.Builder<ObligateFieldBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.obligateFieldFieldAccessorTable.ensureFieldAccessorsInitialized(ObligateField.class, ObligateFieldBuilder.class);
		}

		private ObligateFieldBuilder() {
		}

		private ObligateFieldBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ObligateFieldBuilder create() {
			return new ObligateFieldBuilder();
		}

		public ObligateField getDefaultInstanceForType() {
			return ObligateField.getDefaultInstance();
		}

		public ObligateField build() {
			ObligateField result = buildPartial();
			// isInitialized always returns true, so this branch never throws.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public ObligateField buildPartial() {
			ObligateField result = new ObligateField(this);
			onBuilt();
			return result;
		}

		public ObligateFieldBuilder mergeFrom(ObligateField other) {
			// Merging the shared default instance adds nothing, so an identity check returns
			// early.
			if (other == ObligateField.getDefaultInstance()) {
				return this;
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public ObligateFieldBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			ObligateField parsedMessage = null;
			try {
				// Whatever parses, even an unfinished message recovered from the exception, is
				// merged in the finally block before the error propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ObligateField) e.getUnfinishedMessage();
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
		// Built without initialization, so its unknown field set is the empty default set.
		defaultInstance = new ObligateField(true);
		defaultInstance.initFields();
	}
}
