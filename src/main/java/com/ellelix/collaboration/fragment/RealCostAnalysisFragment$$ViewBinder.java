/*
 * Connects the views of the cost-analysis fragment's layout to that fragment's fields, and
 * connects the clickable ones to its single onClick handler. bind looks up every view through the
 * Finder, assigns it to a field of the target, and wraps each clickable view in a debouncing
 * listener that forwards to target.onClick. Each clickable view is also saved in the returned
 * FragmentUnbinder. unbind can then remove those listeners even after the fragment's own fields
 * have been nulled. bind must run once per inflated view tree, and unbind may be called only once
 * per returned unbinder.
 */
package com.ellelix.collaboration.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.charts.PieChart;
import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Typed on the concrete fragment so it can write the fragment's package-private view fields
 * directly, without reflection.
 */
public class RealCostAnalysisFragment$$ViewBinder<T extends RealCostAnalysisFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is found.
    FragmentUnbinder<T> unbinder = newUnbinder(target);
    // Reused scratch holder for views that need both a field assignment and a click listener;
    // plain field-only views skip it.
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView then checks that the view has the field's declared type. A layout change that drops
    // or retypes a view therefore fails here at bind time rather than later as a null or cast
    // error.
    target.titleLeft = finder.castView((View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    // When a view also carries a click binding, the description names both the field and onClick,
    // so a lookup failure reports both uses of the id.
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // The raw view is kept in the unbinder because clearFields nulls target.titleLeftlinear before
    // it could be used to detach the listener.
    unbinder.titleLeftlinearView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls doClick, which is the
    // only place the fragment's handler is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this method forwards to the same target.onClick, which tells the
        // views apart by v.getId().
        target.onClick(v);
      }
    });
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.titleRight = finder.castView((View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onClick'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.titleRightlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no castView, because the field is declared as View and any view
    // type under this id is accepted.
    target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.projecttv = finder.castView((View) finder.findRequiredView(source, R.id.projecttv, "field 'projecttv'"), R.id.projecttv, "field 'projecttv'");
    target.projectiv = finder.castView((View) finder.findRequiredView(source, R.id.projectiv, "field 'projectiv'"), R.id.projectiv, "field 'projectiv'");
    view = finder.findRequiredView(source, R.id.projectlinear, "field 'projectlinear' and method 'onClick'");
    target.projectlinear = finder.castView(view, R.id.projectlinear, "field 'projectlinear'");
    unbinder.projectlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.datetv = finder.castView((View) finder.findRequiredView(source, R.id.datetv, "field 'datetv'"), R.id.datetv, "field 'datetv'");
    target.dateiv = finder.castView((View) finder.findRequiredView(source, R.id.dateiv, "field 'dateiv'"), R.id.dateiv, "field 'dateiv'");
    view = finder.findRequiredView(source, R.id.datelinear, "field 'datelinear' and method 'onClick'");
    target.datelinear = finder.castView(view, R.id.datelinear, "field 'datelinear'");
    unbinder.datelinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ywytv = finder.castView((View) finder.findRequiredView(source, R.id.ywytv, "field 'ywytv'"), R.id.ywytv, "field 'ywytv'");
    target.ywyiv = finder.castView((View) finder.findRequiredView(source, R.id.ywyiv, "field 'ywyiv'"), R.id.ywyiv, "field 'ywyiv'");
    view = finder.findRequiredView(source, R.id.ywylinear, "field 'ywylinear' and method 'onClick'");
    target.ywylinear = finder.castView(view, R.id.ywylinear, "field 'ywylinear'");
    unbinder.ywylinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemIcon = finder.castView((View) finder.findRequiredView(source, R.id.itemIcon, "field 'itemIcon'"), R.id.itemIcon, "field 'itemIcon'");
    target.itemName = finder.castView((View) finder.findRequiredView(source, R.id.itemName, "field 'itemName'"), R.id.itemName, "field 'itemName'");
    target.pieChart = finder.castView((View) finder.findRequiredView(source, R.id.pieChart, "field 'pieChart'"), R.id.pieChart, "field 'pieChart'");
    target.costTv = finder.castView((View) finder.findRequiredView(source, R.id.costTv, "field 'costTv'"), R.id.costTv, "field 'costTv'");
    target.productTv = finder.castView((View) finder.findRequiredView(source, R.id.productTv, "field 'productTv'"), R.id.productTv, "field 'productTv'");
    target.applyTv = finder.castView((View) finder.findRequiredView(source, R.id.applyTv, "field 'applyTv'"), R.id.applyTv, "field 'applyTv'");
    target.paymentedTv = finder.castView((View) finder.findRequiredView(source, R.id.paymentedTv, "field 'paymentedTv'"), R.id.paymentedTv, "field 'paymentedTv'");
    target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.searchProjectIv = finder.castView((View) finder.findRequiredView(source, R.id.searchProjectIv, "field 'searchProjectIv'"), R.id.searchProjectIv, "field 'searchProjectIv'");
    target.projectTagRecycler = finder.castView((View) finder.findRequiredView(source, R.id.projectTagRecycler, "field 'projectTagRecycler'"), R.id.projectTagRecycler, "field 'projectTagRecycler'");
    target.popProjectLinear = finder.castView((View) finder.findRequiredView(source, R.id.popProjectLinear, "field 'popProjectLinear'"), R.id.popProjectLinear, "field 'popProjectLinear'");
    // popStartDate, popEndDate and popDateSure are clickable text views inside the date filter
    // panel, wired like the header tabs above.
    view = finder.findRequiredView(source, R.id.popStartDate, "field 'popStartDate' and method 'onClick'");
    target.popStartDate = finder.castView(view, R.id.popStartDate, "field 'popStartDate'");
    unbinder.popStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.startLinear = finder.castView((View) finder.findRequiredView(source, R.id.startLinear, "field 'startLinear'"), R.id.startLinear, "field 'startLinear'");
    view = finder.findRequiredView(source, R.id.popEndDate, "field 'popEndDate' and method 'onClick'");
    target.popEndDate = finder.castView(view, R.id.popEndDate, "field 'popEndDate'");
    unbinder.popEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.endLinear = finder.castView((View) finder.findRequiredView(source, R.id.endLinear, "field 'endLinear'"), R.id.endLinear, "field 'endLinear'");
    view = finder.findRequiredView(source, R.id.popDateSure, "field 'popDateSure' and method 'onClick'");
    target.popDateSure = finder.castView(view, R.id.popDateSure, "field 'popDateSure'");
    unbinder.popDateSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateTagRecycler = finder.castView((View) finder.findRequiredView(source, R.id.dateTagRecycler, "field 'dateTagRecycler'"), R.id.dateTagRecycler, "field 'dateTagRecycler'");
    // The three wheels are assigned as WheelView fields; castView fails if the layout uses a
    // different view type for these ids.
    target.year = finder.castView((View) finder.findRequiredView(source, R.id.year, "field 'year'"), R.id.year, "field 'year'");
    target.month = finder.castView((View) finder.findRequiredView(source, R.id.month, "field 'month'"), R.id.month, "field 'month'");
    target.day = finder.castView((View) finder.findRequiredView(source, R.id.day, "field 'day'"), R.id.day, "field 'day'");
    target.dateCancel = finder.castView((View) finder.findRequiredView(source, R.id.dateCancel, "field 'dateCancel'"), R.id.dateCancel, "field 'dateCancel'");
    target.dateSure = finder.castView((View) finder.findRequiredView(source, R.id.dateSure, "field 'dateSure'"), R.id.dateSure, "field 'dateSure'");
    target.popDateLinear = finder.castView((View) finder.findRequiredView(source, R.id.popDateLinear, "field 'popDateLinear'"), R.id.popDateLinear, "field 'popDateLinear'");
    target.ywzlist = finder.castView((View) finder.findRequiredView(source, R.id.ywzlist, "field 'ywzlist'"), R.id.ywzlist, "field 'ywzlist'");
    target.saleTagRecycler = finder.castView((View) finder.findRequiredView(source, R.id.saleTagRecycler, "field 'saleTagRecycler'"), R.id.saleTagRecycler, "field 'saleTagRecycler'");
    target.popSalelinear = finder.castView((View) finder.findRequiredView(source, R.id.popSalelinear, "field 'popSalelinear'"), R.id.popSalelinear, "field 'popSalelinear'");
    view = finder.findRequiredView(source, R.id.filterCancel, "field 'filterCancel' and method 'onClick'");
    target.filterCancel = finder.castView(view, R.id.filterCancel, "field 'filterCancel'");
    unbinder.filterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // filterCancel and filterSure are both routed to onClick, so their behaviour depends entirely
    // on that method's switch.
    view = finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onClick'");
    target.filterSure = finder.castView(view, R.id.filterSure, "field 'filterSure'");
    unbinder.filterSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popFilterSure = finder.castView((View) finder.findRequiredView(source, R.id.popFilterSure, "field 'popFilterSure'"), R.id.popFilterSure, "field 'popFilterSure'");
    // filterLinear is the dimmed container behind the filter panel, and its click is wired like
    // the buttons.
    view = finder.findRequiredView(source, R.id.filterLinear, "field 'filterLinear' and method 'onClick'");
    target.filterLinear = finder.castView(view, R.id.filterLinear, "field 'filterLinear'");
    unbinder.filterLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // datePicker is stored as a plain View, like titleLine, since the fragment only toggles its
    // visibility and passes it on.
    target.datePicker = (View) finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.timepicker = finder.castView((View) finder.findRequiredView(source, R.id.timepicker, "field 'timepicker'"), R.id.timepicker, "field 'timepicker'");
    target.swipeLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    target.toolbarLayout = finder.castView((View) finder.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'"), R.id.toolbarLayout, "field 'toolbarLayout'");
    target.yearMonthLinear = finder.castView((View) finder.findRequiredView(source, R.id.yearMonthLinear, "field 'yearMonthLinear'"), R.id.yearMonthLinear, "field 'yearMonthLinear'");
    // The year-month date text is the last clickable view; its saved view is the last listener
    // cleared in clearFields.
    view = finder.findRequiredView(source, R.id.yearMonthDate, "field 'yearMonthDate' and method 'onClick'");
    target.yearMonthDate = finder.castView(view, R.id.yearMonthDate, "field 'yearMonthDate'");
    unbinder.yearMonthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The returned unbinder holds the target and the twelve clickable views until unbind is
    // called.
    return unbinder;
  }

  /**
   * Protected factory for the unbinder; a subclass of this binder can override it to return a
   * subclass of FragmentUnbinder.
   */
  protected FragmentUnbinder<T> newUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds what bind produced, so that unbind can later undo the listener registrations and field
   * assignments.
   */
  protected static class FragmentUnbinder<T extends RealCostAnalysisFragment> implements Unbinder {
    /**
     * Non-null until unbind runs; null afterwards marks the bindings as already cleared.
     */
    private T boundFragment;

    /**
     * These twelve package-private fields are filled only by bind. Each one is the view behind a
     * field that also got a click listener.
     */
    View titleLeftlinearView;

    View titleRightlinearView;

    View projectlinearView;

    View datelinearView;

    View ywylinearView;

    View popStartDateView;

    View popEndDateView;

    View popDateSureView;

    View filterCancelView;

    View filterSureView;

    View filterLinearView;

    View yearMonthDateView;

    /**
     * Only records the target; the view fields are filled in afterwards by bind.
     */
    protected FragmentUnbinder(T target) {
      this.boundFragment = target;
    }

    @Override
    public final void unbind() {
      T target = boundFragment;
      // A second unbind call throws instead of silently succeeding, because boundFragment was set
      // to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before boundFragment is dropped, so clearFields receives a live target.
      clearFields(target);
      // Dropping the reference lets the fragment be collected even if this unbinder is still held
      // elsewhere.
      boundFragment = null;
    }

    /**
     * Order within each group matters. The listener is removed through the saved view before the
     * matching target field is nulled, because the target field is the only other path to that
     * view.
     */
    protected void clearFields(T target) {
      target.titleLeft = null;
      // Removing the listener breaks the link from the view to the anonymous listener, which
      // captures target.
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
      target.itemIcon = null;
      target.itemName = null;
      target.pieChart = null;
      target.costTv = null;
      target.productTv = null;
      target.applyTv = null;
      target.paymentedTv = null;
      target.appBarLayout = null;
      target.recyclerView = null;
      target.searchProjectIv = null;
      target.projectTagRecycler = null;
      target.popProjectLinear = null;
      popStartDateView.setOnClickListener(null);
      target.popStartDate = null;
      target.startLinear = null;
      popEndDateView.setOnClickListener(null);
      target.popEndDate = null;
      target.endLinear = null;
      popDateSureView.setOnClickListener(null);
      target.popDateSure = null;
      target.dateTagRecycler = null;
      target.year = null;
      target.month = null;
      target.day = null;
      target.dateCancel = null;
      target.dateSure = null;
      target.popDateLinear = null;
      target.ywzlist = null;
      target.saleTagRecycler = null;
      target.popSalelinear = null;
      filterCancelView.setOnClickListener(null);
      target.filterCancel = null;
      filterSureView.setOnClickListener(null);
      target.filterSure = null;
      target.popFilterSure = null;
      filterLinearView.setOnClickListener(null);
      target.filterLinear = null;
      // datePicker and the remaining layout fields carry no listener, so nulling the field is
      // enough.
      target.datePicker = null;
      target.timepicker = null;
      target.swipeLayout = null;
      target.toolbarLayout = null;
      target.yearMonthLinear = null;
      // This is the last saved view; after this, every one of the twelve listeners set in bind has
      // been removed.
      yearMonthDateView.setOnClickListener(null);
      target.yearMonthDate = null;
    }
  }
}
