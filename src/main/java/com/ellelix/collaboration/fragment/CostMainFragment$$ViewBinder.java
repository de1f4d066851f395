/*
 * Binds the views of CostMainFragment's layout to its package-private fields and sends clicks on
 * twelve of them to the fragment's single onViewClicked method. bind looks each view up by
 * resource id in source and casts it to the field's declared type. For each clickable view it also
 * keeps the view in a Bindings object and attaches a listener that forwards to the target. The
 * returned Bindings is the Unbinder: one call to unbind nulls every field set here and detaches
 * the twelve listeners, and a second call throws. bind must run before the fragment reads any of
 * these fields.
 */
package com.ellelix.collaboration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T lets the same binder serve subclasses of CostMainFragment. Because bind assigns the target's
 * fields directly, this class has to stay in the fragment's package.
 */
public class CostMainFragment$$ViewBinder<T extends CostMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Bindings object is created before any lookup so each clickable view can be recorded on
    // it as it is wired. createBindings is the point where a subclass can return its own Bindings.
    Bindings unbinder = createBindings(target);
    // Each lookup follows the same pattern. findRequiredView uses the quoted description in its
    // error when the id is absent from source. castView converts the result to the field's type,
    // naming the field again if the cast fails.
    target.titleLeft = finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    // Holds the current clickable view while it is assigned to both the field and the Bindings
    // slot; it is reused for each of the twelve.
    View view;
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // The Bindings keeps its own reference so unbindViews can still remove the listener after the
    // fragment's field has been nulled.
    unbinder.titleLeftClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method, which tells them apart by view id. A view
        // added here with a listener also needs a matching case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onViewClicked'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLine and datePicker are declared as plain View in the fragment, so they are assigned
    // without a cast.
    target.titleLine = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.projecttv = finder.castView(finder.findRequiredView(source, R.id.projecttv, "field 'projecttv'"), R.id.projecttv, "field 'projecttv'");
    target.projectiv = finder.castView(finder.findRequiredView(source, R.id.projectiv, "field 'projectiv'"), R.id.projectiv, "field 'projectiv'");
    view = finder.findRequiredView(source, R.id.projectlinear, "field 'projectlinear' and method 'onViewClicked'");
    target.projectlinear = finder.castView(view, R.id.projectlinear, "field 'projectlinear'");
    unbinder.projectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.datetv = finder.castView(finder.findRequiredView(source, R.id.datetv, "field 'datetv'"), R.id.datetv, "field 'datetv'");
    target.dateiv = finder.castView(finder.findRequiredView(source, R.id.dateiv, "field 'dateiv'"), R.id.dateiv, "field 'dateiv'");
    view = finder.findRequiredView(source, R.id.datelinear, "field 'datelinear' and method 'onViewClicked'");
    target.datelinear = finder.castView(view, R.id.datelinear, "field 'datelinear'");
    unbinder.dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ywytv = finder.castView(finder.findRequiredView(source, R.id.ywytv, "field 'ywytv'"), R.id.ywytv, "field 'ywytv'");
    target.ywyiv = finder.castView(finder.findRequiredView(source, R.id.ywyiv, "field 'ywyiv'"), R.id.ywyiv, "field 'ywyiv'");
    view = finder.findRequiredView(source, R.id.ywylinear, "field 'ywylinear' and method 'onViewClicked'");
    target.ywylinear = finder.castView(view, R.id.ywylinear, "field 'ywylinear'");
    unbinder.ywyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allLiearLayout is the fragment's root capture view; it is bound only, with no listener.
    target.allLiearLayout = finder.castView(finder.findRequiredView(source, R.id.allLiearLayout, "field 'allLiearLayout'"), R.id.allLiearLayout, "field 'allLiearLayout'");
    target.searchProjectIv = finder.castView(finder.findRequiredView(source, R.id.searchProjectIv, "field 'searchProjectIv'"), R.id.searchProjectIv, "field 'searchProjectIv'");
    target.projectTagRecycler = finder.castView(finder.findRequiredView(source, R.id.projectTagRecycler, "field 'projectTagRecycler'"), R.id.projectTagRecycler, "field 'projectTagRecycler'");
    target.popProjectLinear = finder.castView(finder.findRequiredView(source, R.id.popProjectLinear, "field 'popProjectLinear'"), R.id.popProjectLinear, "field 'popProjectLinear'");
    // Here the date text field itself is the click target, unlike the header rows, whose whole
    // linear container receives the click.
    view = finder.findRequiredView(source, R.id.popStartDate, "field 'popStartDate' and method 'onViewClicked'");
    target.popStartDate = finder.castView(view, R.id.popStartDate, "field 'popStartDate'");
    unbinder.popStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startLinear = finder.castView(finder.findRequiredView(source, R.id.startLinear, "field 'startLinear'"), R.id.startLinear, "field 'startLinear'");
    view = finder.findRequiredView(source, R.id.popEndDate, "field 'popEndDate' and method 'onViewClicked'");
    target.popEndDate = finder.castView(view, R.id.popEndDate, "field 'popEndDate'");
    unbinder.popEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yearMonthLinear = finder.castView(finder.findRequiredView(source, R.id.yearMonthLinear, "field 'yearMonthLinear'"), R.id.yearMonthLinear, "field 'yearMonthLinear'");
    view = finder.findRequiredView(source, R.id.yearMonthDate, "field 'yearMonthDate' and method 'onViewClicked'");
    target.yearMonthDate = finder.castView(view, R.id.yearMonthDate, "field 'yearMonthDate'");
    unbinder.yearMonthDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endLinear = finder.castView(finder.findRequiredView(source, R.id.endLinear, "field 'endLinear'"), R.id.endLinear, "field 'endLinear'");
    view = finder.findRequiredView(source, R.id.popDateSure, "field 'popDateSure' and method 'onViewClicked'");
    target.popDateSure = finder.castView(view, R.id.popDateSure, "field 'popDateSure'");
    unbinder.popDateSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateTagRecycler = finder.castView(finder.findRequiredView(source, R.id.dateTagRecycler, "field 'dateTagRecycler'"), R.id.dateTagRecycler, "field 'dateTagRecycler'");
    // The three WheelView fields and timepicker are bound without listeners; nothing in bind wires
    // their scrolling.
    target.year = finder.castView(finder.findRequiredView(source, R.id.year, "field 'year'"), R.id.year, "field 'year'");
    target.month = finder.castView(finder.findRequiredView(source, R.id.month, "field 'month'"), R.id.month, "field 'month'");
    target.day = finder.castView(finder.findRequiredView(source, R.id.day, "field 'day'"), R.id.day, "field 'day'");
    target.timepicker = finder.castView(finder.findRequiredView(source, R.id.timepicker, "field 'timepicker'"), R.id.timepicker, "field 'timepicker'");
    // dateCancel and dateSure get no click listener here. The fragment handles these ids in
    // onViewText instead.
    target.dateCancel = finder.castView(finder.findRequiredView(source, R.id.dateCancel, "field 'dateCancel'"), R.id.dateCancel, "field 'dateCancel'");
    target.dateSure = finder.castView(finder.findRequiredView(source, R.id.dateSure, "field 'dateSure'"), R.id.dateSure, "field 'dateSure'");
    target.popDateLinear = finder.castView(finder.findRequiredView(source, R.id.popDateLinear, "field 'popDateLinear'"), R.id.popDateLinear, "field 'popDateLinear'");
    target.saleTagRecycler = finder.castView(finder.findRequiredView(source, R.id.saleTagRecycler, "field 'saleTagRecycler'"), R.id.saleTagRecycler, "field 'saleTagRecycler'");
    target.popSalelinear = finder.castView(finder.findRequiredView(source, R.id.popSalelinear, "field 'popSalelinear'"), R.id.popSalelinear, "field 'popSalelinear'");
    view = finder.findRequiredView(source, R.id.filterCancel, "field 'filterCancel' and method 'onViewClicked'");
    target.filterCancel = finder.castView(view, R.id.filterCancel, "field 'filterCancel'");
    unbinder.filterCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onViewClicked'");
    target.filterSure = finder.castView(view, R.id.filterSure, "field 'filterSure'");
    unbinder.filterSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // popFilterSure is bound only; the fragment toggles its visibility when the project or view
    // header opens.
    target.popFilterSure = finder.castView(finder.findRequiredView(source, R.id.popFilterSure, "field 'popFilterSure'"), R.id.popFilterSure, "field 'popFilterSure'");
    view = finder.findRequiredView(source, R.id.filterLinear, "field 'filterLinear' and method 'onViewClicked'");
    target.filterLinear = finder.castView(view, R.id.filterLinear, "field 'filterLinear'");
    unbinder.filterLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.datePicker = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    // The caller must keep this Unbinder and call unbind once when the fragment's views are torn
    // down.
    return unbinder;
  }

  /**
   * Returns a new Bindings tied to target. A subclass can override it to add its own click views.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings(target);
  }

  /**
   * Holds the target and every view that received a listener in bind, so all of them can be
   * released together.
   */
  protected static class Bindings<T extends CostMainFragment> implements Unbinder {
    /**
     * Set to null by unbind, which also marks these bindings as already cleared.
     */
    private T target;

    /**
     * Each ClickView field keeps the clickable view from bind so its listener can be removed
     * during unbind.
     */
    View titleLeftClickView;

    View titleRightClickView;

    View projectClickView;

    View dateClickView;

    View ywyClickView;

    View popStartDateClickView;

    View popEndDateClickView;

    View yearMonthDateClickView;

    View popDateSureClickView;

    View filterCancelClickView;

    View filterSureClickView;

    View filterLinearClickView;

    /**
     * Stores the target; the click view fields are filled in by bind afterwards.
     */
    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use. After the first call target is null, so a repeat call throws
      // IllegalStateException instead of touching views again.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbindViews runs while target is still set, and only then is the reference dropped.
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches the twelve click listeners through the
     * stored views. A field or listener added to bind must also be cleared here, or it stays
     * attached after unbind.
     */
    protected void unbindViews(T target) {
      target.titleLeft = null;
      titleLeftClickView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      titleRightClickView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.titleLine = null;
      target.projecttv = null;
      target.projectiv = null;
      projectClickView.setOnClickListener(null);
      target.projectlinear = null;
      target.datetv = null;
      target.dateiv = null;
      dateClickView.setOnClickListener(null);
      target.datelinear = null;
      target.ywytv = null;
      target.ywyiv = null;
      ywyClickView.setOnClickListener(null);
      target.ywylinear = null;
      target.allLiearLayout = null;
      target.searchProjectIv = null;
      target.projectTagRecycler = null;
      target.popProjectLinear = null;
      // The listener is removed through popStartDateClickView, so it does not matter that
      // target.popStartDate is nulled on the next line.
      popStartDateClickView.setOnClickListener(null);
      target.popStartDate = null;
      target.startLinear = null;
      popEndDateClickView.setOnClickListener(null);
      target.popEndDate = null;
      target.yearMonthLinear = null;
      yearMonthDateClickView.setOnClickListener(null);
      target.yearMonthDate = null;
      target.endLinear = null;
      popDateSureClickView.setOnClickListener(null);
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
      filterCancelClickView.setOnClickListener(null);
      target.filterCancel = null;
      filterSureClickView.setOnClickListener(null);
      target.filterSure = null;
      target.popFilterSure = null;
      filterLinearClickView.setOnClickListener(null);
      target.filterLinear = null;
      // datePicker is the last field bind sets, and clearing it here completes the teardown.
      target.datePicker = null;
    }
  }
}
