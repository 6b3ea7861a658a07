package com.caldario.msgcloud.login.protocol;

import com.a.b.dt;
import com.a.b.dx;
import com.a.b.dz;
import com.a.b.eb;
import com.a.b.eg;
import com.a.b.er;
import com.a.b.ew;
import com.a.b.ex;
import com.a.b.fb;
import com.a.b.fc;
import com.a.b.fe;
import com.a.b.fh;
import com.a.b.gh;
import com.a.b.gj;
import com.a.b.gn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoginResponse2 extends dx implements LoginResponseOrBuilder {

	private LoginResponse2(
			dz<?> builder) {
		super(builder);
		this.unknownFields = builder.c();
	}

	private LoginResponse2(
			boolean noInit) {
		this.unknownFields = gh
				.b();
	}

	private static final LoginResponse2 defaultInstance;

	public static LoginResponse2 getDefaultInstance() {
		return defaultInstance;
	}

	public LoginResponse2 getDefault() {
		return defaultInstance;
	}

	private final gh unknownFields;

	@Override
	public final gh c() {
		return this.unknownFields;
	}

	// Reads tagged fields from the input until the end tag or an unhandled field.
	private LoginResponse2(com.a.b.k input,
			dt extensionRegistry) throws er {
		initFields();
		int mutable_bitField0_ = 0;
		gj unknownFields = gh
				.a();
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
				case 8: {
					bitField0_ |= 0x00000001;
					dwResult = input.m();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					bytesTcpConserver = input.l();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					bytesMessageStoreTcpServer = input.l();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					bytesMessageStoreHttpServer = input.l();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					dwServerTime = input.m();
					break;
				}
				case 48: {
					if ((mutable_bitField0_ & 0x00000020) != 0x00000020) {
						numbers = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000020;
					}
					numbers.add(input.g());
					break;
				}
				case 50: {
					int length = input.d(input.s());
					if (((mutable_bitField0_ & 0x00000020) != 0x00000020)
							&& input.w() > 0) {
						numbers = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000020;
					}
					while (input.w() > 0) {
						numbers.add(input.g());
					}
					input.e(length);
					break;
				}
				case 58: {
					if ((mutable_bitField0_ & 0x00000040) != 0x00000040) {
						strings = new ew();
						mutable_bitField0_ |= 0x00000040;
					}
					strings.a(input.l());
					break;
				}
				}
			}
		} catch (er e) {
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new er(e.getMessage()).a(this);
		} finally {
			if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
				numbers = Collections.unmodifiableList(numbers);
			}
			if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
				strings = new gn(strings);
			}
			this.unknownFields = unknownFields.a();
			Z();
		}
	}

	@Override
	protected eg b_() {
		return LoginRequestProto.requestNestedFieldAccessorTable.a(
				LoginResponse2.class, LoginResponse2Builder.class);
	}

	public static fh<LoginResponse2> PARSER = new LoginResponse2Parser();

	@Override
	public fh<LoginResponse2> e() {
		return PARSER;
	}

	int bitField0_;
	int dwResult;

	public boolean hasDwResult() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getDwResult() {
		return dwResult;
	}

	com.a.b.g bytesTcpConserver;

	public boolean hasBytesTcpConserver() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public com.a.b.g getBytesTcpConserver() {
		return bytesTcpConserver;
	}

	com.a.b.g bytesMessageStoreTcpServer;

	public boolean hasBytesMessageStoreTcpServer() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public com.a.b.g getBytesMessageStoreTcpServer() {
		return bytesMessageStoreTcpServer;
	}

	com.a.b.g bytesMessageStoreHttpServer;

	public boolean hasBytesMessageStoreHttpServer() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public com.a.b.g getBytesMessageStoreHttpServer() {
		return bytesMessageStoreHttpServer;
	}

	int dwServerTime;

	public boolean hasDwServerTime() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getDwServerTime() {
		return dwServerTime;
	}

	List<Integer> numbers;

	public List<Integer> getNumbersList() {
		return numbers;
	}

	ex strings;

	public List<String> getStringsList() {
		return strings;
	}

	private void initFields() {
		dwResult = 0;
		bytesTcpConserver = com.a.b.g.a;
		bytesMessageStoreTcpServer = com.a.b.g.a;
		bytesMessageStoreHttpServer = com.a.b.g.a;
		dwServerTime = 0;
		numbers = java.util.Collections.emptyList();
		strings = ew.a;
	}

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean F() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		if (!hasDwResult()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void a(com.a.b.l output) throws IOException {
		G();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.c(1, dwResult);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.a(2, bytesTcpConserver);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.a(3, bytesMessageStoreTcpServer);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.a(4, bytesMessageStoreHttpServer);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.c(5, dwServerTime);
		}
		for (int i = 0; i < numbers.size(); i++) {
			output.a(6, numbers.get(i));
		}
		for (int i = 0; i < strings.size(); i++) {
			output.a(7, strings.c(i));
		}
		c().a(output);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int G() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += com.a.b.l.g(1, dwResult);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += com.a.b.l.c(2, bytesTcpConserver);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += com.a.b.l.c(3, bytesMessageStoreTcpServer);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += com.a.b.l.c(4, bytesMessageStoreHttpServer);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += com.a.b.l.g(5, dwServerTime);
		}
		{
			int dataSize = 0;
			for (int i = 0; i < numbers.size(); i++) {
				dataSize += com.a.b.l
						.h(numbers.get(i));
			}
			size += dataSize;
			size += 1 * getNumbersList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strings.size(); i++) {
				dataSize += com.a.b.l.b(strings
						.c(i));
			}
			size += dataSize;
			size += 1 * getStringsList().size();
		}
		size += c().G();
		memoizedSerializedSize = size;
		return size;
	}

	public static LoginResponse2 parseFrom(byte[] data) throws er {
		return PARSER.b(data);
	}

	public static LoginResponse2Builder newBuilder() {
		return LoginResponse2Builder.create();
	}

	public LoginResponse2Builder newBuilderForTypeInstance() {
		return newBuilder();
	}

	public static LoginResponse2Builder newBuilderFrom(
			LoginResponse2 prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public LoginResponse2Builder getBuilder() {
		return newBuilderFrom(this);
	}

	protected LoginResponse2Builder newBuilderInstance(
			eb parent) {
		return new LoginResponse2Builder(parent);
	}

	// Overrides of the base message API that delegate to the typed methods above.
	@Override
	public fe K() {
		return getBuilder();
	}

	@Override
	public fc L() {
		return getBuilder();
	}

	@Override
	public fb M() {
		return getDefault();
	}

	@Override
	public fc N() {
		return newBuilderForTypeInstance();
	}

	@Override
	protected fc b(eb parent) {
		return newBuilderInstance(parent);
	}

	static {
		defaultInstance = new LoginResponse2(true);
		defaultInstance.initFields();
	}
}
