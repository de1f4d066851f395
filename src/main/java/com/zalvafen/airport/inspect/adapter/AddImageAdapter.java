/*
 * Backs a RecyclerView of image slots, where each AddImageItemInfo is either an ADD placeholder or
 * a picked picture. Callers fill the list through addItem, setItem or insertItem, and every change
 * triggers a full notifyDataSetChanged. bindHolder shows the add layout or the preview layout for
 * each row and wires two click handlers. A tap on the add area is forwarded to the child-click
 * listener. A tap on delete removes the row, keeps a trailing placeholder, then reports to the
 * child-click and delete listeners.
 */
package com.zalvafen.airport.inspect.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvafen.airport.inspect.R;
import com.zalvafen.airport.inspect.bean.AddImageItemInfo;
import com.zalvafen.airport.inspect.bean.ITEM_MODE;
import com.zalvafen.airport.inspect.listener.CheckChangeListener;
import com.zalvafen.airport.inspect.listener.Marker;
import com.zalvafen.airport.inspect.listener.ViewActionListener;
import com.zalvafen.airport.inspect.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用图片上传和展示的Adapter
 */
public class AddImageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Used only in the "n/total" label on placeholder rows; nothing here limits the list to this
     * many items.
     */
    private int totalCount;
    /**
     * Each listener may stay null; every call site checks for null before using it.
     */
    private ViewActionListener onItemChildClickListener;
    private CheckChangeListener onItemImageDeleteListener;
    private Marker onItemClickListener;

    /**
     * Starts with one ADD placeholder added by the constructor, so the adapter is never empty
     * until rows are deleted.
     */
    private List<AddImageItemInfo> items = new ArrayList<>();

    public AddImageAdapter(Context context, int totalCount){
        this.context = context;
        this.totalCount = totalCount ;
        items.add(createAddItem());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((AddImageHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row inflates the same layout and holds both an add
        // view and a preview view.
        return createHolder(viewGroup, i);
    }

    /**
     * 设置item子view的点击事件监听器
     */
    public void setOnItemChildClickListener(ViewActionListener listener)
    {
        this.onItemChildClickListener = listener;
    }

    /**
     * 设置item的点击事件监听器
     */
    public void setOnItemClickListener(Marker listener){
        this.onItemClickListener = listener;
    }

    /**
     * 设置当前删除按钮所在view的事件监听
     */
    public void setOnItemImageDeleteListener(CheckChangeListener listener){
        this.onItemImageDeleteListener = listener;

    }

    private AddImageItemInfo createAddItem()
    {
        AddImageItemInfo info = new AddImageItemInfo();
        info.setItemMode(ITEM_MODE.ADD);
        return info;
    }

    public void addItem(AddImageItemInfo info)
    {
        // Null is ignored. Otherwise the item is appended after everything already present,
        // including the placeholder.
        if(info == null)
            return;

        items.add(info);
        notifyDataSetChanged();
    }

    /**
     * 修改当前position处的item
     */
    public void setItem(int position, AddImageItemInfo info){
        if(info == null)
            return;

        // Replaces the slot in place, so the count is unchanged; an out-of-range position throws
        // IndexOutOfBoundsException from the list.
        items.set(position, info);
        notifyDataSetChanged();
    }

    /**
     * 在position位置插入一个item
     */
    public void insertItem(int position, AddImageItemInfo info)
    {
        if(info == null)
            return;

        items.add(position, info);
        notifyDataSetChanged();
    }

    /**
     * 当前item中没有图片
     */
    public boolean isNoImageSelected(){
        // Decided only by the first row: the list is empty, or its first item is still an ADD
        // placeholder.
        if(getItemCount()==0)
            return true;

        return getItem(0).getItemMode() == ITEM_MODE.ADD;
    }

    /**
     * 清空所有图片
     */
    public void clearImages() {
        // Keeps the row count and turns every slot back into a placeholder with no url or file, so
        // the rows rebind as add tiles.
        for(AddImageItemInfo info : items)
        {
            info.setItemMode(ITEM_MODE.ADD);
            info.setUrl(null);
            info.setLocalFile(null);
        }

        notifyDataSetChanged();
    }

    @NonNull
    public AddImageHolder createHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_add_picture, parent, false);
        return new AddImageHolder(itemView);
    }

    public void bindHolder(@NonNull final AddImageHolder holder, int position)
    {
        // The position is captured at bind time, and both click handlers below use this value.
        final int curPosition = holder.getAdapterPosition();
        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null)
                    onItemChildClickListener.onViewAction(v, curPosition);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The views are toggled at once so the row looks empty before the rebind that
                // follows.
                holder.addLayout.setVisibility(View.VISIBLE);
                holder.previewLayout.setVisibility(View.GONE);

                // If the last row is a picture (e.g. [img, img, img]), a fresh placeholder is
                // appended after removal so one add slot reappears; if it is already a placeholder
                // (e.g. [img, ADD]), the row is just removed.
                if (getItem(getItemCount()-1).getItemMode() != ITEM_MODE.ADD)
                {
                    items.remove(curPosition);
                    addItem(createAddItem());
                }
                else
                {
                    items.remove(curPosition);
                }
                notifyDataSetChanged();

                // The child listener receives the delete button view through the same callback as
                // an add tap, so it must tell the two apart by the view.
                if (onItemChildClickListener != null)
                    onItemChildClickListener.onViewAction(v, curPosition);

                if(onItemImageDeleteListener != null) {
                    // Reports the removed position together with whether the list now has no
                    // picture, judged by the first row.
                    onItemImageDeleteListener.onCheckedChanged(curPosition, isNoImageSelected());
                }
            }
        });

        AddImageItemInfo info = getItem(position);
        if (info.getItemMode() == ITEM_MODE.ADD)
        {

            holder.addLayout.setVisibility(View.VISIBLE);
            holder.previewLayout.setVisibility(View.GONE);

            // Shows this slot's 1-based number, e.g. position 2 with totalCount 9 gives "3/9".
            holder.progressText.setText((position + 1) + "/" + totalCount);
        }
        else
        {
            holder.previewLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);

            // Only a local file is loaded into the preview; the url field is not read here.
            if(info.getLocalFile() != null) {
                ImageLoadUtil.loadImage(context, holder.image, info.getLocalFile().getAbsolutePath());
            }
        }
    }

    public AddImageItemInfo getItem(int position) {
        return items.get(position);
    }


    /**
     * Caches the add layout, preview layout, image, delete button and progress label once per
     * inflated row.
     */
    public static class AddImageHolder extends RecyclerView.ViewHolder
    {
        private View addLayout, previewLayout;
        private ImageView image,deleteButton;
        private TextView progressText;
        public AddImageHolder(View itemView) {

            super(itemView);
            addLayout = itemView.findViewById(R.id.layout_item_root_add);
            previewLayout = itemView.findViewById(R.id.layout_item_root_preview);
            image = itemView.findViewById(R.id.iv_item_image);
            deleteButton = itemView.findViewById(R.id.iv_item_del);
            progressText = itemView.findViewById(R.id.tv_item_progress);
        }
    }
}
