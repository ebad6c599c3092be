/*
 * Lists study categories with their practice progress, and each category can expand into its exam
 * points, which open a practice screen. initData reads the category names, sets up a one-image
 * banner, creates the outer adapter over studyClasses and fetches two DAOs. Every onResume then
 * rebuilds the data: loadCounts counts the questions for each exam point in the database, and
 * buildStudyClasses turns those counts into StudyClass rows. typeGroups, totalCounts and
 * practicedCounts are parallel lists, indexed first by category and then by exam point, and are
 * shared by those steps and formatTypeSummary. A category whose type is 1 shows its nested list,
 * and tapping a category makes it the only one.
 */
package com.melsaren.secondoffice.fragment.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.mode.StudyClass;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudyClassFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private BaseRecyclerAdapter<StudyClass> classAdapter;

    private SecondExamDao secondExamDao;//考点练习
    private OneCumpterTypeDao oneCumpterTypeDao;
    ArrayList<String> typeNames;
    List<List<OneCumpterType>> typeGroups = new ArrayList<>();//分组后的考点
    List<List<Integer>> totalCounts = new ArrayList<>();// 总数
    List<List<Integer>> practicedCounts = new ArrayList<>(); // 已练习数
    /**
     * These are the rows shown by classAdapter. loadCounts clears and refills the list in place,
     * and the click handler changes each row's type directly.
     */
    List<StudyClass> studyClasses = new ArrayList<>();



    /**
     * Builds a two-level list: each category row holds its own RecyclerView, and a new adapter for
     * it is built from that category's data list each time the row is bound.
     */
    private void setupRecyclerView() {
        classAdapter = new BaseRecyclerAdapter<StudyClass>(getActivity(), studyClasses, R.layout.item_brush_question_type1) {

            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position,StudyClass item) {
                ViewHolder classHolder = (ViewHolder) holder;
                // Type 1 marks the expanded category; a row with any other type hides its nested
                // list.
                if (item.getType() == 1) {
                    classHolder.recycle.setVisibility(View.VISIBLE);
                }else {
                    classHolder.recycle.setVisibility(View.GONE);
                }
                classHolder.tvBrushQuestionFun1.setText(item.getTitleStr());
                classHolder.tvBrushQuestionFun2.setText(item.getNumStr());
                // The handler collapses every category, expands the tapped one and redraws the
                // whole list. It uses position as it was when this row was last bound.
                classHolder.itemView.setOnClickListener(view -> {
                    for (int i = 0; i < studyClasses.size(); i++) {
                        studyClasses.get(i).setType(0);
                    }
                    studyClasses.get(position).setType(1);
                    classAdapter.notifyDataSetChanged();
                    recycleView.smoothScrollToPosition(0);
                });
                classHolder.tvBrushQuestionFun3.setText(getActivity().getString(R.string.brush_question_fun3, item.getDifficulty()));
                // The nested adapter is recreated on each bind, so it always reflects the data
                // list of the item being bound.
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<StudyClass>(getActivity(), item.getDataLsit(),R.layout.item_brush_question_type2) {
                    @Override
                    protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                        return new PointViewHolder(view);
                    }
                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position,StudyClass item2) {

                        PointViewHolder pointHolder = (PointViewHolder) holder;
                        if(item2!=null){
                            pointHolder.tvBrushQuestionFunType21.setText(item2.getTitleStr());
                            pointHolder.tvBrushQuestionFunType22.setText(item2.getNumStr());
                            pointHolder.tvBrushQuestionFunType23.setText(getActivity().getString(R.string.brush_question_fun3,item2.getDifficulty()));
                            if(item.getDataLsit()!=null){
                                // The last exam point hides viewFun. For example, with three
                                // points, positions 0 and 1 show it and position 2 does not.
                                if(position==item.getDataLsit().size()-1){
                                    pointHolder.viewFun.setVisibility(View.GONE);
                                }else{
                                    pointHolder.viewFun.setVisibility(View.VISIBLE);
                                }
                            }
                            pointHolder.itemView.setOnClickListener(view -> {
                                Bundle bundle = new Bundle();
                                // The extras passed on are a fixed type of 8 and topicType, which
                                // is the tapped point's own type value.
                                bundle.putInt("type", 8);
                                bundle.putInt("topicType",item2.getType());
                                openActivityWithExtras(RandomSelectAct.class, bundle);
                            });
                        }
                    }
                };
                classHolder.recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                classHolder.recycle.setAdapter(adapter);
                classHolder.recycle.smoothScrollToPosition(0);
            }


        };
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(classAdapter);
    }



    /**
     * Must run before loadCounts, which needs typeNames and both DAOs set here. setupRecyclerView
     * uses recycleView, so the views must already be bound.
     */
    private void initData() {
        // 获取考点类型名称
        typeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.study_class_type)));

        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.icon_banner_bursh);
        // All banner setup is skipped when the banner view is null.
        if (banner != null) {
            banner.setAdapter(new BannerImageAdapter<Integer>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                    // Each banner item is a drawable resource id, and Glide loads it straight into
                    // the holder's image view.
                    Glide.with(holder.imageView)
                            .load(data)
                            .into(holder.imageView);
                }
            });
            banner.setBannerRound(15);
            banner.setIndicator(new RoundLinesIndicator(getActivity()));
            // The selected indicator width is 15 dp, converted to pixels for the device's density.
            banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }

        setupRecyclerView();

        // 获取数据库对象
        secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
        oneCumpterTypeDao = AppApplication.getDaoSession().getOneCumpterTypeDao();
    }

    /**
     * Rebuilds all counts and rows from the database. The four lists are cleared first so that
     * repeated calls, one per onResume, do not append duplicate categories.
     */
    private void loadCounts() {
        typeGroups.clear();
        totalCounts.clear();
        practicedCounts.clear();
        studyClasses.clear();
        // 遍历考点类型对应的考点
        for (int i = 0; i < typeNames.size(); i++) {

            int typeValue = i + 1; // 类型值从1开始
            // Category index i matches exam points stored with Type i + 1, so the order of the
            // string array must follow the stored type values.
            List<OneCumpterType> items = oneCumpterTypeDao.queryBuilder().where(OneCumpterTypeDao.Properties.Type.eq(typeValue)).list();
            // A category with no exam points adds empty lists, so the indexes stay in step with
            // typeNames as buildStudyClasses assumes.
            if (items != null) {
                typeGroups.add(items);
                // 初始化该类型的统计数组
                List<Integer> typeTotal = new ArrayList<>();
                List<Integer> typePracticed = new ArrayList<>();

                // 遍历该类型下的每个考点
                for (int j = 0; j < items.size(); j++) {
                    // 统计该考点下的总题量
                    int total = secondExamDao.queryBuilder()
                            .where(SecondExamDao.Properties.Title_type.eq(items.get(j).getId()))
                            .list().size();
                    secondExamDao.queryBuilder()
                            .where(
                                    SecondExamDao.Properties.PracticeTimes.gt(0L),
                                    SecondExamDao.Properties.Title_type.eq(items.get(j).getId())
                            ).list();
                    // Practiced means PracticeTimes is not zero. For example, a point with 40
                    // questions, 12 of them practiced, adds 40 to typeTotal and 12 to
                    // typePracticed at the same index j.
                    int practiced = secondExamDao.queryBuilder()
                            .where(SecondExamDao.Properties.Title_type.eq(items.get(j).getId()),
                                    SecondExamDao.Properties.PracticeTimes.notEq(0L)
                            ).list().size();
                    typeTotal.add(total);
                    typePracticed.add(practiced);
                }

                // 将该类型的统计结果添加到总结果中
                totalCounts.add(typeTotal);
                practicedCounts.add(typePracticed);
            }

        }

        // 填充考点列表

        buildStudyClasses();
    }

    /**
     * 构建考点列表
     */
    private void buildStudyClasses() {
        // Expects typeGroups, totalCounts and practicedCounts to hold one entry per category name,
        // in the same order that loadCounts fills them.
        for (int i = 0; i < typeNames.size(); i++) {
            studyClasses.add(new StudyClass(typeNames.get(i),
                    formatTypeSummary(i),
                    i+65));

            List<StudyClass> dataList = new ArrayList<>();
            for (int j = 0; j < typeGroups.get(i).size(); j++) {
                // Exam points with no questions are left out of the nested list, though they still
                // count as zero in the category summary.
                if(totalCounts.get(i).get(j)>0){
                    // The count text receives the practiced count first and the total second, the
                    // same order formatTypeSummary uses.
                    dataList.add(new StudyClass(typeGroups.get(i).get(j).getEmphasis(),
                            getResources().getString(R.string.study_class_type_num,
                                    practicedCounts.get(i).get(j),
                                    totalCounts.get(i).get(j)),
                            i+30,typeGroups.get(i).get(j).getId().intValue()
                    ));
                }

            }
            studyClasses.get(i).setDataLsit(dataList);


        }
        // Expands the first category on each rebuild. This needs at least one category name,
        // because get(0) on an empty list throws IndexOutOfBoundsException.
        studyClasses.get(0).setType(1);
        // A single full refresh is done after all rows are rebuilt, because the list was cleared
        // and refilled.
        classAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout and binds the annotated views, then runs initData, which depends on
     * those views.
     */
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_class, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * 格式化类型练习数据（总题量和已练数量）
     */
    public String formatTypeSummary(int index) {
        // Sums the per-point counts of one category. For example, totals 40, 0 and 25 with
        // practiced counts 12, 0 and 5 give 17 practiced and 65 in total. The index must be valid
        // in both lists, and their inner lists must be the same length.
        int totalSum = 0;
        int practicedSum = 0;
        for (int j = 0; j < totalCounts.get(index).size(); j++) {

            totalSum += totalCounts.get(index).get(j);
            practicedSum += practicedCounts.get(index).get(j);
        }
        return getResources().getString(R.string.study_class_type_num, practicedSum, totalSum);
    }


    /**
     * Holder for one category row; ButterKnife fills its fields in the constructor.
     */
    static class ViewHolder extends ClickableViewHolder {
        @BindView(R.id.tvBrushQuestionFun1)
        TextView tvBrushQuestionFun1;
        @BindView(R.id.tvBrushQuestionFun2)
        TextView tvBrushQuestionFun2;
        @BindView(R.id.tvBrushQuestionFun3)
        TextView tvBrushQuestionFun3;
        @BindView(R.id.recycle)
        RecyclerView recycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for one exam-point row inside a category's nested list.
     */
    static class PointViewHolder extends ClickableViewHolder {

        @BindView(R.id.tvBrushQuestionFunType2_1)
        TextView tvBrushQuestionFunType21;
        @BindView(R.id.tvBrushQuestionFunType2_2)
        TextView tvBrushQuestionFunType22;
        @BindView(R.id.tvBrushQuestionFunType2_3)
        TextView tvBrushQuestionFunType23;
        @BindView(R.id.viewFun)
        ImageView viewFun;
        @BindView(R.id.llBrushQuestionFunType2)
        ConstraintLayout llBrushQuestionFunType2;

        PointViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Counts are reloaded on every resume, so practice done elsewhere shows up when the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCounts();
    }
}
