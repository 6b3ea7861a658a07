package com.caldario.server;

import com.caldario.msgcloud.message.BatchMsgRequest;
import com.caldario.msgcloud.message.BatchResult;
import com.caldario.msgcloud.message.CloudMessage;
import com.caldario.msgcloud.message.MessageQueryRequest;
import com.caldario.msgcloud.message.MessageQueryResult;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.transport.packet.MessagePacket;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import org.jboss.netty.channel.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the message store: a message sent (5000) gets an id and is kept unread for each
 * receiver (the acceptors, or the members of its group) and pushed (2002) to those online. The
 * unread ones are listed on request (5004 one-to-one, 5006 group), newest first, until marked read
 * (5002, 5008; two ids mark the range between them). Notices and circle pushes go the same way.
 */
class MessageStore {

	private static class Stored {
		long id;
		int sender;
		List<Integer> acceptors = new ArrayList<Integer>();
		int groupId;
		int groupType;
		int msgType;
		int appId;
		ByteString content;
		long time;
	}

	private final ServerState state;
	private final TcpServer tcp;
	private final Map<Long, Stored> messages = new HashMap<Long, Stored>();
	private final Map<Integer, TreeSet<Long>> unread = new HashMap<Integer, TreeSet<Long>>();

	MessageStore(ServerState state, TcpServer tcp) {
		this.state = state;
		this.tcp = tcp;
		state.pusher = new ServerState.Pusher() {
			@Override
			public void push(int senderId, List<Integer> receivers, int msgType, byte[] content) {
				deliver(senderId, receivers, new ArrayList<Integer>(receivers), 0, 0, msgType, 2001,
						ByteString.copyFrom(content));
			}
		};
	}

	void handle(Channel channel, TcpServer.Session session, NetPkg pkg, byte[] body) throws Exception {
		int cmd = pkg.getPkgHead().getCmd();
		if (cmd == 5000) {
			send(channel, session, pkg, SendMessageRequest.getDefaultInstance().getParserForType().parsePartialFrom(body));
		} else if (cmd == 5004 || cmd == 5006) {
			MessageQueryRequest request = MessageQueryRequest.getDefaultInstance().getParserForType().parsePartialFrom(body);
			int count = Math.max(request.getMarker(), request.getLimit());
			MessageQueryResult.MessageQueryResultBuilder list = MessageQueryResult.newBuilder().setResultCode(0)
					.setRndNum(request.getRndNum());
			for (Stored m : unreadOf(session.userId, cmd == 5006)) {
				if (count > 0 && list.getUsersCount() >= count) {
					break;
				}
				list.addUsers(packet(m));
			}
			TcpServer.reply(channel, session, pkg, cmd + 1, list.build().toByteArray());
		} else if (cmd == 5002 || cmd == 5008) {
			BatchMsgRequest request = BatchMsgRequest.getDefaultInstance().getParserForType().parsePartialFrom(body);
			markRead(session.userId, cmd == 5008, request.getItemList());
			TcpServer.reply(channel, session, pkg, cmd + 1, BatchResult.newBuilder().setResultCode(0)
					.setRndNum(request.getRndNum()).build().toByteArray());
		}
	}

	private void send(Channel channel, TcpServer.Session session, NetPkg pkg, SendMessageRequest request) {
		int sender = session.userId;
		List<Integer> receivers = new ArrayList<Integer>();
		int result = 0;
		if (request.getGroupid() != 0) {
			JsonObject group = state.group(request.getGroupid());
			if (group == null || state.roleIn(group, sender) == null) {
				result = 2;
			} else {
				receivers.addAll(state.memberIds(group));
			}
		} else {
			for (int acceptor : request.getAcceptorsList()) {
				if (state.user(acceptor) != null) {
					receivers.add(acceptor);
				}
			}
			if (receivers.isEmpty()) {
				result = 2;
			}
		}
		if (request.getNeedsend2myself() == 0) {
			receivers.remove(Integer.valueOf(sender));
		}
		long time = System.currentTimeMillis() / 1000;
		CloudMessage.CloudMessageBuilder reply = CloudMessage.newBuilder().setType(result)
				.setTimestamp(request.getRndVer()).setCount((int) time);
		if (result == 0) {
			Stored m = deliver(sender, request.getAcceptorsList(), receivers, request.getGroupid(),
					request.getGrouptype(), request.getMessageType(), request.getToappid(), request.getMessageContent());
			reply.setName(String.valueOf(m.id));
		}
		TcpServer.reply(channel, session, pkg, 5001, reply.build().toByteArray());
	}

	/** Keeps the message unread for each receiver and pushes it to those online. */
	Stored deliver(int sender, List<Integer> acceptors, List<Integer> receivers, int groupId,
			int groupType, int msgType, int appId, ByteString content) {
		Stored m = new Stored();
		m.id = state.newId();
		m.sender = sender;
		m.acceptors.addAll(acceptors);
		m.groupId = groupId;
		m.groupType = groupType;
		m.msgType = msgType;
		m.appId = appId;
		m.content = content;
		m.time = System.currentTimeMillis() / 1000;
		messages.put(m.id, m);
		for (int receiver : receivers) {
			TreeSet<Long> set = unread.get(receiver);
			if (set == null) {
				set = new TreeSet<Long>();
				unread.put(receiver, set);
			}
			set.add(m.id);
			List<Integer> to = m.acceptors.isEmpty() ? Collections.singletonList(receiver) : m.acceptors;
			tcp.pushLive(receiver, notify(m.id, m.sender, to, m.groupId, m.groupType, m.msgType,
					m.content.toByteArray(), m.time, tcp.tcpAddress));
		}
		return m;
	}

	private List<Stored> unreadOf(int userId, boolean group) {
		List<Stored> list = new ArrayList<Stored>();
		TreeSet<Long> set = unread.get(userId);
		if (set != null) {
			for (long id : set.descendingSet()) {
				Stored m = messages.get(id);
				if ((m.groupId != 0) == group) {
					list.add(m);
				}
			}
		}
		return list;
	}

	private void markRead(int userId, boolean group, List<String> items) {
		TreeSet<Long> set = unread.get(userId);
		if (set == null) {
			return;
		}
		List<Long> ids = new ArrayList<Long>();
		for (String item : items) {
			try {
				ids.add(Long.parseLong(item.trim()));
			} catch (NumberFormatException e) {
				// not an id of this store
			}
		}
		if (ids.size() == 2) {
			for (Stored m : unreadOf(userId, group)) {
				if (m.id >= Math.min(ids.get(0), ids.get(1)) && m.id <= Math.max(ids.get(0), ids.get(1))) {
					set.remove(m.id);
				}
			}
		} else {
			set.removeAll(ids);
		}
	}

	private MessagePacket packet(Stored m) {
		MessagePacket.MessagePacketBuilder b = MessagePacket.newBuilder().setMsgId(String.valueOf(m.id))
				.setTargetId(m.groupId).setGroupType(m.groupType).setClientId(m.appId).setSessionId(0)
				.setMsgType(m.msgType).setContent(m.content).setSeq(0).setSenderId(m.sender).setStatus(0)
				.setSendTime(m.time).setServerIp(tcp.tcpAddress);
		for (int acceptor : m.acceptors) {
			b.addReceiverIds(acceptor);
		}
		return b.build();
	}

	/** The body of a 2002 push. */
	static byte[] notify(long id, int sender, List<Integer> receivers, int groupId, int groupType,
			int msgType, byte[] content, long time, String serverIp) {
		return MessageNotify.newBuilder().setMsgId(String.valueOf(id)).setSenderId(sender)
				.addAllReceiverIds(receivers).setGroupType(groupType).setMsgType(msgType).setSessionId(0)
				.setClientId(2001).setContent(ByteString.copyFrom(content)).setStatus(0).setSeq(0)
				.setServerIp(serverIp).setTargetId(groupId)
				.setSendTime(time == 0 ? System.currentTimeMillis() / 1000 : time).build().toByteArray();
	}
}
