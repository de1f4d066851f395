/*
 * Binds the views of a CostSubjectFragment for ButterKnife. bind looks up each required view in
 * the source by resource id, casts it to the field's type and stores it on the target. It then
 * returns an unbinder that holds the same target, and calling unbind on that unbinder nulls those
 * view fields again.
 */
package com.ellelix.collaboration.fragment.cost;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CostSubjectFragment$$ViewBinder<T extends CostSubjectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup through an overridable factory, so a subclass can
    // supply one that clears more fields.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.struRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.struRecycler, "field 'struRecycler'"), R.id.struRecycler, "field 'struRecycler'");
    target.listRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listRecycler, "field 'listRecycler'"), R.id.listRecycler, "field 'listRecycler'");
    target.keywordEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.keywordEt, "field 'keywordEt'"), R.id.keywordEt, "field 'keywordEt'");
    target.keywordLinear = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.keywordLinear, "field 'keywordLinear'"), R.id.keywordLinear, "field 'keywordLinear'");
    // allLiearLayout is declared as a plain View, so it is stored without the cast step used for
    // the other fields.
    target.allLiearLayout = (View) finder.findRequiredView(source, R.id.allLiearLayout, "field 'allLiearLayout'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Simple unbinder that just nulls out all of the fragment's field bindings.
   */
  protected static class FragmentUnbinder<T extends CostSubjectFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding drops the target, so a second unbind on the same unbinder finds null and throws
      // instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.struRecycler = null;
      target.listRecycler = null;
      target.keywordEt = null;
      target.keywordLinear = null;
      target.allLiearLayout = null;
    }
  }
}
