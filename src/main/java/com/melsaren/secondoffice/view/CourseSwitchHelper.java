/*
 * Shows a full-screen dialog with two choices and a close button, and records which level was
 * picked. show() builds the Dialog and the inflated view, sets the window flags, finds the three
 * views, styles them from the stored level and attaches the click handlers. The order matters
 * because the styling and handler steps use fields that bindViews() fills. Tapping a choice
 * restyles both texts, stores its level (12 or 5) in UserPreferences, posts a SelectTopMode event
 * on the default EventBus and closes the dialog. The dialog and contentView fields are shared by
 * show(), the handlers and dismiss().
 */
package com.melsaren.secondoffice.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.SelectTopMode;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class CourseSwitchHelper {
    /**
     * bindViews() fills these from contentView, so they stay null until show() runs; the style and
     * listener methods must not run before that.
     */
    private TextView lineTestText, publicFoundationText;
    private ImageView closeButton;
    private Dialog dialog;
    private View contentView;

    private void bindViews() {
        lineTestText = contentView.findViewById(R.id.line_test);
        publicFoundationText = contentView.findViewById(R.id.public_foundation);
        closeButton = contentView.findViewById(R.id.close_dialog);
    }

    /**
     * Highlights the choice that matches the stored level. The selected text gets the "true" shape
     * and white text, and the other gets the "false" shape and gray text. A stored value other
     * than 12 or 5 leaves both texts with the styling from the layout.
     */
    private void updateLevelStyle(Context context) {
        if (UserPreferences.getLevel2(context) == 12) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_level_true);
            lineTestText.setTextColor(context.getResources().getColor(R.color.white));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
        } else if (UserPreferences.getLevel2(context) == 5) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_level_true);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @SuppressLint("ResourceAsColor")
    private void onLevelSelected(int level, Context context) {
        if (level == 12) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_level_true);
            lineTestText.setTextColor(context.getResources().getColor(R.color.white));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_level_false);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.gray_font));
            UserPreferences.setLevel(context, level);
            // The event carries the same number that was just stored, so subscribers get the level
            // without reading preferences.
            EventBus.getDefault().post(new SelectTopMode(12));
            dialog.dismiss();
        } else if (level == 5) {
            lineTestText.setBackgroundResource(R.drawable.shape_switch_level_false);
            lineTestText.setTextColor(context.getResources().getColor(R.color.gray_font));
            publicFoundationText.setBackgroundResource(R.drawable.shape_switch_level_true);
            publicFoundationText.setTextColor(context.getResources().getColor(R.color.white));
            UserPreferences.setLevel(context, level);
            EventBus.getDefault().post(new SelectTopMode(5));
            dialog.dismiss();
        }
    }

    /**
     * The handlers capture the context passed to show() and use it for colours and preferences on
     * every tap.
     */
    private void bindClickListeners(Context context) {
        lineTestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLevelSelected(12, context);
            }
        });
        publicFoundationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLevelSelected(5, context);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing when no dialog exists, so a second call, or a call before show(), has no
     * effect. Clearing the field afterwards drops the reference to the old dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    public void show(Context context) {
        // Each call builds a new Dialog and a new view, replacing the fields from any earlier
        // call.
        dialog = new Dialog(context, R.style.SwitchDialogStyle);
        contentView = View.inflate(context, R.layout.switch_level_dialog, null);

        // requireNonNull throws at once if the dialog has no window; the later getWindow() calls
        // rely on this check.
        Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Light status bar icons need API 23 (M). Since M is above LOLLIPOP, the inner check
            // alone decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //获取window的decorView
                View decorView = Objects.requireNonNull(dialog.getWindow()).getDecorView();
                //状态栏使用浅色模式
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Views must be bound before they are styled and given handlers, and all of this happens
        // before the content view is attached.
        bindViews();
        updateLevelStyle(context);
        bindClickListeners(context);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // MATCH_PARENT in both directions makes the dialog window as large as the screen allows.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;  //高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

}
