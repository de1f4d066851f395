/*
 * Builds a four-row RecyclerView in a bare activity and feeds it hand-made MotionEvents to check
 * DragCallback and GestureTouchListener together. RowAdapter is both the list's adapter and the
 * callback's ItemActionListener, so moves swap entries of rows and swipes remove them. The gesture
 * listener records taps and long presses in tapped, and a long press starts a drag through the
 * shared ItemTouchHelper. Each event and each looper advance is followed by a fresh measure and
 * layout, because no real frame ever lays the list out.
 */
package com.ellelix.collaboration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.drag.DragCallback;
import app.ui.drag.GestureTouchListener;

/** A list's rows dragged, swiped, tapped and long-pressed through DragCallback (ItemTouchHelper) and GestureTouchListener. */
@RunWith(RobolectricTestRunner.class)
public class DragCallbackTest {
	/**
	 * Each row is 100 px tall in a 1000 px list, so row i spans y from 100*i to 100*i+99. The
	 * touches at y=50, 150 and 350 therefore hit rows 0, 1 and 3.
	 */
	private static final int ROW = 100;
	private final List<String> rows = new ArrayList<>(Arrays.asList("一", "二", "三", "四"));
	private RecyclerView list;
	private ItemTouchHelper touchHelper;
	/**
	 * Counts the callback's lift notifications; one drag should give exactly one.
	 */
	private int lifts;
	private final List<String> tapped = new ArrayList<>();
	/**
	 * Set on ACTION_DOWN and reused by every later event of the same gesture, as MotionEvent
	 * expects.
	 */
	private long downTime;

	/** A list of rows that moves and removes them as the callback says. */
	private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragCallback.ItemActionListener {
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			TextView view = new TextView(parent.getContext());
			view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
			return new RecyclerView.ViewHolder(view) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((TextView) holder.itemView).setText(rows.get(position));
		}

		@Override
		public int getItemCount() {
			return rows.size();
		}

		@Override
		public void onItemMoved(int fromPosition, int toPosition) {
			// Swapping the two positions gives the right order when moves arrive one neighbour at
			// a time, as the 20 px steps cause. For example, 一 at 0 moves to 1 and then to 2,
			// giving 二 三 一 四.
			Collections.swap(rows, fromPosition, toPosition);
			notifyItemMoved(fromPosition, toPosition);
		}

		@Override
		public void onItemSwiped(int position) {
			rows.remove(position);
			notifyItemRemoved(position);
		}
	}

	@Before
	public void showList() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		RowAdapter adapter = new RowAdapter();
		list.setAdapter(adapter);
		activity.setContentView(list, new ViewGroup.LayoutParams(1000, 1000));
		// The helper is kept in a field so the long-press handler below can start a drag on it.
		touchHelper = new ItemTouchHelper(new DragCallback(adapter).setLiftListener(() -> lifts++));
		touchHelper.attachToRecyclerView(list);
		list.addOnItemTouchListener(new GestureTouchListener(list) {
			@Override
			public void onItemTap(RecyclerView.ViewHolder viewHolder) {
				// getAdapterPosition accounts for moves already made, so the logged text is the
				// row shown under the finger.
				tapped.add("tap " + rows.get(viewHolder.getAdapterPosition()));
			}

			@Override
			public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
				tapped.add("long " + rows.get(viewHolder.getAdapterPosition()));
				touchHelper.startDrag(viewHolder);
			}
		});
		layout();
	}

	private void layout() {
		// Exact 1000x1000 specs make the layout independent of the activity's window size.
		list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1000, 1000);
	}

	private void touch(int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
		// eventTime is taken at each call, so looper time idled between events counts toward the
		// long-press timeout.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
		layout();
	}

	private void settle() {
		// Two seconds of main-looper time let ItemTouchHelper's settle animation end before rows
		// are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		layout();
	}

	@Test
	public void aLongPressedRowIsDraggedToAnotherPlaceThenARowIsSwipedAway() {
		touch(MotionEvent.ACTION_DOWN, 500, 50);
		// Holding one second on the first row passes the long-press timeout, so the long press
		// fires before any move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Collections.singletonList("long 一"), tapped);
		// Moving from y=50 to y=270 in 20 px steps carries 一 past the rows of 二 and 三, and it ends
		// in the third slot.
		for (int y = 50; y <= 270; y += 20) touch(MotionEvent.ACTION_MOVE, 500, y);
		touch(MotionEvent.ACTION_UP, 500, 270);
		settle();
		assertEquals(Arrays.asList("二", "三", "一", "四"), rows);
		assertEquals(1, lifts);

		// After the move, y=350 is row 3 (四); an 800 px horizontal sweep swipes it away.
		touch(MotionEvent.ACTION_DOWN, 100, 350);
		for (int x = 100; x <= 900; x += 50) touch(MotionEvent.ACTION_MOVE, x, 350);
		touch(MotionEvent.ACTION_UP, 900, 350);
		settle();
		assertEquals(Arrays.asList("二", "三", "一"), rows);
	}

	@Test
	public void aRowCanBeSwipedOnlyAfterADragMovedIt() {
		// Without a long press first, the same 800 px sweep on row 二 removes nothing.
		touch(MotionEvent.ACTION_DOWN, 100, 150);
		for (int x = 100; x <= 900; x += 50) touch(MotionEvent.ACTION_MOVE, x, 150);
		touch(MotionEvent.ACTION_UP, 900, 150);
		settle();
		assertEquals(4, rows.size());

		// A down and up at one point with no delay counts as a tap. y=150 is row 1, which is still
		// 二.
		touch(MotionEvent.ACTION_DOWN, 500, 150);
		touch(MotionEvent.ACTION_UP, 500, 150);
		settle();
		assertTrue(tapped.contains("tap 二"));
	}
}
