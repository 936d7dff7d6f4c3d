/*
 * Runs a form screen for adding or editing a payment card for one order, with all card logic
 * delegated to a presenter. onCreate looks up the views and attaches one shared text watcher and
 * one focus listener, then creates the presenter unless setPresenter supplied one, and passes it
 * the launch intent. Each edit gathers all five field values and sends them to updateSubmitState.
 * Leaving the number, expiry or CVV field validates it and marks its title. The save and delete
 * buttons forward to submitCard and deleteCard. startAddCard and startEditCard build the intent
 * that init reads, with the orderId and an action code of 2 for add or 1 for edit.
 */
package com.brilebex.paysdk.pay.mvp.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.Card;
import com.brilebex.paysdk.pay.widget.CardExpiryEditView;
import com.brilebex.paysdk.pay.widget.CardNumberEditView;

import app.ui.base.Releasable;
import app.ui.pay.BasePayActivity;
import app.pay.callback.ui.PayUiUtils;
import app.payment.card.presenter.CardPresenter;
import app.payment.card.presenter.CardView2;
import app.payment.card.presenter.CardViewRef;
import app.core.ClickThrottle;

public class CardActivity extends BasePayActivity implements View.OnClickListener, CardViewRef<CardView2> {

    private static final String TAG =  "NPay_" + CardActivity.class.getSimpleName();

    /**
     * View fields are null until onCreate assigns them, and the listeners below dereference them,
     * so the listeners are attached only after every lookup is done.
     */
    public CardNumberEditView cardNumberView;
    public CardExpiryEditView expiryView;
    public EditText nameEditText;
    public EditText cvvEditText;
    public Button saveButton;
    public Button deleteButton;

    public TextView cardNumberTitle, expiryTitle, cvvTitle;
    /**
     * Either injected through setPresenter before onCreate or created there, and released in
     * onDestroy.
     */
    public CardView2 presenter;

    /**
     * The cast throws ClassCastException when the given object is not a CardView2.
     */
    public void setPresenter(Releasable presenter) {
        this.presenter = (CardView2) presenter;
    }

    @Override
    public void onClick(View v) {
        String name , cardNumber, year, month, cvv;
        switch (v.getId()) {
            case R.id.pay_btn_card_save:
                // A tap that ClickThrottle reports as rapid is dropped before any field is read,
                // so a double tap submits once.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // Name and CVV are trimmed here, the card number comes already trimmed from
                // getTextTrim, and the expiry view supplies year and month separately.
                name = nameEditText.getText().toString().trim();
                cardNumber = cardNumberView.getTextTrim();
                year = expiryView.getYear();
                month = expiryView.getMonth();
                cvv = cvvEditText.getText().toString().trim();
                if (presenter != null) {
                    presenter.submitCard(name, cardNumber, year, month, cvv);
                }
                break;
            case R.id.pay_btn_card_delete:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (presenter != null) {
                    presenter.deleteCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One watcher instance serves all four inputs, so the changed text cannot tell it which field
     * changed; it re-reads every field and uses the focused view to choose the title to reset.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = nameEditText.getText().toString().trim();
            String cardNumber = cardNumberView.getTextTrim();
            String year = expiryView.getYear();
            String month = expiryView.getMonth();
            String cvv = cvvEditText.getText().toString().trim();

            if (presenter != null) {
                presenter.updateSubmitState(name, cardNumber, year, month, cvv);
            }

            // With no focused view the presenter has already been updated, but no title is reset.
            View focusView = getCurrentFocus();
            if (focusView == null) return;
            int choice = focusView.getId();
            // Only the three validated fields have a title to reset; the name field is watched but
            // falls through every branch.
            if (choice == R.id.pay_et_card_number) {
                PayUiUtils.resetInputState(cardNumberView, cardNumberTitle, R.string.pay_card_number_title);
            } else if (choice == R.id.pay_et_card_expiry) {
                PayUiUtils.resetInputState(expiryView, expiryTitle, R.string.pay_card_valid_thru_title);
            } else if (choice ==R.id.pay_et_card_cvv) {
                PayUiUtils.resetInputState(cvvEditText, cvvTitle, R.string.pay_card_cvv_title);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Attached only to the number, expiry and CVV fields, so the name field is never validated
     * here.
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Validation runs only when a field loses focus, not while it is being typed into.
            if (hasFocus) return;
            String content = null;
            int choice = v.getId();
            if (choice == R.id.pay_et_card_number) {
                content = cardNumberView.getTextTrim();
                PayUiUtils.setInputError(cardNumberView, content, cardNumberTitle, R.string.pay_card_number_title, R.string.pay_card_number_title_error, PayUiUtils.isCardNumberValid(content));
            } else if (choice == R.id.pay_et_card_expiry) {
                String month = expiryView.getMonth();
                String year = expiryView.getYear();
                // Validity is judged from the separate month and year, while getTextInterval
                // supplies the displayed content.
                PayUiUtils.setInputError(expiryView, expiryView.getTextInterval(), expiryTitle, R.string.pay_card_valid_thru_title, R.string.pay_card_valid_thru_title, PayUiUtils.isExpiryValid(month, year));
            } else if (choice ==R.id.pay_et_card_cvv) {
                content = cvvEditText.getText().toString().trim();
                PayUiUtils.setInputError(cvvEditText, content, cvvTitle, R.string.pay_card_cvv_title, R.string.pay_card_cvv_title, PayUiUtils.isCvvValid(content));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cardNumberView = findViewById(R.id.pay_et_card_number);
        nameEditText = findViewById(R.id.pay_et_card_name);
        expiryView = findViewById(R.id.pay_et_card_expiry);
        cvvEditText  = findViewById(R.id.pay_et_card_cvv);

        saveButton  = findViewById(R.id.pay_btn_card_save);
        deleteButton  = findViewById(R.id.pay_btn_card_delete);

        cardNumberTitle = findViewById(R.id.pay_tv_card_number_title);
        expiryTitle = findViewById(R.id.pay_tv_card_expiry_title);
        cvvTitle = findViewById(R.id.pay_tv_card_cvv_title);

        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Every input, the name included, shares the watcher, so the submit state is recalculated
        // after any change.
        cardNumberView.addTextChangedListener(textWatcher);
        nameEditText.addTextChangedListener(textWatcher);
        expiryView.addTextChangedListener(textWatcher);
        cvvEditText.addTextChangedListener(textWatcher);

        cardNumberView.setOnFocusChangeListener(focusChangeListener);
        expiryView.setOnFocusChangeListener(focusChangeListener);
        cvvEditText.setOnFocusChangeListener(focusChangeListener);

        // A presenter injected through setPresenter before onCreate is kept and not replaced.
        if(presenter == null) {
            presenter = new CardPresenter(this, this);
        }
        // init must read the intent before showSupport runs; the presenter is never null at this
        // point.
        presenter.init(getIntent());

        if(presenter != null) {
            presenter.showSupport();
        }
    }

    /**
     * With an empty or null orderId nothing is launched, so the caller never receives a result for
     * its requestCode.
     */
    public static void startAddCard(Activity activity, String orderId, int requestCode) {
        if(TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("action", 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startAddCard but with action code 1, and the card itself added as an extra, which
     * the putExtra overloads accept only for a Parcelable or Serializable type.
     */
    public static void startEditCard(Activity activity, String orderId, Card card, int requestCode) {
        if(TextUtils.isEmpty(orderId)) {
            return;
        }
        Intent intent = new Intent(activity, CardActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("action", 1);
        intent.putExtra("card", card);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_act_card;
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the presenter's showHelp.
        super.onBackPressed();

        if (presenter != null) {
            presenter.showHelp();
        }
    }

    @Override
    public String getOrderId() {
        // Returns null while no presenter exists.
        return presenter != null ? presenter.getOrderId() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(presenter != null) {
            presenter.release();
        }
    }
}
