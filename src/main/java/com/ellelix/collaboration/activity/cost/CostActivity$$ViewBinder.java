/*
 * Connects CostActivity's fields to the views of its inflated layout and sends clicks on six of
 * them to onViewClicked. bind looks up each view by resource ID and casts it into the target's
 * field. For each clickable view, it also stores the view in a CostActivityBinding and attaches a
 * debouncing click listener. The returned binding is the teardown handle: unbind detaches those
 * listeners, nulls every field set here, and may run only once.
 */
package com.ellelix.collaboration.activity.cost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CostActivity$$ViewBinder<T extends CostActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    // The binding is created first so each clickable view can be stored in it as soon as it is
    // found; unbindFields later needs those references to remove the listeners.
    CostActivityBinding<T> unbinder = createBinding(target);
    View view;
    // If the layout has no filterIv, findRequiredView throws an exception naming the field and
    // method, so a layout missing any of these IDs fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.filterIv, "field 'filterIv' and method 'onViewClicked'");
    target.filterIv = finder.castView(view, R.id.filterIv, "field 'filterIv'");
    unbinder.filterIconView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All six listeners call the same onViewClicked, which chooses the action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onViewClicked'");
    target.menuIv = finder.castView(view, R.id.menuIv, "field 'menuIv'");
    unbinder.menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topline has no listener, so it is not kept in the binding.
    target.topline = finder.findRequiredView(source, R.id.topline, "field 'topline'");
    view = finder.findRequiredView(source, R.id.contractRbt, "field 'contractRbt' and method 'onViewClicked'");
    target.contractRbt = finder.castView(view, R.id.contractRbt, "field 'contractRbt'");
    unbinder.contractRbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.costRbt, "field 'costRbt' and method 'onViewClicked'");
    target.costRbt = finder.castView(view, R.id.costRbt, "field 'costRbt'");
    unbinder.costRbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager, keyword box, filter list, drawer, title and radio group are bound as fields only,
    // so unbindFields just nulls them.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.filterKeywordEt = finder.castView(finder.findRequiredView(source, R.id.filterKeywordEt, "field 'filterKeywordEt'"), R.id.filterKeywordEt, "field 'filterKeywordEt'");
    target.filterExLv = finder.castView(finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'"), R.id.filterExLv, "field 'filterExLv'");
    view = finder.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onViewClicked'");
    target.filterReset = finder.castView(view, R.id.filterReset, "field 'filterReset'");
    unbinder.filterResetView = view;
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
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'"), R.id.titleTv, "field 'titleTv'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    return unbinder;
  }

  /**
   * A separate protected factory lets a subclass binder supply its own binding type.
   */
  protected CostActivityBinding<T> createBinding(T target) {
    return new CostActivityBinding<T>(target);
  }

  /**
   * Holds the target and the six views that received listeners, so unbinding can still reach them.
   */
  protected static class CostActivityBinding<T extends CostActivity> implements Unbinder {
    private T target;

    View filterIconView;

    View menuIconView;

    View contractRbtView;

    View costRbtView;

    View filterResetView;

    View filterSureView;

    protected CostActivityBinding(T p0) {
      target = p0;
    }

    @Override
    public final void unbind() {
      T t = target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(t);
      // Clearing the reference after unbindFields marks the binding as spent and drops its hold on
      // the activity.
      target = null;
    }

    /**
     * Listeners are removed through the stored view references, and each field that bind assigned
     * on the target is set back to null.
     */
    protected void unbindFields(T target) {
      filterIconView.setOnClickListener(null);
      target.filterIv = null;
      menuIconView.setOnClickListener(null);
      target.menuIv = null;
      target.topline = null;
      contractRbtView.setOnClickListener(null);
      target.contractRbt = null;
      costRbtView.setOnClickListener(null);
      target.costRbt = null;
      target.viewPager = null;
      target.filterKeywordEt = null;
      target.filterExLv = null;
      filterResetView.setOnClickListener(null);
      target.filterReset = null;
      filterSureView.setOnClickListener(null);
      target.filterSure = null;
      target.drawerLayout = null;
      target.titleTv = null;
      target.radioGroup = null;
    }
  }
}
