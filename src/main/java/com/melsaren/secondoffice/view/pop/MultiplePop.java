/*
 * Shows a popup list of five playback speeds and reports the tapped one through a SpeedListener.
 * The constructor inflates the layout and binds the five TextViews with ButterKnife. It then
 * attaches click handlers that map the views, in order, to 0.5, 1.0, 1.25, 1.5 and 2.0.
 */
package com.melsaren.secondoffice.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsaren.secondoffice.R;

public class MultiplePop extends PopupWindow {

    @BindView(R.id.tvMultipleFun1)
    TextView tvMultipleFun1;
    @BindView(R.id.tvMultipleFun2)
    TextView tvMultipleFun2;
    @BindView(R.id.tvMultipleFun3)
    TextView tvMultipleFun3;
    @BindView(R.id.tvMultipleFun4)
    TextView tvMultipleFun4;
    @BindView(R.id.tvMultipleFun5)
    TextView tvMultipleFun5;
    private SpeedListener listener;

    public interface SpeedListener {
        void onSpeedSelected(float speed);
    }


    public MultiplePop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_multiple, null);
        // Binding must come before the listeners below, because the fields are null until it runs.
        ButterKnife.bind(this,view);
        setContentView(view);
        // The width is a fixed 300 pixels, and the height follows the content.
        setWidth(300);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Taps before setSpeedListener is called, or after the listener is set to null, are
        // ignored.
        tvMultipleFun1.setOnClickListener(v -> {
            if (listener != null) listener.onSpeedSelected(0.5f);
        });

        tvMultipleFun2.setOnClickListener(v -> {
            if (listener != null) listener.onSpeedSelected(1.0f);
        });

        tvMultipleFun3.setOnClickListener(v -> {
            if (listener != null) listener.onSpeedSelected(1.25f);
        });

        tvMultipleFun4.setOnClickListener(v -> {
            if (listener != null) listener.onSpeedSelected(1.5f);
        });

        tvMultipleFun5.setOnClickListener(v -> {
            if (listener != null) listener.onSpeedSelected(2.0f);
        });
    }

    /**
     * Replaces any earlier listener, so only one listener receives callbacks.
     */
    public void setSpeedListener(SpeedListener listener) {
        this.listener = listener;
    }




}
