/*
 * Holds the schema for the protobuf file behind the message classes of this package. Once, when
 * the class is first loaded, the static block hands the serialized file descriptor to the protobuf
 * runtime, which builds a FileDescriptor and passes it to the assigner object. The descriptor
 * field that getDescriptor returns and thirteen pairs of Descriptor and FieldAccessorTable fields,
 * one pair per message name, are kept here as statics. Generated classes such as CloudMessage
 * fetch their table from here and bind it to their own class and builder for reflective field
 * access.
 */
package com.caldario.msgcloud.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

public final class MsgCloudDescriptors {
    /**
     * Returns the descriptor built while this class was being initialized.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Not final, so it can receive its value after the runtime has finished building the file
     * inside the static block.
     */
    static Descriptors.FileDescriptor descriptor;
    /**
     * Each pair of a Descriptor and a FieldAccessorTable carries one message type's name; the
     * message class calls ensureFieldAccessorsInitialized on its table before using it.
     */
    static Descriptors.Descriptor sendMessageRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable sendMessageRequestFieldAccessorTable;
    static Descriptors.Descriptor cloudMessageDescriptor;
    /**
     * Read by CloudMessage and its builder in internalGetFieldAccessorTable.
     */
    static GeneratedMessage.FieldAccessorTable cloudMessageFieldAccessorTable;
    static Descriptors.Descriptor batchMsgRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable batchMsgRequestFieldAccessorTable;
    static Descriptors.Descriptor batchResultDescriptor;
    static GeneratedMessage.FieldAccessorTable batchResultFieldAccessorTable;
    static Descriptors.Descriptor messageQueryRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable messageQueryRequestFieldAccessorTable;
    static Descriptors.Descriptor messagePacketDescriptor;
    /**
     * The only public table, so code outside this package can reach it directly.
     */
    public static GeneratedMessage.FieldAccessorTable messagePacketFieldAccessorTable;
    static Descriptors.Descriptor messageQueryResultDescriptor;
    static GeneratedMessage.FieldAccessorTable messageQueryResultFieldAccessorTable;
    static Descriptors.Descriptor groupPullRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable groupPullRequestFieldAccessorTable;
    static Descriptors.Descriptor pullResultDescriptor;
    static GeneratedMessage.FieldAccessorTable pullResultFieldAccessorTable;
    static Descriptors.Descriptor deleteKeyRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable deleteKeyRequestFieldAccessorTable;
    static Descriptors.Descriptor deleteKeysDescriptor;
    static GeneratedMessage.FieldAccessorTable deleteKeysFieldAccessorTable;
    static Descriptors.Descriptor deleteMessageRequestDescriptor;
    static GeneratedMessage.FieldAccessorTable deleteMessageRequestFieldAccessorTable;
    static Descriptors.Descriptor sendMessageRequestV1Descriptor;
    static GeneratedMessage.FieldAccessorTable sendMessageRequestV1FieldAccessorTable;

    static {
        // The serialized descriptor is split into string literals and passed as an array; the
        // runtime joins the elements and reads each character as one byte in ISO-8859-1. Each
        // escape therefore stands for exactly one byte, and editing any literal changes the schema
        // every message class sees.
        String[] descriptorData = {
				"\n\031MsgCloudDescriptors.proto\022\020msgcloud.me" +
				"ssage\"\215\003\n\022SendMessageRequest\022\021\n\tacceptor" +
				"s\030\001 \003(\r\022\017\n\007groupid\030\002 \001(\r\022\021\n\tgrouptype\030\003 " +
				"\001(\r\022\021\n\tfromappid\030\004 \002(\r\022\017\n\007toappid\030\005 \002(\r\022" +
				"\024\n\014senderuserid\030\006 \001(\r\022\026\n\016sendertermtype\030" +
				"\007 \001(\r\022\027\n\017needpushmessage\030\010 \002(\r\022\022\n\napnsSt" +
				"ring\030\t \001(\t\022\023\n\013invalidtime\030\n \001(\r\022\027\n\017needs" +
				"end2myself\030\013 \002(\r\022\016\n\006rndVer\030\014 \001(\004\022\023\n\013mess" +
				"ageType\030\r \002(\r\022\026\n\016messageContent\030\016 \001(\014\022\026\n" +
				"\016messageversion\030\017 \001(\r\022\026\n\016obligateString\030" +
				"\020 \001(\t\022\020\n\010extraIds\030\021 \003(\005\022\024\n\014extraStrings\030" +
				"\022 \003(\t\"h\n\014CloudMessage\022\014\n\004type\030\001 \002(\r\022\014\n\004n" +
				"ame\030\002 \001(\t\022\021\n\ttimestamp\030\003 \001(\004\022\013\n\003ids\030\004 \003(" +
				"\005\022\r\n\005names\030\005 \003(\t\022\r\n\005count\030\013 \001(\r\"n\n\017Batch" +
				"MsgRequest\022\016\n\006userId\030\001 \001(\r\022\020\n\010termType\030\002" +
				" \001(\r\022\r\n\005appId\030\003 \001(\r\022\014\n\004item\030\004 \003(\t\022\014\n\004typ" +
				"e\030\005 \001(\r\022\016\n\006rndNum\030\006 \001(\004\"1\n\013BatchResult\022\022" +
				"\n\nresultCode\030\001 \001(\r\022\016\n\006rndNum\030\002 \001(\004\"v\n\023Me" +
				"ssageQueryRequest\022\016\n\006userId\030\001 \001(\r\022\r\n\005appId\030\003 \001" +
				"(\r\022\016\n\006marker\030\004 \001(\r\022\r\n\005limit\030\005 \001(\r\022\021\n\tque" +
				"ryType\030\006 \001(\r\022\016\n\006rndNum\030\007 \001(\004\"\362\001\n\rMessage" +
				"Packet\022\r\n\005msgId\030\001 \001(\t\022\020\n\010targetId\030\002 \001(\r\022" +
				"\021\n\tgroupType\030\003 \001(\r\022\020\n\010clientId\030\004 \001(\r\022\021\n\t" +
				"sessionId\030\005 \001(\r\022\017\n\007msgType\030\006 \001(\r\022\017\n\007cont" +
				"ent\030\007 \001(\014\022\013\n\003seq\030\010 \001(\r\022\020\n\010senderId\030\t \001(\r" +
				"\022\016\n\006status\030\n \001(\r\022\020\n\010sendTime\030\013 \001(\004\022\023\n\013re" +
				"ceiverIds\030\014 \003(\r\022\020\n\010serverIp\030\r \001(\t\"h\n\022Mes" +
				"sageQueryResult\022\022\n\nresultCode\030\001 \001(\r\022.\n\005users" +
				"\030\002 \003(\0132\037.msgcloud.message.MessagePacket\022" +
				"\016\n\006rndNum\030\004 \001(\004\"\342\001\n\020GroupPullRequest\022\020\n\010" +
				"Dwuserid\030\001 \001(\r\022\021\n\tCtermtype\030\002 \001(\r\022\017\n\007Dwa" +
				"ppid\030\003 \001(\r\022\021\n\tDwgroupid\030\004 \001(\r\022\022\n\nCgroupt" +
				"ype\030\005 \001(\r\022\031\n\021Strbeginmessageid\030\006 \001(\t\022\022\n\n" +
				"Dwmaxcount\030\007 \001(\r\022\017\n\007Ddwid64\030\010 \001(\004\022\027\n\017DwO" +
				"bligateField\030\t \003(\005\022\030\n\020StrObligateField\030\n" +
				" \003(\t\"0\n\nPullResult\022\022\n\nresultCode\030\001 \001(\r\022\016" +
				"\n\006rndNum\030\004 \001(\004\"H\n\020DeleteKeyRequest\022\020\n\010Dw" +
				"userid\030\001 \001(\r\022\016\n\006Strkey\030\002 \001(\t\022\022\n\nDeleteti" +
				"me\030\003 \001(\r\"\032\n\nDeleteKeys\022\014\n\004Keys\030\001 \003(\t\"q\n\024" +
				"DeleteMessageRequest\022\020\n\010Dwuserid\030\001 \001(\r\022\024" +
				"\n\014Strmessageid\030\002 \001(\t\022\027\n\017DwObligateField\030" +
				"\003 \003(\005\022\030\n\020StrObligateField\030\004 \003(\t\"\202\003\n\024Send" +
				"MessageRequestV1\022\021\n\tAcceptors\030\001 \003(\r\022\021\n\tD" +
				"wgroupid\030\002 \001(\r\022\022\n\nCgrouptype\030\003 \001(\r\022\023\n\013Dw" +
				"fromappid\030\004 \001(\r\022\021\n\tDwtoappid\030\005 \001(\r\022\026\n\016Dw" +
				"senderuserid\030\006 \001(\r\022\027\n\017Csendertermtype\030\007 " +
				"\001(\r\022\030\n\020Cneedpushmessage\030\010 \001(\r\022\025\n\rStrapns" +
				"string\030\t \001(\t\022\025\n\rDwinvalidtime\030\n \001(\r\022\017\n\007D" +
				"dwid64\030\013 \001(\004\022\025\n\rDwmessagetype\030\014 \001(\r\022\033\n\023B" +
				"ytesmessagecontent\030\r \001(\014\022\027\n\017Cmessagevers" +
				"ion\030\016 \001(\r\022\027\n\017DwObligateField\030\017 \003(\005\022\030\n\020St" +
				"rObligateField\030\020 \003(\t" };
        // Nothing in this class assigns the static descriptor fields, so any values they get
        // arrive through this callback object once the runtime has built the file.
        DescriptorAssigner assigner = new DescriptorAssigner();
        // The empty dependency array means the file imports no other descriptor files. If the
        // bytes do not parse or fail validation, the runtime throws during static initialization,
        // and loading this class fails with ExceptionInInitializerError.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {}, assigner);
    }
}
