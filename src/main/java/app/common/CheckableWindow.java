/*
 * Callback contract with a boolean isCheckEnable query and a topWindow action.
 */
package app.common;

public interface CheckableWindow {

    boolean isCheckEnable();

    void topWindow();
}
