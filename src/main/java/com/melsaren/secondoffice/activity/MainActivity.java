/*
 * Hosts the app's five-tab main screen and runs its startup work. onCreate binds the views and
 * opens two database tables. It seeds local question data from assets when needed, records today's
 * study day, and builds a pager of five fragments that the bottom buttons switch between. It then
 * fires network requests whose callbacks write settings and URLs into UserPreferences or show a
 * coupon dialog. The request callbacks, the key handler and onDestroy share the pager adapter, the
 * exitPending flag, the timer and the discountDialog field, and EventBus subscriber methods react
 * to exit, login, payment and mode events on the main thread.
 */
package com.melsaren.secondoffice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.PagerFragmentAdapter;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.ActivityStack;
import com.melsaren.secondoffice.util.AssetReader;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.util.DialogUtils2;
import com.melsaren.secondoffice.fragment.DynamicFragment;
import com.melsaren.secondoffice.fragment.main.ContentCourseFragment;
import com.melsaren.secondoffice.fragment.main.MainFragment1new;
import com.melsaren.secondoffice.fragment.main.MainFragment5;
import com.melsaren.secondoffice.fragment.tab.PublicCourseFragment;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.greendao.StudyDayDao;
import com.melsaren.secondoffice.greendao.ZhtModeDao;
import com.melsaren.secondoffice.mode.DiscountBeans;
import com.melsaren.secondoffice.mode.ExitEvent;
import com.melsaren.secondoffice.mode.Limit;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.mode.SelectTopMode;
import com.melsaren.secondoffice.mode.Setting;
import com.melsaren.secondoffice.mode.StudyDay;
import com.melsaren.secondoffice.mode.UrlInfo;
import com.melsaren.secondoffice.mode.ZhtMode;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.NoScrollViewPager;
import com.melsaren.secondoffice.view.CouponDialog;
import com.melsaren.secondoffice.view.CustomDialog;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 主界面
 *
 */

public class MainActivity extends BaseActivity {


    /**
     * Opened in initDaos; initLocalData writes the asset question data through it, so initDaos has
     * to run before it.
     */
    private ZhtModeDao zhtModeDao;

    @BindView(R.id.main_viewpager)
    NoScrollViewPager mainViewpager;
    /**
     * The five buttons map in order to pager pages 0 to 4 in onViewClicked and selectTab; rb2 is
     * also hidden or shown by the level check.
     */
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;

    /**
     * Holds one StudyDay row per calendar day the screen was opened; recordStudyDay counts its
     * rows.
     */
    private StudyDayDao studyDayDao;

    /**
     * Background thread that runs the back-key reset task; it is cancelled in onDestroy, and
     * Timer.schedule throws once a timer is cancelled.
     */
    Timer timer = new Timer();

    /**
     * Kept in a field so the button listener created together with the dialog can dismiss that
     * same dialog.
     */
    private CustomDialog updateDialog;

    /**
     * True during the two seconds after a first back press. It is static, so every MainActivity
     * instance shares it, and it is written both on the main thread and on the timer thread.
     */
    private static Boolean exitPending = false;

    // 优惠券弹窗
    private CouponDialog discountDialog;

    /**
     * Only forwards to super, so results still reach fragments through the default
     * FragmentActivity handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        // The layout must be set before ButterKnife.bind, and the bound fields must exist before
        // anything below touches rb2 or the pager.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The daos come first because initLocalData and recordStudyDay both use them.
        initDaos();
        initLocalData();

        // Limits are fetched only for a logged-in user.
        if (UserPreferences.getLoginState(this)) {
            checkLimits();
        }
        // The adapter has to be set before the fetchSettings callback reads it back from the
        // pager.
        initViewPager();


        fetchSettings();

        recordStudyDay();

        // 获取域名信息
        fetchUrlInfo();

        // 请求折扣窗
        if (UserPreferences.getLoginState(this)) {
            DialogUtils2.refreshUserInfo(this);
            requestDiscountDialog();
        }

        // Hides the second tab when the stored level is 5; onSelectTopMode repeats this check when
        // the mode changes.
        if (UserPreferences.getLevel2(this) == 5) {
            rb2.setVisibility(View.GONE);
        } else {
            rb2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's thread ends with this screen; the exit window it would have closed closes now.
        timer.cancel();
        exitPending = false;
        // 关闭弹窗
        if (discountDialog != null) {
            discountDialog.dismiss();
            discountDialog.cancel();
            discountDialog = null;
        }
    }

    /**
     * 连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press opens a two-second window and shows a toast; a second press inside it
        // exits through ActivityStack and then BaseActivity's exitApp. For example, presses 1.5
        // seconds apart exit the app, while presses 3 seconds apart only show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(getBaseContext(), "再按一次退出计算机二级", Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                };
                // 2000 ms later the timer thread clears the flag, which closes the window.
                timer.schedule(task, 2000);
            } else {
                ActivityStack.getInstance().exitApp(this);
                exitApp();
            }
        }
        return false;
    }

    /**
     * Asks the server for a coupon with applyType 5 and shows any returned coupon in a
     * CouponDialog; error codes and failures are ignored, so in those cases nothing appears.
     */
    private void requestDiscountDialog() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("applyType", String.valueOf(5));

        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.BASE_URL)
                .getDiscount(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DiscountBeans>(this) {
                    @Override
                    public void onSuccess(BaseResponse<DiscountBeans> o) {
                        if (o.getData() != null) {
                            String name = "";
                            // Maps the coupon type to a label; a type outside 1 to 7 leaves the
                            // label empty, but the dialog still shows.
                            switch (o.getData().getType()) {
                                case 1:
                                    name = "考点视频专用";
                                    break;
                                case 2:
                                    name = "选择题视频专用";
                                    break;
                                case 3:
                                    name = "excel专用";
                                    break;
                                case 4:
                                    name = "word专用";
                                    break;
                                case 5:
                                    name = "ppt专用";
                                    break;
                                case 6:
                                    name = "全程班专用";
                                    break;
                                case 7:
                                    name = "电脑题库专用";
                                    break;
                            }

                            // Assigned to the field so onDestroy can close it. A second response,
                            // for example after a re-login, first closes the earlier dialog.
                            if (discountDialog != null) {
                                discountDialog.dismiss();
                            }
                            // The sum is shown as its String.valueOf text, and the coupon id is
                            // passed along with it.
                            discountDialog = new CouponDialog(
                                    MainActivity.this, name,
                                    String.valueOf(o.getData().getSum()),
                                    o.getData().getId());
                            discountDialog.show();
                        }
                    }

                    @Override
                    public void onCodeError(String s) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * Raises the stored comment-time value to the largest num among the returned limits and never
     * lowers it. For example, a stored 3 with nums 2, 5, 4 ends at 5, because each comparison
     * reads the value just written; a null or empty list changes nothing.
     */
    private void checkLimits() {
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.BASE_URL)
                .getLimits(5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Limit>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<Limit>> o) {
                        if (o.getData() != null && o.getData().size() > 0) {
                            for (Limit l : o.getData()) {
                                if (l.getNum() > UserPreferences.getCommentTime(MainActivity.this)) {
                                    UserPreferences.setCommentTime(l.getNum(), MainActivity.this);
                                }
                            }

                        }
                    }

                    @Override
                    public void onCodeError(String s) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * 获取域名信息
     */
    private void fetchUrlInfo() {
        // Refreshes seven server URLs in UserPreferences from the public endpoint; on failure or
        // null data the previously stored values stay in place.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.PUBLIC_URL)
                .getAppUrlInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrlInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UrlInfo> o) {
                        if (o.getData() != null) {
                            UserPreferences.setScoreUrl(MainActivity.this, o.getData().getScoreUrl());
                            UserPreferences.setCertificateUrl(MainActivity.this, o.getData().getCertificateUrl());
                            UserPreferences.setFxbgUrl(MainActivity.this, o.getData().getFxbgUrl());
                            UserPreferences.setCertificatePost(MainActivity.this, o.getData().getCertificatePost());
                            UserPreferences.setComputerDownUrl(MainActivity.this, o.getData().getComputerDownUrl());
                            UserPreferences.setSoftDownUrl(MainActivity.this, o.getData().getSoftDownUrl());
                            UserPreferences.setFilesDownUrl(MainActivity.this, o.getData().getFilesDownUrl());
                        }
                    }

                    @Override
                    public void onCodeError(String s) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    private void initDaos() {
        zhtModeDao = AppApplication.getDaoSession().getZhtModeDao();
        studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
    }

    /**
     * The page order here fixes the meaning of every index: selectTab, onViewClicked and the cast
     * in fetchSettings all assume that page 0 is MainFragment1new.
     */
    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        //首页
        fragmentList.add(new MainFragment1new());
        fragmentList.add(new ContentCourseFragment());
        fragmentList.add(new PublicCourseFragment());
        fragmentList.add(new DynamicFragment());
        fragmentList.add(new MainFragment5());
        PagerFragmentAdapter mPagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mainViewpager.setAdapter(mPagerAdapter);
        // The offscreen limit equals the page count, so all five fragments stay alive once created
        // instead of being rebuilt when switching tabs.
        mainViewpager.setOffscreenPageLimit(fragmentList.size());
        mainViewpager.setCanScroll(false);

        // Starts on page 0 with rb1 selected.
        selectTab(0);
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                selectTab(0);
                break;
            case R.id.rb_2:
                selectTab(1);
                break;
            case R.id.rb_3:
                selectTab(2);
                break;
            case R.id.rb_4:
                selectTab(3);
                break;
            case R.id.rb_5:
                selectTab(4);
                break;
        }
    }

    /**
     * Marks exactly one button as selected and moves the pager to the same index; indexes outside
     * 0 to 4 do nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                rb1.setSelected(true);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb4.setSelected(false);
                rb5.setSelected(false);
                mainViewpager.setCurrentItem(0);
                break;
            case 1:
                rb1.setSelected(false);
                rb2.setSelected(true);
                rb3.setSelected(false);
                rb4.setSelected(false);
                rb5.setSelected(false);
                mainViewpager.setCurrentItem(1);
                break;
            case 2:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(true);
                rb4.setSelected(false);
                rb5.setSelected(false);
                mainViewpager.setCurrentItem(2);
                break;
            case 3:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb4.setSelected(true);
                rb5.setSelected(false);
                mainViewpager.setCurrentItem(3);
                break;
            case 4:
                rb1.setSelected(false);
                rb2.setSelected(false);
                rb3.setSelected(false);
                rb4.setSelected(false);
                rb5.setSelected(true);
                mainViewpager.setCurrentItem(4);
                break;
        }
    }

    /**
     * Fetches app settings with fixed id and level parameters and copies them into
     * UserPreferences. In each 0/1 flag only 1 counts as true, so any other value stores false.
     * Error codes and failures are ignored, which leaves the earlier preferences untouched.
     */
    public void fetchSettings() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("id", "214");
        requestParams.put("level", "12");

        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.PUBLIC_URL)
                .getSetting(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Setting>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Setting> o) {
                        if (o.getData() != null) {
                            UserPreferences.setCommentRate(o.getData().getCommentRate(), MainActivity.this);
                            UserPreferences.setOpenComment(o.getData().getIsOpenComent(), MainActivity.this);
                            if (o.getData().getIsShowComputerAlert() == 1) {
                                UserPreferences.setShowComputerAlert(true, MainActivity.this);
                            } else {
                                UserPreferences.setShowComputerAlert(false, MainActivity.this);
                            }
                            UserPreferences.setLimitTimes(o.getData().getTimes(), MainActivity.this);
                            if (o.getData().getIsCheck() == 1) {
                                UserPreferences.setCheck(true, MainActivity.this);
                            } else {
                                UserPreferences.setCheck(false, MainActivity.this);
                            }
                            if (o.getData().getIsLimit() == 1) {
                                UserPreferences.setLimit(true, MainActivity.this);
                            } else {
                                UserPreferences.setLimit(false, MainActivity.this);
                            }
                            if (o.getData().getIsTaobao() == 1) {
                                UserPreferences.setTaobao(true, MainActivity.this);
                            } else {
                                UserPreferences.setTaobao(false, MainActivity.this);
                            }
                            // The activation code is stored only when it is non-empty, so an empty
                            // reply keeps the previously stored code.
                            if (o.getData() != null && !TextUtils.isEmpty(o.getData().getActivationCode())) {
                                UserPreferences.setInformation1(MainActivity.this, o.getData().getActivationCode());
                            }
                            if (o.getData().getIsComputer() == 1) {
                                UserPreferences.setOpenComputer(true, MainActivity.this);
                            } else {
                                UserPreferences.setOpenComputer(false, MainActivity.this);
                            }
                            // An empty value, or one containing a hyphen, clears the notice; any
                            // other value is wrapped in HTML with the number in red. For example
                            // "30" becomes the countdown sentence with 30 inside the font tag.
                            String endDateStr = o.getData().getEndDateStr();
                            if (!TextUtils.isEmpty(endDateStr)) {
                                if (endDateStr.contains("-")) {
                                    UserPreferences.setNotice1("", MainActivity.this);
                                } else {
                                    String notice = "距考试还有 " + "<font color='#FD3131'>" + endDateStr + "</font> " + "天！";
                                    UserPreferences.setNotice1(notice, MainActivity.this);
                                }
                            } else {
                                UserPreferences.setNotice1("", MainActivity.this);
                            }
                            UserPreferences.setOfficialAccount(MainActivity.this, o.getData().getOfficialName());
                            // The home page read the notice when it was drawn; redraw it with this one.
                            MainFragment1new home = (MainFragment1new) ((PagerFragmentAdapter) mainViewpager.getAdapter()).getItem(0);
                            // getView stays null until the fragment has built its view; before
                            // that there is nothing to redraw.
                            if (home.getView() != null) {
                                home.setView(UserPreferences.getLevel2(MainActivity.this));
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String s) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * 本地题库初始化
     */
    public void initLocalData() {
        // When the first-run flag is set, imports the bundled question JSON into the ZhtMode
        // table, then clears the flag even if the asset could not be read. insertOrReplaceInTx
        // writes all rows in one transaction and replaces rows with the same key, so importing
        // twice does not duplicate them.
        if (UserPreferences.getIsThird1(this)) {
            String json = AssetReader.readZhtModeJson(this);
            if (json != null) {
                Gson gson = new Gson();
                List<ZhtMode> zhtModes = gson.fromJson(json, new TypeToken<ArrayList<ZhtMode>>() {
                }.getType());
                zhtModeDao.insertOrReplaceInTx(zhtModes);
            }
            UserPreferences.setThird1(false, this);
        }
        // A second guard: if the table is still empty, for example because the first import read
        // nothing, the asset is imported again on this and every later start until rows exist.
        List<ZhtMode> zhtModes = AppApplication.getDaoSession().getZhtModeDao().queryBuilder().list();
        if (zhtModes.size() == 0) {
            String json = AssetReader.readZhtModeJson(this);
            if (json != null) {
                Gson gson = new Gson();
                List<ZhtMode> assetModes = gson.fromJson(json, new TypeToken<ArrayList<ZhtMode>>() {
                }.getType());
                zhtModeDao.insertOrReplaceInTx(assetModes);
            }
        }

        // One-time reset of progress on every SecondExam row: error count, error mark, practice
        // count and collect mark all go back to 0. The flag is cleared before the work starts, so
        // the reset is not repeated on a later launch even if the thread does not finish.
        if (UserPreferences.getIsFive(this)) {
            UserPreferences.setFive(false, this);
            SecondExamDao secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
            // The rows are loaded on the main thread; only the per-row updates, one write each,
            // run on the new thread.
            List<SecondExam> secondExamList = secondExamDao.queryBuilder().list();
            Thread resetThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (SecondExam exam : secondExamList) {
                        exam.setErrorCount(0);
                        exam.setIsError(0);
                        exam.setPracticeTimes(0);
                        exam.setIsCollect(0);
                        secondExamDao.update(exam);
                    }
                }
            });
            resetThread.start();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent exitEvent) {
        // Only an event with isExit true blanks the stored token and clears the user info; a false
        // flag does nothing.
        if (exitEvent.isExit()) {
            UserPreferences.setToken("", this);
            DialogUtils2.clearUserInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        // Repeats the logged-in startup steps from onCreate once a login succeeds, so the user
        // info refresh and the coupon request happen without recreating the screen.
        if (info.isSuccessful() && UserPreferences.getLoginState(this)) {
            DialogUtils2.refreshUserInfo(this);
            requestDiscountDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess paySuccess) {
        // The user info is refreshed only when getIsSuccss equals 1 and the user is logged in.
        if (paySuccess.getIsSuccss() == 1 && UserPreferences.getLoginState(this)) {
            DialogUtils2.refreshUserInfo(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopMode(SelectTopMode selectTopMode) {
        // Reapplies the onCreate rule for rb2; only the presence of the event matters, because its
        // contents are not read.
        if (selectTopMode != null) {
            if (UserPreferences.getLevel2(this) == 5) {
                rb2.setVisibility(View.GONE);
            } else {
                rb2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新版本对话框
     */
    public void showUpdateDialog() {
        (updateDialog = new CustomDialog(this, "当前题库与视频已更新，请前往应用商店下载最新版“等考宝典计算机考试”APP", "取消", "去下载")).setListener(new CustomDialog.ButtonListener() {
            @Override
            public void onRightClick() {
                try {

                    // Opens the store page through the market scheme in a new task; when no app
                    // handles it, startActivity throws, and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=com.zhmyzl.onemsoffice");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Dismissed on both paths, after the store opens or after the toast.
                updateDialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }

    /**
     * 记录学习天数
     */
    public void recordStudyDay() {
        // Counts the distinct days the screen has been opened. Each day adds one StudyDay row
        // keyed by its eight-digit yyyyMMdd string, and setXxts stores the row count once today's
        // row is ensured. For example, 3 earlier rows with none for today inserts a row and stores
        // 4; opening again on the same day finds the row and stores 4 again.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String time = df.format(new Date());
        List<StudyDay> studyDayList = studyDayDao.queryBuilder().list();
        boolean recordedToday = false;
        int studyDays;
        if (studyDayList != null && studyDayList.size() != 0) {
            for (StudyDay studyDay : studyDayList) {
                if (time.equals(studyDay.getTime())) {
                    recordedToday = true;
                    break;
                }
            }
            if (!recordedToday) {
                // The new row holds the current timestamp and the day string.
                StudyDay studyDay = new StudyDay(date.getTime(), time);
                studyDayDao.insert(studyDay);
                studyDays = 1 + studyDayList.size();
            } else {
                studyDays = studyDayList.size();
            }

        } else {
            StudyDay studyDay = new StudyDay(date.getTime(), time);
            studyDayDao.insert(studyDay);
            studyDays = 1;
        }
        UserPreferences.setXxts(studyDays, this);
    }
}
