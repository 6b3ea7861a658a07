/*
 * Article card that inflates its layout once and fills it from an ArticlesInfo through bind.
 * Depending on the message content type, the description is set as plain text or as
 * expression-rich text that TextViewForSpan goes on to load in the background. The picture is sent
 * to one of two image loaders, chosen by the form of its path. Read-button visibility and the
 * publish time are set by separate calls.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ExpressionSpanHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;

import java.text.SimpleDateFormat;

public class SingleMixItem extends LinearLayout {
    private TextView titleTv;
    private TextView dateTv;
    private TextViewForSpan contentTv;
    private ImageView picIv;
    private LinearLayout infoLayout;
    private TextView nameTv;
    private View divider;
    private RelativeLayout readBtnLayout;

    public SingleMixItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SingleMixItem(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.single_mix_item, this);
        titleTv = (TextView) findViewById(ViewIds.single_mix_item_title);
        dateTv = (TextView) findViewById(ViewIds.single_mix_item_date);
        contentTv = (TextViewForSpan) findViewById(ViewIds.single_mix_item_content);
        picIv = (ImageView) findViewById(ViewIds.single_mix_item_pic);
        infoLayout = (LinearLayout) findViewById(ViewIds.ll_info);
        nameTv = (TextView) findViewById(ViewIds.single_mix_item_name);
        divider = findViewById(ViewIds.view_line);
        readBtnLayout = (RelativeLayout) findViewById(ViewIds.rl_read_btn);
    }

    public void bind(ArticlesInfo articlesInfo, String nickName, int msgContentType) {
        titleTv.setText(articlesInfo.getTitle());
        // A null or empty description leaves the content view's earlier text in place, which
        // matters when the item is bound again.
        if (null != articlesInfo.getDescription() && !"".equals(articlesInfo.getDescription())) {
            // Content types 14 and 5 are shown as plain text; every other type goes through
            // expression parsing.
            if ((msgContentType == 14)
                    || (msgContentType == 5)){
                this.contentTv.setText(articlesInfo.getDescription());
            } else {
                setSpanText(contentTv, articlesInfo.getDescription());
            }
        }
        if(null != nickName && !"".equals(nickName)){
            nameTv.setText(nickName);
        }
        // A null or empty picture URL hides the image view; the other branch leaves its visibility
        // unchanged.
        if ((null == articlesInfo.getPicUrl() || "".equals(articlesInfo.getPicUrl()))
                && (null == articlesInfo.getPicUrl() || "".equals(articlesInfo.getPicUrl()))) {
            picIv.setVisibility(View.GONE);
        }else{
            String path = articlesInfo.getPicUrl();
            if (path == null) {
                path = articlesInfo.getPicUrl();
            }

            if (!AppHelper.isIpAddress(path) && !URLUtil.isHttpUrl(path)
                    && !URLUtil.isHttpsUrl(path)) {
                ImageLoaderEngine.getInstance().displayImage("file://" + path, 
                		new ImageViewAware(picIv),
                        ImageOptions.smallAvatarSize, ImageOptions.getNoFadeOptions(),
                        null);

            } else {
                // IP addresses and web URLs go to the image cache manager instead.
                ImageCacheManager
                .getInstance()
                .displayLocalImage(path, "", picIv, ImageOptions.smallAvatarSize, ImageOptions.getNoFadeOptions(), null);

            }
        }
    }

    public void hideReadButton() {
        // Hiding the button also makes its divider transparent; showReadButton restores the
        // divider color.
        divider.setBackgroundResource(ColorRes.transparent);
        readBtnLayout.setVisibility(View.GONE);
    }

    public void showReadButton() {
        divider.setBackgroundResource(ColorRes.mix_divide_line);
        readBtnLayout.setVisibility(View.VISIBLE);
    }

    public void setPublishTime(long time) {
        // The long is read as milliseconds since the epoch in the default time zone, with two tab
        // characters between the date and the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd\t\tHH:mm:ss");
        dateTv.setText(format.format(time));
    }

    /**
     * 设置富文本
     * 
     * @param textView
     * @param content
     */
    private void setSpanText(TextViewForSpan textView, String content) {
        try {
            // Expression images are sized 24 by 24 dp, converted to pixels.
            SpannableStringBuilder sb = ExpressionSpanHelper.createExpressionText(getContext(),
                    content, DeviceInfo.dpToPx(24.0F), DeviceInfo.dpToPx(24.0F));
            textView.setText(sb);
            // loadText then restarts background loading of the plain string, with animated
            // expressions turned off.
            textView.loadText(sb.toString(), false);
        } catch (Exception e) {
            // Any failure is only printed; the view keeps whatever text was set before the
            // failure.
            e.printStackTrace();
        }
    }
}
