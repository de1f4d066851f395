/*
 * Binds the tab strip and the view pager of SaleProgressContainerFragment and clears both on
 * unbind. bind creates the unbinder first and then resolves each required view, failing with an
 * error naming the field when an id is missing from the layout. The unbinder holds the target
 * until unbind, which nulls both fields, drops the target and throws IllegalStateException if
 * called again.
 */
package com.ellelix.collaboration.fragment.tools;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.SlidingTabLayout;

public class SaleProgressContainerFragment$$ViewBinder<T extends SaleProgressContainerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SaleProgressContainerUnbinder<T> unbinder = createUnbinder(target);
        target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        return unbinder;
    }

    protected SaleProgressContainerUnbinder<T> createUnbinder(T target) {
        return new SaleProgressContainerUnbinder(target);
    }

    protected static class SaleProgressContainerUnbinder<T extends SaleProgressContainerFragment> implements Unbinder {
        private T target;

        protected SaleProgressContainerUnbinder(T target) {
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

        /**
         * A subclass can override this to clear more fields, and unbind calls it before letting go
         * of the target.
         */
        protected void unbindFields(T target) {
            target.tabLayout = null;
            target.viewPager = null;
        }
    }
}
