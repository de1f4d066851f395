/*
 * Binds the two views of a FilterViewHolder for ButterKnife: bind looks up each required view in
 * source by id, casts it to TextView or ImageView and stores it in the target's fields. It then
 * returns an unbinder that holds the target until unbind nulls those fields.
 */
package com.ellelix.collaboration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class ExpandFilterAdapter$FilterViewHolder$$ViewBinder<T extends ExpandFilterAdapter.FilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and returned only after both lookups have succeeded.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.shaiGroupTo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shai_group_to, "field 'shaiGroupTo'"), R.id.shai_group_to, "field 'shaiGroupTo'");
    target.shaiGroupIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.shai_group_Icon, "field 'shaiGroupIcon'"), R.id.shai_group_Icon, "field 'shaiGroupIcon'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends ExpandFilterAdapter.FilterViewHolder> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws, so the fields are cleared once
      // per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.shaiGroupTo = null;
      target.shaiGroupIcon = null;
    }
  }
}
