/*
 * Binds CostCostFragment's five view fields to views found by id in the source, and returns an
 * unbinder that sets them back to null. bind must run before the fragment uses those fields, and
 * unbind may run only once for each bind.
 */
package com.ellelix.collaboration.fragment.cost;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CostCostFragment$$ViewBinder<T extends CostCostFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first and returned after all five lookups. createUnbinder is the
        // hook a subclass can override to supply its own unbinder.
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails with the quoted field description if the id is absent from the
        // source, and castView converts the found view to the field's declared type.
        target.costAmountTv = finder.castView(finder.findRequiredView(source, R.id.costAmountTv, "field 'costAmountTv'"), R.id.costAmountTv, "field 'costAmountTv'");
        target.payedAmountTv = finder.castView(finder.findRequiredView(source, R.id.payedAmountTv, "field 'payedAmountTv'"), R.id.payedAmountTv, "field 'payedAmountTv'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.nestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    protected static class FragmentUnbinder<T extends CostCostFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target doubles as the bound flag: unbind sets it to null after clearing, so a second
            // call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must name the same fields that bind assigns, so the fragment keeps no references to
         * views after unbinding.
         */
        protected void clearFields(T target) {
            target.costAmountTv = null;
            target.payedAmountTv = null;
            target.recyclerView = null;
            target.nestedScrollView = null;
            target.refreshLayout = null;
        }
    }
}
