/*
 * Bridges PayDialog callbacks to the ComputerQuestionActivity given at construction; only the pay
 * confirmation reaches that page, with an empty message.
 */
package com.melsaren.secondoffice.activity.news;

import com.melsaren.secondoffice.view.PayDialog;

/**
 * 确认时在所属页面上显示加载框，关闭时不做处理
 */
class DialogCallbackAdapter implements PayDialog.PayDialogCallback {
  private final ComputerQuestionActivity owner;

  DialogCallbackAdapter(ComputerQuestionActivity owner) {
    this.owner = owner;
  }

  @Override
  public void close() {
  }
  
  @Override
  public void onPay() {
    owner.showLoading("");
  }
}
