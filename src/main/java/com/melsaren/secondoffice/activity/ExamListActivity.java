/*
 * Shows exam statistics and the record list for the user's current level. onCreate styles the
 * window and then calls loadStatistics, which reads the level, computes the share of practised
 * questions and builds the adapter. Only after that does refreshRecords filter stored exam records
 * by that level, fill in the best score, count and average, and load the list newest first. This
 * order matters, because refreshRecords needs the examLevel and adapter that loadStatistics sets.
 * displayRecords is the list given to the adapter, and levelRecords holds the current level's
 * records.
 */
package com.melsaren.secondoffice.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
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
import com.melsaren.secondoffice.mode.ExamRecord;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.CircleProgressBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ExamListActivity extends BaseActivity {
    @BindView(R.id.circle_progressbar)
    CircleProgressBar circleProgressbar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_average_num)
    TextView tvAverageNum;
    @BindView(R.id.tv_exam_histroy)
    TextView tvExamHistroy;

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.noitemview)
    RelativeLayout noitemview;
    private BaseRecyclerAdapter adapter;

    private int examLevel;
    private List<ExamRecord> displayRecords = new ArrayList<>();
    /**
     * Filled from the stored records of examLevel. It is sorted by grade for the summary and is
     * then sorted again by date, in place, by sortByDate.
     */
    private List<ExamRecord> levelRecords = new ArrayList<>();

    /**
     * Row holder for item_ksjl; ButterKnife.bind fills its four text fields from the row view.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.exam_num)
        TextView examNum;
        @BindView(R.id.exam_time)
        TextView examTime;
        @BindView(R.id.exam_date)
        TextView examDate;
        @BindView(R.id.exam_type)
        TextView examType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<ExamRecord>(this, displayRecords, R.layout.item_ksjl) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int position) {
                return new ExamListActivity.ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamRecord item) {
                ExamListActivity.ViewHolder viewHolder = (ExamListActivity.ViewHolder) holder;
                // Each row shows the grade, the seconds taken, the date as month-day hour:minute,
                // and a tier label whose color styleGradeLabel sets.
                viewHolder.examNum.setText(item.getGrade() + "分");
                viewHolder.examTime.setText(item.getScends() + "秒");
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                if (item.getDate() != null){
                    viewHolder.examDate.setText(format.format(item.getDate()));
                }
                viewHolder.examType.setText(styleGradeLabel(viewHolder.examType,item.getGrade()));
            }


        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);
    }

    private void refreshRecords(){


        List<ExamRecord> gradeList = UserPreferences.getGrade(this);
        List<ExamRecord> currentLevelList = new ArrayList<>();
        // When there are no stored records at all, the empty view is shown and the summary is
        // skipped.
        if (gradeList!=null&&gradeList.size()>0){
            for (int i = 0;i<gradeList.size();i++){
                if (gradeList.get(i).getLevel()==examLevel){
                    currentLevelList.add(gradeList.get(i));
                }
            }
            // levelRecords is replaced only when the level has records, so an empty match keeps
            // whatever it held before.
            if (currentLevelList.size()>0){
                levelRecords.clear();
                levelRecords.addAll(currentLevelList);
            }
            // Highest grade first, so index 0 is the best score; for example, grades 62, 95, 80
            // sort to 95, 80, 62.
            Collections.sort(levelRecords, new Comparator<ExamRecord>() {
                @Override
                public int compare(ExamRecord o1, ExamRecord o2) {
                    return o2.getGrade()-o1.getGrade();
                }
            });
            //设置最高分，考试次数，平均分
            if (levelRecords.size()>0){
                tvExamHistroy.setText(levelRecords.get(0).getGrade()+"");
                tvExamNum.setText(levelRecords.size()+"");
                int totalGrade = 0;
                for (int i = 0;i<levelRecords.size();i++){
                    totalGrade += levelRecords.get(i).getGrade();
                }
                // Integer division truncates: 95+80+62 = 237 over 3 records shows 79.
                tvAverageNum.setText(""+totalGrade/levelRecords.size());
            } else {
                noitemview.setVisibility(View.VISIBLE);
            }

        } else {
            noitemview.setVisibility(View.VISIBLE);
        }
        // The shown list changes only when this level has records; sortByDate reorders
        // levelRecords itself and returns it.
        if (currentLevelList.size()>0){
            displayRecords.clear();
            displayRecords.addAll(sortByDate(levelRecords));
        }

        adapter.notifyDataSetChanged();

    }

    private void loadStatistics(){

        examLevel = UserPreferences.getLevel2(this);

        // Loads every SecondExam row; a question counts as practised when its practice count is
        // above zero.
        List<SecondExam> secondExams = AppApplication.getDaoSession().getSecondExamDao().queryBuilder().list();
        int practiseNum = 0;
        for (int i = 0;i<secondExams.size();i++){
            if (secondExams.get(i).getPracticeTimes()>0){
                practiseNum++;
            }
        }
        // Fraction from 0 to 1: for example, 30 practised out of 120 gives 0.25, which is shown as
        // 25.00%.
        double practiseRatio = 1.0*practiseNum/secondExams.size();
        DecimalFormat decimalFormat=new DecimalFormat("#.00");
        String practiseStr = decimalFormat.format(practiseRatio*100);
        // The #.00 pattern drops the leading zero, so 0 formats as .00 and 0.5 as .50; these
        // branches show them as 0% and 0.50%.
        if (practiseStr.equals(".00")){
            tvNum.setText("0%");
        } else if (practiseStr.startsWith(".")){
            tvNum.setText("0"+practiseStr+"%");
        } else {
            tvNum.setText(practiseStr+"%");
        }
        circleProgressbar.setProgress(practiseRatio);

        setupAdapter();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksjl);
        ButterKnife.bind(this);
        // Clears the translucent status flag and, on API 21 and up where setStatusBarColor exists,
        // makes the status bar transparent; the navigation bar is made translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//设置透明导航栏
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        loadStatistics();
        refreshRecords();
    }

    /**
     * Receives clicks from both bound ids and switches on the view id; cjd_back closes the page.
     */
    @OnClick({R.id.cjd_back, R.id.tv_practise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cjd_back:
                closePage();
                break;
        }
    }

    /**
     * Sorts the given list in place and returns that same list, not a copy.
     */
    private List<ExamRecord> sortByDate(List<ExamRecord> data){
        Collections.sort(data, new Comparator<ExamRecord>() {
            @Override
            public int compare(ExamRecord o1, ExamRecord o2) {
                // Newest first; a record without a date counts as the oldest.
                long t1 = o1.getDate() == null ? 0 : o1.getDate().getTime();
                long t2 = o2.getDate() == null ? 0 : o2.getDate().getTime();
                return Long.compare(t2, t1);
            }
        });
        return data;
    }

    /**
     * Sets the text color as a side effect and returns the tier label. Grades of 90 and up, 70 to
     * 89, and 60 to 69 use custom_blue, and grades below 60 use red; for example, 75 falls to the
     * second branch.
     */
    private String styleGradeLabel(TextView textView,int grade){
        String title = "";
        if (grade >= 90){
            title = "考试优秀";
            textView.setTextColor(getResources().getColor(R.color.custom_blue));
        } else if (grade >=70){
            title = "考试良好";
            textView.setTextColor(getResources().getColor(R.color.custom_blue));
        } else if (grade >=60){
            title = "考试及格";
            textView.setTextColor(getResources().getColor(R.color.custom_blue));
        } else {
            title = "考试未通过";
            textView.setTextColor(getResources().getColor(R.color.red));
        }
        return title;
    }

}
