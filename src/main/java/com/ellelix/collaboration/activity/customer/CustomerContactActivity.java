/*
 * Adds two behaviours to the common data-entry form: it passes the "parent" intent extra into
 * every saved object, and it shows enterprise fields (those whose add-info type is "企业") only when
 * the "customerType" field holds "2". While the form is built, initNoHiddenDataBefore collects
 * each enterprise field in enterpriseTypes and hides it unless customerType already holds "2".
 * When customerType later changes, the adapter's item list drops those fields or gets them back.
 */
package com.ellelix.collaboration.activity.customer;

import android.support.v7.widget.RecyclerView;

import com.ellelix.collaboration.activity.CommonAddInitDataActivity;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CustomerContactActivity extends CommonAddInitDataActivity {

    private List<InitDataBean> enterpriseTypes = new ArrayList<>();
    private InitDataBean customerTypeBean = null;
    private String parentOid = null;

    @Override
    public void afterInitDataItemChangeListener(List list, InitDataBean initDataBean) {
        super.afterInitDataItemChangeListener(list, initDataBean);
        if ("customerType".equals(initDataBean.getPropertyPath())) {
            RecyclerView.Adapter adapter = initDataBean.getAdapter();
            if (adapter instanceof InitDataAdapter2) {
                InitDataAdapter2 adapter2 = (InitDataAdapter2) adapter;
                List<InitDataBean> items = adapter2.getItems();
                // Any value other than "2" removes the enterprise fields; the iterator's remove is
                // used so that the list can shrink during the loop.
                if (!"2".equals(customerTypeBean.getAddInfo().getValue())) {
                    Iterator<InitDataBean> iterator = items.iterator();

                    while (iterator.hasNext()) {
                        InitDataBean bean = iterator.next();

                        if (enterpriseTypes.contains(bean)) {
                            iterator.remove();
                        }
                    }

                } else {
                    // With "2", any enterprise field not already listed is appended at the end, so
                    // re-added fields follow the other items rather than returning to their first
                    // positions.
                    for (InitDataBean bean : enterpriseTypes) {
                        if (!items.contains(bean)) {
                            items.add(bean);
                        }
                    }
                }
                // The adapter is told to redraw after either branch, since both change its own
                // item list in place.
                adapter2.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The parent oid is read here, when the layout id is requested, and is null if the intent
        // has no "parent" extra.
        parentOid = getIntent().getStringExtra("parent");
        return super.getLayoutId();
    }

    @Override
    public void beforeSaveVO(JSONObject valueObj) {
        super.beforeSaveVO(valueObj);
        JsonHelper.putObject(valueObj, "parent", parentOid);
    }

    @Override
    public void afterCreateModify() {
        super.afterCreateModify();
        // customerType is found before the fields are walked, so that enterprise fields placed
        // before it start hidden too.
        if (getVoucherBean().getAddInfo() != null && getVoucherBean().getAddInfo().getInitData() != null) {
            // If several fields have the path customerType, the last one found is kept.
            for (InitDataBean bean : getVoucherBean().getAddInfo().getInitData()) {
                if ("customerType".equals(bean.getPropertyPath())) {
                    customerTypeBean = bean;
                }
            }
        }
    }

    @Override
    public void initNoHiddenDataBefore(InitDataBean initDataBean) {
        super.initNoHiddenDataBefore(initDataBean);
        if ("customerType".equals(initDataBean.getPropertyPath())) {
            customerTypeBean = initDataBean;
        }
        // Enterprise fields are always collected. They start hidden if customerType, wherever it
        // stands in the form, has a value other than "2".
        if ("企业".equals(initDataBean.getAddInfo().getType())) {
            // Collected even when visible, so that a later change to customerType can put them
            // back.
            enterpriseTypes.add(initDataBean);
            if (customerTypeBean != null && !"2".equals(customerTypeBean.getAddInfo().getValue())) {
                initDataBean.getAddInfo().setHidden(true);
            }
        }
    }
}
