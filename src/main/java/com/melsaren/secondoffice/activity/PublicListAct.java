/*
 * Shows a two-column grid of course video links of one kind, chosen by the "type" extra, and opens
 * PlayActivity for a tapped link. onCreate maps the type to a title and a server list type, then
 * wires the adapter and the click gate. loadLinks fetches up to 100 items on an IO thread and
 * replaces the shared links list on the main thread. A tap needs a login and a non-empty link
 * address, and a tap that opens the player is recorded first.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.model.LinkBean;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公开课的更多列表：extra "type" 1 = 考试说明，2 = 免费电脑课；点击播放视频
 */
public class PublicListAct extends BaseActivity {
    RecyclerView recycleView;
    TextView titleText;
    /**
     * Shared with the adapter and read by position in the click listener, so it must stay in step
     * with what the grid shows.
     */
    private final List<LinkBean.DataBean> links = new ArrayList<>();
    private BaseRecyclerAdapter<LinkBean.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_list);
        ButterKnife.bind(this);
        // A missing extra means 1; any value other than 1 shows the second title and loads the
        // second list.
        int type = getIntent().getIntExtra("type", 1);
        titleText.setText(type == 1 ? "考试说明" : "免费电脑课");
        adapter = new BaseRecyclerAdapter<LinkBean.DataBean>(this, links, R.layout.item_public_link) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, LinkBean.DataBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                ImageLoader.loadImageFromPathOrUrl(PublicListAct.this, item.getCover(), viewHolder.itemCover);
                viewHolder.itemTitle.setText(item.getTitle());
                // The exposure count is shown as the number of learners, e.g. 25 becomes "25人学习".
                viewHolder.itemNum.setText(item.getExposureNum() + "人学习");
            }
        };
        // Two columns per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(adapter);
        // 与公开课页的列表相同：先登录，空地址提示播放失败
        adapter.setOnItemClickListener((p, v) -> {
            if (!UserPreferences.getLoginState(this)) {
                LoginHelper.showLoginDialog(this, null);
            } else if (links.get(p).getUrl().isEmpty()) {
                showToast("播放失败");
            } else {
                // The click is recorded only on the path that opens the player, not for login or
                // empty-address taps.
                DialogUtils2.recordLinkClick(this, links.get(p).getId());
                Bundle bundle = new Bundle();
                // The keys "title" and "url" match the extras PlayActivity reads.
                bundle.putString("title", links.get(p).getTitle());
                bundle.putString("url", links.get(p).getUrl());
                openActivity(PlayActivity.class, bundle);
            }
        });
        // Example: type 1 requests list "7"; type 2 or any other value requests "8".
        loadLinks(type == 1 ? "7" : "8");
    }

    private void loadLinks(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // Fixed page size of 100, so at most that many links are asked for in one request.
        params.put("size", String.valueOf(100));
        params.put("applyType", String.valueOf(5));
        BaseRequest.getInstance(this).getApiService(ApiUrls.CUSTOM_URL)
                .getLinks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinkBean>(this) {
                    @Override
                    public void onSuccess(BaseResponse<LinkBean> t) {
                        links.clear();
                        // Replaces the whole list with the server's items and redraws the grid.
                        links.addAll(t.getData().getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(String info) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Back handler; exitApp only finishes this screen.
     */
    void onClick(View v) {
        exitApp();
    }

    /**
     * Looks up the three row views once when the holder is created, so binding only sets values.
     */
    static class ViewHolder extends ClickableViewHolder {
        ImageView itemCover;
        TextView itemTitle;
        TextView itemNum;

        ViewHolder(View view) {
            super(view);
            itemCover = view.findViewById(R.id.item_cover);
            itemTitle = view.findViewById(R.id.item_title);
            itemNum = view.findViewById(R.id.item_num);
        }
    }
}
