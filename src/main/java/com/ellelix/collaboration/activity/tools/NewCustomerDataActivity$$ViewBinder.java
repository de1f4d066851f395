/*
 * Looks up each view the activity's screen needs by id, casts it and stores it in the matching
 * field of the target activity. Five clickable views are also kept in a holder and given
 * debouncing listeners that all forward to the activity's single onClick, which tells them apart
 * by view id. bind returns that holder as the Unbinder. Calling unbind once nulls every field and
 * detaches the listeners, and a second call throws.
 */
package com.ellelix.collaboration.activity.tools;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.ellelix.collaboration.weight.linechart.SuitLines;
import com.zhy.autolayout.AutoLinearLayout;

public class NewCustomerDataActivity$$ViewBinder<T extends NewCustomerDataActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder is created before any view is looked up so each clickable view can be stored
        // on it as it is found; createBindingHolder is the overridable hook that builds it.
        ActivityBindingHolder<T> binding = createBindingHolder(target);
        // The text argument names the field in the message of the failure raised when a required
        // view is missing; castView checks the found view against the field's declared type, here
        // a DrawerLayout.
        target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        target.titleLeft = finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
        // The raw view is kept on the holder as well as cast into the field, because clearFields
        // must reach it after the target's field has been nulled.
        binding.titleLeftView = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
        target.titleLeftlinear = finder.castView(binding.titleLeftView, R.id.title_leftlinear, "field 'titleLeftlinear'");
        // The listener comes from ButterKnife's debouncing base class, which suppresses rapid
        // repeated clicks, so the activity's handlers do not run twice for one quick double tap.
        binding.titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener here forwards to the same target.onClick, so a new clickable view
                // also needs a matching case in that switch.
                target.onClick(view);
            }
        });
        // The right case in onClick uses the same id as the bound right view, so the two must
        // stay in step.
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        binding.titleView = finder.findRequiredView(source, R.id.titlelinear, "field 'titlelinear' and method 'onClick'");
        target.titlelinear = finder.castView(binding.titleView, R.id.titlelinear, "field 'titlelinear'");
        binding.titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rightIv = finder.castView(finder.findRequiredView(source, R.id.rightIv, "field 'rightIv'"), R.id.rightIv, "field 'rightIv'");
        binding.rightView = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        target.right = finder.castView(binding.rightView, R.id.right, "field 'right'");
        binding.rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.titleRightSure = finder.castView(finder.findRequiredView(source, R.id.title_rightSure, "field 'titleRightSure'"), R.id.title_rightSure, "field 'titleRightSure'");
        target.mapLinear = finder.castView(finder.findRequiredView(source, R.id.mapLinear, "field 'mapLinear'"), R.id.mapLinear, "field 'mapLinear'");
        // titleLine is declared as a plain View, so the found view is stored without a cast.
        target.titleLine = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.salesRecycler = finder.castView(finder.findRequiredView(source, R.id.salesRecycler, "field 'salesRecycler'"), R.id.salesRecycler, "field 'salesRecycler'");
        target.dateTv = finder.castView(finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'"), R.id.dateTv, "field 'dateTv'");
        target.lineChart = finder.castView(finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
        target.itemlinear = finder.castView(finder.findRequiredView(source, R.id.itemlinear, "field 'itemlinear'"), R.id.itemlinear, "field 'itemlinear'");
        target.listRecycler = finder.castView(finder.findRequiredView(source, R.id.listRecycler, "field 'listRecycler'"), R.id.listRecycler, "field 'listRecycler'");
        target.filterExLv = finder.castView(finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'"), R.id.filterExLv, "field 'filterExLv'");
        binding.filterResetView = finder.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onClick'");
        target.filterReset = finder.castView(binding.filterResetView, R.id.filterReset, "field 'filterReset'");
        binding.filterResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        binding.filterSureView = finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onClick'");
        target.filterSure = finder.castView(binding.filterSureView, R.id.filterSure, "field 'filterSure'");
        binding.filterSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The caller must keep this holder and call unbind on it exactly once.
        return binding;
    }

    /**
     * Subclasses can override this to return a holder that clears extra fields.
     */
    protected ActivityBindingHolder<T> createBindingHolder(T target) {
        return new ActivityBindingHolder<T>(target);
    }

    /**
     * Owns the references needed to undo bind: the five clickable views and the target until
     * unbind clears it.
     */
    protected static class ActivityBindingHolder<T extends NewCustomerDataActivity> implements Unbinder {
        View titleLeftView;
        View titleView;
        View rightView;
        View filterResetView;
        View filterSureView;

        private T target;

        protected ActivityBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so a repeated call fails here instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared while the target is still held; the holder drops its own
            // reference only afterwards.
            clearFields(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the holder's saved views rather than through the target's
         * fields, since those fields are being nulled in the same pass.
         */
        protected void clearFields(T target) {
            target.drawerLayout = null;
            target.titleLeft = null;
            titleLeftView.setOnClickListener(null);
            target.titleLeftlinear = null;
            target.title = null;
            titleView.setOnClickListener(null);
            target.titlelinear = null;
            target.rightIv = null;
            rightView.setOnClickListener(null);
            target.right = null;
            target.titleRightSure = null;
            target.mapLinear = null;
            target.titleLine = null;
            target.salesRecycler = null;
            target.dateTv = null;
            target.lineChart = null;
            target.itemlinear = null;
            target.listRecycler = null;
            target.filterExLv = null;
            filterResetView.setOnClickListener(null);
            target.filterReset = null;
            filterSureView.setOnClickListener(null);
            target.filterSure = null;
        }
    }
}
