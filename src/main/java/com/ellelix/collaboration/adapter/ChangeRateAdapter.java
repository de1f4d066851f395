/*
 * Binds each row of a change-rate list to the listview_change_rate layout. convert writes fixed
 * texts into the five cells, and only the goal cell changes with the row: the holder's position is
 * joined as text before "2231", so position 0 shows "02231".
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;

import com.hanweite.rimcould.R;

import java.util.List;

public class ChangeRateAdapter extends CommonListAdapter<String> {

    public ChangeRateAdapter(Context context, List<String> mDatas) {
        super(context, mDatas, R.layout.listview_change_rate);
    }

    @Override
    public void convert(CommonHolder holder, String item) {
        holder.setText(R.id.cb_subject, "国安府(二期)");
        holder.setText(R.id.cb_goal, holder.getPosition()+"2231");
        holder.setText(R.id.cb_actual, "12321  6.2%");
        holder.setText(R.id.cb_changeRate, "12321  6.2%");
        holder.setText(R.id.cb_dynamic, "6.2%");
    }
}
