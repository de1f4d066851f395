/*
 * Lists subscription records as rows with customer, salesperson, room, group, phone and
 * subscription date. Each bind stores the record as a tag on the phone, district, swipe and item
 * views and attaches new listeners. Tapping the phone passes the customer's office number to
 * CallUtil.call inside a new SaleOppoBean. Tapping the row opens SubscribeActivity for that
 * record. Swiping is turned off on every row.
 */
package com.ellelix.collaboration.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.bean.SubscribeInfoBean;
import com.ellelix.collaboration.utils.CallUtil;
import com.ellelix.collaboration.weight.BorderTextView;

import java.util.List;

public class SubscribeListAdapter extends CommonListAdapter<SubscribeInfoBean.SubscribeBean> {
    private TextView districtTv;
    private BorderTextView phaseTv;
    private SwipeLayout swipeLayout;
    private View itemLayout;
    /**
     * Passed to CallUtil.call; the same object is given to the superclass as its context.
     */
    private Activity activity;

    public SubscribeListAdapter(Activity context, List<SubscribeInfoBean.SubscribeBean> list) {
        super(context, list, R.layout.layout_saleopporunity_list);
        this.activity = context;
    }

    @Override
    public void convert(CommonHolder holder, SubscribeInfoBean.SubscribeBean subscribeBean) {
        holder.setText(R.id.cusName,subscribeBean.getSaleOpporunity$$customer$$name());
        holder.setText(R.id.saleName,subscribeBean.getSalesDesc());
        holder.setText(R.id.oppoName,subscribeBean.getRoom$$name());
        holder.setText(R.id.phaseName,subscribeBean.getSaleGroupDesc());
        phaseTv = holder.getView(R.id.phaseName);
        phaseTv.setColor("#FFFFFF");
        holder.setText(R.id.phone,subscribeBean.getSaleOpporunity$$customer$$officeTel());
        // Tagging the view with the record lets the listener read the record of the row it
        // currently belongs to, even after the view is recycled.
        holder.getView(R.id.phone).setTag(R.id.phone,subscribeBean);
        holder.getView(R.id.phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeInfoBean.SubscribeBean subscribeBean = (SubscribeInfoBean.SubscribeBean) v.getTag(R.id.phone);
                // Only the office number is copied across, so CallUtil gets a SaleOppoBean with
                // just that field set.
                SaleOppoBean bean = new SaleOppoBean();
                bean.setCustomer$$officeTel(subscribeBean.getSaleOpporunity$$customer$$officeTel());
                CallUtil.call(activity,bean);
            }
        });
        holder.setText(R.id.date,"认购:" + subscribeBean.getVoucherDate());

        districtTv = holder.getView(R.id.districtTv);
        districtTv.setTag(R.id.districtTv,subscribeBean);

        swipeLayout = holder.getView(R.id.swipelayout);
        swipeLayout.setTag(R.id.swipelayout,subscribeBean);
        // Disabled on every bind, so no row can be swiped open.
        swipeLayout.setSwipeEnabled(false);

        itemLayout = holder.getView(R.id.itemLinear);
        itemLayout.setTag(R.id.itemLinear,subscribeBean);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribeInfoBean.SubscribeBean bean = (SubscribeInfoBean.SubscribeBean)v.getTag(R.id.itemLinear);
                // SubscribeActivity reads the class code "SubscribeV", the title and the oid of
                // the tapped record from one ClassBean.
                InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
                classBean.setClassCode("SubscribeV");
                classBean.setClassName("认购");
                classBean.setOid(bean.getOid());
                Intent intent = new Intent(context, SubscribeActivity.class);
                // The ClassBean goes in as an extra under the key "classBean", so its type must be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("classBean", classBean);
                context.startActivity(intent);
            }
        });
    }
}
