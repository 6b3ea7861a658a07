/*
 * Holds the image loader display settings for avatars, group icons and rectangular images, plus
 * builders for preference keys. Most getters build their ImageDisplayOptions from
 * ImageCacheManager on the first call, store it in a static field and return that instance
 * afterwards. getUncachedIconOptions is the exception and builds a fresh set each time. The
 * icon-style sets share one drawable for the loading, empty and failed states, reset the view
 * before loading and cache on disk under facesDir.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.core.display.RoundedBitmapDisplayer;
import com.caldario.libs.imageloader.core.display.SimpleBitmapDisplayer;
import com.caldario.xixinbase.DrawableIds;

import java.io.File;

public class ImageOptions {

    /**
     * Each key is a fixed prefix followed by prepFlagSuffix. With suffix 3 this gives
     * PREP_FLAG_SETTING_VERB3, so different suffix values produce separate keys.
     */
    public static String verbSettingKey() {
        return "PREP_FLAG_SETTING_VERB" + prepFlagSuffix;
    }

    public static String voiceSettingKey() {
        return "PREP_FLAG_SETTING_VOICE" + prepFlagSuffix;
    }

    public static String groupSettingKey() {
        return "PREP_FLAG_SETTING_GROUP" + prepFlagSuffix;
    }

    public static String proxySettingKey() {
        return "PREP_FLAG_SETTING_PROXY" + prepFlagSuffix;
    }

    public static String notifySettingKey() {
        return "PREP_FLAG_SETTING_NOTIFY" + prepFlagSuffix;
    }

    /**
     * Read on every key call, so changing it through setPrepFlagSuffix changes only the keys built
     * afterwards.
     */
    private static int prepFlagSuffix;
    private static ImageDisplayOptions plainIconOptions;
    private static ImageDisplayOptions iconOptions;
    private static ImageDisplayOptions iconFadeOptions;
    private static ImageDisplayOptions rectOptions;
    private static ImageDisplayOptions groupHeadOptions;
    private static ImageDisplayOptions classGroupOptions;

    public static void setPrepFlagSuffix(int prepSuffix) {
        ImageOptions.prepFlagSuffix = prepSuffix;
    }

    public static final ImageSize smallAvatarSize = new ImageSize(
            150, 200);
    /** 小缩略图 60x60 */
	public static final ImageSize thumbSize = new ImageSize(
            60, 60);
    /** 中图缩略图 100x100 */
	public static final ImageSize mediumSize = new ImageSize(
            100, 100);
    public static final ImageSize largeSize = new ImageSize(
            600, 300);
	
    private static ImageDisplayOptions thumbOptions;
    private static ImageDisplayOptions noFadeOptions;

	/**
	 * Cache subfolder name with a leading separator, such as /faces. Every icon-style option set
	 * passes it to setCacheDir.
	 */
	public final static String facesDir = File.separator + "faces";

    public static ImageDisplayOptions getIconOptions() {
        // Uses a rounded displayer with factor 0.05f. The set is built once and reused by later
        // calls.
        if (ImageOptions.iconOptions == null) {
            ImageOptions.iconOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setLoadingImage(DrawableIds.cw_icon).setEmptyImage(DrawableIds.cw_icon).setFailImage(DrawableIds.cw_icon).resetViewBeforeLoading(true)
                    .setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(new RoundedBitmapDisplayer(0.05f)).build();
        }
        return ImageOptions.iconOptions;
    }

    public static ImageDisplayOptions getIconFadeOptions() {
        if (ImageOptions.iconFadeOptions == null) {
            // Same as getIconOptions except that the rounded displayer fades in with a duration of
            // 200.
            RoundedBitmapDisplayer display = new RoundedBitmapDisplayer(0.05f);
            display.setFadeDuration(200);
            ImageOptions.iconFadeOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setLoadingImage(DrawableIds.cw_icon).setEmptyImage(DrawableIds.cw_icon).setFailImage(DrawableIds.cw_icon).resetViewBeforeLoading(true)
                    .setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(display).build();
        }
        return ImageOptions.iconFadeOptions;
    }

    public static ImageDisplayOptions getThumbOptions() {
        // Configured like getIconOptions but stored in its own field, so the two instances are
        // separate.
        if (ImageOptions.thumbOptions == null) {
            ImageOptions.thumbOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setLoadingImage(DrawableIds.cw_icon).setEmptyImage(DrawableIds.cw_icon).setFailImage(DrawableIds.cw_icon).resetViewBeforeLoading(true)
                    .setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(new RoundedBitmapDisplayer(0.05f)).build();
        }
        return ImageOptions.thumbOptions;
    }

	/**
	 * 群头像
	 */
	public static ImageDisplayOptions getGroupHeadOptions() {
        // Uses group_head for the loading, empty and failed states instead of cw_icon.
        if (ImageOptions.groupHeadOptions == null) {
            ImageOptions.groupHeadOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setLoadingImage(DrawableIds.group_head).setEmptyImage(DrawableIds.group_head).setFailImage(DrawableIds.group_head)
                    .resetViewBeforeLoading(true).setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(new RoundedBitmapDisplayer(0.05f)).build();
        }
        return ImageOptions.groupHeadOptions;
	}

	/**
	 * 现在使用同一个图标
	 */
	public static ImageDisplayOptions getClassGroupOptions() {
        // Same setup as getGroupHeadOptions, with the class_group drawable.
        if (ImageOptions.classGroupOptions == null) {
            ImageOptions.classGroupOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setLoadingImage(DrawableIds.class_group).setEmptyImage(DrawableIds.class_group).setFailImage(DrawableIds.class_group)
                    .resetViewBeforeLoading(true).setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(new RoundedBitmapDisplayer(0.05f)).build();
        }
        return ImageOptions.classGroupOptions;
	}

    public static ImageDisplayOptions getUncachedIconOptions() {
        // Not kept in a field: each call builds a new set that skips the memory cache and displays
        // with SimpleBitmapDisplayer instead of rounding.
        return ImageCacheManager.getInstance().newDisplayOptions().skipMemoryCache(true)
                .setLoadingImage(DrawableIds.cw_icon).setEmptyImage(DrawableIds.cw_icon).setFailImage(DrawableIds.cw_icon).resetViewBeforeLoading(true)
                .setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(new SimpleBitmapDisplayer()).build();
    }

    public static ImageDisplayOptions getNoFadeOptions() {
        if (ImageOptions.noFadeOptions == null) {
            // Sets no placeholders, displayer or cache folder; only disk caching and skipping the
            // memory cache.
            ImageOptions.noFadeOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setCacheOnDisk(true).skipMemoryCache(true).build();
        }
        return ImageOptions.noFadeOptions;
    }

    public static ImageDisplayOptions getRectOptions() {
        if (null == ImageOptions.rectOptions) {
            // Shows the rect placeholder while loading and its failed variant for empty and failed
            // loads. Both skipMemoryCache(true) and setCacheInMemory(true) are applied, in that
            // order.
            ImageOptions.rectOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setEmptyImage(DrawableIds.lib_default_rect_failed)
                    .setLoadingImage(DrawableIds.lib_default_rect)
                    .setFailImage(DrawableIds.lib_default_rect_failed).setCacheOnDisk(true).skipMemoryCache(true)
                    .setCacheInMemory(true).build();
        }
        return ImageOptions.rectOptions;
    }

    /**
     * 获取一般的图标选项
     */
    public static ImageDisplayOptions getPlainIconOptions() {
        if (ImageOptions.plainIconOptions == null) {
            // Like getIconOptions but with SimpleBitmapDisplayer instead of rounding. Unlike
            // getUncachedIconOptions, it is built once and kept.
            ImageOptions.plainIconOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .setLoadingImage(DrawableIds.cw_icon).setEmptyImage(DrawableIds.cw_icon).setFailImage(DrawableIds.cw_icon).resetViewBeforeLoading(true)
                    .setCacheOnDisk(true).setCacheDir(facesDir).setDisplayer(new SimpleBitmapDisplayer()).build();
        }
        return ImageOptions.plainIconOptions;
    }
}
