/*
 * Binds the answer screen's views to the fields of an OnlineAnswerActivity and wires its title
 * bar. bind looks up each required view by id in the source, casts it and assigns it to the
 * matching field. The left and right title containers get a debouncing click listener that
 * forwards to the activity's onViewClicked. The holder that bind returns keeps the activity and
 * those two containers. Its unbind removes both listeners and nulls every bound field, and may run
 * only once per bind.
 */
package com.ellelix.collaboration.washing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.FillBlankView;
import com.zhy.autolayout.AutoLinearLayout;

public class OnlineAnswerActivity$$ViewBinder<T extends OnlineAnswerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each clickable container can be recorded in it as
    // soon as it is found.
    ViewBinderHolder<T> holder = createHolder(target);

    target.titleLeft = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    View view;
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onViewClicked'");
    target.titleLeftlinear = (AutoLinearLayout) finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    // Keeping the raw view lets unbindViews detach the listener after the activity field itself
    // has been nulled.
    holder.leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.titleRight = (TextView) finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onViewClicked'");
    target.titleRightlinear = (AutoLinearLayout) finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    holder.rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No castView here, because the field is a plain View and the lookup result already has that
    // type.
    target.titleLine = (View) finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    target.questTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.questTv, "field 'questTv'"), R.id.questTv, "field 'questTv'");
    target.answerRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.answerRecycler, "field 'answerRecycler'"), R.id.answerRecycler, "field 'answerRecycler'");
    target.fillBlankView = (FillBlankView) finder.castView(finder.findRequiredView(source, R.id.fillBlankView, "field 'fillBlankView'"), R.id.fillBlankView, "field 'fillBlankView'");
    target.noFillBlankView = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.noFillBlankView, "field 'noFillBlankView'"), R.id.noFillBlankView, "field 'noFillBlankView'");
    target.pageIndexTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.pageIndexTv, "field 'pageIndexTv'"), R.id.pageIndexTv, "field 'pageIndexTv'");
    return holder;
  }

  /**
   * Protected, so a subclass of this binder can return a holder subclass that unbinds more views.
   */
  protected ViewBinderHolder<T> createHolder(T target) {
    return new ViewBinderHolder<T>(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just unbinds the views in the given Activity.
   */
  protected static class ViewBinderHolder<T extends OnlineAnswerActivity> implements Unbinder {
    /**
     * Non-null between bind and unbind; a null value marks the bindings as cleared.
     */
    private T target;

    View leftClickView;

    View rightClickView;

    protected ViewBinderHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same holder fails here rather than touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews has finished, so the guard above catches any later call.
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.titleLeft = null;

      // Removing the listener drops the anonymous listener, which holds a reference to the
      // activity.
      leftClickView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;

      rightClickView.setOnClickListener(null);
      target.titleRightlinear = null;
      target.titleLine = null;
      target.questTv = null;
      target.answerRecycler = null;
      target.fillBlankView = null;
      target.noFillBlankView = null;
      target.pageIndexTv = null;
    }
  }
}
