/*
 * Hosts the native payment-method list. It inflates a layout with an amount label and a
 * RecyclerView, attaches a NativeListAdapter with this fragment as its listener, and then creates
 * a PayNativeMainPresenter for the orderId field once the activity exists. The presenter writes
 * straight into the public amountView, adapter, recyclerView and activity fields. When the
 * fragment is destroyed it releases the presenter and cancels any running task.
 */
package app.pay.nativeui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.voice.R;

import app.core.ThreadUtil;
import app.payment.list.NativeListAdapter;
import app.ui.base.DestroyAwareFragment;
import app.ui.pay.BasePayActivity;

public class PayNativeFragment extends DestroyAwareFragment implements NativeListAdapter.NativeListListener, PayNativeView {

    /**
     * Stays null if the host is not a BasePayActivity, and the loading calls here and in the
     * presenter check for that.
     */
    public BasePayActivity activity;
    public RecyclerView recyclerView;
    public NativeListAdapter adapter;

    public PayNativePresenter presenter;
    public String orderId;
    public TextView amountView;
    /**
     * Cancelled in onDestroy if it has not finished.
     */
    public ThreadUtil.AsyncCallbackTask task;


    /**
     * Runs after onViewCreated, so amountView and adapter already exist when the presenter fills
     * them.
     */
    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 获取数据
        if (getActivity() instanceof BasePayActivity) {
            activity = (BasePayActivity) getActivity();
        }

        PayNativeMainPresenter mainPresenter = new PayNativeMainPresenter(activity, this);
        presenter = mainPresenter;
        // Must come before loadData: setOrderId loads payOrder, and loadData uses payOrder to
        // choose between a network request and the cache path.
        mainPresenter.setOrderId(orderId);
        presenter.loadData();

    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.pay_native_main_frm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        amountView = view.findViewById(R.id.pay_tv_amount);
        recyclerView = view.findViewById(R.id.recyclerView);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);

        adapter = new NativeListAdapter(getContext());
        // The listener is set before the adapter is attached, so the adapter never runs without
        // it.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Only shows the host's loading indicator; refreshListData or a pay task callback later hides
     * it through the same activity.
     */
    public void navigateBack() {
        if (activity != null) {

            activity.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing clears the presenter's activity and view, so its callbacks that arrive after
        // this point skip their UI updates.
        if (presenter != null) {
            presenter.release();
        }

        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
            task = null;
        }
    }

}
