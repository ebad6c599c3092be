package com.melsaren.secondoffice.activity;

import com.melsaren.secondoffice.view.PayDialog;

/**
 * Handles the pay dialog's buttons for RandomSelectAct directly: paying shows an empty-message
 * loading dialog, and closing exits the app.
 */
class SelectDialogCallback implements PayDialog.PayDialogCallback {

    final RandomSelectAct activity;

    SelectDialogCallback(RandomSelectAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPay() {
        activity.showLoadingDialogWithMessage("");
    }

    @Override
    public void close() {
        activity.exitApp();

    }
}
