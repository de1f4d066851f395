/*
 * Binds the views of ChannelFragment's layout into its fields and routes clicks on the error text
 * and the right title area to target.onViewClicked. bind looks each view up by id, casts it to its
 * field's type and returns a FragmentUnbinder. That unbinder keeps the two clickable views so
 * unbind can later detach their listeners and null every bound field. One unbinder can be unbound
 * only once.
 */
package com.ellelix.collaboration.fragment;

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

public class ChannelFragment$$ViewBinder<T extends ChannelFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, and the quoted
   * description names the field, and any handler, in that failure.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    view = finder.findRequiredView(source, R.id.title_Text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_Text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    // titleLine is declared as a plain View, so it needs no cast.
    target.titleLine = view;
    view = finder.findRequiredView(source, R.id.menuRecycler, "field 'menuRecycler'");
    target.menuRecycler = finder.castView(view, R.id.menuRecycler, "field 'menuRecycler'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.errorTv, "field 'errorTv' and method 'onViewClicked'");
    target.errorTv = finder.castView(view, R.id.errorTv, "field 'errorTv'");
    // Kept on the unbinder because the target field alone would not let unbindFields clear this
    // view's click listener.
    unbinder.errorView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onViewClicked'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.openLinear, "field 'openLinear'");
    target.openLinear = finder.castView(view, R.id.openLinear, "field 'openLinear'");
    return unbinder;
  }

  /**
   * Protected so that a binder subclass can return its own FragmentUnbinder that also clears extra
   * fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends ChannelFragment> implements Unbinder {
    private T target;

    View errorView;

    View rightView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind sets target to null, so a second call fails here instead of touching a
      // released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleLine = null;
      target.menuRecycler = null;
      target.titleRight = null;
      // Listeners are removed from the stored views because the fragment fields are nulled just
      // after.
      errorView.setOnClickListener(null);
      target.errorTv = null;
      rightView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.titleLeft = null;
      target.openLinear = null;
    }
  }
}
