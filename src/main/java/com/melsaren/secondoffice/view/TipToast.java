/*
 * Shows a toast with a custom layout, centred on screen, whose text goes into a TextView from that
 * layout. The static showText overloads share one instance, created on first use; each call
 * updates its text and duration and returns it. Showing the toast is left to the caller.
 */
package com.melsaren.secondoffice.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsaren.secondoffice.R;

public class TipToast extends Toast {

    private final TextView textView;
    private Context context;

    public TipToast(Context context) {
        super(context);
        this.context = context;

        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        View layout = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        textView = layout.findViewById(R.id.tips_text);

        setView(layout);
        setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * Both setText overrides write to the layout's TextView instead of the toast's default view.
     * The CharSequence form calls toString(), so null text throws NullPointerException.
     */
    @Override
    public void setText(int resId) {
        textView.setText(context.getString(resId));
    }


    @Override
    public void setText(CharSequence s) {
        textView.setText(s.toString());
    }


    /**
     * Created on the first showText call, using that call's context. Later calls reuse it and
     * ignore their own context argument.
     */
    private static TipToast instance;

    public static TipToast showText(Context context, CharSequence text) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(text);
        instance.setDuration(Toast.LENGTH_SHORT);
        return instance;
    }

    public static TipToast showText(Context context, CharSequence text, int duration) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(text);
        instance.setDuration(duration);
        return instance;
    }

    public static TipToast showText(Context context, int resId) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(resId);
        instance.setDuration(Toast.LENGTH_SHORT);
        return instance;
    }

    public static TipToast showText(Context context, int resId, int duration) {
        if (instance == null) {
            instance = new TipToast(context);
        }
        instance.setText(resId);
        instance.setDuration(duration);
        return instance;
    }


}
