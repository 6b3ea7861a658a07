package com.caldario.host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;

/**
 * An ActivityGroup as the embedded activities above see it. It keeps the real
 * getCurrentActivity, the activity its LocalActivityManager shows, which Robolectric's own shadow
 * of the group answers with null.
 */
@Implements(ActivityGroup.class)
public class ShadowEmbeddedActivityGroup extends ShadowEmbeddedActivity {
}
