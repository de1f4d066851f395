/*
 * Wires AddCusOppoActivity's title bar and content views into its fields, and sends taps on both
 * title bar containers to the activity's onClick(View). bind looks each view up by id, casts it
 * into the target field, keeps the two clickable containers on the unbinder and returns that
 * unbinder. unbind later removes both click listeners and nulls every field bind set. bind must
 * come first, and each binding can be cleared only once.
 */
package com.ellelix.collaboration.activity.customer;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class AddCusOppoActivity$$ViewBinder<T extends AddCusOppoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field and method for this lookup, so a missing id
        // reports which binding failed.
        View view = (View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
        target.titleLeftlinear = (LinearLayout) finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
        // The container is also kept on the unbinder so clearViews can remove its listener.
        unbinder.leftView = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick runs. Both title
        // containers share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
        target.titleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
        View rightView = (View) finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onClick'");
        target.titleRightlinear = (LinearLayout) finder.castView(rightView, R.id.title_rightlinear, "field 'titleRightlinear'");
        unbinder.rightView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mainView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.mainView, "field 'mainView'"), R.id.mainView, "field 'mainView'");
        target.contentLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.contentLinear, "field 'contentLinear'"), R.id.contentLinear, "field 'contentLinear'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds the bound activity until unbind. A null target means the bindings were already
     * cleared, so a second unbind throws.
     */
    protected static class ViewUnbinder<T extends AddCusOppoActivity> implements Unbinder {
        private T target;
        View leftView;
        View rightView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }


        /**
         * Clears exactly the fields and listeners bind set, so any binding added to bind needs a
         * matching line here.
         */
        protected void clearViews(T target) {
            leftView.setOnClickListener(null);
            target.titleLeftlinear = null;
            target.titleText = null;
            target.titleRight = null;
            rightView.setOnClickListener(null);
            target.titleRightlinear = null;
            target.mainView = null;
            target.contentLinear = null;
        }
    }
}
