/*
 * Shows a pull-to-refresh feed of posts fetched from the server and lets the user open, view and
 * like them. createContentView binds the views, registers for EventBus, builds the adapter and
 * refresh header, then calls loadDynamics. The same method runs again on pull-down, on the restart
 * button and on an UpdateDynamic event asking for a refresh. The dynamics list is shared by the
 * adapter and every click handler: handlers change a post's view or like count in place and
 * redraw, and like state is kept per post id in UserPreferences so it survives rebinding.
 */
package com.melsaren.secondoffice.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.DetailDynamicActivity;
import com.melsaren.secondoffice.activity.PhotoActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.Dynamic;
import com.melsaren.secondoffice.model.UpdateDynamic;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.recycle_dynamic)
    RecyclerView recycleDynamic;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    private LoadingDialog loginDialog;
    private BaseRecyclerAdapter<Dynamic> adapter;
    /**
     * The same list instance is handed to the adapter, so loads must clear and refill it rather
     * than assign a new list.
     */
    private List<Dynamic> dynamics = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_dynamic, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy; without it onUpdateDynamic never receives events.
        EventBus.getDefault().register(this);
        // Must run before loadDynamics, whose success callback calls adapter.notifyDataSetChanged
        // on this adapter.
        setupRecycler();
        loadDynamics();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onUpdateDynamic from being called on a destroyed fragment.
        EventBus.getDefault().unregister(this);

        // loginDialog is only passed to LoginHelper in the shown code; it is closed here if set,
        // then dropped.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Delivered on the main thread, so the reload may touch views and start a request directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDynamic(UpdateDynamic update) {
        // Events without the refresh flag are ignored.
        if (update.isRefreshDynamic()) {
            loadDynamics();
        }
    }

    @OnClick(R.id.restart)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.restart) {
            loadDynamics();
        }
    }

    /**
     * Reports a view of a post to the STATE_URL service; every callback is empty, so the outcome
     * never changes the UI.
     */
    private void reportView(String id) {
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.STATE_URL)
                .updateExposure(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                    }
                });
    }

    private void loadDynamics() {
        // The request always carries the same fixed type parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");

        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks below may update views.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.BASE_URL)
                .getDynamics(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<Dynamic>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<Dynamic>> baseResponse) {
                        // Ends the pull-to-refresh animation as successful even when the result is
                        // empty.
                        refresh.finishRefresh(true);
                        // An empty result leaves the list and panel visibility as they were, so
                        // posts from an earlier load stay on screen.
                        if (baseResponse.getData().size() > 0) {
                            noNetwork.setVisibility(View.GONE);
                            refresh.setVisibility(View.VISIBLE);
                            // clear plus addAll keeps the list object the adapter holds; one full
                            // redraw follows.
                            dynamics.clear();
                            dynamics.addAll(baseResponse.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // Both failure paths show the no-network panel with its restart button and
                        // hide the list until a load succeeds.
                        refresh.finishRefresh(false);
                        noNetwork.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        refresh.finishRefresh(false);
                        noNetwork.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sends the like state for one post: "1" to like, "0" to unlike. Callers have already changed
     * the local count and checkbox, and an error only shows a toast.
     */
    private void updateLike(String id, String likeFlag) {
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.STATE_URL)
                .updateLike(id, likeFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                    }

                    @Override
                    public void onCodeError(String msg) {
                        showToast("点赞失败!");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Holder for one item_dynamic row; the binding class generated for it fills these fields.
     */
    static class ViewHolder extends ClickableViewHolder {

        @BindView(R.id.item_head_image)
        ImageView headImage;
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_time)
        TextView time;
        @BindView(R.id.item_content)
        TextView content;
        @BindView(R.id.item_photo)
        ImageView photo;
        @BindView(R.id.item_hot)
        TextView hot;
        @BindView(R.id.item_fabulous)
        CheckedTextView fabulous;
        @BindView(R.id.item_fabulous_name)
        TextView fabulousName;
        @BindView(R.id.item_liner_link)
        LinearLayout linerLink;
        @BindView(R.id.item_link_photo)
        ImageView linkPhoto;
        @BindView(R.id.item_link_content)
        TextView linkContent;

        ViewHolder(final View itemView) {
            super(itemView);
            // Runs DynamicFragment$ViewHolder_ViewBinding, which throws if any of these ids is
            // missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }

    private void setupRefresh() {
        // requireNonNull throws if the fragment is not attached to an activity when the header is
        // built.
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        refresh.setOnRefreshListener(refreshLayout -> loadDynamics());
    }

    private void setupRecycler() {
        setupRefresh();
        // The adapter reads from dynamics and inflates item_dynamic rows; createItemViewHolder
        // below supplies the ViewHolder that onBindItem casts back.
        adapter = new BaseRecyclerAdapter<Dynamic>(getActivity(), dynamics, R.layout.item_dynamic) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onBindItem(final RecyclerView.ViewHolder vholder, final int position, Dynamic item) {
                // The cast relies on createItemViewHolder returning this ViewHolder type for every
                // row.
                final ViewHolder viewHolder = (ViewHolder) vholder;
                //动态头像
                ImageLoader.loadUserIcon(getActivity(), item.getUserImg(), viewHolder.headImage);
                //用户名称
                viewHolder.name.setText(item.getUserName());
                //时间
                viewHolder.time.setText(item.getCreateTime());
                //内容
                viewHolder.content.setText(item.getTitile());
                // isUrl equal to 1 shows the link card and hides the photo; any other value shows
                // the photo if there is one and makes the text open the detail screen.
                if (item.getIsUrl() == 1) {
                    viewHolder.linerLink.setVisibility(View.VISIBLE);
                    viewHolder.photo.setVisibility(View.GONE);
                    viewHolder.linkContent.setText(item.getUrlTitle());
                    ImageLoader.loadImageSimple(getActivity(), item.getUrlImg(), viewHolder.linkPhoto);
                    // Rows are recycled, so a listener set while binding an earlier non-link post
                    // is removed here.
                    viewHolder.content.setOnClickListener(null);
                } else {
                    viewHolder.linerLink.setVisibility(View.GONE);
                    // An empty image url hides the photo view rather than loading nothing into it.
                    if (item.getImgUrl().equals("")) {
                        viewHolder.photo.setVisibility(View.GONE);
                    } else {
                        viewHolder.photo.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageSimple(getActivity(), item.getImgUrl(), viewHolder.photo);
                    }

                    //内容查看详情
                    viewHolder.content.setOnClickListener(view -> {
                        // Bumps the view count before opening the detail screen, so the post
                        // passed in the bundle and the redrawn row both carry it; for example 41
                        // becomes 42 and the row shows "热度 42 ℃".
                        int newHot = dynamics.get(position).getLookTimes() + 1;
                        dynamics.get(position).setLookTimes(newHot);
                        reportView(dynamics.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("dynamic", dynamics.get(position));
                        openActivityWithExtras(DetailDynamicActivity.class, bundle);
                        adapter.notifyDataSetChanged();
                    });
                }
                //阅读量
                viewHolder.hot.setText("热度 " + item.getLookTimes() + " ℃");
                //点赞量
                viewHolder.fabulous.setText(String.valueOf(item.getLikeNum()));

                //点赞的处理
                if (UserPreferences.getFlag(Objects.requireNonNull(getActivity()), dynamics.get(position).getId())) {
                    // Checked and selected are set together; the click handler reads isChecked to
                    // decide whether this click likes or unlikes.
                    viewHolder.fabulous.setChecked(true);
                    viewHolder.fabulous.setSelected(true);
                } else {
                    viewHolder.fabulous.setChecked(false);
                    viewHolder.fabulous.setSelected(false);
                }
                // Caches the post's like count per post id on every bind. Toggles then count from
                // this cached value and keep it in the post, so a rebind shows the toggled count.
                UserPreferences.setPrefixLevel(getActivity(), dynamics.get(position).getId(), String.valueOf(dynamics.get(position).getLikeNum()));

                // Only a logged-in user toggles the like; otherwise the login dialog is shown and
                // nothing changes.
                viewHolder.fabulous.setOnClickListener(view -> {
                    //判断是否登录
                    if (UserPreferences.getLoginState(getActivity())) {
                        // Unlike path: the count comes from the cached value, not the view text; a
                        // cached "12" gives 11, which is stored in the post, shown, sent as "0"
                        // and cached again.
                        if (viewHolder.fabulous.isChecked()) {
                            UserPreferences.setFlag(getActivity(), dynamics.get(position).getId(), false);//切换状态
                            viewHolder.fabulous.setChecked(false);
                            viewHolder.fabulous.setSelected(false);
                            // parseInt expects a number; this bind has already cached
                            // String.valueOf of the post's like count before the listener was set.
                            int likeNum = Integer.parseInt(UserPreferences.getPrefixLevel(getActivity(), dynamics.get(position).getId())) - 1;
                            dynamics.get(position).setLikeNum(likeNum);
                            viewHolder.fabulous.setText(String.valueOf(likeNum));
                            updateLike(dynamics.get(position).getId(), "0");
                            UserPreferences.setPrefixLevel(getActivity(), dynamics.get(position).getId(), String.valueOf(likeNum));
                        } else {
                            UserPreferences.setFlag(getActivity(), dynamics.get(position).getId(), true);//切换状态
                            viewHolder.fabulous.setChecked(true);
                            viewHolder.fabulous.setSelected(true);
                            // Like path mirrors the unlike path with plus one: a cached "11" gives
                            // 12 and "1" is sent.
                            int likeNum = Integer.parseInt(UserPreferences.getPrefixLevel(getActivity(), dynamics.get(position).getId())) + 1;
                            dynamics.get(position).setLikeNum(likeNum);
                            viewHolder.fabulous.setText(String.valueOf(likeNum));
                            updateLike(dynamics.get(position).getId(), "1");
                            UserPreferences.setPrefixLevel(getActivity(), dynamics.get(position).getId(), String.valueOf(likeNum));
                        }
                    } else {
                        // Passes the loginDialog field as it currently is to LoginHelper.
                        LoginHelper.showLoginDialog((BaseActivity) getActivity(), loginDialog);
                    }
                });

                //点击链接
                viewHolder.linerLink.setOnClickListener(view -> {
                    // Reports the view, opens the link in BaseWebActivity with its url, title and
                    // a type of 2, then bumps the local view count and redraws.
                    reportView(dynamics.get(position).getId());
                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    intent.putExtra("url", dynamics.get(position).getUrl());
                    intent.putExtra("title", dynamics.get(position).getUrlTitle());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    int newHot = dynamics.get(position).getLookTimes()+1;
                    dynamics.get(position).setLookTimes(newHot);
                    adapter.notifyDataSetChanged();
                });
                //点击图片
                viewHolder.photo.setOnClickListener(view -> {
                    // Reports the view and opens the image full screen; unlike the text and link
                    // clicks, this does not change the view count.
                    reportView(dynamics.get(position).getId());
                    Intent intent = new Intent();
                    intent.putExtra("url", dynamics.get(position).getImgUrl());
                    intent.setClass(getActivity(), PhotoActivity.class);
                    // The photo view is the shared element under the name "shareNames", which the
                    // receiving screen must use for the animation to connect.
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), viewHolder.photo, "shareNames").toBundle());
                });

            }

            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                // Every row gets this ViewHolder, which onBindItem depends on.
                return new ViewHolder(view);
            }
        };

        //配置recycleDynamic
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
            // Always allows vertical scrolling, whatever the parent class would report.
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Keeps the first post at the top of the list.
        llm.setReverseLayout(false);
        recycleDynamic.setLayoutManager(llm);
        recycleDynamic.setAdapter(adapter);
    }

}
