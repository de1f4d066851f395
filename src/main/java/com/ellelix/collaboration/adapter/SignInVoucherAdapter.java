/*
 * Binds sign-in voucher rows with a bordered status label, the class name, the staff name and day
 * count separated by tabs, the voucher date, and a remark that is hidden when empty.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.SignInVoucherListBean.SignInVoucherBean;
import com.ellelix.collaboration.weight.BorderTextView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

public class SignInVoucherAdapter extends BaseRecyclerAdapter<SignInVoucherBean> {
    public SignInVoucherAdapter(Context context, List<SignInVoucherBean> list) {
        super(context, R.layout.layout_item_signinvoucher, list);
    }

    /**
     * Only the exact status "有效" gets the blue background; any other value, null included, gets
     * red.
     */
    @Override
    protected void convert(RecyclerViewHolder holder, SignInVoucherBean itemBean, int position) {
        ((BorderTextView)holder.getView(R.id.statusTv)).setText(itemBean.getStatus());
        ((BorderTextView)holder.getView(R.id.statusTv)).setBackgroundColor("有效".equals(itemBean.getStatus())
                ?"#028BE6":"#FF6666");
        holder.setText(R.id.classNameTv,itemBean.getClassName());
        holder.setText(R.id.infoTv,itemBean.getStaff()+"\t\t"+itemBean.getDays());
        holder.setText(R.id.dateTv,itemBean.getVoucherDate());
        holder.setText(R.id.remarkTv,itemBean.getRemark());
        // The remark view is hidden for a null or empty remark.
        holder.setVisible(R.id.remarkTv, !TextUtils.isEmpty(itemBean.getRemark()));
    }
}
