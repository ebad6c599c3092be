/*
 * Runs a question-practice screen that reads SecondExam rows from the local greenDAO database
 * according to the "type" extra, wraps each row in an Exam with parsed options and shows one
 * DoExerciseFragment per question in a ViewPager. The fragments report answers and right-or-wrong
 * results through EventBus, and those events update examList, the on-screen counters and the
 * stored rows. In mode 2 a Handler countdown runs, and when time runs out or the user submits,
 * submitAnswers grades every question, stores an ExamEnd, posts the score and opens
 * ResultActivity. The other modes remember the last viewed question, mark wrongly answered
 * questions on exit, and let the user collect questions, delete notes or remove questions from the
 * wrong and collected lists. When usage is limited, a quota check can show a login dialog or fetch
 * a product for the pay dialog.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.adapter.PagerFragmentAdapter;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.fragment.DoExerciseFragment;
import com.melsaren.secondoffice.greendao.ExamEndDao;
import com.melsaren.secondoffice.greendao.LastPostionDao;
import com.melsaren.secondoffice.greendao.OneCumpterTypeDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.Event;
import com.melsaren.secondoffice.mode.Exam;
import com.melsaren.secondoffice.mode.ExamEnd;
import com.melsaren.secondoffice.mode.LastPostion;
import com.melsaren.secondoffice.mode.NextMode;
import com.melsaren.secondoffice.mode.NoteInfo;
import com.melsaren.secondoffice.mode.OneCumpterType;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.mode.Product;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.mode.SelectMode;
import com.melsaren.secondoffice.mode.SelectionInfo;
import com.melsaren.secondoffice.mode.SettingInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.util.LoginHelper;
import com.melsaren.secondoffice.util.PackageUtils;
import com.melsaren.secondoffice.util.StatusBarUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.view.AnswerCardPopup;
import com.melsaren.secondoffice.view.CustomDialog;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.melsaren.secondoffice.view.MyViewPager;
import com.melsaren.secondoffice.view.PayDialog;
import com.melsaren.secondoffice.view.TabPopWind;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity whose behaviour is chosen once, in initData, by the integer mode read from the intent;
 * most later methods branch on that mode again.
 */
public class RandomSelectAct extends BaseActivity {


    /**
     * Mode value for practice by question category (filtered by topicType); the same number is
     * passed as the product type to the pay dialog and to the product request.
     */
    private static final int DEFAULT_MODE_TYPE = 8;
    /**
     * Row holding the answer-mode and study-mode tabs; hidden in the timed exam mode 2.
     */
    @BindView(R.id.rl_mode)
    LinearLayout rlMode;
    /**
     * Delete control shown only in modes 6 and 7; a click runs deleteCurrentExam.
     */
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    /**
     * Shown only in mode 4; a click clears the note of the current question.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * One fragment per entry of examList at the same index; the delete paths remove from both
     * lists together and renumber the fragments' positions, so the pager stays aligned with the
     * data.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Raw rows appended by loadExams; its size decides whether there is anything to show, resume
     * or grade on exit.
     */
    private List<SecondExam> exams = new ArrayList<SecondExam>();
    /**
     * Exam wrappers built from exams, carrying each question's option list and the user's current
     * selection; grading, collecting and deleting all work on this list.
     */
    private List<Exam> examList = new ArrayList<>();
    public SecondExamDao secondExamDao;
    /**
     * The "type" extra: 1 random set, 2 timed exam, 3 all questions of the level, 4 questions with
     * notes, 5 by Num, 6 wrong questions, 7 collected questions, 8 by category, 9 by received
     * number; any other value loads nothing.
     */
    private int mode;
    /**
     * Read from UserPreferences.getLevel2 in initData; every query filters on it, and the value 12
     * switches the exam to 20 questions, a 900-second clock and 5 points per correct answer.
     */
    private int level = 1;
    /**
     * Applied only to the mode 1 query, which then calls limit(50), and the later limit call is
     * the one that takes effect.
     */
    private int pageSize = 50;

    /**
     * Stores one row per (level, pos, type) with the last viewed page, so modes 3, 5 and 8 can
     * offer to resume.
     */
    private LastPostionDao lastPostionDao;//最近浏览的位置
    /**
     * The "pos" extra; it is part of the resume key, and mode 5 loads the questions whose Num
     * equals pos + 1.
     */
    private int pos = 0;
    /**
     * Index of the selected page, set in onPageSelected; collecting, note deletion, auto-advance
     * and saveLastPosition all act on the question at this index.
     */
    private int currentIndex = 0;
    private CustomDialog confirmDialog;
    /**
     * Seconds left in the timed exam; initData overwrites the initial value with 900 or 1500
     * depending on the level.
     */
    int countdownSeconds = 900;//倒计时
    /**
     * Right and wrong counts from NextMode events in the practice modes; they are displayed only
     * and are not used for the exam score.
     */
    int rightCount;
    int errorCount;

    @BindView(R.id.activity_selection_action)
    RelativeLayout parent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_count_time)
    TextView tvCounttime;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_pos)
    TextView mTvPos;
    @BindView(R.id.index_viewpager)
    MyViewPager mIndexViewpager;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.noitem_text)
    TextView mTvNoData;
    @BindView(R.id.noitemview)
    LinearLayout mLlNoData;
    private CustomDialog continueDialog;
    private PagerFragmentAdapter pagerAdapter = null;
    private CustomDialog ratingDialog;
    /**
     * True when the caller asks for the questions marked wrong or collected today; the match is on
     * the stored yyyy-MM-dd date string.
     */
    private boolean isToday = false;//是否今日收藏和今日错题
    /**
     * The "topicType" extra; it filters Title_type in mode 8 and replaces mode as the
     * resume-record type in mode 8.
     */
    private int topicType = 0;
    /**
     * Mode 9 loads the questions whose Num equals this value.
     */
    private int receiveNum = 0;
    /**
     * When positive and isToday is false, modes 6 and 7 load only questions whose Title_type
     * belongs to the OneCumpterType rows of this type.
     */
    private int typeNum = 0;

    /**
     * Countdown driven by self-scheduled messages: each message lowers countdownSeconds and, while
     * time remains, shows it and queues the next message one second later. When it reaches zero,
     * no message is queued, so submitAnswers runs once. Starting from 900, the first tick after
     * one second shows "14分59秒". onDestroy removes pending messages so the timer stops with the
     * screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            // The decrement comes before the check, so the tick that brings the value to 0 submits
            // at once instead of showing "0秒".
            --countdownSeconds;
            if (countdownSeconds > 0) {
                RandomSelectAct.this.tvCounttime.setText(formatTime(countdownSeconds));
                timerHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                submitAnswers();
            }
        }
    };
    /**
     * Login prompt, shown by checkAuthorization when a logged-out user has used up the quota; its
     * two buttons lead to account login or WeChat login.
     */
    private LoadingDialog loginDialog;
    /**
     * Built once in initData with product type 8; showProductDialog fills in the price and
     * listener before showing it.
     */
    PayDialog payDialog;


    /**
     * The status bar is styled before setContentView, and ButterKnife.bind must run before
     * initData, because initData changes the visibility of the bound views and builds the pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this,R.color.white);
        StatusBarUtils.setStatusBarDarkMode(this,true);
        setContentView(R.layout.activity_random_select);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Sets the exam length, builds the dialogs, reads the intent extras, adjusts the toolbar for
     * the mode, loads the questions and then runs the resume and quota steps that depend on the
     * loaded list.
     */
    private void initData() {
        // Level 12 gets 900 seconds and every other level 1500; submitAnswers works out the
        // elapsed time from this remaining count.
        if (UserPreferences.getLevel2(this) == 12) {
            countdownSeconds = 900;
        } else {
            countdownSeconds = 1500;
        }
        payDialog = new PayDialog.Builder(this).setProductType(String.valueOf(DEFAULT_MODE_TYPE)).setType(0).build();
        loginDialog = new LoadingDialog(this);
        // Both login choices dismiss the dialog after starting their flow: one opens
        // LoginActivity, the other sends a WeChat authorization request for the user-info scope
        // through the application's API object.
        loginDialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                startActivity(new Intent(RandomSelectAct.this, LoginActivity.class));
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });

        // Without extras every field keeps its default, so mode stays 0, loadExams matches no case
        // and the pager is never set up.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mode = extras.getInt("type");
            pos = extras.getInt("pos");
            isToday = extras.getBoolean("isToday");
            topicType = extras.getInt("topicType");
            receiveNum = extras.getInt("receiveNum");
            typeNum = extras.getInt("typeNum");

        }

        // Read again for the queries; the countdown was chosen above from the same preference, so
        // the two agree.
        level = UserPreferences.getLevel2(this);

        // Timed exam: the first tick is queued one second out, the live right and wrong counters
        // and the mode tabs are hidden, and the submit button and clock are shown.
        if (mode == 2) {

            timerHandler.sendMessageDelayed(new Message(), 1000);

            tvRight.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            tvCounttime.setVisibility(View.VISIBLE);

        } else if (mode == 4) {

            tvDelete.setVisibility(View.VISIBLE);

        } else if (mode == 6 || mode == 7) {
            rlDelete.setVisibility(View.VISIBLE);
        }
        // Both DAOs must be set before loadExams and the resume dialog, which query through them.
        secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
        lastPostionDao = AppApplication.getDaoSession().getLastPostionDao();
        loadExams();
        applyNightMode(UserPreferences.getNightMode(this));
        // Offers to resume only in modes 3, 5 and 8, the same modes that handleBack saves a
        // position for; with an empty list this call ends the screen instead.
        if (mode == 3 || mode == 5 || mode == DEFAULT_MODE_TYPE) {
            showLastPositionDialog();
        }

        // Limited users go through the quota check as soon as the screen opens; onPageSelected
        // repeats it on every page change.
        if (UserPreferences.getIsLimit(this)) {
            checkAuthorization();
        } else {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }

        }
    }

    /**
     * Shows the purchase dialog for the product stored in UserPreferences and wraps the UI work in
     * runOnUiThread, so it can be called from a background thread. With no stored product it shows
     * a no-network toast and leaves the screen.
     */
    final void showProductDialog() {
        Product product = UserPreferences.getProduct(this);
        if (product != null) {
            runOnUiThread(() -> {

                payDialog.setTypeAndPrice(product.getId(), product.getSum());

                payDialog.setListener(new PayDialog.PayDialogListener() {
                    @Override
                    public void setOnBackListener() {
                        // For the two app flags checked here, leaving the pay dialog also records
                        // that the pop window was shown before the screen exits.
                        if (AppApplication.getAPPFlag(CommonUtils.getAppMarket()).contains("QIJIAN") || AppApplication.getAPPFlag(CommonUtils.getAppMarket()).contains("TSJW")) {
                            UserPreferences.setFlag(RandomSelectAct.this, "isPopWindow", true);
                        }
                        RandomSelectAct.this.exitApp();
                    }

                    @Override
                    public void setOnOpenVipListener() {
                        startActivity(new Intent(RandomSelectAct.this, TiQianWebViewActivity.class));
                    }

                    @Override
                    public void setOnPayListener(boolean aliStatus, boolean wechatStatus) {
                        // Only the WeChat flag starts PayActivity, passing the product id from the
                        // dialog's selected item; the loading dialog it shows is dismissed by
                        // onPaySuccessEvent.
                        if (wechatStatus) {
                            Intent intent = new Intent(RandomSelectAct.this, PayActivity.class);
                            String productId = payDialog.getItem().second;
                            intent.putExtra("product_id", productId);
                            startActivity(intent);
                            showLoadingDialogWithMessage("");
                        }
                    }
                });
                payDialog.show();

            });


        } else {
            runOnUiThread(() -> Toast.makeText(this, "无网络", Toast.LENGTH_LONG).show());
            exitApp();
        }
    }

    /**
     * Writes the current page as the resume point under the key (level, pos, type), where type is
     * topicType in mode 8 and the mode itself otherwise. An existing row is deleted and a new one
     * inserted with a time-based id. For example, mode 3, level 12, pos 0 and currentIndex 7 give
     * the row (12, 0, 3, position 7), which showLastPositionDialog later offers as question 8.
     */
    private void saveLastPosition() {
        List<LastPostion> lastPostions;
        if (mode == DEFAULT_MODE_TYPE) {
            lastPostions = lastPostionDao.queryBuilder().where(LastPostionDao.Properties.Level.eq(level), LastPostionDao.Properties.Index.eq(pos),
                    LastPostionDao.Properties.Type.eq(topicType)).list();
        } else {
            lastPostions = lastPostionDao.queryBuilder().where(LastPostionDao.Properties.Level.eq(level), LastPostionDao.Properties.Index.eq(pos),
                    LastPostionDao.Properties.Type.eq(mode)).list();
        }
        // Only the first matching row is deleted; the new row uses the current time in
        // milliseconds as its id, so each save creates a fresh key.
        if (null != lastPostions && lastPostions.size() > 0) {
            LastPostion lastPostion = new LastPostion();

            lastPostion.setId(System.currentTimeMillis());
            lastPostion.setLevel(level);
            lastPostion.setIndex(pos);
            if (mode == DEFAULT_MODE_TYPE) {
                lastPostion.setType(topicType);
            } else {
                lastPostion.setType(mode);
            }
            lastPostion.setPosition(currentIndex);

            lastPostionDao.delete(lastPostions.get(0));
            lastPostionDao.insert(lastPostion);
        } else {
            LastPostion lastPostion = new LastPostion();
            lastPostion.setId(System.currentTimeMillis());
            // Same value as level, which initData read from this preference.
            lastPostion.setLevel(UserPreferences.getLevel2(this));

            lastPostion.setIndex(pos);
            if (mode == DEFAULT_MODE_TYPE) {
                lastPostion.setType(topicType);
            } else {
                lastPostion.setType(mode);
            }

            lastPostion.setPosition(currentIndex);

            lastPostionDao.insert(lastPostion);
        }
    }


    /**
     * Skipped entirely when the Taobao flag is set. Otherwise LoginHelper decides whether quota is
     * left, and the callback runs the step shown here: a logged-in user gets a product request
     * whose response goes to ProductResponseObserver, and a logged-out user gets the login dialog.
     */
    private void checkAuthorization() {
        if (UserPreferences.getIsTaobao(this)) {
            return;
        }
        if (!LoginHelper.getInstance().tryConsumeQuota(this, loginDialog, () -> {
            if (UserPreferences.getLoginState(this)) {
                showLoadingDialogWithMessage("");
                Map<String, Object> requestBody = new HashMap<>();
                // Request body for the product lookup: applyType 5, the app's source type and
                // product type 8, the same type the pay dialog was built with.
                requestBody.put("applyType", 5);
                requestBody.put("softwareType", CommonUtils.getSourceType());
                requestBody.put("type", DEFAULT_MODE_TYPE);

                BaseRequest.getInstance(this).getApiService(ApiUrls.PRODUCT_QUERY_URL).getProductByType(requestBody).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ProductResponseObserver(this, this));

            } else {
                // The dialog cannot be cancelled by touch, and the back key finishes the whole
                // activity, so the user has to log in or leave.
                if (loginDialog != null) {
                    loginDialog.setCancelable(false);
                    loginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                finish();
                                return false;
                            } else {
                                return false;
                            }
                        }
                    });
                    loginDialog.show();
                }
            }
        })) {
            return;
        }
    }

    /**
     * Called from onStop; only a logged-in user without the Taobao flag sends a study record with
     * applyType 5, type 1 and the count from getCommentTime. All three response callbacks are
     * empty, so the outcome does not affect the screen.
     */
    private void uploadPracticeRecord() {
        if (UserPreferences.getLoginState(this) && !UserPreferences.getIsTaobao(this)) {
            JSONObject object = new JSONObject();
            try {
                object.put("applyType", 5);
                object.put("num", UserPreferences.getCommentTime(this));
                object.put("type", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaseRequest.getInstance(this).getApiService(ApiUrls.BASE_URL).postRestrict(BaseRequest.toJson(object.toString())).subscribe(new Subscriber<BaseResponse<Object>>() {

                @Override
                public void onNext(BaseResponse<Object> objectBaseResponse) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }


    /**
     * Marks a question as wrong today: it stamps the error date as yyyy-MM-dd, the same pattern
     * the mode 6 "today" query passes, sets isError to 1 and writes a SecondExam built from the
     * Exam's fields. The new object reuses the question's id, so greenDAO's update replaces the
     * existing row.
     */
    public void markErrorExam(Exam mExam) {
        String current = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        mExam.setErrorTime(current);
        mExam.setIsError(1);
        SecondExam secondExam = new SecondExam(mExam.getId(), mExam.getTitle(),
                mExam.getSelection(), mExam.getDesc(), mExam.getAnswer(), mExam.getLevel(), mExam.getTitle_type(),
                mExam.getNum(), mExam.getIsError(), mExam.getErrorTime(), mExam.getIsCollect(), mExam.getCollectTime(), mExam.getPracticeTimes(), mExam.getErrorCount(), mExam.getNote(), mExam.getCorrectCount());

        secondExamDao.update(secondExam);

    }

    /**
     * Turns a selected option index into the letter form used in the stored answer: 0, which means
     * nothing chosen, becomes "=", 1 to 6 become A to F, and any other index adds nothing.
     * Starting from "" with index 2 it returns "B", which is then compared with getAnswer().
     */
    public String appendAnswerLetter(String selectionStr, int selectPos) {
        String selects = selectionStr;
        switch (selectPos) {
            case 0:
                selects += "=";
                break;
            case 1:
                selects += "A";
                break;
            case 2:
                selects += "B";
                break;
            case 3:
                selects += "C";
                break;
            case 4:
                selects += "D";
                break;
            case 5:
                selects += "E";
                break;
            case 6:
                selects += "F";
                break;
        }
        return selects;
    }

    /**
     * Formats seconds as minutes and seconds, leaving out the minutes when they are zero: 125
     * gives "2分5秒" and 45 gives "45秒".
     */
    public String formatTime(int seconds) {
        String text = "";
        int min = seconds / 60;
        if (min != 0) {
            text = min + "分";
        }
        text += seconds % 60 + "秒";
        return text;

    }

    /**
     * Fills mList with the mode's query, appends it to exams, converts each row to an Exam with
     * its parsed options and builds the pager. An empty result leaves the pager without an
     * adapter, and the callers in initData and the back handlers then treat the empty exams list
     * as the signal to exit.
     */
    public void loadExams() {

        List<SecondExam> mList = new ArrayList<>();
        switch (mode) {
            case 1:
                // The Next preference is read by onNextModeEvent to decide whether a result moves
                // to the next page: it is on in modes 1, 3, 4 and 5 and off in the exam mode 2,
                // while modes 6 to 9 keep whatever was stored last.
                UserPreferences.setNext(this, true);
                QueryBuilder<SecondExam> randomSetBuilder = secondExamDao.queryBuilder();

                randomSetBuilder.limit(pageSize);
                // orderRaw("RANDOM()") makes SQLite shuffle the matching rows, so each visit gets
                // a different set of up to 50 questions from the level.
                List<SecondExam> randomSetList = randomSetBuilder.where(SecondExamDao.Properties.Level.eq(level)).orderRaw("RANDOM()").limit(50).list();
                if (randomSetList != null && randomSetList.size() != 0) {
                    mList.clear();
                    mList.addAll(randomSetList);
                }


                break;
            case 2:
                UserPreferences.setNext(this, false);
                QueryBuilder<SecondExam> randomBuilder = secondExamDao.queryBuilder();
                randomBuilder.where(SecondExamDao.Properties.Level.eq(level));
                // The exam draws 20 random questions at level 12 and 50 otherwise, which with 5 or
                // 2 points per correct answer makes 100 points in both cases.
                if (UserPreferences.getLevel2(this) == 12) {
                    randomBuilder.limit(20);

                } else {
                    randomBuilder.limit(50);
                }
                List<SecondExam> randomList = randomBuilder.orderRaw("RANDOM()").list();
                if (randomList != null && randomList.size() != 0) {
                    mList.clear();
                    mList.addAll(randomList);
                }
                break;
            case 3:
                UserPreferences.setNext(this, true);
                QueryBuilder<SecondExam> levelBuilder = secondExamDao.queryBuilder();

                // All questions of the level in stored order; resuming relies on this order being
                // the same each time.
                List<SecondExam> levelList = levelBuilder.where(SecondExamDao.Properties.Level.eq(level)).list();
                if (levelList != null && levelList.size() != 0) {
                    mList.clear();
                    mList.addAll(levelList);
                }

                break;
            case 4:
                UserPreferences.setNext(this, true);
                QueryBuilder<SecondExam> noteBuilder = secondExamDao.queryBuilder();

                // Only questions whose note column is not null; an empty result shows "暂无笔记" and
                // leaves the screen.
                List<SecondExam> noteList = noteBuilder.where(SecondExamDao.Properties.Note.isNotNull(), SecondExamDao.Properties.Level.eq(level)).list();  //所有有笔记的试题
                if (noteList != null && noteList.size() != 0) {
                    mList.clear();
                    mList.addAll(noteList);
                } else {
                    RandomSelectAct.this.showToast("暂无笔记");
                    exitApp();
                }
                break;
            case 5:
                UserPreferences.setNext(this, true);
                QueryBuilder<SecondExam> numBuilder = secondExamDao.queryBuilder();

                // pos arrives zero-based while Num is compared with pos + 1, so pos 0 loads the
                // questions numbered 1.
                List<SecondExam> numList = numBuilder.where(SecondExamDao.Properties.Num.eq(pos + 1), SecondExamDao.Properties.Level.eq(level)).list();
                if (numList != null && numList.size() != 0) {
                    mList.clear();
                    mList.addAll(numList);
                }
                break;
            case 6://错题
                QueryBuilder<SecondExam> wrongBuilder = secondExamDao.queryBuilder();
                List<SecondExam> wrongList;
                // Three ways to pick wrong questions: those marked today, those in the categories
                // of typeNum, or every wrong question of the level.
                if (isToday) {
                    wrongList = wrongBuilder.where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.ErrorTime.eq(CommonUtils.formatDate("yyyy-MM-dd", new Date())), SecondExamDao.Properties.Level.eq(level)).list();
                } else if (typeNum > 0) {
                    List<SecondExam> wrongBuilderList = new ArrayList<>();
                    OneCumpterTypeDao oneCumpterTypeDao = AppApplication.getDaoSession().getOneCumpterTypeDao();
                    // Each OneCumpterType row found for typeNum supplies an id that is matched
                    // against Title_type, and the wrong questions of all those categories are
                    // joined in the order the rows are returned.
                    List<OneCumpterType> categoryTypes = oneCumpterTypeDao.queryBuilder().where(OneCumpterTypeDao.Properties.Type.eq(typeNum)).list();
                    for (OneCumpterType oneCumpterType : categoryTypes) {
                        wrongBuilderList.addAll(secondExamDao.queryBuilder().where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Title_type.eq(oneCumpterType.getId()), SecondExamDao.Properties.Level.eq(level)).list());
                    }
                    wrongList = wrongBuilderList;

                } else {
                    wrongList = wrongBuilder.where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(level)).list();
                }
                if (wrongList != null && wrongList.size() > 0) {
                    mList.clear();
                    mList.addAll(wrongList);
                }

                break;
            case 7://收藏
                QueryBuilder<SecondExam> collectBuilder = secondExamDao.queryBuilder();
                List<SecondExam> collectList;
                // Same three-way choice as mode 6, using the collect flag and collect date instead
                // of the error ones.
                if (isToday) {
                    collectList = collectBuilder.where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.CollectTime.eq(CommonUtils.formatDate("yyyy-MM-dd", new Date())), SecondExamDao.Properties.Level.eq(level)).list();
                } else if (typeNum > 0) {
                    List<SecondExam> collectExamList = new ArrayList<>();
                    OneCumpterTypeDao oneCumpterTypeDao = AppApplication.getDaoSession().getOneCumpterTypeDao();
                    List<OneCumpterType> categoryTypes = oneCumpterTypeDao.queryBuilder().where(OneCumpterTypeDao.Properties.Type.eq(typeNum)).list();
                    for (OneCumpterType oneCumpterType : categoryTypes) {
                        collectExamList.addAll(secondExamDao.queryBuilder().where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Title_type.eq(oneCumpterType.getId()), SecondExamDao.Properties.Level.eq(level)).list());
                    }
                    collectList = collectExamList;

                } else {
                    collectList = collectBuilder.where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(level)).list();
                }
                if (collectList != null && collectList.size() > 0) {
                    mList.clear();
                    mList.addAll(collectList);
                }
                // The collect button is hidden here, since every question in this list is already
                // collected and removal goes through rlDelete.
                mTvCollect.setVisibility(View.GONE);
                break;
            case DEFAULT_MODE_TYPE:
                QueryBuilder<SecondExam> categoryBuilder = secondExamDao.queryBuilder();
                // Category practice: questions whose Title_type equals topicType.
                List<SecondExam> categoryList = categoryBuilder.where(SecondExamDao.Properties.Title_type.eq(topicType), SecondExamDao.Properties.Level.eq(level)).list();
                if (categoryList != null && categoryList.size() != 0) {
                    mList.clear();
                    mList.addAll(categoryList);
                }

                break;
            case 9:

                QueryBuilder<SecondExam> receivedBuilder = secondExamDao.queryBuilder();
                // Questions whose Num equals the receiveNum extra.
                List<SecondExam> receivedList = receivedBuilder.where(SecondExamDao.Properties.Num.eq(receiveNum), SecondExamDao.Properties.Level.eq(level)).list();
                if (receivedList != null && receivedList.size() != 0) {
                    mList.clear();
                    mList.addAll(receivedList);
                }

                break;
            default:

                break;
        }
        if (mList.size() != 0) {

            exams.addAll(mList);
            if (exams != null && exams.size() != 0) {

                for (SecondExam secondExam : exams) {

                    // The selection column holds a JSON array of option strings; Gson parses it
                    // into a list, and a null result gives the question no options.
                    String options = secondExam.getSelection();
                    List<String> list = new Gson().fromJson(options, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    List<SelectionInfo> selectionInfos = new ArrayList<>();
                    if (null != list) {
                        for (String selection : list) {
                            // Every option starts with the second argument 0, while the third is 3
                            // in the exam mode and 1 in the practice modes; switchAnswerMode later
                            // calls setMode with 1 or 2.
                            if (mode == 2) {
                                selectionInfos.add(new SelectionInfo(selection, 0, 3));
                            } else {
                                selectionInfos.add(new SelectionInfo(selection, 0, 1));
                            }
                        }
                    }

                    Exam exam = new Exam(secondExam.getId(), secondExam.getTitle(), secondExam.getSelection(),
                            secondExam.getDesc(), secondExam.getAnswer(), secondExam.getLevel(), secondExam.getTitle_type(), secondExam.getNum(),
                            secondExam.getIsError(), secondExam.getErrorTime(), secondExam.getIsCollect(), secondExam.getCollectTime(), secondExam.getPracticeTimes(), secondExam.getErrorCount(), secondExam.getNote(), secondExam.getCorrectCount(), selectionInfos);

                    examList.add(exam);
                }
            }



            // The counters start at their current values (zero on first load) and the position
            // label starts at "1/N" because the pager opens on the first page.
            tvError.setText("" + errorCount);
            tvRight.setText("" + rightCount);
            mTvPos.setText("1/" + examList.size());

            setupPager();
        }

    }

    /**
     * Grows a stored open counter until it reaches 200, then asks for a store rating instead;
     * users who already rated, are limited or have the check flag are skipped. For example, with
     * 195 stored and openTime 10, the counter becomes 205, and the next call shows the dialog.
     */
    public void addFreeCount(int openTime) {
        if (UserPreferences.getGoodComment(this) || UserPreferences.getIsLimit(this) || UserPreferences.getIsCheck(this)) {
            return;
        }
        int times = UserPreferences.getOpenTime(this);
        if (times < 200) {
            UserPreferences.setOpenTime(times + openTime, this);
        } else {
            ratingDialog = new CustomDialog(this, "免费使用，求打赏一个好评", "去好评", true);
            ratingDialog.setListener(new CustomDialog.ButtonListener() {
                @Override
                public void onRightClick() {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + PackageUtils.getPackageInfo(RandomSelectAct.this).packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        UserPreferences.setGoodComment(true, RandomSelectAct.this);
                        ratingDialog.dismiss();
                    } catch (Exception e) {
                        Toast.makeText(RandomSelectAct.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLeftClick() {
                    ratingDialog.dismiss();
                }
            });
            ratingDialog.show();
        }
    }

    /**
     * Grades the whole set using only the first selected index of each question. Answered
     * questions get one more practice count and are saved; a mismatch adds to errorNum and, unless
     * nothing was chosen, marks the question wrong. At level 12 the score is 5 per correct answer
     * and the time is 900 minus the seconds left, otherwise 2 per correct answer and 1500 minus
     * the seconds left: 16 correct with 300 seconds left at level 12 gives 80 points and 600
     * seconds.
     */
    public void submitAnswers() {

        if (examList == null) {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (submitted) {
            return;
        }
        submitted = true;
        totalNum = examList.size();

        for (Exam mExam : examList) {

            Integer[] mOption = mExam.getSelectPos();
            String correctAnswer = mExam.getAnswer();

            String mExamAnswer = "";

            // getSelectPos() must hold at least one element for every Exam; index 0 means
            // unanswered and produces "=".
            mExamAnswer = appendAnswerLetter(mExamAnswer, mOption[0]);

            if (!TextUtils.isEmpty(mExamAnswer) && !"=".equals(mExamAnswer)) {
                mExam.setPracticeTimes(mExam.getPracticeTimes() + 1);
                SecondExam secondExam = new SecondExam(mExam.getId(), mExam.getTitle(),
                        mExam.getSelection(), mExam.getDesc(), mExam.getAnswer(), mExam.getLevel(), mExam.getTitle_type(),
                        mExam.getNum(), mExam.getIsError(), mExam.getErrorTime(), mExam.getIsCollect(), mExam.getCollectTime(), mExam.getPracticeTimes(), mExam.getErrorCount(), mExam.getNote(), mExam.getCorrectCount());
                secondExamDao.update(secondExam);

            }


            // An unanswered question never matches the answer, so it counts toward errorNum but is
            // not written to the wrong list.
            if (!mExamAnswer.equals(correctAnswer)) {

                if (!"=".equals(mExamAnswer)) {
                    markErrorExam(mExam);

                }
                errorNum++;
            } else {

                correctNum++;
            }


        }

        ExamEndDao examEndDao = AppApplication.getDaoSession().getExamEndDao();
        ExamEnd examEnd = new ExamEnd();
        int fraction = 0;
        int second = 0;
        if (UserPreferences.getLevel2(this) == 12) {
            fraction = correctNum * 5;
            second = 900 - countdownSeconds;

        } else {
            fraction = correctNum * 2;
            second = 1500 - countdownSeconds;
        }
        examEnd.setDate(System.currentTimeMillis());
        examEnd.setFraction(fraction);
        examEnd.setSecond(second);

        // The ExamEnd row is saved locally before the network call, so the result is kept even if
        // the upload fails.
        examEndDao.insertInTx(new ExamEnd[]{examEnd});
        // Upload body: score and time from above, type 2, and softwareType 1 for level 12 or 3
        // otherwise.
        JSONObject object = new JSONObject();
        try {
            object.put("applyType", 5);
            object.put("score", fraction);
            object.put("time", second);
            object.put("degreeCompletion", "");
            object.put("type", 2);
            if (UserPreferences.getLevel2(this) == 12) {
                object.put("softwareType", 1);
            } else {
                object.put("softwareType", 3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copies the results into local variables so the anonymous observer can use them.
        int finalFraction = fraction;
        int finalSecond = second;
        BaseRequest.getInstance(this).getApiService(ApiUrls.BASE_URL).postAchievement(BaseRequest.toJson(object.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(RandomSelectAct.this) {
                    // All three outcomes dismiss the loading dialog and open the result screen, so
                    // the user always reaches ResultActivity whatever the server returns.
                    @Override
                    public void onCodeError(String errorMsg) {
                        dismissLoadingDialog();
                        finishWithResult(finalFraction, finalSecond);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                        dismissLoadingDialog();
                        finishWithResult(finalFraction, finalSecond);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        dismissLoadingDialog();
                        finishWithResult(finalFraction, finalSecond);

                    }
                });


    }

    /**
     * Hands the counts from submitAnswers to ResultActivity under the keys totalNum, errorNum,
     * score and second, then leaves this screen.
     */
    private void finishWithResult(int finalFraction, int finalSecond) {
        Intent intent = new Intent(this, ResultActivity.class);
        Bundle data = new Bundle();
        data.putInt("totalNum", totalNum);
        data.putInt("errorNum", errorNum);
        data.putInt("score", finalFraction);
        data.putInt("second", finalSecond);
        intent.putExtras(data);
        startActivity(intent);
        exitApp();
    }

    private AnswerCardPopup answerCardPopup = null;

    /**
     * A fragment's answer choice, stored on the Exam at the event's position so that grading and
     * the answer-card popups see it; positions at or beyond the size of exams are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPosEvent(Event event) {
        int position = event.getPosition();
        Integer[] selectPos = event.getSelectPos();
        if (position < exams.size()) {
            examList.get(position).setSelectPos(selectPos);
        }
    }

    /**
     * After a fragment reports a result, the current question's fields are saved, the pager moves
     * on when the event and the Next preference both allow it and this is not the last page, and
     * the right or wrong counter goes up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextModeEvent(NextMode nextMode) {
        Exam mExam = examList.get(currentIndex);
        SecondExam secondExam = new SecondExam(mExam.getId(), mExam.getTitle(),
                mExam.getSelection(), mExam.getDesc(), mExam.getAnswer(), mExam.getLevel(), mExam.getTitle_type(),
                mExam.getNum(), mExam.getIsError(), mExam.getErrorTime(), mExam.getIsCollect(), mExam.getCollectTime(), mExam.getPracticeTimes(), mExam.getErrorCount(), mExam.getNote(), mExam.getCorrectCount());
        secondExamDao.update(secondExam);
        if (nextMode.isNextMode() && UserPreferences.getNext(this)) {
            if (currentIndex < exams.size() - 1) {

                mIndexViewpager.setCurrentItem(currentIndex + 1);
            }
        }

        if (nextMode.isRight()) {
            rightCount++;
        } else {
            errorCount++;
        }
        tvError.setText("" + errorCount);
        tvRight.setText("" + rightCount);

    }

    /**
     * 添加或修改笔记时改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteChangedEvent(NoteInfo noteInfo) {
        int pos = noteInfo.getPos() - 1;
        if (pos > -1) {
            String note = noteInfo.getNote();
            examList.get(pos).setNote(note);
            exams.get(pos).setNote(note);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingEvent(SettingInfo settingInfo) {
        // Only events flagged as background settings change the colours; isOPen picks night or
        // day.
        if (settingInfo.isSettingBackgroud()) {
            applyNightMode(settingInfo.isOPen());
        }


    }

    /**
     * The loading dialog from the pay step is always closed; the success dialog appears and the
     * pay dialog closes only when the status is 1 and the user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccess paySuccess) {

        dismissLoadingDialog();
        if (paySuccess.getIsSuccss() == 1 && UserPreferences.getLoginState(this)) {
            DialogUtils2.showPaySuccessDialog(this);
            payDialog.dismiss();
        }

    }

    /**
     * Writes every answered but wrong question to the wrong list with today's date, using the same
     * letter comparison as submitAnswers; unanswered questions are left alone.
     */
    public void markWrongAnswers() {

        for (Exam mExam : examList) {


            Integer[] mOption = mExam.getSelectPos();
            String correctAnswer = mExam.getAnswer();

            String mExamAnswer = "";

            mExamAnswer = appendAnswerLetter(mExamAnswer, mOption[0]);


            if (!mExamAnswer.equals(correctAnswer)) {

                if (!"=".equals(mExamAnswer)) {
                    markErrorExam(mExam);

                }
            }


        }


    }
    /**
     * Switches the page background and the toolbar texts between the night colours and the day
     * colours; called at start and on background-setting events.
     */
    public void applyNightMode(boolean isDark) {
        if (isDark) {
            parent.setBackgroundColor(getResources().getColor(R.color.night_mode_bg));
            tvRight.setTextColor(getResources().getColor(R.color.night_mode));
            tvError.setTextColor(getResources().getColor(R.color.night_mode));
            tvCounttime.setTextColor(getResources().getColor(R.color.night_mode));
            tvJoin.setTextColor(getResources().getColor(R.color.night_mode));
            mTvPos.setTextColor(getResources().getColor(R.color.night_mode));
            mTvCollect.setTextColor(getResources().getColor(R.color.night_mode));

        } else {
            parent.setBackgroundColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.text__title_color));
            tvError.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvCounttime.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvJoin.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvPos.setTextColor(getResources().getColor(R.color.text_noraml_color));
            mTvCollect.setTextColor(getResources().getColor(R.color.text_noraml_color));

        }
    }

    /**
     * Back handling for the timed exam: with no questions it exits at once, otherwise it warns
     * that the score and wrong answers will be discarded. The left button "确定" leaves without
     * grading and the right button "取消" keeps the exam open.
     */
    public void confirmExit() {

        if (exams.size() == 0) {
            exitApp();
        } else {


            confirmDialog = new CustomDialog(this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "确定", "取消");
            confirmDialog.setListener(new CustomDialog.ButtonListener() {
                @Override
                public void onRightClick() {

                    confirmDialog.dismiss();
                }

                @Override
                public void onLeftClick() {
                    exitApp();
                }
            });
            confirmDialog.show();
        }
    }


    /**
     * Back handling for the practice modes: saves the resume point in modes 3, 5 and 8, marks the
     * answered but wrong questions, runs markWrongAnswers again when the SaveCuoti preference is
     * on, and then exits.
     */
    public void handleBack() {

        if (exams.size() == 0) {
            exitApp();
        } else {

            if (mode == 3||mode==5||mode==DEFAULT_MODE_TYPE) {
                saveLastPosition();

            }


            for (Exam mExam : examList) {


                Integer[] mOption = mExam.getSelectPos();
                String correctAnswer = mExam.getAnswer();

                String mExamAnswer = "";

                mExamAnswer = appendAnswerLetter(mExamAnswer, mOption[0]);


                if (!mExamAnswer.equals(correctAnswer)) {

                    if (!"=".equals(mExamAnswer)) {

                        markErrorExam(mExam);
                    }
                }


            }
            if (UserPreferences.getSaveCuoti(this)) {
                markWrongAnswers();
            }
            exitApp();
        }
    }
    /**
     * Counts questions whose first selected index is still 0 and asks for confirmation; with 3
     * left the text reads "你还有3题没做是否确定交卷?". Only the right button "是" shows the loading dialog and
     * grades the set.
     */
    public void confirmSubmit() {


        int count = 0;
        for (Exam mExam : examList) {
            Integer[] mSelectPos = mExam.getSelectPos();
            if (mSelectPos[0] == 0) {
                count++;
            }
        }
        if (count == 0) {
            confirmDialog = new CustomDialog(this, "是否确定交卷?", "否", "是");
        } else {
            confirmDialog = new CustomDialog(this, "你还有" + count + "题没做是否确定交卷?", "否", "是");
        }
        confirmDialog.setListener(new CustomDialog.ButtonListener() {
            @Override
            public void onRightClick() {
                showLoadingDialogWithMessage("提交中....");
                submitAnswers();

            }

            @Override
            public void onLeftClick() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private TabPopWind tabPopup = null;//答题卡弹窗


    /**
     * Looks up the resume row under the same (level, pos, type) key that saveLastPosition writes
     * and offers to jump there. A stored position of 0, or no row, returns quietly because the
     * pager already shows the first page, and an empty question list ends the screen instead.
     */
    public void showLastPositionDialog() {
        if (exams.size() == 0) {
            exitApp();
        } else {

            List<LastPostion> lastPostions = new ArrayList<>();
            if (mode == DEFAULT_MODE_TYPE) {
                lastPostions = lastPostionDao.queryBuilder().where(LastPostionDao.Properties.Level.eq(level), LastPostionDao.Properties.Index.eq(pos),
                        LastPostionDao.Properties.Type.eq(topicType)).list();
            } else {
                lastPostions = lastPostionDao.queryBuilder().where(LastPostionDao.Properties.Level.eq(level), LastPostionDao.Properties.Index.eq(pos),
                        LastPostionDao.Properties.Type.eq(mode)).list();
            }


            int savedPosition = 0;
            if (lastPostions != null && lastPostions.size() > 0) {

                savedPosition = lastPostions.get(0).getPosition();
            }
            if (savedPosition == 0) {
                return;
            }

            final int target = savedPosition;

            // The stored position is zero-based, so a saved 7 is shown as "第8道" and "是" jumps to
            // page 7.
            continueDialog = new CustomDialog(this, "你上次做到第" + (target + 1) + "道，是否继续练习？", "否", "是");
            continueDialog.setListener(new CustomDialog.ButtonListener() {
                @Override
                public void onRightClick() {
                    mIndexViewpager.setCurrentItem(target);
                    continueDialog.dismiss();
                }

                @Override
                public void onLeftClick() {
                    continueDialog.dismiss();
                }
            });
            continueDialog.show();
        }

    }


    /**
     * Sets every option of every question to mode 1 for answer mode (0) or 2 for study mode (1)
     * and highlights the chosen tab; onClick then posts SelectMode so the fragments refresh as
     * well.
     */
    public void switchAnswerMode(int tab) {
        for (Exam exam : examList) {
            if (tab == 0) {
                for (SelectionInfo selectionInfo : exam.getSelectionInfos()) {
                    selectionInfo.setMode(1);
                }
            } else {
                for (SelectionInfo selectionInfo : exam.getSelectionInfos()) {
                    selectionInfo.setMode(2);
                }
            }
        }
        if (tab == 0) {
            tvStudyMode.setBackgroundResource(0);
            tvAnwerMode.setBackgroundResource(R.drawable.shape_tab_foucused);
            tvStudyMode.setTextColor(getResources().getColor(R.color.custom_blue));
            tvAnwerMode.setTextColor(Color.WHITE);
        } else if (tab == 1) {
            tvStudyMode.setBackgroundResource(R.drawable.rigth_shape_tab_foucused);
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.custom_blue));
        }
    }


    /**
     * Creates one DoExerciseFragment per Exam with the Exam itself, its one-based position and
     * type 1 as arguments, attaches the adapter and installs the listener that keeps the toolbar
     * in step with the visible page.
     */
    public void setupPager() {
        if (examList.size() != 0) {

            for (int i = 0; i < examList.size(); i++) {

                Fragment fragment = new DoExerciseFragment();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("exam", examList.get(i));
                mBundle.putInt("position", i + 1);
                mBundle.putInt("type", 1);
                fragment.setArguments(mBundle);
                fragments.add(fragment);
            }

        }
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(),
                fragments);


        mIndexViewpager.setAdapter(pagerAdapter);

        mIndexViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Runs repeatedly while the user swipes, refreshing the counters, the "n/N" label from
            // the page reported by the pager and the collect icon of the current item.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int currentIndex = mIndexViewpager.getCurrentItem();

                SecondExam exam = examList.get(currentIndex);

                tvRight.setText("" + rightCount);
                tvError.setText("" + errorCount);

                mTvPos.setText((position + 1) + "/" + examList.size());

                Drawable drawable = null;
                if (exam.getIsCollect() == 1) {
                    drawable = RandomSelectAct.this.getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                } else {
                    drawable = RandomSelectAct.this.getResources().getDrawable(R.drawable.icon_cyxq_sc);
                }
                if (drawable != null) {
                    // The drawable needs bounds before setCompoundDrawables, which, unlike the
                    // WithIntrinsicBounds variant, does not set them itself.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every action on "the current question" uses this index, so it must be updated
                // before anything else in this callback.
                currentIndex = position;

                if (examList.size() - 1 == position) {
                    showToast("已经是最后一道题");
                } else {
                    cancelToast();
                }
                // Limited users are checked again on every page change, not only when the screen
                // opens.
                if (UserPreferences.getIsLimit(RandomSelectAct.this)) {
                    checkAuthorization();
                }

            }

        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Toast.makeText(this, "按下了back键   onBackPressed()", Toast.LENGTH_SHORT).show();

    }
    /** After a page is removed, each page's position is its index again, so answers and notes reach its question. */
    private void renumberPages() {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).getArguments().putInt("position", i + 1);
        }
    }

    /**
     * Exam totals filled by submitAnswers and read by finishWithResult; submitted keeps a second
     * tap, or the clock running out while the upload is pending, from grading the set again.
     */
    int totalNum = 0;
    int errorNum = 0;
    int correctNum = 0;
    boolean submitted = false;

    @OnClick({R.id.tv_join, R.id.tv_pay_deposit, R.id.rightbtn, R.id.back, R.id.tv_anwer_mode,
            R.id.tv_collect, R.id.tv_delete, R.id.tv_study_mode,  R.id.rlDelete})
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                if (examList.size() != 0) {
                    confirmSubmit();
                } else {
                    Toast.makeText(this, "暂无练题信息", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.rlDelete:
                deleteCurrentExam();
                break;
            case R.id.tv_pay_deposit:

                // Opens the answer card over the page; choosing a question there jumps the pager
                // to its index.
                tabPopup = new TabPopWind(this, examList, mode);
                tabPopup.setListener(new TabPopWind.PositionSelectListener() {
                    @Override
                    public void onPositionSelected(int position) {
                        mIndexViewpager.setCurrentItem(position);
                    }
                });
                tabPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);

                break;
            case R.id.rightbtn:
                answerCardPopup = new AnswerCardPopup(this);
                answerCardPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);

                break;
            // Toolbar back uses the same routing as the hardware back key: a confirmation in the
            // exam mode, saving and marking in modes 1, 3, 5 and 8, and a plain exit otherwise.
            case R.id.back:
                if (mode == 2) {
                    confirmExit();
                } else if (mode == 1 || mode == 3 || mode == 5 || mode == DEFAULT_MODE_TYPE ) {
                    handleBack();
                } else {
                    exitApp();
                }

                break;

            // Updates the local option modes and the tab styling first, then tells the fragments
            // through EventBus.
            case R.id.tv_anwer_mode:
                switchAnswerMode(0);
                EventBus.getDefault().post(new SelectMode(0));
                break;
            case R.id.tv_study_mode:
                switchAnswerMode(1);
                EventBus.getDefault().post(new SelectMode(1));
                break;
            // Toggles the collect flag of the current question, clears the date or sets it to
            // today, swaps the icon and saves the row; the flag is also changed on the Exam in
            // examList, so onPageScrolled shows the new icon when the user comes back to this
            // page.
            case R.id.tv_collect:
                SecondExam mSecondExam = examList.get(currentIndex);
                Drawable drawable = null;
                if (mSecondExam.getIsCollect() == 1) {
                    mSecondExam.setIsCollect(0);
                    mSecondExam.setCollectTime("");
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_sc);
                } else {
                    mSecondExam.setIsCollect(1);
                    mSecondExam.setCollectTime(CommonUtils.formatDate("yyyy-MM-dd", new Date()));
                    drawable = getResources().getDrawable(R.drawable.icon_cyxq_ysc);
                }
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }
                SecondExam updateSecondExam = new SecondExam(mSecondExam.getId(), mSecondExam.getTitle(), mSecondExam.getSelection(),
                        mSecondExam.getDesc(), mSecondExam.getAnswer(),
                        mSecondExam.getLevel(), mSecondExam.getTitle_type(), mSecondExam.getNum(), mSecondExam.getIsError(),
                        mSecondExam.getErrorTime(),
                        mSecondExam.getIsCollect(), mSecondExam.getCollectTime(), mSecondExam.getPracticeTimes(), mSecondExam.getErrorCount(), mSecondExam.getNote(), mSecondExam.getCorrectCount());
                secondExamDao.update(updateSecondExam);
                break;
            // Note deletion in mode 4: saves the row with a null note, which removes it from the
            // isNotNull query, drops the question and its fragment at the same index, and leaves
            // the screen when no noted questions are left.
            case R.id.tv_delete:
                SecondExam exam = examList.get(currentIndex);
                SecondExam secondExam = new SecondExam(exam.getId(), exam.getTitle(), exam.getSelection(),
                        exam.getDesc(), exam.getAnswer(),
                        exam.getLevel(), exam.getTitle_type(), exam.getNum(),
                        exam.getIsError(), exam.getErrorTime(), exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), null, exam.getCorrectCount());
                secondExamDao.update(secondExam);
                examList.remove(currentIndex);
                fragments.remove(currentIndex);
                renumberPages();
                pagerAdapter.setFragments(fragments);
                mIndexViewpager.setCurrentItem(currentIndex);
                if (examList == null || examList.size() == 0) {
                    showToast("暂无笔记");
                    exitApp();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Closes every dialog and popup that may still be showing and removes pending timer messages,
     * so the countdown cannot run submitAnswers after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog.cancel();
        }
        if (continueDialog != null) {
            continueDialog.dismiss();
            continueDialog.cancel();
        }
        if (ratingDialog != null) {
            ratingDialog.dismiss();
            ratingDialog.cancel();
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
        }

        if (answerCardPopup != null) {
            answerCardPopup.dismiss();
        }

        if (tabPopup != null) {
            tabPopup.dismiss();
            tabPopup = null;
        }

        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
        }
        timerHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Routes the back key by mode (confirmation in the exam, saving and marking in modes 1, 3, 5,
     * 8 and 9, a plain exit otherwise) and always returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mode == 2) {
                confirmExit();
            } else if (mode == 1 || mode == 3 || mode == 5 || mode == DEFAULT_MODE_TYPE || mode == 9) {
                handleBack();
            } else {
                exitApp();
            }
        }
        return false;
    }
    /**
     * Sends the study record each time the screen stops, including when it goes to the background,
     * not only when it closes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        uploadPracticeRecord();
    }
    /**
     * On API 21 and later it draws the status bar in the given colour and resets the system UI
     * flags to zero, which is why onCreate calls StatusBarUtils after it. Because onCreate calls
     * it before setContentView, the content frame has no child yet, so the fits-system-windows
     * step is skipped there.
     */
    @Override
    public void setStatusBarColor(Activity activity, int colorID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorID));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }
        }
    }

    /**
     * Removes the current question from the wrong list in mode 6 or the collected list in mode 7
     * by clearing its flag and date and saving the row, then drops it from examList and fragments
     * and refreshes the adapter. Other modes only run the final check, which leaves the screen
     * once the list is empty.
     */
    private void deleteCurrentExam() {
        if (0 == examList.size()) {
            return;
        }
        SecondExam exam = examList.get(mIndexViewpager.getCurrentItem());
        if (mode == 6) {
            exam.setIsError(0);
            exam.setErrorTime("");
            secondExamDao.update(new SecondExam(exam.getId(), exam.getTitle(), exam.getSelection(),
                    exam.getDesc(), exam.getAnswer(),
                    exam.getLevel(), exam.getTitle_type(), exam.getNum(),
                    exam.getIsError(), exam.getErrorTime(),
                    exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), exam.getNote(), exam.getCorrectCount()));
            examList.remove(mIndexViewpager.getCurrentItem());
            fragments.remove(mIndexViewpager.getCurrentItem());
            renumberPages();
            // The label uses the pager's current index after removal without adding one, so
            // removing from "3/5" on the third page shows "2/4".
            mTvPos.setText(mIndexViewpager.getCurrentItem() + "/" + examList.size());
            pagerAdapter.notifyDataSetChanged();
        } else if (mode == 7) {
            exam.setIsCollect(0);
            exam.setCollectTime("");
            secondExamDao.update(new SecondExam(exam.getId(), exam.getTitle(), exam.getSelection(),
                    exam.getDesc(), exam.getAnswer(),
                    exam.getLevel(), exam.getTitle_type(), exam.getNum(),
                    exam.getIsError(), exam.getErrorTime(),
                    exam.getIsCollect(), exam.getCollectTime(), exam.getPracticeTimes(), exam.getErrorCount(), exam.getNote(), exam.getCorrectCount()));
            examList.remove(mIndexViewpager.getCurrentItem());
            fragments.remove(mIndexViewpager.getCurrentItem());
            renumberPages();
            mTvPos.setText(mIndexViewpager.getCurrentItem() + "/" + examList.size());
            pagerAdapter.notifyDataSetChanged();
        }


        if (0 == examList.size()) {
            exitApp();
        }
    }


}
