/*
 * Declares a protobuf message with no fields of its own, so everything read from the wire is kept
 * in its unknown-field set and written back unchanged. PARSER runs the private stream constructor.
 * CtermBuilder merges unknown fields from other instances or from streams, and buildPartial wraps
 * them into an immutable message. The shared default instance holds no data.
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

public final class Cterm extends GeneratedMessage {
	// Use Cterm.newBuilder() to construct.
	private Cterm(GeneratedMessage.Builder<?> builder) {
		super(builder);
		// The builder's collected unknown fields are the whole content of this message.
		this.unknownFields = builder.getUnknownFields();
	}

	private Cterm(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final Cterm defaultInstance;

	public static Cterm getDefaultInstance() {
		return defaultInstance;
	}

	public Cterm getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * The switch has no field cases, so every non-zero tag goes to the unknown-field set.
	 */
	private Cterm(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
					// Each tag's data is stored in unknownFields; a false return from
					// parseUnknownField ends the loop.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly read message so a builder can still merge the unknown fields
			// gathered before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on failure too, so the unfinished message keeps what was read.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return CloudMsgProto.ctermFieldAccessorTable.ensureFieldAccessorsInitialized(Cterm.class, CtermBuilder.class);
	}

	public static final Parser<Cterm> PARSER = new CtermParser();

	static final class CtermParser extends AbstractParser<Cterm> {
		public Cterm parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new Cterm(input, extensionRegistry);
		}
	}

	@Override
	public Parser<Cterm> getParserForType() {
		return PARSER;
	}

	/**
	 * Empty because the message declares no fields; the static initialiser still calls it.
	 */
	private void initFields() {
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Nothing is required, so this is always true and build never throws.
	 */
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * The output is exactly the bytes of the kept unknown fields.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		getSerializedSize();
		getUnknownFields().writeTo(output);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * The size equals the unknown fields' size, so the default instance reports 0.
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static CtermBuilder newBuilder() {
		return CtermBuilder.create();
	}

	public CtermBuilder newBuilderForType() {
		return newBuilder();
	}

	public static CtermBuilder newBuilder(Cterm prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public CtermBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected CtermBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new CtermBuilder(parent);
	}

	public static final class CtermBuilder extends GeneratedMessage.Builder<CtermBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return CloudMsgProto.ctermFieldAccessorTable.ensureFieldAccessorsInitialized(Cterm.class, CtermBuilder.class);
		}

		private CtermBuilder() {
		}

		private CtermBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static CtermBuilder create() {
			return new CtermBuilder();
		}

		public Cterm getDefaultInstanceForType() {
			return Cterm.getDefaultInstance();
		}

		public Cterm build() {
			Cterm result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * There are no fields to copy; the constructor takes the unknown fields straight from this
		 * builder.
		 */
		public Cterm buildPartial() {
			Cterm result = new Cterm(this);
			onBuilt();
			return result;
		}

		/**
		 * Merges the other message's unknown fields into this builder; the empty default instance
		 * is skipped.
		 */
		public CtermBuilder mergeFrom(Cterm other) {
			if (other == Cterm.getDefaultInstance()) {
				return this;
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public CtermBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			Cterm parsedMessage = null;
			try {
				// On a parse error, the finally block merges the partial message before the
				// exception propagates.
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (Cterm) e.getUnfinishedMessage();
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
		// Built without parsing and holds no data; getDefaultInstance returns this one object.
		defaultInstance = new Cterm(true);
		defaultInstance.initFields();
	}
}
