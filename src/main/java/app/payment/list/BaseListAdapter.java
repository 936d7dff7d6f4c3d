package app.payment.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;

import app.core.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that shows header and value rows and reports clicks on value rows.
 */
public abstract class BaseListAdapter<VH extends BaseListAdapter.ValueViewHolder, E extends HeaderListData>
        extends RecyclerView.Adapter {

    /**
     * Copied from the constructor list, so later changes to the caller's list do not show here.
     * Changes to this list need an adapter notify call.
     */
    public final List<E> items = new ArrayList<>();
    /**
     * Read at click time, so setting it after binding still takes effect. While null, clicks are
     * ignored.
     */
    public OnItemClickListener listener;

    public BaseListAdapter(List<E> items) {
        this.items.addAll(items);
    }

    /**
     * Create value view holder
     *
     * @param parent   view
     * @param viewType view type
     * @return value view holder
     */
    public abstract VH createValueViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Bind values to value view
     *
     * @param vh value view holder
     * @param e  list value data
     */
    public abstract void bindValue(VH vh, E e);

    /**
     * Check if its value or header
     *
     * @param e list data
     * @return true if its header
     */
    public abstract boolean isHeader(HeaderListData e);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 1 means header and 2 means value. onCreateViewHolder depends on these exact
        // numbers, so createValueViewHolder always receives 2.
        return isHeader(items.get(position)) ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.pay_naive_list_header_item, parent, false));
        } else {
            return createValueViewHolder(parent, viewType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int p) {
        final HeaderListData data = items.get(p);
        if (isHeader(data)) {
            ((HeaderViewHolder) holder).titleText.setText(data.getName());
        } else {
            // Set again on every bind because holders are recycled across positions. Clicks are
            // dropped while ClickThrottle reports a rapid click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final int pos = holder.getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION
                            && !ClickThrottle.isRapidClick()) {
                        // Reads the item at the holder's current position when the click happens,
                        // not at the position it was bound to.
                        listener.onItemClick(v, items.get(pos), pos);
                    }
                }
            });
            // These casts hold because non-header items are of type E by isHeader, and their
            // holders come from createValueViewHolder.
            this.bindValue((VH) holder, (E) data);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.pay_tv_value);
        }
    }

    /**
     * A click callback interface
     *
     * @param <E> list View Data
     */
    public interface OnItemClickListener<E extends HeaderListData> {
        void onItemClick(View view, E data, int position);
    }

    /**
     * Value view holder
     */
    public static abstract class ValueViewHolder extends RecyclerView.ViewHolder {
        public ValueViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

}
