/*
 * Looks up each view that DynamicCostMonitoringFragment uses by resource ID through a Butter Knife
 * Finder, casts it to the type of its field and assigns it to the target. It also wires three of
 * those views to the fragment's onViewClicked through debounced click listeners. bind returns a
 * BindingHolder that keeps the target and the three clickable views. Calling unbind on it removes
 * those listeners and sets every field assigned in bind back to null, so the fragment must not use
 * these fields afterwards. A second unbind throws, because the first one drops the holder's
 * target.
 */
package com.ellelix.collaboration.fragment.cost;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.hanweite.rimcould.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DynamicCostMonitoringFragment$$ViewBinder<T extends DynamicCostMonitoringFragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The holder is created first so each clickable view can be stored in it as it is bound;
		// createHolder is the hook a subclass can override to supply its own holder.
		BindingHolder<T> holder = createHolder(target);
		View view;
		// findRequiredView throws, naming the field in the description string, when the ID is not
		// found in source, so every view listed here must exist in the inflated layout.
		view = (View) finder.findRequiredView(source, R.id.predictionDateTv, "field 'predictionDateTv'");
		target.predictionDateTv = (TextView) finder.castView(view, R.id.predictionDateTv, "field 'predictionDateTv'");
		view = (View) finder.findRequiredView(source, R.id.viewTypeTv, "field 'viewTypeTv' and method 'onViewClicked'");
		target.viewTypeTv = (TextView) finder.castView(view, R.id.viewTypeTv, "field 'viewTypeTv'");
		// Kept in the holder so unbind can later remove the listener set on this view.
		holder.viewTypeView = view;
		// The debouncing listener drops rapid repeat clicks, so a double tap does not run
		// onViewClicked twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.viewRecycler, "field 'viewRecycler'");
		target.viewRecycler = (RecyclerView) finder.castView(view, R.id.viewRecycler, "field 'viewRecycler'");
		view = (View) finder.findRequiredView(source, R.id.viewPieChart, "field 'viewPieChart'");
		// The field named viewPieChart holds a BarChart; the cast must match the type declared in
		// the fragment or binding fails here.
		target.viewPieChart = (BarChart) finder.castView(view, R.id.viewPieChart, "field 'viewPieChart'");
		view = (View) finder.findRequiredView(source, R.id.combineChart, "field 'combineChart'");
		target.combineChart = (CombinedChart) finder.castView(view, R.id.combineChart, "field 'combineChart'");
		view = (View) finder.findRequiredView(source, R.id.allLiearLayout, "field 'allLiearLayout'");
		target.allLiearLayout = (LinearLayout) finder.castView(view, R.id.allLiearLayout, "field 'allLiearLayout'");
		view = (View) finder.findRequiredView(source, R.id.iconIv, "field 'iconIv'");
		target.iconIv = (ImageView) finder.castView(view, R.id.iconIv, "field 'iconIv'");
		view = (View) finder.findRequiredView(source, R.id.dtLinear, "field 'dtLinear' and method 'onViewClicked'");
		target.dtLinear = (AutoLinearLayout) finder.castView(view, R.id.dtLinear, "field 'dtLinear'");
		holder.dtLinearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.hgLinear, "field 'hgLinear' and method 'onViewClicked'");
		target.hgLinear = (AutoLinearLayout) finder.castView(view, R.id.hgLinear, "field 'hgLinear'");
		holder.hgLinearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// This ID is read from the autolayout library's R class rather than the app's R.
		view = (View) finder.findRequiredView(source, com.zhy.autolayout.R.id.scrollView, "field 'scrollView'");
		target.scrollView = (ScrollView) finder.castView(view, com.zhy.autolayout.R.id.scrollView, "field 'scrollView'");
		return holder;
	}

	protected BindingHolder<T> createHolder(T target) {
		return new BindingHolder<>(target);
	}

	protected static class BindingHolder<T extends DynamicCostMonitoringFragment> implements Unbinder {
		private T target;

		View viewTypeView;

		View dtLinearView;

		View hgLinearView;

		protected BindingHolder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target doubles as the bound flag: null means unbind has already run.
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			target = null;
		}

		/**
		 * Listeners are removed from the stored views as well as the fields being nulled, so the
		 * views no longer reach the fragment through the anonymous listeners.
		 */
		protected void clearFields(T target) {
			target.predictionDateTv = null;

			viewTypeView.setOnClickListener(null);
			target.viewTypeTv = null;

			target.viewRecycler = null;

			target.viewPieChart = null;

			target.combineChart = null;

			target.allLiearLayout = null;

			target.iconIv = null;

			dtLinearView.setOnClickListener(null);
			target.dtLinear = null;

			hgLinearView.setOnClickListener(null);
			target.hgLinear = null;

			target.scrollView = null;

		}
	}
}
