/*
 * Binds FindPasswordActivity's layout views to its fields and routes clicks to its onClick method.
 * The constructor looks up each required view in a root view, casts it to the field's type, and
 * attaches a debouncing listener to the five clickable views. It keeps those five views so unbind
 * can detach their listeners. unbind clears every field and listener and may be called only once.
 */
package com.melsaren.secondoffice.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FindPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View imageRegPassShowView;

  private View imageRegPassDelView;

  private View ivRegView;

  private View buttonRegConfirmView;

  private View tvCodeView;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, with the field name in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.imageRegTelDel = Utils.findRequiredViewAsType(source, R.id.image_reg_tel_del, "field 'imageRegTelDel'", ImageView.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    // Found and cast in two steps because the same view also receives a click listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.image_reg_pass_show, "field 'imageRegPassShow' and method 'onClick'");
    target.imageRegPassShow = Utils.castView(view, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    imageRegPassShowView = view;
    // The debouncing listener suppresses rapid repeat clicks so one tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reg_pass_del, "field 'imageRegPassDel' and method 'onClick'");
    target.imageRegPassDel = Utils.castView(view, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    imageRegPassDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    ivRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_reg_confirm, "field 'buttonRegConfirm' and method 'onClick'");
    target.buttonRegConfirm = Utils.castView(view, R.id.button_reg_confirm, "field 'buttonRegConfirm'", TextView.class);
    buttonRegConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTextRegTel = null;
    target.imageRegTelDel = null;
    target.editTextRegPassword = null;
    target.imageRegPassShow = null;
    target.imageRegPassDel = null;
    target.etReg = null;
    target.ivReg = null;
    target.mEtHabit = null;
    target.buttonRegConfirm = null;
    target.tvCode = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    imageRegPassShowView.setOnClickListener(null);
    imageRegPassShowView = null;
    imageRegPassDelView.setOnClickListener(null);
    imageRegPassDelView = null;
    ivRegView.setOnClickListener(null);
    ivRegView = null;
    buttonRegConfirmView.setOnClickListener(null);
    buttonRegConfirmView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
