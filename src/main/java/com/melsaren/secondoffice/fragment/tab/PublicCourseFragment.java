/*
 * Builds the public-course tab, which has a banner carousel, a live-course area, and a two-column
 * grid of computer-course links. createContentView binds the views, registers with EventBus, wires
 * pull-to-refresh and the grid adapter, and then starts the banner and link requests. Each request
 * ends the refresh whether it succeeds, returns a code error, or fails. Clicks on grid items and
 * on the live area first check the login state; a logged-in user gets an activity opened with a
 * Bundle, and anyone else gets the login dialog. A SelectTopMode event reloads the banners and
 * relabels the system button according to getLevel2.
 */
package com.melsaren.secondoffice.fragment.tab;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.activity.news.BaseVideoCourseActivity;
import com.melsaren.secondoffice.activity.PublicListAct;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.SelectTopMode;
import com.melsaren.secondoffice.model.BannerBean;
import com.melsaren.secondoffice.model.LinkBean;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.OvalImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublicCourseFragment extends BaseFragment {
    @BindView(R.id.public_banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> publicBanner;
    @BindView(R.id.liner_free_title)
    LinearLayout linerFreeTitle;
    @BindView(R.id.live_cover)
    ImageView liveCover;
    @BindView(R.id.live_title)
    TextView liveTitle;
    @BindView(R.id.live_time)
    TextView liveTime;
    @BindView(R.id.live_teacher_head)
    CircleImageView liveTeacherHead;
    @BindView(R.id.live_teacher_name)
    TextView liveTeacherName;
    @BindView(R.id.live_tag)
    ImageView liveTag;
    @BindView(R.id.live_state)
    TextView liveState;
    @BindView(R.id.live_appointment)
    TextView liveAppointment;
    @BindView(R.id.liner_free_content)
    LinearLayout linerFreeContent;
    @BindView(R.id.public_system)
    TextView publicSystem;
    @BindView(R.id.recycle_exam_desc)
    RecyclerView recycleExamDesc;
    @BindView(R.id.recycle_computer)
    RecyclerView recycleComputer;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.live_tab1)
    TextView liveTab1;
    @BindView(R.id.live_tab2)
    TextView liveTab2;
    /**
     * Backs linkAdapter. loadLinks replaces its contents, and the click handler edits items in
     * place, so the position passed to the listener indexes straight into this list.
     */
    private List<LinkBean.DataBean> examLinks = new ArrayList<>();
    private List<LinkBean.DataBean> computerLinks = new ArrayList<>();
    private BaseRecyclerAdapter<LinkBean.DataBean> linkAdapter, contentAdapter;
    /**
     * Decides what a click on the live area does: 1 goes through DialogUtils2.handleLiveClick, 2
     * opens PlayActivity with playUrl, and any other value does nothing.
     */
    private int selectedTab = 1;
    private boolean liveStarted = false;
    private int liveStatusCode;
    /**
     * Starts empty, so a tab-2 click shows the failure toast until a non-empty URL is stored here.
     */
    private String playUrl = "";
    /**
     * Passed to LoginHelper.showLoginDialog when a logged-out user clicks; onDestroyView
     * dismisses, cancels and clears it when it is set.
     */
    private LoadingDialog loginDialog;

    /**
     * Must run after ButterKnife.bind, because it sets the adapter on recycleComputer. It must
     * also run before loadLinks delivers data, because onSuccess calls notifyDataSetChanged on
     * linkAdapter.
     */
    private void initComputerList() {
        linkAdapter = new BaseRecyclerAdapter<LinkBean.DataBean>(getActivity(), computerLinks, R.layout.item_public_link) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LinkBean.DataBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                ImageLoader.loadImageFromPathOrUrl(PublicCourseFragment.this.getActivity(), item.getCover(), viewHolder.itemCover);
                viewHolder.itemTitle.setText(item.getTitle());
                // The count text is the exposure number followed by a fixed suffix, so 12 is shown
                // as 12 followed by that suffix.
                viewHolder.itemNum.setText(item.getExposureNum() + "人学习");
            }
        };
        // Two columns, with vertical scrolling turned off, so the grid itself never scrolls.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleComputer.setLayoutManager(manager);
        recycleComputer.setAdapter(linkAdapter);
        linkAdapter.setOnItemClickListener((p, v) -> {
            if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                // An empty URL shows the failure toast instead of opening the player.
                if (!computerLinks.get(p).getUrl().isEmpty()) {
                    DialogUtils2.recordLinkClick(getActivity(), computerLinks.get(p).getId());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", computerLinks.get(p).getTitle());
                    bundle.putString("url", computerLinks.get(p).getUrl());
                    openActivityWithExtras(PlayActivity.class, bundle);
                    // The click is also counted locally: exposureNum goes up by one and the whole
                    // list is redrawn, so 12 becomes 13 without a refetch, until the next
                    // loadLinks replaces it with the fetched value.
                    int exposureNum = computerLinks.get(p).getExposureNum();
                    computerLinks.get(p).setExposureNum(exposureNum + 1);
                    linkAdapter.notifyDataSetChanged();
                } else {
                    showToast("播放失败");
                }
            } else {
                LoginHelper.showLoginDialog((BaseActivity) getActivity(), loginDialog);
            }
        });
    }

    /**
     * Row holder for item_public_link. ButterKnife.bind in the constructor fills its fields, so
     * they can be used as soon as the holder exists.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_cover)
        OvalImageView itemCover;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing when the banner view is null. Each item image is loaded with Glide, and
     * default_banner serves both as the loading thumbnail and as the error image. A click passes
     * that item's native flag and URL to DialogUtils2.openLink.
     */
    private void setBanners(List<BannerBean> beans) {
        if (publicBanner != null) {
            publicBanner.setAdapter(new BannerImageAdapter<BannerBean>(beans) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {

                    Glide.with(holder.imageView).load(data.getImg()).thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner)).error(R.mipmap.default_banner).into(holder.imageView);
                }
            }).setOnBannerListener((data, position) -> {
                DialogUtils2.openLink(beans.get(position).getIsNative(), getActivity(), beans.get(position).getUrl());
            });

            // Rounding and the indicator are applied again on every call, so each refresh resets
            // them to the same values.
            publicBanner.setBannerRound(15);
            publicBanner.setIndicator(new RoundLinesIndicator(getActivity()));
            publicBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }

    }

    /**
     * Requests banners with type "2" and applyType "5". All three callbacks end with
     * refresh.finishRefresh(true), so it runs whatever the outcome.
     */
    private void loadBanners() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("softwareType", CommonUtils.getSourceType());
        params.put("applyType", String.valueOf(5));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.BASE_URL)
                .getBanners(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String code) {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) throws Exception {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> t) {
                        // A new adapter is built over the returned list on every success, so
                        // earlier banner data is dropped.
                        setBanners(t.getData());
                        refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * Requests up to 100 links of the given type. userId is added only for a logged-in user, and,
     * as in loadBanners, every callback finishes the refresh.
     */
    private void loadLinks(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("size", String.valueOf(100));
        if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
            params.put("userId", String.valueOf(UserPreferences.getUser(Objects.requireNonNull(getActivity())).getUserId()));
        }
        params.put("applyType", String.valueOf(5));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.CUSTOM_URL)
                .getLinks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinkBean>(getActivity()) {
                    @Override
                    public void onCodeError(String code) {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) throws Exception {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LinkBean> t) {
                        // Clearing and refilling keeps the same list object that linkAdapter
                        // holds, so notifyDataSetChanged sees the new items; assigning a new list
                        // would leave the adapter on the old one.
                        computerLinks.clear();
                        computerLinks.addAll(t.getData().getData());
                        linkAdapter.notifyDataSetChanged();
                        refresh.finishRefresh(true);
                    }
                });
    }

    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        // Pull-to-refresh repeats the initial loads of banners and type "8" links. Both requests
        // call finishRefresh, so whichever returns first ends the refresh header.
        refresh.setOnRefreshListener(refreshLayout -> {
            loadBanners();
            loadLinks("8");
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_public_course, container, false);
        ButterKnife.bind(this, view);
        publicBanner.addBannerLifecycleObserver(this);
        // Registered here and unregistered in onDestroyView, so onSelectTopMode only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
        initRefresh();
        // The adapter is created before the first loadLinks, so its success callback finds a
        // non-null linkAdapter to notify.
        initComputerList();
        loadBanners();
        loadLinks("8");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (publicBanner != null) {
            publicBanner.destroy();
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (publicBanner != null) {
            // Starts the banner's looping each time the fragment resumes; onStop stops it.
            publicBanner.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (publicBanner != null) {
            publicBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (publicBanner != null) {
            // Stops the banner's looping when the fragment stops; onStart or onResume start it
            // again.
            publicBanner.stop();
        }
    }

    @OnClick({2131296907, 2131296905, 2131296731, 2131296901, 2131296904, 2131296906, 2131296902, 2131296900})
    public void onViewClicked(View view) {
        Bundle bundle;
        // The branch is chosen by the clicked view's id, and an id that matches no case does
        // nothing.
        switch (view.getId()) {
            case R.id.public_system:
                // Users at level 12 get no action here; any other level opens
                // BaseVideoCourseActivity with type 1.
                if (UserPreferences.getLevel2(Objects.requireNonNull(getContext())) != 12) {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivityWithExtras(BaseVideoCourseActivity.class, bundle);
                }

                break;
            case R.id.liner_free_content:
                if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                    // Only reached by logged-in users, and the action depends on selectedTab.
                    switch (selectedTab) {
                        case 1:
                            // Tab 1 calls handleLiveClick only while liveStarted is false, and
                            // passes liveState so the helper can use that view.
                            if (!liveStarted) {
                                DialogUtils2.handleLiveClick(liveStatusCode, getActivity(), liveState);
                            }
                            break;
                        case 2:
                            // Tab 2 plays playUrl with type 2, using the current live title as the
                            // title.
                            if (!playUrl.isEmpty()) {
                                bundle = new Bundle();
                                bundle.putString("title", liveTitle.getText().toString());
                                bundle.putString("url", playUrl);
                                bundle.putInt("type", 2);
                                openActivityWithExtras(PlayActivity.class, bundle);
                            } else {
                                showToast("播放失败");
                            }
                            break;
                    }
                } else {
                    LoginHelper.showLoginDialog((BaseActivity) getActivity(), loginDialog);
                }
                break;
            // Both exam entries open PublicListAct with type 1, and both computer entries below
            // use type 2.
            case R.id.public_exam_desc_more:
            case R.id.public_exam_desc:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivityWithExtras(PublicListAct.class, bundle);
                break;
            case R.id.public_free_computer:
            case R.id.public_class_computer_more:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivityWithExtras(PublicListAct.class, bundle);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates publicSystem. A null event is ignored; otherwise
     * the banners are reloaded and the label is chosen by level, with 12 giving one text and any
     * other level the other, the same split as the level check in onViewClicked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopMode(SelectTopMode selectTopMode) {
        if (selectTopMode != null) {
            loadBanners();
            if (UserPreferences.getLevel2(Objects.requireNonNull(getContext())) == 12) {
                publicSystem.setText("系统班");
            } else {
                publicSystem.setText("专题课");
            }
        }
    }

}
