/*
 * Shows the home page's course list. It requests course products from the server, fills a
 * RecyclerView with one card per course, and shows an empty view when the request fails or returns
 * nothing. While a card is bound, its button reads learn or buy depending on login state and the
 * VIP flag for its course type. Tapping the button opens the course screen or a PayDialog. A type
 * 1 card can start a one-second Handler countdown over a limited-time offer, written into the
 * views and discountId that the last bind set. Login, payment and top-switch events from EventBus
 * reload the list.
 */
package com.melsaren.secondoffice.fragment.main;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.TimeUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.mode.SelectTopMode;
import com.melsaren.secondoffice.model.SpecialBean;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.OvalImageView;
import com.melsaren.secondoffice.view.PayDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 首页-内容（课程）
 */
public class ContentCourseFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in createContentView, so these are null before that call.
     */
    @BindView(R.id.recycle_content)
    RecyclerView recycleContent;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private BaseRecyclerAdapter<SpecialBean> adapter;
    /**
     * loadCourses clears and refills this same list instance. The adapter is given this instance
     * when it is created, and the bind and click code read it by position.
     */
    private List<SpecialBean> specialList = new ArrayList<>();
    /**
     * Null until the first type 1 row is bound.
     */
    private LinearLayout limitOffersLayout;
    private TextView hourText, minuteText, secondsText;
    //倒计时间（秒）
    private long countdownSeconds = 0;
    /**
     * Each type 1 bind sets this to that course's discount id, or to empty when no offer is
     * running. showPayDialog passes it into every PayDialog it opens, whatever the row type.
     */
    private String discountId = "";
    private PayDialog payDialog;
    private LoadingDialog loadingDialog;

    /**
     * Each message is one tick. The count drops by one; while it stays above zero, the time views
     * are redrawn and the next tick is posted a second later, so the chain keeps itself going.
     * Example: a count of 3 set at bind shows 00, 00, 02 after one second and 00, 00, 01 after
     * two. At the third tick it reaches zero, stops and hides the strip.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                updateCountdown(countdownSeconds, hourText, minuteText, secondsText);
                mHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                // Also drops any other queued tick, so nothing runs after the countdown ends.
                mHandler.removeCallbacksAndMessages(null);
                // This is the offer strip of the type 1 row bound last, the row that started the
                // countdown.
                limitOffersLayout.setVisibility(View.GONE);
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // on this plain Handler.
            return false;
        }
    });

    /**
     * 刷新倒计时
     *
     * @param countdownSeconds 倒计时的秒数
     * @param hourWTextView    倒计时显示的时
     * @param minuteTextView   倒计时显示的分
     * @param secondsTextView  倒计时显示的秒
     */
    @SuppressLint("DefaultLocale")
    private void updateCountdown(long countdownSeconds, TextView hourWTextView, TextView minuteTextView, TextView secondsTextView) {
        // Splits the total into parts. For example, 3725 seconds gives 3725 % 60 = 5 seconds,
        // (3725 / 60) % 60 = 2 minutes and 3725 / 3600 = 1 hour, shown as 01, 02, 05. Hours are
        // not capped, so 360000 seconds shows 100, 00, 00.
        long seconds = countdownSeconds % 60; // 秒
        long minutes = (countdownSeconds / 60) % 60; //分
        long hours = countdownSeconds / 3600; //时
        String secondsString;
        String minutesString;
        String hoursString;
        // Each part is padded to two digits: 1 to 9 get a leading zero, 0 becomes 00, and 10 or
        // more is printed as it is.
        if (seconds < 10 && seconds > 0) {
            secondsString = "0" + seconds;
        } else if (seconds == 0) {
            secondsString = "00";
        } else {
            secondsString = "" + seconds;
        }

        if (minutes < 10 && minutes > 0) {
            minutesString = "0" + minutes;
        } else if (minutes == 0) {
            minutesString = "00";
        } else {
            minutesString = "" + minutes;
        }
        if (hours < 10 && hours > 0) {
            hoursString = "0" + hours;
        } else if (hours == 0) {
            hoursString = "00";
        } else {
            hoursString = "" + hours;
        }

        hourWTextView.setText(hoursString);
        minuteTextView.setText(minutesString);
        secondsTextView.setText(secondsString);
    }

    /**
     * 初始化
     */
    private void initViews() {
        // requireNonNull throws if the fragment is not attached to an activity when the views are
        // set up.
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        refresh.setOnRefreshListener(refreshLayout -> {
            // Queued ticks are removed before reloading. A type 1 row whose offer is still running
            // starts the countdown again when it is rebound after the reload.
            mHandler.removeCallbacksAndMessages(null);
            loadCourses();
        });
        // Each row is inflated from item_mine_content and wrapped in this fragment's ViewHolder.
        adapter = new BaseRecyclerAdapter<SpecialBean>(getActivity(), specialList, R.layout.item_mine_content) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SpecialBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                //课程封面
                ImageLoader.loadImageFromPathOrUrl(getActivity(), item.getCover(), viewHolder.itemCover);
                //Type  1 视频  2  三预   3  excel    4  word  5  PPT
                //倒计时
                if (specialList.get(position).getType() == 1) {
                    // The countdown fields point at the views of the type 1 row being bound, which
                    // the ticks then update.
                    limitOffersLayout = viewHolder.itemView.findViewById(R.id.liner_limit_offers);
                    hourText = viewHolder.itemView.findViewById(R.id.tv_hour);
                    minuteText = viewHolder.itemView.findViewById(R.id.tv_minute);
                    secondsText = viewHolder.itemView.findViewById(R.id.tv_seconds);
                    // A user with the video VIP flag never sees the offer strip. For anyone else,
                    // the strip shows only when getIsDiscounts is 2, TimeUtils.isOnOrAfter(now,
                    // startTime) is true and TimeUtils.isOnOrAfter(stopTime, now) is true. Every
                    // other path clears discountId and hides the strip.
                    if (UserPreferences.isVideoVip(getActivity())) {
                        limitOffersLayout.setVisibility(View.GONE);
                    } else {
                        if (specialList.get(position).getIsDiscounts() == 2) {
                            String stopTime = specialList.get(position).getStopTime();
                            String startTime = specialList.get(position).getStartTime();
                            String now = specialList.get(position).getNow();
                            boolean isAfter = TimeUtils.isOnOrAfter(now, startTime);
                            if (!isAfter) {
                                //优惠活动还没有开始
                                discountId = "";
                                limitOffersLayout.setVisibility(View.GONE);
                            } else {
                                //优惠活动已经开始
                                boolean isAfterOrStop = TimeUtils.isOnOrAfter(stopTime, now);
                                if (isAfterOrStop) {
                                    //优惠活动还没有结束
                                    String timeDifference = TimeUtils.getTimeDifference(now, stopTime);
                                    // Kept as text because PayDialog takes the discount id as a
                                    // string.
                                    discountId = String.valueOf(specialList.get(position).getDiscountId());
                                    // getTimeDifference(now, stopTime) returns text that becomes
                                    // the countdown length. Text that is not a whole number makes
                                    // Long.parseLong throw NumberFormatException during binding.
                                    countdownSeconds = Long.parseLong(timeDifference);
                                    limitOffersLayout.setVisibility(View.VISIBLE);
                                    // Pending ticks are cleared first, so a rebind of the row
                                    // restarts the one countdown instead of adding a parallel one.
                                    mHandler.removeCallbacksAndMessages(null);
                                    // The first tick comes one second after binding; until then
                                    // the time views keep the text they already had.
                                    mHandler.sendMessageDelayed(new Message(), 1000);
                                } else {
                                    discountId = "";
                                    limitOffersLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            discountId = "";
                            limitOffersLayout.setVisibility(View.GONE);
                        }
                    }
                }

                //课程名字
                viewHolder.itemTitle.setText(item.getName());
                //三个tag 标签
                List<String> labels = item.getLabel();
                // Up to three labels are shown; a recycled row shows its tags again before the
                // unused ones are hidden.
                viewHolder.itemTag1.setVisibility(View.VISIBLE);
                viewHolder.itemTag2.setVisibility(View.VISIBLE);
                viewHolder.itemTag3.setVisibility(View.VISIBLE);
                // Only one of the size checks below can match. A list of more than three labels
                // shows only the first three.
                if (labels.size() >= 3) {
                    viewHolder.itemTag1.setText(labels.get(0));
                    viewHolder.itemTag2.setText(labels.get(1));
                    viewHolder.itemTag3.setText(labels.get(2));
                }
                if (labels.size() == 2) {
                    viewHolder.itemTag1.setText(labels.get(0));
                    viewHolder.itemTag2.setText(labels.get(1));
                    viewHolder.itemTag3.setVisibility(View.GONE);
                }
                if (labels.size() == 1) {
                    viewHolder.itemTag1.setText(labels.get(0));
                    viewHolder.itemTag2.setVisibility(View.GONE);
                    viewHolder.itemTag3.setVisibility(View.GONE);
                }
                if (labels.size() == 0) {
                    viewHolder.itemTag1.setVisibility(View.GONE);
                    viewHolder.itemTag2.setVisibility(View.GONE);
                    viewHolder.itemTag3.setVisibility(View.GONE);
                }
                //课时
                viewHolder.itemClassTime.setText(item.getClassHour() + "课时");
                //好评数
                viewHolder.itemGoodNum.setText(item.getEvaluate());
                //购买数
                viewHolder.itemBuyNum.setText(item.getNum() + "人购买");
                //老师的头像
                ImageLoader.loadImageFromPathOrUrl(getActivity(), item.getTeacherPic(), viewHolder.itemTeacherHead);
                //老师的名字
                viewHolder.itemTeacherName.setText(item.getTeacherName());
                //现价
                viewHolder.itemNowPrice.setText("¥" + item.getSum());
                //原价
                viewHolder.itemOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces all of the paint's flags, so the anti-alias flag set on the
                // line above has to be included again next to strike-through.
                viewHolder.itemOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                viewHolder.itemOriginalPrice.setText("¥" + item.getPrice());
                // The label reads 立即学习 only for a logged-in user who has the VIP flag for the
                // row's type. Logged out, or without that flag, it reads 立即购买. Types outside 1 to
                // 5 match no case and leave the label as it was.
                if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                    int type = specialList.get(position).getType();
                    switch (type) {
                        case 1:
                            if (UserPreferences.isVideoVip(getActivity())) {
                                viewHolder.itemPay.setText("立即学习");
                            } else {
                                viewHolder.itemPay.setText("立即购买");
                            }
                            break;
                        case 2:
                            if (UserPreferences.isMultipleChoiceVip(getActivity())) {
                                viewHolder.itemPay.setText("立即学习");
                            } else {
                                viewHolder.itemPay.setText("立即购买");
                            }
                            break;
                        case 3:
                            if (UserPreferences.isExcelVip(getActivity())) {
                                viewHolder.itemPay.setText("立即学习");
                            } else {
                                viewHolder.itemPay.setText("立即购买");
                            }
                            break;
                        case 4:
                            if (UserPreferences.isWordVip(getActivity())) {
                                viewHolder.itemPay.setText("立即学习");
                            } else {
                                viewHolder.itemPay.setText("立即购买");
                            }
                            break;
                        case 5:
                            if (UserPreferences.isPPTVip(getActivity())) {
                                viewHolder.itemPay.setText("立即学习");
                            } else {
                                viewHolder.itemPay.setText("立即购买");
                            }
                            break;
                    }
                } else {
                    viewHolder.itemPay.setText("立即购买");
                }
                // A logged-in user with the type's VIP flag goes straight to the course. Type 2
                // opens MultipleChoiceVideoActivity with only a title; the other types open
                // BaseVideoCourseActivity with title and type. Without the flag, a PayDialog opens
                // with a fixed code for each course type. A logged-out user gets the login dialog
                // instead.
                viewHolder.itemPay.setOnClickListener(view -> {
                    if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                        Bundle bundle = new Bundle();
                        //Type 1 视频  2  三预   3  excel    4  word  5  PPT
                        switch (specialList.get(position).getType()) {
                            case 1://视频
                                if (UserPreferences.isVideoVip(getActivity())) {
                                    bundle.putString("title", specialList.get(position).getName());
                                    bundle.putInt("type", specialList.get(position).getType());
                                    openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
                                } else {
                                    showPayDialog(position, "2");
                                }
                                break;
                            case 2://三预
                                if (UserPreferences.isMultipleChoiceVip(getActivity())) {
                                    bundle.putString("title", specialList.get(position).getName());
                                    openActivityWithExtras(MultipleChoiceVideoActivity.class, bundle);
                                } else {
                                    showPayDialog(position, "7");
                                }
                                break;
                            case 3://excel
                                if (UserPreferences.isExcelVip(getActivity())) {
                                    bundle.putString("title", specialList.get(position).getName());
                                    bundle.putInt("type", specialList.get(position).getType());
                                    openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
                                } else {
                                    showPayDialog(position, "5");
                                }
                                break;
                            case 4://word
                                if (UserPreferences.isWordVip(getActivity())) {
                                    bundle.putString("title", specialList.get(position).getName());
                                    bundle.putInt("type", specialList.get(position).getType());
                                    openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
                                } else {
                                    showPayDialog(position, "4");
                                }
                                break;
                            case 5://ppt
                                if (UserPreferences.isPPTVip(getActivity())) {
                                    bundle.putString("title", specialList.get(position).getName());
                                    bundle.putInt("type", specialList.get(position).getType());
                                    openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
                                } else {
                                    showPayDialog(position, "6");
                                }
                                break;
                        }
                    } else {
                        //登录弹窗
                        LoginHelper.showLoginDialog((BaseActivity) getActivity(), loadingDialog);

                    }

                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleContent.setLayoutManager(manager);
        recycleContent.setAdapter(adapter);
        // Tapping the row itself opens the course without checking login or VIP, unlike the pay
        // button. Type 2 opens MultipleChoiceVideoActivity, type 6 does nothing, and every other
        // type opens BaseVideoCourseActivity with its type.
        adapter.setOnItemClickListener((position, v) -> {
            Bundle bundle = new Bundle();
            if (specialList.get(position).getType() == 2) {
                bundle.putString("title", specialList.get(position).getName());
                openActivityWithExtras(MultipleChoiceVideoActivity.class, bundle);
            } else if (specialList.get(position).getType() != 6) {
                bundle.putString("title", specialList.get(position).getName());
                bundle.putInt("type", specialList.get(position).getType());
                openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
            }
        });
    }

    /**
     * 获取数据
     */
    private void loadCourses() {
        // Sends applyType 5 and the software source type. The call runs on an io thread and the
        // result arrives on the main thread, because the callbacks touch views. Each of the three
        // outcomes ends with finishRefresh(true), so the pull-to-refresh header stops whether or
        // not data came back.
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", String.valueOf(5));
        params.put("softwareType", CommonUtils.getSourceType());
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.BASE_URL)
                .getSpecialProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SpecialBean>>(getActivity()) {

                    // A server error code and a transport failure both show the same empty view as
                    // an empty result.
                    @Override
                    public void onCodeError(String msg) {
                        recycleContent.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_order);
                        noDataDesc.setText("暂无课程~");
                        refresh.finishRefresh(true);
                    }


                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        recycleContent.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_order);
                        noDataDesc.setText("暂无课程~");
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<SpecialBean>> response) {
                        // A non-empty result replaces the whole list before notifyDataSetChanged
                        // rebinds the rows. An empty result shows the empty view and leaves
                        // specialList as it was.
                        if (response.getData().size() > 0) {
                            specialList.clear();
                            specialList.addAll(response.getData());
                            recycleContent.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            recycleContent.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_order);
                            noDataDesc.setText("暂无课程~");
                        }
                        refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * 购买弹窗
     */
    public void showPayDialog(int position, String type) {
        //弹窗
        String sum = String.valueOf(specialList.get(position).getSum());
        // The price is passed as text. The dialog is kept in payDialog so that onPaySuccess can
        // close it.
        payDialog = new PayDialog(Objects.requireNonNull(getActivity()),type, discountId, specialList.get(position).getId(), sum);
        payDialog.setListener(new PayDialog.PayDialogCallback() {
            @Override
            public void close() {
            }

            @Override
            public void onPay() {
                // onPaySuccess calls dismissDialog for every payment event that arrives after
                // this.
                showProgressDialog("");
            }
        });
        payDialog.show();
    }

    /**
     * 登录成功，刷新界面
     *
     * @param info LoginSuccessInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        // Only a successful login reloads; the rebind then recomputes every button label from the
        // new login and VIP state.
        if (info.isSuccessful()) {
            loadCourses();
        }
    }

    /**
     * 支付成功
     *
     * @param info PaySuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess info) {
        // dismissDialog runs for every payment event. The list reloads and the pay dialog closes
        // only when getIsSuccss is 1 and the user is still logged in.
        dismissDialog();
        if (info.getIsSuccss() == 1 && UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
            loadCourses();
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog = null;
            }
        }
    }

    /**
     * 顶部切换
     *
     * @param selectTopMode SelectTopMode
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopMode(SelectTopMode selectTopMode) {
        // Any non-null event reloads the list; its contents are not read.
        if (selectTopMode != null) {
            loadCourses();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. The views must be bound before EventBus registration and initViews,
        // because both event handlers and setup use the bound fields. The first loadCourses also
        // needs the adapter that initViews creates.
        View view = inflater.inflate(R.layout.fragment_content_course, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        loadCourses();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued ticks so none runs after the fragment is destroyed. The loading dialog is
        // closed and dropped as well.
        mHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in createContentView, so a recreated view can register
        // again; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds one course card's views, which the bind code fills and the pay button's listener is
     * set on.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_cover)
        OvalImageView itemCover;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_tag1)
        TextView itemTag1;
        @BindView(R.id.item_tag2)
        TextView itemTag2;
        @BindView(R.id.item_tag3)
        TextView itemTag3;
        @BindView(R.id.item_class_time)
        TextView itemClassTime;
        @BindView(R.id.item_buy_num)
        TextView itemBuyNum;
        @BindView(R.id.item_good_num)
        TextView itemGoodNum;
        @BindView(R.id.item_teacher_head)
        ImageView itemTeacherHead;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_now_price)
        TextView itemNowPrice;
        @BindView(R.id.item_original_price)
        TextView itemOriginalPrice;
        @BindView(R.id.item_pay)
        TextView itemPay;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from this row view. If an id is missing from the layout,
            // binding throws when the holder is created.
            ButterKnife.bind(this, view);
        }
    }

}
