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
import com.a.b.g;
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.k;
import com.a.b.l;

import java.io.IOException;

/**
 * Five string fields, numbered 1 to 5. Bit 1 << (n - 1) of bitField0 marks field n as present,
 * e.g. PublishTime (field 5) uses 0x10.
 */
public final class Article extends dx implements ArticleOrBuilder {

	public static fh<Article> PARSER = new ArticleParser();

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

	private Article(dz<?> builder) {
		super(builder);
		this.unknownFields = builder.c();
	}

	private Article(boolean noInit) {
		this.unknownFields = gh.b();
	}

	private static final Article defaultInstance;

	public static Article getDefaultInstance() {
		return defaultInstance;
	}

	public Article getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final gh unknownFields;

	@Override
	public final gh c() {
		return this.unknownFields;
	}

	// Reads tagged fields from the wire until the end of input.
	private Article(k input, dt extensionRegistry) throws er {
		initFields();
		gj unknownFields = gh.a();
		try {
			boolean done = false;
			while (!done) {
				// Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2, e.g. 42 = (5 <<
				// 3) | 2. A tag of 0 ends the loop.
				int tag = input.a();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// Unlisted tags are passed to a(...) together with unknownFields; a false
					// return ends the loop.
					if (!a(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					this.bitField0 |= 0x1;
					this.title = input.l();

					break;
				}
				case 18: {
					this.bitField0 |= 0x2;
					this.description = input.l();

					break;
				}
				case 26: {
					this.bitField0 |= 0x4;
					this.picUrl = input.l();

					break;
				}
				case 34: {
					this.bitField0 |= 0x8;
					this.contentUrl = input.l();

					break;
				}
				case 42: {
					// 16 is the same bit as the 0x10 tested by hasPublishTime().
					this.bitField0 |= 16;
					this.publishTime = input.l();
				}
				}
			}
		} catch (er e) {
			// The partially read message is passed to a(this) on the exception that is rethrown.
			throw e.a(this);
		} catch (IOException e) {
			throw new er(e.getMessage()).a(this);
		} finally {
			// Runs on failure too, so the partial message still gets its unknown fields and Z().
			this.unknownFields = unknownFields.a();
			Z();
		}
	}

	@Override
	protected eg b_() {
		// Binds the shared Article accessor table to this class and its builder.
		return MessageProto.articleFieldAccessorTable.a(Article.class,
				ArticleBuilder.class);
	}

	@Override
	public fh<Article> e() {
		return PARSER;
	}

	int bitField0;
	Object title;

	public boolean hasTitle() {
		return (this.bitField0 & 0x1) == 1;
	}

	// String fields hold either a String or bytes and are converted lazily.
	public String getTitle() {
		Object ref = this.title;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		g bs = (g) ref;
		String s = bs.e();
		// The decoded String replaces the bytes only when f() is true; otherwise every call
		// decodes again.
		if (bs.f()) {
			this.title = s;
		}
		return s;
	}

	public g getTitleBytes() {
		Object ref = this.title;
		if ((ref instanceof String)) {
			// The String is encoded once and the bytes replace it in the field, so later calls
			// reuse them.
			g b = g.a((String) ref);

			this.title = b;
			return b;
		}
		return (g) ref;
	}

	Object description;

	public boolean hasDescription() {
		return (this.bitField0 & 0x2) == 2;
	}

	public String getDescription() {
		Object ref = this.description;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		g bs = (g) ref;
		String s = bs.e();
		if (bs.f()) {
			this.description = s;
		}
		return s;
	}

	public g getDescriptionBytes() {
		Object ref = this.description;
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.description = b;
			return b;
		}
		return (g) ref;
	}

	Object picUrl;

	public boolean hasPicUrl() {
		return (this.bitField0 & 0x4) == 4;
	}

	public String getPicUrl() {
		Object ref = this.picUrl;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		g bs = (g) ref;
		String s = bs.e();
		if (bs.f()) {
			this.picUrl = s;
		}
		return s;
	}

	public g getPicUrlBytes() {
		Object ref = this.picUrl;
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.picUrl = b;
			return b;
		}
		return (g) ref;
	}

	Object contentUrl;

	public boolean hasContentUrl() {
		return (this.bitField0 & 0x8) == 8;
	}

	public String getContentUrl() {
		Object ref = this.contentUrl;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		g bs = (g) ref;
		String s = bs.e();
		if (bs.f()) {
			this.contentUrl = s;
		}
		return s;
	}

	public g getContentUrlBytes() {
		Object ref = this.contentUrl;
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.contentUrl = b;
			return b;
		}
		return (g) ref;
	}

	Object publishTime;

	public boolean hasPublishTime() {
		return (this.bitField0 & 0x10) == 16;
	}

	public g getPublishTimeBytes() {
		Object ref = this.publishTime;
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.publishTime = b;
			return b;
		}
		return (g) ref;
	}

	/**
	 * All five fields default to empty strings, and no bit is set, so every has method returns
	 * false.
	 */
	private void initFields() {
		this.title = "";
		this.description = "";
		this.picUrl = "";
		this.contentUrl = "";
		this.publishTime = "";
	}

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean F() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		// Always true, because Article has no required fields.
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void a(l output) throws IOException {
		// Size is computed and cached first; then only fields whose bit is set are written, in
		// field-number order.
		G();
		if ((this.bitField0 & 0x1) == 1) {
			output.a(1, getTitleBytes());
		}
		if ((this.bitField0 & 0x2) == 2) {
			output.a(2, getDescriptionBytes());
		}
		if ((this.bitField0 & 0x4) == 4) {
			output.a(3, getPicUrlBytes());
		}
		if ((this.bitField0 & 0x8) == 8) {
			output.a(4, getContentUrlBytes());
		}
		if ((this.bitField0 & 0x10) == 16) {
			output.a(5, getPublishTimeBytes());
		}
		c().a(output);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int G() {
		// -1 means not computed; nothing resets this cache, so field values must not change once
		// it is filled.
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if ((this.bitField0 & 0x1) == 1) {
			size += l.c(1, getTitleBytes());
		}
		if ((this.bitField0 & 0x2) == 2) {
			size += l.c(2, getDescriptionBytes());
		}
		if ((this.bitField0 & 0x4) == 4) {
			size += l.c(3, getPicUrlBytes());
		}
		if ((this.bitField0 & 0x8) == 8) {
			size += l.c(4, getContentUrlBytes());
		}
		if ((this.bitField0 & 0x10) == 16) {
			size += l.c(5, getPublishTimeBytes());
		}
		size += c().G();
		this.memoizedSerializedSize = size;
		return size;
	}

	public static ArticleBuilder newBuilder() {
		return ArticleBuilder.create();
	}

	public ArticleBuilder createBuilder() {
		return newBuilder();
	}

	public static ArticleBuilder newBuilder(Article prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public ArticleBuilder copyToBuilder() {
		return newBuilder(this);
	}

	protected ArticleBuilder createBuilderWithParent(eb parent) {
		ArticleBuilder builder = new ArticleBuilder(parent);
		return builder;
	}

	static {
		// Built with the no-init constructor, then given its default field values.
		defaultInstance = new Article(true);

		defaultInstance.initFields();
	}
}
