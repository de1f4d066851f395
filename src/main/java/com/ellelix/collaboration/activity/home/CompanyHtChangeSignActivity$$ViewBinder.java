/*
 * Wires the views of CompanyHtChangeSignActivity's layout into its fields and routes clicks on the
 * left title area to the activity's onClick. bind looks each view up by id through the Finder,
 * fails if a required one is absent, and casts it to the field's type. It returns a bindings
 * object that remembers the clickable view. Calling unbind on that object clears every field and
 * detaches the listener, and a second call throws.
 */
package com.ellelix.collaboration.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class CompanyHtChangeSignActivity$$ViewBinder<T extends CompanyHtChangeSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built first so the click view can be recorded on it while binding; subclasses may override
    // createBindings to supply their own bindings type.
    CompanyHtChangeSignBindings<T> viewBinding = createBindings(target);
    View view;
    target.titleLeft = finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    // This view backs both a field and the click handler, so it is kept in a local and also stored
    // as clickView for later detaching.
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
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    target.titleRightlinear = finder.castView(finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear'"), R.id.title_rightlinear, "field 'titleRightlinear'");
    target.htRadioGroup = finder.castView(finder.findRequiredView(source, R.id.htRadioGroup, "field 'htRadioGroup'"), R.id.htRadioGroup, "field 'htRadioGroup'");
    target.htViewPager = finder.castView(finder.findRequiredView(source, R.id.htViewPager, "field 'htViewPager'"), R.id.htViewPager, "field 'htViewPager'");
    target.homecbRadiogroup = finder.castView(finder.findRequiredView(source, R.id.homecb_radiogroup, "field 'homecbRadiogroup'"), R.id.homecb_radiogroup, "field 'homecbRadiogroup'");
    return viewBinding;
  }

  protected CompanyHtChangeSignBindings<T> createBindings(T target) {
    return new CompanyHtChangeSignBindings<T>(target);
  }

  protected static class CompanyHtChangeSignBindings<T extends CompanyHtChangeSignActivity> implements Unbinder {
    private T target;

    View clickView;

    protected CompanyHtChangeSignBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled below and clearFields would have
      // nothing left to clear.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.titleLeft = null;
      // Removing the listener drops the anonymous listener's hold on the activity, which it
      // captured as target.
      clickView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      target.titleRightlinear = null;
      target.htRadioGroup = null;
      target.htViewPager = null;
      target.homecbRadiogroup = null;
    }
  }
}
