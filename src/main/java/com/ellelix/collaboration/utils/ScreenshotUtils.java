/*
 * Renders views into ARGB_8888 bitmaps and stacks bitmaps top to bottom into one image, which can
 * carry tiled diagonal watermark text. bitmapOfView captures a single view and measures and lays
 * it out first if it has no size yet. captureRecyclerView binds and draws every adapter item off
 * screen, so rows not currently shown are captured too. All list-based paths, including the
 * watermark method, go through the private mergeBitmaps. It sizes the canvas from the widest
 * bitmap and the summed heights of the non-null bitmaps. No state is shared between calls, and
 * every method returns a newly created bitmap.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 截图工具:把视图画成位图,再把几张位图竖着拼成一张(可带水印),供分享或保存
 */
public class ScreenshotUtils {

    /**
     * 把一个视图(含 ScrollView 里滚出屏幕的部分)画成位图
     *
     * @return 视图为空或还没有大小时返回 null
     */
    public static Bitmap bitmapOfView(Context context, View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // ScrollView 取内容的全高,这样截到整页
        if (view instanceof ScrollView && ((ScrollView) view).getChildCount() > 0) {
            // Only the first child counts, since a ScrollView hosts a single child. For example, a
            // 1080x1920 ScrollView whose content is 4000 px tall yields a 1080x4000 bitmap.
            height = ((ScrollView) view).getChildAt(0).getHeight();
        }
        // This branch runs when the view has not been laid out yet. Width is forced to the screen
        // width and height is left unconstrained, so the view reports its natural height.
        if (width <= 0 || height <= 0) {
            // 还没布局过的视图先量一次
            view.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            if (width <= 0 || height <= 0) {
                return null;
            }
            // Layout gives the view and its children their measured bounds before drawing, because
            // measure alone does not position them.
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps the bitmap from staying transparent where a view without a
        // background paints nothing.
        if (view.getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把 RecyclerView 的每一项画出来竖着拼接,得到整个列表(包括没显示在屏幕上的项)的截图
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An unset or empty adapter falls back to a plain capture of the RecyclerView itself.
        if (adapter == null || adapter.getItemCount() == 0) {
            return bitmapOfView(recyclerView.getContext(), recyclerView);
        }
        int width = recyclerView.getWidth();
        if (width <= 0) {
            // A RecyclerView that has not been laid out reports a width of 0, so items are sized
            // to the screen width instead.
            width = recyclerView.getResources().getDisplayMetrics().widthPixels;
        }
        List<Bitmap> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each position instead of using the attached
            // children, so off-screen items get their own views too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View itemView = holder.itemView;
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // An item with a fixed positive height keeps that height exactly. MATCH_PARENT and
            // WRAP_CONTENT are negative constants, so those items are measured unconstrained to
            // their content height.
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            // Items that measure to zero height are skipped, because createBitmap rejects a zero
            // dimension.
            if (itemView.getMeasuredHeight() <= 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(itemView.getMeasuredWidth(), itemView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            itemView.draw(new Canvas(bitmap));
            items.add(bitmap);
        }
        // Passing the list width as the minimum keeps the result as wide as the list even when
        // some items measure narrower; any gaps are filled white.
        return mergeBitmaps(items, Color.WHITE, width);
    }

    /**
     * 竖着拼接几张位图,空白处填 color
     */
    public static Bitmap mergeBitmapsWithColor(Context context, List<Bitmap> bitmaps, int color) {
        return mergeBitmaps(bitmaps, color, 0);
    }

    /**
     * 竖着拼接几张位图,底色为 color,再在整张图上斜着重复画水印文字
     *
     * @param watermark 水印文字,为空时不画
     */
    public static Bitmap mergeBitmapsWithWatermark(Context context, List<Bitmap> bitmaps, int color, String watermark) {
        // The merged image is at least as wide as the screen. Inputs are drawn at x 0, so narrower
        // inputs leave a band of color on the right.
        Bitmap result = mergeBitmaps(bitmaps, color, context.getResources().getDisplayMetrics().widthPixels);
        if (watermark == null || watermark.trim().length() == 0) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at alpha 40 out of 255 (about 16% opacity) keeps the content readable beneath the
        // text.
        paint.setColor(Color.argb(40, 0, 0, 0));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        Rect bounds = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), bounds);
        // Spacing scales with text size, and the int cast applies before the multiply. At 14 sp
        // with a scaled density of 3, the size is 42 px, giving a row pitch of 252 px and a column
        // pitch of the text width plus 126 px.
        int stepX = bounds.width() + (int) paint.getTextSize() * 3;
        int stepY = (int) paint.getTextSize() * 6;
        // save and restore confine the -30 degree rotation about the image centre to the watermark
        // drawing.
        canvas.save();
        canvas.rotate(-30, result.getWidth() / 2f, result.getHeight() / 2f);
        // 旋转后四角也要铺满,所以范围比图本身大
        int diagonal = (int) Math.sqrt((double) result.getWidth() * result.getWidth() + (double) result.getHeight() * result.getHeight());
        for (int y = -diagonal; y < diagonal * 2; y += stepY) {
            for (int x = -diagonal; x < diagonal * 2; x += stepX) {
                canvas.drawText(watermark, x, y, paint);
            }
        }
        canvas.restore();
        return result;
    }

    /**
     * 把非空的位图从上到下画到一张新图上,宽度取最宽的一张(至少 minWidth)
     */
    private static Bitmap mergeBitmaps(List<Bitmap> bitmaps, int color, int minWidth) {
        // Width starts at 1 or more and height is clamped to at least 1, so createBitmap never
        // gets a zero size. A null or empty list therefore yields a 1-pixel-high strip of color.
        // For example, inputs of 720x100 and 1080x200 with minWidth 0 give 1080x300.
        int width = Math.max(minWidth, 1);
        int height = 0;
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    width = Math.max(width, bitmap.getWidth());
                    height += bitmap.getHeight();
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The fill shows wherever an input is narrower than the result, since each input is drawn
        // at the left edge.
        canvas.drawColor(color);
        int top = 0;
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null) {
                    // Null entries are skipped in both passes, so they add no height and leave no
                    // gap.
                    canvas.drawBitmap(bitmap, 0, top, null);
                    top += bitmap.getHeight();
                }
            }
        }
        return result;
    }
}
