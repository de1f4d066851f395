/*
 * Base Handler for responses delivered as Messages. handleMessage hides an optional loading view,
 * then toasts the first error text when msg.obj is an ErrorInfoBean. It then branches on msg.arg1:
 * 2 calls onSuccess, and 1 shows a network-error toast and calls onNetworkError. Other arg1 values
 * get only the first two steps. Each step is wrapped so that an exception is printed and not
 * thrown back into the looper.
 */
package com.ellelix.collaboration.utils;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.ErrorInfoBean;

public abstract class ResponseHandler extends Handler {
    private View loadingView;


    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }


    @Override
    public void handleMessage(Message msg) {
        try {
            if (loadingView != null) loadingView.setVisibility(View.GONE);
            try {
                if (msg.obj instanceof ErrorInfoBean) {
                    ErrorInfoBean errorInfoBean = (ErrorInfoBean) (msg.obj);
                    // Prefers the first entry of the result list and falls back to the error list;
                    // an empty or null list throws inside the inner try, so the arg1 dispatch
                    // still runs.
                    ToastUtils.showToast(errorInfoBean.getResult() != null ? errorInfoBean.getResult().get(0) : errorInfoBean.getError().get(0), BaseApplication.context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (msg.arg1 == 2) {
                onSuccess(msg);
            } else if (msg.arg1 == 1) {
                ToastUtils.showToast(R.string.internet_error, BaseApplication.context);
                onNetworkError(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty by default; subclasses override it for handling beyond the toast.
     */
    public void onNetworkError(Message msg) {
    }


    public abstract void onSuccess(Message msg);
}
