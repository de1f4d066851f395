/*
 * Shows a list of key-value options as selectable tags in a RecyclerView and records the chosen
 * positions in a list of indices owned by the caller. A tag click goes through TagViewHolder to
 * onItemClicked. That method applies the selection rules (maximum count, required selection),
 * refreshes every row and only then calls the click listener, so the listener sees the updated
 * list. refresh, selectItem, selectAll, clearSelection and resetDatas change the same list from
 * code. resetDatas also refills the option list from the attached FilterBean.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.FilterListBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.OtherBaseVO;

import java.util.List;

import app.common.ViewClickListener;

/**
 * 筛选标签表格：每项是一个 KeyValueBean（显示 value）。
 * 选中的下标记在调用方传入的 selected 列表里（同一个列表对象，调用方直接读它），
 * 最多可选 maxSelectCount 个：为 1 时点另一项即换选，多选时再点一次取消。
 * 子项布局里要有 id 为 tagTv 的 TextView，选中时它是 selected 状态。
 */
public class FilterChildAdapter extends RecyclerView.Adapter<FilterChildAdapter.TagViewHolder> {
    private List<KeyValueBean> datas;
    private List<Integer> selected;
    private Context context;
    private int layoutRes;
    /**
     * The default of 1 means single choice until setSelectMode says otherwise; any value of 1 or
     * less also behaves as single choice.
     */
    private int maxSelectCount = 1;
    private boolean requireSelection = false;   // 至少要选一项（不能把最后一项取消）
    private int defaultSelection = -1;          // 没有选中项时默认选中的下标
    private FilterListBean.FilterBean filterBean;
    private ViewClickListener itemClickListener;

    public FilterChildAdapter(List<KeyValueBean> datas, List<Integer> selected, Context context) {
        this(datas, selected, context, R.layout.tag_recycler_item);
    }

    public FilterChildAdapter(List<KeyValueBean> datas, List<Integer> selected, Context context, int layoutRes) {
        this.datas = datas;
        this.selected = selected;
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.tagTv.setText(datas.get(position).getValue());
        // Selection is stored by position, so a row is highlighted by its index, not by its key.
        holder.tagTv.setSelected(selected != null && selected.contains(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 点击第 position 项：按最多可选数改变选中，刷新后再通知监听
     */
    private void onItemClicked(View view, int position) {
        // Boxed on purpose: selected.remove(index) must remove this value, not the element at that
        // position. With [3, 0] and a click on 0, remove(int 0) would drop 3 instead.
        Integer index = position;
        if (selected.contains(index)) {
            // With requireSelection on, the only selected tag cannot be deselected, so clicking it
            // leaves [n] unchanged.
            if (!(requireSelection && selected.size() == 1)) {
                selected.remove(index);
            }
        } else if (maxSelectCount <= 1) {
            selected.clear();
            selected.add(index);
        } else if (selected.size() < maxSelectCount) {
            selected.add(index);
        }
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onClick(view, position);
        }
    }

    public void setViewClickListener(ViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 最多可选几项：1 为单选，更大的数为多选
     */
    public void setSelectMode(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setFilterBean(FilterListBean.FilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public FilterListBean.FilterBean getFilterBean() {
        return filterBean;
    }

    /**
     * 当前显示的选项，调用方可在原列表上增删后调用 refresh
     */
    public List<KeyValueBean> getData() {
        return datas;
    }

    /**
     * 选项变了之后刷新：去掉已越界的选中下标，必选时补上默认项
     */
    public void refresh() {
        // Walks backwards so that removing by int index does not shift entries not yet checked.
        // For example, with 3 items, the selection [4, 1, 3] becomes [1].
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.get(i) >= getItemCount()) {
                selected.remove(i);
            }
        }
        applyDefaultSelection();
        notifyDataSetChanged();
    }

    /**
     * 选中第 position 项（不通知监听）
     */
    public void selectItem(int position) {
        // contains autoboxes position, so this tests the value. Out-of-range and already-selected
        // positions leave everything unchanged.
        if (position < 0 || position >= getItemCount() || selected.contains(position)) {
            return;
        }
        if (maxSelectCount <= 1) {
            selected.clear();
        } else if (selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        notifyDataSetChanged();
    }

    public void selectAll() {
        selected.clear();
        // Selects the first min(item count, maxSelectCount) positions: five items give [0] in
        // single-choice mode and [0, 1, 2, 3, 4] in unlimited mode.
        for (int i = 0; i < getItemCount() && i < Math.max(maxSelectCount, 1); i++) {
            selected.add(i);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public void setRequireSelection(boolean requireSelection) {
        this.requireSelection = requireSelection;
    }

    /**
     * 没有选中项时默认选中第 position 项
     */
    public void setDefaultSelection(int position) {
        this.defaultSelection = position;
        // Applied at once but without notifyDataSetChanged, so the rows show it only on the next
        // refresh or bind.
        applyDefaultSelection();
    }

    private void applyDefaultSelection() {
        // Only fills an empty selection, so an existing choice is never replaced.
        if (selected.isEmpty() && defaultSelection >= 0 && defaultSelection < getItemCount()) {
            selected.add(defaultSelection);
        }
    }

    /**
     * 按筛选项原有的全部选项重新填充（撤销按公司等条件做过的缩减）
     */
    public void resetDatas() {
        if (filterBean == null || filterBean.getItems() == null) {
            notifyDataSetChanged();
            return;
        }
        // datas is the list the caller handed in, so clearing and refilling it also changes that
        // list, for example the entry in FilterAdapter's options map.
        datas.clear();
        for (OtherBaseVO item : filterBean.getItems()) {
            // The key is the item's oid and the shown value is its name.
            datas.add(new KeyValueBean(item.getOid(), item.getName()));
        }
        // refresh then drops selected indices beyond the new size and reapplies the default
        // selection.
        refresh();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView tagTv;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagTv = (TextView) itemView.findViewById(R.id.tagTv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION occurs while the adapter is being updated; such clicks are
                    // dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClicked(view, position);
                    }
                }
            });
        }
    }
}
