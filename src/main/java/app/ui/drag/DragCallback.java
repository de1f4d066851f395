/*
 * ItemTouchHelper callback that lets RecyclerView items be dragged and, under conditions, swiped,
 * and reports both to an ItemActionListener. Long-press dragging is off, so a drag starts only
 * when code calls ItemTouchHelper.startDrag. Selecting an item raises it by animating
 * translationZ, and releasing it lowers it and fires the optional LiftListener. Swiping is allowed
 * only after the latest onMove reported a real position change, and each new selection turns it
 * off again. A swiped item fades as it travels.
 */
package app.ui.drag;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * RecyclerView的拖拽、滑动功能,以及ui特效实现
 * 使用方法:
 * ItemTouchHelper.Callback mCallback=new DragCallback(listener);
 * ItemTouchHelper mItemTouchHelper=new ItemTouchHelper(mCallback);
 * mItemTouchHelper.attachToRecyclerView(recyclerView);
 */
public class DragCallback extends ItemTouchHelper.Callback {

    private Drawable selectedBackground = null;
    private int selectedColor = -1;
    /**
     * Last item picked up; kept after release so the drop animation can target it, and never
     * cleared.
     */
    private RecyclerView.ViewHolder selectedHolder;
    /**
     * Gate for isItemViewSwipeEnabled: set by onMove and reset in animateLift.
     */
    private boolean swipeEnabled = false;
    /**
     * Must not be null, because onMove and onSwiped call it without a check.
     */
    private ItemActionListener moveListener;

    public DragCallback(ItemActionListener listener) {
        moveListener = listener;
    }

    private void animateDrop(View itemView) {
        // Lowers elevation from 20 to 1 over 300 ms, the reverse of animateLift.
        ObjectAnimator downAnim = ObjectAnimator.ofFloat(itemView, "translationZ", 20f, 1f);
        downAnim.setInterpolator(new DecelerateInterpolator());
        downAnim.setDuration(300);
        downAnim.start();
        // The lift listener runs as the drop animation starts, not when it ends.
        if (this.liftListener != null) {
            this.liftListener.onLift();
        }
    }

    private void animateLift(View itemView) {
        //拖动开始时禁止滑动
        swipeEnabled = false;
        ObjectAnimator upAnim = ObjectAnimator.ofFloat(itemView, "translationZ", 1f, 20f);
        upAnim.setInterpolator(new DecelerateInterpolator());
        upAnim.setDuration(300);
        upAnim.start();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the helper's default view state; the fade left by a swipe is then undone.
        super.clearView(recyclerView, viewHolder);
        // 还原
        viewHolder.itemView.setAlpha(1f);
        if (selectedBackground != null) {
            viewHolder.itemView.setBackgroundDrawable(selectedBackground);
        }
        if (selectedColor != -1) {
            viewHolder.itemView.setBackgroundColor(selectedColor);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids drag in all four directions (no swipe), and linear lists drag along their
        // orientation and swipe across it. Any other layout manager gets 0, so no drag is possible.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager;
            // in the other order, grids would take the linear branch.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // Horizontal lists swap the axes: drag left and right, swipe up and down.
            if (LinearLayoutManager.VERTICAL == ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation()) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades with swipe distance: an item width of 400 and dX of -100 give alpha 1 -
            // 100/400 = 0.75, reaching 0 at a full width.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // super is bypassed for swipes, so the translation has to be applied here.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Adapter positions of the dragged item and of the item it is over.
        int startPosition = viewHolder.getAdapterPosition();
        int endPosition = target.getAdapterPosition();
        //当拖动后位置有变化,允许滑动
        if (startPosition != endPosition) {
            swipeEnabled = true;
        } else {
            swipeEnabled = false;
        }
        // The listener is told on every move, even when both positions match. Returning true tells
        // ItemTouchHelper the move is done, so onItemMoved is where the adapter data gets
        // reordered.
        moveListener.onItemMoved(startPosition, endPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // A non-null holder means a drag or swipe began; null means the held item was released.
        if (viewHolder != null) {
            selectedHolder = viewHolder;
            animateLift(viewHolder.itemView);
        } else {
            if (selectedHolder != null) {
                animateDrop(selectedHolder.itemView);
            }
        }

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // ItemTouchHelper leaves the swiped view off-screen, so the listener has to remove or
        // restore the item at this position.
        int position = viewHolder.getAdapterPosition();
        moveListener.onItemSwiped(position);
    }

    /**
     * drag or swipe action event
     */
    public interface ItemActionListener {

        void onItemMoved(int fromPosition, int toPosition);

        void onItemSwiped(int position);
    }

    private LiftListener liftListener;

    /**
     * item dropped event
     */
    public interface LiftListener {

        void onLift();
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public DragCallback setLiftListener(LiftListener liftListener) {
        this.liftListener = liftListener;
        return this;
    }


}
