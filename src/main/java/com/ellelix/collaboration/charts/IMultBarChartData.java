/*
 * Serializable contract for several y series sharing one list of x labels, with a label array and
 * integer colors.
 */
package com.ellelix.collaboration.charts;

import java.io.Serializable;
import java.util.List;

public interface IMultBarChartData extends Serializable {
    List<String> getX();
    List<List<Float>> getMultY();
    String[] getLables();
    List<Integer> getColors();
}
