/*
 * Reuses the dynamic forecast adjustment list under a detail request name.
 */
package com.ellelix.collaboration.fragment.cost;

public class UnHappenIntendAdjustDetailFragment extends UnHappenIntendAdjustFragment {
    @Override
    public String getRequestMethod() {
        return "getDynamicIntendCostDetail";
    }
}
