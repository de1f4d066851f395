/*
 * Binds the contract fragment's bar chart, list, scroll container and refresh layout by looking up
 * each required view ID in the source and casting it to the field's type. It returns an unbinder
 * that later nulls those same four fields. A required view that is missing or of the wrong type
 * makes the lookup throw, so binding either sets all four fields or fails.
 */
package com.ellelix.collaboration.fragment.cost;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActualCostContractFragment$$ViewBinder<T extends ActualCostContractFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContractViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.barChart, "field 'barChart'");
    target.barChart = finder.castView(view, R.id.barChart, "field 'barChart'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own unbinder, for example one whose clearFields
   * also clears extra fields.
   */
  protected ContractViewUnbinder<T> createUnbinder(T target) {
    return new ContractViewUnbinder<T>(target);
  }

  protected static class ContractViewUnbinder<T extends ActualCostContractFragment> implements Unbinder {
    private T target;

    protected ContractViewUnbinder(T target) {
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

    protected void clearFields(T target) {
      target.barChart = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
      target.refreshLayout = null;
    }
  }
}
