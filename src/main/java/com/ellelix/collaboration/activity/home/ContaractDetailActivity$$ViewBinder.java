/*
 * Binds ContaractDetailActivity's title and list views into its fields and sends clicks on the
 * left title area to its onClick. Every view is required, so a layout lacking one fails at bind
 * time. The returned Unbinder nulls the fields and removes the click listener, and throws if
 * called twice.
 */
package com.ellelix.collaboration.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class ContaractDetailActivity$$ViewBinder<T extends ContaractDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContaractDetailBindings<T> viewBinding = createBindings(target);
    View view;
    // Kept as clickView so clearFields can take the listener off again.
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    viewBinding.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.detailList = finder.castView(finder.findRequiredView(source, R.id.detailList, "field 'detailList'"), R.id.detailList, "field 'detailList'");
    return viewBinding;
  }

  protected ContaractDetailBindings<T> createBindings(T target) {
    return new ContaractDetailBindings<T>(target);
  }

  protected static class ContaractDetailBindings<T extends ContaractDetailActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ContaractDetailBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      // A null target marks the bindings as cleared for the guard above.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Detaching first releases the listener's captured reference to the activity.
      clickView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.detailList = null;
    }
  }
}
