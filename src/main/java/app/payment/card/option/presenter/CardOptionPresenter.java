/*
 * Drives the saved-card selection screen for one order. init reads orderId from the intent, looks
 * the order up in PayManager, then either shows the amount or finishes the screen. loadCards must
 * come after init, because it returns early while order is null. When the cached card list is
 * non-empty, loadCards uses a copy of it; otherwise it fetches the cards through CardListRequest,
 * and CardListCallback fills cardList. Both routes end in showCards, which builds a header, the
 * cards and an add-card row into a new CardListAdapter.
 */
package app.payment.card.option.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.mvp.card.option.CardOptionActivity;

import java.util.ArrayList;
import java.util.List;

import app.pay.callback.ui.PayUiUtils;
import p.a.b.f.h.request.CardListRequest;
import app.payment.list.BaseListAdapter;
import app.payment.list.CardListAdapter;
import pay.util.PayReportUtil;
import pay.util.PaymentListCache;
import app.core.Logger;
import pay.manager.PayManager;
import app.ui.pay.BasePayActivity;
import app.ui.pay.BasePayListActivity;

public class CardOptionPresenter implements CardOptionView {
    public final Logger.LogTag logger = new Logger.LogTag("CardOptionPresenter");

    public ComponentActivity activity;
    public final CardOptionViewRef<CardOptionView> view;
    public String orderId;
    public PayOrder order;
    /**
     * CardListCallback clears and refills this list. Because the field is final, the reference the
     * callback reads always stays the same.
     */
    public final List<Card> cardList = new ArrayList<>();

    /**
     * The view object is cast to CardOptionActivity, BasePayListActivity and BasePayActivity, so
     * it must be an instance of all three. The constructor registers this presenter on it at once.
     */
    public CardOptionPresenter(ComponentActivity activity, CardOptionViewRef<CardOptionView> view) {
        this.activity = activity;
        this.view = view;
        ((CardOptionActivity) view).setPresenter(this);
    }


    @Override
    public void showHelp() {
        if (activity != null) {
            PayReportUtil.reportPayTypeBack(activity, orderId, PayReportUtil.PayMethodType.CARD);
        }
    }

    @Override
    public void showSupport() {
        if (activity != null) {
            PayReportUtil.reportPayTypeShow(activity, orderId, PayReportUtil.PayMethodType.CARD);
        }
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void release() {
        // After release, showHelp and showSupport do nothing, loadCards returns early, and
        // showCards leaves out the header and the add-card row.
        activity = null;
    }

    @Override
    public void init(Intent intent) {
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            order = PayManager.getInstance().getPayOrder(orderId);
        }

        // Both values are needed. With a null intent, or an orderId that PayManager does not know,
        // the screen is finished instead.
        if (orderId != null && order != null) {
            if (view != null) {
                ((BasePayListActivity) view).setAmount(order.getPayAmount());
            }
            return;
        }
        Logger.error(logger, "mOrderId can not null");
        if (view != null) {
            ((CardOptionActivity) view).finish();
        }
    }


    public void showCards() {
        if (view != null) {
            ((BasePayActivity) view).hideLoading();
        }

        // The rows mix HeaderListData and Card objects. For example, two cards give four rows:
        // header, card, card, add-card.
        List<Object> list = new ArrayList<>();
        if (activity != null) {
            list.add(new HeaderListData(activity.getString(R.string.pay_native_card_header)));
        }
        if (cardList != null && cardList.size() > 0) {
            list.addAll(cardList);
        }
        if (activity != null) {
            Card addCard = new Card();
            addCard.setAddCard(true);
            addCard.setName(activity.getString(R.string.pay_native_add_card));
            list.add(addCard);
        }
        if (view != null) {
            final CardOptionActivity act = (CardOptionActivity) view;
            // The raw List cast lets the mixed-type row list be passed to the adapter constructor.
            final BaseListAdapter adapter = new CardListAdapter((List) list);
            // Row clicks are delivered to the activity, not to this presenter.
            adapter.listener = act;
            act.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void loadCards() {
        if (view == null || activity == null || order == null) {
            return;
        }

        // Only real-phone orders with a non-empty phone look for saved cards. Every other order
        // shows just the header and the add-card row.
        if (order.isRealPhone()) {
            String phone = PayUiUtils.getOrderPhone(order);
            if (!TextUtils.isEmpty(phone)) {
                List<Card> pList;
                // The copy is taken under the cache lock, so the screen never holds the same Card
                // objects as the shared cache.
                synchronized (PaymentListCache.cards) { // copy of the shared card cache
                    pList = new ArrayList<>();
                    for (Card card : PaymentListCache.cards) {
                        pList.add(new Card(card));
                    }
                }
                // A non-empty cache skips the network. Deleting a card clears the cache, so the
                // next visit fetches the list again.
                if (pList.size() > 0) {
                    Logger.info(logger, "use local card cache");
                    cardList.clear();
                    cardList.addAll(pList);
                    showCards();
                    return;
                }
                ((BasePayActivity) view).showLoading();
                // Loading is shown before the request. CardListCallback hides it through showCards
                // on both success and error.
                CardListRequest.create(activity,
                        phone,
                        "cashfree_WAP",
                        order.getMid(),
                        PayManager.getInstance().isDebugMode(),
                        new CardListCallback(this)
                ).execute();
                return;
            }
        }
        showCards();

    }
}
