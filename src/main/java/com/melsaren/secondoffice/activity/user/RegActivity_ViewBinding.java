/*
 * Binds RegActivity's annotated view fields to views found by id under a root view and routes
 * clicks from five views to target.onClick through debouncing listeners. The single-argument
 * constructor uses the activity window's decor view as that root. Clickable views are also kept in
 * fields so unbind can detach their listeners. unbind nulls every bound field and listener, and a
 * second call throws because target is cleared on the first.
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

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Kept only so unbind can remove the click listener from each of these views.
   */
  private View viewImageRegPassShow;

  private View viewImageRegPassDel;

  private View viewIvReg;

  private View viewTvCode;

  private View viewButtonRegConfirm;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.imageRegTelDel = Utils.findRequiredViewAsType(source, R.id.image_reg_tel_del, "field 'imageRegTelDel'", ImageView.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    // For clickable views the lookup and the cast are split, so the same reference gets both the
    // field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.image_reg_pass_show, "field 'imageRegPassShow' and method 'onClick'");
    target.imageRegPassShow = Utils.castView(view, R.id.image_reg_pass_show, "field 'imageRegPassShow'", ImageView.class);
    viewImageRegPassShow = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_reg_pass_del, "field 'imageRegPassDel' and method 'onClick'");
    target.imageRegPassDel = Utils.castView(view, R.id.image_reg_pass_del, "field 'imageRegPassDel'", ImageView.class);
    viewImageRegPassDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    viewIvReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field on the activity; it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.button_reg_confirm, "method 'onClick'");
    viewButtonRegConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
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
    target.tvCode = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewImageRegPassShow.setOnClickListener(null);
    viewImageRegPassShow = null;
    viewImageRegPassDel.setOnClickListener(null);
    viewImageRegPassDel = null;
    viewIvReg.setOnClickListener(null);
    viewIvReg = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewButtonRegConfirm.setOnClickListener(null);
    viewButtonRegConfirm = null;
  }
}
