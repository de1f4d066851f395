/*
 * Callback that reports two integer indices together in one call.
 */
package app.common;

public interface IndexPairListener {

    public void onIndexPair(int index1, int index2);
}
