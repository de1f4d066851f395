/*
 * Attaches CustomerTraceReportActivity's view fields to views looked up by resource id in the
 * given source, and routes clicks on five containers to the activity's onClick(View). bind looks
 * up each required view through the Finder, casts it to the field's type and assigns it. For each
 * clickable view it keeps the instance in an ActivityUnbinder and installs a debouncing listener.
 * The returned unbinder undoes all of this once: unbind detaches the listeners, nulls every field
 * and forgets its target, so a second call throws IllegalStateException.
 */
package com.ellelix.collaboration.activity.tools;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.ellelix.collaboration.weight.linechart.SuitLines;
import com.zhy.autolayout.AutoLinearLayout;

public class CustomerTraceReportActivity$$ViewBinder<T extends CustomerTraceReportActivity> implements ViewBinder<T> {

	@Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored on
        // it as soon as it is found; unbindViews later needs those instances.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the source, and the description string
        // names the field for that error; castView then converts the view to the field's declared
        // type.
        target.titleLeft = finder.castView((View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
        // The clickable view is held in a local so the same instance is cast into the field,
        // recorded on the unbinder and given the listener.
        view = (View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
        target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
        unbinder.titleLeftlinearView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding the view to
        // target.onClick, which tells the five containers apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.titlelinear, "field 'titlelinear' and method 'onClick'");
        target.titlelinear = finder.castView(view, R.id.titlelinear, "field 'titlelinear'");
        unbinder.titlelinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rightIv = finder.castView((View) finder.findRequiredView(source, R.id.rightIv, "field 'rightIv'"), R.id.rightIv, "field 'rightIv'");
        view = (View) finder.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
        target.right = finder.castView(view, R.id.right, "field 'right'");
        unbinder.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleRightSure = finder.castView((View) finder.findRequiredView(source, R.id.title_rightSure, "field 'titleRightSure'"), R.id.title_rightSure, "field 'titleRightSure'");
        target.mapLinear = finder.castView((View) finder.findRequiredView(source, R.id.mapLinear, "field 'mapLinear'"), R.id.mapLinear, "field 'mapLinear'");
        // titleLine is declared as a plain View, so it is assigned directly without castView.
        target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.salesRecycler = finder.castView((View) finder.findRequiredView(source, R.id.salesRecycler, "field 'salesRecycler'"), R.id.salesRecycler, "field 'salesRecycler'");
        target.dateTv = finder.castView((View) finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'"), R.id.dateTv, "field 'dateTv'");
        target.lineChart = finder.castView((View) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
        target.customerChart = finder.castView((View) finder.findRequiredView(source, R.id.customerChart, "field 'customerChart'"), R.id.customerChart, "field 'customerChart'");
        target.filterExLv = finder.castView((View) finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'"), R.id.filterExLv, "field 'filterExLv'");
        view = (View) finder.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onClick'");
        target.filterReset = finder.castView(view, R.id.filterReset, "field 'filterReset'");
        unbinder.filterResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onClick'");
        target.filterSure = finder.castView(view, R.id.filterSure, "field 'filterSure'");
        unbinder.filterSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return a different unbinder; the default just holds the target.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    /**
     * Holds the target plus the five views that got click listeners, because the target's own
     * fields are nulled during unbinding and can't be used to reach those views.
     */
    protected static class ActivityUnbinder<T extends CustomerTraceReportActivity> implements Unbinder {
        View titleLeftlinearView;
        View titlelinearView;
        View rightView;
        View filterResetView;
        View filterSureView;
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the null check and the clearing of target always run around unbindViews; the
         * null target is what makes a repeated unbind fail.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbindViews(target);

            this.target = null;
        }

        /**
         * For each clickable view the listener is removed through the stored view, then the field
         * is nulled. Without removing the listener, the view would keep a reference to the
         * activity.
         */
        protected void unbindViews(T target) {
        	target.titleLeft = null;
            titleLeftlinearView.setOnClickListener(null);
            target.titleLeftlinear = null;
            target.title = null;
            titlelinearView.setOnClickListener(null);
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
            target.customerChart = null;
            target.filterExLv = null;
            filterResetView.setOnClickListener(null);
            target.filterReset = null;
            filterSureView.setOnClickListener(null);
            target.filterSure = null;
            target.drawerLayout = null;
        }
    }
}
