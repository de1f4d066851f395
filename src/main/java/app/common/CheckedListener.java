/*
 * Single-method callback that hands an untyped object to onChecked.
 */
package app.common;

public interface CheckedListener {

    public void onChecked(Object object);
}
