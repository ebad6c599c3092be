/*
 * Generic confirm dialog with a title, a left and a right text button, and an optional close icon.
 * Each constructor sets a different subset of the fields and leaves the rest at Java defaults:
 * null text, false flags and buttonMode 0. buildView reads them once in onCreate, so every setting
 * has to be passed at construction. A tap on either text button calls the ButtonListener and then
 * closes the dialog. Back presses and outside touches never close it.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaren.secondoffice.R;

public class CustomDialog extends Dialog {

    /**
     * Configuration read once in buildView. buttonMode is only ever compared with 1.
     */
    private Context context;
    private String title, leftText, rightText;
    private boolean leftAlignTitle;
    private boolean hideLeft;
    private boolean showClear;
    private int buttonMode;

    /**
     * Theme-only constructor. All text stays null and all flags stay false, so the title and both
     * buttons receive setText(null), which a TextView shows as empty.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void buildView() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView textLeft = view.findViewById(R.id.text_left);
        TextView textRight = view.findViewById(R.id.text_right);
        ImageView iv_clear = view.findViewById(R.id.iv_clear);
        setContentView(view);
        // showClear only makes the icon visible. When it is false, the icon keeps the visibility
        // set in the layout.
        if (showClear) {
            iv_clear.setVisibility(View.VISIBLE);
        }
        // Outside touches and back presses are both ignored, so the user can only leave through a
        // text button or the close icon.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (leftAlignTitle) {
            titleView.setGravity(Gravity.LEFT);
        }

        if (1 == buttonMode) {
            setCanceledOnTouchOutside(false);
        }
        // hideLeft removes the left button from the layout entirely (GONE). The constructors that
        // take hideLeft never set leftText.
        if (hideLeft) {
            textLeft.setVisibility(View.GONE);
        }
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView.setText(title);
        textLeft.setText(leftText);
        textRight.setText(rightText);
        // With no listener set, a tap does nothing and the dialog stays open, because dismiss sits
        // inside the null check.
        textLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick();
                    dismiss();
                }
            }
        });

        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick();
                    dismiss();
                }
            }
        });

        // Width is 80% of the screen width. For example, 720 px gives 720*8/10 = 576 px.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = dm.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }


    /**
     * cancelableType is stored as buttonMode. buildView only checks it against 1.
     */
    public CustomDialog(Context context, String title, String leftText, String rightText, boolean leftAlignTitle, int cancelableType) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftAlignTitle = leftAlignTitle;
        this.buttonMode = cancelableType;
    }

    public CustomDialog(Context context, String title, String leftText, String rightText) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;

    }

    public CustomDialog(Context context, String title, String rightText, boolean hideLeft) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.hideLeft = hideLeft;
        this.rightText = rightText;
    }

    /**
     * alignLeft is stored as leftAlignTitle, and leftText stays null because the left button is
     * meant to be hidden.
     */
    public CustomDialog(Context context, String title, String rightText, boolean hideLeft, boolean alignLeft, boolean showClear) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.hideLeft = hideLeft;
        this.rightText = rightText;
        this.showClear = showClear;
        this.leftAlignTitle = alignLeft;
    }

    public CustomDialog(Context context, String title, String leftText, String rightText, boolean alignLeft) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftAlignTitle = alignLeft;
    }

    public CustomDialog(Context context, String title, String leftText, String rightText, boolean alignLeft, boolean showClear) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftAlignTitle = alignLeft;
        this.showClear = showClear;
    }


    /**
     * Callbacks for the two text buttons. Each one runs before the dialog dismisses itself.
     */
    public interface ButtonListener {
        void onRightClick();

        void onLeftClick();
    }

    private ButtonListener listener;

    /**
     * Can be set at any point before a tap, since the click listeners read this field when
     * clicked.
     */
    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildView();
    }
}
