package com.caldario.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to the SDK-sandbox check that ActivityThread makes for every activity it
 * launches: none of this app's activities runs in an SDK sandbox. Robolectric cannot answer it
 * (its package manager does not know the sandbox package), so the screens that an ActivityGroup
 * runs inside itself could not start.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
		isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
