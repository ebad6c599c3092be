/*
 * Drives the profile tab: it shows the user header, per-level record counts and a menu whose taps
 * open screens, server-supplied web links, app-market pages or the login dialog. createContentView
 * binds views, registers with EventBus and takes the question and position DAOs from the
 * application's session; onDestroyView undoes the registration and releases dialogs. onResume
 * renders the header from UserPreferences, may refresh it from the server through fetchUserInfo,
 * and recounts notes, errors and collections for the level returned by getLevel2. EventBus events
 * for login, payment and level selection rerun parts of that same path. The reset dialog clears
 * the current level's stored progress and zeroes the counters.
 */
package com.melsaren.secondoffice.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.AddQQGroupActivity;
import com.melsaren.secondoffice.activity.CouponActivity;
import com.melsaren.secondoffice.activity.FeedbackActivity;
import com.melsaren.secondoffice.activity.OrderActivity;
import com.melsaren.secondoffice.activity.RandomSelectAct;
import com.melsaren.secondoffice.activity.ReceiveMaterialActivity;
import com.melsaren.secondoffice.activity.news.ErrorAndCollectActivity;
import com.melsaren.secondoffice.activity.news.MyUserInfoActivity;
import com.melsaren.secondoffice.activity.news.SetUpActivity;
import com.melsaren.secondoffice.activity.user.LoginActivity;
import com.melsaren.secondoffice.base.AppApplication;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.base.BaseWebActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.JsonUtils;
import com.melsaren.secondoffice.util.PackageUtils;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.greendao.LastPostionDao;
import com.melsaren.secondoffice.greendao.SecondExamDao;
import com.melsaren.secondoffice.mode.LastPostion;
import com.melsaren.secondoffice.mode.LinkMode;
import com.melsaren.secondoffice.mode.LoginSuccessInfo;
import com.melsaren.secondoffice.mode.PaySuccess;
import com.melsaren.secondoffice.mode.RefreshRecord;
import com.melsaren.secondoffice.mode.SecondExam;
import com.melsaren.secondoffice.mode.SelectTopMode;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.view.ActivationCodeDialog;
import com.melsaren.secondoffice.view.CourseSwitchHelper;
import com.melsaren.secondoffice.view.CustomDialog;
import com.melsaren.secondoffice.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.greendao.AbstractDao;

public class MainFragment5 extends BaseFragment {
    @BindView(R.id.fragment5_head)
    CircleImageView fragment5Head;
    @BindView(R.id.fragment5_name)
    TextView fragment5Name;
    @BindView(R.id.fragment5_desc)
    TextView fragment5Desc;
    @BindView(R.id.fragment5_collect_num)
    TextView fragment5CollectNum;
    @BindView(R.id.fragment5_error_num)
    TextView fragment5ErrorNum;
    @BindView(R.id.fragment5_notebook_num)
    TextView fragment5NotebookNum;

    @BindView(R.id.fragment5_customer)
    TextView mTvCustomer;

    /**
     * Created anew by every showLoginDialog call, replacing any earlier instance; dismissed,
     * cancelled and nulled in onDestroyView.
     */
    private LoadingDialog loginDialog;//微信登录dialog

    /**
     * Replaced on every showResetPracticeDialog call and released in onDestroyView like the login
     * dialog.
     */
    private CustomDialog resetDialog;

    /**
     * Both DAOs are assigned in createContentView, so showResetPracticeDialog relies on the view
     * having been created first.
     */
    private SecondExamDao secondExamDao; //题目Dao
    private LastPostionDao lastPostionDao; //记录Dao

    /**
     * Both helpers are created once per fragment instance and are never nulled, which is why
     * onDestroyView can dismiss them without a null check.
     */
    private CourseSwitchHelper courseSwitchHelper = new CourseSwitchHelper();
    private ActivationCodeDialog activationCodeHelper = new ActivationCodeDialog();

    private CustomDialog customDialog; //弹窗

    /**
     * 跳转web并请求数据
     *
     * @param type
     */
    private void openLinkByType(int type) {
        // The progress dialog opened here is closed in every callback, whether the request
        // succeeds, fails or returns an error code.
        showProgressDialog("");
        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // callbacks can touch dialogs and start activities directly.
        BaseRequest.getInstance(getActivity()).
                getApiService(ApiUrls.CUSTOM_ROOT_URL)
                .getLinkMode(String.valueOf(type), 5)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @Override
                    public void onCodeError(String errorDesc) {
                        dismissDialog();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorDesc) throws Exception {
                        dismissDialog();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> tBaseResponse) {
                        // The response map is keyed by the type as a string; for
                        // openLinkByType(12) the entry read is the one under "12", and its url and
                        // title become extras for BaseWebActivity.
                        dismissDialog();
                        //跳转到对应的web
                        if (tBaseResponse.getData() != null) {
                            Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                            // If data is present but has no entry for this key, requireNonNull
                            // throws NullPointerException here on the main thread instead of
                            // opening the page.
                            intent.putExtra("url", Objects.requireNonNull(tBaseResponse.getData().get(String.valueOf(type))).getUrl());
                            intent.putExtra("title", Objects.requireNonNull(tBaseResponse.getData().get(String.valueOf(type))).getTitle());
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery, not here.
        View view = inflater.inflate(R.layout.fragment_main5, container, false);
        // Binding must happen before anything touches the @BindView fields, including the EventBus
        // handlers that become active on the next line.
        ButterKnife.bind(this, view);

        //注册EventBus
        EventBus.getDefault().register(this);

        // The DAOs come from the application-wide DaoSession, so the records changed here are the
        // ones other screens read.
        secondExamDao = AppApplication.getDaoSession().getSecondExamDao();
        lastPostionDao = AppApplication.getDaoSession().getLastPostionDao();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here balances the register call in createContentView; EventBus refuses to
        // register the same subscriber twice, so a recreated view would fail without it.
        super.onDestroyView();

        //解除注册
        EventBus.getDefault().unregister(this);
        // Each dialog is dismissed, cancelled and its reference dropped so it does not outlive the
        // destroyed view.
        if (resetDialog != null) {
            resetDialog.dismiss();
            resetDialog.cancel();
            resetDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

        //释放弹窗
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog.cancel();
            customDialog = null;
        }

        activationCodeHelper.dismiss();
        courseSwitchHelper.dismiss();
    }

    @Override
    public void onResume() {
        // Runs on every return to the tab, so the header and counts reflect changes made on other
        // screens.
        super.onResume();

        // Logged-in users first see the cached profile from UserPreferences; when a cached name
        // exists, fetchUserInfo also refreshes it from the server and redraws through
        // onLoginSuccess.
        if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
            if (!TextUtils.isEmpty(UserPreferences.getUserName(getActivity()))) {
                fetchUserInfo();
            }
            String desc1 = UserPreferences.getUserDesc(getActivity());
            fragment5Desc.setText(desc1);
            // An empty stored name falls back to a fixed string resource, while a guest sees
            // separate login-prompt strings and the default avatar.
            if (TextUtils.isEmpty(UserPreferences.getUserName(getActivity()))) {
                fragment5Name.setText(getString(R.string.exam_login_success_name));
            } else {
                fragment5Name.setText(UserPreferences.getUserName(getActivity()));
            }

            if (UserPreferences.getUserImg(getActivity()).isEmpty()) {
                ImageLoader.loadResourceImage(getActivity(), R.drawable.touxiang_icon, fragment5Head);
            } else {
                ImageLoader.loadUserIcon(getActivity(), UserPreferences.getUserImg(getActivity()), fragment5Head);
            }
        } else {
            fragment5Desc.setText(getString(R.string.simulation_login_desc));
            fragment5Name.setText(getString(R.string.simulation_login));
            ImageLoader.loadResourceImage(getActivity(), R.drawable.touxiang_icon, fragment5Head);
        }

        // Counts are refreshed whether or not the user is logged in, because they come only from
        // the local database filtered by level.
        refreshRecordCounts();

    }

    @OnClick({R.id.fragment5_receive_data, R.id.fragment5_performance_analysis_report, R.id.fragment5_certificate_direct_mail, R.id.fragment_liner_user, R.id.fragment5_order, R.id.fragment5_coupons, R.id.fragment5_activation_code, R.id.fragment5_course_switch, R.id.fragment5_error, R.id.fragment5_collect, R.id.fragment5_note, R.id.fragment5_query_certificate, R.id.fragment5_query_results, R.id.fragment5_exam_outline, R.id.fragment5_feedback, R.id.fragment5_set, R.id.fragment5_computer_download, R.id.fragment5_add_study_group, R.id.fragment5_download, R.id.fragment5_give_praise, R.id.fragment5_customer, 2131296554})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment_liner_user:
                // The user-info, order, coupon and activation-code entries require login; when
                // logged out, they show the login dialog and return, which has the same effect as
                // break since nothing follows the switch.
                if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                    openActivity(MyUserInfoActivity.class);
                } else {
                    showLoginDialog();
                    return;
                }
                break;
            case R.id.fragment5_order:
                if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                    openActivity(OrderActivity.class);
                } else {
                    showLoginDialog();
                    return;
                }
                break;
            case R.id.fragment5_coupons:
                if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                    openActivity(CouponActivity.class);
                } else {
                    showLoginDialog();
                    return;
                }
                break;

            // Course switching is not gated by login, unlike the entries around it.
            case R.id.fragment5_course_switch:
                courseSwitchHelper.show(getActivity());
                break;
            case R.id.fragment5_activation_code:
                if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                    activationCodeHelper.show3(getActivity());
                } else {
                    showLoginDialog();
                    return;
                }
                break;
            case R.id.fragment5_error:
                // The error and collect entries open the same activity and differ only in the type
                // extra, 0 and 1 respectively.
                bundle.putInt("type", 0);
                openActivityWithExtras(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_collect:
                bundle.putInt("type", 1);
                openActivityWithExtras(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.fragment5_note:
                bundle.putInt("type", 4);
                openActivityWithExtras(RandomSelectAct.class, bundle);
                break;
            case R.id.fragment5_query_certificate:
                openLinkByType(12);
                break;
            case R.id.fragment5_query_results:
                openLinkByType(11);
                break;
            case R.id.fragment5_performance_analysis_report:
                openLinkByType(14);
                break;
            case R.id.fragment5_certificate_direct_mail:
                openLinkByType(13);
                break;
            case R.id.fragment5_exam_outline:
                // The link type depends on the stored level: getLevel2 returning 12 opens link
                // type 5, and any other value, for example 13, opens type 16.
                if (UserPreferences.getLevel2(Objects.requireNonNull(getActivity())) == 12) {
                    openLinkByType(5);
                } else {
                    openLinkByType(16);
                }
                break;
            case R.id.fragment5_receive_data:
                // Same level split as the outline entry: level 12 uses link type 4, every other
                // level uses 15.
                if (UserPreferences.getLevel2(Objects.requireNonNull(getActivity())) == 12) {
                    openLinkByType(4);
                } else {
                    openLinkByType(15);
                }
                break;
            case R.id.fragment5_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.fragment5_set:
                openActivity(SetUpActivity.class);
                break;
            case R.id.fragment5_add_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
            case R.id.fragment5_computer_download:
                openLinkByType(6);
                break;
            case R.id.fragment5_download:
                // A market: URI with no app to handle it makes startActivity throw; the broad
                // catch turns that into a toast instead of a crash.
                try {
                    Uri uri = Uri.parse("market://details?id=com.melsaren.oneoffice");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than stacking
                    // it on this app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.fragment5_give_praise:
                try {
                    // Unlike the download entry, this opens the store page for this app's own
                    // package name, read at run time from PackageUtils.
                    Uri uri = Uri.parse("market://details?id=" + PackageUtils.getPackageInfo(getActivity()).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;

            case R.id.fragment5_customer:
                openActivity(ReceiveMaterialActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // Failures and error codes are ignored, so the header simply keeps the cached values when
        // the request does not succeed.
        BaseRequest.getInstance(getActivity()).
                getApiService(ApiUrls.USER_URL).
                getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(getActivity()) {
                    @Override
                    public void onFailure(Throwable e, String errorDesc) throws Exception {

                    }

                    @Override
                    public void onCodeError(String errorDesc) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfo> userInfoResponse) {
                        // The server copy of name, picture, description and the full JSON
                        // overwrites the cached preferences and the application singleton before
                        // the header is redrawn.
                        UserPreferences.setUserImg(userInfoResponse.getData().getPic(), Objects.requireNonNull(getActivity()));
                        UserPreferences.setUserName(userInfoResponse.getData().getName(), getActivity());
                        UserPreferences.setUser(JsonUtils.toJson(userInfoResponse.getData()), getActivity());
                        UserPreferences.setUserDesc(userInfoResponse.getData().getDesc(), getActivity());
                        AppApplication.getInstance().setUserInfo(userInfoResponse.getData());
                        AppApplication.getInstance().setUserJson(JsonUtils.toJson(userInfoResponse.getData()));
                        // Called directly rather than posted through EventBus, so only this
                        // fragment redraws and other subscribers are not notified.
                        onLoginSuccess(new LoginSuccessInfo(true));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo loginSuccess) {
        if (loginSuccess.isSuccessful()) {
            if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                if (TextUtils.isEmpty(UserPreferences.getUserName(getActivity()))) {
                    fragment5Name.setText(getString(R.string.exam_login_success_name));
                } else {
                    fragment5Name.setText(UserPreferences.getUserName(getActivity()));
                }
                if (UserPreferences.getUserImg(getActivity()).isEmpty()) {
                    ImageLoader.loadResourceImage(getActivity(), R.drawable.touxiang_icon, fragment5Head);
                } else {
                    ImageLoader.loadUserIcon(getActivity(), UserPreferences.getUserImg(getActivity()), fragment5Head);
                }
                String desc = UserPreferences.getUserDesc(getActivity());
                fragment5Desc.setText(desc);
            } else {
                fragment5Desc.setText(getString(R.string.simulation_login_desc));
                fragment5Name.setText(getString(R.string.simulation_login));
                ImageLoader.loadResourceImage(getActivity(), R.drawable.touxiang_icon, fragment5Head);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccess weChatPaySuccess) {
        if (weChatPaySuccess.getIsSuccss() == 1) {
            if (UserPreferences.getLoginState(Objects.requireNonNull(getActivity()))) {
                if (!TextUtils.isEmpty(UserPreferences.getUserName(getActivity()))) {
                    fetchUserInfo();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopChanged(SelectTopMode selectTopMode) {
        if (selectTopMode != null) {
            refreshRecordCounts();
        }
    }

    /**
     * The left button, labelled with the confirming choice, performs the reset; the right button
     * only closes the dialog.
     */
    public void showResetPracticeDialog() {
        resetDialog = new CustomDialog(getActivity(), "你确定要重置练习记录吗？该操作将清空所有记录数据，不能撤销!", "是", "否");
        resetDialog.setListener(new CustomDialog.ButtonListener() {
            @Override
            public void onRightClick() {
                resetDialog.dismiss();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onLeftClick() {

                // Grades, questions and positions are all reset for the current level only.
                UserPreferences.removeGradeByLevel(Objects.requireNonNull(getActivity()), UserPreferences.getLevel2(getActivity()));

                //清除所有错题、收藏
                List<SecondExam> allQuestions = secondExamDao.queryBuilder()
                        .where(SecondExamDao.Properties.Level.eq(UserPreferences.getLevel2(getActivity())))
                        .list();
                // Every question at the current level has its counters, flags, note and timestamps
                // cleared in memory before being written back.
                for (SecondExam question : allQuestions) {
                    question.setPracticeTimes(0); //重置做题数
                    question.setCorrectCount(0); //重置正确数
                    question.setErrorCount(0); //重置错误数
                    question.setIsError(0); //置空错题
                    question.setIsCollect(0); //置空收藏
                    question.setNote(null); //置空笔记

                    question.setErrorTime(null);
                    question.setCollectTime(null);
                }
                // updateInTx writes the whole list in one transaction, so the per-question resets
                // are stored together.
                secondExamDao.updateInTx(allQuestions);

                List<SecondExam> noteQuestion = secondExamDao.queryBuilder().where(SecondExamDao.Properties.Note.isNotNull(), SecondExamDao.Properties.Level.eq(UserPreferences.getLevel2(getActivity()))).list();
                if (noteQuestion != null) {
                    for (SecondExam question : noteQuestion) {
                        question.setNote(null);
                    }
                }
                secondExamDao.updateInTx(noteQuestion);

                // Saved positions for the current level are deleted one row at a time; positions
                // for other levels are left untouched.
                List<LastPostion> lastPostions = lastPostionDao.queryBuilder().where(LastPostionDao.Properties.Level.eq(UserPreferences.getLevel2(getActivity()))).list();
                if (lastPostions != null) {
                    for (LastPostion lastPostion : lastPostions) {
                        lastPostionDao.delete(lastPostion);
                    }
                }
                // RefreshRecord tells other subscribers that records changed so they can reload
                // their own views.
                EventBus.getDefault().post(new RefreshRecord(true));

                // The labels are set to zero directly instead of re-running refreshRecordCounts,
                // since the reset has just cleared every note, error and collect flag at this
                // level.
                fragment5ErrorNum.setText("0");
                fragment5CollectNum.setText("0");
                fragment5NotebookNum.setText("0");

                showToast("重置成功");
                resetDialog.dismiss();
            }
        });
        resetDialog.show();
    }

    //弹出登录dialog
    public void showLoginDialog() {
        // A new dialog is built on each call and the field points to the latest one, which is the
        // one onDestroyView releases.
        loginDialog = new LoadingDialog(getActivity());
        loginDialog.setListener(new LoadingDialog.LoginDialogListener() {
            @Override
            public void onAccountLogin() {
                openActivity(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onWechatLogin() {
                // Builds a WeChat OpenSDK authorization request with scope snsapi_userinfo and
                // sends it through the application's shared API instance; the dialog closes right
                // after sending.
                SendAuth.Req req = new SendAuth.Req();//归属于微信分享api里的。
                req.scope = "snsapi_userinfo";//授权域
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    //刷新记录数量
    @SuppressLint("SetTextI18n")
    public void refreshRecordCounts() {
        // All three counts use the same level value read once here, so they stay consistent even
        // if preferences change during the method.
        int level = UserPreferences.getLevel2(Objects.requireNonNull(getActivity()));

        //笔记
        AbstractDao examDao = AppApplication.getDaoSession().getSecondExamDao();
        // Each count loads the matching rows on the main thread and takes the list size; for
        // example, three questions at this level with non-null notes show "3".
        int noteSize = examDao.queryBuilder().where(SecondExamDao.Properties.Note.isNotNull(), SecondExamDao.Properties.Level.eq(level)).list().size(); //笔记记录数
        fragment5NotebookNum.setText(String.valueOf(noteSize));
        //错题
        int errorSize = examDao.queryBuilder()
                .where(SecondExamDao.Properties.IsError.eq(1), SecondExamDao.Properties.Level.eq(level))
                .list().size(); //错题记录数
        // Error and collect counts match rows whose flag equals exactly 1, the value the reset
        // clears to 0.
        fragment5ErrorNum.setText(String.valueOf(errorSize));
        //收藏
        int collectSize = examDao.queryBuilder()
                .where(SecondExamDao.Properties.IsCollect.eq(1), SecondExamDao.Properties.Level.eq(level))
                .list().size(); //收藏记录数
        fragment5CollectNum.setText(String.valueOf(collectSize));

    }
}
