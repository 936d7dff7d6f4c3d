/*
 * Receives the result of a payment-history restore and puts the preferred entry into the payment
 * list on screen. On success it reads the presenter's view and recentlyPriority, finds where to
 * insert among the section header rows, adds a header and the history item, and tells the adapter
 * about the two new rows. Failure is only logged.
 */
package app.pay.nativeui;

import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.PayNativeListData;

import app.core.Logger;
import app.payment.list.NativeListAdapter;
import pay.util.PayHistoryUtil;

// history
public class HistoryLoadListener implements PayHistoryUtil.HistoryCallback {

    public final PayNativeMainPresenter presenter;

    public HistoryLoadListener(PayNativeMainPresenter pre) {
        this.presenter = pre;
    }

    public void onSuccess(PayNativeListData prefer) {
        Logger.info(PayNativeMainPresenter.logTag, "startLoadHistory onSuccess :" + prefer.data);
        final PayNativeView view = presenter.view;
        if (view != null) {

            // recentlyPriority stays -1 unless refreshListData met a "recently" section, so the
            // new header's priority comes from the config.
            final int priority = presenter.recentlyPriority;

            // Assumes the view is a PayNativeFragment, because the adapter and RecyclerView are
            // read from its fields.
            PayNativeFragment fragment = (PayNativeFragment) view;
            final NativeListAdapter adapter = fragment.adapter;

            if (adapter != null) {

                final RecyclerView recyclerView = fragment.recyclerView;

                // insert before the first header with a higher priority, else at the end
                int posIndex = adapter.items.size();
                for (int i = 0, len = adapter.items.size(); i < len; i++) {
                    PayNativeListData item = adapter.items.get(i);
                    // viewType 0 marks header rows. Example: with headers of priority 1 and 5 and
                    // a recently priority of 3, the loop stops at the priority-5 header and the
                    // new rows go in just above it.
                    if (item.viewType == 0) {
                        if (priority < item.priority) {
                            posIndex = i;
                            break;
                        }
                    }
                }

                if (posIndex > adapter.items.size()) {
                    posIndex = adapter.items.size();
                }
                // The item goes in first, then the header goes in at the same index and pushes it
                // down, so the final order is header, then item.
                adapter.items.add(posIndex, prefer);

                adapter.items.add(posIndex,
                        new PayNativeListData.Builder(0, adapter.resources.getString(R.string.pay_native_preferred_payment))
                                .priority(priority)
                                .enable(1)
                                .build());

                // Both rows are announced as one range starting at posIndex, which matches the two
                // adds above.
                adapter.notifyItemRangeInserted(posIndex, 2);
                // Rows inserted at index 0 sit above the current scroll position, so the list is
                // moved back to the top to show them.
                if (posIndex == 0 && adapter.items.size() > 0 && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }

            }

        }
    }

    public void onFail() {
        Logger.info(PayNativeMainPresenter.logTag, "startLoadHistory onFail");
    }
}
