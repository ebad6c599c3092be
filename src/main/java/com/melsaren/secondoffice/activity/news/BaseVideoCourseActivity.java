/*
 * Shows one video course chosen by the "type" extra, with four tabs, a time-limited discount
 * countdown, a purchase button and a review dialog. initView wires the pager and scroll listeners,
 * then getClassList loads the course, rebuilds the tab fragments and sets the buy and discount
 * bars from the response and the user's VIP flag. The handler ticks the countdown once a second
 * until it reaches zero, then returns the bar to a normal purchase. LiveDiscount and LiveTeacher
 * events are posted to EventBus for the pages, and incoming UpdateVipInfo events reload the
 * course. PaySuccess events close the pay dialog.
 */
package com.melsaren.secondoffice.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.ReceiveMaterialActivity;
import com.melsaren.secondoffice.adapter.ListFragmentAdapter;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.util.TimeUtils;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.fragment.baseVideo.BaseVideoCourseIntroductionFragment;
import com.melsaren.secondoffice.fragment.baseVideo.BaseVideoLiveIntroductionFragment;
import com.melsaren.secondoffice.fragment.liveCourse.DownloadFragment;
import com.melsaren.secondoffice.fragment.liveCourse.EvaluationFragment;
import com.melsaren.secondoffice.mode.LiveDiscount;
import com.melsaren.secondoffice.mode.LiveTeacher;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.model.BaseVideoCourse;
import com.melsaren.secondoffice.model.UpdateEvaluation;
import com.melsaren.secondoffice.model.UpdateVipInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.HoldTabScrollView;
import com.melsaren.secondoffice.view.EvaluationDialog;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.PayDialog;
import com.wiser.self_vp.SelfHeightViewPagerN;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 基础课视频
 */
public class BaseVideoCourseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;
    /**
     * In-content tab strip; the tvTab*Real views form a second strip, and selectTab always updates
     * both so they show the same selection.
     */
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.liner_tab)
    LinearLayout linerTab;
    @BindView(R.id.viewpager)
    SelfHeightViewPagerN viewpager;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.tv_tab1_real)
    TextView tvTab1Real;
    @BindView(R.id.tv_tab2_real)
    TextView tvTab2Real;
    @BindView(R.id.tv_tab3_real)
    TextView tvTab3Real;
    @BindView(R.id.tv_tab4_real)
    TextView tvTab4Real;
    @BindView(R.id.liner_tab_real)
    LinearLayout linerTabReal;
    /**
     * Its height is the scroll offset at which the scroll listener swaps which of the two tab
     * strips is visible.
     */
    @BindView(R.id.liner_height)
    LinearLayout linerHeight;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    /**
     * Its scroll position decides which tab strip shows and, on the review tab, whether the review
     * or buy bar appears at the bottom.
     */
    @BindView(R.id.live_course_scroll)
    HoldTabScrollView liveCourseScroll;
    /**
     * Holds the countdown views; shown only while a discount is running and hidden again when the
     * countdown reaches zero.
     */
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    private LoadingDialog tipDialog;
    private EvaluationDialog evaluationDialog;
    private PayDialog payDialog;
    private ListFragmentAdapter pagerAdapter;
    /**
     * Seconds left in the running discount; set by getClassList and reduced by one on each handler
     * tick.
     */
    private long second = 0;
    /**
     * One list shared with pagerAdapter, so clearing and refilling it in getClassList changes the
     * pager's pages in place.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected tab, written by selectTab and read by the scroll listener to detect
     * the review tab (3).
     */
    private int position = 0;
    /**
     * Course kind from the intent extras; stays 0 when no extras arrive, and submitEvaluation
     * refuses to post for 0.
     */
    private int type = 0;
    /**
     * Id of the discount that is running, or "" when none; sent to PayDialog only for type 1.
     */
    private String discountId;
    /**
     * The course's price field as a string, posted in every LiveDiscount event.
     */
    private String discountPrice;
    private boolean isVip;
    /**
     * The course's sum field, shown as the discounted price and passed to PayDialog.
     */
    private String salePrice;
    private int productId;
    /**
     * Value set per type in initView and handed to PayDialog; it stays 0 for types without a case.
     */
    private int searchType;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Decrements first, so a count of 3 draws 2 and then 1 before the zero branch ends the
            // loop on the third tick.
            second--;
            // The countdown views are first written on the first tick, already showing one second
            // less than the value getClassList set.
            if (second > 0) {
                updateCountdown(second, tvHour, tvMinute, tvSeconds);
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                //移除Handler队列中的所有消息。
                handler.removeCallbacksAndMessages(null);
                // Tells the other pages the discount is over, then turns the button back into a
                // plain purchase.
                EventBus.getDefault().post(new LiveDiscount(discountPrice, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            return false;
        }
    });
@SuppressLint("DefaultLocale")
private void updateCountdown(long seconds, TextView tvHour, TextView tvMin, TextView tvSec) {
    String hour;
    String minuteStr;
    String secondStr;

    long mSeconds;
    long mMinutes;
    long mHours;

    // Example: 3725 gives 5 s, (3725 / 60) % 60 = 62 % 60 = 2 min and 3725 / 3600 = 1 h, drawn as
    // "01", "02", "05".
    mSeconds = seconds % 60;
    mMinutes = (seconds / 60) % 60;
    mHours = seconds / 3600;

    // Zero gets its own branch, but "0" + 0 would give the same "00"; values from 10 up are drawn
    // as they are.
    if (mSeconds < 10 && mSeconds > 0) {
        secondStr = "0" + mSeconds;
    } else if (mSeconds == 0) {
        secondStr = "00";
    } else {
        secondStr = "" + mSeconds;
    }

    if (mMinutes < 10 && mMinutes > 0) {
        minuteStr = "0" + mMinutes;
    } else if (mMinutes == 0) {
        minuteStr = "00";
    } else {
        minuteStr = "" + mMinutes;
    }

    // Hours are not reduced modulo 24, so 100 hours show as "100".
    if (mHours < 10 && mHours > 0) {
        hour = "0" + mHours;
    } else if (mHours == 0) {
        hour = "00";
    } else {
        hour = "" + mHours;
    }

    tvHour.setText(hour);
    tvMin.setText(minuteStr);
    tvSec.setText(secondStr);
}

    /**
     * 课程列表
     */
    private void getClassList(int type) {
        // Every path through the callbacks below hides this loading dialog again.
        showLoading("加载中...");
        // Fetches the course for this type; the third argument is the constant string "5".
        BaseRequest.getInstance(this).getApiService(ApiUrls.COURSE_BASE_URL)
                .getBaseVideoCourse(String.valueOf(type), CommonUtils.getSourceType(), String.valueOf(5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseVideoCourse>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<BaseVideoCourse> baseResponse) {
                        // With no data nothing on screen changes and only the loading dialog is
                        // hidden.
                        if (baseResponse.getData() != null) {
                            productId = baseResponse.getData().getPid();
                            salePrice = baseResponse.getData().getSum();
                            ImageLoader.loadImageFromPathOrUrl(BaseVideoCourseActivity.this, baseResponse.getData().getCover(), topImage);
                            // Reloading (for example after a VIP change) replaces the four pages
                            // rather than appending to them.
                            fragments.clear();
                            Bundle baseVideoBundle = new Bundle();
                            // The first two pages share this one bundle holding the whole course
                            // object and the type.
                            baseVideoBundle.putSerializable("courseBean", baseResponse.getData());
                            baseVideoBundle.putInt("type", type);
                            BaseVideoLiveIntroductionFragment introductionFragment = new BaseVideoLiveIntroductionFragment(type);
                            introductionFragment.setArguments(baseVideoBundle);
                            fragments.add(introductionFragment);
                            BaseVideoCourseIntroductionFragment baseVideoCourseIntroductionFragment = new BaseVideoCourseIntroductionFragment();
                            baseVideoCourseIntroductionFragment.setArguments(baseVideoBundle);
                            fragments.add(baseVideoCourseIntroductionFragment);
                            // The download page gets only the material link and code from the
                            // response.
                            DownloadFragment downloadFragment = new DownloadFragment(type);
                            Bundle welfareBundle = new Bundle();
                            welfareBundle.putString("link", baseResponse.getData().getDatumUrl());
                            welfareBundle.putString("code", baseResponse.getData().getDatumCode());
                            downloadFragment.setArguments(welfareBundle);
                            fragments.add(downloadFragment);
                            fragments.add(new EvaluationFragment(type));
                            // The adapter sees the refilled shared list only after this call.
                            pagerAdapter.notifyDataSetChanged();
                            // A limit of 4 keeps every one of the four pages alive while the user
                            // switches tabs.
                            viewpager.setOffscreenPageLimit(4);
                            viewpager.setCurrentItem(0);
                            // VIP users open on the second tab, others on the first.
                            if (isVip) {
                                selectTab(1);
                            } else {
                                selectTab(0);
                            }
                            // Taken from price, while salePrice above comes from sum; the discount
                            // branch shows sum as the offer and price struck through.
                            discountPrice = String.valueOf(baseResponse.getData().getPrice());
                            // A discount is shown only when the flag equals 2 and the user is not
                            // a VIP for this type.
                            if (baseResponse.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                linerEditEvaluation.setVisibility(View.GONE);
                                preferentialPrice.setText("￥" + baseResponse.getData().getSum());
                                originalPrice.setText("￥" + baseResponse.getData().getPrice());
                                // Replaces the paint flags with strike-through plus anti-aliasing
                                // so the original price is crossed out.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                String endTime = baseResponse.getData().getStopTime();
                                String startTime = baseResponse.getData().getStartTime();
                                String currentTime = baseResponse.getData().getNow();
                                // The countdown starts only when TimeUtils.isAfter reports the
                                // server's now past the start and the end past now; both other
                                // outcomes reset the button the same way.
                                if (TimeUtils.isAfter(currentTime, startTime)) {
                                    if (TimeUtils.isAfter(endTime, currentTime)) {
                                        // The remaining time comes back as a string and is parsed
                                        // into second; Long.parseLong throws if it is not a plain
                                        // integer.
                                        String remainingSeconds = TimeUtils.getTimeDifference(currentTime, endTime);
                                        discountId = String.valueOf(baseResponse.getData().getId());
                                        second = Long.parseLong(remainingSeconds);
                                        // Posted before the countdown starts so the other pages
                                        // can show the discounted state.
                                        EventBus.getDefault().post(new LiveDiscount(discountPrice, true));
                                        goPay.setText("￥" + baseResponse.getData().getSum() + " 限时抢购");
                                        // Starts the one-second countdown loop in the handler,
                                        // dropping the ticks of a loop started by an earlier load.
                                        handler.removeCallbacksAndMessages(null);
                                        handler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        // Clearing discountId keeps an ended discount out of the
                                        // PayDialog call.
                                        discountId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(discountPrice, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    discountId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(discountPrice, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // No discount shown, either because none is set or because the
                                // user is a VIP.
                                discountId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                // VIPs get no buy bar; for others the bar stays with a plain
                                // purchase label and LiveDiscount carries true.
                                if (isVip) {
                                    EventBus.getDefault().post(new LiveDiscount(discountPrice, false));
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(discountPrice, true));
                                }
                            }
                        }
                        // Reached with or without data, so the loading dialog closes on any
                        // successful response.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // Network failures show the error text; onCodeError below only hides the
                        // loading dialog.
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                    }
                });
    }

    /**
     * 初始化界面数据
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        // The adapter starts on the empty shared list; getClassList fills it later.
        pagerAdapter = new ListFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // Without extras nothing is loaded and type stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            // Each case sets the title, which VIP flag in UserPreferences applies, and searchType.
            switch (type) {
                case 1:
                    title.setText("综合题考点视频");
                    isVip = UserPreferences.isVideoVip(this);
                    searchType = 2;
                    break;
                case 3:
                    title.setText("Excel考点视频");
                    isVip = UserPreferences.isExcelVip(this);
                    searchType = 5;
                    break;
                case 4:
                    title.setText("Word考点视频");
                    isVip = UserPreferences.isWordVip(this);
                    searchType = 4;
                    break;
                case 5:
                    title.setText("PPT考点视频");
                    isVip = UserPreferences.isPPTVip(this);
                    searchType = 6;
                    break;
                // Any other type keeps the default title, isVip false and searchType 0, but the
                // course is still requested.
                default:
                    break;
            }
            getClassList(type);
        }
        // Shows the pinned tab strip once the scroll passes linerHeight's height, and the
        // in-content strip above it.
        liveCourseScroll.setScrollViewListener(new HoldTabScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HoldTabScrollView scrollView, int x, int y, int oldx, int oldy) {
                // 固定导航栏
                if (y > linerHeight.getHeight()) {
                    linerTabReal.setVisibility(View.GONE);
                    linerTab.setVisibility(View.VISIBLE);
                } else {
                    linerTabReal.setVisibility(View.VISIBLE);
                    linerTab.setVisibility(View.GONE);
                }
                // On the review tab only, reaching the very bottom shows the review bar to VIPs
                // and the buy bar to others.
                if (position == 3) {
                    View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    // The last child's bottom equal to visible height plus scroll offset means the
                    // view is scrolled to its end; a one-pixel gap counts as not at the bottom.
                    if (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        // Away from the bottom only the review bar is hidden; the buy bar keeps
                        // whatever state it had.
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                }
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int newPosition) {
                // selectTab also moves the pager, so a swipe and a tab click both leave the strips
                // and page in the same state.
                selectTab(newPosition);
                viewpager.setCurrentItem(newPosition);
                // Page 2 (downloads) is the one page that gets no LiveTeacher event.
                if (newPosition == 0 || newPosition == 1 || newPosition == 3) {
                    EventBus.getDefault().post(new LiveTeacher(true, newPosition));
                }
                // Repeats the bottom check from the scroll listener so the right bar shows at once
                // when the review tab is picked while already scrolled to the end.
                if (newPosition == 3) {
                    View view = liveCourseScroll.getChildAt(liveCourseScroll.getChildCount() - 1);
                    if (view.getBottom() - (liveCourseScroll.getHeight() + liveCourseScroll.getScrollY()) == 0) {
                        //到底部了
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Posts a review for the current course type; evaluationContent is the text and assessLevel
     * the rating as a string.
     */
    private void submitEvaluation(String evaluationContent, String assessLevel) {
        // Type 0 means no course was loaded from the intent, so the review is refused with a
        // toast.
        if (type == 0) {
            showToast("评论失败");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("applyType", String.valueOf(5));
            object.put("softwareType", CommonUtils.getSourceType());
            object.put("type", String.valueOf(type));
            object.put("content", evaluationContent);
            object.put("evaluate", assessLevel);
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent with whatever fields
            // were added.
            e.printStackTrace();
        }
        // The JSON string is converted by BaseRequest.toJson before it goes to postComment.
        BaseRequest.getInstance(this).getApiService(ApiUrls.EVALUATION_BASE_URL)
                .postComment(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Tells subscribers a review was added, then shows the server's info
                        // message.
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(baseResponse.getInfo());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Each call builds a new dialog and replaces the field, so onDestroy dismisses only the most
     * recent one.
     */
    private void showEvaluationDialog() {
        evaluationDialog = new EvaluationDialog(this);
        evaluationDialog.show();
        evaluationDialog.setListener(new EvaluationDialog.OnSubmitListener() {

            @Override
            public void onSubmit(String evaluationContent, int assessLevel) {
                // Only the exact empty string is rejected and the dialog stays open;
                // whitespace-only text is sent.
                if (evaluationContent.equals("")) {
                    showToast("评论内容不能为空");
                } else {
                    //开始访问发表评论接口
                    submitEvaluation(evaluationContent, String.valueOf(assessLevel));
                    // Closed right after the request starts, before the server answers.
                    evaluationDialog.dismiss();
                }
            }

        });

    }

    /**
     * Marks one tab in both strips and moves the pager to it; indexes outside 0 to 3 only update
     * position.
     */
    private void selectTab(int position) {
        // Stored before the switch so the scroll listener's review-tab check uses the new index.
        this.position = position;
        switch (position) {
            case 0:
                tvTab1.setSelected(true);
                tvTab1Real.setSelected(true);

                tvTab2.setSelected(false);
                tvTab2Real.setSelected(false);

                tvTab3.setSelected(false);
                tvTab3Real.setSelected(false);

                tvTab4.setSelected(false);
                tvTab4Real.setSelected(false);

                // Tabs 0 to 2 hide the review bar; tab 3 leaves it to the bottom-of-scroll checks.
                linerEditEvaluation.setVisibility(View.GONE);
                viewpager.setCurrentItem(0);
                break;
            case 1:
                tvTab1.setSelected(false);
                tvTab1Real.setSelected(false);

                tvTab2.setSelected(true);
                tvTab2Real.setSelected(true);

                tvTab3.setSelected(false);
                tvTab3Real.setSelected(false);

                tvTab4.setSelected(false);
                tvTab4Real.setSelected(false);
                linerEditEvaluation.setVisibility(View.GONE);
                viewpager.setCurrentItem(1);
                break;
            case 2:
                tvTab1.setSelected(false);
                tvTab1Real.setSelected(false);

                tvTab2.setSelected(false);
                tvTab2Real.setSelected(false);

                tvTab3.setSelected(true);
                tvTab3Real.setSelected(true);

                tvTab4.setSelected(false);
                tvTab4Real.setSelected(false);
                linerEditEvaluation.setVisibility(View.GONE);
                viewpager.setCurrentItem(2);
                break;
            case 3:
                tvTab1.setSelected(false);
                tvTab1Real.setSelected(false);

                tvTab2.setSelected(false);
                tvTab2Real.setSelected(false);

                tvTab3.setSelected(false);
                tvTab3Real.setSelected(false);

                tvTab4.setSelected(true);
                tvTab4Real.setSelected(true);
                // Tab 3 does not touch the review bar, so its visibility stays as the last bottom
                // check set it.
                viewpager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipInfoUpdated(UpdateVipInfo updateVipInfo) {
        // Ignored unless the event flags an update and the user is logged in.
        if (updateVipInfo.isUpdate()) {
            // Reads the VIP flag for this type again with the same mapping as initView.
            if (UserPreferences.getLoginState(this)) {
                switch (type) {
                    case 1:
                        isVip = UserPreferences.isVideoVip(this);
                        break;
                    case 3:
                        isVip = UserPreferences.isExcelVip(this);
                        break;
                    case 4:
                        isVip = UserPreferences.isWordVip(this);
                        break;
                    case 5:
                        isVip = UserPreferences.isPPTVip(this);
                        break;
                    default:
                        break;
                }
                // Reloads the course so the tabs, buy bar and discount state follow the new VIP
                // flag.
                getClassList(type);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        // Always hides the loading dialog that the pay dialog's onPay shows, whatever the outcome.
        hideLoading();
        //成功关闭
        if (paySuccess.getIsSuccss() == 1) {
            // The pay dialog closes only for success code 1 with a logged-in user.
            if (UserPreferences.getLoginState(this)) {
                if (payDialog != null){
                    payDialog.dismiss();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class);
        // Views must be bound before initView, which reads all of them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none runs against views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Each dialog is dismissed, cancelled and cleared so none outlives the activity.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog.cancel();
            tipDialog = null;
        }
        if (evaluationDialog != null) {
            evaluationDialog.dismiss();
            evaluationDialog.cancel();
            evaluationDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
    }

    @OnClick({R.id.back, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab1_real, R.id.tv_tab2_real, R.id.tv_tab3_real, R.id.tv_tab4_real, R.id.consult, R.id.edit_evaluation, R.id.go_pay})
    public void onViewClicked(View view) {
        // Each tab in either strip maps to the same index, so both strips act alike.
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.tv_tab1:
            case R.id.tv_tab1_real:
                selectTab(0);
                break;
            case R.id.tv_tab2:
            case R.id.tv_tab2_real:
                selectTab(1);
                break;
            case R.id.tv_tab3:
            case R.id.tv_tab3_real:
                selectTab(2);
                break;
            case R.id.tv_tab4:
            case R.id.tv_tab4_real:
                selectTab(3);
                break;
            case R.id.consult:
                openActivity(ReceiveMaterialActivity.class);
                break;
            case R.id.go_pay:
                // Logged-in users get the pay dialog; others get the login prompt.
                if (UserPreferences.getLoginState(this)) {
                    // Only type 1 passes discountId; other types always pay without a discount id.
                    if (type == 1) {
                        payDialog = new PayDialog(this, String.valueOf(searchType), discountId, productId, salePrice);
                    } else {
                        payDialog = new PayDialog(this, String.valueOf(searchType), "", productId, salePrice);
                    }
                    payDialog.setListener(new PayDialog.PayDialogCallback() {
                                        @Override
                                        public void onPay() {
                                            // The loading dialog stays until a PaySuccess event
                                            // reaches onPaySuccess.
                                            showLoading("");
                                        }

                                        @Override
                                        public void close() {
                                        }
                                    }
                    );

                    payDialog.show();
                } else {
                    // Shows the login dialog through LoginHelper, passing the tipDialog field.
                    LoginHelper.showLoginDialog(BaseVideoCourseActivity.this, tipDialog);
                }
                break;
            case R.id.edit_evaluation:
                showEvaluationDialog();
                break;
            default:
                break;
        }
    }
}
