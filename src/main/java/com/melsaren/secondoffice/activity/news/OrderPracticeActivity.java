/*
 * Shows practice statistics for the user's current level: the share of questions already
 * attempted, how many are not yet attempted, how many are marked as errors and how many are
 * collected. Every figure comes from a SecondExamDao query filtered by the level that
 * UserPreferences.getLevel2 returns. onCreate binds the views through ButterKnife before
 * refreshCounts writes into them. Clicks on back, the video entry and the continue entry all go to
 * onViewClicked, which may start another screen with a Bundle and then calls exitApp.
 */
package com.melsaren.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.List;

public class OrderPracticeActivity extends BaseActivity {

    @BindView(R.id.order_practice_progress)
    TextView orderPracticeProgress;
    @BindView(R.id.not_do_num)
    TextView notDoNum;
    @BindView(R.id.error_num)
    TextView errorNum;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.order_practice_video)
    TextView orderPracticeVideo;

    /**
     * Runs four queries against the same level, loading each full list only to read its size.
     * Progress example: 50 questions at this level with 20 still at PracticeTimes 0 gives (50 -
     * 20) * 100.0 / 50 = 60.0, which is formatted by CommonUtils.formatDecimal into
     * R.string.tv_progress.
     */
    private void refreshCounts() {
        int level = UserPreferences.getLevel2(this);
        // The video entry is hidden on every refresh, whatever the query results.
        orderPracticeVideo.setVisibility(View.GONE);
        SecondExamDao examDao = AppApplication.getDaoSession().getSecondExamDao();
        List<?> list = examDao.queryBuilder().where(SecondExamDao.Properties.Level.eq(level)).list();
        List<?> notDoList = examDao.queryBuilder().where(SecondExamDao.Properties.PracticeTimes.eq(0), SecondExamDao.Properties.Level.eq(level)).list();
        notDoNum.setText(String.valueOf(notDoList.size()));
        // Guards against dividing by zero: when the level has no questions, the progress text
        // keeps its layout value.
        if (list.size() > 0) {
            // The 100.0 forces floating-point division, so partial percentages are not truncated
            // to whole numbers.
            double progress = (list.size() - notDoList.size()) * 100.0 / list.size();
            orderPracticeProgress.setText(getResources().getString(R.string.tv_progress, CommonUtils.formatDecimal(progress)));
        }
        List<?> errList = examDao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(level)).list();
        errorNum.setText(String.valueOf(errList.size()));
        List<?> collectList = examDao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(level)).list();
        collectNum.setText(String.valueOf(collectList.size()));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_order_practice);
        // Must run before refreshCounts, because the bound TextView fields are null until then.
        ButterKnife.bind(this);
        refreshCounts();
    }

    /**
     * All three ids share this one handler, so the switch on the view id decides the action.
     */
    @OnClick({R.id.back, R.id.order_practice_video, R.id.order_practice_continue})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.order_practice_continue:
                Bundle bundle = new Bundle();
                // RandomSelectAct receives "type" 3 and interprets that value itself.
                bundle.putInt("type", 3);
                startActivityWithBundle(RandomSelectAct.class, bundle);
                exitApp();
                break;
            case R.id.back:
                exitApp();
                break;
            case R.id.order_practice_video:
                Bundle videoBundle = new Bundle();
                videoBundle.putString("title", "选择题精讲考点视频");
                startActivityWithBundle(MultipleChoiceVideoActivity.class,videoBundle);
                exitApp();
                break;
            default:
                break;
        }
    }
}
