package com.caldario.host;

import android.app.ActivityGroup;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * An ActivityGroup as the embedded activities above see it. It keeps the real
 * getCurrentActivity, the activity its LocalActivityManager shows, which Robolectric's own shadow
 * of the group answers with null.
 */
@Implements(ActivityGroup.class)
public class ShadowEmbeddedActivityGroup extends ShadowEmbeddedActivity {

	@RealObject
	private ActivityGroup realGroup;

	/**
	 * A result goes through the group's own dispatch, which hands it to the embedded screen that
	 * asked, as the system calls it on a device; Robolectric calls the shorter one of Activity,
	 * which passes the group by.
	 */
	@Override
	public void internalCallDispatchActivityResult(String who, int requestCode, int resultCode, Intent data) {
		try {
			ReflectionHelpers.callInstanceMethod(realGroup, "dispatchActivityResult",
					ClassParameter.from(String.class, who), ClassParameter.from(int.class, requestCode),
					ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
					ClassParameter.from(Class.forName("android.app.ComponentCaller"), null),
					ClassParameter.from(String.class, "ACTIVITY_RESULT"));
		} catch (ClassNotFoundException e) {
			super.internalCallDispatchActivityResult(who, requestCode, resultCode, data);
		}
	}
}
