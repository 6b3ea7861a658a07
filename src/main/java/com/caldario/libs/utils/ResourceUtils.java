/*
 * Looks up this app's resources by name instead of by generated id, using the context stored by
 * init, which must be called first. Each get...Id method asks Resources.getIdentifier for the
 * given type in the app's own package. It returns 0 when no resource of that name and type exists.
 */
package com.caldario.libs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ResourceUtils {

	protected static Context appContext;

	public static void init(Context context) {
		appContext = context;
	}

	private static Resources getAppResources() {
		return appContext.getResources();
	}

	/**
	 * An unknown name gives id 0, and getDrawable then throws Resources.NotFoundException rather
	 * than returning null.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable getDrawable(String name) {
		Resources resources = getAppResources();
		int drawableId = resources.getIdentifier(name, "drawable",
				appContext.getPackageName());
		return resources.getDrawable(drawableId);
	}
	
	public static int getLayoutId(String name) {
	    return getAppResources().getIdentifier(name, "layout", appContext.getPackageName());
	}
	
	public static int getStringId(String name) {
		return getAppResources().getIdentifier(name, "string", appContext.getPackageName());
	}
	
	public static int getColorId(String name) {
		return getAppResources().getIdentifier(name, "color", appContext.getPackageName());
	}
	
	public static int getDimenId(String name) {
		return getAppResources().getIdentifier(name, "dimen", appContext.getPackageName());
	}
	
	public static int getIntegerId(String name) {
		return getAppResources().getIdentifier(name, "integer", appContext.getPackageName());
	}
	
	public static int getStyleId(String name) {
		return getAppResources().getIdentifier(name, "style", appContext.getPackageName());
	}
	
	public static int getIdId(String name) {
		return getAppResources().getIdentifier(name, "id", appContext.getPackageName());
	}
}
