/*
 * Lays out a horizontal row of square children after a left offset, and animates them between a
 * stacked resting spot and spread-out slots. onMeasure fixes the height to childSize and derives
 * the gap from the width left after the offset. onLayout places each child through childRect
 * according to the expanded flag. setExpanded either animates every child towards the rect of the
 * other state or requests a relayout, and flips the flag in both cases. The rotation angles and
 * the duration are static, so all instances share them.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;

import com.caldario.tp.attr.Styleable;

public class RayLayout extends ViewGroup {
    /**
     * Horizontal offset in pixels, read from leftHolderWidth. Collapsed children are centred
     * inside it, and expanded ones start after it.
     */
    private int radius;
    /**
     * Width and height that every child is measured to; it is also this layout's exact height.
     */
    private int childSize;
    /**
     * Gap recomputed in each onMeasure. Expanded children use it before the first child and
     * between any two.
     */
    private int spacing;
    /**
     * Chooses which rect childRect returns in onLayout; setExpanded flips it on every call.
     */
    private boolean expanded = false;
    /** 展开时，ImageButton的旋转角度 */
    private static float expandDegrees = 720.0f;
    /** 收缩时，ImageButton的旋转角度 */
    private static float shrinkDegrees = 360.0f;
    /** 展开和收缩时，ImageButton动画总时间 */
    private static long expandAndShrinkDuration = 500L;

    /**
     * No attributes are read here, so childSize and radius stay 0 until setChildSize is called.
     */
    public RayLayout(Context context) {
        super(context);
    }

    public RayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.ArcLayout, 0, 0);
            // Reads ArcLayout_childSize as the child size. Negative values are clamped to 0, and a
            // missing attribute leaves 0.
            childSize = Math.max(a.getDimensionPixelSize(Styleable.ArcLayout_childSize, 0), 0);
            a.recycle();

            a = getContext().obtainStyledAttributes(attrs, Styleable.RayLayout, 0, 0);
            // Negative leftHolderWidth values clamp to 0, and a missing attribute gives 0.
            radius = Math.max(a.getDimensionPixelSize(Styleable.RayLayout_leftHolderWidth, 0), 0);

            a.recycle();
        }
    }

    /**
     * Example: width 600, 3 children, size 100 gives 600/3 - 100 = 100, or gap if that is larger.
     * With no children the float division yields infinity or NaN, and the cast turns these into
     * Integer.MAX_VALUE or 0; no child then reads the result.
     */
    private static int computeGap(float width, int childCount, int childSize, int gap) {
        return Math.max((int) (width / childCount - childSize), gap);
    }

    /**
     * Returns a rect relative to this view, with top always 0. Expanded example: radius 80,
     * spacing 100, size 100, index 2 gives left 80+100+200*2 = 580, so the rect spans 580..680.
     * Collapsed: (80-100)/2 = -10 for every index, so all children stack centred on the offset
     * area.
     */
    private static Rect childRect(boolean expanded, int layoutRadius, int index, int spacing,
            int childSize) {
        final int topRadius = 0;
        int bottomRadius;
        if (expanded) {
            bottomRadius = layoutRadius + spacing + ((childSize + spacing) * index);
        } else {
            bottomRadius = (layoutRadius - childSize) / 2;
        }

        return new Rect(bottomRadius, topRadius, bottomRadius + childSize, topRadius + childSize);
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return childSize;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // The sum of the offset and one childSize per child, with no spacing; super.onMeasure uses
        // it when the width spec is UNSPECIFIED.
        return radius + childSize * getChildCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getSuggestedMinimumHeight();
        // The parent's height spec is replaced by an EXACTLY spec, so the measured height is
        // always childSize.
        int measuredHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, measuredHeightSpec);

        int childCount = getChildCount();
        // The width left after the offset is shared evenly among the children to produce the
        // spacing.
        float parentWidth = getMeasuredWidth() - radius;
        spacing = computeGap(parentWidth, childCount, childSize, 0/* minGap */);

        for (int i = 0; i < childCount; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        // The passed bounds are ignored; positions come only from childRect.
        int layoutRadius = radius;
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            Rect frame = childRect(expanded, layoutRadius, i, spacing, childSize);

            child.layout(frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * delay = delayOffset*duration, and each child waits its reversed index times that delay. The
     * fraction of the total delay is then reshaped by the interpolator. Example: 4 children, 0.1,
     * 500 ms give delay 50 and total 200. Index 0 maps to 3, so 150/200 = 0.75; a linear
     * interpolator gives 150 ms, and an accelerate one (t squared) gives 112 ms.
     */
    private static long computeDelay(int count, boolean expanded, int index, float delayOffset,
            long duration, Interpolator interpolator) {

        float delay = delayOffset * duration;
        long startOffset = (long) (reverseIndex(expanded, count, index) * delay);

        float totalDelay = count * delay;
        return (long) (totalDelay * interpolator.getInterpolation((startOffset / totalDelay)));
    }

    /**
     * Maps index 0 to count-1 and the last index to 0, whatever the expanded argument is.
     */
    private static int reverseIndex(boolean expanded, int count, int index) {
        return count - 1 - index;
    }

    private static Animation createCollapseAnimation(float fromXValue, float toXValue,
            float fromYValue, float toYValue, long startOffset, long duration,
            Interpolator interpolator) {
        // Only toXValue and toYValue are used; the motion starts at the child's own position. The
        // angle runs from 0 to the shared expandDegrees.
        MoveRotateAnimation collapseAnimation = new MoveRotateAnimation(0.0f, toXValue, 0.0f,
                toYValue, 0.0f, expandDegrees);
        collapseAnimation.setStartOffset(startOffset);
        collapseAnimation.setDuration(duration);
        collapseAnimation.setInterpolator(interpolator);
        collapseAnimation.setFillAfter(true);

        return collapseAnimation;
    }

    private static Animation createExpandAnimation(float fromXValue, float toXValue,
            float fromYValue, float toYValue, long startOffset, long duration,
            Interpolator interpolator) {
        // Passing false lets each part keep its own interpolator. The first half only spins about
        // the centre, and the second half moves.
        AnimationSet animations = new AnimationSet(false);
        animations.setFillAfter(true);

        long rotateDuration = duration / 2;

        RotateAnimation rotate = new RotateAnimation(0.0f, shrinkDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setStartOffset(startOffset);
        rotate.setDuration(rotateDuration);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setFillAfter(true);
        animations.addAnimation(rotate);

        MoveRotateAnimation translateAnimation = new MoveRotateAnimation(0.0f, toXValue, 0.0f,
                toYValue, 360.0f, 720.0f);
        translateAnimation.setStartOffset(startOffset + rotateDuration);
        // The move gets the remainder, so an odd duration puts the extra millisecond into the
        // second half; 500 gives 250 + 250.
        translateAnimation.setDuration(duration - rotateDuration);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setFillAfter(true);
        animations.addAnimation(translateAnimation);

        return animations;
    }

    /**
     * Set rotation degrees of child view.
     * 
     * @param expandDegrees
     *            Rotation degrees when expanding
     * @see #setShrinkDegrees() <br>
     *      #setExpandAndShrinkDuration()
     */
    public void setExpandDegrees(float expandDegrees) {
        // The value is static, so it changes later animations of every RayLayout.
        RayLayout.expandDegrees = expandDegrees;
    }

    /**
     * Set rotation degrees of child view.
     * 
     * @param shrinkDegrees
     *            Rotation degrees when shrinking
     * @see #setExpandDegrees() <br>
     *      #setExpandAndShrinkDuration()
     */
    public void setShrinkDegrees(float shrinkDegrees) {
        RayLayout.shrinkDegrees = shrinkDegrees;
    }

    /**
     * Set animation duration of expanding and shrinking.
     * 
     * @param expandAndShrinkDuration
     *            Animation duration of expanding and shrinking
     * @see #setExpandDegrees() <br>
     *      #setShrinkDegrees()
     */
    public void setExpandAndShrinkDuration(long expandAndShrinkDuration) {
        RayLayout.expandAndShrinkDuration = expandAndShrinkDuration;
    }

    /**
     * Build visible animation for the child view.
     * 
     * @param child
     *            The child view
     * @param index
     *            The index of this view
     * @param duration
     *            The duration of animation
     */
    private void animateChild(View child, int index, long duration) {

        boolean isExpanded = expanded;
        int count = getChildCount();

        // The target is the rect of the opposite state, and the translation is measured from where
        // the child is laid out now.
        Rect visibleRect = childRect(!isExpanded, radius, index, spacing, childSize);

        int xValue = visibleRect.left - child.getLeft();
        int yValue = visibleRect.top - child.getTop();

        Interpolator interpolator = null;
        // When currently expanded, this uses the accelerate curve and createExpandAnimation;
        // otherwise it uses the overshoot curve and createCollapseAnimation.
        if (expanded) {
            interpolator = new AccelerateInterpolator();
        } else {
            interpolator = new OvershootInterpolator(1.5f);
        }

        long startOffset = computeDelay(count, isExpanded, index, 0.1f, duration, interpolator);

        Animation animation;
        if (expanded) {
            animation = createExpandAnimation(0f, xValue, 0f, yValue, startOffset, duration,
                    interpolator);
        } else {
            animation = createCollapseAnimation(0f, xValue, 0f, yValue, startOffset, duration,
                    interpolator);
        }

        // The flag is true only for index 0, the child that computeDelay starts last.
        animation.setAnimationListener(new AnimationEndListener(this, reverseIndex(isExpanded,
                count, index) == count - 1));
        // setAnimation does not start playback itself; the invalidate in setExpanded makes the
        // children draw and run it.
        child.setAnimation(animation);
    }

    /**
     * Return whether associate ImageButton expanded.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Set ImageButton's size of scroll layout(action item layout)
     * 
     * @param size
     */
    public void setChildSize(int size) {
        // Negative sizes and an unchanged size are ignored, so no relayout is requested for them.
        if (this.childSize != size && size >= 0) {
            this.childSize = size;
            requestLayout();
        }
    }

    /**
     * Toggle the layout between expanded and shrank state.
     * 
     * @param expanded
     *            Whether to animate the children while toggling
     */
    public void setExpanded(boolean expanded) {
        // The argument only picks animate (true) or relayout (false). Children are animated before
        // the flip because animateChild reads the current state to choose its target. On the
        // animated path no layout is requested, so fillAfter holds the children at their end spot
        // until resetAnimations.
        if (expanded) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                animateChild(getChildAt(i), i, expandAndShrinkDuration);
            }
        }

        this.expanded = !this.expanded;

        if (!expanded) {
            requestLayout();
        }

        invalidate();
    }

    /** Clear animations of child view and request a new layout. */
    final void resetAnimations() {
        // Clears the held end states first, so the requested layout snaps each child to its
        // childRect for the new state.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.clearAnimation();
        }
        requestLayout();
    }
}
