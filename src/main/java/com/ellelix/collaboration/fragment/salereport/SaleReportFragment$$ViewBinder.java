/*
 * Extends the parent fragment's binder, so the sale report screen gets the parent's bound views
 * plus eleven of its own, and all of them are freed together. bind lets the parent bind first,
 * then resolves each extra required view. createHolder chooses the unbinder, and
 * SaleReportUnbinder chains its field clearing onto the parent's.
 */
package com.ellelix.collaboration.fragment.salereport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.fragment.ProjectDateViewFragment$$ViewBinder;
import com.ellelix.collaboration.weight.ColorArcProgressBar;

public class SaleReportFragment$$ViewBinder<T extends SaleReportFragment> extends ProjectDateViewFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if super.bind returns the object made by createHolder, which this class
    // overrides to build a SaleReportUnbinder; any other type would throw ClassCastException here.
    SaleReportUnbinder<T> unbinder = (SaleReportUnbinder<T>) super.bind(finder, target, source);
    // Every lookup is required: if one of these ids is missing from the layout, binding fails
    // instead of leaving that field null.
    target.listContainer = finder.castView(finder.findRequiredView(source, R.id.listContainer, "field 'listContainer'"), R.id.listContainer, "field 'listContainer'");
    target.filterIv = finder.castView(finder.findRequiredView(source, R.id.filterIv, "field 'filterIv'"), R.id.filterIv, "field 'filterIv'");
    target.itemIcon = finder.castView(finder.findRequiredView(source, R.id.itemIcon, "field 'itemIcon'"), R.id.itemIcon, "field 'itemIcon'");
    target.itemName = finder.castView(finder.findRequiredView(source, R.id.itemName, "field 'itemName'"), R.id.itemName, "field 'itemName'");
    target.saleProgressBar = finder.castView(finder.findRequiredView(source, R.id.saleProgressBar, "field 'saleProgressBar'"), R.id.saleProgressBar, "field 'saleProgressBar'");
    target.salePlanTv = finder.castView(finder.findRequiredView(source, R.id.salePlanTv, "field 'salePlanTv'"), R.id.salePlanTv, "field 'salePlanTv'");
    target.saleFinishTv = finder.castView(finder.findRequiredView(source, R.id.saleFinishTv, "field 'saleFinishTv'"), R.id.saleFinishTv, "field 'saleFinishTv'");
    target.paymentProgressBar = finder.castView(finder.findRequiredView(source, R.id.paymentProgressBar, "field 'paymentProgressBar'"), R.id.paymentProgressBar, "field 'paymentProgressBar'");
    target.paymentPlanTv = finder.castView(finder.findRequiredView(source, R.id.paymentPlanTv, "field 'paymentPlanTv'"), R.id.paymentPlanTv, "field 'paymentPlanTv'");
    target.paymentFinishTv = finder.castView(finder.findRequiredView(source, R.id.paymentFinishTv, "field 'paymentFinishTv'"), R.id.paymentFinishTv, "field 'paymentFinishTv'");
    target.saleRecycler = finder.castView(finder.findRequiredView(source, R.id.saleRecycler, "field 'saleRecycler'"), R.id.saleRecycler, "field 'saleRecycler'");
    return unbinder;
  }

  @Override
  protected SaleReportUnbinder<T> createHolder(T target) {
    return new SaleReportUnbinder<>(target);
  }

  protected static class SaleReportUnbinder<T extends SaleReportFragment> extends ProjectDateViewFragment$$ViewBinder.ViewBindings<T> {
    protected SaleReportUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseFields(T target) {
      // The parent's fields are cleared first, then the eleven bound here, so unbind releases
      // every view set in bind.
      super.releaseFields(target);
      target.listContainer = null;
      target.filterIv = null;
      target.itemIcon = null;
      target.itemName = null;
      target.saleProgressBar = null;
      target.salePlanTv = null;
      target.saleFinishTv = null;
      target.paymentProgressBar = null;
      target.paymentPlanTv = null;
      target.paymentFinishTv = null;
      target.saleRecycler = null;
    }
  }
}
