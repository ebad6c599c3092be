/*
 * Handles the pay dialog's buttons by reaching RandomSelectAct through the observer's activity
 * field: paying shows a loading dialog and closing exits the app.
 */
package com.melsaren.secondoffice.activity;

import com.melsaren.secondoffice.view.PayDialog;

class ResultDialogCallback implements PayDialog.PayDialogCallback {
    final ProductResponseObserver observer;

    ResultDialogCallback(ProductResponseObserver observer) {
        this.observer = observer;
    }


    @Override
    public void onPay() {
        observer.activity.showLoadingDialogWithMessage("");
    }

    @Override
    public void close() {
        observer.activity.exitApp();

    }
}
