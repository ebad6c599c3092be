/*
 * Builds and shows modal AlertDialogs, adding the message and each button only when its text is
 * non-empty. Button clicks go to a single DialogClickListener. The two helpers reuse showDialog
 * with a null message or a null confirm text to leave that part out.
 */
package com.melsaren.secondoffice.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog 工具类
 */
public class DialogUtils {

    /**
     * 显示 dialog
     */
    public static void showDialog(Activity ctx, String title, String msg,
                                  String confirmText,
                                  String cancelText,
                                  final DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // The dialog is not cancelable, so back press and outside touch do not close it and only
        // its buttons do. With both button texts empty it has no buttons.
        builder.setCancelable(false);

        builder.setTitle(title);

        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The listener is only read when a button is clicked, so it must be non-null
                    // whenever either button text is set.
                    listener.onPositiveClick(dialogInterface, i);

                }
            });
        }

        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    listener.onNegativeClick(dialogInterface, i);
                }
            });
        }

        builder.show();

    }

    /**
     * 显示无内容的 dialog
     */
    public static void showDialogWithoutMessage(Activity ctx, String title,
                                                String confirmText,
                                                String cancelText,
                                                DialogClickListener listener) {
        showDialog(ctx, title, null, confirmText, cancelText, listener);
    }

    /**
     * 显示无确定键的 dialog
     */
    public static void showDialogWithoutPositive(Activity ctx, String title,
                                                 String msg, String cancelText, final DialogClickListener listener) {
        showDialog(ctx, title, msg, null, cancelText, listener);
    }

}
