/*
 * Static helpers for the find module's friend-circle screens: pruning ShuoShuo lists, deleting
 * cached files, loading a resource's thumbnail, opening its link, labelling dates and mapping role
 * codes to icons and names. The thumbnail and link helpers both read only the first Url of a
 * Resource.
 */
package com.caldario.tp.modules.find.util;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.HashUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.bean.Url;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FindUtils {

	/**
	 * 删除发送状态为0的说说
	 */
	public static void removeUnsentShuoShuo(List<ShuoShuo> shuoShuos) {
		if (shuoShuos != null) {
			// Removes through the iterator so the list can shrink during the walk without a
			// ConcurrentModificationException; a null list is left alone.
			Iterator<ShuoShuo> iterator = shuoShuos.iterator();
			while (iterator.hasNext()) {
				ShuoShuo shuoShuo = iterator.next();
				if (shuoShuo.getSendState() == 0) {
					iterator.remove();
				}
			}
		}
	}

	public static boolean deleteLocalFile(String path) {
		if (!TextUtils.isEmpty(path)) {
			// remote urls map to a hashed file name in the local cache directory
			if (path.indexOf("http") == 0) {
				// Any path starting with http, including https, is swapped for its cache file path
				// before the delete.
				path = PreferenceUtil.getCacheDirectory() + File.separator +
					HashUtils.hash(path);
			}
			File file = new File(path);
			// Returns true only when the file existed and was deleted; an empty path or a missing
			// file gives false.
			if (file.exists()) {
				return file.delete();
			}
		}
		return false;
	}

	/**
	 * 加载图片同时获取到缩略图URL
	 */
	public static String loadThumbnail(ImageView iv, Resource resource) {
		// Stays null if the resource, its url list or its first url is missing; the loader is
		// still called with that null, and null is returned.
		String thumbnail = null;
		try {
			if (resource != null) {
				List<Url> urlList = resource.getUrlList();
				if (urlList != null && !urlList.isEmpty()) {
					Url url = urlList.get(0);
					if (url != null) {
						thumbnail = url.getThumbnail();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoaderEngine.getInstance().displayImage(thumbnail, new ImageViewAware(iv),
				DisplayOptions.mediumSize, DisplayOptions.getLinkOptions(), null);
		return thumbnail;
	}

	/**
	 * 友圈日历标签
	 */
	public static String formatDateLabel(long time) {
		boolean isToday = DateUtils.isToday(time);
		// Adding days and asking isToday tests for earlier days: a time of 10:00 yesterday plus 24
		// hours is 10:00 today.
		boolean isYesterday = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS);
		boolean isBeforeYesterday = DateUtils.isToday(time + 2 * DateUtils.DAY_IN_MILLIS);
		if (isToday) {
			return "今天";
		} else if (isYesterday) {
			return "昨天";
		} else if (isBeforeYesterday) {
			return "前天";
		} else {
			// Older dates use day then month, so 5 March formats as 053月.
			SimpleDateFormat sdf = new SimpleDateFormat("ddM月", Locale.CHINA);
			return sdf.format(new Date(time));
		}
	}

	public static void jumpToResource(int type, Activity activity, Resource resource) {
		if (resource != null) {
			try {
				List<Url> urlList = resource.getUrlList();
				// Opens only the first Url, passing its thumbnail and the resource title to the
				// browser; exceptions are printed and swallowed.
				if (urlList != null && !urlList.isEmpty()) {
					Url url = urlList.get(0);
					if (url != null) {
						BaseJumpManager.jumpToBrowser(activity, type,
								url.getUrl(), resource.getTitle(), url.getThumbnail(), true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static int getRoleIcon(int roleType) {
		switch (roleType){
			case 0:
				return R.drawable.role_girl;
			case 1:
				return R.drawable.role_boy;
			default:
				return android.R.id.empty;
		}
	}

	public static String getRoleName(int roleType) {

		String roleChar;

		// Codes 1 to 6 map to role names; any other code gives an empty string.
		switch (roleType) {
			case 1:
				roleChar = "学生";
				break;
			case 2:
				roleChar = "老师";
				break;
			case 3:
				roleChar = "学生和老师";
				break;
			case 4:
				roleChar = "家长";
				break;
			case 5:
				roleChar = "学生和家长";
				break;
			case 6:
				roleChar = "老师和家长";
				break;
			default:
				roleChar = "";
		}
		return roleChar;
	}


}
