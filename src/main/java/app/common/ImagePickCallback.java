/*
 * Abstract base for the image picker library's callback interface whose handlers only log each
 * lifecycle event, so subclasses override just the ones they need. onSuccess stops quietly on an
 * empty list and otherwise logs the chosen paths.
 */
package app.common;

import com.ellelix.collaboration.utils.DebugLog;

import java.util.List;

public abstract class ImagePickCallback implements com.yancy.gallerypick.inter.IHandlerCallBack {

    @Override
    public void onError() {
        DebugLog.warn("图片选择","onError");
    }

    @Override
    public void onCancel() {
        DebugLog.warn("图片选择","onCancel");
    }

    @Override
    public void onFinish() {
        DebugLog.warn("图片选择","onFinish");

    }

    @Override
    public void onStart() {
        DebugLog.warn("图片选择","onStart");
    }

    @Override
    public void onSuccess(List<String> photoList) {
        if (photoList.size()<=0)return;
        DebugLog.warn("图片选择","onSuccess"+photoList.toString());
    }
}
