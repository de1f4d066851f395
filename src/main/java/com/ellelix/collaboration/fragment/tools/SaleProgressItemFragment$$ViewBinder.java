/*
 * Binds listView of SaleProgressItemFragment and clears it on unbind. bind creates the unbinder
 * first and then finds the required view, which fails with an error naming the field when the id
 * is absent from the layout. unbind works once: it nulls the field, drops the target and throws
 * IllegalStateException if called again.
 */
package com.ellelix.collaboration.fragment.tools;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class SaleProgressItemFragment$$ViewBinder<T extends SaleProgressItemFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SaleProgressItemUnbinder<T> unbinder = createUnbinder(target);
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        return unbinder;
    }

    protected SaleProgressItemUnbinder<T> createUnbinder(T target) {
        return new SaleProgressItemUnbinder(target);
    }

    /**
     * Keeps only the target, so unbindFields is the one place where a subclass clears further
     * fields.
     */
    protected static class SaleProgressItemUnbinder<T extends SaleProgressItemFragment> implements Unbinder {
        private T target;

        protected SaleProgressItemUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.listView = null;
        }
    }
}
