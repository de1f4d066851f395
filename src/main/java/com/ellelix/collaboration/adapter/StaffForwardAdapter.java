/*
 * ListView adapter for picking staff, showing name, department and position, plus a signed or
 * unsigned state when hosted in AddSignActivity. Checkbox clicks add or remove the row's StaffBean
 * in selectedStaffs. Each notifyDataSetChanged, from a click or from the caller, reports that list
 * to the selection listener with code 2. Each bind sets the checkbox from list membership, so
 * recycled rows show the right state.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.ObjectValueListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.user.AddSignActivity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.weight.SmoothCheckBox;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员的ListView
 */
public class StaffForwardAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Cached in the row view's tag so lookups run only when a row is inflated.
     */
    private static class StaffViewHolder {
        private TextView nameTv, companyTv, stationTv, stateTv;
        private SmoothCheckBox checkBox;
    }

    private List<StaffBean> staffs;
    private Context context;
    /**
     * Scratch fields, overwritten by every bind and click.
     */
    private StaffBean currentStaff;
    private SmoothCheckBox checkBox;
    /**
     * Membership checks and removal go through equals on the stored beans.
     */
    private ArrayList<BaseVO> selectedStaffs = new ArrayList<>();
    private ObjectValueListener selectionListener = null;
    public StaffForwardAdapter(List<StaffBean> staffs, Context context) {
        this.staffs = staffs;
        this.context = context;
    }

    public void setSelectionListener(ObjectValueListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getCount() {
        return staffs != null ? staffs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return staffs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        StaffViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_forward_item, viewGroup, false);
            viewHolder = new StaffViewHolder();
            viewHolder.checkBox = (SmoothCheckBox) view.findViewById(R.id.lv_forward_check);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.lv_forward_name);
            viewHolder.companyTv = (TextView) view.findViewById(R.id.lv_forward_company);
            viewHolder.stationTv = (TextView) view.findViewById(R.id.lv_forward_station);
            viewHolder.stateTv = (TextView) view.findViewById(R.id.lv_forward_state);
            // The checkbox is made visible only in a StaffQueryActivity whose type is neither
            // "mail" nor "single"; otherwise it keeps the layout's visibility. This runs only at
            // inflation.
            if (context instanceof StaffQueryActivity && !"mail".equals(((StaffQueryActivity) context).type)
                    &&!"single".equals(((StaffQueryActivity) context).type)) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            // The sign-state column appears only inside AddSignActivity.
            if (context instanceof AddSignActivity){
                viewHolder.stateTv.setVisibility(View.VISIBLE);
            }else {
                viewHolder.stateTv.setVisibility(View.GONE);
            }
            // One listener, the adapter itself, serves every checkbox; the row's bean reaches it
            // through the tag.
            viewHolder.checkBox.setOnClickListener(this);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        } else {
            viewHolder = (StaffViewHolder) view.getTag();
        }
        currentStaff = staffs.get(position);
        // Keyed by the checkbox id, which onClick reads back.
        viewHolder.checkBox.setTag(R.id.lv_forward_check, currentStaff);
        viewHolder.checkBox.setChecked(selectedStaffs.contains(currentStaff));
        viewHolder.nameTv.setText(currentStaff.getName());
        viewHolder.companyTv.setText(currentStaff.getDepartment() == null ? "" : currentStaff.getDepartment());
        viewHolder.stationTv.setText(currentStaff.getFirmPosition() == null ? "" : currentStaff.getFirmPosition());
        // A staff member with no addInfo counts as unsigned.
        if (currentStaff.getAddInfo()!=null && currentStaff.getAddInfo().isHandled()){
            viewHolder.stateTv.setText("已加签");
        }else {
            viewHolder.stateTv.setText("未加签");
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onItemValue(2, selectedStaffs);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_forward_check:
                checkBox = (SmoothCheckBox) v;
                currentStaff = (StaffBean) v.getTag(R.id.lv_forward_check);
                // The contains checks keep one entry per staff member and skip removing an absent
                // one.
                if (checkBox.isChecked()) {
                    if (!selectedStaffs.contains(currentStaff)) {
                        selectedStaffs.add(currentStaff);
                    }
                } else {
                    if (selectedStaffs.contains(currentStaff)) {
                        selectedStaffs.remove(currentStaff);
                    }
                }
                // Rebinds the rows and pushes the updated selection to the listener.
                notifyDataSetChanged();
                break;
        }

    }

    /**
     * The list is stored by reference, so later clicks change the caller's list. No refresh is
     * triggered.
     */
    public void setSelectedStaffs(ArrayList<BaseVO> selectedStaffs) {
        this.selectedStaffs = selectedStaffs;
    }
}
