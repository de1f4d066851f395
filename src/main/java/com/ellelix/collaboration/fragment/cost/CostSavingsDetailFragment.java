/*
 * A savings list that uses the detail request, so its rows have no click action and no trailing
 * icon.
 */
package com.ellelix.collaboration.fragment.cost;

public class CostSavingsDetailFragment extends CostSavingsFragment {
	@Override
	public String getRequestMethod() {
		return "getCostTargetSavingsDetail";
	}
}
