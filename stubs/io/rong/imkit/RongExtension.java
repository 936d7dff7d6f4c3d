// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtension (not served): the chat input bar. A
// text field and a send button send a TextMessage through RongIM; the emoticon button opens the
// registered modules' emoticon tabs; modules are attached while the bar is on screen.
package io.rong.imkit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final EditText input;
    private final LinearLayout tabBar;
    private final FrameLayout tabPager;
    private final LinearLayout board;
    private final List<IEmoticonTab> tabs = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setId(View.generateViewId());
        Button emoticon = new Button(context);
        emoticon.setText(":)");
        Button send = new Button(context);
        send.setText("Send");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(emoticon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        board = new LinearLayout(context);
        board.setOrientation(VERTICAL);
        board.setVisibility(GONE);
        tabPager = new FrameLayout(context);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        board.addView(tabPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        board.addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> sendText());
        emoticon.setOnClickListener(v -> board.setVisibility(board.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    public EditText getInputEditText() {
        return input;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty() || targetId == null) return;
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), text, null, null);
    }

    private void selectTab(int position) {
        tabPager.removeAllViews();
        tabPager.addView(tabs.get(position).obtainTabPager(getContext()));
        tabs.get(position).onTableSelected(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tabs.clear();
        tabBar.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            tabs.addAll(module.getEmoticonTabs());
        }
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(tabs.get(i).obtainTabDrawable(getContext()));
            icon.setOnClickListener(v -> selectTab(position));
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            tabBar.addView(icon, new LayoutParams(size, size));
        }
        if (!tabs.isEmpty()) selectTab(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
        super.onDetachedFromWindow();
    }
}
