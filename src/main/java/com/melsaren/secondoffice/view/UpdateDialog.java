/*
 * Prompt dialog with a message and an optional title and button labels, shown either with two
 * buttons or with one. Every setting comes from the constructors and is applied in onCreate.
 * Missing title, ok or cancel text keeps the layout's own text. The single-button form cannot be
 * cancelled by a back press or an outside touch. Clicks go through onClick, which maps each button
 * id to the Callback and never dismisses the dialog itself.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melsaren.secondoffice.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title, okText, cancelText;
    private String tips;
    private boolean singleButton;

    private TextView titleView, tipsView;
    private TextView cancelButton, okButton, okButton2;
    private View oneButtonLine;
    private LinearLayout twoButtonLayout;

    /**
     * Two-button form that keeps the layout's default title and button labels.
     */
    public UpdateDialog(Context context, @NonNull String tips) {
        this(context, tips, null, null, null, false);
    }

    public UpdateDialog(Context context, @NonNull String tips, boolean singleButton) {
        this(context, tips, null, null, null, singleButton);
    }

    public UpdateDialog(Context context, @NonNull String tips, String title, String okText, String cancelText, boolean singleButton) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.tips = tips;
        this.title = title;
        this.okText = okText;
        this.cancelText = cancelText;
        this.singleButton = singleButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_updata, null);
        twoButtonLayout = view.findViewById(R.id.update_two_button);
        okButton2 = view.findViewById(R.id.update_ok2);
        cancelButton = view.findViewById(R.id.update_cancel);
        okButton = view.findViewById(R.id.update_ok);
        tipsView = view.findViewById(R.id.update_tips);
        titleView = view.findViewById(R.id.update_title);
        oneButtonLine = view.findViewById(R.id.one_button_line);
        setContentView(view);
        getCurrentFocus();
        // Setting singleButton to true turns off both outside-touch and back-press cancelling.
        setCanceledOnTouchOutside(!singleButton);
        setCancelable(!singleButton);
        // Null arguments from the shorter constructors leave the layout's text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(tips)) {
            tipsView.setText(tips);
        }
        // okText labels both OK buttons, since either one may be the visible button.
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
            okButton2.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // The single form hides the two-button row and shows okButton with its divider. The
        // two-button form does the reverse, so okButton2 and cancelButton are the live buttons
        // there.
        if (singleButton) {
            twoButtonLayout.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            oneButtonLine.setVisibility(View.VISIBLE);
        } else {
            twoButtonLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
            oneButtonLine.setVisibility(View.GONE);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Width is 75% of the screen width. For example, 1080 px gives 1080*3/4 = 810 px.
        params.width = dm.widthPixels * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // All three buttons share this class as their listener, and onClick tells them apart by
        // id.
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton2.setOnClickListener(this);
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * No case dismisses the dialog, so the Callback has to call dismiss() if the dialog should
     * close. Without a listener, taps do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // update_ok and update_ok2 both mean confirm. One belongs to the single-button form
            // and the other to the two-button row.
            case R.id.update_ok:
                if (listener != null) listener.onConfirm();
                break;
            case R.id.update_cancel:
                if (listener != null) listener.onCancel();
                break;
            case R.id.update_ok2:
                if (listener != null) listener.onConfirm();
                break;
        }
    }
}
