// Stand-in for JAnalytics (cn.jiguang.analytics.android.api, not served by Maven Central):
// an event that is counted under its id.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {

	private final String eventId;

	public CountEvent(String eventId) {
		this.eventId = eventId;
	}

	@Override
	public String toString() {
		return "CountEvent(" + eventId + ")" + super.toString();
	}
}
