/*
 * Binds CostSubjectFragmentInfoActivity's title bar and fragment container through ButterKnife's
 * Finder. It also wires the left title container to the activity's onViewClicked. bind looks up
 * each required view in source, casts it into the target's field and returns a bindings object.
 * That object keeps the clickable view, so unbind can later detach its listener and null the three
 * fields; a second unbind throws.
 */
package com.ellelix.collaboration.activity.cost;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CostSubjectFragmentInfoActivity$$ViewBinder<T extends CostSubjectFragmentInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CostSubjectInfoBindings unbinder = createBindings(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // Kept so clearViews can remove the listener from this exact view; the variable view is not
    // kept past bind.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of presses reaches
    // onViewClicked once rather than finishing repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.fragmentContainer = finder.castView(finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'"), R.id.fragmentContainer, "field 'fragmentContainer'");
    return unbinder;
  }

  protected CostSubjectInfoBindings<T> createBindings(T target) {
    return new CostSubjectInfoBindings<T>(target);
  }

  protected static class CostSubjectInfoBindings<T extends CostSubjectFragmentInfoActivity> implements Unbinder {
    private T target;

    View clickView;

    protected CostSubjectInfoBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings already released, so a second unbind fails at once instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      clickView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.fragmentContainer = null;
    }
  }
}
