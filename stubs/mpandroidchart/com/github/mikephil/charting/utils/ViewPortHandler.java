// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls. The project only names this type as a parameter of
// ValueFormatter.getFormattedValue and reads nothing from it, so it carries no state here.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
