/*
 * Binds the urge fragment's recycler view and refresh layout from a view source through Butter
 * Knife's Finder, and returns an unbinder that later nulls those same two fields. createUnbinder
 * is the hook that chooses which unbinder bind returns. The unbinder holds the fragment until
 * unbind clears its views.
 */
package com.ellelix.collaboration.fragment.monthplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MonthPlanUrgeFragment$$ViewBinder<T extends MonthPlanUrgeFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MonthPlanUrgeUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the source, and castView checks the view
    // against the field's type before it is stored.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected MonthPlanUrgeUnbinder<T> createUnbinder(T target) {
    return new MonthPlanUrgeUnbinder<>(target);
  }

  protected static class MonthPlanUrgeUnbinder<T extends MonthPlanUrgeFragment> implements Unbinder {
    private T fragment;

    protected MonthPlanUrgeUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      T target = this.fragment;
      // The fragment reference also marks use: it is nulled after clearing, so a second unbind
      // throws here instead of clearing again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      this.fragment = null;
    }

    protected void clearViews(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
