// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment (not served): the chat
// screen of one conversation, read from the activity's rong://.../conversation/{type}?targetId= URI.
// It lists the stored history, adds the messages that RongContext's event bus reports for this
// conversation, clears its unread count and holds the input bar.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment implements EventBus.Subscriber {
    private MessageListAdapter adapter;
    private ListView listView;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            if (uri.getLastPathSegment() != null) conversationType = Conversation.ConversationType.setValue(uri.getLastPathSegment());
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(view, position));
        RongExtension extension = new RongExtension(context);
        extension.setConversation(conversationType, targetId);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongContext.getInstance().getEventBus().register(this);
        if (targetId == null) return;
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (adapter.findPosition(messages.get(i)) < 0) adapter.add(UIMessage.obtain(messages.get(i)));
                }
                refresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void onItemClick(View view, int position) {
        UIMessage ui = adapter.getItem(position);
        RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
        if (listener != null && listener.onMessageClick(getContext(), view, ui.getMessage())) return;
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(ui.getContent().getClass());
        if (provider != null) provider.onItemClick(view, position, ui.getContent(), ui);
    }

    @Override
    public void onEvent(Object event) {
        Message message = null;
        if (event instanceof Message) message = (Message) event;
        if (event instanceof Event.OnMessageSendErrorEvent) message = ((Event.OnMessageSendErrorEvent) event).getMessage();
        if (message == null || adapter == null || message.getContent() == null) return;
        if (message.getConversationType() != conversationType || targetId == null || !targetId.equals(message.getTargetId())) return;
        int position = adapter.findPosition(message);
        if (position < 0) {
            adapter.add(UIMessage.obtain(message));
        } else {
            adapter.getItem(position).setMessage(message);
        }
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onDestroyView() {
        RongContext.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }
}
