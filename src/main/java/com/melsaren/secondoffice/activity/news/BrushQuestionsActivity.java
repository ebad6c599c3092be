/*
 * Shows the topic-practice screen with a fixed title. At level 5 the study-video entry is hidden.
 * Tapping the video entry opens MultipleChoiceVideoActivity with a title in the bundle, and back
 * calls exitApp.
 */
package com.melsaren.secondoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.base.BaseActivity;
import com.melsaren.secondoffice.util.StatusBarUtils;
import com.melsaren.secondoffice.util.UserPreferences;

public class BrushQuestionsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ivStudyVideo)
    ImageView ivStudyVideo;

    private void initView() {
        title.setText("专题练习");
        // Only level value 5 hides the video image. Every other value leaves it visible as laid
        // out.
        int level = UserPreferences.getLevel2(this);
        if (level == 5) {
            ivStudyVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_questions);
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.setStatusBarDarkMode(this, false);
        // Binding has to follow setContentView, because the view lookups search the layout that
        // call inflates. initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.ivStudyVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                exitApp();
                break;
            case R.id.ivStudyVideo:
                // The bundle carries only a "title" string to the next screen.
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择题精讲考点视频");
                startActivityWithBundle(MultipleChoiceVideoActivity.class, bundle);
                break;
        }

    }
}
