/*
 * Attaches a FilterViewHolder's text label and icon to views found in the given source, and
 * returns an unbinder that clears them. No listeners are installed, so the unbinder keeps only the
 * target. As with other unbinders, a second unbind throws IllegalStateException because the target
 * is dropped after the first.
 */
package com.ellelix.collaboration.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CustomerTraceReportActivity$FilterViewHolder$$ViewBinder<T extends CustomerTraceReportActivity.FilterViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // The explicit casts match the holder's TextView and ImageView fields; a missing id fails
        // in findRequiredView before any cast.
        target.shaiGroupTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shai_group_to, "field 'shaiGroupTo'"), R.id.shai_group_to, "field 'shaiGroupTo'");
        target.shaiGroupIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.shai_group_Icon, "field 'shaiGroupIcon'"), R.id.shai_group_Icon, "field 'shaiGroupIcon'");
        return unbinder;
    }

    protected FilterViewHolderUnbinder<T> createUnbinder(T target) {
        return new FilterViewHolderUnbinder<T>(target);
    }

    protected static class FilterViewHolderUnbinder<T extends CustomerTraceReportActivity.FilterViewHolder> implements Unbinder {
        private T target;

        protected FilterViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbindViews(target);

            this.target = null;
        }

        protected void unbindViews(T target) {
            target.shaiGroupTo = null;
            target.shaiGroupIcon = null;
        }
    }
}
