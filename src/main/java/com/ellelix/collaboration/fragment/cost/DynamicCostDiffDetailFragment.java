/*
 * Shows the difference detail list by running DynamicCostDiffFragment with the detail request
 * method.
 */
package com.ellelix.collaboration.fragment.cost;

/**
 *描述：动态成本偏差明细
 */

public class DynamicCostDiffDetailFragment extends DynamicCostDiffFragment {

    @Override
    public String getRequestMethod() {
        return "getDynamicDifferenceDetail";
    }
}
