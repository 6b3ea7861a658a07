package com.caldario.xixinbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery that shifts its children horizontally so that the first child lines up with the left padding.
 */
public class GalleryFlow extends Gallery
{
    /** Graphics Camera used for translating the matrix of the child views */
    private Camera mCamera = new Camera();

    private final int visibleSlots = 2;

    private int galleryWidth; // galleryView width
    private int paddingLeftPixels;
    private int offset;

    public GalleryFlow(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    /** 读取 galleryFlow 自身的 paddingLeft
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs)
    {
        final TypedArray arr = context.obtainStyledAttributes(attrs, new int[]
                {
                        android.R.attr.paddingLeft
                });
        paddingLeftPixels = arr.getDimensionPixelSize(0, 0);
        arr.recycle();
    }

    private boolean mChildSizeStale;

    private int mChildWidth;
    private int mChildPaddingLeft;

    /**
     * Every child gets the same horizontal translation, offset, which onTouchEvent undoes for
     * touches.
     */
    protected boolean getChildStaticTransformation(View child, Transformation t)
    {

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        mCamera.save();
        final Matrix imageMatrix = t.getMatrix();
        // The flag is set by onSizeChanged, so the first child's size is read once after a resize
        // and the cached values are reused on later calls.
        if (mChildSizeStale)
        {
            mChildWidth = getChildAt(0).getWidth();
            mChildPaddingLeft = getChildAt(0).getPaddingLeft();
            mChildSizeStale = false;
        }

        // Example: view 300 px wide, so galleryWidth 600; child 200 px wide, child padding 0, own
        // padding 10: 100 + 0 + 10 - 300 = -190.
        offset = mChildWidth / 2 + mChildPaddingLeft + paddingLeftPixels - galleryWidth / 2;
        mCamera.translate(offset, 0, 0);
        mCamera.getMatrix(imageMatrix);
        mCamera.restore();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Shifts touches by the inverse of the drawing offset so hit testing matches where
        // children appear.
        event.offsetLocation(-offset, 0);
        return super.onTouchEvent(event);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (!mChildSizeStale)
        {
            mChildSizeStale = true;
            // Doubles the layout width only while the flag is clear; setting the flag also makes
            // the next child transformation re-read the child size.
            galleryWidth = w * 2;
            getLayoutParams().width = galleryWidth;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // When the last item is already drawn whole on screen, the first half of the doubled
        // width, a scroll towards later items is consumed without moving.
        View last = getChildAt(getChildCount() - 1);
        if (getLastVisiblePosition() == getCount() - 1 && distanceX > 0 && last != null
                && last.getRight() + offset <= galleryWidth / 2)
            return true;

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
