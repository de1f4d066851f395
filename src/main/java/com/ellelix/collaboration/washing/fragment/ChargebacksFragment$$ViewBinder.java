/*
 * Binds ChargebacksFragment's view fields to views found by id in its layout and routes the add
 * icon's click to onViewClicked. bind fills every field, stores the clickable view on the unbinder
 * and returns that unbinder. unbind must then be called only once; it nulls each bound field and
 * removes the click listener. Every lookup uses findRequiredView with a message that names the
 * field, so a layout missing any of these ids fails at bind time rather than later.
 */
package com.ellelix.collaboration.washing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class ChargebacksFragment$$ViewBinder <T extends ChargebacksFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that the click view can be stored on it during binding.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.titleLeftlinear = finder.castView((View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear'"), R.id.title_leftlinear, "field 'titleLeftlinear'");
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
        target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        View view;
        // The add icon is looked up once and serves both as the field and as the click target.
        view = (View) finder.findRequiredView(source, R.id.addIv, "field 'addIv' and method 'onViewClicked'");
        target.addIv = finder.castView(view, R.id.addIv, "field 'addIv'");
        // The view is kept in clickView so that clearViews can detach the listener later. The
        // debouncing listener filters rapid repeat clicks before calling onViewClicked.
        unbinder.clickView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can supply its own unbinder.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends ChargebacksFragment> implements Unbinder {
        private T target;
        View clickView;
        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that has already finished, so a second call throws
            // instead of touching cleared fields.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        protected void clearViews(T target) {
            target.titleLeftlinear = null;
            target.titleText = null;
            target.titleLine = null;
            target.recycler = null;
            target.refreshLayout = null;
            // clickView is assigned during bind, so clearViews depends on bind having run first.
            clickView.setOnClickListener(null);
            target.addIv = null;
        }

    }
}
