package com.ellelix.collaboration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

/** The screens an activity started, in order, leaving out the platform's permission prompts. */
public final class Screens {
	private Screens() {
	}

	/** As Android hands an Intent to the screen it starts: through a Parcel, so the extras are copies, not the caller's objects. */
	private static Intent delivered(Intent intent) {
		Parcel parcel = Parcel.obtain();
		try {
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return Intent.CREATOR.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	public static Intent nextScreen(Activity activity) {
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				return delivered(intent);
			}
		}
		return null;
	}
}
