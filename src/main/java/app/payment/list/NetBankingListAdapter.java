/*
 * Lists banks in the base adapter's header/value rows, where every non-NetBanking item becomes a
 * header and each bank row shows its name and an icon loaded from data.getIcon().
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
import com.brilebex.paysdk.pay.model.NetBanking;

import app.pay.callback.ui.PayUiUtils;

import java.util.List;

/**
 * Netbanking list adapter
 */
public class NetBankingListAdapter extends
        BaseListAdapter<NetBankingListAdapter.NetBankingViewHolder, NetBanking> {
    public NetBankingListAdapter(List<NetBanking> banks) {
        super(banks);
    }

    @Override
    public boolean isHeader(final HeaderListData e) {
        // Header detection is by type alone: any HeaderListData that is not a NetBanking renders
        // as a header.
        return !(e instanceof NetBanking);
    }

    @Override
    public NetBankingViewHolder createValueViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new NetBankingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_native_list_value_item, parent, false));
    }

    @Override
    public void bindValue(final NetBankingViewHolder holder, final NetBanking data) {
        // The tag holds the bank code, not the icon URL, and is set before the load starts so a
        // recycled view carries the code of the bank now bound; the net-banking drawable resource
        // is passed to the loader alongside.
        holder.iconView.setTag(R.id.tag_list_icon, data.getCode());
        PayUiUtils.loadImage(holder.iconView, data.getIcon(), R.drawable.pay_ic_pay_native_net_banking);
        holder.valueText.setText(data.getName());
    }

    public static class NetBankingViewHolder extends ValueViewHolder {
        public TextView valueText;
        public ImageView iconView;

        public NetBankingViewHolder(@NonNull final View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.pay_tv_value);
            iconView = itemView.findViewById(R.id.pay_iv_icon);
        }
    }
}
