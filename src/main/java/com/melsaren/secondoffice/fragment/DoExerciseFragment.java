/*
 * Shows one multiple-choice question with its options, analysis, answer, note and practice
 * statistics, and grades the user's pick. The question arrives as a serialized Exam in the
 * fragment arguments. loadExamData fills the views and the selectionInfos list, and setupRecycler
 * then hands that list to the option adapter. Tapping an option writes the choice into the exam's
 * selectPos, posts an Event and, for a pick, calls checkAnswer, which colours the options, updates
 * the counts and posts a NextMode. Note, display-mode and font-size events arrive on the main
 * thread between register in createContentView and unregister in onDestroyView.
 */
package com.melsaren.secondoffice.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.EditActivity;
import com.melsaren.secondoffice.activity.PlayActivity;
import com.melsaren.secondoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.util.HtmlImageGetter;
import com.melsaren.secondoffice.util.HtmlUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.Event;
import com.melsaren.secondoffice.mode.Exam;
import com.melsaren.secondoffice.mode.NextMode;
import com.melsaren.secondoffice.mode.NoteInfo;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.mode.SelectMode;
import com.melsaren.secondoffice.mode.SelectionInfo;
import com.melsaren.secondoffice.mode.SettingInfo;
import com.melsaren.secondoffice.view.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoExerciseFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    HtmlTextView tvTitle;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;   //试题解析
    @BindView(R.id.liner_model)
    LinearLayout linerModel;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;    //做题次数
    @BindView(R.id.tv_correct)
    TextView tvCorrect;     //正确率
    @BindView(R.id.rl_tishi)
    LinearLayout rlTishi;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvAddNote)
    TextView tvAddNote;
    @BindView(R.id.llAnswer)
    LinearLayout llAnswer;
    @BindView(R.id.tvVideoDesc)
    TextView tvVideoDesc;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    /**
     * Index of this question, read from the "position" argument; it is matched against
     * NoteInfo.getPos, sent to EditActivity as "pos", and sent minus one in each option Event.
     */
    private int position;
    private Exam exam;
    Unbinder unbinder;
    private BaseRecyclerAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so loadExamData refills it in place instead
     * of replacing it.
     */
    private List<SelectionInfo> selectionInfos = new ArrayList<>();
    private SecondExamDao secondExamDao;
    private CustomDialog dialog2;
    /**
     * Option text size in sp, set by applyFontSize and applied to every row on bind.
     */
    private float textSize;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.do_exercise_fragment, null);
        // The views must be bound before any view field is touched below.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
        // The analysis and answer areas start hidden; loadExamData or a SelectMode event shows
        // them once the question counts as answered or the mode requires it.
        tvVideoDesc.setVisibility(View.GONE);
        videoPlay.setVisibility(View.GONE);
        linerModel.setVisibility(View.GONE);
        llAnswer.setVisibility(View.GONE);
        // Order matters: loadExamData fills exam and selectionInfos before the adapter is built,
        // and applyFontSize calls adapter.notifyDataSetChanged, so it must run after setupRecycler
        // assigns adapter.
        loadExamData();
        setupRecycler();
        applyFontSize(UserPreferences.getFontSize(getActivity()));
        return view;
    }

    /**
     * Builds the option adapter over selectionInfos and a layout manager that does not scroll, so
     * every option row is laid out in place.
     */
    public void setupRecycler() {
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), selectionInfos, R.layout.item_do_exercise) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View view, int viewType) {
                return new TitleHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, SelectionInfo model) {
                TitleHolder holder = (TitleHolder) viewHolder;
                // 展示答案和选项
                if (model != null) {
                    holder.mTvTitle.setText(Html.fromHtml(model.getSelection()));
                }
                // Text size is set on every bind so that a font change, followed by
                // notifyDataSetChanged, reaches all option rows.
                holder.mTvTitle.setTextSize(textSize);
                // Mode 1 colours each row from the imgStatus that checkAnswer sets: 1 gives blue
                // for the right option, 0 the default grey, and any other value red for a wrong
                // pick.
                if (model.getMode() == 1) {
                    //imgStatus  0 默认颜色 1 蓝色  其他 红色
                    int imgStatus = model.getImgStatus();
                    if (imgStatus == 1) {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.custom_blue));
                    } else if (imgStatus == 0) {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.color333333));
                    } else {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.colorEF4C4C));
                    }
                } else if (model.getMode() == 2) {  //模式为2  直接展示正确答案
                    linerModel.setVisibility(View.VISIBLE);
                    llAnswer.setVisibility(View.VISIBLE);
                    // Maps the answer letter to a 1-based option number, e.g. "C" gives 3, so the
                    // row at adapter position 2 turns blue; any other letter leaves 0 and no row
                    // is blue.
                    int rightAnswer = 0;
                    switch (exam.getAnswer()) {
                        case "A":
                            rightAnswer = 1;
                            break;
                        case "B":
                            rightAnswer = 2;
                            break;
                        case "C":
                            rightAnswer = 3;
                            break;
                        case "D":
                            rightAnswer = 4;
                            break;
                    }
                    if (position + 1 == rightAnswer) {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.custom_blue));
                    } else {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.color333333));
                    }
                } else {
                    //判断每一个选项所被选择的状态
                    if (exam.getSelectPos()[0] == position + 1) {
                        holder.mTvTitle.setChecked(true);
                    } else {
                        holder.mTvTitle.setChecked(false);
                    }
                    //选中的选项显示蓝色
                    if (holder.mTvTitle.isChecked()) {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.custom_blue));
                    } else {
                        holder.mTvTitle.setTextColor(DoExerciseFragment.this.getResources().getColor(R.color.color333333));
                    }
                }
                holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position here is the row index this listener was bound with, not the
                        // fragment's field.
                        SelectionInfo selectionInfo = selectionInfos.get(position);
                        if (selectionInfo.getMode() == 2) { // 模式为2时选项不可点击
                            return;
                        }
                        //模式不为3时，已作答则不可再选
                        if (selectionInfo.getMode() != 3) {
                            //判断当前是否有状态非0的选项
                            for (SelectionInfo info : selectionInfos) {
                                if (info.getImgStatus() != 0) {
                                    return;
                                }
                            }
                        }
                        Event event = new Event();
                        // The event carries the fragment's position minus one alongside the
                        // updated selectPos array.
                        event.setPosition(DoExerciseFragment.this.position - 1);
                        // Tapping the checked row clears the choice by writing 0; tapping any
                        // other row stores its 1-based number in selectPos[0] and passes the array
                        // back through setSelectPos.
                        if (holder.mTvTitle.isChecked()) {
                            Integer[] pos = exam.getSelectPos();
                            pos[0] = 0;
                            exam.setSelectPos(pos);
                            event.setSelectPos(pos);
                        } else {
                            Integer[] pos = exam.getSelectPos();
                            pos[0] = position + 1;
                            exam.setSelectPos(pos);
                            event.setSelectPos(pos);
                            // Only a pick is graded; a tap that clears the selection is not.
                            checkAnswer(position + 1);
                        }
                        postEvent(event);
                        // Rebinds every row so that the check marks and colours show the new
                        // selection and imgStatus values.
                        adapter.notifyDataSetChanged();
                    }

                });
            }
        };
        // Vertical scrolling is turned off, so the list relies on its parent for scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);
    }

    /**
     * Handles the hint link, the two add-note targets and the video button.
     */
    @OnClick({R.id.tv_click, R.id.tvAddNote, R.id.llAddNote, R.id.video_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click:
                openActivity(ComputerQuestionActivity.class);
                break;
            case R.id.tvAddNote:
            case R.id.llAddNote:
                Bundle bundle = new Bundle();
                String note = tvNote.getText().toString();
                bundle.putInt("pos", position);
                // The placeholder text is not passed as a note, so EditActivity gets a "note"
                // extra only when a real note is shown.
                if (!TextUtils.isEmpty(note) && !note.equals(getResources().getString(R.string.tv_no_note))) {
                    bundle.putString("note", note);
                }
                openActivityWithExtras(EditActivity.class, bundle);
                break;
            case R.id.video_play:
                 // Users with either VIP flag get the lesson video for this question's title_type;
                 // everyone else is sent to the general choice-question video list.
                 if (UserPreferences.isVideoVip(getActivity()) || UserPreferences.isLiveVip(getActivity())) {
                List<OneCumpterType> oneCumpterTypes = AppApplication.getDaoSession().getOneCumpterTypeDao().queryBuilder().where(OneCumpterTypeDao.Properties.Id.eq(exam.getTitle_type())).list();
                // If no OneCumpterType row matches title_type, nothing opens.
                if (oneCumpterTypes.size() > 0) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", oneCumpterTypes.get(0).getEmphasis());
                    bundle2.putString("url", oneCumpterTypes.get(0).getVideo());
                    openActivityWithExtras(PlayActivity.class, bundle2);
                }
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "选择题精讲考点视频");
                openActivityWithExtras(MultipleChoiceVideoActivity.class, bundle2);
            }
            break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog if one is held, so it does not outlive the fragment.
        if (dialog2 != null) {
            dialog2.dismiss();
            dialog2.cancel();
            dialog2 = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null, so event handlers must not run past this
        // point; the EventBus unregister below ensures that.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the Exam and its index from the arguments and fills the title, answer, analysis,
     * statistics and note views before selectionInfos is loaded; nothing happens without arguments
     * or an exam.
     */
    @SuppressLint("SetTextI18n")
    public void loadExamData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (Exam) bundle.getSerializable("exam");
            position = bundle.getInt("position");
            if (exam != null) {
                // A stored SecondExam row with the same id overrides the analysis text in the
                // passed exam.
                List<SecondExam> secondExams = secondExamDao.queryBuilder().where(SecondExamDao.Properties.Id.eq(exam.getId())).list();
                if (secondExams != null && secondExams.size() > 0) {
                    exam.setDesc(secondExams.get(0).getDesc());
                }
                HtmlImageGetter htmlImageGetter = new HtmlImageGetter(tvTitle);
                htmlImageGetter.setScale(true, 100);
                // The title and analysis are HTML with images scaled by HtmlImageGetter for their
                // own text view.
                tvTitle.setHtml(getString(R.string.exam_title, exam.getTitle()), htmlImageGetter);
                tvAnswer.setText(exam.getAnswer());
                String desc = "      " + HtmlUtils.formatDesc(exam.getDesc());
                HtmlImageGetter descImageGetter = new HtmlImageGetter(tvJixie);
                descImageGetter.setScale(true, 100);
                tvJixie.setHtml(desc, descImageGetter);
                long total = exam.getPracticeTimes();
                tvPratcise.setText("我已经做过" + total + "次");
                // With zero attempts the rate is shown as 0% directly, which avoids dividing by
                // zero.
                if (total == 0) {
                    tvCorrect.setText("正确率是0%");
                } else {
                    // Rounds the percentage, e.g. 2 correct of 3 attempts gives 66.67, shown as
                    // 67%.
                    int rate = (int) Math.round((double) exam.getCorrectCount() / total * 100);
                    tvCorrect.setText("正确率是" + rate + "%");
                }
                if (TextUtils.isEmpty(exam.getNote())) {
                    tvNote.setText(getResources().getString(R.string.tv_no_note));  //获取string 资源文件
                } else {
                    tvNote.setText(exam.getNote());
                    tvAddNote.setText("编辑笔记");
                }
                // Any non-zero entry in selectPos means an option was already picked, so the
                // analysis and answer are shown straight away.
                Integer[] selectPos = exam.getSelectPos();
                for (Integer res : selectPos) {
                    if (res != 0) {
                        linerModel.setVisibility(View.VISIBLE);
                        llAnswer.setVisibility(View.VISIBLE);
                    }
                }
                List<SelectionInfo> infos = exam.getSelectionInfos();
                // Cleared first so a reload does not append a second copy of the options; a null
                // or empty list leaves it empty.
                selectionInfos.clear();
                if (!(infos == null || infos.size() == 0)) {
                    selectionInfos.addAll(infos);
                }
            }
        }
    }

    /**
     * 接收笔记编辑结果并保存到数据库
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteInfoEvent(NoteInfo noteInfo) {
        // Only the fragment whose position matches the edited note reacts, since every fragment on
        // the bus receives this event.
        if (noteInfo.getPos() == position) {
            String note = noteInfo.getNote();
            if (TextUtils.isEmpty(note)) {
                tvNote.setText(getResources().getString(R.string.tv_no_note));
                tvAddNote.setText("点击添加");
                // An empty note restores the placeholder and the "add" label, and the row is
                // rewritten from the exam's fields with the empty note.
                SecondExam secondExam = new SecondExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), note, exam.getCorrectCount());
                secondExamDao.update(secondExam);
            } else {
                tvNote.setText(note);
                // Persists the note by updating the SecondExam row with the exam's id, copying
                // every other field from the in-memory exam.
                SecondExam secondExam = new SecondExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(), exam.getLevel(), exam.getTitle_type(), exam.getNum(), exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), note, exam.getCorrectCount());
                secondExamDao.update(secondExam);
                tvAddNote.setText("编辑笔记");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectModeEvent(SelectMode selectMode) {
        // Position 0 shows the analysis only once an option is picked; any other position always
        // shows it. The adapter is then rebound so rows pick up the new mode.
        if (selectMode.getPosition() == 0) {
            Integer[] selectPos = exam.getSelectPos();
            boolean answered = false;
            for (Integer res : selectPos) {
                if (res != 0) {
                    answered = true;
                }
            }
            if (answered) {
                linerModel.setVisibility(View.VISIBLE);
                llAnswer.setVisibility(View.VISIBLE);
            } else {
                linerModel.setVisibility(View.GONE);
                llAnswer.setVisibility(View.GONE);
            }
        } else {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingEvent(SettingInfo settingInfo) {
        // Only events flagged as size changes are applied; other settings events are ignored here.
        if (settingInfo.isSettingSize()) {
            applyFontSize(settingInfo.getSize());
        }
    }

    /**
     * Font size 1 small, 2 the layout's 15sp, 3 big, for the question and its options.
     */
    private void applyFontSize(int size) {
        // Size 1 gives 13sp, size 3 gives 18sp, and any other value gives 15sp.
        textSize = size == 1 ? 13 : size == 3 ? 18 : 15;
        tvTitle.setTextSize(textSize);
        adapter.notifyDataSetChanged();
    }

    /*
        * 通过EventBus发送选项选择事件
        * */
    public void postEvent(Event event) {
        // Sends the option Event built in the row click handler.
        EventBus.getDefault().post(event);
    }

    /**
     * 通过eventbus发送下一题模式
     */
    public void postNextMode(boolean isAutoNext, boolean isRight) {
        // Sends whether to jump to the next question automatically and whether the pick was right.
        EventBus.getDefault().post(new NextMode(isAutoNext, isRight));
    }

    /*
        * 判断练习是否正确
        * */
    @SuppressLint("SetTextI18n")
    public void checkAnswer(int pos) {
        int answer = 0;
        // Same letter-to-number mapping as in onBindItem: "A" is 1 through "D" is 4.
        switch (exam.getAnswer()) {
            case "A":
                answer = 1;
                break;
            case "B":
                answer = 2;
                break;
            case "C":
                answer = 3;
                break;
            case "D":
                answer = 4;
                break;
        }
        if (pos == answer) {
            SelectionInfo info = selectionInfos.get(pos - 1);
            info.setImgStatus(1);       //选中的正确选项标蓝
            exam.setCorrectCount(exam.getCorrectCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            //判断是否选择了自动跳题
            if (UserPreferences.getIsJeep(Objects.requireNonNull(getActivity()))) {
                postNextMode(true, true);
            } else {
                postNextMode(false, true);
            }
        } else {
            // For a wrong pick, e.g. answer "B" and pick 3, option index 2 turns red (status 2)
            // and index 1 turns blue (status 1).
            SelectionInfo info = selectionInfos.get(pos - 1);
            info.setImgStatus(2);       //错误时展示红色选项
            SelectionInfo rightInfo = selectionInfos.get(answer - 1);
            rightInfo.setImgStatus(1);      //正确答案标蓝
            exam.setErrorCount(exam.getErrorCount() + 1);
            exam.setPracticeTimes(exam.getPracticeTimes() + 1);
            postNextMode(false, false);
        }
        // In mode 3 the analysis stays as it was; in other modes grading reveals it.
        if (selectionInfos.get(pos - 1).getMode() != 3) {
            linerModel.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.VISIBLE);
        }
        long correctCount = exam.getCorrectCount();
        long total = exam.getPracticeTimes();
        tvPratcise.setText("我已经做过" + total + "次");
        // practiceTimes was just increased, so with a non-negative start the total is at least 1;
        // e.g. 3 correct of 4 gives 75%.
        int rate = (int) Math.round((double) correctCount / total * 100);
        tvCorrect.setText("正确率是" + rate + "%");
    }


    /**
     * Row holder for one option; ButterKnife.bind fills mTvTitle with the row's CheckedTextView.
     */
    class TitleHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
