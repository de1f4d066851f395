/*
 * Binds the title text and arrow icon of a filter group header into a FilterViewHolder, and
 * returns an unbinder that nulls both fields exactly once. Both ids must exist in the view passed
 * as source, because findRequiredView throws otherwise.
 */
package com.ellelix.collaboration.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class Home2Fragment$FilterViewHolder$$ViewBinder<T extends Home2Fragment.FilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No click listeners are set here, so the unbinder only needs the target.
    HolderUnbinder<T> unbinder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.shai_group_to, "field 'shaiGroupTo'");
    target.shaiGroupTo = (TextView) finder.castView(view, R.id.shai_group_to, "field 'shaiGroupTo'");
    view = finder.findRequiredView(source, R.id.shai_group_Icon, "field 'shaiGroupIcon'");
    target.shaiGroupIcon = (ImageView) finder.castView(view, R.id.shai_group_Icon, "field 'shaiGroupIcon'");
    return unbinder;
  }
  protected HolderUnbinder<T> createHolder(T target) {
    return new HolderUnbinder<>(target);
  }
  protected static class HolderUnbinder<T extends Home2Fragment.FilterViewHolder> implements Unbinder {
    private T target;
    protected HolderUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // Throws on a second call, since the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews((T)target);
      target = null;
    }
    protected void clearViews(T target) {
      target.shaiGroupTo = null;
      target.shaiGroupIcon = null;
    }
  }
}
