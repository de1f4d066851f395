/*
 * Callback passing an integer state code ahead of an arbitrary object.
 */
package app.common;

public interface ObjectValueListener {

    public void onItemValue(int state,Object object);
}
