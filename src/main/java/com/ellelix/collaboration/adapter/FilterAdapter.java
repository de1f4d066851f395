/*
 * Builds an expandable filter panel in which each group header expands into a single child holding
 * a three-column grid of tags run by FilterChildAdapter. The group names, the caller's options map
 * and selectedMap tie the pieces together. getChildView hands the same option list and selection
 * list objects to a fresh child adapter, so its clicks write straight into selectedMap and the
 * caller reads them there. The date group is single-choice and also keeps startDate and endDate,
 * which a period tag or either date picker fills in. The company, project and sales-group groups
 * report each click to their own GroupCheckListener.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DateUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ObjectValueListener;
import app.common.ViewClickListener;

/**
 * 筛选抽屉：每个分组（如 项目、业务组、业务员、日期）展开后是一张标签表格。
 * 分组以名称区分，选项来自构造时传入的 map（同一个列表对象，调用方可改后刷新）；
 * 各组选中的下标在 getSelectedMap 里，各组的标签适配器在 getChildAdapters 里。
 * "日期" 组另有起止日期：点某个时间段标签（如 本月）即填好起止日期，也可点日期框自己选。
 */
public class FilterAdapter extends BaseExpandableListAdapter {
    public static final String GROUP_DATE = "日期";
    public static final String GROUP_COMPANY = "公司";
    public static final String GROUP_PROJECT = "项目";
    public static final String GROUP_SALE_GROUP = "业务组";

    /**
     * 某组的选中项变了：checkedIndex 为该组选中项的下标
     */
    public interface GroupCheckListener {
        void onGroupChecked(List<Integer> checkedIndex);
    }

    private List<String> groups;
    private Map<String, List<KeyValueBean>> options;
    private Context context;
    /**
     * One selection list per group name, created up front for every constructor group. The same
     * list object is reused by every child adapter built for that group, so selections survive the
     * child view being rebuilt.
     */
    private Map<String, List<Integer>> selectedMap = new HashMap<>();
    /**
     * Holds only the most recent child adapter per group, because each getChildView call
     * overwrites the entry.
     */
    private Map<String, FilterChildAdapter> childAdapters = new HashMap<>();
    /**
     * Kept on the adapter rather than in the view so the date texts are restored when the date
     * child is recreated. Both stay null until a period tag or a picker sets them.
     */
    private String startDate;
    private String endDate;
    private GroupCheckListener companyCheckListener;
    private GroupCheckListener projectCheckListener;
    private GroupCheckListener saleGroupCheckListener;

    public FilterAdapter(List<String> groups, Map<String, List<KeyValueBean>> options, Context context) {
        this.groups = groups;
        this.options = options;
        this.context = context;
        if (groups != null) {
            for (String group : groups) {
                // Each group gets its own empty list; groups added to the list after construction
                // get theirs lazily in getChildView.
                selectedMap.put(group, new ArrayList<Integer>());
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 每组只有一个子项：整张标签表格
        return 1;
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public List<KeyValueBean> getChild(int groupPosition, int childPosition) {
        // Can return null for a group the options map has no entry for yet; getChildView fills
        // that gap with an empty list.
        return options.get(getGroup(groupPosition));
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change when groups move; that is why they are not
        // declared stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shai_group, parent, false);
        }
        TextView groupText = (TextView) convertView.findViewById(R.id.shai_group_to);
        ImageView groupIcon = (ImageView) convertView.findViewById(R.id.shai_group_Icon);
        groupText.setText(getGroup(groupPosition));
        // The arrow is set on every bind because convertView may have been used for another group
        // in the other state.
        groupIcon.setImageResource(isExpanded ? R.mipmap.btn_down : R.mipmap.btn_right);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 每次都新建子项和它的标签适配器，选中状态保存在 selectedMap 里
        View view = LayoutInflater.from(context).inflate(R.layout.layout_taglayout, parent, false);
        final String group = getGroup(groupPosition);
        final boolean isDate = GROUP_DATE.equals(group);
        List<KeyValueBean> items = options.get(group);
        // A missing option list is created and stored back into the caller's map, so later
        // additions by the caller or by resetDatas land in the list this grid shows.
        if (items == null) {
            items = new ArrayList<>();
            options.put(group, items);
        }
        List<Integer> selected = selectedMap.get(group);
        // Covers groups that were not in the group list when the constructor ran.
        if (selected == null) {
            selected = new ArrayList<>();
            selectedMap.put(group, selected);
        }

        RecyclerView tagRecycler = (RecyclerView) view.findViewById(R.id.tagRecycler);
        tagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        tagRecycler.setNestedScrollingEnabled(false);
        FilterChildAdapter childAdapter = new FilterChildAdapter(items, selected, context);
        // Date periods exclude each other, so at most one can be selected. Other groups allow any
        // number, since Integer.MAX_VALUE is never reached.
        childAdapter.setSelectMode(isDate ? 1 : Integer.MAX_VALUE);
        childAdapters.put(group, childAdapter);
        tagRecycler.setAdapter(childAdapter);

        if (isDate) {
            View dateLayout = view.findViewById(R.id.datelinear);
            final TextView startText = (TextView) view.findViewById(R.id.start_dateTv);
            final TextView endText = (TextView) view.findViewById(R.id.end_dateTv);
            dateLayout.setVisibility(View.VISIBLE);
            startText.setText(startDate);
            endText.setText(endDate);
            final List<KeyValueBean> periods = items;
            final List<Integer> checkedPeriods = selected;
            // FilterChildAdapter updates the selection before calling this listener, so the
            // contains check sees the state after the click. With selection [2], clicking 2 again
            // empties it and clears both dates; clicking 5 switches the selection to [5], and that
            // tag's value is converted into the range.
            childAdapter.setViewClickListener(new ViewClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // 时间段标签：按名称（今天、本月……）换算起止日期，取消选中则清空
                    if (checkedPeriods.contains(position)) {
                        // The value converted is the tag's shown text, the same string
                        // onBindViewHolder displays.
                        String period = periods.get(position).getValue();
                        startDate = DateUtils2.getStartDate(period);
                        endDate = DateUtils2.getEndDate(period);
                    } else {
                        startDate = null;
                        endDate = null;
                    }
                    startText.setText(startDate);
                    endText.setText(endDate);
                }
            });
            // Picking a date by hand only overwrites one end of the range; the selected period
            // tag, if any, stays selected.
            startText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerUtils.showDatePickerWithCallback(context, null, new ObjectValueListener() {
                        @Override
                        public void onItemValue(int position, Object object) {
                            // The picked value arrives as an Object and is cast to String, then
                            // stored exactly as the picker produced it.
                            startDate = (String) object;
                            startText.setText(startDate);
                        }
                    });
                }
            });
            endText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerUtils.showDatePickerWithCallback(context, null, new ObjectValueListener() {
                        @Override
                        public void onItemValue(int position, Object object) {
                            endDate = (String) object;
                            endText.setText(endDate);
                        }
                    });
                }
            });
        } else {
            final List<Integer> checked = selected;
            childAdapter.setViewClickListener(new ViewClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Only the company, project and sales-group names map to a listener; clicks in
                    // any other non-date group just change the selection.
                    GroupCheckListener listener = null;
                    if (GROUP_COMPANY.equals(group)) {
                        listener = companyCheckListener;
                    } else if (GROUP_PROJECT.equals(group)) {
                        listener = projectCheckListener;
                    } else if (GROUP_SALE_GROUP.equals(group)) {
                        listener = saleGroupCheckListener;
                    }
                    if (listener != null) {
                        // The listener receives the group's live selection list, not a copy, so
                        // any change it makes to the list changes the selection itself.
                        listener.onGroupChecked(checked);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Clicks are handled by the tags inside the grid, so the child row itself is not
        // selectable.
        return false;
    }

    /**
     * 各组选中项的下标，以组名为 key
     */
    public Map<String, List<Integer>> getSelectedMap() {
        // Returns the internal map itself; the lists inside it are the ones the child adapters
        // edit.
        return selectedMap;
    }

    /**
     * 各组当前的标签适配器（组展开过才有），以组名为 key
     */
    public Map<String, FilterChildAdapter> getChildAdapters() {
        // An entry may belong to a grid that is no longer on screen, since each getChildView call
        // replaces it.
        return childAdapters;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Called after each click in the company group, once its selection has changed; null stops the
     * notifications.
     */
    public void setCompanyCheckListener(GroupCheckListener listener) {
        this.companyCheckListener = listener;
    }

    public void setProjectCheckListener(GroupCheckListener listener) {
        this.projectCheckListener = listener;
    }

    public void setSaleGroupCheckListener(GroupCheckListener listener) {
        this.saleGroupCheckListener = listener;
    }
}
