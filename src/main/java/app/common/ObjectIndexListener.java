/*
 * Callback pairing an arbitrary object with an integer index.
 */
package app.common;

public interface ObjectIndexListener {

    public void onObjectIndex(Object object,int index);
}
