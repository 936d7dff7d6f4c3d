/*
 * Payment option list screen built on the base payment activity. It fixes the layout, and once the
 * base onCreate has set the content view and header, initViews binds a vertical list, its
 * empty-state view and text, and an amount label. Subclasses supply the empty-state text resource.
 */
package app.ui.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.HeaderListData;
import com.brilebex.paysdk.pay.widget.EmptyRecyclerView;

public abstract class BasePayListActivity<E extends HeaderListData>
        extends BasePayActivity {

    public BasePayListActivity() {
        new StringBuilder().append("NPay_").append("PayOptions").toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_act_selection;
    }

    public EmptyRecyclerView recyclerView;

    public TextView amountView;

    /**
     * A null or empty amount is ignored and the previous text stays.
     */
    public void setAmount(String amount) {
        if (this.amountView != null
                && !TextUtils.isEmpty(amount)) {
            this.amountView.setText(amount);
        }
    }

    public abstract int getEmptyTextResId();

    /**
     * Subclasses that override this must call super, and it depends on the content view already
     * being set.
     */
    @CallSuper
    public void initViews() {
        this.recyclerView =
                findViewById(
                        R.id.recyclerView);
        View emptyView = findViewById(R.id.pay_layout_empty);
        ((TextView)findViewById(R.id.pay_iv_empty)).setText(getEmptyTextResId());

        this.amountView = findViewById(R.id.pay_tv_amount);
        // setTitleRes works here because findViews has already bound titleView in the base
        // onCreate.
        setTitleRes(R.string.pay_native_title);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(
                        this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which sets the layout that every lookup in initViews needs.
        initViews();
    }
}
