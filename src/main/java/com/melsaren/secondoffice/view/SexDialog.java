/*
 * Full-width, bottom-anchored dialog with two choices that reports the tapped option's trimmed
 * text and a code, 1 for tvMan and 2 for tvWMan, to a listener. The constructor inflates the
 * layout, binds both views through ButterKnife, sizes the window and attaches the click handlers.
 * Choosing an option does not dismiss the dialog.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;

/**
 * 类描述:性别选择
 */
public class SexDialog extends Dialog {
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvWMan)
    TextView tvWMan;
    private SexSelectListener listener;
    public SexDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);

        // Binding comes before the click handlers are attached, since tvMan and tvWMan stay null
        // until then.
        ButterKnife.bind(this,view);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        tvMan.setOnClickListener(view1 -> {
            // Taps before setListener is called are ignored.
            if (listener!=null)
                listener.onSexSelected(tvMan.getText().toString().trim(),1);

        });
        tvWMan.setOnClickListener(view1 -> {
            if (listener!=null)
                listener.onSexSelected(tvWMan.getText().toString().trim(),2);
        });

    }

    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    public interface SexSelectListener {
        void onSexSelected(String sex,int id);
    }
}
