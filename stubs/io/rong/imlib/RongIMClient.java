// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served): the IM client. It connects
// with a token issued by RongServer, keeps each user's conversations and messages in memory, sends
// message contents as their encoded bytes through RongServer and decodes received ones by the
// registered message types. The process-wide client is getInstance(); another instance stands for
// a second device in the same process. As the SDK, which works on its own thread, it answers a
// call's callback on the main thread after the call has returned.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongIMClient {

    public enum ErrorCode {
        REJECTED_BY_BLACKLIST("rejected by blacklist"),
        RC_NET_UNAVAILABLE("not connected"),
        PARAMETER_ERROR("parameter error");

        private final String msg;

        ErrorCode(String msg) {
            this.msg = msg;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_NOT_AUTHRORIZED, RC_CONN_PACKAGE_NAME_INVALID,
        RC_CONN_APP_BLOCKED_OR_DELETED, RC_CONN_USER_BLOCKED, RC_DISCONN_KICK
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT,
            CONN_USER_BLOCKED, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface DestructCountDownTimerListener {
        void onTick(long untilFinished, String messageId);

        void onStop(String messageId);
    }

    /** One user's stored conversations, kept across log-outs like the SDK's local database. */
    private static final class Store {
        final Map<String, Conv> conversations = new LinkedHashMap<>();
        final Map<String, Map<String, String>> expansions = new HashMap<>();
        int nextMessageId = 1;
    }

    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean listed = true;
        long lastTime;

        Conv(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final Map<String, Store> stores = new HashMap<>();
    private static RongIMClient instance;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(GIFMessage.class);
    }

    private String userId;
    private Store store;
    private OnReceiveMessageWrapperListener receiveListener;
    private ConnectionStatusListener statusListener;

    public RongIMClient() {
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) instance = new RongIMClient();
        return instance;
    }

    /** Lets received messages of this type decode into it; it needs @MessageTag and a (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null || tag.value().isEmpty()) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no (byte[]) constructor", e);
        }
        synchronized (types) {
            types.put(tag.value(), type);
        }
    }

    /** Runs a callback on the main thread once the current call has returned. */
    private static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    static String objectNameOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static int flagOf(String objectName) {
        Class<? extends MessageContent> type;
        synchronized (types) {
            type = types.get(objectName);
        }
        return type == null ? MessageTag.ISPERSISTED : type.getAnnotation(MessageTag.class).flag();
    }

    static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (types) {
            type = types.get(objectName);
        }
        if (type == null) return new UnknownMessage(data);
        try {
            Constructor<? extends MessageContent> c = type.getConstructor(byte[].class);
            return c.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return new UnknownMessage(data);
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        getInstance().connectClient(token, callback);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        getInstance().receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().statusListener = listener;
    }

    public void setReceiveListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public void connectClient(String token, ConnectCallback callback) {
        String id = RongServer.userIdOf(token);
        if (id == null) {
            changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) later(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        if (RongServer.isBlocked(id)) {
            changeStatus(ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED);
            if (callback != null) later(() -> callback.onError(ConnectionErrorCode.RC_CONN_USER_BLOCKED));
            return;
        }
        if (userId != null && !userId.equals(id)) logout();
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (stores) {
            Store s = stores.get(id);
            if (s == null) stores.put(id, s = new Store());
            store = s;
        }
        userId = id;
        if (callback != null) later(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) later(() -> callback.onSuccess(id));
        RongServer.attach(id, this);
    }

    public void logout() {
        if (userId != null) RongServer.detach(userId, this);
        userId = null;
        store = null;
        changeStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    void closedByServer(ConnectionStatusListener.ConnectionStatus reason) {
        userId = null;
        store = null;
        changeStatus(reason);
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus s) {
        if (statusListener != null) statusListener.onChanged(s);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private synchronized Conv conv(Conversation.ConversationType type, String targetId) {
        Conv c = store.conversations.get(key(type, targetId));
        if (c == null) {
            c = new Conv(type, targetId);
            store.conversations.put(key(type, targetId), c);
        }
        return c;
    }

    private synchronized Message save(Message m, boolean counted) {
        int flag = flagOf(m.getObjectName());
        if ((flag & MessageTag.ISPERSISTED) == 0) return m;
        m.setMessageId(store.nextMessageId++);
        Conv c = conv(m.getConversationType(), m.getTargetId());
        c.messages.add(m);
        c.listed = true;
        c.lastTime = Math.max(c.lastTime, m.getSentTime());
        if (counted && (flag & MessageTag.ISCOUNTED) != 0) c.unread++;
        return m;
    }

    private synchronized Message findMessage(int messageId) {
        if (store == null) return null;
        for (Conv c : store.conversations.values()) {
            for (Message m : c.messages) {
                if (m.getMessageId() == messageId) return m;
            }
        }
        return null;
    }

    private Message prepareOutgoing(Message message) {
        message.setSenderUserId(userId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(objectNameOf(message.getContent().getClass()));
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setUId(UUID.randomUUID().toString());
        return save(message, false);
    }

    /** Routes an attached message; returns the error, or null once it reached the server. */
    private ErrorCode transmit(Message message) {
        if (RongServer.isRejected(userId, message.getTargetId())) {
            message.setSentStatus(Message.SentStatus.FAILED);
            return ErrorCode.REJECTED_BY_BLACKLIST;
        }
        RongServer.route(new RongServer.Envelope(message.getConversationType(), userId, message.getTargetId(),
                message.getObjectName(), message.getContent().encode(), message.getSentTime(), message.getUId()));
        message.setSentStatus(Message.SentStatus.SENT);
        return null;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (userId == null || message == null || message.getContent() == null) {
            if (message != null) message.setSentStatus(Message.SentStatus.FAILED);
            ErrorCode error = userId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.PARAMETER_ERROR;
            if (callback != null) later(() -> callback.onError(message, error));
            return;
        }
        prepareOutgoing(message);
        if (callback != null) later(() -> callback.onAttached(message));
        ErrorCode error = transmit(message);
        if (callback == null) return;
        if (error == null) later(() -> callback.onSuccess(message));
        else later(() -> callback.onError(message, error));
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        if (userId == null || message == null || message.getContent() == null) {
            if (message != null) message.setSentStatus(Message.SentStatus.FAILED);
            ErrorCode error = userId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.PARAMETER_ERROR;
            if (callback != null) later(() -> callback.onError(message, error));
            return;
        }
        prepareOutgoing(message);
        if (callback != null) {
            later(() -> callback.onAttached(message));
            later(() -> callback.onProgress(message, 100));
        }
        ErrorCode error = transmit(message);
        if (callback == null) return;
        if (error == null) later(() -> callback.onSuccess(message));
        else later(() -> callback.onError(message, error));
    }

    void receive(RongServer.Envelope e, int left, boolean offline) {
        if (store == null) return;
        Message m = new Message();
        m.setConversationType(e.type);
        m.setTargetId(e.senderId);
        m.setSenderUserId(e.senderId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSentTime(e.sentTime);
        m.setObjectName(e.objectName);
        m.setUId(e.uId);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setContent(decode(e.objectName, e.data));
        save(m, true);
        if (receiveListener != null) receiveListener.onReceived(m, left, false, offline);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (store == null || content == null) {
            ErrorCode error = store == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.PARAMETER_ERROR;
            if (callback != null) later(() -> callback.onError(error));
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(receivedStatus);
        m.setSentTime(sentTime);
        m.setObjectName(objectNameOf(content.getClass()));
        m.setUId(UUID.randomUUID().toString());
        save(m, receivedStatus == null || !receivedStatus.isRead());
        if (callback != null) later(() -> callback.onSuccess(m));
    }

    private Conversation toConversation(Conv c) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(c.type);
        conversation.setTargetId(c.targetId);
        conversation.setUnreadMessageCount(c.unread);
        conversation.setSentTime(c.lastTime);
        if (!c.messages.isEmpty()) {
            Message latest = c.messages.get(c.messages.size() - 1);
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setObjectName(latest.getObjectName());
            conversation.setSentStatus(latest.getSentStatus());
            conversation.setSentTime(latest.getSentTime());
        }
        return conversation;
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result = null;
        synchronized (this) {
            if (store == null) {
                later(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            Conv c = store.conversations.get(key(type, targetId));
            if (c != null && c.listed) result = toConversation(c);
        }
        Conversation found = result;
        later(() -> callback.onSuccess(found));
    }

    /** Conversations of the given types sent before timestamp (0: from the newest), newest first. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        synchronized (this) {
            if (store == null) {
                later(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conv c : store.conversations.values()) {
                if (c.listed && wanted.contains(c.type)) page.add(toConversation(c));
            }
        }
        Collections.sort(page, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        List<Conversation> result = new ArrayList<>();
        for (Conversation c : page) {
            if (result.size() >= count) break;
            if (timestamp <= 0 || c.getSentTime() < timestamp) result.add(c);
        }
        later(() -> callback.onSuccess(result));
    }

    /** Messages older than oldestMessageId (0 or less: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            if (store == null) {
                later(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            Conv c = store.conversations.get(key(type, targetId));
            if (c != null) {
                for (int i = c.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = c.messages.get(i);
                    if (oldestMessageId > 0 && m.getMessageId() >= oldestMessageId) continue;
                    if (objectName == null || objectName.equals(m.getObjectName())) result.add(m);
                }
            }
        }
        later(() -> callback.onSuccess(result));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, null, oldestMessageId, count, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            if (store != null) {
                Conv c = store.conversations.get(key(type, targetId));
                if (c != null && c.listed) {
                    c.listed = false;
                    removed = true;
                }
            }
        }
        boolean done = removed;
        if (callback != null) later(() -> callback.onSuccess(done));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (store == null) {
                if (callback != null) later(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            Conv c = store.conversations.get(key(type, targetId));
            if (c != null) {
                c.messages.clear();
                c.unread = 0;
            }
        }
        if (callback != null) later(() -> callback.onSuccess(true));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conv c = store == null ? null : store.conversations.get(key(type, targetId));
            if (c != null) {
                c.unread = 0;
                for (Message m : c.messages) m.getReceivedStatus().setRead();
            }
        }
        if (callback != null) later(() -> callback.onSuccess(true));
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message m = findMessage(messageId);
        if (m == null) {
            if (callback != null) later(() -> callback.onError(ErrorCode.PARAMETER_ERROR));
            return;
        }
        m.setExtra(extra);
        if (callback != null) later(() -> callback.onSuccess(true));
    }

    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        synchronized (this) {
            if (store == null) {
                later(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            Map<String, String> map = store.expansions.get(messageUId);
            if (map == null) store.expansions.put(messageUId, map = new HashMap<>());
            map.putAll(expansion);
        }
        later(callback::onSuccess);
    }
}
