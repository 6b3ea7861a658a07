/*
 * Round-trips every protobuf message type that the message cloud client sends or receives. fill
 * sets each field through the type's descriptor, using values built from the field number and
 * recursing into nested messages. The test then serialises the message, parses it with the type's
 * own parser and compares both the messages and their text forms. Two more tests check that a chat
 * send request keeps its builder's values through parsing, and that a buffer cut short is
 * rejected.
 */
package com.caldario.msgcloud;

import static org.junit.Assert.assertEquals;

import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.AuthResponse;
import com.caldario.msgcloud.login.protocol.LoginRequest;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.login.protocol.ServerListResponse;
import com.caldario.msgcloud.message.BatchMsgRequest;
import com.caldario.msgcloud.message.BatchResult;
import com.caldario.msgcloud.message.CloudMessage;
import com.caldario.msgcloud.message.MessageQueryRequest;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.message.PullResult;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.protocol.ChunkResponseProto;
import com.caldario.msgcloud.protocol.DownloadProto;
import com.caldario.msgcloud.protocol.FileRequestProto;
import com.caldario.msgcloud.protocol.HeadResponseProto;
import com.caldario.msgcloud.protocol.ServerList;
import com.caldario.msgcloud.sync.proto.ChangeStatusCommand;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.sync.proto.QueryOnlineRequest;
import com.caldario.msgcloud.sync.proto.QueryOnlineResponse;
import com.caldario.msgcloud.upload.protocol.FileCommandProto;
import com.caldario.msgcloud.upload.protocol.TransferFileResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtoMessagesTest {

	// Sets every field through the rebuilt descriptors, so a descriptor or accessor that does not
	// match its class fails here.
	private static Message.Builder fill(Message.Builder b) {
		// Walks the descriptor's fields, so fields that are missing from any hand list are still
		// covered.
		for (FieldDescriptor f : b.getDescriptorForType().getFields()) {
			Object v;
			switch (f.getJavaType()) {
			// Values are offset by the field number, so two swapped fields would not compare
			// equal; field 3, for example, gets 303.
			case INT: v = 300 + f.getNumber(); break;
			// 5000000000 does not fit in 32 bits, so a long field carried as an int would come
			// back different.
			case LONG: v = 5000000000L + f.getNumber(); break;
			// The non-ASCII character makes the UTF-8 form multi-byte, so string length and
			// encoding are exercised.
			case STRING: v = "值" + f.getNumber(); break;
			// A zero byte and a byte above 127 check that bytes fields are carried raw, negative
			// values included.
			case BYTE_STRING: v = ByteString.copyFrom(new byte[] { 0, (byte) 200, (byte) f.getNumber() }); break;
			// Every other Java type is handled as a nested message: a builder for the field is
			// filled recursively and then built.
			default: v = fill(b.newBuilderForField(f)).build();
			}
			// Two elements per repeated field exercise list encoding beyond a single item.
			if (f.isRepeated()) {
				b.addRepeatedField(f, v);
				b.addRepeatedField(f, v);
			} else {
				b.setField(f, v);
			}
		}
		return b;
	}

	@Test
	public void everyMessageTheClientSendsOrReceivesRoundTrips() throws Exception {
		Message[] kinds = { LoginRequest.getDefaultInstance(), LoginResponse.getDefaultInstance(),
				AuthRequest.getDefaultInstance(), AuthResponse.getDefaultInstance(), ServerListResponse.getDefaultInstance(),
				SendMessageRequest.getDefaultInstance(), CloudMessage.getDefaultInstance(),
				BatchMsgRequest.getDefaultInstance(), BatchResult.getDefaultInstance(), MessageQueryRequest.getDefaultInstance(),
				MessageQueryResult.getDefaultInstance(), PullResult.getDefaultInstance(), QueryOnlineRequest.getDefaultInstance(),
				ChangeStatusCommand.getDefaultInstance(), QueryOnlineResponse.getDefaultInstance(),
				MessageNotify.getDefaultInstance(), ServerList.getDefaultInstance(), DownloadProto.getDefaultInstance(),
				FileRequestProto.getDefaultInstance(), HeadResponseProto.getDefaultInstance(),
				ChunkResponseProto.getDefaultInstance(), FileCommandProto.getDefaultInstance(),
				TransferFileResponse.getDefaultInstance() };
		for (Message kind : kinds) {
			Message sent = fill(kind.newBuilderForType()).build();
			// Each type parses with its own parser, so a parser bound to the wrong class fails the
			// equality check.
			Message received = kind.getParserForType().parseFrom(sent.toByteArray());
			assertEquals(sent, received);
			// The text forms use the descriptors' field names, so they also catch a name that does
			// not match its field.
			assertEquals(sent.toString(), received.toString());
		}
	}

	@Test
	public void aChatSendRequestKeepsWhatItsBuilderSet() throws Exception {
		// newBuilder returns the OutgoingMessage builder type, as imported above.
		SendMessageRequest.OutgoingMessage builder = SendMessageRequest.newBuilder();
		builder.addAllAcceptors(java.util.Arrays.asList(11, 12));
		builder.setFromappid(2001).setToappid(5).setNeedpushmessage(1).setNeedsend2myself(0);
		builder.setMessageType(1001).setMessageContent(ByteString.copyFromUtf8("hi")).setRndVer(42L);
		// Parses the serialised bytes back through the static PARSER rather than reusing the built
		// object.
		SendMessageRequest parsed = SendMessageRequest.PARSER.parseFrom(builder.build().toByteArray());
		// Repeated acceptors must come back in the order they were added.
		assertEquals(java.util.Arrays.asList(11, 12), parsed.getAcceptorsList());
		assertEquals(1001, parsed.getMessageType());
		assertEquals("hi", parsed.getMessageContent().toStringUtf8());
		assertEquals(42L, parsed.getRndVer());
	}

	@Test(expected = InvalidProtocolBufferException.class)
	public void aTruncatedBufferIsRejected() throws Exception {
		// 0x0a is the key of field 1 with the length-delimited wire type, and 5 is its declared
		// length, but only one byte follows, so the input runs out.
		MessageNotify.parseFrom(new byte[] { 0x0a, 5, 'a' });
	}
}
