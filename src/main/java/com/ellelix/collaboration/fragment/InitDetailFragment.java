/*
 * Shows a read-only list of form rows, each as a name and a value. setupViews binds the adapter
 * and then passes result.addInfo.initData from an InitListDataBean "data" argument to setInitData,
 * and a host may call setInitData directly instead. setInitData rebuilds the items list that the
 * adapter draws, and each row's texts come from nameOf and valueOf.
 */
package com.ellelix.collaboration.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.InitListDataBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单据详情（只读）：逐行显示字段名和值，隐藏字段不显示。
 * 数据来自参数 "data"（InitListDataBean，审批界面），或由宿主调用 setInitData（房源详情）。
 */
public class InitDetailFragment extends Base2Fragment {

    private ListView initDetailLv;
    /**
     * items is shared by setInitData and the adapter. Both fields are created with the instance,
     * so setInitData can run before setupViews without a null adapter.
     */
    private List<InitDataBean> items = new ArrayList<>();
    private DetailAdapter adapter = new DetailAdapter();

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_init_detail, null);
    }

    @Override
    protected void setupViews(View rootView) {
        initDetailLv = (ListView) rootView.findViewById(R.id.initDetailLv);
        initDetailLv.setAdapter(adapter);
        Bundle args = getArguments();
        // Missing arguments, or a "data" value of another type, leave the list empty until
        // setInitData is called.
        Serializable data = args == null ? null : args.getSerializable("data");
        if (data instanceof InitListDataBean) {
            InitListDataBean listData = (InitListDataBean) data;
            if (listData.getResult() != null && listData.getResult().getAddInfo() != null) {
                setInitData(listData.getResult().getAddInfo().getInitData());
            }
        }
    }

    /**
     * 显示字段列表（null 时清空）
     */
    public void setInitData(List<InitDataBean> initData) {
        items.clear();
        if (initData != null) {
            for (InitDataBean bean : initData) {
                // A row without addInfo is still shown, and only an explicit hidden flag drops it.
                if (bean.getAddInfo() != null && bean.getAddInfo().isHidden()) continue;
                items.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static String nameOf(InitDataBean bean) {
        // The label wins when it is non-empty; otherwise the name of mproperty is used, or an
        // empty string when mproperty is null.
        if (!TextUtils.isEmpty(bean.getLabel())) return bean.getLabel();
        return bean.getMproperty() == null ? "" : bean.getMproperty().getName();
    }

    private static String valueOf(InitDataBean bean) {
        // The fallback order is valueString, then addInfo.value, then the row's own value. For
        // example, an empty valueString with a value of "5" shows "5".
        if (bean.getAddInfo() != null && !TextUtils.isEmpty(bean.getAddInfo().getValueString())) {
            return bean.getAddInfo().getValueString();
        }
        if (bean.getAddInfo() != null && !TextUtils.isEmpty(bean.getAddInfo().getValue())) {
            return bean.getAddInfo().getValue();
        }
        // Concatenation turns a value of any type into text, and null shows as an empty string
        // rather than "null".
        return bean.getValue() == null ? "" : bean.getValue() + "";
    }

    private class DetailAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // A recycled view is reused, and both texts are overwritten for the current row,
                // so nothing stale from an earlier row remains.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_init_detail_item, parent, false);
            }
            InitDataBean bean = items.get(position);
            ((TextView) view.findViewById(R.id.initDetailName)).setText(nameOf(bean));
            ((TextView) view.findViewById(R.id.initDetailValue)).setText(valueOf(bean));
            return view;
        }
    }

    /**
     * loadData is empty and getHandler returns null, because this fragment makes no request of its
     * own.
     */
    @Override
    public void loadData() {
    }

    @Override
    public Handler getHandler() {
        return null;
    }
}
