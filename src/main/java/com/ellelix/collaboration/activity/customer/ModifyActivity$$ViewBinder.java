/*
 * Binds the views of ModifyActivity by resource id and wires its two title-bar containers to the
 * activity's onClick(View). bind looks up each required view, casts it into the matching activity
 * field, and attaches a debounced click listener to the left and right title containers. The
 * returned ActivityUnbinder keeps those two clickable views so that unbind can detach their
 * listeners and null every bound field. Calling unbind a second time throws instead of clearing
 * again.
 */
package com.ellelix.collaboration.activity.customer;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class ModifyActivity$$ViewBinder<T extends com.ellelix.collaboration.activity.customer.ModifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout without this id cannot bind.
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // The view is kept on the unbinder only so that unbindViews can later remove the listener set
    // below.
    unbinder.titleLeftView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a fast
    // double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleText and titleRight get no listener, so the unbinder does not need to keep them.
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
    target.infoRecycler = finder.castView(finder.findRequiredView(source, R.id.infoRecycler, "field 'infoRecycler'"), R.id.infoRecycler, "field 'infoRecycler'");
    target.mainView = finder.castView(finder.findRequiredView(source, R.id.mainView, "field 'mainView'"), R.id.mainView, "field 'mainView'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply their own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.ellelix.collaboration.activity.customer.ModifyActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are detached from the stored views first, then every bound field on the activity
     * is set to null.
     */
    protected void unbindViews(T target) {
      titleLeftView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      titleRightView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.infoRecycler = null;
      target.mainView = null;
    }
  }
}
