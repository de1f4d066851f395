/*
 * Read-only serializable contract for one bar series: x labels, y values and a color string.
 */
package com.ellelix.collaboration.charts;

import java.io.Serializable;
import java.util.List;

public interface IBarChartData extends Serializable {
    List<String> getX();
    List<Float> getY();
    String getColor();
}
