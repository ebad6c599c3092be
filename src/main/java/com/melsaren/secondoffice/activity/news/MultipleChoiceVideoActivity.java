/*
 * Shows a four-page course screen: live lecture intro, course intro, attachment download and
 * evaluations. onCreate binds the views and calls initView, which wires the pager, the sticky tab
 * bar and the scroll listener, then calls loadCourseData when the intent carries extras.
 * loadCourseData fetches the course, rebuilds the shared fragments list, hands it to the adapter
 * and picks the default tab from the VIP flag. The bottom bar switches between a buy button (opens
 * a PayDialog) and an edit-evaluation bar (opens an EvaluationDialog whose input goes to
 * submitEvaluation). EventBus handlers react to VIP updates and to payment results.
 */
package com.melsaren.secondoffice.activity.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.melsaren.secondoffice.fragment.liveCourse.DownloadFragment;
import com.melsaren.secondoffice.fragment.liveCourse.EvaluationFragment;
import com.melsaren.secondoffice.fragment.multipleChoiceVideo.MultipleChoiceCourseIntroductionFragment;
import com.melsaren.secondoffice.fragment.multipleChoiceVideo.MultipleChoiceLiveIntroductionFragment;
import com.melsaren.secondoffice.mode.LiveTeacher;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.model.MultipleChoiceVideo;
import com.melsaren.secondoffice.model.UpdateEvaluation;
import com.melsaren.secondoffice.model.UpdateVipInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.EvaluationDialog;
import com.melsaren.secondoffice.view.HoldTabScrollView;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.PayDialog;
import com.wiser.self_vp.SelfHeightViewPagerN;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择题考点视频课程页
 */
public class MultipleChoiceVideoActivity extends BaseActivity {

    /**
     * The tab labels come in pairs, tvTabN and tvTabNReal, in the two tab rows linerTab and
     * linerTabReal; selectTab always updates both rows so they stay in sync whichever one is
     * visible.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.liner_tab)
    LinearLayout linerTab;
    @BindView(R.id.liner_height)
    LinearLayout linerHeight;
    @BindView(R.id.tv_tab1_real)
    TextView tvTab1Real;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab2_real)
    TextView tvTab2Real;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab3_real)
    TextView tvTab3Real;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.tv_tab4_real)
    TextView tvTab4Real;
    @BindView(R.id.liner_tab_real)
    LinearLayout linerTabReal;
    @BindView(R.id.viewpager)
    SelfHeightViewPagerN viewpager;
    @BindView(R.id.live_course_scroll)
    HoldTabScrollView liveCourseScroll;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    /**
     * The same list instance is passed to the adapter in initView and is cleared and refilled in
     * loadCourseData, so its order is the tab order 0 to 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ListFragmentAdapter pagerAdapter;
    private LoadingDialog loadingDialog;
    private PayDialog payDialog;
    private EvaluationDialog evaluationDialog;
    /**
     * Read by the scroll listener, which only toggles the evaluation bar while this equals 3, the
     * evaluation tab.
     */
    private int currentTab = 0;
    /**
     * pid and sumText are filled from the course response and passed to PayDialog; until a load
     * succeeds they stay 0 and null.
     */
    private String sumText;
    private int pid;
    /**
     * Passed to DownloadFragment, EvaluationFragment and the "type" field of submitEvaluation, so
     * all three use the same value.
     */
    private int evaluationType=2;//附件页、评价页及提交评价使用的类型

    @OnClick({R.id.back, R.id.consult, R.id.edit_evaluation, R.id.go_pay, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4,
            R.id.tv_tab1_real, R.id.tv_tab2_real, R.id.tv_tab3_real, R.id.tv_tab4_real})
    public void onViewClicked(View view) {
        // Each tab has two clickable labels, one per tab row, and both map to the same selectTab
        // index.
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.consult:
                openActivity(ReceiveMaterialActivity.class);
                break;
            case R.id.go_pay:
                // A logged-out user gets the login dialog instead of the pay dialog.
                if (UserPreferences.getLoginState(this)) {
                    // A new PayDialog is built on each tap and replaces the field, so onPaySuccess
                    // and onDestroy only reach the latest one.
                    payDialog = new PayDialog(this, "7", "", pid, sumText);
                    payDialog.setListener(new PayDialog.PayDialogCallback() {
                        @Override
                        public void onPay() {
                            // The loading indicator shown here is hidden in onPaySuccess, which
                            // calls hideLoading before it checks the result.
                            showLoading(""); //加载进度中
                        }

                        @Override
                        public void close() {
                        }
                    });
                    payDialog.show();
                } else {
                    LoginHelper.showLoginDialog(this, loadingDialog);
                }

                break;
            case R.id.edit_evaluation:
                showEvaluationDialog();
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

        }
    }


    //初始化信息
    private void loadCourseData() {
        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", String.valueOf(5));
        map.put("softwareType", CommonUtils.getSourceType());
        // Sends applyType "5" and the source type, on the io scheduler, and delivers the result on
        // the main thread so the callbacks can touch views.
        BaseRequest.getInstance(this).getApiService(ApiUrls.SUBJECT_URL)
                .getMultipleChoiceVideos(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MultipleChoiceVideo>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<MultipleChoiceVideo> baseResponse) {
                        // If data is null the fragments and pager are left as they were, but the
                        // loading indicator is still hidden below.
                        if (baseResponse.getData()!=null){
                            pid = baseResponse.getData().getPid();
                            sumText = baseResponse.getData().getSum();
                            ImageLoader.loadImageNoPlaceholder(MultipleChoiceVideoActivity.this, baseResponse.getData().getCover(), topImage);
                            // Clearing first keeps repeat loads, such as those from
                            // onUpdateVipInfo, from stacking duplicate pages.
                            fragments.clear();
                            Bundle bundle = new Bundle();
                            // Both intro fragments share this one bundle holding the whole course
                            // object; the download fragment gets its own bundle with only the link
                            // and code.
                            bundle.putSerializable("courseBean",baseResponse.getData());
                            Fragment multipleChoiceLiveIntroductionFragment = new MultipleChoiceLiveIntroductionFragment();//直播精讲
                            multipleChoiceLiveIntroductionFragment.setArguments(bundle);
                            fragments.add(multipleChoiceLiveIntroductionFragment);
                            Fragment multipleChoiceCourseIntroductionFragment = new MultipleChoiceCourseIntroductionFragment();//课程简介
                            multipleChoiceCourseIntroductionFragment.setArguments(bundle);
                            fragments.add(multipleChoiceCourseIntroductionFragment);
                            DownloadFragment downloadFragment =new DownloadFragment(evaluationType);
                            Bundle bundleCode=new Bundle();
                            bundleCode.putString("link",baseResponse.getData().getDatumUrl());
                            bundleCode.putString("code",baseResponse.getData().getDatumCode());
                            downloadFragment.setArguments(bundleCode);
                            fragments.add(downloadFragment);//课程附件
                            Fragment evaluationFragment = new EvaluationFragment(evaluationType);//课程评价
                            // The evaluation fragment gets no arguments, only evaluationType
                            // through its constructor.
                            fragments.add(evaluationFragment);
                            // The adapter only sees the new pages once setFragments is called after the
                            // list is filled.
                            pagerAdapter.setFragments(fragments);
                            // A limit of fragments.size(), here 4, keeps every page alive instead
                            // of rebuilding it on swipe.
                            viewpager.setOffscreenPageLimit(fragments.size());
                            viewpager.setCurrentItem(0);
                            // 选中默认标签页
                            if (UserPreferences.isMultipleChoiceVip(MultipleChoiceVideoActivity.this)) {
                                // VIP users open on index 1, the course intro, and everyone else
                                // on index 0, the live lecture intro.
                                selectTab(1);
                            } else {
                                selectTab(0);
                            }
                        }
                       // Runs on both paths of the null check, so a null payload still clears the
                       // loading indicator.
                       hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                    }
                });
    }



    /**
     * Depends on ButterKnife.bind having run first, because every step touches bound views.
     */
    private void initView() {
        //限时优惠隐藏
        linerLimitOffers.setVisibility(View.GONE);
        //编辑评价隐藏
        linerEditEvaluation.setVisibility(View.GONE);
        // 判断是否是会员，非会员正常显示
        if (UserPreferences.isMultipleChoiceVip(this)) {
            // Same VIP branch as in onUpdateVipInfo: VIP users see no buy bar.
            linerBuy.setVisibility(View.GONE);
        } else {
            goPay.setText("立即购买");
            linerBuy.setVisibility(View.VISIBLE);
        }
        // Set the adapter before loadCourseData, since onSuccess calls pagerAdapter.setFragments.
        pagerAdapter = new ListFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        liveCourseScroll.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // Once the scroll offset passes the height of linerHeight, the tab row linerTab is
            // shown in place of linerTabReal. Example: with linerHeight 600px, y = 601 shows
            // linerTab and y = 600 shows linerTabReal.
            if (y > linerHeight.getHeight()) {
                linerTabReal.setVisibility(View.GONE);
                linerTab.setVisibility(View.VISIBLE);
            } else {
                linerTabReal.setVisibility(View.VISIBLE);
                linerTab.setVisibility(View.GONE);
            }
            if (currentTab==3){
                // The last child's bottom minus (viewport height + scrollY) is 0 only at the very
                // bottom. Example: bottom 2000, height 800, scrollY 1200 gives 0, so the bar
                // toggles; scrollY 1199 gives 1 and hides the edit bar.
                if ((scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY())) == 0) {
                    // At the bottom of the evaluation tab a VIP sees the edit-evaluation bar, and
                    // a non-VIP sees the buy bar.
                    if (UserPreferences.isMultipleChoiceVip(this)) {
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
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // selectTab sets currentTab and the highlight; its setCurrentItem and the one
                // below target the page already selected.
                selectTab(position);
                viewpager.setCurrentItem(position);
                if (position==0||position==1||position==3){
                    // Posted for pages 0, 1 and 3 but not for page 2, the download page.
                    EventBus.getDefault().post(new LiveTeacher(true,position));
                }
                if (position==3){
                    // Repeats the scroll listener's bottom check, so swiping onto the evaluation
                    // tab while already at the bottom shows the right bar without any further
                    // scrolling.
                    if ((liveCourseScroll.getChildAt(liveCourseScroll.getChildCount() - 1).getBottom() - (liveCourseScroll.getHeight() + liveCourseScroll.getScrollY())) == 0) {
                        if (UserPreferences.isMultipleChoiceVip(MultipleChoiceVideoActivity.this)) {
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
            public void onPageScrollStateChanged(int state) {
            }
        });

        Bundle bundle = this.getIntent().getExtras();
        // Without extras the title is not set and no course data is loaded.
        if (bundle != null) {
            // The title is fixed, and the "title" extra is not used.
            title.setText("选择题考点视频");
            // 获取课程信息
            loadCourseData();



        }
    }

    /**
     * 提交评价
     */
    private void submitEvaluation(String content, String evaluate) {
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put before it.
        JSONObject object = new JSONObject();
        try {
            object.put("applyType", String.valueOf(5));
            object.put("softwareType", CommonUtils.getSourceType());
            // Same applyType and softwareType as loadCourseData, with evaluationType sent as a
            // string.
            object.put("type", String.valueOf(evaluationType));
            object.put("content", content);
            object.put("evaluate", evaluate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.EVALUATION_BASE_URL)
                .postComment(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // After a successful post, UpdateEvaluation(true) is broadcast on EventBus
                        // and the server's info text is shown.
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(baseResponse.getInfo());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String message) {
                        showToast(message);
                    }
                });
    }

    private void showEvaluationDialog() {
        // A new dialog is created on each call and replaces the field that onDestroy cleans up.
        evaluationDialog = new EvaluationDialog(this);
        evaluationDialog.show();
        // The listener receives the content and a rating, converts the rating to a string, submits
        // both and closes the dialog right away, without waiting for the server reply.
        evaluationDialog.setListener((content, evaluate) -> {
            submitEvaluation(content, String.valueOf(evaluate));
            evaluationDialog.dismiss();
        });
    }

    /**
     * Sets the selected state on both label rows for the chosen index, clears it on the rest and
     * moves the pager. Any index outside 0 to 3 only updates currentTab.
     */
    private void selectTab(int position) {
        currentTab = position;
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
                // Indices 0 to 2 hide the edit-evaluation bar; index 3 leaves it to the
                // bottom-of-scroll checks.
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
                viewpager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Acts only when the event asks for a refresh and the user is logged in: it reloads the
     * course, which also reselects the default tab, and resets the buy bar from the VIP flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVipInfo(UpdateVipInfo event) {
        if (event.isUpdate() && UserPreferences.getLoginState(this)) {//true刷新
            loadCourseData();
            // 判断是否是会员，非会员正常显示
            if (UserPreferences.isMultipleChoiceVip(this)) {
                linerBuy.setVisibility(View.GONE);
            } else {
                goPay.setText("立即购买");
                linerBuy.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess success) {
        // Always hides the loading indicator started in PayDialog's onPay, whatever the result.
        hideLoading();
        // The pay dialog is dismissed only when the success code is 1 and the user is still logged
        // in; otherwise it stays open.
        if (success.getIsSuccss() == 1 && UserPreferences.getLoginState(this)) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_class);
        // Views must be bound before initView, because initView uses them directly and may start
        // the network load.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog reference is dismissed, cancelled and nulled so the finished activity does
        // not keep an open window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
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

}
