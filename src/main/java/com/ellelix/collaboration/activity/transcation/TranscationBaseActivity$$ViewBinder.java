/*
 * Binds the transaction screen's views from a layout source into the activity's fields by resource
 * id, and routes six of them to the activity's single onViewClicked handler. bind looks up each
 * required view, casts it to its field type, and for clickable views also records the view in a
 * BindingHolder and attaches a debouncing click listener. The holder it returns is the only way to
 * undo the binding. Its unbind detaches those listeners, nulls every bound field, and may be
 * called just once.
 */
package com.ellelix.collaboration.activity.transcation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;

public class TranscationBaseActivity$$ViewBinder<T extends TranscationBaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be recorded as soon
    // as it is found; createHolder is protected so a subclass binder can supply its own holder.
    TranscationBaseActivity$$ViewBinder.BindingHolder<T> viewBinding = createHolder(target);
    View view;
    // findRequiredView fails with an exception, carrying this description, if the id is absent
    // from the source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // The view is kept on the holder as well as the target field, so clearViews can remove the
    // listener even after the field is nulled.
    viewBinding.titleLeftlinearView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while the previous one is
    // still being handled. All six clickable views call the same onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.titlelinear, "field 'titlelinear' and method 'onViewClicked'");
    target.titlelinear = finder.castView(view, R.id.titlelinear, "field 'titlelinear'");
    viewBinding.titlelinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightIv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.rightIv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    viewBinding.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_rightSure, "field 'titleRightSure'");
    target.titleRightSure = finder.castView(view, R.id.title_rightSure, "field 'titleRightSure'");
    view = finder.findRequiredView(source, R.id.mapLinear, "field 'mapLinear'");
    target.mapLinear = finder.castView(view, R.id.mapLinear, "field 'mapLinear'");
    view = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    // titleLine is declared as a plain View, so no cast is needed.
    target.titleLine = view;
    view = finder.findRequiredView(source, R.id.keywordEt, "field 'keywordEt'");
    target.keywordEt = finder.castView(view, R.id.keywordEt, "field 'keywordEt'");
    view = finder.findRequiredView(source, R.id.keywordClear, "field 'keywordClear' and method 'onViewClicked'");
    target.keywordClear = finder.castView(view, R.id.keywordClear, "field 'keywordClear'");
    viewBinding.keywordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.keywordlinear, "field 'keywordlinear'");
    target.keywordlinear = finder.castView(view, R.id.keywordlinear, "field 'keywordlinear'");
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.addIv, "field 'addIv'");
    target.addIv = finder.castView(view, R.id.addIv, "field 'addIv'");
    view = finder.findRequiredView(source, R.id.filterKeywordEt, "field 'filterKeywordEt'");
    target.filterKeywordEt = finder.castView(view, R.id.filterKeywordEt, "field 'filterKeywordEt'");
    view = finder.findRequiredView(source, R.id.filterExLv, "field 'filterExLv'");
    target.filterExLv = finder.castView(view, R.id.filterExLv, "field 'filterExLv'");
    view = finder.findRequiredView(source, R.id.filterReset, "field 'filterReset' and method 'onViewClicked'");
    target.filterReset = finder.castView(view, R.id.filterReset, "field 'filterReset'");
    viewBinding.filterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filterSure, "field 'filterSure' and method 'onViewClicked'");
    target.filterSure = finder.castView(view, R.id.filterSure, "field 'filterSure'");
    viewBinding.filterSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    // The caller keeps this Unbinder and calls unbind once the activity's views are no longer
    // used.
    return viewBinding;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target and the six clickable views needed to reverse the binding done in bind.
   */
  protected static class BindingHolder<T extends TranscationBaseActivity> implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private T target;

    View titleLeftlinearView;

    View titlelinearView;

    View rightView;

    View keywordClearView;

    View filterResetView;

    View filterSureView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Each listener is removed through the holder's own view reference, and every field that bind
     * assigned is set to null. Fields and listeners are cleared in the same order bind set them.
     */
    protected void clearViews(T target) {
      target.titleLeft = null;
      titleLeftlinearView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.title = null;
      titlelinearView.setOnClickListener(null);
      target.titlelinear = null;
      target.rightIv = null;
      rightView.setOnClickListener(null);
      target.right = null;
      target.titleRightSure = null;
      target.mapLinear = null;
      target.titleLine = null;
      target.keywordEt = null;
      keywordClearView.setOnClickListener(null);
      target.keywordClear = null;
      target.keywordlinear = null;
      target.fragmentContainer = null;
      target.addIv = null;
      target.filterKeywordEt = null;
      target.filterExLv = null;
      filterResetView.setOnClickListener(null);
      target.filterReset = null;
      filterSureView.setOnClickListener(null);
      target.filterSure = null;
      target.drawerLayout = null;
    }
  }
}
