package com.caldario.msgcloud.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class SendMsgProtos extends GeneratedMessage {
	// Use SendMsgProtos.newBuilder() to construct.
	private SendMsgProtos(GeneratedMessage.Builder<?> builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private SendMsgProtos(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final SendMsgProtos defaultInstance;

	public static SendMsgProtos getDefaultInstance() {
		return defaultInstance;
	}

	public SendMsgProtos getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	private SendMsgProtos(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 8: {
					bitField0_ |= 0x00000001;
					userId_ = input.readUInt32();
					break;
				}
				case 24: {
					bitField0_ |= 0x00000002;
					appId_ = input.readUInt32();
					break;
				}
				case 32: {
					bitField0_ |= 0x00000004;
					marker_ = input.readUInt32();
					break;
				}
				case 40: {
					bitField0_ |= 0x00000008;
					limit_ = input.readUInt32();
					break;
				}
				case 48: {
					bitField0_ |= 0x00000010;
					queryType_ = input.readUInt32();
					break;
				}
				case 56: {
					bitField0_ |= 0x00000020;
					rndNum_ = input.readUInt64();
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		return MsgCloudDescriptors.sendMsgProtosFieldAccessorTable.ensureFieldAccessorsInitialized(SendMsgProtos.class, SendMsgRequestBuilder.class);
	}

	public static final Parser<SendMsgProtos> PARSER = new SendMsgProtosParser();

	static final class SendMsgProtosParser extends AbstractParser<SendMsgProtos> {
		public SendMsgProtos parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new SendMsgProtos(input, extensionRegistry);
		}
	}

	@Override
	public Parser<SendMsgProtos> getParserForType() {
		return PARSER;
	}

	private int bitField0_;

	private int userId_;

	public boolean hasUserId() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	public int getUserId() {
		return userId_;
	}

	private int appId_;

	public boolean hasAppId() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	public int getAppId() {
		return appId_;
	}

	private int marker_;

	public boolean hasMarker() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	public int getMarker() {
		return marker_;
	}

	private int limit_;

	public boolean hasLimit() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	public int getLimit() {
		return limit_;
	}

	private int queryType_;

	public boolean hasQueryType() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	public int getQueryType() {
		return queryType_;
	}

	private long rndNum_;

	public boolean hasRndNum() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}

	public long getRndNum() {
		return rndNum_;
	}

	private void initFields() {
		userId_ = 0;
		appId_ = 0;
		marker_ = 0;
		limit_ = 0;
		queryType_ = 0;
		rndNum_ = 0L;
	}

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
		getSerializedSize();
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			output.writeUInt32(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			output.writeUInt32(3, appId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			output.writeUInt32(4, marker_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			output.writeUInt32(5, limit_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			output.writeUInt32(6, queryType_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			output.writeUInt64(7, rndNum_);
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
		if (((bitField0_ & 0x00000001) == 0x00000001)) {
			size += CodedOutputStream.computeUInt32Size(1, userId_);
		}
		if (((bitField0_ & 0x00000002) == 0x00000002)) {
			size += CodedOutputStream.computeUInt32Size(3, appId_);
		}
		if (((bitField0_ & 0x00000004) == 0x00000004)) {
			size += CodedOutputStream.computeUInt32Size(4, marker_);
		}
		if (((bitField0_ & 0x00000008) == 0x00000008)) {
			size += CodedOutputStream.computeUInt32Size(5, limit_);
		}
		if (((bitField0_ & 0x00000010) == 0x00000010)) {
			size += CodedOutputStream.computeUInt32Size(6, queryType_);
		}
		if (((bitField0_ & 0x00000020) == 0x00000020)) {
			size += CodedOutputStream.computeUInt64Size(7, rndNum_);
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}

	public static SendMsgRequestBuilder newBuilder() {
		return SendMsgRequestBuilder.create();
	}

	public SendMsgRequestBuilder newBuilderForType() {
		return newBuilder();
	}

	public static SendMsgRequestBuilder newBuilder(SendMsgProtos prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public SendMsgRequestBuilder toBuilder() {
		return newBuilder(this);
	}

	@Override
	protected SendMsgRequestBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return new SendMsgRequestBuilder(parent);
	}

	public static final class SendMsgRequestBuilder extends GeneratedMessage.Builder<SendMsgRequestBuilder> {
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return MsgCloudDescriptors.sendMsgProtosFieldAccessorTable.ensureFieldAccessorsInitialized(SendMsgProtos.class, SendMsgRequestBuilder.class);
		}

		private SendMsgRequestBuilder() {
		}

		private SendMsgRequestBuilder(GeneratedMessage.BuilderParent parent) {
			super(parent);
		}

		private static SendMsgRequestBuilder create() {
			return new SendMsgRequestBuilder();
		}

		public SendMsgProtos getDefaultInstanceForType() {
			return SendMsgProtos.getDefaultInstance();
		}

		public SendMsgProtos build() {
			SendMsgProtos result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		public SendMsgProtos buildPartial() {
			SendMsgProtos result = new SendMsgProtos(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
				to_bitField0_ |= 0x00000001;
			}
			result.userId_ = userId_;
			if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
				to_bitField0_ |= 0x00000002;
			}
			result.appId_ = appId_;
			if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
				to_bitField0_ |= 0x00000004;
			}
			result.marker_ = marker_;
			if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
				to_bitField0_ |= 0x00000008;
			}
			result.limit_ = limit_;
			if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
				to_bitField0_ |= 0x00000010;
			}
			result.queryType_ = queryType_;
			if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
				to_bitField0_ |= 0x00000020;
			}
			result.rndNum_ = rndNum_;
			result.bitField0_ = to_bitField0_;
			onBuilt();
			return result;
		}

		public SendMsgRequestBuilder mergeFrom(SendMsgProtos other) {
			if (other == SendMsgProtos.getDefaultInstance()) {
				return this;
			}
			if (other.hasUserId()) {
				setUserId(other.getUserId());
			}
			if (other.hasAppId()) {
				setAppId(other.getAppId());
			}
			if (other.hasMarker()) {
				setMarker(other.getMarker());
			}
			if (other.hasLimit()) {
				setLimit(other.getLimit());
			}
			if (other.hasQueryType()) {
				setQueryType(other.getQueryType());
			}
			if (other.hasRndNum()) {
				setRndNum(other.getRndNum());
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		public SendMsgRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			SendMsgProtos parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (SendMsgProtos) e.getUnfinishedMessage();
				throw e;
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int userId_;

		public boolean hasUserId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getUserId() {
			return userId_;
		}

		public SendMsgRequestBuilder setUserId(int value) {
			bitField0_ |= 0x00000001;
			userId_ = value;
			onChanged();
			return this;
		}

		public SendMsgRequestBuilder clearUserId() {
			bitField0_ = (bitField0_ & ~0x00000001);
			userId_ = 0;
			onChanged();
			return this;
		}

		private int appId_;

		public boolean hasAppId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getAppId() {
			return appId_;
		}

		public SendMsgRequestBuilder setAppId(int value) {
			bitField0_ |= 0x00000002;
			appId_ = value;
			onChanged();
			return this;
		}

		public SendMsgRequestBuilder clearAppId() {
			bitField0_ = (bitField0_ & ~0x00000002);
			appId_ = 0;
			onChanged();
			return this;
		}

		private int marker_;

		public boolean hasMarker() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getMarker() {
			return marker_;
		}

		public SendMsgRequestBuilder setMarker(int value) {
			bitField0_ |= 0x00000004;
			marker_ = value;
			onChanged();
			return this;
		}

		public SendMsgRequestBuilder clearMarker() {
			bitField0_ = (bitField0_ & ~0x00000004);
			marker_ = 0;
			onChanged();
			return this;
		}

		private int limit_;

		public boolean hasLimit() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getLimit() {
			return limit_;
		}

		public SendMsgRequestBuilder setLimit(int value) {
			bitField0_ |= 0x00000008;
			limit_ = value;
			onChanged();
			return this;
		}

		public SendMsgRequestBuilder clearLimit() {
			bitField0_ = (bitField0_ & ~0x00000008);
			limit_ = 0;
			onChanged();
			return this;
		}

		private int queryType_;

		public boolean hasQueryType() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getQueryType() {
			return queryType_;
		}

		public SendMsgRequestBuilder setQueryType(int value) {
			bitField0_ |= 0x00000010;
			queryType_ = value;
			onChanged();
			return this;
		}

		public SendMsgRequestBuilder clearQueryType() {
			bitField0_ = (bitField0_ & ~0x00000010);
			queryType_ = 0;
			onChanged();
			return this;
		}

		private long rndNum_;

		public boolean hasRndNum() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public long getRndNum() {
			return rndNum_;
		}

		public SendMsgRequestBuilder setRndNum(long value) {
			bitField0_ |= 0x00000020;
			rndNum_ = value;
			onChanged();
			return this;
		}

		public SendMsgRequestBuilder clearRndNum() {
			bitField0_ = (bitField0_ & ~0x00000020);
			rndNum_ = 0L;
			onChanged();
			return this;
		}
	}

	static {
		defaultInstance = new SendMsgProtos(true);
		defaultInstance.initFields();
	}
}
