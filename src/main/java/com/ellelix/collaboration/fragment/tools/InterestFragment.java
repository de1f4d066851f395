/*
 * Shows the info entries of one year, passed in as the "data" argument, in a vertical list.
 * createView unpacks the argument and keeps its infos list. onCreateView binds interestRecycler
 * through ButterKnife after the base view is built, and setupViews attaches an InterestInfoAdapter
 * over those infos. No request is made here, so getHandler returns null.
 */
package com.ellelix.collaboration.fragment.tools;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.InterestInfoAdapter;
import com.ellelix.collaboration.bean.CustomizedResultBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class InterestFragment extends Base2Fragment {

    private CustomizedResultBean.YearInfoBean yearInfo;
    private List<CustomizedResultBean.InfosBean> infos = new ArrayList<>();

    RecyclerView interestRecycler;

    @Override
    public View createView(LayoutInflater inflater) {
        // The fragment must be created with a serializable YearInfoBean under "data", and the list
        // taken from it replaces the empty default.
        yearInfo = (CustomizedResultBean.YearInfoBean) getArguments().getSerializable("data");
        infos = yearInfo.getInfos();
        return inflater.inflate(R.layout.fragment_interest, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void setupViews(View view) {
        DebugLog.info("InterestFragment", "datas" + infos.size());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Auto-measure makes the list size itself to its items.
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);

        InterestInfoAdapter adapter = new InterestInfoAdapter(infos, getActivity());

        interestRecycler.setLayoutManager(manager);
        interestRecycler.setHasFixedSize(true);
        interestRecycler.setNestedScrollingEnabled(false);
        interestRecycler.setAdapter(adapter);
    }

    @Override
    public Handler getHandler() {
        return null;
    }
}
