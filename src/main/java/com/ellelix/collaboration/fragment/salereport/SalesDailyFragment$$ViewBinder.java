/*
 * Binds the daily sales fragment's list container on top of the bindings from
 * ProjectDateViewFragment$$ViewBinder, and releases it again on unbind. bind lets the parent
 * binder bind its own fields first and then adds the one extra view. createHolder supplies the
 * subclass holder, whose releaseFields clears the parent's fields before this one.
 */
package com.ellelix.collaboration.fragment.salereport;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.fragment.ProjectDateViewFragment$$ViewBinder;

public class SalesDailyFragment$$ViewBinder<T extends SalesDailyFragment> extends ProjectDateViewFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds only if super.bind returns the holder built by createHolder below.
        SalesDailyUnbinder<T> unbinder = (SalesDailyUnbinder) super.bind(finder, target, source);
        target.listContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.listContainer, "field 'listContainer'"), R.id.listContainer, "field 'listContainer'");
        return unbinder;
    }

    @Override
    protected SalesDailyUnbinder<T> createHolder(T target) {
        return new SalesDailyUnbinder(target);
    }

    protected static class SalesDailyUnbinder<T extends SalesDailyFragment> extends ProjectDateViewFragment$$ViewBinder.ViewBindings<T> {
        protected SalesDailyUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseFields(T target) {
            super.releaseFields(target);
            target.listContainer = null;
        }
    }
}
