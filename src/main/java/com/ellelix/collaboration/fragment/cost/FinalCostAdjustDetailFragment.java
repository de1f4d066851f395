/*
 * Behaves like FinalCostAdjustFragment but requests getFinalCostAdjustDetail.
 */
package com.ellelix.collaboration.fragment.cost;

/**最终调整成本明细*/
public class FinalCostAdjustDetailFragment extends FinalCostAdjustFragment {


    @Override
    public String getRequestMethod() {
        return "getFinalCostAdjustDetail";
    }
}
