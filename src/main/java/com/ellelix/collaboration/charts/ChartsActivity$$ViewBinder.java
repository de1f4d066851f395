/*
 * Connects a ChartsActivity to its views. bind looks up each required view by id in source, casts
 * it and stores it in the matching target field. It gives the cut-screen text view a click handler
 * that calls target.onViewClicked. It then returns an unbinder that later nulls those fields and
 * removes the handler, and that unbinder can be used once.
 */
package com.ellelix.collaboration.charts;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hanweite.rimcould.R;

public class ChartsActivity$$ViewBinder<T extends ChartsActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		ChartsUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView throws an exception naming the field when the id is absent, so a layout
		// missing any of these ids stops binding at that point.
		target.barChart1 = finder.castView(finder.findRequiredView(source, R.id.barChart1, "field 'barChart1'"), R.id.barChart1, "field 'barChart1'");
		target.barChart2 = finder.castView(finder.findRequiredView(source, R.id.barChart2, "field 'barChart2'"), R.id.barChart2, "field 'barChart2'");
		target.lineChart1 = finder.castView(finder.findRequiredView(source, R.id.lineChart1, "field 'lineChart1'"), R.id.lineChart1, "field 'lineChart1'");
		target.lineChart2 = finder.castView(finder.findRequiredView(source, R.id.lineChart2, "field 'lineChart2'"), R.id.lineChart2, "field 'lineChart2'");
		target.combineChart2 = finder.castView(finder.findRequiredView(source, R.id.combine_chart2, "field 'combineChart2'"), R.id.combine_chart2, "field 'combineChart2'");
		View view;
		view = finder.findRequiredView(source, R.id.cutScreenTv, "field 'cutScreenTv' and method 'onViewClicked'");
		target.cutScreenTv = finder.castView(view, R.id.cutScreenTv, "field 'cutScreenTv'");
		// The raw view is kept so that unbindViews can remove its click listener even after
		// target.cutScreenTv has been nulled.
		unbinder.cutScreenView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
		// double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
	      });
		target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
		return unbinder;
	}

	protected ChartsUnbinder<T> createUnbinder(T target) {
		return new ChartsUnbinder<T>(target);
	}

	protected static class ChartsUnbinder<T extends ChartsActivity> implements Unbinder {
		private T target;

		View cutScreenView;

		protected ChartsUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second unbind call finds target null and throws, so each unbinder can be used only
			// once.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}

			unbindViews(target);

			this.target = null;
		}

		protected void unbindViews(T target) {
			target.barChart1 = null;
			target.barChart2 = null;
			target.lineChart1 = null;
			target.lineChart2 = null;
			target.combineChart2 = null;
			cutScreenView.setOnClickListener(null);
			target.cutScreenTv = null;
			target.scrollView = null;
		}
	}
}
