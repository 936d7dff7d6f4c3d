/*
 * Renders PayNativeListData rows as headers or values, choosing the layout from each item's own
 * viewType field; callers fill the public items list directly. Every row, header or value,
 * forwards its click to the presenter of the fragment set as listener once the shared click
 * throttle passes. Value rows take their icon from a ready drawable or load it from a URI.
 */
package app.payment.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.PayNativeListData;

import app.pay.callback.ui.PayUiUtils;
import app.pay.nativeui.PayNativePresenter;
import app.pay.nativeui.PayNativeFragment;
import app.core.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for Native list data. This adaoter class has both header and value view
 */
public class NativeListAdapter extends RecyclerView.Adapter {
    /**
     * Only 0 selects the header layout; every other viewType value gets the value layout and value
     * holder.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    public final List<PayNativeListData> items = new ArrayList<>();
    public final Resources resources;
    public NativeListListener listener;

    public NativeListAdapter(final Context context) {
        this.resources = context.getResources();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The stored viewType is returned unchanged; creation and binding both test this same
        // field against HEADER_VIEW_TYPE, so holder type and binding branch agree.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            return new NativeHeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.pay_naive_list_header_item, parent, false));
        } else {
            return new NativeValueViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.pay_native_list_value_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PayNativeListData item = items.get(position);
        // The listener captures the item bound now, not the holder's current position, so a click
        // reports whatever was bound here last; headers get a click listener too.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (NativeListAdapter.this.listener != null && !ClickThrottle.isRapidClick()) {
                    // the listener is always the native fragment; forward the click to its presenter
                    PayNativePresenter presenter = ((PayNativeFragment) NativeListAdapter.this.listener).presenter;
                    // With no presenter on the fragment yet, the click is dropped.
                    if (presenter != null) {
                        presenter.onItemClick(item);
                    }
                }
            }
        });
        if (item.viewType == HEADER_VIEW_TYPE) {
            ((NativeHeaderViewHolder) holder).titleText.setText(item.data);
        } else {
            NativeValueViewHolder valueViewHolder = (NativeValueViewHolder) holder;
            String nativeListData = item.data;
            valueViewHolder.valueText.setText(nativeListData);
            if (item.iconDrawable != null) {
                // Clearing the tag stops a recycled view that last showed a URI-loaded icon from
                // still carrying that URI.
                valueViewHolder.iconView.setTag(R.id.tag_list_icon, null);
                valueViewHolder.iconView.setImageDrawable(item.iconDrawable);
            } else {
                String tag = item.iconUri;
                // The tag is set to the URI before loading, so it names the image requested for
                // the current item; a null iconUri is stored and passed on as well.
                valueViewHolder.iconView.setTag(R.id.tag_list_icon, tag);
                PayUiUtils.loadImage(valueViewHolder.iconView, tag, R.drawable.pay_ic_pay_native_wallets);
            }
        }
    }

    /**
     * Both holder types look up pay_tv_value; headers use it as the title, values pair it with
     * pay_iv_icon.
     */
    public static class NativeHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public NativeHeaderViewHolder(final View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.pay_tv_value);
        }
    }

    public static class NativeValueViewHolder extends RecyclerView.ViewHolder {
        public final TextView valueText;
        public final ImageView iconView;

        public NativeValueViewHolder(final View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.pay_tv_value);
            iconView = itemView.findViewById(R.id.pay_iv_icon);
        }
    }

    /**
     * Interface for list callbacks
     */
    public interface NativeListListener {
    }
}
