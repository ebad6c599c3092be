/*
 * Handles the product request for RandomSelectAct and always dismisses the loading dialog first.
 * On a code error or failure it shows the product dialog instead. On success it saves the product
 * to preferences as JSON and shows the pay dialog with the product's id and sum.
 */
package com.melsaren.secondoffice.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.melsaren.secondoffice.util.UserPreferences;
import com.melsaren.secondoffice.mode.Product;
import com.melsaren.secondoffice.okhttputils.BaseObserver;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

class ProductResponseObserver extends BaseObserver<Product> {
    final RandomSelectAct activity;

    ProductResponseObserver(RandomSelectAct activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCodeError(String message) {
        activity.dismissLoadingDialog();
        activity.showProductDialog();
    }

    @Override
    public void onFailure(Throwable e, String message) throws Exception {
        activity.dismissLoadingDialog();
        activity.showProductDialog();

    }

    @Override
    public void onSuccess(BaseResponse<Product> responseBody) {
        activity.dismissLoadingDialog();
        // When data is null, only the loading dialog is dismissed and no dialog appears.
        if (responseBody.getData() != null) {
            UserPreferences.setProduct1num(new Gson().toJson(responseBody.getData()), activity);
            // The dialog is changed through runOnUiThread, so the work runs on the main thread
            // whichever thread delivers the result.
            activity.runOnUiThread(() -> {
                activity.payDialog.setTypeAndPrice(responseBody.getData().getId(), responseBody.getData().getSum());
                activity.payDialog.setListener(new ResultDialogCallback(ProductResponseObserver.this));
                activity.payDialog.show();
            });
        }
    }
}
