/*
 * Binds Home2Fragment's twelve view fields to views looked up by id in the source, and sends
 * clicks on five of them (filterIv, menuIv, filterReset, filterSure, shareIv) to the fragment's
 * onClick. bind fetches each required view through the Finder, casts it to the field's type and
 * assigns it on the target. For each clickable view it also stores the raw view on the unbinder so
 * the listener can be removed later. The returned unbinder keeps the target until its single
 * unbind call, which removes those listeners and nulls every field.
 */
package com.ellelix.collaboration.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.AutoRadioGroup;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;

public class Home2Fragment$$ViewBinder<T extends Home2Fragment> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is missing from source, so the layout must
   * contain all twelve ids. A throw partway through leaves the fields assigned before it in place.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound. A subclass can
    // override createHolder to supply its own unbinder.
    ViewUnbinder<T> unbinder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.filterIv, "field 'filterIv' and method 'onClick'");
    target.filterIv = (ImageView) finder.castView(view, R.id.filterIv, "field 'filterIv'");
    // Kept on the unbinder because clearViews nulls the target field but still needs the view to
    // remove its listener.
    unbinder.filterView = view;
    // The debouncing listener drops a repeat click that comes before the earlier one is handled,
    // then calls doClick. All five clickable views forward to the same target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuIv, "field 'menuIv' and method 'onClick'");
    target.menuIv = (ImageView) finder.castView(view, R.id.menuIv, "field 'menuIv'");
    unbinder.menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topline is stored as a plain View, so no cast is needed. The fragment uses it as the anchor
    // of its company popup.
    view = finder.findRequiredView(source, R.id.topline, "field 'topline'");
    target.topline = view;
    view = finder.findRequiredView(source, R.id.rb_sale, "field 'rbSale'");
    target.rbSale = (RadioButton) finder.castView(view, R.id.rb_sale, "field 'rbSale'");
    view = finder.findRequiredView(source, R.id.rb_rent, "field 'rbRent'");
    target.rbRent = (RadioButton) finder.castView(view, R.id.rb_rent, "field 'rbRent'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (AutoRadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'");
    target.filterExLv = (PinnedHeaderExpandableListView) finder.castView(view, R.id.filterExLv, "field 'filterExLv'");
    view = finder.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onClick'");
    target.filterReset = (TextView) finder.castView(view, R.id.filterReset, "field 'filterReset'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onClick'");
    target.filterSure = (TextView) finder.castView(view, R.id.filterSure, "field 'filterSure'");
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = (ImageView) finder.castView(view, R.id.shareIv, "field 'shareIv'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }
  protected ViewUnbinder<T> createHolder(T target) {
    return new ViewUnbinder<>(target);
  }
  /**
   * Holds the target and the five clickable views from bind until unbind.
   */
  protected static class ViewUnbinder<T extends Home2Fragment> implements Unbinder {
    private T target;
    View filterView;
    View menuView;
    View resetView;
    View sureView;
    View shareView;
    protected ViewUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews((T)target);
      target = null;
    }
    /**
     * Each listener is removed before its matching field is nulled. Afterwards all twelve target
     * fields are null, so fragment code that reads them after unbind sees null.
     */
    protected void clearViews(T target) {
      target.drawerLayout = null;
      this.filterView.setOnClickListener(null);
      target.filterIv = null;
      this.menuView.setOnClickListener(null);
      target.menuIv = null;
      target.topline = null;
      target.rbSale = null;
      target.rbRent = null;
      target.radioGroup = null;
      target.viewPager = null;
      target.filterExLv = null;
      this.resetView.setOnClickListener(null);
      target.filterReset = null;
      this.sureView.setOnClickListener(null);
      target.filterSure = null;
      this.shareView.setOnClickListener(null);
      target.shareIv = null;
    }
  }
}
