/*
 * Maps an axis position to the label at that index, so an x axis built on indices 0…n-1 shows
 * strings.
 */
package com.ellelix.collaboration.charts;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class StringListValueFormatter extends ValueFormatter {

    private List<String> labels;

    public StringListValueFormatter(List<String> labels) {
        this.labels = labels;
    }


    @Override
    public String getFormattedValue(float value) {
        try {
            // Positions outside 0…size-1, or any exception, give an empty label. Fractional values
            // truncate, so 2.7 shows labels.get(2).
            if (value < 0 || value > labels.size() - 1) {
                return "";
            }
            return labels.get((int) value);
        } catch (Exception e) {
        }
        return "";
    }
}
