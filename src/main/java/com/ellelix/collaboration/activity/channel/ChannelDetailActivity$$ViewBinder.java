/*
 * Binds the detail screen's views to fields of the activity and sends clicks on three views to its
 * onViewClicked, returning a holder that can undo the binding. bind looks up each required view by
 * id from the source and casts it where the field has a specific type. It also stores the three
 * clickable views in the holder, so unbind can detach their listeners before nulling the
 * activity's fields. unbind may run only once, and a second call throws.
 */
package com.ellelix.collaboration.activity.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChannelDetailActivity$$ViewBinder<T extends ChannelDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created first so each clickable view can be recorded as soon as its listener
    // is set.
    BindingHolder<T> _holder = createHolder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every binding in this method is mandatory.
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    _holder.titleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding them. All three
    // listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_Text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_Text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    // titleLine is declared as a plain View, so no cast is needed.
    target.titleLine = view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.sureTv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = finder.castView(view, R.id.sureTv, "field 'sureTv'");
    _holder.sureView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // printTv has a click binding but no field on the activity, so the holder's reference is the
    // only link kept to it.
    view = finder.findRequiredView(source, R.id.printTv, "method 'onViewClicked'");
    _holder.printView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    return _holder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends ChannelDetailActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View sureView;

    View printView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: null means unbind has already run.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Listeners are detached through the views saved in the holder, because printTv has no
     * activity field to reach it by.
     */
    protected void clearFields(T target) {
      this.titleLeftView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleLine = null;
      target.recycler = null;
      target.titleRight = null;
      this.sureView.setOnClickListener(null);
      target.sureTv = null;
      target.titleRightlinear = null;
      target.titleLeft = null;
      this.printView.setOnClickListener(null);
    }
  }
}
