/*
 * Drives the home screen for the chosen exam level. It fills a notice line, a practice-progress
 * count from the local database, an image banner, a vertical ticker of purchase records and a
 * two-column grid of video chapters, and routes taps to other screens. createContentView binds
 * views, registers with EventBus and sets up the grid, then initData reads the stored level, loads
 * purchase info and calls setView, which itself starts the banner and video-course requests.
 * Network results arrive on the main thread and rewrite the shared banners, buyList and videoList
 * lists before their views are rebuilt or refreshed. Login, VIP-change and course-switch events
 * rerun setView with the freshly stored level.
 */
package com.melsaren.secondoffice.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.activity.ZjlxListActivity;
import com.melsaren.secondoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.secondoffice.activity.news.ErrorAndCollectActivity;
import com.melsaren.secondoffice.activity.news.FreeVideoCourseActivity;
import com.melsaren.secondoffice.activity.news.OrderPracticeActivity;
import com.melsaren.secondoffice.activity.news.ReceiveActivity;
import com.melsaren.secondoffice.activity.news.RequiredForTheExamActivity;
import com.melsaren.secondoffice.activity.news.SimulationTestActivity;
import com.melsaren.secondoffice.activity.news.TranscriptActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.BuyInfoBannerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.BuyMode;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.SelectTopMode;
import com.melsaren.secondoffice.mode.VideoMode;
import com.melsaren.secondoffice.model.BannerBean;
import com.melsaren.secondoffice.model.UpdateVipInfo;
import com.melsaren.secondoffice.model.VideoCourseInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.CourseSwitchHelper;
import com.melsaren.secondoffice.view.OfficialAccountDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment1new extends BaseFragment {

    @BindView(R.id.banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> banner;
    /**
     * Vertical ticker over buyList; it is only given an adapter and started once a non-empty
     * purchase list arrives.
     */
    @BindView(R.id.banner1)
    Banner<BuyMode, BuyInfoBannerAdapter> banner1;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_recycle)
    RecyclerView videoRecycle;
    @BindView(R.id.tvStudy)
    TextView tvStudy;
    @BindView(R.id.llStudy)
    LinearLayout llStudy;
    @BindView(R.id.top_select)
    TextView topSelect;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;

    private LoadingDialog loginDialog;
    private Context context;
    /**
     * After any initBanner call this holds exactly one entry: the first server banner, or a local
     * placeholder when none was received.
     */
    private List<BannerBean> banners = new ArrayList<>();
    private List<BuyMode> buyList = new ArrayList<>();
    private List<VideoMode> videoList = new ArrayList<>();
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;

    private BaseRecyclerAdapter<VideoMode> videoAdapter;
    /**
     * Cached copy of the stored level; level 12 selects the alternate course texts and video name
     * list.
     */
    private int level;

    /**
     * Created in initData; onDestroy dismisses it without a null check, so initData must have run
     * before the fragment is destroyed.
     */
    private CourseSwitchHelper topSelectPopup; //课程选择弹框
    private OfficialAccountDialog weChatDialog;

    /**
     * Redraws the level-dependent parts of the screen and, on every call, starts fresh banner and
     * video-course requests, so each event handler that calls it also refetches both.
     */
    public void setView(int level) {
        if (level == 12) {
            topSelect.setText(R.string.main_fragment_fun1);
        } else {
            topSelect.setText(R.string.main_fragment_fun2);
        }
        String notice = UserPreferences.getNotice1(context);
        // Turning a missing notice into "" keeps the concatenation below from producing the text
        // "null".
        if (TextUtils.isEmpty(notice)) notice = "";
        if (UserPreferences.getLoginState(context)) {
            int xxts = UserPreferences.getXxts(context);
            // Example: no stored notice and a streak of 5 days gives the HTML "坚持学习 <font
            // color='#FD3131'>5</font> 天", shown with the number in red; a zero streak adds
            // nothing.
            if (xxts != 0) {
                notice += "坚持学习 <font color='#FD3131'>" + xxts + "</font> 天";
            }
        }
        // The study strip is shown only when the stored notice or the streak text produced
        // something.
        if (!TextUtils.isEmpty(notice)) {
            tvStudy.setText(Html.fromHtml(notice));
            llStudy.setVisibility(View.VISIBLE);
        } else {
            //没有通知时隐藏动态页面
            llStudy.setVisibility(View.GONE);
        }
        AbstractDao secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
        // Counts questions of this level practised at least once against all questions of the
        // level; with 40 practised out of 200 the do_num string is formatted with 40 and 200.
        List practised = secondExamDao.queryBuilder()
                .where(SecondExamDao.Properties.PracticeTimes.ge(1),
                        SecondExamDao.Properties.Level.eq(level)).list();
        List all = secondExamDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(level)).list();
        tvDoNum.setText(getResources().getString(R.string.do_num, practised.size(), all.size()));
        loadBanners();
        loadVideoCourse();
    }

    /**
     * Rebuilds the banner adapter over banners on every call. If the list is empty it first adds a
     * placeholder whose image field is the marker "def" and whose isNative holds a local mipmap
     * id, so the banner never shows nothing.
     */
    private void initBanner() {
        if (banners.size() <= 0) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setIsNative(R.mipmap.live_top_banner);
            bannerBean.setImg("def");
            banners.add(bannerBean);
        }
        banner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // Placeholder entries load the resource id kept in isNative; real entries load
                // their image URL. Both show default_banner while loading and if loading fails.
                if (data.getImg().equals("def")) {
                    Glide.with(holder.imageView)
                            .load(data.getIsNative())
                            .thumbnail(Glide.with(holder.itemView)
                                    .load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .thumbnail(Glide.with(holder.itemView)
                                    .load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                }
            }
        }).setOnBannerListener((data, position) -> {
            // Clicks on the placeholder do nothing; a real banner passes its isNative value, the
            // activity and its URL to DialogUtils2.openLink.
            if (position < banners.size()) {
                if (!banners.get(position % banners.size()).getImg().equals("def")) {
                    DialogUtils2.openLink(banners.get(position).getIsNative(), getActivity(), banners.get(position).getUrl());
                }
            }
        });
        banner.setBannerRound(15);
        banner.setIndicator(new RoundLinesIndicator(getActivity()), false);
        // The selected indicator width is given in dp and converted to pixels, 15 dp here.
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getLevelDrawable(int type) {
        Drawable drawable = null;
        switch (type) {
            case 0:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx1);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx2);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx3);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.shape_zjlx4);
                break;
            default:
                break;
        }
        return drawable;
    }

    /**
     * The adapter wraps the same videoList instance that fillVideoList clears and refills, so a
     * notifyDataSetChanged there is enough to redraw the grid.
     */
    private void initVideoList() {
        videoAdapter = new BaseRecyclerAdapter<VideoMode>(context, videoList, R.layout.item_zjlx) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int position) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, VideoMode mode) {
                ViewHolder itemHolder = (ViewHolder) holder;
                // The number icon is looked up by name from the row position, e.g. position 0 uses
                // mipmap icon_num_1 and position 4 uses icon_num_5.
                itemHolder.ivNum.setImageResource(MainFragment1new.this.context.getResources().getIdentifier("icon_num_" + (position + 1),
                        "mipmap", MainFragment1new.this.context.getPackageName()));
                itemHolder.tvColor.setBackground(mode.getDrawable());
                itemHolder.tvSum.setText(mode.getAllNumStr());
                itemHolder.tvTitle.setText(mode.getTitleStr());
            }
        };
        // Two columns with vertical scrolling turned off, so the grid does not scroll on its own.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        videoRecycle.setLayoutManager(manager);
        videoRecycle.setAdapter(videoAdapter);
        // Passes the chapter's title, video type and count to ZjlxListActivity under the keys
        // title, type and totalNum.
        videoAdapter.setOnItemClickListener((position, holder) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", videoList.get(position).getTitleStr());
            bundle.putInt("type", videoList.get(position).getVideoType());
            bundle.putInt("totalNum", videoList.get(position).getNum());
            openActivityWithExtras(ZjlxListActivity.class, bundle);
        });
    }

    /**
     * Requests banners with applyType 5 and type 1 on the io scheduler. Every outcome (success,
     * error code or failure) ends in initBanner, so the banner is always set up, with the
     * placeholder if nothing usable came back.
     */
    private void loadBanners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", String.valueOf(5));
        params.put("type", "1");
        params.put("softwareType", CommonUtils.getSourceType());
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.BASE_URL)
                .getBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {

                    @Override
                    public void onCodeError(String code) {
                        initBanner();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> arrayListBaseResponse) {
                        // Only the first banner of the response is kept; an empty or null list
                        // leaves banners empty so initBanner adds the placeholder.
                        banners.clear();
                        ArrayList<BannerBean> data = arrayListBaseResponse.getData();
                        if (data != null && data.size() != 0) {
                            banners.add(data.get(0));
                        }
                        initBanner();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        initBanner();
                    }

                });

    }

    /**
     * Loads purchase records for type 5. Although observeOn is written before subscribeOn, the
     * callbacks still run on the main thread, because subscribeOn takes effect wherever it appears
     * in the chain.
     */
    private void loadBuyInfo() {
        BaseRequest
                .getInstance(getActivity())
                .getApiService(ApiUrls.PRODUCT_URL)
                .getBuyModes(5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<List<BuyMode>>(getActivity()) {
            @Override
            public void onCodeError(String code) {
                buyList.clear();
                linerBuy.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                buyList.clear();
                linerBuy.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(BaseResponse<List<BuyMode>> listBaseResponse) {
                // A non-null, non-empty list replaces buyList and gets a new adapter; the ticker
                // runs vertically with swiping disabled and starts at once. An empty or missing
                // list only hides the purchase section.
                if (listBaseResponse != null && listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                    buyList.clear();
                    buyList.addAll(listBaseResponse.getData());
                    banner1.setAdapter(new BuyInfoBannerAdapter(getActivity(), buyList))
                            .setOrientation(Banner.VERTICAL)
                            .setUserInputEnabled(false)
                            .start();
                    linerBuy.setVisibility(View.VISIBLE);
                } else {
                    linerBuy.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Asks the exam service (applyType 4) for the number of videos per chapter. An error code, a
     * failure or a response without data hides both the section title and the grid.
     */
    private void loadVideoCourse() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "4");
        params.put("softwareType", CommonUtils.getSourceType());
        BaseRequest
                .getInstance(getActivity())
                .getApiService(ApiUrls.EXAM_URL)
                .getExamInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCourseInfo>(getActivity()) {
                    @Override
                    public void onCodeError(String code) {
                        videoTitle.setVisibility(View.GONE);
                        videoRecycle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        videoTitle.setVisibility(View.GONE);
                        videoRecycle.setVisibility(View.GONE);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<VideoCourseInfo> videoCourseInfoBaseResponse) {
                        if (videoCourseInfoBaseResponse.getData() != null) {
                            fillVideoList(videoCourseInfoBaseResponse.getData().getNum());
                        } else {
                            videoTitle.setVisibility(View.GONE);
                            videoRecycle.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Row holder for the video grid; its four view fields are filled by binding in the constructor
     * and must not be read before it returns.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.iv_num)
        ImageView ivNum;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sum)
        TextView tvSum;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Order matters here: views are bound before initVideoList and initData touch them, and
     * context is set before the adapter that uses it is created. EventBus registration here is
     * paired with the unregister in onDestroy.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fargment_main_new, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        context = getActivity();

        initVideoList();
        initData();
        return view;
    }

    /**
     * The popup and dialog are created before any click can show them. loadBuyInfo runs only here,
     * while setView also reruns on later events.
     */
    private void initData() {
        level = UserPreferences.getLevel2(context);
        topSelectPopup = new CourseSwitchHelper();
        weChatDialog = new OfficialAccountDialog();

        loadBuyInfo();
        setView(level);
    }

    /**
     * Banners are destroyed only if binding reached them. loginDialog is released and set to null
     * only when one is held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (banner != null) {
            banner.destroy();
        }
        if (banner1 != null) {
            banner1.destroy();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        topSelectPopup.dismiss();
        weChatDialog.dismiss();
    }


    /**
     * Builds one grid entry per name in the level's string array and then shows the section.
     * requireNonNull throws if the fragment is no longer attached to an activity when the response
     * arrives.
     */
    private void fillVideoList(int videoNum) {
        videoList.clear();
        int length;
        int offset;
        String[] array;
        // The level is read again from preferences here, not from the level field. Level 12 uses
        // video_name_ms with offset 3; every other level uses video_name_c with offset 6.
        if (UserPreferences.getLevel2(Objects.requireNonNull(getActivity())) == 12) {
            array = getResources().getStringArray(R.array.video_name_ms);
            offset = 3;
        } else {
            array = getResources().getStringArray(R.array.video_name_c);
            offset = 6;
        }
        length = array.length;

        for (int i = 0; i < length; i++) {
            // Every chapter gets the same videoNum and formatted count text. Its last two values
            // are i + offset and i, e.g. the first chapter at level 12 gets 3 and 0, at other
            // levels 6 and 0.
            VideoMode mode = new VideoMode(videoNum,
                    array[i],
                    getResources().getString(R.string.num1, videoNum),
                    getLevelDrawable(i),
                    i + offset, i);
            videoList.add(mode);
        }
        // Without this notify the adapter keeps showing the rows from before the list was cleared.
        videoAdapter.notifyDataSetChanged();
        videoTitle.setVisibility(View.VISIBLE);
        videoRecycle.setVisibility(View.VISIBLE);
    }


    /**
     * A new empty Bundle is made on each click and filled only by the cases that open a screen
     * with extras.
     */
    @OnClick({R.id.multi_main1_type_4_fun1, R.id.multi_main1_type_4_fun2, R.id.multi_main1_type_4_fun3,
            R.id.multi_main1_type_4_fun4, R.id.multi_main1_type_4_fun5, R.id.multi_main1_type_4_fun6,
            R.id.multi_main1_type_4_fun7, R.id.multi_main1_type_4_fun8, R.id.top_select, R.id.rlShowWeCharDialog,
            R.id.ll_exam, R.id.ll_do_exam})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_exam:
                openActivity(SimulationTestActivity.class);
                break;
            case R.id.ll_do_exam:
                openActivity(OrderPracticeActivity.class);
                break;
            case R.id.top_select:
                topSelectPopup.show(context);
                break;
            case R.id.multi_main1_type_4_fun1://计算机等级考试题库
                openActivity(ComputerQuestionActivity.class);
                break;
            case R.id.multi_main1_type_4_fun2:
                openActivity(ReceiveActivity.class);
                break;
            case R.id.multi_main1_type_4_fun3:
                // fun3 and fun7 open the same ErrorAndCollectActivity, told apart only by type 0
                // or 1.
                bundle.putInt("type", 0);
                openActivityWithExtras(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.multi_main1_type_4_fun4://免费教学
                openActivity(FreeVideoCourseActivity.class);
                break;
            case R.id.multi_main1_type_4_fun5://考前资料
                openActivity(RequiredForTheExamActivity.class);
                break;
            case R.id.multi_main1_type_4_fun6://随机练习
                bundle.putInt("type", 1);
                openActivityWithExtras(RandomSelectAct.class, bundle);
                break;
            case R.id.multi_main1_type_4_fun7:
                bundle.putInt("type", 1);
                openActivityWithExtras(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.rlShowWeCharDialog:
                weChatDialog.show(getActivity());
                break;
            case R.id.multi_main1_type_4_fun8://我的成绩单
                // The transcript needs a logged-in user; otherwise the login dialog is shown
                // through LoginHelper with the current loginDialog value.
                if (UserPreferences.getLoginState(context)) {
                    openActivity(TranscriptActivity.class);
                } else {
                    LoginHelper.showLoginDialog((BaseActivity) getActivity(), loginDialog);
                }
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode makes these handlers run on the UI thread, since setView updates views.
     * After a successful login the level is reread from preferences and the screen redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            level = UserPreferences.getLevel2(context);
            setView(level);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//接收VIP有效期变更消息
    public void onUpdateVipInfo(UpdateVipInfo info) {
        // Only an event flagged as an update triggers the redraw; other VIP events are ignored.
        if (info.isUpdate()) {
            level = UserPreferences.getLevel2(context);
            setView(level);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopChanged(SelectTopMode mode) {
        // Any non-null course-switch event rereads the stored level and redraws, refetching
        // banners and videos through setView.
        if (mode != null) {
            level = UserPreferences.getLevel2(context);
            setView(level);
        }
    }

}
