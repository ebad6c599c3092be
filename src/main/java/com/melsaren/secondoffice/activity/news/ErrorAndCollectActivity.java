/*
 * A summary screen that shows counts of questions either marked wrong or collected at the user's
 * current level, and launches practice on any non-empty group. The mode is chosen once from the
 * "type" extra and stored as the tag of llAllError (0 for wrong, 1 for collected). Every later
 * branch reads that tag. refreshCounts queries the local database for the total, today's count and
 * three per-category counts, and writes them as text. The click handler reads those numbers back
 * from the views before it decides whether to open RandomSelectAct or show an empty-list toast.
 */
package com.melsaren.secondoffice.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.StatusBarUtils;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorAndCollectActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNumDesc)
    TextView tvNumDesc;
    @BindView(R.id.tvErrorNum)
    TextView tvErrorNum;
    @BindView(R.id.llAllError)
    LinearLayout llAllError;
    @BindView(R.id.tvToDayErrorNum)
    TextView tvToDayErrorNum;
    @BindView(R.id.tvToDayErrorDesc)
    TextView tvToDayErrorDesc;
    @BindView(R.id.llToDayError)
    LinearLayout llToDayError;
    @BindView(R.id.llElse)
    LinearLayout llElse;
    @BindView(R.id.ivNumBg)
    ImageView ivNumBg;
    @BindView(R.id.tvAllErrorNum)
    TextView tvAllErrorNum;
    @BindView(R.id.tvAllErrorDesc)
    TextView tvAllErrorDesc;
    @BindView(R.id.rlErrorTop)
    RelativeLayout rlErrorTop;
    @BindView(R.id.tvExercise)
    TextView tvExercise;

    /*tv1*/
    @BindView(R.id.tvType1Num)
    TextView tvType1Num;

    /*tv2*/
    @BindView(R.id.tvType2Num)
    TextView tvType2Num;
    /*tv3*/
    @BindView(R.id.tvType3Num)
    TextView tvType3Num;

    /**
     * Each group click passes RandomSelectAct type 6 in wrong-question mode or 7 in collected
     * mode, with an extra that narrows the group.
     */
    @OnClick({R.id.rlBack, R.id.llAllError, R.id.tvExercise, R.id.llToDayError, R.id.llType1, R.id.llType2, R.id.llType3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack://返回
                closePage();
                break;

            case R.id.llAllError://错题集
                // The count is read back from the text refreshCounts wrote, so an empty view does
                // nothing and "0" shows the empty message for the current mode.
                if (!TextUtils.isEmpty(tvAllErrorNum.getText().toString())) {
                    if (Integer.parseInt(tvAllErrorNum.getText().toString()) > 0) {//有数据，直接去刷题界面，并相应的类型（错误/全部）

                        Bundle bundle = new Bundle();
                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);

                        } else {
                            bundle.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_error));
                        } else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }
                break;

            // The mock exam opens type 3 in either mode and ignores the counts.
            case R.id.tvExercise://模拟考试
                Bundle exerciseBundle = new Bundle();
                exerciseBundle.putInt("type", 3);
                openActivity(RandomSelectAct.class, exerciseBundle);
                break;

            case R.id.llToDayError://今日错误
                if (!TextUtils.isEmpty(tvToDayErrorNum.getText().toString())) {
                    if (Integer.parseInt(tvToDayErrorNum.getText().toString()) > 0) {//有数据，直接去刷题界面，并相应的类型（错误/全部）

                        Bundle bundle = new Bundle();
                        // isToday limits the practice set to the questions counted in
                        // tvToDayErrorNum.
                        bundle.putBoolean("isToday", true);

                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);

                        } else {
                            bundle.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_to_day_error));
                        } else {
                            showToast(getString(R.string.not_to_day_collect));
                        }
                    }
                }
                break;
            case R.id.llType1://判断
                if (!TextUtils.isEmpty(tvType1Num.getText().toString())) {
                    if (Integer.parseInt(tvType1Num.getText().toString()) > 0) {//有数据，直接去刷题界面，并相应的类型（错误/全部）

                        Bundle bundle = new Bundle();
                        // typeNum matches the category key 1, 2 or 3 used by refreshCounts, so
                        // practice covers the same subcategories that were counted for this row.
                        bundle.putInt("typeNum", 1);//1判断
                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);

                        } else {
                            bundle.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_error));
                        } else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }

                break;
            case R.id.llType2://选择
                if (!TextUtils.isEmpty(tvType2Num.getText().toString())) {
                    if (Integer.parseInt(tvType2Num.getText().toString()) > 0) {//有数据，直接去刷题界面，并相应的类型（错误/全部）

                        Bundle bundle = new Bundle();
                        bundle.putInt("typeNum", 2);//2选择
                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);

                        } else {
                            bundle.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_error));
                        } else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }
                break;
            case R.id.llType3://操作
                if (!TextUtils.isEmpty(tvType3Num.getText().toString())) {
                    if (Integer.parseInt(tvType3Num.getText().toString()) > 0) {//有数据，直接去刷题界面，并相应的类型（错误/全部）

                        Bundle bundle = new Bundle();
                        bundle.putInt("typeNum", 3);//3操作
                        if ((int) llAllError.getTag() == 0) {
                            bundle.putInt("type", 6);

                        } else {
                            bundle.putInt("type", 7);
                        }
                        openActivity(RandomSelectAct.class, bundle);
                    } else {
                        if ((int) llAllError.getTag() == 0) {
                            showToast(getString(R.string.not_error));
                        } else {
                            showToast(getString(R.string.not_collect));
                        }
                    }
                }
                break;
        }
    }

    //存放每类题型下的小类列表
    Map<Integer, List<OneCumpterType>> questionsByType = new HashMap<>();

    /**
     * 根据跳转过来的状态页设置此页面（错题还是收藏）
     *
     * @param type
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setMode(int type) {
        // Only 0 selects wrong-question mode; any other value selects collected mode.
        if (type == 0) {//错题

            llAllError.setTag(0);//将0设置到错题记录对应的控件的tag上
            tvAllErrorDesc.setText(getResources().getString(R.string.all_error));
            tvErrorNum.setTextColor(Color.parseColor("#FFB606"));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_error));

            tvNumDesc.setText(getResources().getString(R.string.tv_error));
            tvTitle.setText(getResources().getString(R.string.tv_error));
            // Only wrong-question mode replaces the number background; collected mode keeps
            // whatever the layout sets.
            ivNumBg.setImageResource(R.mipmap.ic_error_num_bg);

        } else {//收藏
            llAllError.setTag(1);
            tvErrorNum.setTextColor(Color.parseColor("#FF8106"));
            tvAllErrorDesc.setText(getResources().getString(R.string.all_collect));
            tvToDayErrorDesc.setText(getResources().getString(R.string.today_collect));
            tvNumDesc.setText(getResources().getString(R.string.tv_collect));
            tvTitle.setText(getResources().getString(R.string.tv_collect));

        }
        // This must run after the tag is set, because every query branch in refreshCounts reads
        // it.
        refreshCounts();
    }

    /**
     * 重新统计各种错题的题目数量，并显示
     */
    private void refreshCounts() {
        // Every count is limited to the level stored in preferences, so a change of level changes
        // all the numbers on the next refresh.
        int level = UserPreferences.getLevel2(this);
        SecondExamDao dao = AppApplication.getDaoSession().getSecondExamDao();
        // The map is cleared and reloaded on each refresh, so subcategories added since the last
        // call are included.
        questionsByType.clear();
        OneCumpterTypeDao typeDao = AppApplication.getDaoSession().getOneCumpterTypeDao();
        for (int i = 1; i < 4; i++) {
            questionsByType.put(i, typeDao.queryBuilder().where(OneCumpterTypeDao.Properties.Type.eq(i)).list());
        }//获取各小标题的列表，3个

        int allNum;
        int allToday;
        if ((int) llAllError.getTag() == 0) {
            //错题
            allNum = dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(level)).list().size();
            // A question counts for today when its stored date string equals today formatted as
            // yyyy-MM-dd, for example a value of the form 2000-01-31; the match is on text, not on
            // a time range.
            allToday = dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.ErrorTime.eq(CommonUtils.formatDate("yyyy-MM-dd", new Date())), SecondExamDao.Properties.Level.eq(level)).list().size();
        } else {
            //收藏
            allNum = dao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(level)).list().size();
            allToday = dao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.CollectTime.eq(CommonUtils.formatDate("yyyy-MM-dd", new Date())), SecondExamDao.Properties.Level.eq(level)).list().size();
        }
        // The same total fills both the header number and the all-questions row.
        tvErrorNum.setText(String.valueOf(allNum));//总的
        tvAllErrorNum.setText(String.valueOf(allNum));//总的


        tvToDayErrorNum.setText(String.valueOf(allToday));//今日
        List<OneCumpterType> cumpterTypes;
        // For each category, num adds one query count per subcategory. For example, if category 2
        // has two subcategories with 3 and 2 marked questions, num is 5, and the result goes to
        // the view whose id name is tvType2Num.
        for (Map.Entry<Integer, List<OneCumpterType>> entry : questionsByType.entrySet()) {
            cumpterTypes = entry.getValue();
            int num = 0;
            for (OneCumpterType onetype : cumpterTypes) {

                if ((int) llAllError.getTag() == 0) {
                    //错题
                    num += dao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Title_type.eq(onetype.getId()), SecondExamDao.Properties.Level.eq(level)).list().size();
                } else {
                    //收藏
                    num += dao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Title_type.eq(onetype.getId()), SecondExamDao.Properties.Level.eq(level)).list().size();
                }


            }
            ((TextView) findViewById(getResources().getIdentifier("tvType" + entry.getKey() + "Num", "id", getPackageName()))).setText(String.valueOf(num));

        }

    }


    /**
     * Without extras setMode is never called, so the mode tag stays unset.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setMode(bundle.getInt("type"));
        }
        // llElse is hidden in both modes.
        llElse.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_and_collect);
        // ButterKnife.bind must run before initData, because setMode writes to the bound views.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are recomputed each time the screen returns to the foreground, so questions
        // marked or cleared during practice are reflected; on first launch this repeats the count
        // that setMode just made.
        refreshCounts();
    }
}
