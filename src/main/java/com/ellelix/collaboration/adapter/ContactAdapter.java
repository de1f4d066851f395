/*
 * Binds each ContactBean's name and phone into a contact row and turns taps on its message or call
 * area into a text or call through CallUtil. convert tags both areas with the row's bean, keyed by
 * each area's own view id. onClick reads the bean back with that key and copies its name and link
 * phone into the SaleOppoBean given by setSaleOppo before dialing or texting. Taps do nothing
 * until setSaleOppo has been given a non-null value.
 */
package com.ellelix.collaboration.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.ContactBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.utils.CallUtil;
import com.ellelix.collaboration.utils.ToastUtils;

import java.util.List;

public class ContactAdapter extends CommonListAdapter<ContactBean> implements View.OnClickListener {
    private View msgLinear,telLinear;
    private SaleOppoBean saleOppo;
    private Activity activity;

    public ContactAdapter(Activity context, List<ContactBean> data) {
        super(context, data, R.layout.contact_item);
        activity = context;
    }
    @Override
    public void onClick(View v) {
        if (saleOppo ==null)
            return;
        // The tag key is the clicked view's id, the same key convert used in setTag.
        ContactBean bean = (ContactBean) v.getTag(v.getId());
        // The number dialed comes from the bean's addInfo value object, not from the getLinkTel
        // value shown in the row.
        String officeTel = bean.getAddInfo().getValueObject().getLinkTel();
        // The customer fields are written before the empty check, so a tap rejected for a blank
        // number still replaces the previous customer.
        saleOppo.setCustomer(bean.getName());
        saleOppo.setCustomer$$officeTel(officeTel);
        if (TextUtils.isEmpty(officeTel)){
            ToastUtils.showToast("号码不能为空!",context);
            return;
        }
        if(v.getId()==R.id.telLinear){
            CallUtil.call(activity,saleOppo);
        }else if(v.getId()==R.id.msgLinear){
            CallUtil.sendMessage(context,saleOppo);
        }
    }

    @Override
    public void convert(CommonHolder holder, ContactBean bean) {
        holder.setText(R.id.contactName,bean.getName());
        holder.setText(R.id.mobile,bean.getLinkTel());
        // These fields only hold the views of the row bound last; clicks find their bean through
        // the tag.
        msgLinear=holder.getView(R.id.msgLinear);
        telLinear=holder.getView(R.id.telLinear);
        msgLinear.setTag(R.id.msgLinear,bean);
        telLinear.setTag(R.id.telLinear,bean);
        msgLinear.setOnClickListener(this);
        telLinear.setOnClickListener(this);

    }

    public void setSaleOppo(SaleOppoBean saleOppo) {
        this.saleOppo = saleOppo;
    }
}
