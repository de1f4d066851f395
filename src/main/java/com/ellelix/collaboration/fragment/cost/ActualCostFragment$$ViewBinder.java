/*
 * Looks up each required view of an ActualCostFragment by its resource id, casts it to the field's
 * type and stores it on the fragment, then returns an unbinder that holds that fragment. Calling
 * unbind later nulls the same four fields and drops the reference, so the fragment no longer holds
 * its views after teardown.
 */
package com.ellelix.collaboration.fragment.cost;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.hanweite.rimcould.R;

public class ActualCostFragment$$ViewBinder<T extends ActualCostFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActualCostFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
    target.viewRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.viewRecycler, "field 'viewRecycler'"), R.id.viewRecycler, "field 'viewRecycler'");
    target.viewPieChart = (PieChart) finder.castView(finder.findRequiredView(source, R.id.viewPieChart, "field 'viewPieChart'"), R.id.viewPieChart, "field 'viewPieChart'");
    target.listRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.listRecycler, "field 'listRecycler'"), R.id.listRecycler, "field 'listRecycler'");
    target.allLiearLayout = (View) finder.findRequiredView(source, R.id.allLiearLayout, "field 'allLiearLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can return its own unbinder, for example one
   * whose clearFields also clears extra fields.
   */
  protected ActualCostFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new ActualCostFragment$$ViewBinder.FragmentUnbinder(target);
  }

  protected static class FragmentUnbinder<T extends ActualCostFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind fails loudly
      // instead of doing nothing.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }

    protected void clearFields(T target) {
      target.viewRecycler = null;
      target.viewPieChart = null;
      target.listRecycler = null;
      target.allLiearLayout = null;
    }
  }
}
