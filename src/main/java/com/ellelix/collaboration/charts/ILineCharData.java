/*
 * Adds a label to the bar series contract so that a line series can be named.
 */
package com.ellelix.collaboration.charts;

public interface ILineCharData extends IBarChartData {
    String getLable();
}
