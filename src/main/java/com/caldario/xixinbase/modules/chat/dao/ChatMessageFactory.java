/*
 * Builds, stores and converts chat message records for the local message store. Outgoing messages
 * are assembled from a session and content, serialized and inserted through MessageDao. An
 * incoming push arrives as a MessageNotify plus a ChatMessage: saveSessionFromNotify first creates
 * or updates its SessionHistory, then saveReceivedMessage stores the message against that
 * session's id. Group, class and friend events arrive as Notification objects; each gets a
 * generated title, creates or updates a session through SessionHelper and is stored as a content
 * type 11 record. The static sequence counter is shared by received message and session
 * timestamps.
 */
package com.caldario.xixinbase.modules.chat.dao;

import android.database.Cursor;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.ServerAddressHolder;
import com.google.protobuf.ByteString;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.sync.proto.MessageNotify.MessageNotifyBuilder;
import com.caldario.msgcloud.transport.packet.MessagePacket;
import com.caldario.xixinbase.b.BaseSessionManager;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage.ChatMessageBuilder;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.SensitiveWordFilter;

import java.io.File;
import java.util.List;

/**
 * Every member is static, so the class is used as a set of helpers and never needs an instance.
 */
public class ChatMessageFactory extends BaseSessionManager
{

    // Offset (0..100) added to received timestamps so messages of the same second keep their order
    public static int sequence;

    /**
     * Builds an outgoing message, inserts it and returns it carrying the new row id as _id. Both
     * synchronized static methods here lock the class object, so concurrent sends build and insert
     * one at a time.
     */
    public static synchronized MessageData createSendMessage(SessionHistory session,
            MsgContent content, BaseInfo userInfo, boolean isLoseMessage)
    {
        // buildOutgoingMessage fills the placeholder msgID "0", send status 1 and a creation time
        // corrected to server time.
        MessageData md = buildOutgoingMessage(session, content.getContentType(),
                userInfo);
        // A message flagged as lost is stored with send status 3 instead of the default 1.
        if (isLoseMessage)
        {
            md
                    .setMsgSendStatus(3);
        }
        if (content != null)
        {
            md.setMsgContent(content);
            md.setDescription(content.getDescriptionInfo());
        }
        // getContentBytes dereferences the message content, so content must already be set at this
        // point; the bytes are serialized with isSend true for the stored row.
        md.setMsgBytesContent(getContentBytes(md, true));
        long insert = MessageDao.insert(md);

        // The byte array is needed only for the insert, so it is dropped and the returned object
        // keeps just the parsed content.
        md.setMsgBytesContent(null);

        md.set_id(insert);
        return md;
    }




    /**
     * Creates or updates the session for an incoming push and returns the saved SessionHistory, or
     * null when nothing is saved. A push is treated as a repeat when a message already exists
     * under the key formed from msgId and senderId, which is the same expression
     * saveReceivedMessage stores as msgID. Null is also returned for groups filtered out by the
     * group setting check below.
     */
    public static SessionHistory saveSessionFromNotify(MessageNotify msgNtf,
            ChatMessage ccMsg)
    {
        SessionHistory sessionHistory = new SessionHistory();
        int unreadMsgUserId = msgNtf.getSenderId();
        int targetId = msgNtf.getTargetId();
        int countByMsgId = MessageDao.countByMsgId(msgNtf.getMsgId()
                + msgNtf.getSenderId());
        if (countByMsgId > 0)
        {
            FileUtils.logInfo("Repetition MsgId="
                    + msgNtf.getMsgId());
            Logger.debug("chatService", "Repetition MsgId="
                    + msgNtf.getMsgId());
            return null;
        }

        // Pushes from other users default to one unread message with the play-music flag set to 1.
        sessionHistory.setIsPlayMusic(1);
        sessionHistory.setUnreadMsg(1);

        // When the sender is the current user, the session must not count as unread or play music.
        // For a one-to-one message (targetId 0), the conversation partner becomes the first
        // receiver id instead of the user themselves.
        if (unreadMsgUserId == ChatManager.getInstance().getApplyInfo()
                .getUserId())
        {
            if (targetId == 0)
            {
                if (msgNtf.getReceiverIdsList() != null
                        && !msgNtf.getReceiverIdsList().isEmpty())
                {
                    unreadMsgUserId = msgNtf.getReceiverIdsList().get(
                            0);
                }
            }
            sessionHistory.setUnreadMsg(0);
            sessionHistory.setIsPlayMusic(0);
        }
        // Looked up with the resolved partner id; the result supplies the one-to-one name and
        // avatar and the "name:" prefix for group previews, and may be null.
        BaseUserInfo baseUserInfo = RelationDB.getInstance()
                .queryUserInfoAll(unreadMsgUserId);

        // Types 1004 and 1005 key the session on the sender's public account id, 1008 and 1009 use
        // fixed user ids 2 and 1 with fixed names, targetId 0 is a one-to-one session of type 6,
        // and anything else is a group session keyed on targetId.
        if (msgNtf.getMsgType() == 1004
                || msgNtf.getMsgType() == 1005)
        {
            PublicAccountInfo pai = RelationDB.getInstance()
                    .queryPublicAccountInfoByPublicId(unreadMsgUserId);
            sessionHistory.setUserId(unreadMsgUserId);
            if (pai != null)
            {
                sessionHistory.setUserName(pai.getPublicName());
                sessionHistory.setAvatar(pai.getBaseAvatar());
            }
        } else if (msgNtf.getMsgType() == 1008)
        {
            sessionHistory.setUserId(2);
            sessionHistory.setUserName("作业通知");
        } else if (msgNtf.getMsgType() == 1009)
        {
            sessionHistory.setUserId(1);
            sessionHistory.setUserName("移动广播");
        } else if (targetId == 0)
        {
            sessionHistory.setUserId(unreadMsgUserId);
            sessionHistory
                    .setSessionType(6);
            if (baseUserInfo != null)
            {
                sessionHistory.setUserName(baseUserInfo
                        .getUserName());
                sessionHistory.setAvatar(baseUserInfo
                        .getAvatar());
            }
        } else
        {
            // By Java precedence this reads !pref || (targetId < 70000000 && groupType == 4). The
            // preference defaults to true when unset. Example: targetId 123 with group type 4
            // returns null, while targetId 80000000 with group type 4 goes on to save.
            boolean groupSettingKey = AppStorage.getBooleanPref(ImageOptions.groupSettingKey(), true);
            if (!groupSettingKey || targetId < 70000000 && msgNtf.getGroupType() == 4)
            {
                return null;
            }
            sessionHistory.setUserId(targetId);
            // The session type must be set before the group lookup, because queryGroupInfo is
            // keyed on it together with the group id.
            sessionHistory.setSessionType(SessionHistory
                    .getSessionTypeByGroupType(msgNtf.getGroupType()));
            // The freshly created GroupInfo is replaced by the query result at once, so the null
            // check below decides whether name and avatar get filled.
            GroupInfo seesionInfo = new GroupInfo();
            seesionInfo = RelationDB.getInstance()
                    .queryGroupInfo(sessionHistory.getSessionType(),
                            sessionHistory.getUserId());

            if (seesionInfo != null)
            {
                sessionHistory.setUserName(seesionInfo
                        .getClassName());
                sessionHistory.setAvatar(seesionInfo
                        .getClassAvatar());
                // getClassType returns a boxed value, hence the null check before comparing; class
                // type 5 replaces the group avatar with a fixed avatar key.
                if (seesionInfo.getClassType() != null
                        && seesionInfo.getClassType() == 5)
                {
                    sessionHistory.setAvatar("class_school_avatar");
                }
            }

        }
        // The prefix stays empty for the special push types, for one-to-one sessions and when the
        // sender is unknown locally.
        String unreadMsgUserName = "";
        if (showSenderName(msgNtf.getMsgType(),targetId)
                && baseUserInfo != null)
        {
            unreadMsgUserName = baseUserInfo.getUserName() + ":";
        }
        // The preview prefers the message description. The regex "\r\n?" turns both CRLF and a
        // lone CR into LF before the sensitive-word filter runs. Without a description, the
        // preview falls back to a bracketed label chosen by content type.
        if (ccMsg != null && !"".equals(ccMsg.getDescription()))
        {
            sessionHistory.setMsgContent(unreadMsgUserName
                    + SensitiveWordFilter.filterText(new String(ccMsg
                            .getDescription()).replaceAll("\r\n?", "\n")));
        } else
        {
            sessionHistory.setMsgContent(unreadMsgUserName
                    + getContentTypeDescription(ccMsg.getContentType()));
        }
        sessionHistory.setMsgType(msgNtf.getMsgType());
        // Example: sendTime 1000 seconds with sequence 3 gives 1,000,003 ms. sequence is read but
        // not incremented here, so it holds the value left by the last saveReceivedMessage call.
        sessionHistory.setModifyTime(sequence
                + msgNtf.getSendTime() * 1000L);
        // Runs after the branches above, so for these four push types these session types replace
        // any set earlier; type 1005 also triggers a subscription notification for the session.
        switch (msgNtf.getMsgType())
        {
        case 1005:
            sessionHistory
                    .setSessionType(16);
            SessionHelper.notifySubscription(sessionHistory, true);
            break;
        case 1004:
            sessionHistory
                    .setSessionType(17);
            break;
        case 1008:
            sessionHistory
                    .setSessionType(19);
            break;
        case 1009:
            sessionHistory
                    .setSessionType(20);
            break;
        default:
            break;
        }

        // The saved session is returned so the caller can pass it to saveReceivedMessage, which
        // needs its _id.
        SessionHistory saveSession = SessionHistoryDao
                .saveSession(sessionHistory);
        return saveSession;
    }

    /**
     * Returns false for the four special push types and for one-to-one sessions (targetId 0), so
     * only group previews get a sender prefix.
     */
    private static boolean showSenderName(int pushMessageType, int targetId)
    {
        boolean returnValue = true;
        if (pushMessageType == 1004
                || pushMessageType == 1005
                || pushMessageType == 1008
                || pushMessageType == 1009
                || targetId == 0)
            returnValue = false;
        return returnValue;
    }

    /**
     * Maps media-like content types 1, 2, 3, 6, 7 and 12 to bracketed preview labels; every other
     * type, text included, yields an empty string.
     */
    public static String getContentTypeDescription(int contentType)
    {
        String typeDescription = "";
        if (contentType == 2)
        {
            typeDescription = "[音频]";
        } else if (contentType == 1)
        {
            typeDescription = "[图片]";
        } else if (contentType == 6)
        {
            typeDescription = "[位置信息]";
        } else if (contentType == 12)
        {
            typeDescription = "[拍拍答疑]";
        }  else if (contentType == 3)
        {
            typeDescription = "[视频]";
        } else if (contentType == 7)
        {
            typeDescription = "[音乐]";
        }
        return typeDescription;
    }

    /**
     * Stores an incoming message under session sh, which must be a saved session because its _id
     * is used, and returns it with its row id. It returns null when ccMsg is null. sequence is
     * advanced first and wraps from 101 back to 0; for example, 100 becomes 101 and is then reset
     * to 0.
     */
    public static MessageData saveReceivedMessage(MessageNotify msgNtf,
            ChatMessage ccMsg, SessionHistory sh)
    {
        MessageData md = null;
        if (ccMsg != null)
        {
            sequence++;
            if (sequence > 100)
                sequence = 0;
            int userId = msgNtf.getSenderId();
            md = new MessageData();
            md.setSessionID(sh.get_id());
            md.setUserId(userId);
            // This key matches the duplicate check in saveSessionFromNotify, so a later repeat of
            // the same push is detected.
            md.setMsgID(msgNtf.getMsgId()
                    + msgNtf.getSenderId());
            md.setMsgType(msgNtf.getMsgType());
            md.setCreatTime(sequence
                    + msgNtf.getSendTime() * 1000L);
            md.setContentType(ccMsg.getContentType());
            md.setSession(sh);
            // Incoming messages are stored with read state 2.
            md.setIsRead(2);
            md.setReserve("");
            if (ccMsg.getMachineRoomIp() != null)
                md.setMachineRoomIp(ccMsg.getMachineRoomIp()
                        );
            md.setMachineRoomIp(ccMsg.getMachineRoomIp());
            BaseUserInfo baseUserInfo = RelationDB.getInstance()
                    .queryUserInfoAll(userId);
            if (baseUserInfo != null)
            {
                md.setAvatar(baseUserInfo.getAvatar());
                if (baseUserInfo.getUserName() != null)
                    md.setUserName(baseUserInfo.getUserName());
            }
            // The raw received bytes are parsed by fillContent with isSend false into a typed
            // MsgContent, which the description fallback below depends on.
            md.setMsgBytesContent(ccMsg.getContent()
                    .toByteArray());
            fillContent(md, false);

            // An empty description counts as missing, and the content object's own description is
            // used instead.
            if (ccMsg.getDescription() != null
                    && !"".equals(ccMsg.getDescription()))
            {
                md.setDescription(ccMsg.getDescription());
            } else
            {
                md.setDescription(md.getMsgContent()
                        .getDescriptionInfo());
            }

            // For media types 1, 2 and 3, the stored bytes are re-serialized from the parsed
            // content with isSend true; other types keep the bytes exactly as received.
            fillMediaBytes(md);
            long mesId = MessageDao.insert(md);
            // Bytes are cleared after the insert, as in createSendMessage.
            md.setMsgBytesContent(null);
            md.set_id(mesId);
        }
        return md;
    }

    /**
     * Copies each transport packet field one to one into a MessageNotify, so packets can go
     * through the same path as pushes.
     */
    public static MessageNotify toMessageNotify(MessagePacket packet)
    {
        MessageNotify notify = null;
        MessageNotifyBuilder builder = MessageNotify.newBuilder();
        builder.setMsgId(packet.getMsgId());
        builder.setSenderId(packet.getSenderId());
        builder.addAllReceiverIds(packet.getReceiverIdsList());
        builder.setGroupType(packet.getGroupType());
        builder.setMsgType(packet.getMsgType());
        builder.setSessionId(packet.getSessionId());
        builder.setClientId(packet.getClientId());
        builder.setContent(packet.getContent());
        builder.setStatus(packet.getStatus());
        builder.setSeq(packet.getSeq());
        builder.setServerIp(packet.getServerIp());
        builder.setTargetId(packet.getTargetId());
        builder.setSendTime(packet.getSendTime());
        notify = builder.build();
        return notify;
    }

    /**
     * Does nothing when no bytes are present; otherwise MsgContentFactory picks the content
     * subclass from the message's content type, and that subclass parses the bytes.
     */
    public static void fillContent(MessageData md, boolean isSend)
    {
        if (md.getMsgBytesContent() != null)
        {
            MsgContent content = MsgContentFactory.createContent(md.getContentType());
            content.setContentBytes(md.getMsgBytesContent(), isSend);
            md.setMsgContent(content);
        }
    }

    /**
     * Produces the wire form of a message. Content bytes are serialized with isSend false, unlike
     * the stored rows, which use true. The description is left unset when null. The machine-room
     * address comes from the current provider, not from the message.
     */
    public static byte[] toPacketBytes(MessageData chatMessage)
    {
        ChatMessageBuilder builder = ChatMessage.newBuilder();
        builder.setContentType(chatMessage.getContentType());
        if (chatMessage.getDescription() != null)
        {
            builder.setDescription(chatMessage.getDescription());
        }
        builder.setContent(ByteString.copyFrom(getContentBytes(chatMessage, false)));
        builder.setMachineRoomIp(ServerAddressHolder.getProvider().getMachineRoomAddress());
        return builder.build().toByteArray();
    }

    /**
     * Requires getMsgContent to be non-null; the isSend flag is passed through so the content
     * subclass chooses which serialized form to produce.
     */
    public static byte[] getContentBytes(MessageData md, boolean isSend)
    {

        return md.getMsgContent().getContentBytes(isSend);

    }

    /**
     * Turns a group or friend event into a stored notification message, or null. It returns null
     * when the msgId is already stored, when the type has no case below, or when the builder chose
     * not to record the event. Types 502 and 902 share the friend-request builder.
     */
    public static MessageData buildFromNotification(Notification notification)
    {
        MessageData md = null;
        int count = MessageDao.countByMsgId(notification.getMsgId());
        if (count <= 0)
        {
            int msgType = notification.getMsgType();
            switch (msgType)
            {
            case 108:
                md = buildGroupDissolveMessage(notification);
                break;
            case 502:
            case 902:
                md = buildFriendRequestMessage(notification);
                break;
            case 107:
                md = buildGroupRemoveMessage(notification);
                break;
            case 106:
                md = buildGroupQuitMessage(notification);
                break;
            case 105:
                md = buildGroupJoinMessage(notification);
                break;
            case 102:
                md = buildGroupRenameMessage(notification);
                break;
            }
            // A result whose _id is still 0 is treated as not newly inserted, since
            // buildNotificationMessage sets _id only after an insert, so it is discarded.
            if (md != null && md.get_id() == 0L)
            {
                md = null;
            }
        }
        return md;
    }

    /**
     * Membership tests use contains with a probe that carries only the current user id, so they
     * depend on how BaseUserInfo defines equality. When both user lists are non-empty, the title
     * is written from one of three points of view: the user as operator, the user as an added
     * member, or an onlooker.
     */
    private static MessageData buildGroupJoinMessage(Notification notification)
    {
        MessageData md = null;
        BaseUserInfo self = new BaseUserInfo();
        self.setUserId(ChatManager.getInstance().getApplyInfo().getUserId());
        if (notification.getReoptUsers() != null
                && notification.getOptUsers() != null && notification.getReoptUsers().size() > 0 && notification.getOptUsers().size() > 0)
        {
            if (notification.getOptUsers().contains(self))
            {
                // When the user is the operator and opttm is 4 or 5, no record is created and null
                // is returned.
                if (notification.getOpttm() == 5
                        || notification.getOpttm() == 4)
                {
                    return md;
                }
                if (notification.getMsgDesc().getQunType() == 2)
                {
                    // Each other added user is followed by "、", and the substring drops the final
                    // character. Example: users A and B give "你邀请 A、B、", trimmed to "你邀请 A、B".
                    // With no other users, only the trailing space is removed.
                    String names = "你邀请 ";
                    for (BaseUserInfo user : notification.getReoptUsers())
                    {
                        if (user.getUserId() != self.getUserId())
                        {
                            names += user.getUserName() + "、";
                        }
                    }
                    String msg = names.substring(0, names.length() - 1) + "加入讨论组";
                    notification.setMsgTitle(msg);
                } else if (notification.getMsgDesc().getQunType() == 1)
                {
                    String msg = "你同意 "
                            + notification.getReoptUsers().get(0).getUserName()
                            + " 加入该群";
                    notification.setMsgTitle(msg);

                }
            } else if (notification.getReoptUsers().contains(self))
            {
                if (notification.getMsgDesc().getQunType() == 2)
                {
                    // The string starts with the first operator and "邀请你、", so the same
                    // last-character trim removes either the final separator or this one when the
                    // user was added alone.
                    String names = notification.getOptUsers().get(0)
                            .getUserName()
                            + "邀请你、";
                    for (BaseUserInfo user : notification.getReoptUsers())
                    {
                        if (user.getUserId() != self.getUserId())
                        {
                            names += user.getUserName() + "、";
                        }
                    }
                    String msg = names.substring(0, names.length() - 1) + "加入讨论组";
                    notification.setMsgTitle(msg);
                } else if (notification.getMsgDesc().getQunType() == 1)
                {
                    String msg = notification.getOptUsers().get(0)
                            .getUserName()
                            + " 同意你加入该群";
                    notification.setMsgTitle(msg);
                }
            } else
            {
                // Onlooker case: the two group types are checked separately, and here every added
                // user is listed, because the user is not among them.
                if (notification.getMsgDesc().getQunType() == 1)
                {
                    String msg = notification.getReoptUsers().get(0)
                            .getUserName()
                            + " 加入该群";
                    notification.setMsgTitle(msg);
                }
                if (notification.getMsgDesc().getQunType() == 2)
                {
                    String names = notification.getOptUsers().get(0)
                            .getUserName();
                    names += "邀请 ";
                    for (BaseUserInfo user : notification.getReoptUsers())
                    {
                        names += user.getUserName() + "、";
                    }
                    String msg = names.substring(0, names.length() - 1) + "加入讨论组";
                    notification.setMsgTitle(msg);
                }
            }
        } else if (notification.getOptUsers() != null
                && notification.getOptUsers().size() > 0)
        {
            // When only operators are present, an operator who is the current user with opttm 5
            // yields null; in every other case the title names the first operator as joining.
            boolean contains = notification.getOptUsers().contains(self);
            if (contains)
            {
                if (notification.getOpttm() == 5)
                {
                    return md;
                }
            }
            String msg = notification.getOptUsers().get(0).getUserName()
                    + " 加入该群";
            notification.setMsgTitle(msg);
        }
        // Reached also when neither list qualifies, in which case the notification keeps its
        // received title.
        md = buildGroupNotificationMessage(notification);
        return md;
    }

    /**
     * When the current user is among the operators, no chat record is made and null is returned;
     * unless opttm is 5, the group's session status is also updated asynchronously with -1 and 2.
     * Other quitters get a title by group type, and type 3 is routed to the class builder.
     */
    private static MessageData buildGroupQuitMessage(Notification notification)
    {
        int sessionType = 0;
        BaseUserInfo self = new BaseUserInfo();
        self.setUserId(ChatManager.getInstance().getApplyInfo().getUserId());
        String msg = "";
        if (notification.getOptUsers() != null)
        {
            if (notification.getOptUsers().contains(self))
            {
                if (notification.getOpttm() != 5)
                {
                    sessionType = SessionHistory
                            .getSessionTypeByGroupType(notification
                                    .getMsgDesc().getQunType());
                    SessionHelper
                            .updateDelAndFriendStatusAsync(notification
                                    .getMsgDesc().getQunId(), sessionType, -1,
                                    2);
                }
                return null;
            }
            // Group types other than 1, 2 and 3 leave msg empty, so the notification title is set
            // to an empty string.
            if (notification.getMsgDesc().getQunType() == 1)
            {
                msg = notification.getOptUsers().get(0)
                        .getUserName()
                        + " 退出该群";
            }
            if (notification.getMsgDesc().getQunType() == 2)
            {
                msg = notification.getOptUsers().get(0)
                        .getUserName()
                        + " 退出了讨论组";
            }
            if (notification.getMsgDesc().getQunType() == 3)
            {
                String msgClass = notification.getOptUsers().get(0)
                        .getUserName()
                        + " 退出了该班级";
                notification.setMsgTitle(msgClass);
                return buildClassNotificationMessage(notification);
            }
            notification.setMsgTitle(msg);
        }
        return buildGroupNotificationMessage(notification);
    }
    
    /**
     * Titles a removal from three points of view: the user was removed, the user is an onlooker
     * (neither removed nor operator), or the user is the operator. Group type 3 in any view goes
     * to the class builder.
     */
    private static MessageData buildGroupRemoveMessage(Notification notification)
    {
        BaseUserInfo self = new BaseUserInfo();
        self.setUserId(ChatManager.getInstance().getApplyInfo().getUserId());
        String msg = "";
        if (notification.getReoptUsers() != null
                && notification.getOptUsers() != null && notification.getReoptUsers().size() > 0 && notification.getOptUsers().size() > 0)
        {
            if (notification.getReoptUsers().contains(self))
            {
                if (notification.getMsgDesc().getQunType() == 2)
                {
                    msg = "你被 " + notification.getOptUsers().get(0).getUserName() + " 移出讨论组";

                } else if (notification.getMsgDesc().getQunType() == 1)
                {
                    msg = "你被 " + notification.getOptUsers().get(0).getUserName() + " 移出该群";
                } else if (notification.getMsgDesc().getQunType() == 3)
                {
                    String msgClass = "你被 " + notification.getOptUsers().get(0).getUserName() + " 移出该班级";
                    notification.setMsgTitle(msgClass);
                    return buildClassNotificationMessage(notification);
                }
            } else if (!notification.getOptUsers().contains(self))
            {
                if (notification.getMsgDesc().getQunType() == 2)
                {
                    msg = notification.getOptUsers().get(0).getUserName() + " 把 "
                            + notification.getReoptUsers().get(0).getUserName() + " 移出讨论组";

                } else if (notification.getMsgDesc().getQunType() == 1)
                {
                    msg = notification.getOptUsers().get(0).getUserName() + " 把 "
                            + notification.getReoptUsers().get(0).getUserName() + " 移出了该群";
                } else if (notification.getMsgDesc().getQunType() == 3)
                {
                    String msgClass = notification.getOptUsers().get(0).getUserName()
                            + " 把 " + notification.getReoptUsers().get(0).getUserName() + " 移出了该班级";
                    notification.setMsgTitle(msgClass);
                    return buildClassNotificationMessage(notification);
                }

            } else
            {
                // The user removed someone: opttm 5 suppresses the record entirely.
                if (notification.getOpttm() == 5)
                {
                    return null;
                }
                if (notification.getMsgDesc().getQunType() == 2)
                {
                    msg = "你把 "
                            + notification.getReoptUsers().get(0).getUserName()
                            + " 移出讨论组";
                } else if (notification.getMsgDesc().getQunType() == 1)
                {
                    msg = "你把 "
                            + notification.getReoptUsers().get(0).getUserName()
                            + " 移出该群";
                } else if (notification.getMsgDesc().getQunType() == 3)
                {
                    String msgClass = "你把 " + notification.getReoptUsers().get(0).getUserName()
                            + " 移出该班级";
                    notification.setMsgTitle(msgClass);
                    return buildClassNotificationMessage(notification);
                }
            }
            // Also runs with an empty msg for group types the branches do not cover, which blanks
            // the title.
            notification.setMsgTitle(msg);
        }
        return buildGroupNotificationMessage(notification);

    }

    /**
     * Titles a group rename with the new name in quotes; the current user as operator with opttm 5
     * yields null. If operators or the description are missing, the received title is kept.
     */
    private static MessageData buildGroupRenameMessage(Notification notification)
    {
        BaseUserInfo self = new BaseUserInfo();
        self.setUserId(ChatManager.getInstance().getApplyInfo().getUserId());
        if (notification.getOptUsers() != null
                && notification.getMsgDesc() != null)
        {
            String msg = "";
            if (notification.getOptUsers().contains(self))
            {
                if (notification.getOpttm() == 5)
                {
                    return null;
                }
                msg = " 你修改讨论组名称为 \"" + notification.getMsgDesc().getQunName() + "\"";
            } else
            {
                msg = notification.getOptUsers().get(0).getUserName()
                        + " 修改讨论组名称为 \"" + notification.getMsgDesc().getQunName() + "\"";
            }
            notification.setMsgTitle(msg);
        }

        return buildGroupNotificationMessage(notification);
    }

    /**
     * Follows the same self-operator path as buildGroupQuitMessage: a session status update unless
     * opttm is 5, then null. For others, type 1 gets a dissolve title, type 3 goes to the class
     * builder, and other types get an empty title.
     */
    private static MessageData buildGroupDissolveMessage(Notification notification)
    {
        int sessionType = 0;
        BaseUserInfo self = new BaseUserInfo();
        self.setUserId(ChatManager.getInstance().getApplyInfo().getUserId());
        String msg = "";
        if (notification.getOptUsers() != null)
        {
            if (notification.getOptUsers().contains(self))
            {
                if (notification.getOpttm() != 5)
                {
                    sessionType = SessionHistory
                            .getSessionTypeByGroupType(notification
                                    .getMsgDesc().getQunType());
                    SessionHelper
                            .updateDelAndFriendStatusAsync(notification
                                    .getMsgDesc().getQunId(), sessionType, -1,
                                    2);
                }
                return null;
            }
            if (notification.getMsgDesc().getQunType() == 1)
            {
                msg = notification.getOptUsers().get(0)
                        .getUserName()
                        + " 已解散该群";
            } else if (notification.getMsgDesc().getQunType() == 3)
            {
                String msgClass = notification.getOptUsers().get(0)
                        .getUserName()
                        + " 已解散该班级";
                notification.setMsgTitle(msgClass);
                return buildClassNotificationMessage(notification);
            }

            notification.setMsgTitle(msg);
        }
        return buildGroupNotificationMessage(notification);
    }

    /**
     * When the current user accepted the request, the title names the first target user and the
     * session is keyed on that user. Opttm 5 gives null here. Otherwise, if the user is a target,
     * the title names the first operator; if the user is in neither list, the received title is
     * kept. Type 902 differs from 502 only in wording.
     */
    private static MessageData buildFriendRequestMessage(
            Notification notification)
    {
        MessageData md = null;
        BaseUserInfo self = new BaseUserInfo();
        self.setUserId(ChatManager.getInstance().getApplyInfo().getUserId());
        if (notification.getOptUsers() != null
                && notification.getReoptUsers() != null)
        {
            if (notification.getOptUsers().contains(self))
            {
                if (notification.getOpttm() != 5)
                {
                    String userName = notification.getReoptUsers().get(0)
                            .getUserName();
                    notification
                            .setMsgTitle(notification.getMsgType() == 902 ? "你同意了"
                                    + userName + "的添加家人请求，你们现在可以聊天了"
                                    : "你同意了" + userName + "的好友请求，你们现在可以聊天了");
                    md = buildFriendNotificationMessage(notification, false);
                }
            } else
            {
                if (notification.getReoptUsers().contains(self))
                {
                    String userName = notification.getOptUsers().get(0)
                            .getUserName();
                    notification
                            .setMsgTitle(notification.getMsgType() == 902 ? userName
                                    + "同意了你的添加家人请求，你们现在可以聊天了"
                                    : userName + "同意了你的好友请求，你们现在可以聊天了");
                }
                md = buildFriendNotificationMessage(notification, true);
            }

        }
        return md;
    }

    /**
     * Creates or updates the group session (group type 2 maps to session type 2, every other type
     * to 1), stores the notification and clears the session's deleted flag. It then adjusts the
     * friend/delete status: 108 sets 2, 107 sets 2 when the user was removed, 105 sets 1 when the
     * user joined, and any other case keeps the session's current value.
     */
    private static MessageData buildGroupNotificationMessage(Notification notification)
    {
        int sessionStatus;
        SessionHistory session = SessionHelper
                .createOrUpdateSession(null, (int) notification.getMsgDesc().getQunId(),
                        notification.getMsgDesc().getQunName(),
                        notification.getMsgDesc().getQunType() == 2 ? 2 : 1,
                        1001,
                        notification.getMsgTitle(), 0, 0, true);
        MessageData mdNotification = buildNotificationMessage(session,
                notification);
        SessionHelper.updateSessionDeleteStatus(0, session.get_id());
        if (notification.getMsgDesc().getQunType() == 2
                && notification.getMsgType() == 102)
        {
            // Only renames of group type 2 reset the session's stored info.
            resetSessionState(session);
        }
        if (notification.getMsgDesc().getQunType() == 2
                && (notification.getMsgType() == 107
                        || notification.getMsgType() == 106
                        || notification.getMsgType() == 105))
        {
            // Membership changes in group type 2 refresh user info for the session.
            SessionHelper.fetchUserInfo(session);
        }
        sessionStatus = session.getFriendDelStatus();
        if (notification.getMsgType() == 108)
        {
            sessionStatus = 2;
        } else
        {
            if (notification.getMsgType() == 107)
            {
                List<BaseUserInfo> userId = notification.getReoptUsers();
                BaseUserInfo self = new BaseUserInfo();
                self.setUserId(ChatManager.getInstance().getApplyInfo()
                        .getUserId());
                if (userId != null
                        && userId.contains(self))
                {
                    sessionStatus = 2;
                }
            } else
            {
                if (notification.getMsgType() == 105)
                {
                    List<BaseUserInfo> userId = notification.getReoptUsers();
                    BaseUserInfo self = new BaseUserInfo();
                    self.setUserId(ChatManager.getInstance().getApplyInfo()
                            .getUserId());
                    if (userId != null
                            && userId.contains(self))
                    {
                        sessionStatus = 1;
                    }
                }
            }
        }
        SessionHelper.updateFriendDelStatusAsync(sessionStatus,
                session.getSessionType(), session.getUserId());
        return mdNotification;
    }

    /**
     * Passes empty strings for both fields; called only for type 2 group renames.
     */
    private static void resetSessionState(SessionHistory session)
    {
        SessionHelper.updateSessionInfo(session.get_id(), "", "");
    }

    /**
     * Same flow as buildGroupNotificationMessage, but always uses session type 4 and the group
     * avatar. The status rules key on other message types: 410 sets 2, 406 sets 2 when the user is
     * a target, and 407 or 408 set 1 when the user is a target.
     */
    private static MessageData buildClassNotificationMessage(
            Notification notification)
    {
        int sessionStatus;
        SessionHistory session = SessionHelper
                .createOrUpdateSession(
                        notification.getMsgDesc().getQunAvatar(),
                        (int) notification.getMsgDesc().getQunId(), notification
                                .getMsgDesc().getQunName(),
                        4,
                        1001,
                        notification.getMsgTitle(), 0, 0, true);
        MessageData mdNotification = buildNotificationMessage(session,
                notification);
        SessionHelper.updateSessionDeleteStatus(0, session.get_id());
        sessionStatus = session.getFriendDelStatus();
        if (notification.getMsgType() == 410)
        {
            sessionStatus = 2;
        } else
        {
            if (notification.getMsgType() == 406)
            {
                List<BaseUserInfo> userId = notification.getReoptUsers();
                BaseUserInfo self = new BaseUserInfo();
                self.setUserId(ChatManager.getInstance().getApplyInfo()
                        .getUserId());
                if (userId != null
                        && userId.contains(self))
                {
                    sessionStatus = 2;
                }
            } else
            {
                if (notification.getMsgType() == 407
                        || notification.getMsgType() == 408)
                {
                    List<BaseUserInfo> userId = notification.getReoptUsers();
                    BaseUserInfo self = new BaseUserInfo();
                    self.setUserId(ChatManager.getInstance().getApplyInfo()
                            .getUserId());
                    if (userId != null
                            && userId.contains(self))
                    {
                        sessionStatus = 1;
                    }
                }
            }
        }
        SessionHelper.updateFriendDelStatusAsync(sessionStatus,
                session.getSessionType(), session.getUserId());
        return mdNotification;
    }

    /**
     * Content is rebuilt from the row only when at least one of the mediaUrl, msgContent or
     * mediaPath columns is non-null; content types 1 to 3 read media columns, and all other types
     * read text.
     */
    public static void fillContentFromCursor(MessageData messageData,
            Cursor cursor)
    {
        if (cursor.getString(cursor
                .getColumnIndex("mediaUrl")) != null
                || cursor.getString(cursor
                        .getColumnIndex("msgContent")) != null
                || cursor.getString(cursor
                        .getColumnIndex("mediaPath")) != null)
        {
            switch (messageData.getContentType())
            {
            case 1:
            case 2:
            case 3:
                fillMediaFromCursor(messageData, cursor);
                break;

            default:
                fillTextFromCursor(messageData, cursor);
                break;
            }

        }
    }

    /**
     * Leaves an already parsed content untouched, so rows whose content came from bytes keep it.
     */
    private static void fillMediaFromCursor(MessageData messageData,
            Cursor cursor)
    {
        MediaInfo content = null;
        if (messageData.getMsgContent() == null)
        {
            content = (MediaInfo) MsgContentFactory
                    .createContent(messageData.getContentType());
            content.setLocalPath(cursor.getString(cursor
                    .getColumnIndex("mediaPath")));
            content.setMediaUrl(cursor.getString(cursor
                    .getColumnIndex("mediaUrl")));
            content.setMediaDuration(cursor.getInt(cursor
                    .getColumnIndex("mediaDuration")));
            content.setMediaSize(cursor.getInt(cursor
                    .getColumnIndex("mediaDuration")));
            messageData.setMsgContent(content);
        }
    }

    /**
     * Every non-media row becomes a TextInfo (content type 0) holding the msgContent column,
     * whatever its own content type is.
     */
    private static void fillTextFromCursor(MessageData messageData,
            Cursor cursor)
    {
        TextInfo content = null;
        if (messageData.getMsgContent() == null)
        {
            content = (TextInfo) MsgContentFactory
                    .createContent(0);
            content.setContent(cursor.getString(cursor
                    .getColumnIndex("msgContent")));
            messageData.setMsgContent(content);
        }
    }

    /**
     * The peer is the first operator when isReciver is true and operators exist; otherwise it is
     * the first target user. If neither list has entries, targetId stays 0 with an empty name and
     * avatar. The session is created as type 6 with message type 1001 and undeleted after the
     * record is stored.
     */
    private static MessageData buildFriendNotificationMessage(
            Notification notification, boolean isReciver)
    {   
        int targetId = 0;  
        String userName = "";
        String userAvatar = ""; 
        if (notification.getOptUsers() != null
                && notification.getOptUsers().size() > 0 && isReciver)
        {
            targetId = notification.getOptUsers().get(0).getUserId();
            userName = notification.getOptUsers().get(0).getUserName();
            userAvatar = notification.getOptUsers().get(0).getAvatar();
        } else if (notification.getReoptUsers() != null
                && notification.getReoptUsers().size() > 0)
        {
            targetId = notification.getReoptUsers().get(0).getUserId();
            userName = notification.getReoptUsers().get(0).getUserName();
            userAvatar = notification.getReoptUsers().get(0).getAvatar();
        }
        SessionHistory session = SessionHelper
                .createOrUpdateSession(userAvatar,
                        targetId,
                        userName,
                        6,
                        1001,
                        notification.getMsgTitle(), 0, 0, true);
        MessageData mdNotification = buildNotificationMessage(session, notification);
        SessionHelper.updateSessionDeleteStatus(0, session.get_id());
        return mdNotification;
    }

    /**
     * Stores an event as a content type 11 message whose text is the notification title; the push
     * time in seconds becomes milliseconds. The insert is skipped when the msgId already exists,
     * and _id is then left unset, which buildFromNotification relies on.
     */
    public static MessageData buildNotificationMessage(SessionHistory sessionInfo,
            Notification notification)
    {
        MessageData mdNotification = new MessageData();
        mdNotification.setContentType(11);
        mdNotification.setDescription(notification.getMsgTitle());
        mdNotification.setMsgID(notification.getMsgId());
        mdNotification.setSessionID(sessionInfo.get_id());
        mdNotification.setCreatTime(notification.getNotifyPushTime() * 1000L);
        mdNotification.setSession(sessionInfo);
        int msgCount = MessageDao.countByMsgId(mdNotification.getMsgID());
        if (msgCount <= 0)
        {
            long insert = MessageDao.insert(mdNotification);
            mdNotification.set_id(insert);
        }
        return mdNotification;
    }
    
    /**
     * The avatar comes from the session while the name and id come from userInfo, whose base id is
     * narrowed to int. The message type is inherited from the session, and "0" stands as the msgID
     * until the server assigns one.
     */
    private synchronized static MessageData buildOutgoingMessage(SessionHistory session,
            int contentType, BaseInfo userInfo)
    {
        MessageData messageData = new MessageData();
        messageData.setMsgID("0");
        messageData.setSessionID(session.get_id());
        messageData.setAvatar(session.getAvatar());
        messageData.setUserName(userInfo.getBaseName());
        messageData.setUserId((int) userInfo.getBaseId());
        messageData.setContentType(contentType);
        messageData.setCreatTime(currentServerTime());
        messageData.setReserve("");
        messageData.setMsgSendStatus(1);
        messageData.setMsgType(session.getMsgType());
        messageData.setSession(session);
        return messageData;
    }

    /**
     * Only media types 1, 2 and 3 get their stored bytes rebuilt with isSend true.
     */
    private static void fillMediaBytes(MessageData md)
    {
        if (md.getContentType() == 2 || md.getContentType() == 3
                || md.getContentType() == 1)
        {
            md.setMsgBytesContent(getContentBytes(md, true));
        }
    }
    
    
    /**
     * Copies a template message and turns it into a link message of content type 8 for the given
     * article. If cloning is not supported, an empty MessageData is used instead. Null article
     * fields become empty strings. The description is set twice: the bracketed share label
     * replaces the article description. Example: title "News" gives "[分享:News]", and a missing
     * title gives "[分享:]".
     */
    public static MessageData buildShareMessage(MessageData messageData, ArticlesInfo articleInfo,int msgType){
        MessageData newMessage=null;
        try
        {
            newMessage=(MessageData) messageData.clone();
        }
        catch (CloneNotSupportedException e)
        {
            newMessage=new MessageData();
        }
        LinkInfo content=(LinkInfo) MsgContentFactory.createContent(8);
        String title="";
        if(articleInfo.getTitle()!=null){
            title=articleInfo.getTitle();
        }
        content.setLinkURL(articleInfo.getContentUrl()==null?"":articleInfo.getContentUrl());
        content.setDescription(articleInfo.getDescription()==null?"":articleInfo.getDescription());
        content.setTitle(title);
        content.setMsgId(articleInfo.getMsgId());
        content.setThumbPicUrl(articleInfo.getPicUrl()==null?"":articleInfo.getPicUrl());
        content.setDescription("[分享"+(title==null?"":":"+title)+"]");
        newMessage.setMsgContent(content);
        newMessage.setMsgType(msgType);
        newMessage.setCreatTime(currentServerTime());
        newMessage.setDescription("[分享"+(title==null?"":":"+title)+"]");
        newMessage.setContentType(8);
        return newMessage;
    }
    /**
     * Reverse of the link fields used by buildShareMessage, mapping null to empty strings; the
     * link's msgId is not carried over.
     */
    public static ArticlesInfo articleFromLink(LinkInfo linkInfo){
        ArticlesInfo article=new ArticlesInfo();
        String title=linkInfo.getTitle()==null?"":linkInfo.getTitle();
        article.setContentUrl(linkInfo.getLinkURL()==null?"":linkInfo.getLinkURL());
        article.setDescription(linkInfo.getDescription()==null?"":linkInfo.getDescription());
        article.setTitle(title);
        article.setPicUrl(linkInfo.getThumbPicUrl()==null?"":linkInfo.getThumbPicUrl());
        return article;
    }
    /**
     * An existing local file is returned as is. For user id 1 only, a missing file falls back to
     * the image cache's local path. Every other case, including a null path, yields an empty
     * string rather than null.
     */
    public static String resolveAvatarPath(String path, int userId)
    {
        String newPath = null;
        if(path!=null){
            boolean isExists=fileExists(path);
            if (isExists)
            {
                newPath = path;
            } else if (userId == 1)
            {
                newPath = ImageCacheManager.getInstance().getLocalImagePath(path);
            } else{
                newPath = ("");
            }
        }else{
            newPath = ("");
        }
        
        return newPath;
    }

    public static boolean fileExists(String path)
    {
        return path != null && new File(path).exists();
    }
    /**
     * Local clock corrected by the offset ChatManager keeps; example: local 10,000 ms with a
     * difference of 2,000 gives 8,000.
     */
    public static long currentServerTime(){
        long result = System.currentTimeMillis()
                - ChatManager.getInstance().getTimeDifference();
        return result;
    }
}
