package com.caldario.msgcloud.protocol;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务器地址列表
 * 
 */
public final class ServerList extends dx implements
		ServerListOrBuilder {
	// Use ServerList.newBuilder() to construct.
	private ServerList(dz<?> builder) {
		super(builder);
		this.unknownFields = builder.c();
	}

	private ServerList(boolean noInit) {
		this.unknownFields = gh.b();
	}

	private static final ServerList defaultInstance;

	public static ServerList getDefaultInstance() {
		return defaultInstance;
	}

	public ServerList getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final gh unknownFields;

	@Override
	public final gh c() {
		return this.unknownFields;
	}

	private ServerList(com.a.b.k input, dt extensionRegistry)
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
					if (!a(input, unknownFields, extensionRegistry,
							tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
						servers_ = new ArrayList<ServerAddress>();
						mutable_bitField0_ |= 0x00000001;
					}
					servers_.add(input
							.a(ServerAddress.PARSER,extensionRegistry));
					break;
				}
				case 16: {
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
						codes_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000002;
					}
					codes_.add(input.g());
					break;
				}
				case 18: {
					// packed encoding: read values until the pushed limit is reached
					int length = input
							.d(input.s());
					if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)
							&& input.w() > 0) {
						codes_ = new ArrayList<Integer>();
						mutable_bitField0_ |= 0x00000002;
					}
					while (input.w() > 0) {
						codes_.add(input.g());
					}
					input.e(length);
					break;
				}
				case 26: {
					if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
						strings_ = new ew();
						mutable_bitField0_ |= 0x00000004;
					}
					strings_.a(input.l());
					break;
				}
				}
			}
		} catch (er e) {
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new er(
					e.getMessage()).a(this);
		} finally {
			if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
				servers_ = Collections.unmodifiableList(servers_);
			}
			if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
				codes_ = Collections.unmodifiableList(codes_);
			}
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				strings_ = new gn(strings_);
			}
			this.unknownFields = unknownFields.a();
			Z();
		}
	}

	@Override
	protected eg b_(){
		return CloudMsgProto.serverListFieldAccessorTable
				.a(ServerList.class,
						ServerListBuilder.class);
	}

	@Override
	public fh<ServerList> e() {
		return PARSER;
	}

	List<ServerAddress> servers_;

	public List<ServerAddress> getServersList() {
		return servers_;
	}

	public int getServersCount() {
		return servers_.size();
	}

	public ServerAddress getServers(int index) {
		return servers_.get(index);
	}

	List<Integer> codes_;

	public List<Integer> getCodesList() {
		return codes_;
	}

	ex strings_;

	public List<String> getStringsList() {
		return strings_;
	}

	private void initFields() {
		servers_ = Collections.emptyList();
		codes_ = Collections.emptyList();
		strings_ = ew.a;
	}

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean F() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		for (int i = 0; i < getServersCount(); i++) {
			if (!getServers(i).F()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	private int memoizedSerializedSize = -1;

	@Override
	public void a(com.a.b.l output)
			throws java.io.IOException {
		G();
		for (int i = 0; i < servers_.size(); i++) {
			output.b(1, servers_.get(i));
		}
		for (int i = 0; i < codes_.size(); i++) {
			output.a(2, codes_.get(i));
		}
		for (int i = 0; i < strings_.size(); i++) {
			output.a(3, strings_.c(i));
		}
		c()
				.a(output);
	}

	@Override
	public int G() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		for (int i = 0; i < servers_.size(); i++) {
			size += com.a.b.l
					.e(1, servers_.get(i));
		}
		{
			int dataSize = 0;
			for (int i = 0; i < codes_.size(); i++) {
				dataSize += com.a.b.l
						.h(codes_.get(i));
			}
			size += dataSize;
			size += 1 * getCodesList().size();
		}
		{
			int dataSize = 0;
			for (int i = 0; i < strings_.size(); i++) {
				dataSize += com.a.b.l.b(strings_.c(i));
			}
			size += dataSize;
			size += 1 * getStringsList().size();
		}
		size += c().G();
		memoizedSerializedSize = size;
		return size;
	}

	public static ServerList parseFrom(byte[] data)
			throws er {
		return PARSER.b(data);
	}

	public static ServerListBuilder newBuilder(){
		return ServerListBuilder.create();
	}

	public ServerListBuilder newBuilderForType(){
		return newBuilder();
	}

	public static ServerListBuilder newBuilder(ServerList prototype){
		return newBuilder().mergeFrom(prototype);
	}

	public ServerListBuilder toBuilder(){
		return newBuilder(this);
	}

	protected ServerListBuilder newBuilderForType(eb parent){
		ServerListBuilder builder = new ServerListBuilder(parent);
		return builder;
	}

	public static fh<ServerList> PARSER = new ServerListParser();

	@Override
	public fe K() {
		return toBuilder();
	}

	@Override
	public fc L() {
		return toBuilder();
	}

	@Override
	public fb M() {
		return getDefaultInstanceForType();
	}

	@Override
	public fc N() {
		return newBuilderForType();
	}

	@Override
	protected fc b(eb arg0) {
		return newBuilderForType(arg0);
	}

	static {
		defaultInstance = new ServerList(true);
		defaultInstance.initFields();
	}
}
