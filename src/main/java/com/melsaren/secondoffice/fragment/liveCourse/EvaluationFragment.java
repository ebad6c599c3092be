/*
 * Lists course evaluations in a non-scrolling RecyclerView. createContentView binds the view,
 * builds the adapter over the comments list and then requests comments filtered by the
 * constructor's type. A non-empty reply replaces both the shown list and a cached copy. EventBus
 * events handled on the main thread either restore the shown list from that cache or ask for a
 * fresh load.
 */
package com.melsaren.secondoffice.fragment.liveCourse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.EventBaseFragment;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.mode.LiveTeacher;
import com.melsaren.secondoffice.model.Comment;
import com.melsaren.secondoffice.model.UpdateEvaluation;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({"ValidFragment"})
public class EvaluationFragment extends EventBaseFragment {

    // comments backs the adapter and is refilled in place; cacheComments holds the last non-empty
    // server result for onTeacherUpdate.
    private List<Comment.DataBean> comments = new ArrayList<>(), cacheComments=new ArrayList<>();
    @BindView(R.id.recycle_evaluation)
    RecyclerView recycleEvaluation;
    // Sent to the server as the type filter; the no-argument constructor leaves it 0, which is
    // sent as "0".
    private int type;
    private BaseRecyclerAdapter<Comment.DataBean> adapter;

    public EvaluationFragment(int type) {
        this.type = type;
    }

    public EvaluationFragment() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluation_fragment, null);
        ButterKnife.bind(this, view);
        // The adapter is created before the request is sent, because the success callback calls
        // notifyDataSetChanged on it.
        setupRecyclerView();
        loadComments();
        return view;
    }

    private void loadComments() {
        // Example: type 2 yields applyType "5", softwareType from CommonUtils.getSourceType() and
        // type "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", String.valueOf(5));
        params.put("softwareType", CommonUtils.getSourceType());
        params.put("type", String.valueOf(type));
        // The request runs on an io thread, and its callbacks arrive on the main thread, where the
        // lists and adapter may be changed.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.BASE_URL)
                .getComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comment>(getActivity()) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Comment> bean) {
                        // An empty reply keeps whatever is already shown instead of clearing it.
                        if (bean.getData().getData().size() > 0) {
                            cacheComments.clear();
                            cacheComments.addAll(bean.getData().getData());
                            comments.clear();
                            comments.addAll(bean.getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }
                });
    }

    private void setupRecyclerView() {
        // Each row is an item_evaluation layout wrapped in the ViewHolder below.
        adapter = new BaseRecyclerAdapter<Comment.DataBean>(getActivity(), comments, R.layout.item_evaluation) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder h, int position, Comment.DataBean item) {
                ViewHolder holder = (ViewHolder) h;
                // Fills the row with the avatar, name, creation time, star rating from getEvaluate
                // and the text of the comment at this position.
                ImageLoader.loadAvatar(EvaluationFragment.this.getActivity(), item.getUserPic(), holder.item_head);
                holder.item_name.setText(item.getUserName());
                holder.item_time.setText(item.getCreateTime());
                holder.item_star.setStar(item.getEvaluate());
                holder.item_content.setText(item.getContent());
            }
        };

        // Vertical scrolling is turned off, so the list is laid out in full inside the layout's
        // NestedScrollView.
        LinearLayoutManager liManager = new LinearLayoutManager(this.getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止recyclerView滑动
            }
        };
        // Keeps the first comment at the top.
        liManager.setReverseLayout(false);
        recycleEvaluation.setLayoutManager(liManager);
        recycleEvaluation.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherUpdate(LiveTeacher teacher) {
        // Only an update event of type 3 resets the shown list from the cache; other LiveTeacher
        // events are ignored.
        if (teacher.isUpdate()&&teacher.getType()==3) {
            comments.clear();
            comments.addAll(cacheComments);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationUpdate(UpdateEvaluation evaluation) {
        // A refresh request reloads from the server, and the result replaces both lists as in
        // loadComments.
        if (evaluation.isRefreshEvaluation()) {
            loadComments();
        }
    }

    // Holds the row views; ButterKnife fills them in the constructor, so they are ready before
    // onBindItem runs.
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_star)
        RatingBars item_star;
        @BindView(R.id.item_content)
        TextView item_content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
