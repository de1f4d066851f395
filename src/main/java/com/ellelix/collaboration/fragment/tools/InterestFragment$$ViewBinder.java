/*
 * Binds interestRecycler of InterestFragment and clears it on unbind. bind builds the unbinder
 * through createUnbinder, which a subclass may override, and then looks up the required view,
 * which fails with an error naming the field if the id is missing. unbind may be called once, and
 * a second call throws IllegalStateException because the target reference was already dropped.
 */
package com.ellelix.collaboration.fragment.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class InterestFragment$$ViewBinder<T extends InterestFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InterestUnbinder<T> unbinder = createUnbinder(target);
        target.interestRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.interestRecycler, "field 'interestRecycler'"), R.id.interestRecycler, "field 'interestRecycler'");
        return unbinder;
    }

    protected InterestUnbinder<T> createUnbinder(T target) {
        return new InterestUnbinder(target);
    }

    protected static class InterestUnbinder<T extends InterestFragment> implements Unbinder {
        private T target;

        protected InterestUnbinder(T target) {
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
            target.interestRecycler = null;
        }
    }
}
