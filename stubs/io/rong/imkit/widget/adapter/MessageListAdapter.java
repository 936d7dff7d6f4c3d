// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.MessageListAdapter (not served): the
// chat list's adapter. Each row holds the sender's name and the view of the provider registered for
// the message's content type (the UnknownMessage provider for types without one).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends BaseAdapter {
    public static class ViewHolder {
        public LinearLayout layout;
        public TextView nameView;
        public ProviderContainerView contentView;
    }

    private final Context context;
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void add(UIMessage message) {
        items.add(message);
    }

    public int findPosition(Message message) {
        for (int i = 0; i < items.size(); i++) {
            Message m = items.get(i).getMessage();
            if (m == message || (m.getUId() != null && m.getUId().equals(message.getUId()))) return i;
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView == null ? newView(context, position, parent) : convertView;
        bindView(v, position, getItem(position));
        return v;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        ViewHolder holder = new ViewHolder();
        holder.layout = new LinearLayout(context);
        holder.layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        holder.layout.setPadding(pad, pad / 2, pad, pad / 2);
        holder.nameView = new TextView(context);
        holder.contentView = new ProviderContainerView(context);
        holder.layout.addView(holder.nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.layout.addView(holder.contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.layout.setTag(holder);
        return holder.layout;
    }

    public void bindView(View v, int position, UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        RongContext rc = RongContext.getInstance();
        IContainerItemProvider.MessageProvider<?> provider = rc.getMessageTemplate(data.getContent().getClass());
        ProviderTag tag = rc.getMessageProviderTag(data.getContent().getClass());
        if (provider == null) {
            provider = rc.getMessageTemplate(UnknownMessage.class);
            tag = rc.getMessageProviderTag(UnknownMessage.class);
        }
        if (provider == null) {
            holder.contentView.setVisibility(View.GONE);
            return;
        }
        holder.contentView.setVisibility(View.VISIBLE);
        if (tag != null && tag.centerInHorizontal()) {
            setGravity(holder.layout, Gravity.CENTER_HORIZONTAL);
        }
        boolean showName = tag == null || tag.showPortrait();
        holder.nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            String sender = data.getMessage().getSenderUserId();
            UserInfo info = sender == null ? null : rc.getUserInfoFromCache(sender);
            holder.nameView.setText(info != null && info.getName() != null ? info.getName() : sender);
        }
        View content = holder.contentView.inflate(provider);
        provider.bindView(content, position, data);
    }

    /** Customer-service evaluation rows: this client has no customer-service conversations. */
    public boolean getNeedEvaluate(UIMessage data) {
        return false;
    }

    public void setGravity(View view, int gravity) {
        if (view instanceof LinearLayout) ((LinearLayout) view).setGravity(gravity);
    }
}
