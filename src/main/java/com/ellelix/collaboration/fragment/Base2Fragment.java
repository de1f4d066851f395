/*
 * Base for fragments that build their own view, bind it with ButterKnife and load data when they
 * become visible to the user. onCreateView calls createView, binds the view, then calls
 * setupViews, and runs any load that setUserVisibleHint deferred because visibility arrived before
 * the view existed. It also converts the text of a view with id title_Text through
 * ChineseTextUtils.toTraditional. Page start and end events go to JAnalytics on hide and show,
 * pause and resume, and visibility changes. Subclasses supply createView, setupViews, getHandler
 * and loadData.
 */
package com.ellelix.collaboration.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.ChineseTextUtils;
import com.ellelix.collaboration.utils.DebugLog;

/**
 * Base2Fragment务必使用{@link #createView(LayoutInflater)}方法创建View
 */
public abstract class Base2Fragment extends Fragment {



    /***
     * 绘制Fragment页面内容，布局绘制完毕后由setupViews初始化
     * @return
     */
    public abstract View createView(LayoutInflater inflater);

    private View rootView;

    private Unbinder unbinder;

    /**
     * init View
     */
    protected abstract void setupViews(View rootView);


    /**
     * 可 override 之
     * @param
     */
    public void handleData(Object data) throws Exception {
    }

    public abstract Handler getHandler();

    // 视图尚未创建时可见，待创建后再加载数据
    private boolean initPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity();

        rootView = createView(inflater);

        // Binding happens before setupViews so that bound fields are ready there, and the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);


        // Any exception from setupViews, the deferred load or the title conversion is printed and
        // swallowed, so the root view is still returned.
        try {
            setupViews(rootView); //初始化

            // loadData runs once here, and the flag is cleared so it is not pending again.
            if (initPending) {
                loadData();
                initPending = false;
            }


            TextView title = rootView.findViewById(R.id.title_Text);
            // title_Text is optional, so layouts without it skip the conversion; the + "" turns
            // the CharSequence into a String.
            if (title!=null) {
                title.setText(ChineseTextUtils.toTraditional(title.getText() + ""));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;

    }




    @Override
    public void onDestroy() {

        // unbinder is null if onCreateView never ran or onDestroyView already unbound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference lets onDestroy skip a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        DebugLog.warn("Base2Fragment", getClass().getCanonicalName() + " onHiddenChanged:" + hidden);

        if (hidden) {
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        } else {
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A hidden fragment has already reported its page end in onHiddenChanged, so pause and
        // resume report nothing for it; only the fragment marked visible to the user reports.
        if (isHidden()) return;

        if (getUserVisibleHint()) {
            DebugLog.warn("Base2Fragment", getClass().getCanonicalName() + " onPause");
            JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isHidden()) return;

        if (getUserVisibleHint()) {
            DebugLog.warn("Base2Fragment", getClass().getCanonicalName() + " onResume");
            JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);




        // If the fragment is visible and has a view, it loads now, or goes to login when
        // BaseApplication.companyInfos is null. If it is visible but has no view yet, initPending
        // is set so that onCreateView loads later. Each visible-true call loads again.
        if (getUserVisibleHint()) {
            if (rootView != null) {
                if (BaseApplication.companyInfos==null){
                    BaseApplication.toLoginActivity();
                }else {
                    loadData();
                }

            } else {
                initPending = true;
            }
        }

        // Events are reported here only when the fragment is resumed; otherwise onResume and
        // onPause report them.
        if (isResumed()) {
            DebugLog.warn("Base2Fragment", getClass().getCanonicalName() + " isVisibleToUser:" + isVisibleToUser);

            if (isVisibleToUser) {
                getHandler();
                JAnalyticsInterface.onPageStart(getActivity(), getClass().getCanonicalName());
            } else {
                JAnalyticsInterface.onPageEnd(getActivity(), getClass().getCanonicalName());
            }
        }
    }

    /**
     * Called from setUserVisibleHint, or deferred to onCreateView; it can run each time the
     * fragment becomes visible.
     */
    public abstract void loadData();


}
