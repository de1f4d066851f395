// Stand-in for GalleryPick (com.yancy.gallerypick, not served by Maven Central): the picker's
// life-cycle callback, under the library's own names.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
