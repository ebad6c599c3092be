/*
 * Shows a full-screen popup of reading settings: text size, auto-advance, night mode and saving of
 * wrong answers. The constructor inflates the layout, sets each control from UserPreferences and
 * only then attaches listeners, so restoring the saved states reaches no listener. Each change is
 * written back to UserPreferences. Font size and night mode changes are also posted as SettingInfo
 * on the default EventBus, for screens that react to them. Tapping the view with id view_click
 * dismisses the popup.
 */
package com.melsaren.secondoffice.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.mode.SettingInfo;
import com.melsaren.secondoffice.util.UserPreferences;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for the backdrop view and the three size labels.
 */
public class AnswerCardPopup extends PopupWindow implements
        View.OnClickListener {

	private View rootView;
	private RelativeLayout nextLayout;
	private RelativeLayout errorLayout;
	private SwitchButton nightModeSwitch;
	/**
	 * Kept for onClick, which needs a Context to save the chosen font size.
	 */
	private Context context;
	private TextView smallText,bigText,midText;
	private SwitchButton wrongQuestionSwitch;
	private SwitchButton autoSwitch;

	public AnswerCardPopup(Activity activity) {
		// 获取LayoutInflater实例
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// 这里传入setting_fragment布局文件
		rootView = inflater.inflate(R.layout.setting_fragment, null);
		context = activity;
		// 将View添加进父控件
		setContentView(rootView);
		// 设置PopupWindow尺寸
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置PopupWindow是否能响应外部点击事件
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true); // 点击弹窗外部可取消弹窗
		update();
		// ARGB value: black at alpha 0xB0 (176 of 255), so the screen behind stays faintly
		// visible.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);

		updateSelection(rootView);
		AnimationUtils.loadAnimation(activity,
				R.anim.quick_option_close);

		smallText = rootView.findViewById(R.id.tv_small);
		bigText = rootView.findViewById(R.id.tv_big);
		midText = rootView.findViewById(R.id.tv_mid);
		nextLayout = rootView.findViewById(R.id.rl_next);
		errorLayout = rootView.findViewById(R.id.rl_error);
		nightModeSwitch = rootView.findViewById(R.id.switch_yejian);
		wrongQuestionSwitch = rootView.findViewById(R.id.switch_cuoti);
		autoSwitch = rootView.findViewById(R.id.switch_zidong);
		rootView.findViewById(R.id.view_click).setOnClickListener(this);
		smallText.setOnClickListener(this);
		bigText.setOnClickListener(this);
		midText.setOnClickListener(this);

		// When UserPreferences.getNext is false, the next and error rows are hidden together.
		if (!UserPreferences.getNext(activity)) {
			errorLayout.setVisibility(View.GONE);
			nextLayout.setVisibility(View.GONE);
		}

		if (UserPreferences.getIsJeep(activity)){
			autoSwitch.setChecked(true);
		} else {
			autoSwitch.setChecked(false);
		}

		if (UserPreferences.getNightMode(activity)){
			nightModeSwitch.setChecked(true);
		} else {
			nightModeSwitch.setChecked(false);
		}

		if (UserPreferences.getSaveCuoti(activity)){
			wrongQuestionSwitch.setChecked(true);
		} else {
			wrongQuestionSwitch.setChecked(false);
		}

		// A stored index of 1 selects small and 2 selects mid. Any other value, including one
		// outside 1 to 3, selects big.
		int index = UserPreferences.getFontSize(activity);
		if (index == 1){
			smallText.setSelected(true);
		} else if (index == 2){
			midText.setSelected(true);
		} else {
			bigText.setSelected(true);
		}

		// These listeners are set after the setChecked calls above, so restoring saved states
		// neither rewrites them nor posts events.
		autoSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				UserPreferences.setJeep(isChecked,activity);
			}
		});

		wrongQuestionSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				UserPreferences.setSaveCuoti(isChecked,activity);
			}
		});


		nightModeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				// Night mode uses the boolean SettingInfo constructor, while the font size taps in
				// onClick use the int one.
				EventBus.getDefault().post(new SettingInfo(true,isChecked));
				UserPreferences.setNightMode(isChecked,activity);
			}
		});
	}


	/**
	 * Keeps exactly one size label selected, as onClick does, but saves and posts nothing. An id
	 * that matches no case changes nothing.
	 */
	public void updateSelection(View v){
		switch (v.getId()) {

			case R.id.view_click:
				dismiss();
				break;
			case R.id.tv_small:
				smallText.setSelected(true);
				midText.setSelected(false);
				bigText.setSelected(false);
				break;
			case R.id.tv_mid:
				smallText.setSelected(false);
				midText.setSelected(true);
				bigText.setSelected(false);
				break;
			case R.id.tv_big:
				smallText.setSelected(false);
				midText.setSelected(false);
				bigText.setSelected(true);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_click:
				dismiss();
				break;

			case R.id.tv_small:
				smallText.setSelected(true);
				midText.setSelected(false);
				bigText.setSelected(false);
				UserPreferences.setFontSize(1,context);
				EventBus.getDefault().post(new SettingInfo(true, 1));
				break;
			case R.id.tv_mid:
				smallText.setSelected(false);
				midText.setSelected(true);
				bigText.setSelected(false);
				UserPreferences.setFontSize(2,context);
				EventBus.getDefault().post(new SettingInfo(true, 2));
				break;
			case R.id.tv_big:
				smallText.setSelected(false);
				midText.setSelected(false);
				bigText.setSelected(true);
				UserPreferences.setFontSize(3,context);
				EventBus.getDefault().post(new SettingInfo(true, 3));
				break;
		}
	}

}
