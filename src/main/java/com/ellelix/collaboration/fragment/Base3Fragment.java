/*
 * Extends Base2Fragment with one ResponseHandler that passes successes to handleResponse and
 * network errors to handleMessage2, printing and catching anything they throw. While resumed, it
 * registers with a BaseActivity host to receive dispatched touch events through handleTouchEvent,
 * and clears that listener on pause. getBitmapList returns a one-element list holding a bitmap of
 * getCaptureView, or null when getCaptureView returns null, as it does by default.
 */
package com.ellelix.collaboration.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.utils.ScreenshotUtils;
import com.ellelix.collaboration.utils.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Base3Fragment extends Base2Fragment {

    /**
     * Created with the fragment, so getHandler returns this same instance every time.
     */
    public ResponseHandler handler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            try {
                handleMessage2(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(Message msg) {
            try {
                handleResponse(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public Handler getHandler() {
        return handler;
    }


    public abstract void handleMessage2(Message msg);

    /**
     * By default touches are ignored. It receives each event the host Activity dispatches while
     * this fragment is resumed.
     */
    public void handleTouchEvent(MotionEvent ev) {

    }

    /**
     * 处理返回结果
     *
     * @param message
     */
    public abstract void handleResponse(Message message);


    /**
     * Returns null rather than an empty list when there is no view to capture.
     */
    public List<Bitmap> getBitmapList() {
        View view = getCaptureView();
        if (view != null) {
            List<Bitmap> list = new ArrayList<>();
            Bitmap bitmap = ScreenshotUtils.bitmapOfView(getActivity(), getCaptureView());
            list.add(bitmap);
            return list;
        } else return null;
    }

    /**
     * Override to return the view to capture; the null default makes getBitmapList return null.
     */
    public View getCaptureView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A host that is not a BaseActivity gets no listener, so handleTouchEvent is never called
        // there.
        if (getActivity() instanceof BaseActivity) {
            // 将 Activity 分发的触摸事件转给当前 Fragment
            ((BaseActivity) getActivity()).setOnDispatchTouchEventListener(new BaseActivity.OnDispatchTouchEventListener() {
                @Override
                public void onDispatchTouchEvent(MotionEvent ev) {
                    handleTouchEvent(ev);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停时停止接收 Activity 分发的触摸事件，onResume 时重新注册
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnDispatchTouchEventListener(null);
        }
    }

}
