/*
 * Shows one article entry, a title and a thumbnail stacked in a frame layout, filled from an
 * ArticlesInfo. Both constructors inflate the item layout into this view and keep references to
 * its title and image views. setMsgDesc then sets the text and sends the picture to one of two
 * image loaders. An address that looks remote goes to the cache manager, and anything else is read
 * as a local file.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;

public class MulpiMixTitleItem extends FrameLayout {
    private TextView titleView;
    private ImageView imageView;

    public MulpiMixTitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MulpiMixTitleItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflating with this as the root places the layout's children inside this frame, so the
     * lookups that follow search those children.
     */
    private void init(Context context) {
        View.inflate(context, LayoutIds.mulpi_mix_title_item, this);
        titleView = (TextView) findViewById(ViewIds.mulpi_mix_title_item_title);
        imageView = (ImageView) findViewById(ViewIds.mulpi_mix_title_item_iv);
    }

    /**
     * Needs a non-null info; both branches load at the small avatar size with no fade-in.
     */
    public void setMsgDesc(ArticlesInfo info) {
        titleView.setText(info.getTitle());
        String url = info.getPicUrl();
        if (url == null) {
            url = info.getPicUrl();
        }

        // 网络地址交给缓存管理器，本地路径加上 file:// 前缀加载
        if (AppHelper.isIpAddress(url) || URLUtil.isHttpUrl(url)
                || URLUtil.isHttpsUrl(url)) {
            ImageCacheManager.getInstance().displayLocalImage(url, "",
                    imageView, ImageOptions.smallAvatarSize, ImageOptions.getNoFadeOptions(),
                    null);
        } else {
            ImageLoaderEngine.getInstance().displayImage("file://" + url,
                    new ImageViewAware(imageView), ImageOptions.smallAvatarSize,
                    ImageOptions.getNoFadeOptions(), null);

        }
    }
}
