/*
 * Binds each view that AdjustLevelActivity declares to its layout view by id, and wires the three
 * clickable rows (left title, right title and new level) to the activity's onClick. bind looks up
 * every required view in the source, casts it and assigns it to the activity's field. For each
 * clickable row it also keeps the view in the UnbinderImpl so that unbind can detach the listener
 * later. unbind clears every field and listener and may be called only once.
 */
package com.ellelix.collaboration.activity.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class AdjustLevelActivity$$ViewBinder<T extends AdjustLevelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first because bind stores the clickable views in it as it goes and
    // returns it at the end.
    UnbinderImpl<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every field bound here must exist in the layout.
    target.titleLeft = finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    View view;
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // Kept so that unbindViews can still remove this listener after the activity field has been
    // cleared.
    unbinder.titleLeftView = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // dispatched, then hands the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onClick'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cusName = finder.castView(finder.findRequiredView(source, R.id.cusName, "field 'cusName'"), R.id.cusName, "field 'cusName'");
    target.project = finder.castView(finder.findRequiredView(source, R.id.project, "field 'project'"), R.id.project, "field 'project'");
    target.oidLevel = finder.castView(finder.findRequiredView(source, R.id.oidLevel, "field 'oidLevel'"), R.id.oidLevel, "field 'oidLevel'");
    target.newLevel = finder.castView(finder.findRequiredView(source, R.id.newLevel, "field 'newLevel'"), R.id.newLevel, "field 'newLevel'");
    view = finder.findRequiredView(source, R.id.newLevelLineaer, "field 'newLevelLineaer' and method 'onClick'");
    target.newLevelLineaer = finder.castView(view, R.id.newLevelLineaer, "field 'newLevelLineaer'");
    unbinder.newLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adjustRemark = finder.castView(finder.findRequiredView(source, R.id.adjustRemark, "field 'adjustRemark'"), R.id.adjustRemark, "field 'adjustRemark'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own UnbinderImpl.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  protected static class UnbinderImpl<T extends AdjustLevelActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    View newLevelView;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null below, so a second unbind call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, since the matching activity
     * fields are nulled here as well.
     */
    protected void unbindViews(T target) {
      target.titleLeft = null;
      titleLeftView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      titleRightView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.cusName = null;
      target.project = null;
      target.oidLevel = null;
      target.newLevel = null;
      newLevelView.setOnClickListener(null);
      target.newLevelLineaer = null;
      target.adjustRemark = null;
    }
  }
}
