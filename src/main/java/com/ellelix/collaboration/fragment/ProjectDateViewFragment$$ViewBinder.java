/*
 * Connects ProjectDateViewFragment's public view fields and click handling to its inflated layout
 * through ButterKnife's ViewBinder API. bind looks up each id in source, casts the view to the
 * field's type and assigns it on the target. Each view that takes clicks gets a debouncing
 * listener that forwards to target.onViewClicked, and is also recorded in a ViewBindings holder.
 * That holder, returned as the Unbinder, is the only state shared between binding and release. Its
 * unbind nulls the target's fields, removes those listeners, and can succeed once per bind.
 */
package com.ellelix.collaboration.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

/**
 * Binder for ProjectDateViewFragment or any subclass of it. Because T is bounded that way, a
 * subclass that declares no bound fields of its own can still be bound through this class.
 */
public class ProjectDateViewFragment$$ViewBinder<T extends com.ellelix.collaboration.fragment.ProjectDateViewFragment>
        implements ViewBinder<T> {

  /**
   * Runs every lookup in layout order and returns the holder that undoes them. Every lookup is
   * required, so the layout must contain each id listed here or binding stops at the first one
   * missing. Fields assigned before that point stay set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be recorded the
    // moment it is found; releaseFields later uses exactly those recorded views.
    ViewBindings<T> unbinder = createHolder(target);
    View view;
    // findRequiredView throws an IllegalStateException when the id is not found. The quoted
    // description only names the field, and the method where there is one, in that error message.
    // castView then performs the cast to the field's declared type and reports a mismatch with the
    // same wording.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // The clickable view is kept in the holder, not only on the target, because releaseFields
    // needs it to remove the listener and filterIv has no target field at all.
    unbinder.titleLeftlinearView = view;
    // Every click in this class goes to the same target.onViewClicked, which tells the sources
    // apart by view id. ButterKnife's debouncing listener drops a click that arrives before an
    // earlier one from any debounced view has been released on the next frame, so fast double taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_Text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_Text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onViewClicked'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.titleRightlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLine is declared as a plain View on the target, so no cast is needed and the found view
    // is assigned directly.
    view = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.titleLine = view;
    view = finder.findRequiredView(source, R.id.projecttv, "field 'projecttv'");
    target.projecttv = finder.castView(view, R.id.projecttv, "field 'projecttv'");
    view = finder.findRequiredView(source, R.id.projectiv, "field 'projectiv'");
    target.projectiv = finder.castView(view, R.id.projectiv, "field 'projectiv'");
    view = finder.findRequiredView(source, R.id.projectlinear, "field 'projectlinear' and method 'onViewClicked'");
    target.projectlinear = finder.castView(view, R.id.projectlinear, "field 'projectlinear'");
    unbinder.projectlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datetv, "field 'datetv'");
    target.datetv = finder.castView(view, R.id.datetv, "field 'datetv'");
    view = finder.findRequiredView(source, R.id.dateiv, "field 'dateiv'");
    target.dateiv = finder.castView(view, R.id.dateiv, "field 'dateiv'");
    view = finder.findRequiredView(source, R.id.datelinear, "field 'datelinear' and method 'onViewClicked'");
    target.datelinear = finder.castView(view, R.id.datelinear, "field 'datelinear'");
    unbinder.datelinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ywytv, "field 'ywytv'");
    target.ywytv = finder.castView(view, R.id.ywytv, "field 'ywytv'");
    view = finder.findRequiredView(source, R.id.ywyiv, "field 'ywyiv'");
    target.ywyiv = finder.castView(view, R.id.ywyiv, "field 'ywyiv'");
    view = finder.findRequiredView(source, R.id.ywylinear, "field 'ywylinear' and method 'onViewClicked'");
    target.ywylinear = finder.castView(view, R.id.ywylinear, "field 'ywylinear'");
    unbinder.ywylinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allLiearLayout is the view the fragment returns from getCaptureView for screenshots.
    view = finder.findRequiredView(source, R.id.allLiearLayout, "field 'allLiearLayout'");
    target.allLiearLayout = finder.castView(view, R.id.allLiearLayout, "field 'allLiearLayout'");
    view = finder.findRequiredView(source, R.id.searchProjectIv, "field 'searchProjectIv'");
    target.searchProjectIv = finder.castView(view, R.id.searchProjectIv, "field 'searchProjectIv'");
    view = finder.findRequiredView(source, R.id.projectTagRecycler, "field 'projectTagRecycler'");
    target.projectTagRecycler = finder.castView(view, R.id.projectTagRecycler, "field 'projectTagRecycler'");
    view = finder.findRequiredView(source, R.id.popProjectLinear, "field 'popProjectLinear'");
    target.popProjectLinear = finder.castView(view, R.id.popProjectLinear, "field 'popProjectLinear'");
    view = finder.findRequiredView(source, R.id.popStartDate, "field 'popStartDate' and method 'onViewClicked'");
    target.popStartDate = finder.castView(view, R.id.popStartDate, "field 'popStartDate'");
    unbinder.popStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startLinear, "field 'startLinear'");
    target.startLinear = finder.castView(view, R.id.startLinear, "field 'startLinear'");
    view = finder.findRequiredView(source, R.id.popEndDate, "field 'popEndDate' and method 'onViewClicked'");
    target.popEndDate = finder.castView(view, R.id.popEndDate, "field 'popEndDate'");
    unbinder.popEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yearMonthLinear, "field 'yearMonthLinear'");
    target.yearMonthLinear = finder.castView(view, R.id.yearMonthLinear, "field 'yearMonthLinear'");
    view = finder.findRequiredView(source, R.id.yearMonthDate, "field 'yearMonthDate' and method 'onViewClicked'");
    target.yearMonthDate = finder.castView(view, R.id.yearMonthDate, "field 'yearMonthDate'");
    unbinder.yearMonthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endLinear, "field 'endLinear'");
    target.endLinear = finder.castView(view, R.id.endLinear, "field 'endLinear'");
    view = finder.findRequiredView(source, R.id.popDateSure, "field 'popDateSure' and method 'onViewClicked'");
    target.popDateSure = finder.castView(view, R.id.popDateSure, "field 'popDateSure'");
    unbinder.popDateSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dateTagRecycler, "field 'dateTagRecycler'");
    target.dateTagRecycler = finder.castView(view, R.id.dateTagRecycler, "field 'dateTagRecycler'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.timepicker, "field 'timepicker'");
    target.timepicker = finder.castView(view, R.id.timepicker, "field 'timepicker'");
    view = finder.findRequiredView(source, R.id.dateCancel, "field 'dateCancel'");
    target.dateCancel = finder.castView(view, R.id.dateCancel, "field 'dateCancel'");
    view = finder.findRequiredView(source, R.id.dateSure, "field 'dateSure'");
    target.dateSure = finder.castView(view, R.id.dateSure, "field 'dateSure'");
    view = finder.findRequiredView(source, R.id.popDateLinear, "field 'popDateLinear'");
    target.popDateLinear = finder.castView(view, R.id.popDateLinear, "field 'popDateLinear'");
    view = finder.findRequiredView(source, R.id.saleTagRecycler, "field 'saleTagRecycler'");
    target.saleTagRecycler = finder.castView(view, R.id.saleTagRecycler, "field 'saleTagRecycler'");
    view = finder.findRequiredView(source, R.id.popSalelinear, "field 'popSalelinear'");
    target.popSalelinear = finder.castView(view, R.id.popSalelinear, "field 'popSalelinear'");
    view = finder.findRequiredView(source, R.id.filterCancel, "field 'filterCancel' and method 'onViewClicked'");
    target.filterCancel = finder.castView(view, R.id.filterCancel, "field 'filterCancel'");
    unbinder.filterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onViewClicked'");
    target.filterSure = finder.castView(view, R.id.filterSure, "field 'filterSure'");
    unbinder.filterSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popFilterSure, "field 'popFilterSure'");
    target.popFilterSure = finder.castView(view, R.id.popFilterSure, "field 'popFilterSure'");
    view = finder.findRequiredView(source, R.id.filterLinear, "field 'filterLinear' and method 'onViewClicked'");
    target.filterLinear = finder.castView(view, R.id.filterLinear, "field 'filterLinear'");
    unbinder.filterLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // datePicker is typed as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = view;
    view = finder.findRequiredView(source, R.id.dateLinear, "field 'dateLinear'");
    target.dateLinear = finder.castView(view, R.id.dateLinear, "field 'dateLinear'");
    view = finder.findRequiredView(source, R.id.filterKeywordEt, "field 'filterKeywordEt'");
    target.filterKeywordEt = finder.castView(view, R.id.filterKeywordEt, "field 'filterKeywordEt'");
    view = finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'");
    target.filterExLv = finder.castView(view, R.id.filterExLv, "field 'filterExLv'");
    view = finder.findRequiredView(source, R.id.filterResetTv, "field 'filterResetTv' and method 'onViewClicked'");
    target.filterResetTv = finder.castView(view, R.id.filterResetTv, "field 'filterResetTv'");
    unbinder.filterResetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filterSureTv, "field 'filterSureTv' and method 'onViewClicked'");
    target.filterSureTv = finder.castView(view, R.id.filterSureTv, "field 'filterSureTv'");
    unbinder.filterSureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    // filterIv is bound for its click only: no field on the target receives it, so the holder's
    // filterIvView is the one reference kept for unbinding.
    view = finder.findRequiredView(source, R.id.filterIv, "method 'onViewClicked'");
    unbinder.filterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller owns this Unbinder and should call unbind once when the views go away.
    return unbinder;
  }

  /**
   * Protected factory for the holder; a subclass binder can override it to return a ViewBindings
   * subclass that releases extra fields.
   */
  protected ViewBindings<T> createHolder(T target) {
    return new ViewBindings<>(target);
  }

  /**
   * Unbinder that remembers the target and the fifteen views given click listeners in bind, so
   * they can be released without looking anything up again.
   */
  public static class ViewBindings<T extends com.ellelix.collaboration.fragment.ProjectDateViewFragment>
      implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    private T target;

    /**
     * Package-private slots filled by bind, one per view that received a click listener. Each must
     * be set before releaseFields runs, since that method calls setOnClickListener on all of them.
     */
    View titleLeftlinearView;

    View titleRightlinearView;

    View projectlinearView;

    View datelinearView;

    View ywylinearView;

    View popStartDateView;

    View popEndDateView;

    View yearMonthDateView;

    View popDateSureView;

    View filterCancelView;

    View filterSureView;

    View filterLinearView;

    View filterResetTvView;

    View filterSureTvView;

    View filterIvView;

    /**
     * Protected so that createHolder overrides can construct subclasses.
     */
    protected ViewBindings(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed: a second call finds target null and throws
     * IllegalStateException. Fields are released before target is cleared, because releaseFields
     * needs the target to null its fields.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Nulls each view field on the target in bind order. For clickable views it first removes the
     * listener, which holds a reference to the target, so a view that outlives the fragment no
     * longer calls into it.
     */
    protected void releaseFields(T target) {
      target.titleLeft = null;
      // The listener is cleared through the holder's own reference, not through
      // target.titleLeftlinear, so it still works if the target's field was reassigned after bind.
      titleLeftlinearView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      titleRightlinearView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.titleLine = null;
      target.projecttv = null;
      target.projectiv = null;
      projectlinearView.setOnClickListener(null);
      target.projectlinear = null;
      target.datetv = null;
      target.dateiv = null;
      datelinearView.setOnClickListener(null);
      target.datelinear = null;
      target.ywytv = null;
      target.ywyiv = null;
      ywylinearView.setOnClickListener(null);
      target.ywylinear = null;
      target.allLiearLayout = null;
      target.searchProjectIv = null;
      target.projectTagRecycler = null;
      target.popProjectLinear = null;
      popStartDateView.setOnClickListener(null);
      target.popStartDate = null;
      target.startLinear = null;
      popEndDateView.setOnClickListener(null);
      target.popEndDate = null;
      target.yearMonthLinear = null;
      yearMonthDateView.setOnClickListener(null);
      target.yearMonthDate = null;
      target.endLinear = null;
      popDateSureView.setOnClickListener(null);
      target.popDateSure = null;
      target.dateTagRecycler = null;
      target.year = null;
      target.month = null;
      target.day = null;
      target.timepicker = null;
      target.dateCancel = null;
      target.dateSure = null;
      target.popDateLinear = null;
      target.saleTagRecycler = null;
      target.popSalelinear = null;
      filterCancelView.setOnClickListener(null);
      target.filterCancel = null;
      filterSureView.setOnClickListener(null);
      target.filterSure = null;
      target.popFilterSure = null;
      filterLinearView.setOnClickListener(null);
      target.filterLinear = null;
      target.datePicker = null;
      target.dateLinear = null;
      target.filterKeywordEt = null;
      target.filterExLv = null;
      filterResetTvView.setOnClickListener(null);
      target.filterResetTv = null;
      filterSureTvView.setOnClickListener(null);
      target.filterSureTv = null;
      target.drawerLayout = null;
      // filterIv has no target field, so removing its listener is the only release step for it.
      filterIvView.setOnClickListener(null);
    }
  }
}
