/*
 * Shows key/value options as checkboxes, each with a selected or unselected icon, and tracks the
 * selection as a list of keys rather than as view state. Each click rewrites checkedKeys and
 * refreshes the whole list, so every row's checkbox and icon are redrawn from that list. After any
 * click at most one key remains, and in single-choice mode the selected option cannot be cleared
 * by clicking it again.
 */
package com.ellelix.collaboration.washing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.zhy.autolayout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 键值选项列表，点击时只保留一个选中项
 */
public class KeyValueCheckAdapter extends BaseRecyclerAdapter<KeyValueBean> {
    /**
     * Overwritten by every bind and click, so it holds no lasting state.
     */
    CheckBox checkBox;
    private ImageView icon;

    private boolean editable = true;
    private List<String> checkedKeys = new ArrayList<>();
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkBox = (CheckBox) v;
            String key = ((KeyValueBean) v.getTag(R.id.checkbox)).getKey();
            //单选 已选中不重复点击
            if (singleChoice && checkedKeys.contains(key)) {
                checkBox.setChecked(true);
                return;
            }
            // Clearing first keeps at most one key; with single choice off, clicking the checked
            // option leaves the list empty.
            checkedKeys.clear();
            if (checkBox.isChecked()) {
                if (!checkedKeys.contains(key)) {
                    checkedKeys.add(key);
                }
            } else {
                if (checkedKeys.contains(key)) {
                    checkedKeys.remove(key);
                }
            }
            notifyDataSetChanged();
        }
    };

    private boolean singleChoice = false;

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public KeyValueCheckAdapter(Context context, List<KeyValueBean> data) {
        super(context, com.hanweite.rimcould.R.layout.layout_fault_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final KeyValueBean checkClassifyBean, final int position) {
        holder.setText(R.id.checkbox, checkClassifyBean.getValue());
        checkBox = (CheckBox) holder.getView(R.id.checkbox);
        icon = (ImageView) holder.getView(com.hanweite.rimcould.R.id.iconIv);
        checkBox.setTag(R.id.checkbox, checkClassifyBean);
        // The checkbox and the icon are both derived from checkedKeys, so recycled rows never keep
        // a stale state.
        checkBox.setChecked(checkedKeys.contains(checkClassifyBean.getKey()));
        checkBox.setEnabled(editable);

        icon.setImageResource(checkedKeys.contains(checkClassifyBean.getKey()) ? com.hanweite.rimcould.R.mipmap.item_single : com.hanweite.rimcould.R.mipmap.item_single_un);
        checkBox.setOnClickListener(clickListener);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Stores the caller's list itself, so clicks change it in place; it must not be null, because
     * both bind and click call contains on it.
     */
    public void setCheckedKeys(List<String> checkedKeys) {
        this.checkedKeys = checkedKeys;
    }
}
