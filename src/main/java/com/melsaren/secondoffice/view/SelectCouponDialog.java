/*
 * Full-screen, bottom-anchored dialog that lists the user's coupons fetched from the discount
 * service and reports the one the user taps. onCreate calls initView, which inflates the layout,
 * wires the adapter over the shared coupons list, then starts the network load. Results arrive on
 * the main thread and either refill that list and refresh the adapter or show the empty-state
 * views. A tap passes the coupon's id and sum as strings to the listener from setListener.
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.model.MyCoupon;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectCouponDialog extends Dialog {
    private RecyclerView recyclerView;
    private Context context;
    /**
     * Shared with the adapter, which reads this same list, so onSuccess changes it in place
     * instead of replacing it.
     */
    private List<MyCoupon> coupons = new ArrayList<MyCoupon>();
    private BaseRecyclerAdapter<MyCoupon> adapter;
    private CouponSelectListener listener;
   private LinearLayout emptyLayout;
   private ImageView emptyImage;
   private TextView emptyText;

    public SelectCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void initAdapter() {
        // Every row gets the same background and "immediate use" label; only name, sum and stop
        // time come from the coupon.
        adapter = new BaseRecyclerAdapter<MyCoupon>(context, coupons, R.layout.item_coupon) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MyCoupon coupon) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.itemLiner.setBackgroundResource(R.mipmap.coupon_bg_video);
                viewHolder.itemState.setText(context.getString(R.string.immediate_use));

                viewHolder.itemTitle.setText(coupon.getName());
                // The sum is prefixed with a currency sign, so a sum of 20 shows as "¥20".
                viewHolder.itemPrice.setText("¥" + coupon.getSum());
                viewHolder.itemExpirationTime.setText(coupon.getStopTime());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // pos indexes coupons directly; listener is called without a null check, so setListener
        // has to run before the list can be tapped.
        adapter.setOnItemClickListener((pos, view) -> {
            listener.onCouponSelected(String.valueOf(coupons.get(pos).getId()),String.valueOf(coupons.get(pos).getSum()));
        });
    }

    private void loadCoupons() {
        HashMap<String, String> param = new HashMap<>();
        // Query filters sent to getMyCoupons: applyType "5" and status "1".
        param.put("applyType", String.valueOf(5));
        param.put("status", "1");
        // The request runs on the io scheduler, and callbacks are delivered on the main thread
        // because they change views.
        BaseRequest.getInstance(context)
                .getApiService(ApiUrls.DISCOUNT_URL)
                .getMyCoupons(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCoupon>>(context) {
                    @Override
                    public void onCodeError(String s) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyImage.setImageResource(R.mipmap.no_coupon);
                        emptyText.setText("你还没有领取优惠券哦~");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyImage.setImageResource(R.mipmap.no_coupon);
                        emptyText.setText("你还没有领取优惠券哦~");
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCoupon>> o) {
                        // Null data leaves the views unchanged; a non-null but empty list shows
                        // the empty state.
                        if (o.getData() != null) {
                            if (o.getData().size() > 0){
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                // Clearing before addAll makes a reload replace the rows instead
                                // of appending to them.
                                coupons.clear();
                                coupons.addAll(o.getData());
                                adapter.notifyDataSetChanged();
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyImage.setImageResource(R.mipmap.no_coupon);
                                emptyText.setText("你还没有领取优惠券哦~");
                            }
                        }
                    }
                });
    }

    private void initView() {
        // The views are found before initAdapter and loadCoupons run, because both use
        // recyclerView and the empty-state views.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_coupon, null);
        RelativeLayout back = view.findViewById(R.id.back);
        recyclerView = view.findViewById(R.id.recycle);
        emptyImage = view.findViewById(R.id.no_data_image);
        emptyText = view.findViewById(R.id.no_data_desc);
        emptyLayout = view.findViewById(R.id.no_data);

        back.setOnClickListener(view1 -> dismiss());

        initAdapter();
        loadCoupons();

        // Setting the content after starting the load works because observeOn posts the callbacks
        // to the main thread, so they run after this method returns.
        setContentView(view);
        setCanceledOnTouchOutside(true);
        //设置宽高
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置高度
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);  //设置生效
    }

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated
     * SelectCouponDialog$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_expiration_time)
        TextView itemExpirationTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * id and sum arrive as String.valueOf of the coupon's values, e.g. "7" and "20".
     */
    public interface CouponSelectListener {
        void onCouponSelected(String id, String sum);
    }

}
