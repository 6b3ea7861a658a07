package com.caldario.xixinbase.modules.friendcircle.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Patterns;
import android.view.View;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.bean.Url;
import com.caldario.xixinbase.modules.friendcircle.span.ArticleLinkSpan;

import java.util.List;
import java.util.regex.Matcher;

/**
 * 朋友圈列表用到的图片、链接和显示工具
 */
public class ImageUtils {

	public static void setVisible(View view, boolean visible) {
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The urls of the resource when it has the given type, else an empty array, never null.
	 */
	public static String[] getUrls(int type, Resource resource) {
		if (resource == null || resource.getType() != type || resource.getUrlList() == null) {
			return new String[0];
		}
		List<Url> urlList = resource.getUrlList();
		String[] urls = new String[urlList.size()];
		for (int i = 0; i < urls.length; i++) {
			Url url = urlList.get(i);
			urls[i] = url == null ? null : url.getUrl();
		}
		return urls;
	}

	/**
	 * 给文本中的网址加上链接
	 */
	public static void applySpans(Activity activity, Spannable text) {
		if (text != null) {
			applyImageSpans(activity, text, 0);
		}
	}

	/**
	 * Links only the addresses that start at or after start, so text appended earlier keeps the
	 * spans it already has.
	 */
	public static void applyImageSpans(Activity activity, Spannable text, int start) {
		Matcher m = Patterns.WEB_URL.matcher(text);
		while (m.find()) {
			if (m.start() >= start) {
				text.setSpan(new ArticleLinkSpan(m.group(), activity), m.start(), m.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * Width (start) and height (end) of a local picture, or null when it cannot be read.
	 */
	public static IndexRange getBitmapSize(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		return new IndexRange(options.outWidth, options.outHeight);
	}

	public static boolean isValidSize(IndexRange size) {
		return size != null && size.start > 0 && size.end > 0;
	}

	/**
	 * 缩略图地址：单张图片带上宽高，如 http://h/a.jpg?w=640&h=480，列表显示时据此排版
	 */
	public static String getThumbnailUrl(String url, IndexRange size) {
		if (url == null || !isValidSize(size)) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + size.start + "&h=" + size.end;
	}

	/**
	 * A single picture without a size takes it from its thumbnail address (see getThumbnailUrl).
	 */
	public static void prepareImages(FriendGroupMsg msg) {
		Resource resource = msg == null ? null : msg.getResource();
		if (resource == null || resource.getType() != 1 || isValidSize(resource.getBitmapSize())
				|| resource.getUrlList() == null || resource.getUrlList().size() != 1) {
			return;
		}
		Url url = resource.getUrlList().get(0);
		if (url == null || url.getThumbnail() == null) {
			return;
		}
		try {
			Uri uri = Uri.parse(url.getThumbnail());
			String w = uri.getQueryParameter("w");
			String h = uri.getQueryParameter("h");
			if (w != null && h != null) {
				resource.setBitmapSize(new IndexRange(Integer.parseInt(w), Integer.parseInt(h)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
