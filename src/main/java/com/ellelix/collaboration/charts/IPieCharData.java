/*
 * Serializable contract for one pie slice: its value, name and color string.
 */
package com.ellelix.collaboration.charts;

import java.io.Serializable;

public interface IPieCharData extends Serializable {
    Float getValue();
    String getName();
    String getColor();
}
