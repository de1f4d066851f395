/*
 * Turns touches on a RecyclerView into per-item tap and long-press callbacks. Both the intercept
 * and touch paths feed one GestureDetectorCompat. Its handler finds the child view under the touch
 * point, converts it to a ViewHolder and calls onItemTap or onItemLongPress, which subclasses
 * override. Touches on empty space produce no callback.
 */
package app.ui.drag;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势事件:单击、长按
 */
public class GestureTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public GestureTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector needs the RecyclerView's context, and the stored view is what the handler
        // searches for children.
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureHandler());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false means the listener never claims the gesture, so children and scrolling
        // still get every event while the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    /**
     * 长按结果回调(无默认实现)
     *
     * @param viewHolder 当前触发的"子项"的ViewHolder
     */
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * 单击点击结果回调(无默认实现)
     *
     * @param viewHolder 当前触发的"子项"的ViewHolder
     */
    public void onItemTap(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * 辅助手势事件检测类
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        /**
         * 触摸事件,以便检测"点击/单击"
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 根据触摸坐标,获得"子项"View,再转化为ViewHolder
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // Null when the touch landed between or outside items.
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemTap(viewHolder);
            }
            // true表示此事件已经被消费
            return true;
        }

        /**
         * 触摸事件,以便检测"长按/长摁"
         */
        @Override
        public void onLongPress(MotionEvent e) {
            // 根据触摸坐标,获得"子项"View,再转化为ViewHolder
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemLongPress(viewHolder);
            }
        }
    }

}
