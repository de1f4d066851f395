/*
 * Binds the pinned filter header's title text and arrow icon into a FilterViewHolder's two fields.
 * No listeners are attached, and unbind nulls both fields, throwing if called a second time.
 */
package com.ellelix.collaboration.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class NewCustomerDataActivity$FilterViewHolder$$ViewBinder<T extends NewCustomerDataActivity.FilterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder only keeps the target so unbind can null its fields.
        FilterViewHolderBindingHolder<T> binding = createBindingHolder(target);
        // Both views are required, so the header layout handed to the holder must contain both
        // ids.
        target.shaiGroupTo = finder.castView(finder.findRequiredView(source, R.id.shai_group_to, "field 'shaiGroupTo'"), R.id.shai_group_to, "field 'shaiGroupTo'");
        target.shaiGroupIcon = finder.castView(finder.findRequiredView(source, R.id.shai_group_Icon, "field 'shaiGroupIcon'"), R.id.shai_group_Icon, "field 'shaiGroupIcon'");
        return binding;
    }

    protected FilterViewHolderBindingHolder<T> createBindingHolder(T target) {
        return new FilterViewHolderBindingHolder<T>(target);
    }

    protected static class FilterViewHolderBindingHolder<T extends NewCustomerDataActivity.FilterViewHolder> implements Unbinder {
        private T target;

        protected FilterViewHolderBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.shaiGroupTo = null;
            target.shaiGroupIcon = null;
        }
    }
}
