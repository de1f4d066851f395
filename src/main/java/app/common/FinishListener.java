/*
 * Callback delivering a list of result strings through onfinish.
 */
package app.common;

import java.util.List;

/**
 * 完成回调
 * @class  FinishListener
 */
public interface FinishListener {

    public void onfinish(List<String> result);
}
