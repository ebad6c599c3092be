/*
 * Shows a user's exam history in two tabs, the computer exam (type 1) and the simulated exam (type
 * 2). onCreate binds views, attaches the list adapter over the shared achievements list, selects
 * tab 1 and loads it. Tab clicks call setTab and then getExams, so tabIndex already names the new
 * tab when the request goes out. getExams asks the server for counts, average, best score and
 * history rows. It then either refills achievements and shows the list, or shows a no-data panel
 * whose button opens the page for the current tab. For type 2 the completion percentage comes from
 * the local SecondExam table instead of the server.
 */
package com.melsaren.secondoffice.activity.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.model.TranscriptBeans;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TranscriptActivity extends BaseActivity {

    @BindView(R.id.tab_computer)
    TextView tabComputer;
    @BindView(R.id.tab_phone)
    TextView tabPhone;
    @BindView(R.id.percentage)
    TextView percentage;
    @BindView(R.id.exam_times)
    TextView examTimes;
    @BindView(R.id.exam_average)
    TextView examAverage;
    @BindView(R.id.exam_highest)
    TextView examHighest;
    @BindView(R.id.recycle_exam)
    RecyclerView recycleExam;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.liner_desc)
    LinearLayout linerDesc;
    /**
     * Both adapter and achievements are created once; getExams changes only the list contents and
     * notifies the adapter, so the adapter keeps reading this same list object.
     */
    private BaseRecyclerAdapter<TranscriptBeans.HistoryAchievementBean> adapter;
    private List<TranscriptBeans.HistoryAchievementBean> achievements = new ArrayList<>();

    /**
     * 1：计算机 2:模拟考试
     */
    private int tabIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_transcript);
        // Binding must come before setAdapter and setTab, which use recycleExam and the tab views.
        ButterKnife.bind(this);

        setAdapter();

        setTab(1);

        getExams(1);
    }

    private void setAdapter() {

        adapter = new BaseRecyclerAdapter<TranscriptBeans.HistoryAchievementBean>(this, achievements, R.layout.item_transcript) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int i) {
                // Every row gets a ViewHolder, whose constructor binds its four TextViews.
                return new TranscriptActivity.ViewHolder(view);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int i, TranscriptBeans.HistoryAchievementBean data) {
                ViewHolder holder = (ViewHolder) viewHolder;
                // An isPass of 1 shows 未通过 and clears the selected state of score and state; any
                // other value, 0 included, shows 已通过 and selects both.
                if (data.getIsPass() == 1) {
                    holder.itemScore.setSelected(false);
                    holder.itemState.setSelected(false);
                    holder.itemState.setText("未通过");
                } else {
                    holder.itemState.setText("已通过");
                    holder.itemScore.setSelected(true);
                    holder.itemState.setSelected(true);
                }
                // A score of 85 shows as 85分.
                holder.itemScore.setText(data.getScore() + "分");
                // The time is formatted by formatDuration, whole hours counted as minutes.
                holder.itemTotalTime.setText(formatDuration(data.getTime()));
                holder.itemTime.setText(data.getCreateTime());
            }
        };
        // canScrollVertically is forced to true, so the list scrolls vertically regardless of the
        // manager's orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleExam.setLayoutManager(linearLayoutManager);
        recycleExam.setAdapter(adapter);
    }

    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.item_score)
        TextView itemScore;
        @BindView(R.id.item_total_time)
        TextView itemTotalTime;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_state)
        TextView itemState;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four fields through
            // TranscriptActivity$ViewHolder_ViewBinding, which throws if the item layout lacks any
            // of the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取历史成绩 applyType:5,type:1类型 1:计算机 2:模拟考试
     */
    private void getExams(int type) {
        // Each of the three callbacks below hides this loader first, whatever the outcome.
        showLoading("加载中...");

        // applyType is always 5 and type is the tab; softwareType is 1 when
        // UserPreferences.getLevel2 returns 12 and 3 for any other level.
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", String.valueOf(5));
        params.put("type", String.valueOf(type));
        if (UserPreferences.getLevel2(this) == 12) {
            params.put("softwareType", String.valueOf(1));
        } else {
            params.put("softwareType", String.valueOf(3));
        }

        // The request runs on an io thread and its result is delivered on the main thread, where
        // the callbacks touch views; each callback uses the type captured by this call, not
        // tabIndex, so a late response still renders as its own tab.
        BaseRequest.getInstance(this).getApiService(ApiUrls.BASE_URL).
                getAchievement(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TranscriptBeans>(this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<TranscriptBeans> result) {
                        hideLoading();
                        // With null data only the loader is hidden; counters, list and panels keep
                        // what they showed before.
                        if (result.getData() != null) {
                            examTimes.setText(String.valueOf(result.getData().getNum()));
                            examAverage.setText(String.valueOf(result.getData().getAverage()));
                            examHighest.setText(String.valueOf(result.getData().getMaxScore()));
                            if (type == 1) {//计算机
                                // Only type 1 takes the percentage from the server, with an empty
                                // string shown as 0; type 2 sets it locally further down.
                                if (result.getData().getDegreeCompletion().equals("")) {
                                    percentage.setText("0");
                                } else {
                                    percentage.setText(result.getData().getDegreeCompletion());
                                }
                            }
                            // A non-empty history replaces all rows and shows the list with its
                            // header; an empty one shows the no-data panel instead, its button
                            // reading 去下载 for type 1 and 去考试 for type 2.
                            if (result.getData().getHistoryAchievement().size() > 0) {
                                achievements.clear();
                                achievements.addAll(result.getData().getHistoryAchievement());
                                adapter.notifyDataSetChanged();
                                recycleExam.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                linerDesc.setVisibility(View.VISIBLE);
                            } else {
                                linerDesc.setVisibility(View.GONE);
                                recycleExam.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_transcript);
                                noDataDesc.setText("你还没有成绩哦~");
                                noDataGo.setVisibility(View.VISIBLE);
                                if (type == 1) {
                                    noDataGo.setText("去下载");
                                } else {
                                    noDataGo.setText("去考试");
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                        linerDesc.setVisibility(View.GONE);
                        recycleExam.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_transcript);
                        noDataDesc.setText("你还没有成绩哦~");
                        noDataGo.setVisibility(View.VISIBLE);
                        if (type == 1) {
                            noDataGo.setText("去下载");
                        } else {
                            noDataGo.setText("去考试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // A transport failure only hides the loader and shows errorMsg as a toast;
                        // the views keep their previous state.
                        hideLoading();
                        showToast(errorMsg);
                    }
                });

        // Runs right after the request is queued, so the local percentage is set before the
        // response arrives. The share of SecondExam rows with practiceTimes above 0, e.g. 3 of 12
        // gives 0.25 before formatting; with no rows it is 0.
        if (type == 2) {
            SecondExamDao secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
            List secondExams = secondExamDao.queryBuilder().list();
            List countRecord = secondExamDao.queryBuilder().where(SecondExamDao.Properties.PracticeTimes.gt(0)).list();
            percentage.setText(CommonUtils.formatDecimal(secondExams.isEmpty() ? 0 : (double) countRecord.size() / secondExams.size()));
        }

    }

    /**
     * Records the tab in tabIndex and selects exactly one of the two tab views; any type other
     * than 1 selects the phone tab.
     */
    private void setTab(int type) {
        this.tabIndex = type;
        if (type == 1) {
            tabComputer.setSelected(true);
            tabPhone.setSelected(false);
        } else {
            tabComputer.setSelected(false);
            tabPhone.setSelected(true);
        }
    }


    // 秒数格式化为“x分y秒”，整小时计入分钟
    private String formatDuration(int second){

        int min = 0;
        int sec = 0;


        // temp is the seconds left over after whole hours, e.g. 3725 gives 125.
        int temp = second % 3600;

        // Exactly 3600 takes the else branch and gives 60分0秒; above it the whole hours are
        // added as minutes at the end, so 7200 gives 120分0秒.
        if (second > 3600) {
            if (temp != 0) {
                // Under 60 left over, the minutes stay 0, so 3630 gives 0分30秒 before the hours are
                // added, ending as 60分30秒.
                sec = temp;
                // A remainder of 60 or more is split, so 60 gives 1分0秒.
                if (temp >= 60) {
                    // 3725 splits its 125 into 2分5秒, and the added hour makes 62分5秒.
                    min = temp / 60;
                    sec = temp % 60;
                    if(sec==0){
                        sec = 0;
                    }
                }
            } else {
                // A whole number of hours leaves 0分0秒 before the hours are added.
                min = 0;
                sec = 0;
            }
            min += second / 3600 * 60;
        } else {
            // Up to 3600 seconds this is plain division: 125 gives 2分5秒.
            min = second / 60;
            sec = second % 60;
            if(sec==0){
                sec = 0;
            }
        }

        return min+"分"+sec+"秒";
    }

    @OnClick({R.id.back, R.id.no_data_go, R.id.tab_computer, R.id.tab_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closePage();
                break;
            case R.id.no_data_go:
                // The target is picked by tabIndex: 1 opens ComputerQuestionActivity, anything
                // else opens SimulationTestActivity.
                if (tabIndex == 1)
                    openActivity(ComputerQuestionActivity.class);
                else
                    openActivity(SimulationTestActivity.class);

                break;
            case R.id.tab_computer:
                // setTab runs before getExams, so tabIndex matches the tab being loaded when the
                // no-data button is pressed.
                setTab(1);
                getExams(1);
                break;
            case R.id.tab_phone:
                setTab(2);
                getExams(2);
                break;
        }
    }
}
