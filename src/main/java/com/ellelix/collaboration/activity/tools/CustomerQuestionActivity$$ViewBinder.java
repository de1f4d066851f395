/*
 * Wires the activity's layout views into its fields and routes clicks on five of them to
 * onViewClicked, using ButterKnife's Finder against the given source. bind looks up each required
 * view by id and casts it to the field's type. For the clickable views it also keeps the raw view
 * in a FieldBinding, so that their listeners can be removed later. The FieldBinding returned from
 * bind is the Unbinder: calling unbind once nulls every bound field on the activity and detaches
 * those click listeners, and a second call fails.
 */
package com.ellelix.collaboration.activity.tools;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.zhy.autolayout.AutoLinearLayout;

public class CustomerQuestionActivity$$ViewBinder<T extends CustomerQuestionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The binding is created first so each clickable view can be recorded on it as it is
        // found; createBinding is the hook a subclass can override to supply its own FieldBinding.
        CustomerQuestionActivity$$ViewBinder.FieldBinding<T> viewBinding = createBinding(target);
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // and castView fails if the view is not of the field's type, so a layout missing any of
        // these ids stops binding rather than leaving a null field.
        target.titleLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
        View view = (View) finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
        target.titleLeftlinear = (AutoLinearLayout) finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
        // Kept on the binding as well as the target because clearFields needs the view to remove
        // this listener while it nulls the target's field.
        viewBinding.titleLeftlinearView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a double
        // tap reaches onViewClicked once; all five clickable views share that one handler, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.titlelinear, "field 'titlelinear' and method 'onViewClicked'");
        target.titlelinear = (AutoLinearLayout) finder.castView(view, R.id.titlelinear, "field 'titlelinear'");
        viewBinding.titlelinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rightIv, "field 'rightIv'"), R.id.rightIv, "field 'rightIv'");
        view = (View) finder.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = (AutoLinearLayout) finder.castView(view, R.id.right, "field 'right'");
        viewBinding.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleRightSure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_rightSure, "field 'titleRightSure'"), R.id.title_rightSure, "field 'titleRightSure'");
        target.mapLinear = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mapLinear, "field 'mapLinear'"), R.id.mapLinear, "field 'mapLinear'");
        // No cast is needed because titleLine is declared as a plain View.
        target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
        target.characterLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.characterLv, "field 'characterLv'"), R.id.characterLv, "field 'characterLv'");
        target.filterKeywordEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.filterKeywordEt, "field 'filterKeywordEt'"), R.id.filterKeywordEt, "field 'filterKeywordEt'");
        target.filterExLv = (PinnedHeaderExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'"), R.id.filterExLv, "field 'filterExLv'");
        view = (View) finder.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onViewClicked'");
        target.filterReset = (TextView) finder.castView(view, R.id.filterReset, "field 'filterReset'");
        viewBinding.filterResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onViewClicked'");
        target.filterSure = (TextView) finder.castView(view, R.id.filterSure, "field 'filterSure'");
        viewBinding.filterSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        // Returned as the Unbinder; the caller keeps it to release these references later.
        return viewBinding;
    }

    /**
     * Called once per bind, so every bind gets its own binding holding its own target.
     */
    protected CustomerQuestionActivity$$ViewBinder.FieldBinding<T> createBinding(T target) {
        return new CustomerQuestionActivity$$ViewBinder.FieldBinding(target);
    }

    /**
     * Holds the target and the five clickable views between bind and unbind.
     */
    protected static class FieldBinding<T extends CustomerQuestionActivity> implements Unbinder {
        private T target;
        View titleLeftlinearView;
        View titlelinearView;
        View rightView;
        View filterResetView;
        View filterSureView;

        protected FieldBinding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target marks a binding that was already unbound, so a second unbind throws
            // instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                // Dropping the target after clearing is what makes the next unbind call fail.
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.titleLeft = null;
            // Listeners are removed through the stored views, which this binding still references,
            // while the activity's own fields are set to null.
            this.titleLeftlinearView.setOnClickListener(null);
            target.titleLeftlinear = null;
            target.title = null;
            this.titlelinearView.setOnClickListener(null);
            target.titlelinear = null;
            target.rightIv = null;
            this.rightView.setOnClickListener(null);
            target.right = null;
            target.titleRightSure = null;
            target.mapLinear = null;
            target.titleLine = null;
            target.characterLv = null;
            target.filterKeywordEt = null;
            target.filterExLv = null;
            this.filterResetView.setOnClickListener(null);
            target.filterReset = null;
            this.filterSureView.setOnClickListener(null);
            target.filterSure = null;
            target.drawerLayout = null;
        }
    }
}
