/*
 * Defines an immutable protobuf message with five optional UTF-8 string fields, numbered 1 to 5,
 * together with its mutable builder and a stateless parser. Parsing reads tagged fields from a
 * CodedInputStream into raw ByteStrings, and the public getters decode them to Strings on demand;
 * serialization turns cached Strings back into bytes. Each field has a has-bit, and only fields
 * whose bit is set are written or merged, so an unset field and a field set to the empty string
 * differ on the wire. ArticleBuilder collects values, buildPartial copies them and their has-bits
 * into a new Article, and reflection metadata comes from the accessor table in MessageProto.
 */
package com.caldario.xixinbase.modules.tcp.message;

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

/**
 * Field values do not change once the parsing constructor or buildPartial has returned. Later
 * writes only swap a field between its String and ByteString forms, or fill the memoized size and
 * initialization flags.
 */
public final class Article extends GeneratedMessage implements ArticleOrBuilder {
	// Use Article.newBuilder() to construct.
	private Article(GeneratedMessage.Builder<?> builder) {
		// Used only by ArticleBuilder.buildPartial, which assigns the field values and has-bits
		// right after this returns. Only the unknown fields are taken from the builder here.
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * Builds the shared default instance. The boolean is ignored, and the fields stay null until
	 * the static block calls initFields.
	 */
	private Article(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	/**
	 * Shared empty message with no has-bits set and every string field empty. Builders compare
	 * against it by identity so they can skip merging.
	 */
	private static final Article defaultInstance;

	public static Article getDefaultInstance() {
		return defaultInstance;
	}

	public Article getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private Article(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		// Defaults go in first, so any field absent from the input reads back as the empty string
		// instead of null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of the input, and the case below turns that into
				// the end of the loop.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				// Tags not matched by a case below are kept in the unknown-field set so they are
				// written back on serialization. This includes a known field number sent with
				// another wire type, such as tag 8. parseUnknownField returns false on an
				// end-group tag, which also ends this message.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// A tag is the field number shifted left by three, ORed with wire type 2 for
				// length-delimited data: 1<<3|2 = 10 is title and 5<<3|2 = 42 is publishTime. If a
				// field appears twice, the later value overwrites the earlier one.
				case 10: {
					bitField0_ |= 0x00000001;
					// The bytes are kept undecoded, and getTitle converts them to a String on its
					// first call.
					title_ = input.readBytes();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					description_ = input.readBytes();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					picUrl_ = input.readBytes();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					contentUrl_ = input.readBytes();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					publishTime_ = input.readBytes();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message rides on the exception, so ArticleBuilder.mergeFrom can
			// merge whatever was read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Any other I/O failure is rewrapped, so callers see a single exception type with the
			// same partial message attached.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and failure alike, so even an unfinished message carries the unknown
			// fields gathered so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// The table is created by MessageDescriptorAssigner. ensureFieldAccessorsInitialized binds
		// the reflective accessors for Article and ArticleBuilder on first use.
		return MessageProto.articleFieldAccessorTable.ensureFieldAccessorsInitialized(Article.class, ArticleBuilder.class);
	}

	/**
	 * Stateless and shared; each parse runs the stream constructor above and returns a fresh
	 * Article.
	 */
	public static final Parser<Article> PARSER = new ArticleParser();

	static final class ArticleParser extends AbstractParser<Article> {
		public Article parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new Article(input, extensionRegistry);
		}
	}

	@Override
	public Parser<Article> getParserForType() {
		return PARSER;
	}

	/**
	 * Has-bits: 0x1 title, 0x2 description, 0x4 picUrl, 0x8 contentUrl, 0x10 publishTime. A bit is
	 * set only when the field was read from input or copied from a builder that had it set.
	 */
	private int bitField0_;

	/**
	 * Holds either a String or a ByteString. The two accessors below swap it between those forms
	 * without changing the value it represents.
	 */
	private Object title_;

	public boolean hasTitle() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	/**
	 * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid. Bytes
	 * that spell "abc" are cached as a String after the first call, while malformed bytes keep
	 * their original form for re-serialization and are decoded again on every call.
	 */
	public String getTitle() {
		Object ref = title_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			title_ = s;
		}
		return s;
	}

	/**
	 * Inverse of getTitle: encodes a cached String back to UTF-8 and keeps the bytes, so sizing
	 * and writing encode it only once.
	 */
	private ByteString getTitleBytes() {
		Object ref = title_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			title_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * description_, picUrl_, contentUrl_ and publishTime_ follow the same String or ByteString
	 * caching as title_, under has-bits 0x2, 0x4, 0x8 and 0x10.
	 */
	private Object description_;

	public boolean hasDescription() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public String getDescription() {
		Object ref = description_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			description_ = s;
		}
		return s;
	}

	private ByteString getDescriptionBytes() {
		Object ref = description_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			description_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object picUrl_;

	public boolean hasPicUrl() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public String getPicUrl() {
		Object ref = picUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			picUrl_ = s;
		}
		return s;
	}

	private ByteString getPicUrlBytes() {
		Object ref = picUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			picUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	private Object contentUrl_;

	public boolean hasContentUrl() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public String getContentUrl() {
		Object ref = contentUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			contentUrl_ = s;
		}
		return s;
	}

	private ByteString getContentUrlBytes() {
		Object ref = contentUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			contentUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Field 5, tag 42, decoded lazily like the other string fields.
	 */
	private Object publishTime_;

	public boolean hasPublishTime() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public String getPublishTime() {
		Object ref = publishTime_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			publishTime_ = s;
		}
		return s;
	}

	private ByteString getPublishTimeBytes() {
		Object ref = publishTime_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			publishTime_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	/**
	 * Only resets values, not has-bits, so an absent field reads as the empty string while its has
	 * method still returns false.
	 */
	private void initFields() {
		title_ = "";
		description_ = "";
		picUrl_ = "";
		contentUrl_ = "";
		publishTime_ = "";
	}

	/**
	 * Tri-state cache: -1 not yet checked, 0 missing required fields, 1 complete.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Article declares no required fields, so the first call stores 1 and every call returns true.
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
		// Computes and memoizes the size before any bytes go out, which also converts cached
		// Strings to bytes through the Bytes helpers.
		getSerializedSize();
		// Fields are written in field-number order and only when their has-bit is set; unknown
		// fields come last.
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getDescriptionBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getPicUrlBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getContentUrlBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getPublishTimeBytes());
		}
		getUnknownFields().writeTo(output);
	}

	/**
	 * -1 means not yet computed. It is assigned only after a full computation and is never reset,
	 * because field values do not change after construction.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// Each set field costs one tag byte, a varint length and the UTF-8 bytes, so a title of
		// "abc" adds 1 + 1 + 3 = 5. A field whose has-bit is clear adds nothing, even though its
		// getter returns the empty string.
		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeBytesSize(2, getDescriptionBytes());
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeBytesSize(3, getPicUrlBytes());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeBytesSize(4, getContentUrlBytes());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeBytesSize(5, getPublishTimeBytes());
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static ArticleBuilder newBuilder() {
		return ArticleBuilder.create();
	}

	public ArticleBuilder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Through mergeFrom, only the fields whose has-bits are set in prototype are copied.
	 */
	public static ArticleBuilder newBuilder(Article prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ArticleBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected ArticleBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new ArticleBuilder(parent);
	}

	/**
	 * Mutable counterpart of Article, with its own has-bits and String or ByteString slots.
	 * Setters mark the has-bit and call onChanged, so a parent builder, if any, is notified.
	 */
	public static final class ArticleBuilder extends GeneratedMessage.Builder<ArticleBuilder> implements ArticleOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.articleFieldAccessorTable.ensureFieldAccessorsInitialized(Article.class, ArticleBuilder.class);
		}

		private ArticleBuilder() {
		}

		private ArticleBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static ArticleBuilder create() {
			return new ArticleBuilder();
		}

		public Article getDefaultInstanceForType() {
			return Article.getDefaultInstance();
		}

		/**
		 * Behaves the same as buildPartial here, because this builder's isInitialized always
		 * returns true.
		 */
		public Article build() {
			Article result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public Article buildPartial() {
			Article result = new Article(this);
			// Has-bits are copied one by one, while every value is copied unconditionally, so an
			// unset field carries its empty-string default into the result. The String and
			// ByteString objects are shared rather than copied.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.title_ = title_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.description_ = description_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.picUrl_ = picUrl_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.contentUrl_ = contentUrl_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.publishTime_ = publishTime_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public ArticleBuilder mergeFrom(Article other) {
			// The default instance has no has-bits set, so merging it would change nothing; the
			// identity check skips the work.
			if (other == Article.getDefaultInstance()) {
				return this;
			}
			// Set fields in other overwrite the builder's values, and unset ones leave them alone.
			// The raw String or ByteString is copied, so no decoding happens during the merge.
			if (other.hasTitle()) {
				bitField0_ |= 0x00000001;
				title_ = other.title_;
				onChanged();
			}
			if (other.hasDescription()) {
				bitField0_ |= 0x00000002;
				description_ = other.description_;
				onChanged();
			}
			if (other.hasPicUrl()) {
				bitField0_ |= 0x00000004;
				picUrl_ = other.picUrl_;
				onChanged();
			}
			if (other.hasContentUrl()) {
				bitField0_ |= 0x00000008;
				contentUrl_ = other.contentUrl_;
				onChanged();
			}
			if (other.hasPublishTime()) {
				bitField0_ |= 0x00000010;
				publishTime_ = other.publishTime_;
				onChanged();
			}
			// Unknown fields from other are merged in rather than replaced.
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public ArticleBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			Article parsedMessage = null;
			// If parsing fails partway, the finally block merges the partial message before the
			// exception propagates. For example, a title and description read before a truncated
			// picUrl stay in the builder.
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (Article) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Same bit layout as Article.bitField0_; buildPartial copies it into the result.
		 */
		private int bitField0_;

		private Object title_ = "";

		public boolean hasTitle() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Unlike Article.getTitle, this caches the decoded String without checking UTF-8 validity.
		 */
		public String getTitle() {
			Object ref = title_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				title_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected. Any other value, including the empty string, sets the has-bit, so
		 * hasTitle becomes true and the field is written as a tag and a zero length, 1 + 1 = 2
		 * bytes.
		 */
		public ArticleBuilder setTitle(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000001;
			title_ = value;
			onChanged();
			return this;
		}

		public ArticleBuilder clearTitle() {
			// Clears the has-bit and restores the empty default from the default instance, so the
			// field is no longer written.
			bitField0_ = (bitField0_ & ~0x00000001);
			title_ = getDefaultInstance().getTitle();
			onChanged();
			return this;
		}

		/**
		 * The remaining fields repeat the title pattern: get decodes and caches, set rejects null
		 * and marks the has-bit, and clear resets both.
		 */
		private Object description_ = "";

		public boolean hasDescription() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public String getDescription() {
			Object ref = description_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				description_ = s;
				return s;
			}
			return (String) ref;
		}

		public ArticleBuilder setDescription(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000002;
			description_ = value;
			onChanged();
			return this;
		}

		public ArticleBuilder clearDescription() {
			bitField0_ = (bitField0_ & ~0x00000002);
			description_ = getDefaultInstance().getDescription();
			onChanged();
			return this;
		}

		private Object picUrl_ = "";

		public boolean hasPicUrl() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public String getPicUrl() {
			Object ref = picUrl_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				picUrl_ = s;
				return s;
			}
			return (String) ref;
		}

		public ArticleBuilder setPicUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000004;
			picUrl_ = value;
			onChanged();
			return this;
		}

		public ArticleBuilder clearPicUrl() {
			bitField0_ = (bitField0_ & ~0x00000004);
			picUrl_ = getDefaultInstance().getPicUrl();
			onChanged();
			return this;
		}

		private Object contentUrl_ = "";

		public boolean hasContentUrl() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public String getContentUrl() {
			Object ref = contentUrl_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				contentUrl_ = s;
				return s;
			}
			return (String) ref;
		}

		public ArticleBuilder setContentUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000008;
			contentUrl_ = value;
			onChanged();
			return this;
		}

		public ArticleBuilder clearContentUrl() {
			bitField0_ = (bitField0_ & ~0x00000008);
			contentUrl_ = getDefaultInstance().getContentUrl();
			onChanged();
			return this;
		}

		private Object publishTime_ = "";

		public boolean hasPublishTime() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getPublishTime() {
			Object ref = publishTime_;
			if (!(ref instanceof String)) {
				String s = ((ByteString) ref).toStringUtf8();
				publishTime_ = s;
				return s;
			}
			return (String) ref;
		}

		/**
		 * Null is rejected; any other value marks has-bit 0x10, so publishTime is written as field
		 * 5.
		 */
		public ArticleBuilder setPublishTime(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			bitField0_ |= 0x00000010;
			publishTime_ = value;
			onChanged();
			return this;
		}

		public ArticleBuilder clearPublishTime() {
			bitField0_ = (bitField0_ & ~0x00000010);
			publishTime_ = getDefaultInstance().getPublishTime();
			onChanged();
			return this;
		}
	}

	static {
		// The default instance skips the parsing and builder constructors, so initFields is called
		// here to give it empty-string values before any use.
		defaultInstance = new Article(true);
		defaultInstance.initFields();
	}
}
