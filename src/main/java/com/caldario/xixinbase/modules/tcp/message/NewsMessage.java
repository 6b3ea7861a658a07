package com.caldario.xixinbase.modules.tcp.message;

import com.a.b.dt;
import com.a.b.dx;
import com.a.b.dz;
import com.a.b.eb;
import com.a.b.eg;
import com.a.b.er;
import com.a.b.fb;
import com.a.b.fc;
import com.a.b.fe;
import com.a.b.fh;
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.k;
import com.a.b.l;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds a repeated list of Article values as field 1 and has no required fields.
 */
public final class NewsMessage extends dx implements NewsMessageOrBuilder {

	public static fh<NewsMessage> PARSER = new NewsMessageParser();

	@Override
	public fe K() {
		return copyToBuilder();
	}

	@Override
	public fc L() {
		return copyToBuilder();
	}

	@Override
	public fb M() {
		return getDefaultInstanceForType();
	}

	@Override
	public fc N() {
		return createBuilder();
	}

	@Override
	protected fc b(eb parent) {
		return createBuilderWithParent(parent);
	}

	private NewsMessage(dz<?> builder) {
		super(builder);

		this.unknownFields = builder.c();
	}

	private NewsMessage(boolean noInit) {
		this.unknownFields = gh.b();
	}

	private static final NewsMessage defaultInstance;

	public static NewsMessage getDefaultInstance() {
		return defaultInstance;
	}

	public NewsMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final gh unknownFields;

	@Override
	public final gh c() {
		return this.unknownFields;
	}

	// Reads tagged fields from the wire until the end of input.
	private NewsMessage(k input, dt extensionRegistry) throws er {
		initFields();
		// Bit 0x1 records that articles has been replaced by a growable list. Until then it is the
		// immutable empty list from initFields().
		int mutable_bitField0_ = 0;
		gj unknownFields = gh.a();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.a();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					if (!a(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				// Tag 10 = (1 << 3) | 2. Each occurrence appends one more Article, in wire order.
				case 10:
					if ((mutable_bitField0_ & 0x1) != 1) {
						this.articles = new ArrayList<Article>();
						mutable_bitField0_ |= 1;
					}
					this.articles.add(input.a(Article.PARSER,
							extensionRegistry));
				}
			}
		} catch (er e) {
			throw e.a(this);
		} catch (IOException e) {
			throw new er(e.getMessage()).a(this);
		} finally {
			// The list is frozen even when parsing fails. If no article arrived, the empty list
			// from initFields() stays.
			if ((mutable_bitField0_ & 0x1) == 1) {
				this.articles = Collections.unmodifiableList(this.articles);
			}
			this.unknownFields = unknownFields.a();
			Z();
		}
	}

	@Override
	protected eg b_() {
		return MessageProto.newsMessageFieldAccessorTable.a(
				NewsMessage.class, NewsMessageBuilder.class);
	}

	@Override
	public fh<NewsMessage> e() {
		return PARSER;
	}

	List<Article> articles;

	public List<Article> getArticles() {
		return this.articles;
	}

	private void initFields() {
		this.articles = Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean F() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// Always true: nothing here is required, and the Articles are not checked.
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void a(l output) throws IOException {
		G();
		// Each Article is written as its own field-1 entry, keeping list order.
		for (int i = 0; i < this.articles.size(); i++) {
			output.b(1, this.articles.get(i));
		}
		c().a(output);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int G() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		for (int i = 0; i < this.articles.size(); i++) {
			size += l.e(1, this.articles.get(i));
		}
		size += c().G();
		this.memoizedSerializedSize = size;
		return size;
	}

	public static NewsMessage parseFrom(byte[] data) throws er {
		return (NewsMessage) PARSER.b(data);
	}

	public static NewsMessageBuilder newBuilder() {
		return NewsMessageBuilder.create();
	}

	public NewsMessageBuilder createBuilder() {
		return newBuilder();
	}

	public static NewsMessageBuilder newBuilder(NewsMessage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public NewsMessageBuilder copyToBuilder() {
		return newBuilder(this);
	}

	protected NewsMessageBuilder createBuilderWithParent(eb parent) {
		NewsMessageBuilder builder = new NewsMessageBuilder(parent);
		return builder;
	}

	static {
		defaultInstance = new NewsMessage(true);

		defaultInstance.initFields();
	}
}
