/*
 * Builds the protocol buffer file descriptor from embedded serialized data in its static
 * initializer, then records the descriptor of each message type and a field accessor table for
 * each. The message classes reach those tables through internalGetFieldAccessorTable, so this
 * class's static initialization runs on their first reflective access.
 */
package com.caldario.msgcloud.login.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class LoginProto {
	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	private static Descriptors.Descriptor loginRequestDescriptor;
	static GeneratedMessage.FieldAccessorTable loginRequestFieldAccessorTable;
	private static Descriptors.Descriptor loginResponseDescriptor;
	static GeneratedMessage.FieldAccessorTable loginResponseFieldAccessorTable;
	private static Descriptors.Descriptor authRequestDescriptor;
	static GeneratedMessage.FieldAccessorTable authRequestFieldAccessorTable;
	private static Descriptors.Descriptor authResponseDescriptor;
	static GeneratedMessage.FieldAccessorTable authResponseFieldAccessorTable;

	static {
		// Serialized file descriptor, interpreted only by the protocol buffer library.
		String[] descriptorData = {
				"\n\020LoginProto.proto\022\024msgcloud.login.oauth" +
				"\"\234\001\n\014LoginRequest\022\020\n\010clientId\030\001 \002(\r\022\024\n\014c" +
				"lientSecret\030\002 \002(\014\022\016\n\006userId\030\003 \002(\t\022\021\n\tgra" +
				"ntType\030\004 \002(\t\022\020\n\010password\030\005 \002(\014\022\r\n\005scope\030" +
				"\006 \002(\t\022\017\n\007numbers\030\007 \003(\005\022\017\n\007strings\030\010 \003(\t\"" +
				"\200\001\n\rLoginResponse\022\016\n\006result\030\001 \001(\r\022\023\n\013acc" +
				"essToken\030\002 \001(\t\022\021\n\ttokenType\030\003 \001(\t\022\021\n\texp" +
				"iresIn\030\004 \001(\004\022\024\n\014refreshToken\030\005 \001(\t\022\016\n\006op" +
				"enId\030\006 \001(\t\"e\n\013AuthRequest\022\020\n\010clientId\030\001 \001" +
				"(\r\022\016\n\006openId\030\002 \001(\t\022\023\n\013accessToken\030\003 \001(\t\022" +
				"\r\n\005scope\030\004 \001(\t\022\020\n\010termType\030\005 \001(\r\"\036\n\014Auth" +
				"Response\022\016\n\006result\030\001 \001(\r" };
		// Called back once the descriptor is built. Each index passed to getMessageTypes must
		// match that message's position in the serialized data, and each name array lists field
		// names in field order, which the accessor table pairs with the message's get and has
		// methods.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				loginRequestDescriptor = getDescriptor().getMessageTypes().get(0);
				loginRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(loginRequestDescriptor,
						new String[] { "ClientId", "ClientSecret", "UserId", "GrantType", "Password", "Scope", "Numbers", "Strings" });
				loginResponseDescriptor = getDescriptor().getMessageTypes().get(1);
				loginResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(loginResponseDescriptor,
						new String[] { "Result", "AccessToken", "TokenType", "ExpiresIn", "RefreshToken", "OpenId" });
				authRequestDescriptor = getDescriptor().getMessageTypes().get(2);
				authRequestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(authRequestDescriptor,
						new String[] { "ClientId", "OpenId", "AccessToken", "Scope", "TermType" });
				authResponseDescriptor = getDescriptor().getMessageTypes().get(3);
				authResponseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(authResponseDescriptor,
						new String[] { "Result" });
				// Null: no extension registry is needed for these messages.
				return null;
			}
		};
		// Empty dependency array: the file imports no other descriptors.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {}, assigner);
	}
}
