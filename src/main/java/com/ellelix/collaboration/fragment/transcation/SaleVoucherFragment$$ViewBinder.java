/*
 * Binds the two views that SaleVoucherFragment reads from its layout and returns an Unbinder that
 * later clears them. bind looks up each view by id as a required view, casts it to the field's
 * type and assigns it. The holder keeps the target so that unbind can null both fields exactly
 * once.
 */
package com.ellelix.collaboration.fragment.transcation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class SaleVoucherFragment$$ViewBinder<T extends SaleVoucherFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before the lookups, and a subclass can override createUnbinder to
    // return a holder that clears more fields.
    ViewBinderHolder<T> unbinder = createUnbinder(target);
    target.listRecycler = finder.castView(finder.findRequiredView(source, R.id.listRecycler, "field 'listRecycler'"), R.id.listRecycler, "field 'listRecycler'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected ViewBinderHolder<T> createUnbinder(T target) {
    return new ViewBinderHolder(target);
  }

  protected static class ViewBinderHolder<T extends SaleVoucherFragment> implements Unbinder {
    private T target;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.listRecycler = null;
      target.refreshLayout = null;
    }
  }
}
