/*
 * Shows one Dynamic item passed in the intent's "dynamic" extra and lets the user like or unlike
 * it. The displayed count and the liked flag are read from UserPreferences, keyed by the item's
 * id. toggleLike flips both in the view and in preferences, then reports the new state to the
 * server through sendLikeState. UpdateDynamic(true) is posted when the screen opens and after each
 * like toggle. Tapping the photo opens PhotoActivity with a shared-element transition.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.config.ApiUrls;
import com.melsaren.secondoffice.mode.Dynamic;
import com.melsaren.secondoffice.model.UpdateDynamic;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseRequest;
import com.melsaren.secondoffice.okhttputils.BaseResponse;
import com.melsaren.secondoffice.util.ImageLoader;
import com.melsaren.secondoffice.util.UserPreferences;

import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;

public class DetailDynamicActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.fabulous)
    CheckedTextView fabulous;

    /**
     * Set from the intent in showDynamic, then read by toggleLike and the photo click. Without the
     * extra it stays null.
     */
    private Dynamic dynamic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_detail_dynamic);
        ButterKnife.bind(this);
        // 发送动态更新事件
        EventBus.getDefault().post(new UpdateDynamic(true));
        showDynamic();
    }

    /**
     * Only delegates to the superclass. No resources are released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    private void showDynamic() {
        titleText.setText("详情");
        // With no extras the whole view stays unfilled, and dynamic is not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dynamic = (Dynamic) bundle.getSerializable("dynamic");
            ImageLoader.loadUserIcon(this, dynamic.getUserImg(), headImage);
            name.setText(dynamic.getUserName());
            time.setText(dynamic.getCreateTime());
            content.setText(dynamic.getTitile());
            // An empty image url hides the photo view. Any other value is loaded into it.
            if (dynamic.getImgUrl().equals(""))
                photo.setVisibility(View.GONE);
            else
                ImageLoader.loadImageSimple(this, dynamic.getImgUrl(), photo);
            hot.setText("热度 " + dynamic.getLookTimes() + " ℃");
            // The liked state comes from local preferences, not from the Dynamic object. checked
            // and selected are kept equal.
            if (UserPreferences.getFlag(this, dynamic.getId())) {
                fabulous.setChecked(true);
                fabulous.setSelected(true);
            } else {
                fabulous.setChecked(false);
                fabulous.setSelected(false);
            }
            // Shows the locally stored count for this id, not a count sent with the item.
            fabulous.setText(UserPreferences.getPrefixLevel(this, dynamic.getId()));
        }
    }

    /**
     * The count must parse as an integer, or Integer.parseInt throws. For example, a liked item
     * stored as "5" becomes unliked: it shows and stores "4" and sends "0". Liking turns "5" into
     * "6" and sends "1". Preferences and the view change before the request returns, and a failed
     * request does not restore them.
     */
    private void toggleLike() {
        if (fabulous.isChecked()) {
            UserPreferences.setFlag(this, dynamic.getId(), Boolean.FALSE);
            fabulous.setChecked(false);
            fabulous.setSelected(false);
            int level = Integer.parseInt(UserPreferences.getPrefixLevel(this, dynamic.getId())) - 1;
            fabulous.setText(String.valueOf(level));
            sendLikeState(dynamic.getId(), "0");
            UserPreferences.setPrefixLevel(this, dynamic.getId(), String.valueOf(level));
        } else {
            UserPreferences.setFlag(this, dynamic.getId(), Boolean.TRUE);
            fabulous.setChecked(true);
            fabulous.setSelected(true);
            int level = Integer.parseInt(UserPreferences.getPrefixLevel(this, dynamic.getId())) + 1;
            fabulous.setText(String.valueOf(level));
            sendLikeState(dynamic.getId(), "1");
            UserPreferences.setPrefixLevel(this, dynamic.getId(), String.valueOf(level));
        }
    }

    /**
     * 发送点赞, 取消点赞 信息
     */
    private void sendLikeState(String dynamicId, String level) {
        // The second argument is "1" for a like and "0" for an unlike, as passed by toggleLike.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.STATE_URL)
                .updateLike(dynamicId, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    // Shows the error text that BaseObserver passes to onFailure.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        DetailDynamicActivity.this.showToast(errorMsg);
                    }

                    // A server error code gets a fixed toast, and the local like state stays
                    // changed.
                    @Override
                    public void onCodeError(String message) {
                        DetailDynamicActivity.this.showToast("点赞失败!");
                    }

                    // The view was already updated; the list reloads once the server has counted
                    // the change, as a reload sent with the click may reach it first.
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        EventBus.getDefault().post(new UpdateDynamic(true));
                    }
                });
    }

    /**
     * The API level requirement comes from ActivityOptions.makeSceneTransitionAnimation, used in
     * the photo branch.
     */
    @OnClick({R.id.back, R.id.fabulous, R.id.photo})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.fabulous:
                toggleLike();
                // Posted after toggleLike has written the new flag and count to preferences.
                EventBus.getDefault().post(new UpdateDynamic(true));
                break;
            case R.id.photo:
                Intent intent = new Intent();
                intent.putExtra("url", dynamic.getImgUrl());
                intent.setClass(this, PhotoActivity.class);
                // The shared-element name "shareNames" must match the transition name of the photo
                // view and of the target view in PhotoActivity for the animation to link them.
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, photo, "shareNames");
                this.startActivity(intent, activityOptions.toBundle());
                break;
            default:
                break;
        }
    }
}
