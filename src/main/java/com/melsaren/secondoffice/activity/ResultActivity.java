/*
 * Shows an exam result. It reads the score, totals and elapsed seconds from the starting intent's
 * extras, records the exam through UserPreferences under the current level, shows the score, and
 * picks pass or fail artwork. A tap on a bottom control opens a follow-up screen and then calls
 * exitApp; the back control only calls exitApp.
 */
package com.melsaren.secondoffice.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.activity.news.ComputerQuestionActivity;
import com.melsaren.secondoffice.activity.news.ErrorAndCollectActivity;
import com.melsaren.secondoffice.activity.news.MultipleChoiceVideoActivity;
import com.melsaren.secondoffice.activity.news.SimulationTestActivity;
import com.melsaren.secondoffice.activity.news.TranscriptActivity;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.StatusBarUtils;
import com.melsaren.secondoffice.util.UserPreferences;

public class ResultActivity extends BaseActivity {


  @BindView(R.id.ksjgq)
  ImageView ksjgq;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.ksjg)
  TextView ksjg;
  @BindView(R.id.rlTop)
  RelativeLayout rlTop;
  @BindView(R.id.tv_num_desc)
  TextView tvNumDesc;
  /**
   * errorNum and second start at 0; when the intent carries no extras, totalNum stays 0 and
   * nothing is recorded or shown.
   */
  private int subjectId, totalNum, errorNum = 0, second = 0;
  /** True when the screen is recreated (for example turned), whose exam was recorded already. */
  private boolean recreated;

  @OnClick({R.id.rlBack, R.id.tv_mnks, R.id.tv_ksjl, R.id.rl_desc1, R.id.rl_desc2, R.id.tv_ctk})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_mnks://模拟考试
        startActivityWithAnim(SimulationTestActivity.class);
        exitApp();
        break;
      case R.id.tv_ksjl://考试记录
        startActivityWithAnim(TranscriptActivity.class);
        exitApp();
        break;
      case R.id.tv_ctk://错题库
        // ErrorAndCollectActivity receives type 0 in its bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        startActivityWithBundle(ErrorAndCollectActivity.class, bundle);
        exitApp();
        break;
      case R.id.rl_desc1://选择题考点视频
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", "选择题考点视频");
        startActivityWithBundle(MultipleChoiceVideoActivity.class, bundle2);
        exitApp();
        break;
      case R.id.rl_desc2:
        startActivityWithAnim(ComputerQuestionActivity.class);
        exitApp();
        break;
      case R.id.rlBack:
        exitApp();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result);
    StatusBarUtils.setTranslucentStatusBar(this);
    StatusBarUtils.setStatusBarDarkMode(this, false);
    // initData writes into bound views, so it runs only after ButterKnife.bind.
    ButterKnife.bind(this);
    recreated = savedInstanceState != null;
    initData();
  }

  public void initData() {
    subjectId = UserPreferences.getLevel2(this);
    Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      totalNum = bundle.getInt("totalNum");
      errorNum = bundle.getInt("errorNum");
      second = bundle.getInt("second");
      // Bundle.getInt returns 0 for a missing key, so an intent without a score records and shows
      // 0 and gets the fail style.
      int score = bundle.getInt("score");
      // The record is written once, when the screen first opens, before anything is displayed.
      if (!recreated) {
        UserPreferences.addExamRecord(score, this, subjectId, second);
      }
      tvNum.setText(String.valueOf(score));
      showScoreStyle(score);
    }
  }

  @SuppressLint("ResourceAsColor")
  private void showScoreStyle(int score) {
    // 60 is the pass line: a score of 60 gets the blue pass style, and 59 gets the orange-red fail
    // style.
    if (score >= 60) {
      rlTop.setBackgroundResource(R.mipmap.icon_exam_end_90_bg);
      ksjgq.setImageResource(R.mipmap.icon_exam_90_content_bg);
      ksjg.setTextColor(Color.parseColor("#0078DF"));
      ksjg.setBackgroundResource(R.mipmap.icon_exam_90_desc_bg);
    } else {
      rlTop.setBackgroundResource(R.mipmap.icon_exam_60_end);
      ksjgq.setImageResource(R.mipmap.icon_exam_60_content_bg);
      ksjg.setTextColor(Color.parseColor("#FA684B"));
      ksjg.setBackgroundResource(R.mipmap.icon_exam_60_desc_bg);
      // Only the fail branch sets the ksjg text; on a pass it keeps whatever the layout gives it.
      ksjg.setText(getResources().getString(R.string.exam_not_pass));
    }
  }
}
