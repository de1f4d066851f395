package com.ellelix.collaboration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.drag.DragCallback;

/**
 * README's example of app.ui.drag.DragCallback, as its class comment uses it: an ItemTouchHelper on a RecyclerView,
 * a listener that moves and removes the rows it is told of. Command line: the rows (comma-separated), a drag from
 * one position to another (the caller starts it with startDrag, as the callback leaves long presses alone) and a
 * swipe of one position; a finger's moves are made in Robolectric. Prints what the listeners were told.
 */
@RunWith(RobolectricTestRunner.class)
public class DragExample {
	private RecyclerView list;
	private long down;

	public static void main(String[] args) {
		// the test runs in Robolectric's own class loader: the arguments go by a property
		System.setProperty("drag.args", String.join(" ", args));
		Result result = JUnitCore.runClasses(DragExample.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		String[] args = System.getProperty("drag.args").split(" ");
		List<String> rows = new ArrayList<>(Arrays.asList(args[0].split(",")));
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(new BaseRecyclerAdapter<String>(activity, android.R.layout.simple_list_item_1, rows) {
			@Override
			protected void convert(RecyclerViewHolder holder, String row, int position) {
				holder.setText(android.R.id.text1, row);
			}
		});
		activity.setContentView(list);
		DragCallback callback = new DragCallback(new DragCallback.ItemActionListener() {
			@Override
			public void onItemMoved(int fromPosition, int toPosition) {
				Collections.swap(rows, fromPosition, toPosition);
				list.getAdapter().notifyItemMoved(fromPosition, toPosition);
				System.out.println("onItemMoved(" + fromPosition + ", " + toPosition + ") " + rows);
			}

			@Override
			public void onItemSwiped(int position) {
				rows.remove(position);
				list.getAdapter().notifyItemRemoved(position);
				System.out.println("onItemSwiped(" + position + ") " + rows);
			}
		}).setLiftListener(() -> System.out.println("onLift() " + rows));
		ItemTouchHelper helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(list);
		idle(100);
		System.out.println("rows " + rows);

		// the drag: a finger down on the row, the caller's startDrag, the finger moved to the other row and lifted
		View from = list.findViewHolderForAdapterPosition(Integer.parseInt(args[1])).itemView;
		View to = list.findViewHolderForAdapterPosition(Integer.parseInt(args[2])).itemView;
		// the finger goes on to the far edge of the other row, so the lifted row covers it
		float x = from.getWidth() / 2f, y = (from.getTop() + from.getBottom()) / 2f, toY = to.getTop() > from.getTop() ? to.getBottom() : to.getTop();
		touch(MotionEvent.ACTION_DOWN, x, y);
		helper.startDrag(list.getChildViewHolder(from));
		int steps = (int) Math.abs(toY - y) / 5 + 1;
		for (int i = 1; i <= steps; i++) touch(MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / steps);
		touch(MotionEvent.ACTION_UP, x, toY);
		idle(1000);

		// the swipe: a finger put on the row and moved across the list to its right edge
		View swiped = list.findViewHolderForAdapterPosition(Integer.parseInt(args[3])).itemView;
		y = (swiped.getTop() + swiped.getBottom()) / 2f;
		touch(MotionEvent.ACTION_DOWN, 0, y);
		for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, list.getWidth() * i / 10f, y);
		touch(MotionEvent.ACTION_UP, list.getWidth(), y);
		idle(1000);
		System.out.println("rows " + rows);
	}

	/** One touch event of the finger, 10 ms after the one before. */
	private void touch(int action, float x, float y) {
		idle(10);
		if (action == MotionEvent.ACTION_DOWN) down = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The main looper's clock runs on (layouts, animations), then the list is drawn as a screen's frame would. */
	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		list.draw(new Canvas());
	}
}
