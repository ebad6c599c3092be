/*
 * Connects MainFragment5 to its inflated layout. The constructor looks up each required view by id
 * and stores six display views and the customer text view in the fragment's fields. It also gives
 * 22 clickable views a debouncing listener, and every one of those listeners forwards the tapped
 * view to target.onViewClicked. Those 22 views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind must run at most once, and a second call throws
 * IllegalStateException.
 */
package com.melsaren.secondoffice.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaren.secondoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance serves one fragment and one view tree: it is built once for that tree and released
 * by a single call to unbind.
 */
public class MainFragment5_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone and makes any further unbind call
   * throw.
   */
  private MainFragment5 target;

  /**
   * This and the fields below are kept only so that unbind can remove each click listener; the
   * customer view is also stored in the fragment as mTvCustomer.
   */
  private View customerView;

  private View setView;

  private View orderView;

  private View couponsView;

  private View activationCodeView;

  private View recommendView;

  private View courseSwitchView;

  private View addStudyGroupView;

  private View downloadView;

  private View givePraiseView;

  private View examOutlineView;

  private View queryResultsView;

  private View queryCertificateView;

  private View certificateDirectMailView;

  private View performanceAnalysisReportView;

  private View noteView;

  private View errorView;

  private View collectView;

  private View linerUserView;

  private View computerDownloadView;

  private View receiveDataView;

  private View feedbackView;

  /**
   * Must run on the main thread, because it touches views and sets listeners. If a required id is
   * missing from source, the Utils lookups throw, and the quoted description names the field or
   * method in that error.
   */
  @UiThread
  public MainFragment5_ViewBinding(final MainFragment5 target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is copied into its own
    // field.
    View view;
    target.fragment5Head = Utils.findRequiredViewAsType(source, R.id.fragment5_head, "field 'fragment5Head'", CircleImageView.class);
    target.fragment5Name = Utils.findRequiredViewAsType(source, R.id.fragment5_name, "field 'fragment5Name'", TextView.class);
    target.fragment5Desc = Utils.findRequiredViewAsType(source, R.id.fragment5_desc, "field 'fragment5Desc'", TextView.class);
    target.fragment5NotebookNum = Utils.findRequiredViewAsType(source, R.id.fragment5_notebook_num, "field 'fragment5NotebookNum'", TextView.class);
    target.fragment5ErrorNum = Utils.findRequiredViewAsType(source, R.id.fragment5_error_num, "field 'fragment5ErrorNum'", TextView.class);
    target.fragment5CollectNum = Utils.findRequiredViewAsType(source, R.id.fragment5_collect_num, "field 'fragment5CollectNum'", TextView.class);
    // The customer view is both a field and a click target, so it is looked up once and then cast
    // to TextView; castView fails if the view found has another type.
    view = Utils.findRequiredView(source, R.id.fragment5_customer, "field 'mTvCustomer' and method 'onViewClicked'");
    target.mTvCustomer = Utils.castView(view, R.id.fragment5_customer, "field 'mTvCustomer'", TextView.class);
    customerView = view;
    // DebouncingOnClickListener suppresses taps that arrive in quick succession, so a fast double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onViewClicked has to tell the 22 views
        // apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The settings entry has no fragment field; setView is the only reference to it, and unbind
    // uses it.
    view = Utils.findRequiredView(source, R.id.fragment5_set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_coupons, "method 'onViewClicked'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_activation_code, "method 'onViewClicked'");
    activationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_recommend, "method 'onViewClicked'");
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_course_switch, "method 'onViewClicked'");
    courseSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_add_study_group, "method 'onViewClicked'");
    addStudyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_give_praise, "method 'onViewClicked'");
    givePraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_exam_outline, "method 'onViewClicked'");
    examOutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_query_results, "method 'onViewClicked'");
    queryResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_query_certificate, "method 'onViewClicked'");
    queryCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_certificate_direct_mail, "method 'onViewClicked'");
    certificateDirectMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_performance_analysis_report, "method 'onViewClicked'");
    performanceAnalysisReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_note, "method 'onViewClicked'");
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_error, "method 'onViewClicked'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_liner_user, "method 'onViewClicked'");
    linerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_computer_download, "method 'onViewClicked'");
    computerDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_receive_data, "method 'onViewClicked'");
    receiveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. After this, the fragment's fields and all 22 listeners are in place until
    // unbind.
    view = Utils.findRequiredView(source, R.id.fragment5_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the view references and listeners. Call it once, when the fragment's view is torn
   * down; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taken as a local copy because this.target is set to null right away, before the fragment's
    // fields are cleared.
    MainFragment5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released, so a later call fails at the null
    // check above.
    this.target = null;

    // Nulls the fragment's view fields so that the fragment holds no views once its layout is
    // gone.
    target.fragment5Head = null;
    target.fragment5Name = null;
    target.fragment5Desc = null;
    target.fragment5NotebookNum = null;
    target.fragment5ErrorNum = null;
    target.fragment5CollectNum = null;
    target.mTvCustomer = null;

    // Each listener captures the fragment, so removing the listeners breaks the link from the
    // views back to it; the view fields are then set to null as well.
    customerView.setOnClickListener(null);
    customerView = null;
    setView.setOnClickListener(null);
    setView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    activationCodeView.setOnClickListener(null);
    activationCodeView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    courseSwitchView.setOnClickListener(null);
    courseSwitchView = null;
    addStudyGroupView.setOnClickListener(null);
    addStudyGroupView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    givePraiseView.setOnClickListener(null);
    givePraiseView = null;
    examOutlineView.setOnClickListener(null);
    examOutlineView = null;
    queryResultsView.setOnClickListener(null);
    queryResultsView = null;
    queryCertificateView.setOnClickListener(null);
    queryCertificateView = null;
    certificateDirectMailView.setOnClickListener(null);
    certificateDirectMailView = null;
    performanceAnalysisReportView.setOnClickListener(null);
    performanceAnalysisReportView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    linerUserView.setOnClickListener(null);
    linerUserView = null;
    computerDownloadView.setOnClickListener(null);
    computerDownloadView = null;
    receiveDataView.setOnClickListener(null);
    receiveDataView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
