/*
 * Binds AddNewQuestActivity's layout views into its fields by resource id and sends clicks on
 * fifteen of them to the activity's single onClick handler. bind looks up each view through the
 * Finder and casts it to the field's type. For each clickable view it also keeps the raw View in a
 * BindingUnbinder and attaches a debouncing click listener. The returned BindingUnbinder holds the
 * target and those views. Its unbind removes the listeners and nulls the target's fields, and it
 * may run only once per bind.
 */
package com.ellelix.collaboration.activity.quest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.TagFlowLayout;

/**
 * The type parameter lets the same binder serve AddNewQuestActivity and any subclass of it that
 * keeps these fields.
 */
public class AddNewQuestActivity$$ViewBinder<T extends AddNewQuestActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids fails here
   * rather than leaving a null field. The description string names the field and, for clickable
   * views, the onClick method, so that a failure points at the right binding.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createHolder is the only place the unbinder is made, so a subclass binder can override it to
    // return its own BindingUnbinder.
    BindingUnbinder<T> unbinder = createHolder(target);
    // view is reused for every clickable lookup. It is cast into the target field and also stored
    // on the unbinder, because unbindViews later needs the View itself to remove its listener.
    View view;
    // The title's left area is both a field and a click source; its click reaches onClick, which
    // treats it as back.
    view = finder.findRequiredView(source, R.id.title_leftlinear, "field 'titleLeftlinear' and method 'onClick'");
    target.titleLeftlinear = finder.castView(view, R.id.title_leftlinear, "field 'titleLeftlinear'");
    unbinder.titleLeftlinearView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a button reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    // Views without a click binding are looked up, cast and assigned in one step. Nothing is kept
    // on the unbinder for them, since unbinding only has to null the field.
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.title_Text, "field 'titleText'"), R.id.title_Text, "field 'titleText'");
    target.titleRight = finder.castView(finder.findRequiredView(source, R.id.title_right, "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_rightlinear, "field 'titleRightlinear' and method 'onClick'");
    target.titleRightlinear = finder.castView(view, R.id.title_rightlinear, "field 'titleRightlinear'");
    unbinder.titleRightlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.projectTv, "field 'projectTv' and method 'onClick'");
    target.projectTv = finder.castView(view, R.id.projectTv, "field 'projectTv'");
    unbinder.projectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyTv, "field 'companyTv' and method 'onClick'");
    target.companyTv = finder.castView(view, R.id.companyTv, "field 'companyTv'");
    unbinder.companyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subject = finder.castView(finder.findRequiredView(source, R.id.subject, "field 'subject'"), R.id.subject, "field 'subject'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.imageRecycler = finder.castView(finder.findRequiredView(source, R.id.imageRecycler, "field 'imageRecycler'"), R.id.imageRecycler, "field 'imageRecycler'");
    view = finder.findRequiredView(source, R.id.addJCR, "field 'addJCR' and method 'onClick'");
    target.addJCR = finder.castView(view, R.id.addJCR, "field 'addJCR'");
    unbinder.addJCRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addZRR, "field 'addZRR' and method 'onClick'");
    target.addZRR = finder.castView(view, R.id.addZRR, "field 'addZRR'");
    unbinder.addZRRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jcrTagFlowLayout = finder.castView(finder.findRequiredView(source, R.id.jcrTagFlowLayout, "field 'jcrTagFlowLayout'"), R.id.jcrTagFlowLayout, "field 'jcrTagFlowLayout'");
    target.zrrTagFlowLayout = finder.castView(finder.findRequiredView(source, R.id.zrrTagFlowLayout, "field 'zrrTagFlowLayout'"), R.id.zrrTagFlowLayout, "field 'zrrTagFlowLayout'");
    view = finder.findRequiredView(source, R.id.addCSR, "field 'addCSR' and method 'onClick'");
    target.addCSR = finder.castView(view, R.id.addCSR, "field 'addCSR'");
    unbinder.addCSRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addAttachemtTv, "field 'addAttachemtTv' and method 'onClick'");
    target.addAttachemtTv = finder.castView(view, R.id.addAttachemtTv, "field 'addAttachemtTv'");
    unbinder.addAttachemtTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attachmentLv = finder.castView(finder.findRequiredView(source, R.id.attachmentLv, "field 'attachmentLv'"), R.id.attachmentLv, "field 'attachmentLv'");
    target.csrTagFlowLayout = finder.castView(finder.findRequiredView(source, R.id.csrTagFlowLayout, "field 'csrTagFlowLayout'"), R.id.csrTagFlowLayout, "field 'csrTagFlowLayout'");
    target.titleLeft = finder.castView(finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'"), R.id.title_left, "field 'titleLeft'");
    // titleLine is bound as a plain View, so it needs no cast.
    target.titleLine = finder.findRequiredView(source, R.id.titleLine, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate' and method 'onClick'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate' and method 'onClick'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finishDate, "field 'finishDate' and method 'onClick'");
    target.finishDate = finder.castView(view, R.id.finishDate, "field 'finishDate'");
    unbinder.finishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xjlinear = finder.castView(finder.findRequiredView(source, R.id.xjlinear, "field 'xjlinear'"), R.id.xjlinear, "field 'xjlinear'");
    view = finder.findRequiredView(source, R.id.meetingDate, "field 'meetingDate' and method 'onClick'");
    target.meetingDate = finder.castView(view, R.id.meetingDate, "field 'meetingDate'");
    unbinder.meetingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meetingType, "field 'meetingType' and method 'onClick'");
    target.meetingType = finder.castView(view, R.id.meetingType, "field 'meetingType'");
    unbinder.meetingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meetingFinishDate, "field 'meetingFinishDate' and method 'onClick'");
    target.meetingFinishDate = finder.castView(view, R.id.meetingFinishDate, "field 'meetingFinishDate'");
    unbinder.meetingFinishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobName = finder.castView(finder.findRequiredView(source, R.id.jobName, "field 'jobName'"), R.id.jobName, "field 'jobName'");
    target.meetinglinear = finder.castView(finder.findRequiredView(source, R.id.meetinglinear, "field 'meetinglinear'"), R.id.meetinglinear, "field 'meetinglinear'");
    target.departmentTv = finder.castView(finder.findRequiredView(source, R.id.departmentTv, "field 'departmentTv'"), R.id.departmentTv, "field 'departmentTv'");
    target.lxrTv = finder.castView(finder.findRequiredView(source, R.id.lxrTv, "field 'lxrTv'"), R.id.lxrTv, "field 'lxrTv'");
    target.lxPhoneTv = finder.castView(finder.findRequiredView(source, R.id.lxPhoneTv, "field 'lxPhoneTv'"), R.id.lxPhoneTv, "field 'lxPhoneTv'");
    target.xjlinear2 = finder.castView(finder.findRequiredView(source, R.id.xjlinear2, "field 'xjlinear2'"), R.id.xjlinear2, "field 'xjlinear2'");
    view = finder.findRequiredView(source, R.id.questionClassfiyTv, "field 'questionClassfiyTv' and method 'onClick'");
    target.questionClassfiyTv = finder.castView(view, R.id.questionClassfiyTv, "field 'questionClassfiyTv'");
    // The unbinder field is spelled questionClassifyTvView, while the activity field and the id
    // use questionClassfiyTv. A rename on either side must keep unbindViews in step.
    unbinder.questionClassifyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weatherTv = finder.castView(finder.findRequiredView(source, R.id.weatherTv, "field 'weatherTv'"), R.id.weatherTv, "field 'weatherTv'");
    target.temperatureTv = finder.castView(finder.findRequiredView(source, R.id.temperatureTv, "field 'temperatureTv'"), R.id.temperatureTv, "field 'temperatureTv'");
    target.weatherLinear = finder.castView(finder.findRequiredView(source, R.id.weatherLinear, "field 'weatherLinear'"), R.id.weatherLinear, "field 'weatherLinear'");
    // The caller keeps this unbinder and calls unbind when the activity's views are no longer
    // needed.
    return unbinder;
  }

  /**
   * Hook for subclasses of this binder; the default just wraps the target.
   */
  protected BindingUnbinder<T> createHolder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. Its View fields are
   * package-visible so that bind can fill them directly.
   */
  protected static class BindingUnbinder<T extends AddNewQuestActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    View titleLeftlinearView;

    View titleRightlinearView;

    View projectTvView;

    View companyTvView;

    View addJCRView;

    View addZRRView;

    View addCSRView;

    View addAttachemtTvView;

    View startDateView;

    View endDateView;

    View finishDateView;

    View meetingDateView;

    View meetingTypeView;

    View meetingFinishDateView;

    View questionClassifyTvView;

    /**
     * Only stores the target; bind fills the View fields after construction.
     */
    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the dropping of target always run; a subclass extends unbindViews
     * instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws IllegalStateException instead of clearing
      // again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Views are cleared before target is dropped, because unbindViews needs the target to null
      // its fields.
      unbindViews(target);

      this.target = null;
    }

    /**
     * Follows bind in the same order. Each clickable view loses its listener, so it no longer
     * holds the anonymous listener that captured target. Each bound field on the activity is then
     * set to null.
     */
    protected void unbindViews(T target) {
      titleLeftlinearView.setOnClickListener(null);
      target.titleLeftlinear = null;
      target.titleText = null;
      target.titleRight = null;
      titleRightlinearView.setOnClickListener(null);
      target.titleRightlinear = null;
      projectTvView.setOnClickListener(null);
      target.projectTv = null;
      companyTvView.setOnClickListener(null);
      target.companyTv = null;
      target.subject = null;
      target.content = null;
      target.imageRecycler = null;
      addJCRView.setOnClickListener(null);
      target.addJCR = null;
      addZRRView.setOnClickListener(null);
      target.addZRR = null;
      target.jcrTagFlowLayout = null;
      target.zrrTagFlowLayout = null;
      addCSRView.setOnClickListener(null);
      target.addCSR = null;
      addAttachemtTvView.setOnClickListener(null);
      target.addAttachemtTv = null;
      target.attachmentLv = null;
      target.csrTagFlowLayout = null;
      target.titleLeft = null;
      target.titleLine = null;
      startDateView.setOnClickListener(null);
      target.startDate = null;
      endDateView.setOnClickListener(null);
      target.endDate = null;
      finishDateView.setOnClickListener(null);
      target.finishDate = null;
      target.xjlinear = null;
      meetingDateView.setOnClickListener(null);
      target.meetingDate = null;
      meetingTypeView.setOnClickListener(null);
      target.meetingType = null;
      meetingFinishDateView.setOnClickListener(null);
      target.meetingFinishDate = null;
      target.jobName = null;
      target.meetinglinear = null;
      target.departmentTv = null;
      target.lxrTv = null;
      target.lxPhoneTv = null;
      target.xjlinear2 = null;
      questionClassifyTvView.setOnClickListener(null);
      target.questionClassfiyTv = null;
      target.weatherTv = null;
      target.temperatureTv = null;
      target.weatherLinear = null;
    }
  }
}
