/*
 * Base ListView adapter over a caller-owned list with one row layout. getView gets a recycled or
 * new CommonHolder and passes it, with the item, to the subclass's convert. The list is kept by
 * reference, so callers change it and then call notifyDataSetChanged.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局的 ListView 适配器：子类在 convert 里把一项数据填进子项
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList;
    private int layoutId;

    public CommonListAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    /**
     * 调用方把 id 当作下标用，所以返回 position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonHolder holder = CommonHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 把一项数据 item 填进 holder 的子项
     */
    public abstract void convert(CommonHolder holder, T item);
}
