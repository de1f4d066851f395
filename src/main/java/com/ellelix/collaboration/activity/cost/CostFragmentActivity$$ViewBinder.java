/*
 * Binds the fragment container FrameLayout into CostFragmentActivity and returns a binding whose
 * single unbind call nulls that field.
 */
package com.ellelix.collaboration.activity.cost;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CostFragmentActivity$$ViewBinder<T extends CostFragmentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target,
      Object source) {
    CostFragmentActivityBinding<T> unbinder = createBinding(target);
    // The container is required, so bind throws if the layout lacks fragmentContainer; it is the
    // only bound view and gets no click listener.
    target.fragmentContainer = finder.castView(finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'"), R.id.fragmentContainer, "field 'fragmentContainer'");
    return unbinder;
  }

  protected CostFragmentActivityBinding<T> createBinding(T target) {
    return new CostFragmentActivityBinding<T>(target);
  }

  protected static class CostFragmentActivityBinding<T extends CostFragmentActivity> implements Unbinder {
    private T target;

    protected CostFragmentActivityBinding(T p0) {
      target = p0;
    }

    @Override
    public final void unbind() {
      T t = target;
      // Repeat calls throw, since the first call sets the target to null.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(t);
      target = null;
    }

    protected void unbindFields(T target) {
      target.fragmentContainer = null;
    }
  }
}
