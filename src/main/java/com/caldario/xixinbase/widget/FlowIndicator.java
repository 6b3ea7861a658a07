/*
 * Draws a horizontal row of `count` filled circles, centered in the view, with the circle at
 * `currentIndex` in `selectedColor` and the rest in `normalColor`. The constructor reads count,
 * spacing, radius and both colors from styled attributes. It also logs every raw attribute.
 * `onMeasure` sizes the view to fit the row plus padding unless the parent fixes the size.
 * `setCurrentItem` and `setCount` store the new value and invalidate, so the next `onDraw` shows
 * it.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.AttrIds;

public class FlowIndicator extends View {
    private final int defaultCountUnused = 2;
    private int count;
    private int currentIndex;
    private final float defaultSpaceUnused = 9;
    private float space;
    private final float defaultRadiusUnused = 3;
    private float pointRadius;
    private final int defaultNormalColorUnused = Color.TRANSPARENT;
    private final int defaultSelectedColorUnused = 16776967;
    private int normalColor;
    private int selectedColor;
    private final float defaultStrokeUnused = 2;

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                AttrIds.flow_indicator);

        // A missing count attribute gives one dot. Missing space and radius fall back to the raw
        // values 9 and 3.
        count = a.getInteger(AttrIds.flow_indicator_count, 1);
        space = a.getDimension(AttrIds.flow_indicator_space, defaultSpaceUnused);
        pointRadius = a.getDimension(AttrIds.flow_indicator_point_radius, defaultRadiusUnused);
        normalColor = a.getColor(AttrIds.flow_indicator_point_normal_color,
                Color.TRANSPARENT);
        selectedColor = a.getColor(
                AttrIds.flow_indicator_point_seleted_color,
                16776967);

        String str = "";

        // `attrs` is used directly here, so this constructor expects a non-null attribute set.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            str += "attr_name:" + attrs.getAttributeName(i) + ":"
                    + attrs.getAttributeValue(i) + "\n";
        }
        Logger.log("debug", "str:" + str);
        // Recycled only after every attribute has been read.
        a.recycle();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Total row width is the diameters plus the gaps between dots. Example: radius 3, space 9,
        // count 4 gives 24 + 27 = 51; in a 100 px view, startXOffset is (100 - 51) / 2 = 24.5.
        float linearWidth = pointRadius * 2.0f * count + space
                * (count - 1);
        float startXOffset = (getWidth() - linearWidth) / 2.0f;

        for (int i = 0; i < count; i++) {
            // An index outside 0..count-1 leaves every dot in the normal color.
            if (i == currentIndex)
                paint.setColor(selectedColor);
            else
                paint.setColor(normalColor);

            // Each step moves one diameter plus one gap. With the numbers above and no padding,
            // centers fall at 27.5, 42.5, 57.5 and 72.5. Left padding is added on top of the
            // centering offset, and the vertical center uses integer division.
            canvas.drawCircle(pointRadius + getPaddingLeft()
                    + (pointRadius + pointRadius + space) * i + startXOffset,
                    getHeight() / 2, pointRadius, paint);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Example with no padding, count 4, radius 3, space 9: 1 + 24 + 27 = 52 px.
            result = (int) (getPaddingLeft() + getPaddingRight() + 1 + count * 2
                    * pointRadius + (count - 1) * space);

            if (specMode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the natural width at the parent's limit, while UNSPECIFIED keeps it
                // as is.
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // One diameter plus vertical padding plus 1; radius 3 with no padding gives 7 px.
            result = (int) (getPaddingTop() + getPaddingBottom() + 1 + 2
                    * pointRadius);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    public void setCurrentItem(int currentIndex) {
        // There is no range check; see the note in onDraw for out-of-range indexes.
        this.currentIndex = currentIndex;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCount(int count) {
        // This only invalidates and does not request a new layout, so the measured width stays
        // sized for the earlier count until the next layout pass.
        this.count = count;
        invalidate();
    }

}
