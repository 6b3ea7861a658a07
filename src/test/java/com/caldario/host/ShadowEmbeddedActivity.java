package com.caldario.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's activity, with the parent that the system gives a screen run inside an
 * ActivityGroup: getParent answers the group that launched it, and finish goes to the group's
 * finishFromChild, as on a device.
 */
@Implements(Activity.class)
public class ShadowEmbeddedActivity extends ShadowActivity {

	@RealObject
	private Activity realActivity;

	@Implementation
	@Override
	protected Activity getParent() {
		Activity parent = super.getParent();
		return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
	}

	/**
	 * A screen run inside a group starts through the group, which names it as the one that asked,
	 * so that its result comes back to it (ActivityGroup.dispatchActivityResult), as on a device;
	 * Robolectric's instrumentation drops that name when handed the screen itself.
	 */
	@Implementation
	protected void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
		ReflectionHelpers.callInstanceMethod(realActivity, "startActivityForResult",
				ClassParameter.from(String.class, ReflectionHelpers.getField(child, "mEmbeddedID")),
				ClassParameter.from(Intent.class, intent), ClassParameter.from(int.class, requestCode),
				ClassParameter.from(Bundle.class, options));
	}

	@Implementation
	@Override
	protected void finish() {
		Activity parent = (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		if (parent != null) {
			parent.finishFromChild(realActivity);
		} else {
			super.finish();
		}
	}
}
