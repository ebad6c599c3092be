/*
 * Handles the pay dialog's buttons by reaching RandomSelectAct through the observer's activity
 * field: paying shows a loading dialog and closing exits the app.
 */
package com.melsaren.secondoffice.activity;

import com.melsaren.secondoffice.view.PayDialog;

class ResultDialogCallback implements PayDialog.PayDialogCallback {
    final ProductResponseObserver activity;

    ResultDialogCallback(ProductResponseObserver activity) {
        this.activity = activity;
    }


    @Override
    public void onPay() {
        activity.activity.showLoadingDialogWithMessage("");
    }

    @Override
    public void close() {
        activity.activity.exitApp();

    }
}
