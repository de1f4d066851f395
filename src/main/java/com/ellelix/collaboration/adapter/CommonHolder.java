/*
 * Wraps one inflated ListView row and stores itself as the row's tag, so get can recover it when
 * the ListView passes the row back for reuse. getView looks up each child once and caches it by
 * id, and the chainable setters build on it.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView 子项的 ViewHolder：缓存子项里的控件，挂在子项的 tag 上复用
 */
public class CommonHolder {
    /**
     * Cache keyed by view id. An id that is not found is stored as null and looked up again on the
     * next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    /**
     * Updated on every reuse, so it reflects the row most recently bound.
     */
    private int position;

    private CommonHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what get checks to recognise a reusable row.
        convertView.setTag(this);
    }

    /**
     * 取得 position 行的 holder：convertView 为空时新建子项，否则复用它的 holder
     */
    public static CommonHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A row whose tag is not a CommonHolder is never reused; a fresh row is inflated instead.
        // On reuse, layoutId is not compared, so callers should use a single layout per list.
        if (convertView == null || !(convertView.getTag() instanceof CommonHolder)) {
            return new CommonHolder(context, parent, layoutId, position);
        }
        CommonHolder holder = (CommonHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public CommonHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public CommonHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
