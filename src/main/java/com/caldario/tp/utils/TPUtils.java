package com.caldario.tp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.pinyin.PinyinMatcher;
import com.caldario.xixinbase.ui.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers the HD screens share: the keyboard, the window of a screen that opens beside the
 * main screen, the title of the base library's screens, big backgrounds and the contact search.
 */
public class TPUtils {

	/**
	 * Share of the screen width that a screen opened beside the main screen takes, the same as
	 * the content pane of the main screen.
	 */
	private static final float PANE_WIDTH = 0.6f;

	public static void hideSoftInput(View view) {
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) view.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Called at the end of findViews: the screen's window fills the height and the right part of
	 * the screen, so the main screen's navigation stays visible beside it.
	 */
	public static void setupActivity(Activity activity) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = (int) (DeviceInfo.getScreenWidth() * PANE_WIDTH);
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		window.setAttributes(params);
	}

	/**
	 * The base library's screens (browser, pictures, photo picker) get the HD back label: "close"
	 * when closable, as the pages opened from the main screen have it.
	 */
	public static void changeTitle(BaseActivity activity, boolean closable) {
		if (closable) {
			activity.setBackText(R.string.close);
			activity.showBackBar();
		}
	}

	/**
	 * Reads a big background without the resource cache and its density scaling, as 16-bit
	 * pixels.
	 */
	public static Drawable loadDrawable(Activity activity, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
		InputStream in = activity.getResources().openRawResource(resId);
		try {
			return new BitmapDrawable(activity.getResources(), BitmapFactory.decodeStream(in, null,
					options));
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing more to release
			}
		}
	}

	/**
	 * A contact matches when the keyword is part of its name, its id, its full pinyin or the
	 * initials of its name, letters compared without case.
	 */
	public static boolean matchKeyword(String name, int id, String pinyin, String keyword) {
		if (keyword == null) {
			return false;
		}
		String key = keyword.trim().toLowerCase();
		if (key.length() == 0) {
			return false;
		}
		if (name != null && (name.toLowerCase().contains(key)
				|| PinyinMatcher.initials(name).contains(key))) {
			return true;
		}
		if (String.valueOf(id).contains(key)) {
			return true;
		}
		return pinyin != null && pinyin.toLowerCase().contains(key);
	}
}
