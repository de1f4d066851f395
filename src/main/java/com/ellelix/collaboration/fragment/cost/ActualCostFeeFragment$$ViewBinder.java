/*
 * Binds the fee fragment's three summary TextViews (application count, applied amount, paid
 * amount) together with its list, scroll container and refresh layout, by looking up each required
 * view ID in the source and casting it to the field's type. It returns an unbinder that nulls the
 * same six fields. A required view that is missing or has the wrong type makes the lookup throw,
 * so binding either fills every field or fails.
 */
package com.ellelix.collaboration.fragment.cost;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActualCostFeeFragment$$ViewBinder<T extends ActualCostFeeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FeeViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.applyCountTv, "field 'applyCountTv'");
    target.applyCountTv = finder.castView(view, R.id.applyCountTv, "field 'applyCountTv'");
    view = finder.findRequiredView(source, R.id.applyAmountTv, "field 'applyAmountTv'");
    target.applyAmountTv = finder.castView(view, R.id.applyAmountTv, "field 'applyAmountTv'");
    view = finder.findRequiredView(source, R.id.payedAmountTv, "field 'payedAmountTv'");
    target.payedAmountTv = finder.castView(view, R.id.payedAmountTv, "field 'payedAmountTv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can return its own unbinder, for example one whose clearFields
   * also clears extra fields.
   */
  protected FeeViewUnbinder<T> createUnbinder(T target) {
    return new FeeViewUnbinder<T>(target);
  }

  protected static class FeeViewUnbinder<T extends ActualCostFeeFragment> implements Unbinder {
    private T target;

    protected FeeViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind may run only once: the first call nulls target, so any later call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind sets, dropping the fragment's references to its
     * views; a field added to bind must also be nulled here.
     */
    protected void clearFields(T target) {
      target.applyCountTv = null;
      target.applyAmountTv = null;
      target.payedAmountTv = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
      target.refreshLayout = null;
    }
  }
}
