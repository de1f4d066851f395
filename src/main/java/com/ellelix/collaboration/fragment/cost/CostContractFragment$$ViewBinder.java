/*
 * Binds the five views CostContractFragment needs onto the fragment, finding each by resource id
 * and casting it to the field's type, and returns an unbinder that remembers the fragment. unbind
 * nulls those same fields. The fragment's response handler checks refreshLayout for null, so after
 * unbinding, late network replies are ignored rather than touching released views.
 */
package com.ellelix.collaboration.fragment.cost;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CostContractFragment$$ViewBinder<T extends CostContractFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CostContractFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
    target.contractNumberTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.contractNumberTv, "field 'contractNumberTv'"), R.id.contractNumberTv, "field 'contractNumberTv'");
    target.barChart = (BarChart) finder.castView(finder.findRequiredView(source, R.id.barChart, "field 'barChart'"), R.id.barChart, "field 'barChart'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.nestedScrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'");
    target.refreshLayout = (TwinklingRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more fields; bind returns
   * whatever this method yields.
   */
  protected CostContractFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new CostContractFragment$$ViewBinder.FragmentUnbinder(target);
  }

  protected static class FragmentUnbinder<T extends CostContractFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws rather than clearing
      // twice.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }

    /**
     * Must null every field that bind sets; a field left out here would keep its view alive after
     * unbind.
     */
    protected void clearFields(T target) {
      target.contractNumberTv = null;
      target.barChart = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
      target.refreshLayout = null;
    }
  }
}
