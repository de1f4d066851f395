/*
 * Connects AddHouseActivity's title bar and form container to views in the inflated layout and
 * hands back an unbinder that undoes the connection. bind() finds each required view, casts it to
 * the field's type and assigns it straight to the activity's fields. It puts debounced click
 * listeners on the two title-bar containers, and both forward to AddHouseActivity.onClick. Those
 * two clickable views are kept in the unbinder so that unbind() can detach their listeners before
 * it nulls the fields.
 */
package com.ellelix.collaboration.activity.house;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AddHouseActivity$$ViewBinder<T extends AddHouseActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as soon as it is found.
        ActivityUnbinder<T> unbinder=createUnbinder(target);
        View view;


        view = (View)finder.findRequiredView(source, R.id.title_leftlinear, "field \'titleLeftlinear\' and method \'onClick\'");
        target.titleLeftlinear = (AutoLinearLayout)finder.castView(view, R.id.title_leftlinear, "field \'titleLeftlinear\'");
        unbinder.titleLeftView= view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
        // just handled, so a quick double tap on back or save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });



        target.titleText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_Text, "field \'titleText\'"), R.id.title_Text, "field \'titleText\'");


        target.titleRight = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title_right, "field \'titleRight\'"), R.id.title_right, "field \'titleRight\'");


        view = (View)finder.findRequiredView(source, R.id.title_rightlinear, "field \'titleRightlinear\' and method \'onClick\'");
        target.titleRightlinear = (AutoLinearLayout)finder.castView(view, R.id.title_rightlinear, "field \'titleRightlinear\'");
        unbinder.titleRightView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });



        target.titleLine = (View)finder.findRequiredView(source, R.id.titleLine, "field \'titleLine\'");


        target.containerLinear = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.containerLinear, "field \'containerLinear\'"), R.id.containerLinear, "field \'containerLinear\'");


        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own ActivityUnbinder subclass with more
     * cleanup.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    /**
     * Holds the activity and the two views that got listeners; a null activity marks the bindings
     * as already cleared.
     */
    protected static class ActivityUnbinder<T extends AddHouseActivity> implements Unbinder {
        private T activity;
        View titleLeftView;
        View titleRightView;
        protected ActivityUnbinder(T target) {
            activity=target;
        }

        @Override
        public final void unbind() {
            T target = this.activity;
            if (target == null) {
                // A second unbind() call fails here rather than touching views that were already
                // released.
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.activity = null;
            }
        }

        protected void clearViews(T target) {
            // Listeners are detached from the saved views, because the fields are nulled next and
            // could no longer reach them.
            this.titleLeftView.setOnClickListener(null);
            target.titleLeftlinear = null;


            target.titleText = null;


            target.titleRight = null;


            this.titleRightView.setOnClickListener(null);
            target.titleRightlinear = null;



            target.titleLine = null;


            target.containerLinear = null;


        }
    }
}
