/*
 * Shows a centered dialog inviting the user to follow an official account. Tapping follow copies
 * the account text to the clipboard and shows a Toast. The text is read from UserPreferences and
 * passed through CommonUtils.replaceAppNameInText. The tap then launches the launcher activity
 * named in a ComponentName and closes the dialog. show builds a new Dialog on each call and stores
 * it so that dismiss can close it.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.util.CommonUtils;
import com.melsaren.secondoffice.util.UserPreferences;

public class OfficialAccountDialog {

    private Dialog dialog;


    /**
     * The clipboard copy and the Toast come before startActivity, so the text is copied even when
     * the target activity is absent. Only ActivityNotFoundException is caught, and it becomes a
     * second Toast.
     */
    private void openWechat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, and
            // opens the target in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            // 复制公众号
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(CommonUtils.replaceAppNameInText(UserPreferences.getOfficialAccount(context), context));
            Toast.makeText(context, "公众号已复制，微信搜索公众号粘贴即可！", Toast.LENGTH_SHORT).show();
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }


    public void show(Context context) {
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        View v = View.inflate(context, R.layout.dialog_official_account, null);
        TextView follow = v.findViewById(R.id.follow);
        ImageView close = v.findViewById(R.id.close);
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWechat(context);
                // Runs whether or not the launch worked, since openWechat catches the
                // missing-activity case itself.
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 70% of the screen width. For example, 1080 px gives 1080*7/10 = 756 px.
        p.width = (context.getResources().getDisplayMetrics().widthPixels * 7 / 10);
        p.height = RadioGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        dialog.show();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Does nothing when no dialog is held. The field is cleared, so later calls do nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

}
