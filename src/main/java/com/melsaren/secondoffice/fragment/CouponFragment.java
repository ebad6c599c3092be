/*
 * Shows the user's coupons in a vertical list filtered by one status taken from the fragment
 * arguments. createContentView reads that status, builds the adapter around the coupons field and
 * attaches it to the RecyclerView, then calls loadCoupons. The response arrives on the main
 * thread, refills that same list and tells the adapter to redraw.
 */
package com.melsaren.secondoffice.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.model.MyCoupon;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 优惠劵列表，参数 "type"：1 未使用，2 已使用，3 已过期
 */
public class CouponFragment extends BaseFragment {
    /**
     * Backing rows for the adapter. It is refilled in place and never reassigned, because this
     * object is the one handed to the adapter when it is built.
     */
    private final List<MyCoupon> coupons = new ArrayList<>();
    private BaseRecyclerAdapter<MyCoupon> adapter;
    private int type;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Missing arguments and a missing "type" key both fall back to 1. The value also becomes
        // the request's status filter in loadCoupons.
        type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        // The label is chosen once for the whole list: 1 gives the immediate_use string, 2 gives
        // 已使用, and any other value gives 已过期.
        String state = type == 1 ? getString(R.string.immediate_use) : type == 2 ? "已使用" : "已过期";
        adapter = new BaseRecyclerAdapter<MyCoupon>(getActivity(), coupons, R.layout.item_coupon) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new ClickableViewHolder(itemView) {
                };
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MyCoupon coupon) {
                View item = holder.itemView;
                // Each bind sets every view in the row, so a recycled row keeps nothing from its
                // previous coupon.
                item.findViewById(R.id.item_liner).setBackgroundResource(R.mipmap.coupon_bg_video);
                ((TextView) item.findViewById(R.id.item_title)).setText(coupon.getName());
                ((TextView) item.findViewById(R.id.item_price)).setText("¥" + coupon.getSum());
                ((TextView) item.findViewById(R.id.item_expiration_time)).setText(coupon.getStopTime());
                ((TextView) item.findViewById(R.id.item_state)).setText(state);
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // This runs after setAdapter, so the adapter exists by the time the response calls
        // notifyDataSetChanged.
        loadCoupons();
        return view;
    }

    private void loadCoupons() {
        HashMap<String, String> params = new HashMap<>();
        // applyType is always sent as "5". status carries the tab type, so type 2 sends status
        // "2".
        params.put("applyType", String.valueOf(5));
        params.put("status", String.valueOf(type));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.DISCOUNT_URL)
                .getMyCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCoupon>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCoupon>> t) {
                        // Null data leaves the current rows on screen. Otherwise the old rows are
                        // replaced, not appended to.
                        if (t.getData() != null) {
                            coupons.clear();
                            coupons.addAll(t.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Neither error callback changes the list, so it keeps whatever it last
                    // showed.
                    @Override
                    public void onCodeError(String info) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }
                });
    }
}
