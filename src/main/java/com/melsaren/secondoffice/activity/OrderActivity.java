/*
 * Shows the user's orders in a vertical list. onCreate builds the title bar and an adapter over
 * the orders list. loadOrders then fetches orders on an IO thread and, back on the main thread,
 * swaps them into that same list. The adapter reads the list it was given, so the list is changed
 * in place and the adapter is notified rather than replaced. Server errors only show a toast and
 * leave the list as it was.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.Order;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {
    /**
     * Backing list shared with the adapter; its content is only replaced through clear and addAll.
     */
    private final List<Order.DataBean> orders = new ArrayList<>();
    private BaseRecyclerAdapter<Order.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_list);
        ((TextView) findViewById(R.id.title)).setText("我的订单");
        findViewById(R.id.back).setOnClickListener(v -> exitApp());
        // Each row binds the name, the price prefixed with a yuan sign, and the status text; views
        // are looked up on every bind because the holder keeps no references.
        adapter = new BaseRecyclerAdapter<Order.DataBean>(this, orders, R.layout.item_order) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ClickableViewHolder(view) {
                };
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Order.DataBean item) {
                ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(item.getName());
                ((TextView) holder.itemView.findViewById(R.id.item_price)).setText("¥" + item.getPrice());
                ((TextView) holder.itemView.findViewById(R.id.item_state)).setText(item.getStatus());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        // Query parameter sent with every order request; the value is passed through as is.
        params.put("applyType", "5");
        BaseRequest.getInstance(this).getApiService(ApiUrls.BASE_URL)
                .getOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Order>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Order> t) {
                        // A response with no data or no inner list keeps the current rows instead
                        // of clearing them.
                        if (t.getData() != null && t.getData().getData() != null) {
                            // Clearing and then adding replaces the content, so a repeated load
                            // never duplicates rows.
                            orders.clear();
                            orders.addAll(t.getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String info) {
                        showToast(info);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }
}
