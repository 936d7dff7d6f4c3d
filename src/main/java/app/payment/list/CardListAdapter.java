/*
 * Shows saved cards in the shared header/value rows: the base adapter decides header versus value
 * with isHeader, inflates headers itself, and calls createValueViewHolder and bindValue here for
 * every Card row.
 */
package app.payment.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.model.HeaderListData;

import java.util.List;

/**
 * List adapter for Card view
 */
public class CardListAdapter extends BaseListAdapter<CardListAdapter.CardViewHolder, Card> {
    public CardListAdapter(List<Card> cards) {
        super(cards);
    }

    @Override
    public boolean isHeader(final HeaderListData e) {
        // Any item that is not a Card is treated as a header, so headers must be some other
        // HeaderListData subtype.
        return !(e instanceof Card);
    }

    @Override
    public CardViewHolder createValueViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pay_native_list_value_item, parent, false));
    }

    @Override
    public void bindValue(final CardViewHolder holder, final Card data) {
        // The add-card entry is itself a Card, told apart by isAddCard; it shows its name and the
        // add icon instead of a masked number.
        if (data.isAddCard()) {
            holder.valueText.setText(data.getName());
            holder.iconView.setImageResource(R.drawable.pay_ic_pay_native_add_card);
        } else {
            holder.valueText.setText(data.getMaskedCard());
            holder.iconView.setImageResource(R.drawable.pay_ic_pay_native_card);
        }
    }

    public static class CardViewHolder extends ValueViewHolder {
        public TextView valueText;
        public ImageView iconView;

        public CardViewHolder(@NonNull final View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.pay_tv_value);
            iconView = itemView.findViewById(R.id.pay_iv_icon);
        }
    }
}
