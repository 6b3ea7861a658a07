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
 * Fields 1 to 6 are read and written in that order; bit 1 << (n - 1) of bitField0 marks field n as
 * present, e.g. MachineRoom (field 6) uses 0x20.
 */
public final class ChatMessage extends dx implements ChatMessageOrBuilder {

	public static fh<ChatMessage> PARSER = new ChatMessageParser();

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

	/**
	 * Unknown fields are taken from the builder, so tags it kept carry over into the built
	 * message.
	 */
	private ChatMessage(dz<?> builder) {
		super(builder);
		this.unknownFields = builder.c();
	}

	/**
	 * Used only for the default instance; its field values are set afterwards by initFields() in
	 * the static block.
	 */
	private ChatMessage(boolean noInit) {
		this.unknownFields = gh.b();
	}

	private static final ChatMessage defaultInstance;

	public static ChatMessage getDefaultInstance() {
		return defaultInstance;
	}

	public ChatMessage getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final gh unknownFields;

	@Override
	public final gh c() {
		return this.unknownFields;
	}

	// Reads tagged fields from the wire until the end of input.
	private ChatMessage(k input, dt extensionRegistry) throws er {
		initFields();
		gj unknownFields = gh.a();
		try {
			boolean done = false;
			while (!done) {
				// A tag packs field number and wire type as (field << 3) | type, e.g. 8 = (1 << 3)
				// | 0 for ContentType and 18 = (2 << 3) | 2 for Title. A tag of 0 ends the loop.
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
				case 8: {
					this.bitField0 |= 0x1;
					this.contentType = input.g();
					break;
				}
				case 18: {
					this.bitField0 |= 0x2;
					this.title = input.l();
					break;
				}
				case 26: {
					this.bitField0 |= 0x4;
					this.description = input.l();
					break;
				}
				case 34: {
					this.bitField0 |= 0x8;
					this.msgResource = input.l();
					break;
				}
				case 42: {
					this.bitField0 |= 0x10;
					this.messageData = input.l();
					break;
				}
				case 50: {
					this.bitField0 |= 0x20;
					this.machineRoom = input.l();
					break;
				}
				}
			}
		} catch (er e) {
			// The partially read message is passed to a(this) on the exception that is rethrown.
			throw e.a(this);
		} catch (IOException e) {
			// IOException is rewrapped, so this constructor only ever throws er.
			throw new er(e.getMessage()).a(this);
		} finally {
			// Runs on failure too, so the partial message handed over above still gets its unknown
			// fields and Z().
			this.unknownFields = unknownFields.a();
			Z();
		}
	}

	@Override
	protected eg b_() {
		// Binds the shared ChatMessage accessor table to this class and its builder.
		return MessageProto.chatMessageFieldAccessorTable.a(ChatMessage.class,
				ChatMessageBuilder.class);
	}

	@Override
	public fh<ChatMessage> e() {
		return PARSER;
	}

	int bitField0;
	int contentType;

	public boolean hasContentType() {
		return (this.bitField0 & 0x1) == 1;
	}

	public int getContentType() {
		return this.contentType;
	}

	Object title;

	public boolean hasTitle() {
		return (this.bitField0 & 0x2) == 2;
	}

	// String fields hold either a String or bytes and are converted lazily.
	public g getTitleBytes() {
		Object ref = this.title;
		// The String is encoded once and the bytes replace it in the field, so later calls reuse
		// them.
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.title = b;
			return b;
		}
		return (g) ref;
	}

	Object description;

	public boolean hasDescription() {
		return (this.bitField0 & 0x4) == 4;
	}

	public String getDescription() {
		Object ref = this.description;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		g bs = (g) ref;
		String s = bs.e();
		// The decoded String replaces the bytes only when f() is true; otherwise every call
		// decodes again.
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

	Object msgResource;

	public boolean hasMsgResource() {
		return (this.bitField0 & 0x8) == 8;
	}

	public g getMsgResourceBytes() {
		Object ref = this.msgResource;
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.msgResource = b;
			return b;
		}
		return (g) ref;
	}

	g messageData;

	public boolean hasMessageData() {
		return (this.bitField0 & 0x10) == 16;
	}

	public g getMessageData() {
		return this.messageData;
	}

	Object machineRoom;

	public boolean hasMachineRoom() {
		return (this.bitField0 & 0x20) == 32;
	}

	public String getMachineRoom() {
		Object ref = this.machineRoom;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		g bs = (g) ref;
		String s = bs.e();
		if (bs.f()) {
			this.machineRoom = s;
		}
		return s;
	}

	public g getMachineRoomBytes() {
		Object ref = this.machineRoom;
		if ((ref instanceof String)) {
			g b = g.a((String) ref);

			this.machineRoom = b;
			return b;
		}
		return (g) ref;
	}

	/**
	 * Defaults are 0, empty strings and g.a for MessageData; bitField0 stays 0, so every has
	 * method returns false.
	 */
	private void initFields() {
		this.contentType = 0;
		this.title = "";
		this.description = "";
		this.msgResource = "";
		this.messageData = g.a;
		this.machineRoom = "";
	}

	private byte memoizedIsInitialized = -1;

	// ContentType and MessageData are required.
	@Override
	public final boolean F() {
		// -1 means not yet checked, 0 false, 1 true; the answer is cached on the first call.
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		}
		if (!hasContentType()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if (!hasMessageData()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void a(l output) throws IOException {
		// Size is computed and cached first; then only fields whose bit is set are written, in
		// field-number order.
		G();
		if ((this.bitField0 & 0x1) == 1) {
			output.a(1, this.contentType);
		}
		if ((this.bitField0 & 0x2) == 2) {
			output.a(2, getTitleBytes());
		}
		if ((this.bitField0 & 0x4) == 4) {
			output.a(3, getDescriptionBytes());
		}
		if ((this.bitField0 & 0x8) == 8) {
			output.a(4, getMsgResourceBytes());
		}
		if ((this.bitField0 & 0x10) == 16) {
			output.a(5, this.messageData);
		}
		if ((this.bitField0 & 0x20) == 32) {
			output.a(6, getMachineRoomBytes());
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
			size += l.e(1, this.contentType);
		}
		if ((this.bitField0 & 0x2) == 2) {
			size += l.c(2, getTitleBytes());
		}
		if ((this.bitField0 & 0x4) == 4) {
			size += l.c(3, getDescriptionBytes());
		}
		if ((this.bitField0 & 0x8) == 8) {
			size += l.c(4, getMsgResourceBytes());
		}
		if ((this.bitField0 & 0x10) == 16) {
			size += l.c(5, this.messageData);
		}
		if ((this.bitField0 & 0x20) == 32) {
			size += l.c(6, getMachineRoomBytes());
		}
		size += c().G();
		this.memoizedSerializedSize = size;
		return size;
	}

	public static ChatMessage parseFrom(g data) throws er {
		return (ChatMessage) PARSER.b(data);
	}

	public static ChatMessageBuilder newBuilder() {
		return ChatMessageBuilder.create();
	}

	public ChatMessageBuilder createBuilder() {
		return newBuilder();
	}

	public static ChatMessageBuilder newBuilder(ChatMessage prototype) {
		// The new builder starts out holding a copy of prototype's fields.
		return newBuilder().mergeFrom(prototype);
	}

	public ChatMessageBuilder copyToBuilder() {
		return newBuilder(this);
	}

	protected ChatMessageBuilder createBuilderWithParent(eb parent) {
		ChatMessageBuilder builder = new ChatMessageBuilder(parent);
		return builder;
	}

	static {
		// Built with the no-init constructor, then given its default field values.
		defaultInstance = new ChatMessage(true);

		defaultInstance.initFields();
	}
}
