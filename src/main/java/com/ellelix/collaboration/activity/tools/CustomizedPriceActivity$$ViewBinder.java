/*
 * Binds the views of CustomizedPriceActivity by their layout IDs with ButterKnife and routes their
 * clicks to the activity's onClick. bind fills each widget field on the target, looking up views
 * through the Finder and casting them to the field's type. For the seven clickable views it
 * installs a debouncing listener and keeps the view in an ActivityUnbinder. The activity later
 * calls unbind on that unbinder exactly once; it nulls every field bound here and removes each
 * click listener again.
 */
package com.ellelix.collaboration.activity.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binder for CustomizedPriceActivity and its subclasses; the generic T lets the listeners call
 * target.onClick with no cast.
 */
public class CustomizedPriceActivity$$ViewBinder<T extends CustomizedPriceActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found.
        CustomizedPriceActivity$$ViewBinder.ActivityUnbinder unbinder = this.createHolder(target);
        // findRequiredView fails with an exception naming the field if the ID is absent, and
        // castView fails if the view is not of the field's type, so a layout change shows up at
        // bind time.
        target.titleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field \'titleLeft\'");
        // One lookup serves both the field and the click binding, which is why the description
        // names the field and the onClick method.
        View view = (View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
        target.titleLeftlinear = (AutoLinearLayout) finder.castView(view, R.id.title_leftlinear, "field \'titleLeftlinear\'");
        // The unbinder keeps this view so that unbindFields can clear its listener even after the
        // activity field has been set to null.
        unbinder.titleLeftView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before it
        // re-enables itself. Every listener in this method forwards to the same target.onClick,
        // which tells the views apart by their ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field \'titleText\'");
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = (TextView) finder.castView(view, R.id.title_right, "field \'titleRight\'");
        unbinder.titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The right title container is bound as a field only; clicks are handled on titleRight
        // itself.
        target.titleRightlinear = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear'"), R.id.title_rightlinear, "field \'titleRightlinear\'");
        // titleLine needs no cast because its field is a plain View.
        target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        view = (View) finder.findRequiredView(source, R.id.roomTv, "field 'roomTv' and method 'onClick'");
        target.roomTv = (TextView) finder.castView(view, R.id.roomTv, "field \'roomTv\'");
        unbinder.roomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fkfsTv, "field 'fkfsTv' and method 'onClick'");
        target.fkfsTv = (TextView) finder.castView(view, R.id.fkfsTv, "field \'fkfsTv\'");
        unbinder.fkfsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.jxlxTv, "field 'jxlxTv' and method 'onClick'");
        target.jxlxTv = (TextView) finder.castView(view, R.id.jxlxTv, "field \'jxlxTv\'");
        unbinder.jxlxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The six editable amount and ratio fields get no listeners here; the activity wraps them
        // in focus watchers in initView.
        target.zkblTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.zkblTv, "field 'zkblTv'"), R.id.zkblTv, "field \'zkblTv\'");
        target.zhzjTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.zhzjTv, "field 'zhzjTv'"), R.id.zhzjTv, "field \'zhzjTv\'");
        target.dkblTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dkblTv, "field 'dkblTv'"), R.id.dkblTv, "field \'dkblTv\'");
        target.dkzeTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dkzeTv, "field 'dkzeTv'"), R.id.dkzeTv, "field \'dkzeTv\'");
        target.sdzeTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.sdzeTv, "field 'sdzeTv'"), R.id.sdzeTv, "field \'sdzeTv\'");
        target.sdnxTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.sdnxTv, "field 'sdnxTv'"), R.id.sdnxTv, "field \'sdnxTv\'");
        view = (View) finder.findRequiredView(source, R.id.sdlvTv, "field 'sdlvTv' and method 'onClick'");
        target.sdlvTv = (TextView) finder.castView(view, R.id.sdlvTv, "field \'sdlvTv\'");
        unbinder.sdlvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // sdLinear and gjjLinear are the containers that setLinearState shows or hides according
        // to the payment mode.
        target.sdLinear = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.sdLinear, "field 'sdLinear'"), R.id.sdLinear, "field \'sdLinear\'");
        target.gjjzeTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.gjjzeTv, "field 'gjjzeTv'"), R.id.gjjzeTv, "field \'gjjzeTv\'");
        target.gjjnxTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.gjjnxTv, "field 'gjjnxTv'"), R.id.gjjnxTv, "field \'gjjnxTv\'");
        view = (View) finder.findRequiredView(source, R.id.gjjlvTv, "field 'gjjlvTv' and method 'onClick'");
        target.gjjlvTv = (TextView) finder.castView(view, R.id.gjjlvTv, "field \'gjjlvTv\'");
        unbinder.gjjlvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.gjjLinear = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.gjjLinear, "field 'gjjLinear'"), R.id.gjjLinear, "field \'gjjLinear\'");
        target.buildAreaTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buildAreaTv, "field 'buildAreaTv'"), R.id.buildAreaTv, "field \'buildAreaTv\'");
        target.innerAreaTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.innerAreaTv, "field 'innerAreaTv'"), R.id.innerAreaTv, "field \'innerAreaTv\'");
        target.buildPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buildPriceTv, "field 'buildPriceTv'"), R.id.buildPriceTv, "field \'buildPriceTv\'");
        target.innerPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.innerPriceTv, "field 'innerPriceTv'"), R.id.innerPriceTv, "field \'innerPriceTv\'");
        target.amountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.amountTv, "field 'amountTv'"), R.id.amountTv, "field \'amountTv\'");
        // The caller keeps this unbinder and must call unbind before the target's views can be
        // released.
        return unbinder;
    }

    /**
     * Factory hook for the holder, so a subclass binder can supply an unbinder with extra fields.
     */
    protected CustomizedPriceActivity$$ViewBinder.ActivityUnbinder<T> createHolder(T target) {
        return new CustomizedPriceActivity$$ViewBinder.ActivityUnbinder<>(target);
    }

    /**
     * Holds the target and the clickable views from one bind call; it serves exactly one unbind.
     */
    protected static class ActivityUnbinder<T extends CustomizedPriceActivity>
            implements Unbinder {
        /**
         * Non-null only between bind and unbind; unbind uses null as the marker that the bindings
         * are already gone.
         */
        private T activity;
        /**
         * Only the seven views that got a click listener are kept, one field each.
         */
        View titleLeftView;
        View titleRightView;
        View roomView;
        View fkfsView;
        View jxlxView;
        View sdlvView;
        View gjjlvView;

        protected ActivityUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // The activity is read into a local first, so that unbindFields gets the target and
            // the field can be cleared afterwards.
            T target = this.activity;
            // A second unbind call ends here with an exception rather than clearing views that are
            // already null.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            this.unbindFields(target);
            // Clearing the reference releases the activity and makes any later unbind call fail at
            // the check above.
            this.activity = null;
        }

        /**
         * Reverses bind: each field bound there is set to null, and each stored clickable view
         * loses its listener. A field added to bind must also be cleared here.
         */
        protected void unbindFields(T target) {
            target.titleLeft = null;
            // The listener is removed through the stored view, because target.titleLeftlinear is
            // set to null on the next line.
            this.titleLeftView.setOnClickListener(null);
            target.titleLeftlinear = null;
            target.titleText = null;
            this.titleRightView.setOnClickListener(null);
            target.titleRight = null;
            target.titleRightlinear = null;
            target.titleLine = null;
            this.roomView.setOnClickListener(null);
            target.roomTv = null;
            this.fkfsView.setOnClickListener(null);
            target.fkfsTv = null;
            this.jxlxView.setOnClickListener(null);
            target.jxlxTv = null;
            target.zkblTv = null;
            target.zhzjTv = null;
            target.dkblTv = null;
            target.dkzeTv = null;
            target.sdzeTv = null;
            target.sdnxTv = null;
            this.sdlvView.setOnClickListener(null);
            target.sdlvTv = null;
            target.sdLinear = null;
            target.gjjzeTv = null;
            target.gjjnxTv = null;
            this.gjjlvView.setOnClickListener(null);
            target.gjjlvTv = null;
            target.gjjLinear = null;
            target.buildAreaTv = null;
            target.innerAreaTv = null;
            target.buildPriceTv = null;
            target.innerPriceTv = null;
            target.amountTv = null;
        }
    }
}
