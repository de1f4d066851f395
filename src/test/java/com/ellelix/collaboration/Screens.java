package com.ellelix.collaboration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** The screens an activity started, in order, leaving out the platform's permission prompts. */
public final class Screens {
	private Screens() {
	}

	public static Intent nextScreen(Activity activity) {
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				return intent;
			}
		}
		return null;
	}
}
