/*
 * Lists option groups, each a raw Map with "name", "datas" (a list of KeyValueBean) and an
 * optional "checks" string of comma-separated keys, and nests one KeyValueCheckAdapter per group.
 * A group's child adapter and key list are created on its first bind and then cached under the
 * group Map, so selections survive scrolling. checkedValues maps each group to the same list the
 * child adapter edits, so getCheckedValues returns the live selection.
 */
package com.ellelix.collaboration.washing.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选项分组列表，每组内为键值选项子列表
public class OptionGroupAdapter extends BaseRecyclerAdapter<Map> {
    RecyclerView recyclerView = null;
    private boolean useGrid = true;
    /**
     * Number of columns in each nested grid; setSpanCount affects only groups bound after the
     * call.
     */
    private int spanCount = 6;

    //子列表的所有适配器，按分组数据缓存
    private Map childAdapters = new HashMap<>();
    //子列表的选择值
    private Map checkedValues = new HashMap();

    //单选并自动选择第一个
    private boolean autoSelectFirst = true;

    public OptionGroupAdapter(Context context, List<Map> data) {
        super(context, R.layout.layout_clean_item, data);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public Map getCheckedValues() {
        return checkedValues;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, Map bean, int position) {
        // A missing name shows as the text "null" because of the string concatenation.
        holder.setText(R.id.optionTv, bean.get("name") + "");
        recyclerView = (RecyclerView) holder.getView(R.id.optionRecycler);
        if (useGrid) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        List datas = (List) bean.get("datas");
        // The group Map itself is the cache key, and HashMap hashes it by its contents, so a group
        // must not change after its first bind or its cached adapter and selection are no longer
        // found.
        KeyValueCheckAdapter adapter = (KeyValueCheckAdapter) childAdapters.get(bean);
        if (adapter == null) {
            adapter = new KeyValueCheckAdapter(context, datas);
            // autoSelectFirst also turns on single choice, so a group with a preselected option
            // cannot be emptied by clicks.
            adapter.setSingleChoice(autoSelectFirst);
            List checkedList = new ArrayList();
            //判断是否有回显
            String str = (String) bean.get("checks");
            if (!TextUtils.isEmpty(str)) {
                // For example, "a,b" preselects keys a and b and makes the group read-only, since
                // it shows a saved selection.
                Collections.addAll(checkedList, str.split(","));
                adapter.setEditable(false);
            } else {
                //无回显时 默认选择第一个
                if (autoSelectFirst && datas != null && datas.size() > 0) {
                    // With no saved selection the first option's key is preselected; a null or
                    // empty option list selects nothing.
                    checkedList.add(((KeyValueBean) datas.get(0)).getKey());
                }
            }
            adapter.setCheckedKeys(checkedList);
            // This is the same list instance the child adapter edits in place.
            checkedValues.put(bean, checkedList);
            childAdapters.put(bean, adapter);
        }
        recyclerView.setAdapter(adapter);
    }

}
