package com.caldario.xixinbase.util;

import com.caldario.libs.b.b.d_2;
import com.caldario.xixinbase.DrawableIds;

import java.io.File;

public class ImageOptions {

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

    private static int prepFlagSuffix;
    private static d_2 plainIconOptions;
    private static d_2 iconOptions;
    private static d_2 iconFadeOptions;
    private static d_2 rectOptions;
    private static d_2 groupHeadOptions;
    private static d_2 classGroupOptions;

    public static void setPrepFlagSuffix(int prepSuffix) {
        ImageOptions.prepFlagSuffix = prepSuffix;
    }

    public static final com.caldario.libs.b.b.a.e smallAvatarSize = new com.caldario.libs.b.b.a.e(
            150, 200);
    /** 小缩略图 60x60 */
	public static final com.caldario.libs.b.b.a.e thumbSize = new com.caldario.libs.b.b.a.e(
            60, 60);
    /** 中图缩略图 100x100 */
	public static final com.caldario.libs.b.b.a.e mediumSize = new com.caldario.libs.b.b.a.e(
            100, 100);
    public static final com.caldario.libs.b.b.a.e largeSize = new com.caldario.libs.b.b.a.e(
            600, 300);
	
    private static d_2 thumbOptions;
    private static d_2 imageOptions;

	public final static String facesDir = File.separator + "faces";

    public static d_2 getIconOptions() {
        if (ImageOptions.iconOptions == null) {
            ImageOptions.iconOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .b(DrawableIds.cw_icon).c(DrawableIds.cw_icon).d(DrawableIds.cw_icon).a(true)
                    .d(true).a(facesDir).a(new com.caldario.libs.b.b.c.e(0.05f)).a();
        }
        return ImageOptions.iconOptions;
    }

    public static d_2 getIconFadeOptions() {
        if (ImageOptions.iconFadeOptions == null) {
            com.caldario.libs.b.b.c.e display = new com.caldario.libs.b.b.c.e(0.05f);
            display.a(200);
            ImageOptions.iconFadeOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .b(DrawableIds.cw_icon).c(DrawableIds.cw_icon).d(DrawableIds.cw_icon).a(true)
                    .d(true).a(facesDir).a(display).a();
        }
        return ImageOptions.iconFadeOptions;
    }

    public static d_2 getThumbOptions() {
        if (ImageOptions.thumbOptions == null) {
            ImageOptions.thumbOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .b(DrawableIds.cw_icon).c(DrawableIds.cw_icon).d(DrawableIds.cw_icon).a(true)
                    .d(true).a(facesDir).a(new com.caldario.libs.b.b.c.e(0.05f)).a();
        }
        return ImageOptions.thumbOptions;
    }

	/**
	 * 群头像
	 */
	public static d_2 getGroupHeadOptions() {
        if (ImageOptions.groupHeadOptions == null) {
            ImageOptions.groupHeadOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .b(DrawableIds.group_head).c(DrawableIds.group_head).d(DrawableIds.group_head)
                    .a(true).d(true).a(facesDir).a(new com.caldario.libs.b.b.c.e(0.05f)).a();
        }
        return ImageOptions.groupHeadOptions;
	}

	/**
	 * 现在使用同一个图标
	 */
	public static d_2 getClassGroupOptions() {
        if (ImageOptions.classGroupOptions == null) {
            ImageOptions.classGroupOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .b(DrawableIds.class_group).c(DrawableIds.class_group).d(DrawableIds.class_group)
                    .a(true).d(true).a(facesDir).a(new com.caldario.libs.b.b.c.e(0.05f)).a();
        }
        return ImageOptions.classGroupOptions;
	}

    public static d_2 getUncachedIconOptions() {
        return ImageCacheManager.getInstance().newDisplayOptions().f(true)
                .b(DrawableIds.cw_icon).c(DrawableIds.cw_icon).d(DrawableIds.cw_icon).a(true)
                .d(true).a(facesDir).a(new com.caldario.libs.b.b.c.f()).a();
    }

    public static d_2 getNoFadeOptions() {
        if (ImageOptions.imageOptions == null) {
            ImageOptions.imageOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .d(true).f(true).a();
        }
        return ImageOptions.imageOptions;
    }

    public static d_2 getRectOptions() {
        if (null == ImageOptions.rectOptions) {
            ImageOptions.rectOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .c(DrawableIds.lib_default_rect_failed)
                    .a(DrawableIds.lib_default_rect)
                    .d(DrawableIds.lib_default_rect_failed).d(true).f(true)
                    .b(true).a();
        }
        return ImageOptions.rectOptions;
    }

    /**
     * 获取一般的图标选项
     */
    public static d_2 getPlainIconOptions() {
        if (ImageOptions.plainIconOptions == null) {
            ImageOptions.plainIconOptions = ImageCacheManager.getInstance().newDisplayOptions()
                    .b(DrawableIds.cw_icon).c(DrawableIds.cw_icon).d(DrawableIds.cw_icon).a(true)
                    .d(true).a(facesDir).a(new com.caldario.libs.b.b.c.f()).a();
        }
        return ImageOptions.plainIconOptions;
    }
}
