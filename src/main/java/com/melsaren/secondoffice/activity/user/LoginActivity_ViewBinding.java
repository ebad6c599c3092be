/*
 * Connects LoginActivity's annotated view fields to views looked up by id under a root view, using
 * ButterKnife's helper utilities, and sets them back to null in unbind.
 */
package com.melsaren.secondoffice.activity.user;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails with a message that
    // names the field.
    target.btnUser = Utils.findRequiredViewAsType(source, R.id.btn_uesr, "field 'btnUser'", TextView.class);
    target.btnTip = Utils.findRequiredViewAsType(source, R.id.btn_tip, "field 'btnTip'", TextView.class);
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.textViewRegNow = Utils.findRequiredViewAsType(source, R.id.textView_reg_now, "field 'textViewRegNow'", TextView.class);
    target.textViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.textView_forget_password, "field 'textViewForgetPassword'", TextView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.chProtocol = Utils.findRequiredViewAsType(source, R.id.ch_protocal, "field 'chProtocol'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.btnUser = null;
    target.btnTip = null;
    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.textViewRegNow = null;
    target.textViewForgetPassword = null;
    target.btnWeixin = null;
    target.chProtocol = null;
  }
}
