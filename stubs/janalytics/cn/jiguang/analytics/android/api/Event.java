// Stand-in for JAnalytics (cn.jiguang.analytics.android.api, not served by Maven Central):
// base of the analytics events, holding extra key/value pairs.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {

	private final Map<String, String> extra = new LinkedHashMap<>();

	public Event addKeyValue(String key, String value) {
		extra.put(key, value);
		return this;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + extra;
	}
}
