/*
 * Binds the two views of a filter group header, its title text and its expand icon, into a
 * CostActivity.FilterViewHolder. It returns a binding whose single unbind call nulls both fields.
 */
package com.ellelix.collaboration.activity.cost;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CostActivity$FilterViewHolder$$ViewBinder<T extends CostActivity.FilterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target,
      Object source) {
    FilterViewHolderBinding<T> unbinder = createBinding(target);
    // Both views are required, so a header layout without shai_group_to or shai_group_Icon makes
    // bind throw.
    target.shaiGroupTo = finder.castView(finder.findRequiredView(source, R.id.shai_group_to, "field 'shaiGroupTo'"), R.id.shai_group_to, "field 'shaiGroupTo'");
    target.shaiGroupIcon = finder.castView(finder.findRequiredView(source, R.id.shai_group_Icon, "field 'shaiGroupIcon'"), R.id.shai_group_Icon, "field 'shaiGroupIcon'");
    return unbinder;
  }

  protected FilterViewHolderBinding<T> createBinding(T target) {
    return new FilterViewHolderBinding<T>(target);
  }

  protected static class FilterViewHolderBinding<T extends CostActivity.FilterViewHolder> implements Unbinder {
    private T target;

    protected FilterViewHolderBinding(T p0) {
      target = p0;
    }

    @Override
    public final void unbind() {
      T t = target;
      // A second unbind throws because the first one cleared the target.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(t);
      target = null;
    }

    protected void unbindFields(T target) {
      target.shaiGroupTo = null;
      target.shaiGroupIcon = null;
    }
  }
}
