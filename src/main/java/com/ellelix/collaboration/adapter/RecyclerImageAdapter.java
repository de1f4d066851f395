/*
 * Shows the images in a RecyclerView, and its clicks either delete an image or report it to a
 * listener. onBindViewHolder stores each row's adapter position as a string tag on the item view.
 * The holder's click and long-click handlers parse that tag back into an index. In edit mode a
 * click removes that entry from the caller's own list and rebinds everything, so the remaining
 * tags are renumbered. Outside edit mode, clicks go to the ViewClickListener.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.utils.PrefUtils;
import com.zhy.autolayout.utils.AutoUtils;
import app.common.AppConstants;
import app.common.ViewClickListener;
import app.common.ViewIndexListener;
import app.ui.drag.DragCallback;

import java.util.List;

/**
 * Shows at most maxCount images from the list, each loaded from the server (a local file until uploaded).
 */
public class RecyclerImageAdapter extends RecyclerView.Adapter<RecyclerImageAdapter.ImageViewHolder> implements
        DragCallback.ItemActionListener {
    private List<RecyclerImageBean> images;
    private Context context;
    private ViewClickListener onItemClickListener;
    private ViewIndexListener onItemLongClickListener;
    /**
     * Caps the rows shown; getItemCount returns the smaller of the list size and this cap, so 5
     * images with the default 3 show 3 rows.
     */
    private int maxCount = 3;
    /**
     * Only consulted when edit mode is off, because edit mode's delete label takes priority.
     */
    public boolean showName = false;
    public RecyclerImageAdapter(List<RecyclerImageBean> images, Context context,boolean showName) {
        this.images = images;
        this.context = context;
        this.showName = showName;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        if (images != null) {
            return images.size() <= maxCount ? images.size() : maxCount;
        }
        return 0;
    }

    public void setOnItemClickListener(ViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 编辑模式：每张图下方显示"点击删除"，点击即把它从列表移除
     */
    private boolean editMode = false;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 图片列表（与构造时传入的是同一个列表）
     */
    public List<RecyclerImageBean> getData() {
        // The list returned is the same one that edit-mode clicks remove from, so callers see
        // those deletions directly.
        return images;
    }

    @Override
    public RecyclerImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image, parent, false);
        AutoUtils.autoSize(view);
        return new RecyclerImageAdapter.ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerImageAdapter.ImageViewHolder holder, int position) {
        // The position is stored as text and parsed back with Integer.valueOf in the holder's
        // handlers. It is only correct until the list changes, which is why a deletion calls
        // notifyDataSetChanged.
        holder.itemView.setTag(position+"");
        // The URL is httpPrefix, the server address, "/", then the image's full name; a picked
        // picture not yet uploaded shows from its local file.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
        RecyclerImageBean image = images.get(position);
        BaseApplication.bind(holder.imageView, image.isFile() ? image.getPathStr() : AppConstants.httpPrefix + PrefUtils.getServerAddress(context) +
                "/" + image.getImgFullName());
        // Edit mode wins over showName. If neither is set, the label is set to GONE so that a
        // recycled row drops any old text.
        if (editMode) {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText("点击删除");
        } else if(showName){
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(images.get(position).getImgName());
        }else{
            holder.remarkView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    @Override
    public void onItemSwiped(int position) {

    }

    /**
     * Inner class so the holder can read the adapter's listeners. The long-click listener is wired
     * only if set before the holder is created; clicks are always wired (edit mode deletes).
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
        private ImageView imageView;
        private TextView remarkView;

        /**
         * The holder reads onItemLongClickListener when it is constructed, so a long-click
         * listener takes effect only for holders created after it is set.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            remarkView = (TextView) itemView.findViewById(R.id.remarkTv);
            imageView = (ImageView) itemView.findViewById(com.zhy.autolayout.R.id.image);
            // 编辑模式下点击即删除，所以点击总要接上
            itemView.setOnClickListener(this);
            if (onItemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            int position = Integer.valueOf(v.getTag()+"");
            if (editMode) {
                // This bound check keeps a stale tag from removing past the end of the list. After
                // a removal, the full rebind renumbers every tag; for example, deleting index 0 of
                // three images makes the old index 1 become 0.
                if (position < images.size()) {
                    images.remove(position);
                    notifyDataSetChanged();
                }
            } else if (onItemClickListener != null) {
                onItemClickListener.onClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns true so that the long press is consumed and no click follows it.
            onItemLongClickListener.onViewAction(v, Integer.valueOf(v.getTag()+""));
            return true;
        }
    }
}
