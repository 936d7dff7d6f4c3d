// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message (not served): one stored or sent
// message with its conversation, sender, direction, status and content.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class Message implements Parcelable {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT }

    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & 1) == 1;
        }

        public void setRead() {
            flag |= 1;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private String uId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus;
    private long sentTime;
    private long readTime;
    private String objectName;
    private MessageContent content;
    private String extra;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType == null ? null : conversationType.name());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeString(uId);
        dest.writeString(messageDirection == null ? null : messageDirection.name());
        dest.writeString(senderUserId);
        dest.writeInt(receivedStatus == null ? 0 : receivedStatus.getFlag());
        dest.writeString(sentStatus == null ? null : sentStatus.name());
        dest.writeLong(sentTime);
        dest.writeLong(readTime);
        dest.writeString(objectName);
        dest.writeString(content == null ? null : content.getClass().getName());
        ParcelUtils.writeToParcel(dest, content);
        dest.writeString(extra);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        @SuppressWarnings("unchecked")
        public Message createFromParcel(Parcel in) {
            Message m = new Message();
            String type = in.readString();
            m.conversationType = type == null ? null : Conversation.ConversationType.valueOf(type);
            m.targetId = in.readString();
            m.messageId = in.readInt();
            m.uId = in.readString();
            String direction = in.readString();
            m.messageDirection = direction == null ? null : MessageDirection.valueOf(direction);
            m.senderUserId = in.readString();
            m.receivedStatus = new ReceivedStatus(in.readInt());
            String sent = in.readString();
            m.sentStatus = sent == null ? null : SentStatus.valueOf(sent);
            m.sentTime = in.readLong();
            m.readTime = in.readLong();
            m.objectName = in.readString();
            String cls = in.readString();
            if (cls != null) {
                try {
                    m.content = ParcelUtils.readFromParcel(in, (Class<MessageContent>) Class.forName(cls));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                in.readInt();
            }
            m.extra = in.readString();
            return m;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
