/*
 * getView binds one BaseVO per position from datas, reusing convertView when one is passed in.
 * Edit mode only takes effect when the tags are rebuilt, so callers set it and then call
 * notifyDataChanged.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.BaseVO;

import java.util.List;

/**
 * 人员标签（放在 TagFlowLayout 里）：显示名字，编辑模式下带删除标记。
 * 每个标签视图的 tag 是它的 BaseVO，点击时据此从列表里删除。
 */
public class TagAdapter extends BaseAdapter {
    /**
     * Held by reference, so removing an item from this list needs notifyDataChanged to drop its
     * tag. A null list counts as no tags.
     */
    private List<BaseVO> datas;
    private Context context;
    private boolean editMode = false;

    public TagAdapter(List<BaseVO> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Does not redraw by itself.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 数据变了，重建标签
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public BaseVO getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_person_tag, parent, false);
        }
        BaseVO item = getItem(position);
        TextView nameTv = (TextView) convertView.findViewById(R.id.nameTv);
        nameTv.setText(item.getName());
        // Set on every call because convertView may come from a tag that was drawn in the other
        // mode.
        convertView.findViewById(R.id.deleteIv).setVisibility(editMode ? View.VISIBLE : View.GONE);
        convertView.setTag(item);
        return convertView;
    }
}
