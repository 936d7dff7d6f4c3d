/*
 * Lists UPI client apps in the base adapter's header/value rows; items that are not UpiClient
 * render as headers, and each client row shows the app's name and icon.
 */
package app.payment.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.model.UpiClient;

import java.util.List;

/**
 * List adapter for UpiClient
 */
public class UpiClientListAdapter extends
        BaseListAdapter<UpiClientListAdapter.UpiClientViewHolder, UpiClient> {

    public UpiClientListAdapter(List<UpiClient> upiClients) {
        super(upiClients);
    }

    @Override
    public boolean isHeader(final HeaderListData e) {
        return !(e instanceof UpiClient);
    }

    @Override
    public UpiClientViewHolder createValueViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Every value row uses the same layout whatever the viewType, since the base adapter only
        // asks for value holders on non-header rows.
        return new UpiClientViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_native_list_value_item, parent, false));
    }

    @Override
    public void bindValue(final UpiClientViewHolder holder, final UpiClient data) {
        holder.valueText.setText(data.getName());
        // The icon is already a Drawable on the model, so unlike the wallet and net-banking
        // adapters nothing is loaded and no tag is set on the view.
        holder.iconView.setImageDrawable(data.getIcon());
    }

    public static class UpiClientViewHolder extends ValueViewHolder {
        public TextView valueText;
        public ImageView iconView;

        public UpiClientViewHolder(@NonNull final View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.pay_tv_value);
            iconView = itemView.findViewById(R.id.pay_iv_icon);
        }
    }
}
