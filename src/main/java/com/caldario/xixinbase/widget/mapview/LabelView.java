/*
 * Draws a map label: a background image whose width follows the aspect ratio of the label icon
 * resource, with a square face image placed inside it at a proportional size and offset. The
 * icon's pixel size is read once during construction. The setters then change the height, the
 * scales or the face source, and refreshLayout applies them by resizing both image views and
 * loading the face from a URL through the image loader or from a held bitmap. refreshLayout also
 * runs when the view is attached to a window, so settings made before attachment apply without an
 * explicit call.
 */
package com.caldario.xixinbase.widget.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

public class LabelView extends FrameLayout
{
    private static final String logTag = "LabelView";

    private Bitmap userFaceBitmap;
    private String userFaceUrl;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Only this icon's pixel dimensions are read, to derive aspectRatio.
     */
    private int iconResId = DrawableIds.label_icon;

    private float aspectRatio = 0;// 长宽比

    private final float initialFaceScale = 0.2f;// 默认头像比例
    private float faceScale = initialFaceScale;// 头像控件占标签控件宽比例(面部头像)
    private float faceTopScale = 0.2f;// 头像控件占标签控件高比例(面部头像)

    private final int defaultLabelHeight = 58;
    /**
     * Stored in px; setLabelViewHeight takes dp and getLabelViewHeight returns px.
     */
    private int labelHeight = DeviceInfo.dpToPx(defaultLabelHeight);
    private int labelWidth;
    private int originalWidth;
    private int originalHeight;

    ImageView faceView;
    /**
     * 背景图片控件
     */
    private ImageView backgroundView;

    public LabelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        measureBitmapScale(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.widget_label, this);
        findViews();
    }

    /**
     * 更新布局以使数据生效
     */
    public void refreshLayout()
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
        if (params == null)
        {
            Logger.error(logTag, "params == null");
        }
        else
        {
            // Example: a 100x120 px icon gives aspectRatio 0.833. At density 2 the 58 dp height is
            // 116 px, so the background is 96 px wide, the face is 0.2 x 96 = 19 px square, and it
            // sits 0.2 x 116 = 23 px from the top.
            params.height = labelHeight;
            params.width = (int) (labelHeight * aspectRatio);
            labelWidth = params.width;
            backgroundView.setLayoutParams(params);
            Logger.debug(logTag, ">1>> params.height" + params.height + "  params.width=" + params.width);
            FrameLayout.LayoutParams faceParams = (LayoutParams) faceView.getLayoutParams();
            faceParams.width = (int) (labelWidth * faceScale);
            // The face is square: its height copies the width computed from labelWidth.
            faceParams.height = faceParams.width;
            faceParams.setMargins(0, (int) (faceTopScale * labelHeight), 0, 0);
            faceView.setLayoutParams(faceParams);
            Logger.debug(logTag, ">2>> faceParams.width = " + faceParams.width + "  faceParams.height =" + faceParams.width);
            // A URL wins over a held bitmap, and each call starts a new load whose image arrives
            // later through FaceImageLoadListener. Otherwise the held bitmap is shown, or the face
            // is cleared if none has been set.
            if (userFaceUrl != null)
                ImageLoaderEngine.getInstance().loadImage(userFaceUrl, new FaceImageLoadListener(this));
            else
                setFaceBitmap(userFaceBitmap);
        }
    }

    private void setFaceBitmap(Bitmap faceBitmap)
    {
        faceView.setImageBitmap(faceBitmap);
    }

    /**
     * 测量图片的外轮廓宽高比
     */
    private void measureBitmapScale(Context context)
    {
        // The zero check limits this to one measurement per instance.
        if (aspectRatio == 0)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds, so no pixel memory is allocated; outWidth and outHeight
            // still give the icon's size.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), iconResId, options);
            int labelOutHeight = options.outHeight;
            int labelOutWidth = options.outWidth;
            aspectRatio = labelOutWidth / ((1.0f) * labelOutHeight);
            labelWidth = (int) (aspectRatio * labelHeight);
            originalWidth = labelOutWidth;
            originalHeight = labelOutHeight;
            Logger.debug(logTag, "OutScale = " + aspectRatio);
        }
    }

    private void findViews()
    {
        faceView = (ImageView) findViewById(ViewIds.iv_face);
        backgroundView = (ImageView) findViewById(ViewIds.iv_bg);
    }

    /**
     * 设置用户头像，使用后要调用一次 {@link #refreshLayout()}进行更新 设置了用户头像后会把用户用户头像url为空
     * 
     * @param faceBitmap
     *            头像Bitmap
     */
    public void setUserFace(Bitmap faceBitmap)
    {
        // A null argument is ignored and the current face is kept.
        if (faceBitmap != null)
        {
            if (userFaceBitmap != null)
            {
                // The old bitmap is detached from faceView before it is recycled, so the view
                // never draws a recycled bitmap.
                faceView.setImageBitmap(null);
                userFaceBitmap.recycle();
            }
            userFaceBitmap = faceBitmap;
            // Clearing the URL lets refreshLayout show this bitmap, because a set URL is always
            // preferred.
            userFaceUrl = null;
        }
    }

    /**
     * 设置用户头像，使用后要调用一次 {@link #refreshLayout()}进行更新 设置了用户头像url后最好把用户头像设置为空
     * 
     * @param faceUrl
     *            头像url
     */
    public void setUserFaceUrl(String faceUrl)
    {
        // Does not drop a held bitmap; while the URL is non-null, refreshLayout ignores that
        // bitmap.
        this.userFaceUrl = faceUrl;
    }

    /**
     * 获取面部头像与顶部的比例
     */
    public float getFaceTopScale()
    {
        return faceTopScale;
    }

    /**
     * 设置面部头像控件与顶部的比例 使用后要调用一次 {@link #refreshLayout()}进行刷新
     * 
     * @param faceTopScale
     *            比例系数
     */
    public void setFaceTopScale(float faceTopScale)
    {
        this.faceTopScale = faceTopScale;
    }

    /**
     * 获取标签控件高度，单位px
     */
    public int getLabelViewHeight()
    {
        return labelHeight;
    }

    /**
     * 设置标签高度，同时调整标签宽度以适应图片比例，单位dip
     */
    public void setLabelViewHeight(int labelHeight)
    {
        this.labelHeight = DeviceInfo.dpToPx(labelHeight);
        // The width is recomputed from the new px height to keep the icon's aspect ratio; the
        // views change only on refreshLayout.
        labelWidth = (int) (this.labelHeight * aspectRatio);
    }

    /**
     * 获取头像控件占标签控件宽比例(面部头像)
     */
    public float getFaceScale()
    {
        return faceScale;
    }

    /**
     * 设置头像控件占标签控件宽比例(面部头像) 使用后要调用一次 {@link #refreshLayout()}进行刷新
     * 
     * @param faceScale
     *            头像占标签宽比例值
     */
    public void setFaceScale(float faceScale)
    {
        this.faceScale = faceScale;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshLayout();
    }
}
