/*
 * Shows a full-width rating dialog at the bottom of the screen, where the user picks stars and
 * writes a comment. The view is built in onCreate. The publish button hands the trimmed text and
 * the star count to the listener set through setListener, while cancel only dismisses.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaren.secondoffice.R;

import java.util.Objects;

public class EvaluationDialog extends Dialog {

    private EditText content;
    /**
     * Starts at 5 until the rating bar reports a change. The float rating is truncated, so 3.5
     * becomes 3.
     */
    private int score = 5;
    private Context context;
    private OnSubmitListener listener;

    public EvaluationDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_evaluation, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView publishedTv = view.findViewById(R.id.published);
        content = view.findViewById(R.id.content);
        RatingBars star = view.findViewById(R.id.star);
        star.setOnRatingChangeListener(rating -> score = (int) rating);
        cancel.setOnClickListener(view1 -> dismiss());
        // The listener is not null-checked, so setListener must be called before publish is
        // tapped. Publishing does not dismiss the dialog.
        publishedTv.setOnClickListener(view12 -> listener.onSubmit(content.getText().toString().trim(), score));
        setContentView(view);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }


    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String content, int star);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


}
