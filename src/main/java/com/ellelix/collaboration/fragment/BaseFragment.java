/*
 * Base for fragments that report page start and end to JAnalytics and provide a Handler through
 * getHandler. It follows the same hidden, paused and visible rules as Base2Fragment but has no
 * view building or data loading of its own. onCreateView and onDestroyView only call the
 * superclass.
 */
package com.ellelix.collaboration.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.ellelix.collaboration.application.BaseApplication;

public abstract class BaseFragment extends Fragment {
    public abstract Handler getHandler();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hidden fragments are skipped because onHiddenChanged already reported their page end,
        // and only the fragment marked visible to the user reports.
        if (isHidden()) return;

        if (getUserVisibleHint()) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            return;
        }
        if (getUserVisibleHint()) {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before resume, onResume reports the page start instead, so nothing is sent here.
        if (!isResumed()) return;

        if (isVisibleToUser) {
            // After going to login when company info is missing, the method goes on: getHandler is
            // called and the page start is still reported.
            if (BaseApplication.companyInfos==null){
                BaseApplication.toLoginActivity();
            }
            getHandler();

            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        }
    }
}
