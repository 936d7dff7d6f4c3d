// Stand-in for Agora RTM SDK 1.x (io.agora.rtm), not served: messages are delivered in-process.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    final RtmClient client;
    final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    /** As the SDK does, the join's result comes on its own thread, after join() has returned. */
    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            later(() -> { if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in")); });
            return;
        }
        List<RtmChannel> others;
        synchronized (RtmClient.LOCK) {
            for (RtmChannel channel : RtmClient.JOINED) {
                if (channel.client == client && channel.channelId.equals(channelId)) {
                    later(() -> { if (callback != null) callback.onFailure(new ErrorInfo(6, "already joined")); });
                    return;
                }
            }
            memberId = client.userId;
            others = others();
            RtmClient.JOINED.add(this);
        }
        later(() -> { if (callback != null) callback.onSuccess(null); });
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberJoined(new RtmChannelMember(memberId, channelId));
                other.listener.onMemberCountUpdated(others.size() + 1);
            }
        }
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.LOCK) {
            if (!RtmClient.JOINED.remove(this)) {
                if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
                return;
            }
            others = others();
        }
        if (callback != null) callback.onSuccess(null);
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberLeft(new RtmChannelMember(memberId, channelId));
                other.listener.onMemberCountUpdated(others.size());
            }
        }
    }

    /** Frees this instance, so its client can create channelId again. */
    public void release() {
        synchronized (RtmClient.LOCK) {
            client.created.remove(channelId);
        }
    }

    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.LOCK) {
            if (!RtmClient.JOINED.contains(this)) {
                if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
                return;
            }
            others = others();
        }
        if (message == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(1, "invalid message"));
            return;
        }
        if (callback != null) callback.onSuccess(null);
        RtmChannelMember sender = new RtmChannelMember(memberId, channelId);
        for (RtmChannel other : others) {
            if (other.listener == null) continue;
            if (message instanceof RtmImageMessage) {
                other.listener.onImageMessageReceived((RtmImageMessage) message, sender);
            } else if (message instanceof RtmFileMessage) {
                other.listener.onFileMessageReceived((RtmFileMessage) message, sender);
            } else {
                other.listener.onMessageReceived(message, sender);
            }
        }
    }

    /**
     * A message the server side sends to a channel (the RTM server API): every client joined to
     * channelId receives it, from member "0".
     */
    public static void publish(String channelId, String text) {
        List<RtmChannel> members = new ArrayList<>();
        synchronized (RtmClient.LOCK) {
            for (RtmChannel channel : RtmClient.JOINED) if (channel.channelId.equals(channelId)) members.add(channel);
        }
        RtmMessage message = new RtmMessage(text, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        for (RtmChannel channel : members) {
            if (channel.listener != null) channel.listener.onMessageReceived(message, new RtmChannelMember("0", channelId));
        }
    }

    private static void later(Runnable result) {
        new Thread(result, "rtm-callback").start();
    }

    /** The other clients' joined instances of this channel; call with the lock held. */
    private List<RtmChannel> others() {
        List<RtmChannel> list = new ArrayList<>();
        for (RtmChannel channel : RtmClient.JOINED) {
            if (channel != this && channel.client != client && channel.channelId.equals(channelId)) {
                list.add(channel);
            }
        }
        return list;
    }
}
