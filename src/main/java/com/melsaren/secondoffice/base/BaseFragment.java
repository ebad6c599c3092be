/*
 * Base fragment that hands view creation to the abstract createContentView and offers toasts, page
 * opening with the app's slide animation, and one reusable progress dialog. The dialog is
 * dismissed when the fragment's view is destroyed.
 */
package com.melsaren.secondoffice.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.view.TipToast;

/**
 * Base of the app's fragments. Each subclass inflates and binds its own view in createContentView.
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the subclass returns becomes the fragment's view.
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
    }

    public void showToast(String msg) {
        // Calls getActivity, so the fragment must be attached.
        TipToast.showText(getActivity().getApplicationContext(), msg).show();
    }

    public void openActivity(Class<?> cls) {
        openActivityWithExtras(cls, null);
    }

    public void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // The same slide pair as BaseActivity, applied through the hosting activity.
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void showProgressDialog(String msg) {
        // Created once and reused with a new message each time; taps outside do not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
