// Stand-in for RongCloud's IM server and its server API (not served): issues tokens, keeps who is
// connected in this process, routes messages between connected clients, queues them for users who
// are offline, applies blacklists and publishes system messages. All in memory.
package io.rong.imlib;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;

public final class RongServer {
    /** One message on its way: the form it travels in between two clients. */
    static final class Envelope {
        final Conversation.ConversationType type;
        final String senderId;
        final String recipientId;
        final String objectName;
        final byte[] data;
        final long sentTime;
        final String uId;

        Envelope(Conversation.ConversationType type, String senderId, String recipientId, String objectName, byte[] data, long sentTime, String uId) {
            this.type = type;
            this.senderId = senderId;
            this.recipientId = recipientId;
            this.objectName = objectName;
            this.data = data;
            this.sentTime = sentTime;
            this.uId = uId;
        }
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, RongIMClient> online = new HashMap<>();
    private static final Map<String, List<Envelope>> offline = new HashMap<>();
    private static final Map<String, Set<String>> blacklists = new HashMap<>();
    private static final Set<String> blocked = new HashSet<>();

    private RongServer() {
    }

    /** Server API user/getToken: a token that connects as this user id. */
    public static synchronized String getToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "") + "@" + userId;
        tokens.put(token, userId);
        return token;
    }

    /** Server API user/block: the user cannot connect, and a connected session is closed. */
    public static void blockUser(String userId) {
        RongIMClient client;
        synchronized (RongServer.class) {
            blocked.add(userId);
            client = online.remove(userId);
        }
        if (client != null) client.closedByServer(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED);
    }

    /** Server API user/blacklist/add: messages from blockedId to userId are rejected. */
    public static synchronized void addToBlacklist(String userId, String blockedId) {
        Set<String> set = blacklists.get(userId);
        if (set == null) blacklists.put(userId, set = new HashSet<>());
        set.add(blockedId);
    }

    /** Server API user/blacklist/remove. */
    public static synchronized void removeFromBlacklist(String userId, String blockedId) {
        Set<String> set = blacklists.get(userId);
        if (set != null) set.remove(blockedId);
    }

    /**
     * Server API message/system/publish: a system message from fromUserId to toUserId, of the type
     * registered under objectName, its content given as the type's JSON.
     */
    public static void publishSystemMessage(String fromUserId, String toUserId, String objectName, String content) {
        route(new Envelope(Conversation.ConversationType.SYSTEM, fromUserId, toUserId, objectName,
                content.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis(), UUID.randomUUID().toString()));
    }

    static synchronized String userIdOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    static synchronized boolean isBlocked(String userId) {
        return blocked.contains(userId);
    }

    /** Registers a connected client; returns the client it replaces (kicked), if any. */
    static RongIMClient attach(String userId, RongIMClient client) {
        RongIMClient previous;
        List<Envelope> queued;
        synchronized (RongServer.class) {
            previous = online.put(userId, client);
            queued = offline.remove(userId);
        }
        if (previous != null && previous != client) {
            previous.closedByServer(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        }
        if (queued != null) {
            for (int i = 0; i < queued.size(); i++) {
                client.receive(queued.get(i), queued.size() - 1 - i, true);
            }
        }
        return previous;
    }

    static synchronized void detach(String userId, RongIMClient client) {
        if (online.get(userId) == client) online.remove(userId);
    }

    static synchronized boolean isRejected(String senderId, String recipientId) {
        Set<String> set = blacklists.get(recipientId);
        return set != null && set.contains(senderId);
    }

    /** Hands the envelope to the recipient's connected client, or keeps it until they connect. */
    static void route(Envelope envelope) {
        RongIMClient client;
        synchronized (RongServer.class) {
            client = online.get(envelope.recipientId);
            if (client == null) {
                List<Envelope> queue = offline.get(envelope.recipientId);
                if (queue == null) offline.put(envelope.recipientId, queue = new ArrayList<>());
                queue.add(envelope);
                return;
            }
        }
        client.receive(envelope, 0, false);
    }
}
