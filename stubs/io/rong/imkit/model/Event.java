// Stand-in for RongCloud IMKit's io.rong.imkit.model.Event (not served): events on RongContext's bus.
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class Event {
    public static class OnMessageSendErrorEvent {
        private final Message message;

        public OnMessageSendErrorEvent(Message message, RongIMClient.ErrorCode errorCode) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
