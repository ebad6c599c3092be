/*
 * Binds every @BindView field of a DoExerciseFragment to its view in the inflated layout and
 * routes clicks on tv_click, tvAddNote, video_play and llAddNote to the fragment's onClick. The
 * clickable views are kept in this object's own fields so that unbind can remove their listeners
 * after nulling the fragment's view fields. Each lookup is required, so a layout missing any of
 * these ids makes the constructor fail. Unbind can run only once.
 */
package com.melsaren.secondoffice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoExerciseFragment_ViewBinding implements Unbinder {
  private DoExerciseFragment target;

  private View tvClickView;
  private View tvAddNoteView;
  private View videoPlayView;
  private View llAddNoteView;

  @UiThread
  public DoExerciseFragment_ViewBinding(final DoExerciseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
    target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.rlTishi = Utils.findRequiredViewAsType(source, R.id.rl_tishi, "field 'rlTishi'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    tvClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to the
    // fragment's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddNote, "field 'tvAddNote' and method 'onClick'");
    target.tvAddNote = Utils.castView(view, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
    tvAddNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tvVideoDesc, "field 'tvVideoDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onClick'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llAddNote has no field in the fragment; it is bound only for its click, which onClick treats
    // like tvAddNote.
    view = Utils.findRequiredView(source, R.id.llAddNote, "method 'onClick'");
    llAddNoteView = view;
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
    DoExerciseFragment target = this.target;
    // Nulling target on the first call makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyview = null;
    target.tvJixie = null;
    target.linerModel = null;
    target.tvPratcise = null;
    target.tvCorrect = null;
    target.rlTishi = null;
    target.tvClick = null;
    target.tvAnswer = null;
    target.tvNote = null;
    target.tvAddNote = null;
    target.llAnswer = null;
    target.tvVideoDesc = null;
    target.videoPlay = null;

    // Removing the listeners stops the views from holding on to the fragment through their click
    // handlers.
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    tvAddNoteView.setOnClickListener(null);
    tvAddNoteView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    llAddNoteView.setOnClickListener(null);
    llAddNoteView = null;
  }
}
