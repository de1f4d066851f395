/*
 * Attaches a CentralizedChooseHouseFragment to its layout through the butterknife Finder. bind
 * finds the list and refresh views by id in the source, casts them and stores them in the target's
 * fields, then returns an unbinder. Calling unbind on that unbinder nulls the same two fields, and
 * it works only once: a second call throws.
 */
package com.ellelix.collaboration.fragment.transcation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CentralizedChooseHouseFragment$$ViewBinder<T extends CentralizedChooseHouseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder only keeps the target. It is created before the lookups, and
        // findRequiredView throws when an id is missing from the source, so a failed bind never
        // returns it.
        ChooseHouseUnbinder<T> unbinder = createUnbinder(target);

        target.listRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listRecycler, "field 'listRecycler'"), R.id.listRecycler, "field 'listRecycler'");
        target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");

        return unbinder;
    }

    protected ChooseHouseUnbinder<T> createUnbinder(T target) {
        return new ChooseHouseUnbinder(target);
    }

    protected static class ChooseHouseUnbinder<T extends CentralizedChooseHouseFragment> implements Unbinder {
        private T target;

        protected ChooseHouseUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.listRecycler = null;
            target.refreshLayout = null;
        }
    }
}
