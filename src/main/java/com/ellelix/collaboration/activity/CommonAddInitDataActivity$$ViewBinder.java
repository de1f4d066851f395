/*
 * Binds the views of CommonAddInitDataActivity's layout to its fields and connects both title-bar
 * containers to its onViewClicked handler, then returns an unbinder that undoes all of it. bind
 * looks up each id with findRequiredView, which fails with the given description text when the
 * view is absent. It records the two clickable views on the unbinder so that clearViews can later
 * detach their listeners.
 */
package com.ellelix.collaboration.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CommonAddInitDataActivity$$ViewBinder<T extends CommonAddInitDataActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found. createUnbinder is the point a subclass binder can override to supply its own
        // unbinder type.
        BindingUnbinder unbinder = createUnbinder(target);
        View view;
        target.titleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
        view = (View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
        target.titleLeftlinear = (AutoLinearLayout) finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
        unbinder.leftClickView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap on the back
        // or submit area reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
        target.titleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
        view = (View) finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onViewClicked'");
        target.titleRightlinear = (AutoLinearLayout) finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
        unbinder.rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // titleLine is bound as a plain View, so it needs no cast.
        target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.listRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listRecycler, "field 'listRecycler'"), R.id.listRecycler, "field 'listRecycler'");
        target.containerLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.containerLinear, "field 'containerLinear'"), R.id.containerLinear, "field 'containerLinear'");
        target.nestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'");
        return unbinder;
    }

    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder(target);
    }

    public static class BindingUnbinder<T extends CommonAddInitDataActivity> implements Unbinder {
        private T target;
        /**
         * These are the two views that carry click listeners; clearViews needs them to remove
         * those listeners.
         */
        View leftClickView;
        View rightClickView;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is null after the first. This also keeps
            // clearViews from running twice on the same activity.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearViews(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound field and removes both click listeners, so the activity no longer
         * holds its views and no click can call back into it after unbinding.
         */
        protected void clearViews(T target) {
            target.titleLeft = null;
            leftClickView.setOnClickListener(null);
            target.titleLeftlinear = null;
            target.titleText = null;
            target.titleRight = null;
            rightClickView.setOnClickListener(null);
            target.titleRightlinear = null;
            target.titleLine = null;
            target.listRecycler = null;
            target.containerLinear = null;
            target.nestedScrollView = null;
        }
    }
}
