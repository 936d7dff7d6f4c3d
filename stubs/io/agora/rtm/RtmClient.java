// Stand-in for Agora RTM SDK 1.x (io.agora.rtm), not served: messages are delivered in-process.
// All clients created in this process share one message service: a channel message sent by one client
// reaches the channel listeners of every other client that joined the same channel id.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RtmClient {
    static final Object LOCK = new Object();
    /** Joined channels of all clients in this process. */
    static final List<RtmChannel> JOINED = new ArrayList<>();
    /** Logged-in clients of this process, the receivers of peer messages. */
    static final List<RtmClient> ONLINE = new ArrayList<>();

    final RtmClientListener listener;
    String userId;
    /** Ids of this client's channel instances not yet released. */
    final List<String> created = new ArrayList<>();

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid appId");
        }
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.trim().isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid user id"));
            return;
        }
        this.userId = userId;
        synchronized (LOCK) {
            if (!ONLINE.contains(this)) ONLINE.add(this);
        }
        if (callback != null) callback.onSuccess(null);
        if (listener != null) listener.onConnectionStateChanged(3, 1);
    }

    public void logout(ResultCallback<Void> callback) {
        boolean wasLoggedIn = userId != null;
        for (RtmChannel channel : joinedChannels()) {
            channel.leave(null);
        }
        userId = null;
        synchronized (LOCK) {
            ONLINE.remove(this);
        }
        if (callback != null) callback.onSuccess(null);
        if (wasLoggedIn && listener != null) listener.onConnectionStateChanged(1, 5);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        if (callback == null) return;
        if (userId == null) {
            callback.onFailure(new ErrorInfo(102, "not logged in"));
        } else {
            callback.onSuccess(null);
        }
    }

    /** Delivers the message to every logged-in client whose user id is peerId. */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        if (userId == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        List<RtmClient> peers = new ArrayList<>();
        synchronized (LOCK) {
            for (RtmClient client : ONLINE) {
                if (client.userId != null && client.userId.equals(peerId)) peers.add(client);
            }
        }
        if (peers.isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "peer unreachable"));
            return;
        }
        if (callback != null) callback.onSuccess(null);
        for (RtmClient peer : peers) {
            if (peer.listener == null) continue;
            if (message instanceof RtmImageMessage) {
                peer.listener.onImageMessageReceivedFromPeer((RtmImageMessage) message, userId);
            } else if (message instanceof RtmFileMessage) {
                peer.listener.onFileMessageReceivedFromPeer((RtmFileMessage) message, userId);
            } else {
                peer.listener.onMessageReceived(message, userId);
            }
        }
    }

    /** As the SDK does, answers null while an instance of channelId made by this client is not released. */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }
        synchronized (LOCK) {
            if (created.contains(channelId)) return null;
            created.add(channelId);
        }
        return new RtmChannel(this, channelId, channelListener);
    }

    /**
     * A message the server side sends to a user (the RTM server API): each of peerId's logged-in
     * clients receives it, from "0".
     */
    public static void publishToPeer(String peerId, String text) {
        List<RtmClient> peers = new ArrayList<>();
        synchronized (LOCK) {
            for (RtmClient client : ONLINE) if (peerId.equals(client.userId)) peers.add(client);
        }
        RtmMessage message = new RtmMessage(text, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        for (RtmClient peer : peers) {
            if (peer.listener != null) peer.listener.onMessageReceived(message, "0");
        }
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text, text == null ? new byte[0] : text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public RtmMessage createMessage(byte[] rawMessage) {
        return new RtmMessage("", rawMessage);
    }

    public void getChannelMemberCount(List<String> channelIds, ResultCallback<List<RtmChannelMemberCount>> callback) {
        if (userId == null) {
            callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        List<RtmChannelMemberCount> result = new ArrayList<>();
        synchronized (LOCK) {
            for (String id : channelIds) {
                int count = 0;
                for (RtmChannel channel : JOINED) {
                    if (channel.channelId.equals(id)) count++;
                }
                result.add(new RtmChannelMemberCount(id, count));
            }
        }
        callback.onSuccess(result);
    }

    private List<RtmChannel> joinedChannels() {
        List<RtmChannel> own = new ArrayList<>();
        synchronized (LOCK) {
            for (RtmChannel channel : JOINED) {
                if (channel.client == this) own.add(channel);
            }
        }
        return own;
    }
}
