/*
 * Defines an immutable protobuf message whose only field is a repeated list of Article messages
 * under field 1, together with its builder and parser. Parsing appends each embedded Article to a
 * list that is made unmodifiable once parsing ends. Serialization writes every element as a
 * length-delimited field 1 entry, followed by unknown fields. The builder shares lists with
 * messages until a write is needed, copying into its own ArrayList first, and buildPartial hands
 * its list to the new message as an unmodifiable view.
 */
package com.caldario.xixinbase.modules.tcp.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsMessage extends GeneratedMessage implements NewsMessageOrBuilder {
	// Use NewsMessage.newBuilder() to construct.
	private NewsMessage(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private NewsMessage(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final NewsMessage defaultInstance;

	public static NewsMessage getDefaultInstance() {
		return defaultInstance;
	}

	public NewsMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private NewsMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		initFields();
		// Local flag: bit 0x1 means articles_ has been replaced by a new ArrayList during this
		// parse, so the shared empty default list is not mutated.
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
				// Tag 10 is field 1, length-delimited. Each occurrence adds one Article, so two
				// tag-10 entries yield a list of size 2 in wire order.
				case 10: {
					if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
						articles_ = new ArrayList<Article>();
						mutable_bitField0_ |= 0x00000001;
					}
					// readMessage confines Article.PARSER to the embedded length, so a malformed
					// article aborts the whole NewsMessage parse.
					articles_.add(input.readMessage(Article.PARSER, extensionRegistry));
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Wrapped on success and on failure alike, so even a partial message hands out a
			// read-only list.
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				articles_ = Collections.unmodifiableList(articles_);
			}
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MessageProto.newsMessageFieldAccessorTable.ensureFieldAccessorsInitialized(NewsMessage.class, NewsMessageBuilder.class);
	}

	public static final Parser<NewsMessage> PARSER = new NewsMessageParser();

	static final class NewsMessageParser extends AbstractParser<NewsMessage> {
		public NewsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new NewsMessage(input, extensionRegistry);
		}
	}

	@Override
	public Parser<NewsMessage> getParserForType() {
		return PARSER;
	}

	/**
	 * Unmodifiable after the parsing constructor or buildPartial, and empty when no article was
	 * added.
	 */
	private List<Article> articles_;

	/**
	 * Returns the read-only list itself rather than a copy.
	 */
	public List<Article> getArticlesList() {
		return articles_;
	}

	public int getArticlesCount() {
		return articles_.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
	 */
	public Article getArticles(int index) {
		return articles_.get(index);
	}

	private void initFields() {
		articles_ = Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No required fields, so the flag is set to 1 on the first call.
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
		// Computing the size first also memoizes each Article's size, which writeMessage uses for
		// the length prefixes.
		getSerializedSize();
		for (int i = 0; i < articles_.size(); i++) {
			output.writeMessage(1, articles_.get(i));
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
		for (int i = 0; i < articles_.size(); i++) {
			// Each article costs a tag byte, a varint length and its own size. An Article holding
			// only the title "abc" is 5 bytes, so it adds 1 + 1 + 5 = 7.
			size += CodedOutputStream.computeMessageSize(1, articles_.get(i));
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * parseFrom also runs the initialization check, which passes for any NewsMessage.
	 */
	public static NewsMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static NewsMessageBuilder newBuilder() {
		return NewsMessageBuilder.create();
	}

	public NewsMessageBuilder newBuilderForType() {
		return newBuilder();
	}

	public static NewsMessageBuilder newBuilder(NewsMessage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public NewsMessageBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected NewsMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new NewsMessageBuilder(parent);
	}

	/**
	 * Builder whose list may be shared until ensureArticlesIsMutable copies it.
	 */
	public static final class NewsMessageBuilder extends GeneratedMessage.Builder<NewsMessageBuilder> implements NewsMessageOrBuilder {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MessageProto.newsMessageFieldAccessorTable.ensureFieldAccessorsInitialized(NewsMessage.class, NewsMessageBuilder.class);
		}

		private NewsMessageBuilder() {
		}

		private NewsMessageBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static NewsMessageBuilder create() {
			return new NewsMessageBuilder();
		}

		public NewsMessage getDefaultInstanceForType() {
			return NewsMessage.getDefaultInstance();
		}

		public NewsMessage build() {
			NewsMessage result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public NewsMessage buildPartial() {
			NewsMessage result = new NewsMessage(this);
			int from_bitField0_ = bitField0_;
			// Wraps the builder's own list and clears the ownership bit. A later add then copies
			// into a new ArrayList instead of changing the list the built message now holds.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				articles_ = Collections.unmodifiableList(articles_);
				bitField0_ = (bitField0_ & ~0x00000001);
			}
			result.articles_ = articles_;
			onBuilt();
			return result;
		}

		public NewsMessageBuilder mergeFrom(NewsMessage other) {
			if (other == NewsMessage.getDefaultInstance()) {
				return this;
			}
			// If the builder has no articles, it adopts other's list without copying and marks it
			// as not owned. Otherwise it copies into its own list and appends, so [A] merged with
			// [B, C] becomes [A, B, C].
			if (!other.articles_.isEmpty()) {
				if (articles_.isEmpty()) {
					articles_ = other.articles_;
					bitField0_ = (bitField0_ & ~0x00000001);
				} else {
					ensureArticlesIsMutable();
					articles_.addAll(other.articles_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public NewsMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			NewsMessage parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (NewsMessage) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Bit 0x1 means articles_ is an ArrayList owned by this builder. When the bit is clear,
		 * the list may be shared or immutable and is copied before any change.
		 */
		private int bitField0_;

		private List<Article> articles_ = Collections.emptyList();

		/**
		 * Copy-on-write step, called before every mutation of the list.
		 */
		private void ensureArticlesIsMutable() {
			if (!((bitField0_ & 0x00000001) == 0x00000001)) {
				articles_ = new ArrayList<Article>(articles_);
				bitField0_ |= 0x00000001;
			}
		}

		/**
		 * Read-only view; changes go through setArticles, addArticles or clearArticles.
		 */
		public List<Article> getArticlesList() {
			return Collections.unmodifiableList(articles_);
		}

		public int getArticlesCount() {
			return articles_.size();
		}

		public Article getArticles(int index) {
			return articles_.get(index);
		}

		/**
		 * Null is rejected, and an index outside the list throws IndexOutOfBoundsException from
		 * ArrayList.set.
		 */
		public NewsMessageBuilder setArticles(int index, Article value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureArticlesIsMutable();
			articles_.set(index, value);
			onChanged();
			return this;
		}

		/**
		 * Appends after making the list builder-owned; null is rejected.
		 */
		public NewsMessageBuilder addArticles(Article value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureArticlesIsMutable();
			articles_.add(value);
			onChanged();
			return this;
		}

		/**
		 * Replaces the list, whether shared or owned, with the immutable empty list and clears the
		 * ownership bit.
		 */
		public NewsMessageBuilder clearArticles() {
			articles_ = Collections.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);
			onChanged();
			return this;
		}
	}

	static {
		// The default instance gets its empty list here, skipping the other constructors.
		defaultInstance = new NewsMessage(true);
		defaultInstance.initFields();
	}
}
