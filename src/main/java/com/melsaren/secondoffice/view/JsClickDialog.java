/*
 * Bottom-anchored dialog showing a title, a name with a leading icon and a description, plus a
 * confirm button and a close area. The constructor stores the text and iconType. onCreate calls
 * buildView, which inflates the layout, picks the icon and pins the window full-width to the
 * bottom edge. Confirm runs the Callback and dismisses only when a listener is set. The close area
 * always dismisses.
 */
package com.melsaren.secondoffice.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melsaren.secondoffice.R;

import java.util.Objects;

public class JsClickDialog extends Dialog {

    private Context context;
    private String title, name, description;
    private int iconType;

    public JsClickDialog(Context context, String title, String name, String description, int iconType) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.title = title;
        this.name = name;
        this.description = description;
        this.iconType = iconType;
    }

    private void buildView() {
        View v = View.inflate(context, R.layout.zhibo_jsclick_diolog, null);
        titleView = v.findViewById(R.id.dtv_title);
        nameView = v.findViewById(R.id.dtv_mc);
        descriptionView = v.findViewById(R.id.dtv_desc);
        confirmButton = v.findViewById(R.id.dtv_qd);
        closeLayout = v.findViewById(R.id.dtv_gb);
        titleView.setText(title);
        nameView.setText(name);
        descriptionView.setText(description);
        // iconType picks the drawable: 0 gives icon1, 1 gives icon2, 2 and 3 both give icon5, 4
        // gives icon3 and 5 gives icon4. Any other value leaves the name without a drawable.
        if (iconType == 0) {
            // setCompoundDrawables draws the drawable within its own bounds, which is why loadIcon
            // sets them first.
            nameView.setCompoundDrawables(loadIcon(R.mipmap.icon1, context), null, null, null);
        } else if (iconType == 1) {
            nameView.setCompoundDrawables(loadIcon(R.mipmap.icon2, context), null, null, null);
        } else if (iconType == 2 || iconType == 3) {
            nameView.setCompoundDrawables(loadIcon(R.mipmap.icon5, context), null, null, null);
        } else if (iconType == 4) {
            nameView.setCompoundDrawables(loadIcon(R.mipmap.icon3, context), null, null, null);
        } else if (iconType == 5) {
            nameView.setCompoundDrawables(loadIcon(R.mipmap.icon4, context), null, null, null);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm neither calls anything nor dismisses.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });
        closeLayout.setOnClickListener(view -> dismiss());
        setContentView(v);
        setCanceledOnTouchOutside(true);
        // requireNonNull throws a NullPointerException right here if the dialog has no window.
        WindowManager.LayoutParams p = Objects.requireNonNull(getWindow()).getAttributes();
        // Full width, wrapped height and BOTTOM gravity place the dialog along the bottom edge of
        // the screen.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
    }


    /**
     * Assigned in buildView, so they are null until onCreate has run.
     */
    private TextView titleView, nameView, descriptionView;
    private TextView confirmButton;
    private RelativeLayout closeLayout;

    public interface Callback {
        void onConfirm();
    }

    private Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Sets the bounds to the drawable's minimum size, so a 48x48 icon gets (0, 0, 48, 48).
     * Drawables start with empty bounds, which setCompoundDrawables would draw at zero size.
     */
    public Drawable loadIcon(int id, Context context) {
        Drawable icon = ContextCompat.getDrawable(context, id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        return icon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildView();
    }
}
