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

public final class LoginRequest extends dx implements LoginRequestOrBuilder {

	private LoginRequest(
			dz<?> builder) {
		super(builder);
		this.unknownFields = builder.c();
	}

	private LoginRequest(
			boolean noInit) {
		this.unknownFields = gh
				.b();
	}

	private static final LoginRequest defaultInstance;

	public static LoginRequest getDefaultInstance() {
		return defaultInstance;
	}

	public LoginRequest getDefault() {
		return defaultInstance;
	}

	private final gh unknownFields;

	@Override
	public final gh c() {
		return this.unknownFields;
	}

	// Reads tagged fields from the input until the end tag or an unhandled field.
	private LoginRequest(
			com.a.b.k input,
			dt extensionRegistry)
			throws er {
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
					result = input.m();
					break;
				}
				case 18: {
					bitField0_ |= 0x00000002;
					data = input.l();
					break;
				}
				case 26: {
					bitField0_ |= 0x00000004;
					message = input.l();
					break;
				}
				case 34: {
					bitField0_ |= 0x00000008;
					extra = input.l();
					break;
				}
				case 42: {
					bitField0_ |= 0x00000010;
					token = input.l();
					break;
				}
				case 50: {
					bitField0_ |= 0x00000020;
					reserved = input.l();
					break;
				}
				case 56: {
					if ((mutable_bitField0_ & 0x00000040) != 0x00000040) {
						numbers = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000040;
					}
					numbers.add(input.g());
					break;
				}
				case 58: {
					int length = input.d(input.s());
					if (((mutable_bitField0_ & 0x00000040) != 0x00000040)
							&& input.w() > 0) {
						numbers = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000040;
					}
					while (input.w() > 0) {
						numbers.add(input.g());
					}
					input.e(length);
					break;
				}
				case 66: {
					if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
						strings = new ew();
						mutable_bitField0_ |= 0x00000080;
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
			if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
				numbers = Collections.unmodifiableList(numbers);
			}
			if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
				strings = new gn(strings);
			}
			this.unknownFields = unknownFields.a();
			Z();
		}
	}

	@Override
	protected eg b_() {
		return LoginProto.loginRequestFieldAccessorTable.a(LoginRequest.class,
				LoginRequestBuilder.class);
	}

	public static fh<LoginRequest> PARSER = new LoginRequestParser();

	@Override
	public fh<LoginRequest> e() {
		return PARSER;
	}

	int bitField0_;
	int result;

	public boolean hasResult() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getResult() {
		return result;
	}

	com.a.b.g data;

	public boolean hasData() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public com.a.b.g getData() {
		return data;
	}

	Object message;

	public boolean hasMessage() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public com.a.b.g getMessage() {
		Object ref = message;
		if (ref instanceof String) {
			com.a.b.g b = com.a.b.g
					.a((String) ref);
			message = b;
			return b;
		} else {
			return (com.a.b.g) ref;
		}
	}

	Object extra;

	public boolean hasExtra() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public com.a.b.g getExtra() {
		Object ref = extra;
		if (ref instanceof String) {
			com.a.b.g b = com.a.b.g
					.a((String) ref);
			extra = b;
			return b;
		} else {
			return (com.a.b.g) ref;
		}
	}

	com.a.b.g token;

	public boolean hasToken() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public com.a.b.g getToken() {
		return token;
	}

	Object reserved;

	public boolean hasReserved() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public com.a.b.g getReserved() {
		Object ref = reserved;
		if (ref instanceof String) {
			com.a.b.g b = com.a.b.g
					.a((String) ref);
			reserved = b;
			return b;
		} else {
			return (com.a.b.g) ref;
		}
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
		result = 0;
		data = com.a.b.g.a;
		message = "";
		extra = "";
		token = com.a.b.g.a;
		reserved = "";
		numbers = java.util.Collections.emptyList();
		strings = ew.a;
	}

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean F() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		if (!hasResult()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasData()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasMessage()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasExtra()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasToken()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasReserved()) {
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
			output.c(1, result);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.a(2, data);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.a(3, getMessage());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.a(4, getExtra());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.a(5, token);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.a(6, getReserved());
		}
		for (int i = 0; i < numbers.size(); i++) {
			output.a(7, numbers.get(i));
		}
		for (int i = 0; i < strings.size(); i++) {
			output.a(8, strings.c(i));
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
			size += com.a.b.l.g(1,
					result);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += com.a.b.l.c(2, data);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += com.a.b.l.c(3, getMessage());
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += com.a.b.l.c(4, getExtra());
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += com.a.b.l.c(5, token);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += com.a.b.l.c(6, getReserved());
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

	public static LoginRequestBuilder newBuilder() {
		return LoginRequestBuilder.create();
	}

	public LoginRequestBuilder newBuilderForTypeInstance() {
		return newBuilder();
	}

	public static LoginRequestBuilder newBuilderFrom(
			LoginRequest prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public LoginRequestBuilder getBuilder() {
		return newBuilderFrom(this);
	}

	protected LoginRequestBuilder newBuilderInstance(
			eb parent) {
		return new LoginRequestBuilder(parent);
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
		defaultInstance = new LoginRequest(true);
		defaultInstance.initFields();
	}
}
