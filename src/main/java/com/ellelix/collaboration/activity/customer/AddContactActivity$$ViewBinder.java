/*
 * Binds AddContactActivity's title bar and contact form through ButterKnife's Finder. Clicks from
 * four containers go to the activity's single onClick(View), which switches on the view id: left
 * title, right title, sex row and certificate-type row. Each required view is looked up in source
 * and cast into the matching target field, and the quoted field name labels the lookup. The
 * returned bindings object keeps the four clickable views, so unbind can detach their listeners
 * and null every bound field. Unbinding twice throws.
 */
package com.ellelix.collaboration.activity.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class AddContactActivity$$ViewBinder<T extends AddContactActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AddContactBindings unbinder = createBindings(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // Stored in its own field because the variable view is reused for the next lookup; clearViews
    // needs this exact instance to remove its listener.
    unbinder.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is forwarded so onClick can tell the four containers apart by id.
        target.onClick(p0);
      }
    });
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onClick'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.sex = finder.castView(finder.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.sexLinear, "field 'sexLinear' and method 'onClick'");
    target.sexLinear = finder.castView(view, R.id.sexLinear, "field 'sexLinear'");
    unbinder.sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relate = finder.castView(finder.findRequiredView(source, R.id.relate, "field 'relate'"), R.id.relate, "field 'relate'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.email = finder.castView(finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    target.idType = finder.castView(finder.findRequiredView(source, R.id.idType, "field 'idType'"), R.id.idType, "field 'idType'");
    view = finder.findRequiredView(source, R.id.idTypeLinear, "field 'idTypeLinear' and method 'onClick'");
    target.idTypeLinear = finder.castView(view, R.id.idTypeLinear, "field 'idTypeLinear'");
    unbinder.idTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idNumber = finder.castView(finder.findRequiredView(source, R.id.idNumber, "field 'idNumber'"), R.id.idNumber, "field 'idNumber'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    // Bound without a listener; the activity reads its checked button only when it builds the save
    // request.
    target.sexGroup = finder.castView(finder.findRequiredView(source, R.id.sexGroup, "field 'sexGroup'"), R.id.sexGroup, "field 'sexGroup'");
    return unbinder;
  }

  protected AddContactBindings<T> createBindings(T target) {
    return new AddContactBindings<T>(target);
  }

  protected static class AddContactBindings<T extends AddContactActivity> implements Unbinder {
    private T target;

    View titleLeftView;

    View titleRightView;

    View sexView;

    View idTypeView;

    protected AddContactBindings(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings already released, so a repeated unbind fails at once instead
      // of nulling fields on a stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      // Fields are cleared in the order they were bound; only the four stored click views need
      // their listeners removed.
      titleLeftView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      titleRightView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.name = null;
      target.sex = null;
      sexView.setOnClickListener(null);
      target.sexLinear = null;
      target.relate = null;
      target.number = null;
      target.email = null;
      target.idType = null;
      idTypeView.setOnClickListener(null);
      target.idTypeLinear = null;
      target.idNumber = null;
      target.address = null;
      target.sexGroup = null;
    }
  }
}
