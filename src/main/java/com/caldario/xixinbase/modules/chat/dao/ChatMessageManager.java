/*
 * Connects the chat transport to local storage and to UI listeners, as a lazily created singleton.
 * The constructor registers one TcpMessageListener for message ids 1001, 1005, 1004, 1008 and
 * 1009, plus a connection listener and a group notification listener. Incoming notifies are
 * parsed, saved through ChatMessageFactory as a session and a message, and then passed to every
 * MessageNotifyListener. Outgoing media and article messages first upload local resources through
 * pooled tasks and upload listeners that call back into this manager. sendToMembers then routes
 * each member by type. Failed sends end in reportSendFailure or markSendFailed, which set status
 * -1 and save the message on a pool thread.
 */
package com.caldario.xixinbase.modules.chat.dao;

import android.os.Handler;
import android.webkit.URLUtil;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.msgcloud.upload.UploadTask;
import com.caldario.xixinbase.b.BaseSessionManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.listener.OnProgressListener;
import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.bean.NotifyType;
import com.caldario.xixinbase.modules.relation.callback.NotificationCallback;
import com.caldario.xixinbase.modules.relation.model.RelationItem;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.HandlerEntry;
import com.caldario.xixinbase.modules.tcp.MessageFilter;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageManager extends BaseSessionManager {
    private static ChatMessageManager instance;
    /**
     * Delay in milliseconds before the reconnect task posted by scheduleReconnect runs.
     */
    private final int timeoutMs = 5000;
    /**
     * 消息监听器
     */
    private MessageFilter tcpListener;
    /**
     * tcp连接状态监听
     */
    private com.caldario.msgcloud.callback.ConnectionListener connectionListener;
    /**
     * 会话监听器
     */
    private ResultCallback sessionCallback;
    /**
     * 新消息监听器
     */
    private List<MessageNotifyListener> listeners;
    /**
     * Handler() binds to the Looper of the thread that runs the constructor, so the first
     * getInstance call must come from a Looper thread. Save tasks posted in sendToMembers run on
     * that thread.
     */
    Handler handler = new Handler();
    private NotificationCallback relationListener;
    List<OnProgressListener> pendingItems = new ArrayList<OnProgressListener>();
    /**
     * Set to true when a ReconnectTask is posted, so later calls add no further delayed reconnects
     * until it is reset to false.
     */
    boolean reconnectScheduled;

    /**
     * 构造方法
     */
    private ChatMessageManager() {
        tcpListener = new TcpMessageListener(this);
        connectionListener = new ChatConnectionListener(this);
        relationListener = new NotificationListener(this);
        listeners = new ArrayList<MessageNotifyListener>();
        // All five message ids share the one tcpListener instance.
        ChatManager.getInstance().registerHandler(new HandlerEntry(1001, tcpListener));
        ChatManager.getInstance().registerHandler(new HandlerEntry(1005, tcpListener));
        ChatManager.getInstance().registerHandler(new HandlerEntry(1004, tcpListener));
        ChatManager.getInstance().registerHandler(new HandlerEntry(1008, tcpListener));
        ChatManager.getInstance().registerHandler(new HandlerEntry(1009, tcpListener));
        ChatManager.getInstance().addListener(connectionListener);
        NotificationDispatcher.getInstance().addGroupListener(new RelationItem(-1, relationListener));
    }

    public static ChatMessageManager getInstance() {
        // After release() sets instance to null, the next call builds a new manager, and its
        // constructor registers the handlers and listeners again.
        if (instance == null) {
            instance = new ChatMessageManager();
        }
        return instance;
    }

    /**
     * 添加新消息监听器
     *
     * @param listener
     */
    public void addListener(MessageNotifyListener listener) {
        // Duplicates are not checked, so a listener added twice is notified twice, and
        // removeListener removes only its first occurrence.
        listeners.add(listener);
    }

    public void setSessionCallback(ResultCallback callback) {
        this.sessionCallback = callback;
    }

    public ResultCallback getSessionCallback() {
        return sessionCallback;
    }

    /**
     * 移除新消息监听器
     *
     * @param listener
     */
    public void removeListener(MessageNotifyListener listener) {
        listeners.remove(listener);
    }

    /**
     * 添加tcp链接状态监听器
     *
     * @param listener
     */
    public void addConnectionListener(com.caldario.msgcloud.callback.ConnectionListener listener) {
        // The listener goes straight to ChatManager and is not tracked here, so release() does not
        // remove it.
        ChatManager.getInstance().addListener(listener);
    }

    /**
     * 移除tcp链接状态监听器
     *
     * @param listener
     */
    public void removeConnectionListener(com.caldario.msgcloud.callback.ConnectionListener listener) {
        ChatManager.getInstance().removeListener(listener);
    }

    /**
     * 释放连接
     */
    public void release() {
        // Only the internal connection listener is removed here. Listeners added through
        // addConnectionListener stay with ChatManager.
        ChatManager.getInstance().removeListener(connectionListener);
        sessionCallback = null;
        instance = null;
    }

    /**
     * 延迟重连
     */
    final synchronized void scheduleReconnect() {
        // The method is synchronized, so the check and the setting of reconnectScheduled cannot
        // interleave between threads. For example, status 4 with no reconnect pending posts one
        // ReconnectTask to run 5000 ms later, and a second call before it is reset does nothing.
        if (NetworkUtils.isNetworkAvailable()) {
            // 仅在当前连接状态不是 0~3 且尚未安排重连时才重连
            if (ChatManager.getInstance().getStatus() != 2 && ChatManager.getInstance().getStatus() != 3 && ChatManager.getInstance().getStatus() != 1) {
                if (ChatManager.getInstance().getStatus() != 0 && !reconnectScheduled) {
                    reconnectScheduled = true;
                    // This is a fresh Handler on the calling thread's Looper, not the handler
                    // field, so the caller must be on a Looper thread.
                    new Handler().postDelayed(new ReconnectTask(this), timeoutMs);
                }
            }
        }
    }

    /**
     * 接收到消息
     *
     * @param notify
     */
    void dispatchIncoming(MessageNotify notify, int msgId, boolean isNotify) throws InvalidProtocolBufferException {
        // A body that fails to parse throws InvalidProtocolBufferException before any session is built or any listener runs.
        // If either the session or the message comes back null, nothing is notified.
        ChatMessage chat = parseEnvelope(notify);
        // The session is saved first because the received message is stored against it.
        SessionHistory session = ChatMessageFactory.saveSessionFromNotify(notify, chat);
        if (session != null) {
            MessageData message = ChatMessageFactory.saveReceivedMessage(notify, chat, session);
            if (message != null) {
                System.out.println("收到消息：" + message.getContentType());
                // isNotify is passed through unchanged and decides, together with the session
                // flags, whether sound and vibration stay on.
                notifyListeners(session, message, isNotify);
            }
        }
    }

    private ChatMessage parseEnvelope(MessageNotify notify) throws InvalidProtocolBufferException {
        // Parses the raw content bytes of the notify as a protobuf ChatMessage.
        return ChatMessage.parseFrom(notify.getContent());
    }

    /**
     * 系统消息
     *
     * @param member
     * @param content
     */
    public void notifySystemMessage(BaseInfo member, String content) {
        // A null member is ignored, so no session is touched and no listener is called.
        if (member != null) {
            // isData is true, so an existing session also gets its content, content type 11,
            // delete status 0 and modify time overwritten. The long base id is cast to int.
            SessionHistory session = SessionHelper.createOrUpdateSession(member.getBaseAvatar(), (int) member.getBaseId(), member.getBaseName(), member.getBaseType(), 1001, content, 11, 0, true);
            Notification info = new Notification();
            // The message id is the current server time in text form, so two system messages in
            // the same millisecond get the same id.
            info.setMsgId(ChatMessageFactory.currentServerTime() + "");
            info.setMsgTitle(content);
            // The push time is the server time divided by 1000, so 12345 becomes 12.
            info.setNotifyPushTime(ChatMessageFactory.currentServerTime() / 1000);
            MessageData message = ChatMessageFactory.buildNotificationMessage(session, info);
            message.setSession(session);
            // isNotify is false, so listeners receive this message with sound and vibration turned
            // off.
            notifyListeners(session, message, false);
        }
    }

    public void notifyListeners(SessionHistory session, MessageData message, boolean isNotify) {
        NotifyType type = new NotifyType();
        // Both flags are switched off if any one condition fails. Only when the play-music value
        // is 1, new-message notify is on and isNotify is true does the NotifyType keep its
        // defaults.
        if (session.getIsPlayMusic() != 1 || !session.isNewMsgNotify() || !isNotify) {
            type.setPlayMusic(false);
            type.setVerbe(false);
        }
        // The loop walks the live ArrayList. A listener that adds or removes listeners inside
        // onNotify changes the list during iteration, and the iterator then throws
        // ConcurrentModificationException.
        for (MessageNotifyListener listener : listeners) {
            if (listener != null) {
                listener.onNotify(message, type);
            }
        }
    }

    /**
     * 发送图文消息
     *
     * @param msgId    消息编号
     * @param message  消息信息
     * @param members  会话成员
     * @param callback 回调接口
     */
    public void sendArticles(int msgId, MessageData message, List<BaseInfo> members, int isChat, MessageListener callback, long time_id, long tableId) {
        // With no members, the method returns without changing the message status and without
        // calling the callback.
        if (members == null || members.size() == 0)
            return;
        // The content must be an ArticleListInfo, or this cast throws ClassCastException.
        final List<ArticlesInfo> allArticles = ((ArticleListInfo) message.getMsgContent()).getList();

        if (allArticles != null && !allArticles.isEmpty()) {
            final MessageData currData = message;
            for (final ArticlesInfo articlesInfo : allArticles) {
                String uploadFile = articlesInfo.getPicUrl();
                // An article without a picture needs no upload, so it counts as sent at once.
                if (uploadFile == null || "".equals(uploadFile)) {
                    currData.setSentCount(currData.getSentCount() + 1);
                    // The count goes on from the message's current sentCount. For example, three
                    // articles with two lacking pictures bring it from 0 to 2, which is below 3,
                    // so nothing is sent here.
                    if (currData.getSentCount() == allArticles.size()) {
                        sendToMembers(isChat, members, message, callback, time_id, tableId);
                    }
                } else {
                    final String url = uploadFile;
                    // An article with a picture is handed, together with the shared article list
                    // and message, to ArticleUrlFetchTask on the low-priority pool, so sending
                    // continues off this thread.
                    ThreadPoolManager.getInstance().submitLow(new ArticleUrlFetchTask(this,url, isChat, members, msgId, articlesInfo, allArticles, currData, callback, time_id, tableId), 10);
                }
            }
        } else {
            // An empty or null article list fails the message. It is set to -1, saved
            // asynchronously and reported with code 1.
            message.setMsgSendStatus(-1);
            markSendFailed(message);
            if (callback != null) {
                callback.onMessageCode(1, message);
            }
        }

    }

    /**
     * 图文消息
     *
     * @param isChat
     * @param members
     * @param articlesInfo
     * @param totalCount
     * @param message
     * @param callback
     */
    final void sendArticleMessage(final int isChat, final List<BaseInfo> members, int msgId, final ArticlesInfo articlesInfo,
                                  final List<ArticlesInfo> totalCount, final String filePath,
                                  final MessageData message, final MessageListener callback,
                                  final long time_id, final long tableId) {
        // Reads the term type and app id from ChatManager's apply info, which must be non-null
        // here. The app id is passed twice. ArticleSendListener receives everything it needs to
        // carry on once the upload finishes.
        final UploadTask task = new UploadTask(isChat, msgId, filePath, ChatManager.getInstance().getApplyInfo().getTermType(),
                MediaInfo.getFileTypeByContentType(message.getContentType()), ChatManager.getInstance().getApplyInfo().getAppId(),
                ChatManager.getInstance().getApplyInfo().getAppId(), "xixin",
                new ArticleSendListener(this, message, callback, articlesInfo, totalCount, isChat, members, time_id, tableId));
        ChatManager.getInstance().submitUpload(task);
    }

    /**
     * 发送信件
     *
     * @param members
     * @param message
     * @param callback
     */
    public void sendToGroups(List<BaseInfo> members, int msgId, MessageData message, MessageListener callback) {
        // Returns at once, because the sending runs in MessageSendTask on the medium-priority
        // pool.
        Runnable task = new MessageSendTask(this,members, message, msgId, callback);
        ThreadPoolManager.getInstance().submitMedium(task, 10);
    }

    /**
     * 发送消息
     *
     * @param message
     * @param members
     * @param callback
     */
    public void sendToMembers(int msgId, List<BaseInfo> members, MessageData message, MessageListener callback, long time_id, long tableId) {
        // Types 16 and 17 are only saved, through handler. Types 6 and 13 are collected for one
        // relation query after the loop. Every other type is checked and sent on its own.
        List<Integer> userIds = new ArrayList<Integer>();
        BaseInfo relationMember = null;
        for (BaseInfo member : members) {
            int isContain = member.getBaseType();
            // Members of type 16 or 17 are only saved and never sent.
            boolean isMsg = isContain == 16 || isContain == 17 ? true : false;
            if (isMsg) {
                // One save task is posted for each such member, so two type-16 members post two
                // saves of the same message.
                handler.post(new MessageSaveTask(this,message, callback));
            } else {
                // 类型 6 和 13 的成员先收集 id，统一查询关系后再发送
                boolean checkRelation = isContain == 6 || isContain == 13 ? false : true;
                // The message must carry a session, because its msgType is passed as isFriend.
                int isFriend = message.getSession().getMsgType();
                MCTokenApplyInfo applyInfo = ChatManager.getInstance().getApplyInfo();
                String description = message.getDescription();
                if (checkRelation) {
                    sendOrRejectGroupMessage(member, message, callback, isFriend, time_id, tableId,
                            applyInfo, description);
                } else {
                    userIds.add((int) member.getBaseId());
                    relationMember = member;
                }
            }
        }
        // The collected ids are queried once, whatever type the last member has, on the relation
        // of the last 6 or 13 member. For example, with types [6, 1, 16], the type-1 member is sent
        // directly, the type-16 one is saved, and the id of the 6 member is queried here.
        if (relationMember != null) {
            // The relation query runs only if at least one type 6 or 13 member was seen.
            checkRelationAndSend(relationMember, message, message.getSession().getMsgType(), time_id, tableId,
                    callback, ChatManager.getInstance().getApplyInfo(), message.getDescription(), userIds);
        }
    }

    private void checkRelationAndSend(BaseInfo member, MessageData message, int isFriend, long time_id,
                                      long tableId, MessageListener callback, MCTokenApplyInfo applyInfo, String description,
                                      List<Integer> userIds) {
        // The long id goes through a string to parseInt. A value beyond int range throws
        // NumberFormatException here, while the casts elsewhere wrap it.
        RelationManager.getInstance().asyncCheckRelationsExist(Integer.parseInt(member.getBaseId() + ""),
                new FriendMessageCallback(this, message, userIds, isFriend, time_id, tableId, callback,
                        applyInfo, description, member),
                new int[]{4, 9, 5});
    }

    private void sendOrRejectGroupMessage(BaseInfo member, MessageData message, MessageListener callback,
                                          int isFriend, long time_id, long tableId, MCTokenApplyInfo applyInfo, String description) {
        int qunType = member.getBaseType();
        // Delete status 2 makes the send fail locally with a system notice instead of going to the
        // server.
        int status = SessionHistoryDao.getFriendDelStatus(member.getBaseId(), qunType);
        if (status == 2) {
            // Group types other than 1, 2 and 4 keep the empty text.
            String text = "";
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupId(member.getBaseId());
            groupInfo.setQunType(member.getBaseType());
            if (qunType == 1) {
                text = "你已不是该群成员";
            } else if (qunType == 2) {
                text = "你已不是该讨论组成员";
            } else if (qunType == 4) {
                text = "你已不是该班级成员";
            }
            // The notice is written into the group's own session, because GroupInfo carries the
            // group's id and type.
            notifySystemMessage(groupInfo, text);
            long date = ChatMessageFactory.currentServerTime();
            message.setCreatTime(date);
            // The callback is not null-checked on this path, so callers that can reach it must
            // pass one.
            callback.onMessageCode(0, message);
            // The message row, found by time_id and tableId, is set to status -1 with the same
            // time given to the message.
            MessageDao.scheduleStatusUpdate(time_id, tableId, -1, date);
        } else {
            // The last argument is the push text, "name:\ndescription", so user "u" and
            // description "hi" give "u:\nhi". It is null when either the apply info or the
            // description is missing.
            ChatManager.getInstance().sendGroupMessage(ChatMessageFactory.toPacketBytes(message),
                    (int) member.getBaseId(), member.getBaseType(), isFriend,
                    new MediaUploadListener(this, time_id, tableId, message, callback),
                    applyInfo != null && description != null ? applyInfo.getUserName() + ":\n" + description : null);
        }
    }

    /**
     * 发送多媒体消息
     *
     * @param session
     * @param message
     * @param members
     * @param callback
     */
    public void sendMediaMessage(SessionHistory session, MessageData message, List<BaseInfo> members, int msgId,
                                 MessageListener callback, long time_id, long tableId) {
        final String[] linkContent;
        final MsgContent msgContent = message.getMsgContent();
        final int iD = msgContent.getContentType();
        String value = null;
        // Only content types 1, 2 and 3 are read as MediaInfo.
        if (msgContent != null
                && (iD == 2
                    || iD == 1 || iD == 3)) {
            final MediaInfo mediaInfo = (MediaInfo) msgContent;
            // The local path wins unless it is null, the text "null" or empty, in which case the
            // remote media URL is used.
            if (mediaInfo == null
                    || mediaInfo.getLocalPath() == null || mediaInfo.getLocalPath().equals("null")
                    || mediaInfo.getLocalPath().equals("")) {
                value = mediaInfo.getMediaUrl();
            } else {
                value = mediaInfo.getLocalPath();
            }
        }
        // isFriend becomes 3 for type 2, 2 for type 3 and stays 1 for everything else.
        // sendMediaFile later stores this value on the upload task.
        int isFriend = 1;
        if (iD == 2) {
            isFriend = 3;
            linkContent = new String[]{value};
        } else if (iD == 1) {
            linkContent = new String[]{value};
        } else if (iD == 3) {
            isFriend = 2;
            linkContent = new String[]{value};
        } else if (iD == 6) {
            value = ((LocationInfo) message.getMsgContent()).getSnapshotPath();
            linkContent = new String[]{value};
        } else if (iD == 8) {
            value = ((LinkInfo) message.getMsgContent()).getLinkResource();
            linkContent = new String[]{value};
        } else {
            linkContent = null;
        }
        // A value that is already an IP address, an http or https URL, or empty needs no upload,
        // so the message goes out directly.
        if(AppHelper.isIpAddress(value) || URLUtil.isHttpUrl(value) ||
                URLUtil.isHttpsUrl(value) || "".equals(value)) {
            sendToMembers(msgId, members, message, callback, time_id, tableId);
        } else {
            // 本地资源需先上传
            String uploadFile;
            uploadFile = linkContent[0];
            // Types 8, 6 and 1 are handed to UrlFetchTask on the low-priority pool. Types 2 and 3
            // upload here at once. For example, type 2 with a local path reaches sendMediaFile
            // with isFriend 3.
            if (iD == 8 || iD == 6 || iD == 1) {
                ThreadPoolManager.getInstance().submitLow(
                        new UrlFetchTask(this,uploadFile, msgId, members, session,
                                isFriend, message, callback, time_id, tableId), 10);
            } else {
                sendMediaFile(msgId, members, session, uploadFile, isFriend, message, callback, time_id,
                        tableId);
            }
        }
    }

    void sendMediaFile(int msgId, List<BaseInfo> members, SessionHistory session, String uploadFile, int isFriend,
                               MessageData message, MessageListener callback, long time_id, long tableId) {
        // The task is built with the session's user id and the apply info of ChatManager, which
        // must be non-null. MediaSendListener carries the members and ids needed to send once the
        // upload finishes.
        final UploadTask task = new UploadTask(msgId, session.getUserId(), uploadFile, ChatManager
                .getInstance().getApplyInfo().getTermType(), MediaInfo.getFileTypeByContentType(message.getContentType()),
                ChatManager.getInstance().getApplyInfo().getAppId(),
                ChatManager.getInstance().getApplyInfo().getAppId(),
                "xixin",
                new MediaSendListener(this,message, session, callback, msgId, members,
                        time_id, tableId));
        // After construction, the task's userId field is overwritten with isFriend, which is 1, 2
        // or 3 as chosen in sendMediaMessage.
        task.userId = isFriend;
        ChatManager.getInstance().submitUpload(task);
    }

    /**
     * 发送消息
     *
     * @param list
     * @param members
     * @param callback
     */
    public void sendMessageBatch(List<MsgContent> list, List<BaseInfo> members, BaseInfo member,
                                 MessageListener callback) {
        // The session exists only in memory here and is not saved. It takes the first member's id,
        // so members must be non-empty or get(0) throws.
        SessionHistory session = new SessionHistory();
        session.setUserId((int) members.get(0).getBaseId());
        session.setMsgType(1001);
        Runnable task = new SendSessionTask(this,list, members, member, session, callback);
        ThreadPoolManager.getInstance().submitMedium(task, 10);
    }

    void reportSendFailure(int isChat, MessageListener callback, MessageData message) {
        // isChat 2 reports code 2 and any other value reports code 1. A null callback skips the
        // report, but the failure is still saved.
        if (callback != null) {
            if (isChat == 2) {
                // The callback runs before the status is set to -1, so it sees the message's
                // previous status.
                callback.onMessageCode(2, message);
            } else {
                callback.onMessageCode(1, message);
            }
        }
        message.setMsgSendStatus(-1);
        markSendFailed(message);
    }

    private void markSendFailed(MessageData message) {
        // The save runs on the high-priority pool at Thread.MAX_PRIORITY, so this method returns
        // before the message is stored.
        ThreadPoolManager.getInstance().submitHigh(
                new SaveMessageTask(this, message), Thread.MAX_PRIORITY);
    }
}
