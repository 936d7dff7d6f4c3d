// Stand-in for Agora RTM SDK 1.x (io.agora.rtm), not served: messages are delivered in-process.
package io.agora.rtm;

public class RtmMessage {
    private final String text;
    private final byte[] rawMessage;

    RtmMessage(String text, byte[] rawMessage) {
        this.text = text;
        this.rawMessage = rawMessage;
    }

    public String getText() {
        return text;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }
}
