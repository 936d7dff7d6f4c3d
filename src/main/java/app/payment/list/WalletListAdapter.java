/*
 * Lists wallets in the base adapter's header/value rows; items that are not Wallets render as
 * headers, and each wallet row shows its name and an icon loaded from data.getIcon().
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
import com.brilebex.paysdk.pay.model.Wallets;

import app.pay.callback.ui.PayUiUtils;

import java.util.List;

/**
 * List adapter for wallets
 */
public class WalletListAdapter extends
        BaseListAdapter<WalletListAdapter.WalletViewHolder, Wallets> {

    public WalletListAdapter(List<Wallets> wallets) {
        super(wallets);
    }

    @Override
    public boolean isHeader(final HeaderListData e) {
        // Any other HeaderListData subtype counts as a header.
        return !(e instanceof Wallets);
    }

    @Override
    public WalletViewHolder createValueViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new WalletViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_native_list_value_item, parent, false));
    }

    @Override
    public void bindValue(final WalletViewHolder holder, final Wallets data) {
        // The tag is set to the wallet code before the load starts, so a recycled row carries the
        // code of the wallet now bound; the wallets drawable resource is passed to the loader
        // alongside.
        holder.iconView.setTag(R.id.tag_list_icon, data.getCode());
        PayUiUtils.loadImage(holder.iconView, data.getIcon(), R.drawable.pay_ic_pay_native_wallets);
        holder.valueText.setText(data.getName());
    }

    public static class WalletViewHolder extends ValueViewHolder {
        public TextView valueText;
        public ImageView iconView;

        public WalletViewHolder(@NonNull final View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.pay_tv_value);
            iconView = itemView.findViewById(R.id.pay_iv_icon);
        }
    }
}
