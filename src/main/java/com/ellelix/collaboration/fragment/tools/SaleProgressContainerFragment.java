/*
 * Shows sales progress as tabbed pages, with one SaleProgressItemFragment per entry of a
 * SaleProgressInfoBean. setupViews takes the bean from the "info" argument when it is present.
 * Otherwise loadData requests the bean for the stored company id, and the handler's onSuccess
 * delivers it. Both paths end in populatePages, which builds the pages and titles and hands them
 * to the pager and the tab strip.
 */
package com.ellelix.collaboration.fragment.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.bean.SaleProgressInfoBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.weight.SlidingTabLayout;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class SaleProgressContainerFragment extends Base2Fragment {

    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    private FragmentListPagerAdapter pagerAdapter;

    private SaleProgressInfoBean progressInfo;

    private List<Fragment> pages = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    /**
     * Working references that populatePages reuses while it builds each page. After it runs, they
     * point at the last page built.
     */
    private Fragment currentPage = null;
    private Bundle currentArgs = null;

    /**
     * 从菜单打开时没有 "info":向服务器要当前公司的销售进度
     */
    @Override
    public void loadData() {
        // The company id from preferences, empty if unset, is sent as the only element of the
        // parameter array.
        RequestUtils.request(getActivity(), "getSaleProgress", new JSONArray().put(PrefUtils.getValue(getActivity(), "companyId", "")), new SaleProgressInfoBean(), handler);
    }

    private Handler handler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            if (msg.obj instanceof SaleProgressInfoBean) {
                progressInfo = (SaleProgressInfoBean) msg.obj;
                populatePages(progressInfo);
            }
        }
    };

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sale_progress_container, null);
    }

    @Override
    protected void setupViews(View view) {

        progressInfo = (SaleProgressInfoBean) getArguments().getSerializable("info");
        if (progressInfo == null) {
            loadData();
            // Returns early so the pages are built from the response instead.
            return;
        }

        populatePages(progressInfo);

    }

    private void populatePages(SaleProgressInfoBean bean){
        // Titles and pages are cleared and filled together, so index i of each list describes the
        // same tab.
        pages.clear();
        titles.clear();

        if (bean.getResult() != null) {
            for (SaleProgressInfoBean.SaleProgressBean statBean : bean.getResult()) {
                currentPage = new SaleProgressItemFragment();
                currentArgs = new Bundle();
                currentArgs.putSerializable("item", statBean);
                currentPage.setArguments(currentArgs);

                pages.add(currentPage);
                titles.add(statBean.getName());
            }
        }

        // A new adapter is created on the child fragment manager each time. A null result gives no
        // pages and an empty tab strip.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), titles, pages);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]));
    }
}
