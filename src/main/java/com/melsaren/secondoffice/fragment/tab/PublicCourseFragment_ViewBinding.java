/*
 * Binds the views of PublicCourseFragment's layout to the fragment's fields and routes clicks back
 * to it. The constructor looks up each view by id under source, assigns the typed ones to the
 * fragment, and attaches a debounced click listener to eight views. All eight call the fragment's
 * single onViewClicked(View), so that method must tell them apart by the clicked view. The
 * clickable views are also kept in this object's own fields so that unbind, which may run only
 * once after the constructor, can detach their listeners and drop every reference.
 */
package com.melsaren.secondoffice.fragment.tab;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublicCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; once it is null the binding counts as released,
   * which is what the second-call check in unbind relies on.
   */
  private PublicCourseFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove it;
   * several of them, such as the free-live and "more" views, have no matching field on the
   * fragment and are reachable only from here.
   */
  private View viewLinerFreeContent;

  private View viewPublicSystem;

  private View viewPublicFreeLive;

  private View viewPublicExamDesc;

  private View viewPublicFreeComputer;

  private View viewPublicFreeLiveMore;

  private View viewPublicExamDescMore;

  private View viewPublicClassComputerMore;

  @UiThread
  public PublicCourseFragment_ViewBinding(final PublicCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another type, so the layout must contain every id used here.
    target.publicBanner = Utils.findRequiredViewAsType(source, R.id.public_banner, "field 'publicBanner'", Banner.class);
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", ImageView.class);
    target.liveTag = Utils.findRequiredViewAsType(source, R.id.live_tag, "field 'liveTag'", ImageView.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'liveTitle'", TextView.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTime'", TextView.class);
    target.liveTab1 = Utils.findRequiredViewAsType(source, R.id.live_tab1, "field 'liveTab1'", TextView.class);
    target.liveTab2 = Utils.findRequiredViewAsType(source, R.id.live_tab2, "field 'liveTab2'", TextView.class);
    target.liveTeacherHead = Utils.findRequiredViewAsType(source, R.id.live_teacher_head, "field 'liveTeacherHead'", CircleImageView.class);
    target.liveTeacherName = Utils.findRequiredViewAsType(source, R.id.live_teacher_name, "field 'liveTeacherName'", TextView.class);
    target.liveAppointment = Utils.findRequiredViewAsType(source, R.id.live_appointment, "field 'liveAppointment'", TextView.class);
    target.liveState = Utils.findRequiredViewAsType(source, R.id.live_state, "field 'liveState'", TextView.class);
    target.recycleExamDesc = Utils.findRequiredViewAsType(source, R.id.recycle_exam_desc, "field 'recycleExamDesc'", RecyclerView.class);
    target.recycleComputer = Utils.findRequiredViewAsType(source, R.id.recycle_computer, "field 'recycleComputer'", RecyclerView.class);
    target.linerFreeTitle = Utils.findRequiredViewAsType(source, R.id.liner_free_title, "field 'linerFreeTitle'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is fetched once untyped and
    // then cast into the field, so the same instance gets the listener; the quoted text names both
    // uses in any error.
    view = Utils.findRequiredView(source, R.id.liner_free_content, "field 'linerFreeContent' and method 'onViewClicked'");
    target.linerFreeContent = Utils.castView(view, R.id.liner_free_content, "field 'linerFreeContent'", LinearLayout.class);
    viewLinerFreeContent = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap is not handled twice. The anonymous listener captures target, which is
    // why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_system, "field 'publicSystem' and method 'onViewClicked'");
    target.publicSystem = Utils.castView(view, R.id.public_system, "field 'publicSystem'", TextView.class);
    viewPublicSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // These views are bound only for clicks; the fragment never receives a reference to them.
    view = Utils.findRequiredView(source, R.id.public_free_live, "method 'onViewClicked'");
    viewPublicFreeLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_exam_desc, "method 'onViewClicked'");
    viewPublicExamDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_free_computer, "method 'onViewClicked'");
    viewPublicFreeComputer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_free_live_more, "method 'onViewClicked'");
    viewPublicFreeLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_exam_desc_more, "method 'onViewClicked'");
    viewPublicExamDescMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_class_computer_more, "method 'onViewClicked'");
    viewPublicClassComputerMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so a repeat call fails fast with
    // IllegalStateException instead of clearing fields twice.
    PublicCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views of a released layout; fragment code
    // that touches them after unbind will see null.
    target.publicBanner = null;
    target.liveCover = null;
    target.liveTag = null;
    target.liveTitle = null;
    target.liveTime = null;
    target.liveTab1 = null;
    target.liveTab2 = null;
    target.liveTeacherHead = null;
    target.liveTeacherName = null;
    target.liveAppointment = null;
    target.liveState = null;
    target.recycleExamDesc = null;
    target.recycleComputer = null;
    target.linerFreeTitle = null;
    target.linerFreeContent = null;
    target.publicSystem = null;
    target.refresh = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target; the field is then nulled so this binding stops holding the view.
    viewLinerFreeContent.setOnClickListener(null);
    viewLinerFreeContent = null;
    viewPublicSystem.setOnClickListener(null);
    viewPublicSystem = null;
    viewPublicFreeLive.setOnClickListener(null);
    viewPublicFreeLive = null;
    viewPublicExamDesc.setOnClickListener(null);
    viewPublicExamDesc = null;
    viewPublicFreeComputer.setOnClickListener(null);
    viewPublicFreeComputer = null;
    viewPublicFreeLiveMore.setOnClickListener(null);
    viewPublicFreeLiveMore = null;
    viewPublicExamDescMore.setOnClickListener(null);
    viewPublicExamDescMore = null;
    viewPublicClassComputerMore.setOnClickListener(null);
    viewPublicClassComputerMore = null;
  }
}
