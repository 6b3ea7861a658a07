package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.caldario.tp.hd.R;

/**
 * Wraps the ray_menu layout. Its item_layout must be a RayLayout, and items are added only through
 * addItem.
 */
public class RayMenu extends RelativeLayout {
    RayLayout itemLayout;

    public RayMenu(Context context) {
        super(context);
        init(context);
    }

    public RayMenu(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        // When this view is inflated from XML, the parent assigns its own layout params on add,
        // replacing these.
        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        // Children are not clipped, so items animating past this view's bounds stay visible.
        this.setClipChildren(false);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ray_menu, this);

        // The cast throws if item_layout is not a RayLayout. If it is absent, the later calls to
        // itemLayout fail.
        itemLayout = (RayLayout) findViewById(R.id.item_layout);

        ViewGroup controlLayout = (ViewGroup) findViewById(R.id.control_layout);
        if (controlLayout != null) {
            controlLayout.setClickable(true);
            controlLayout.setOnTouchListener(new MenuTouchListener(this));
        }
    }

    public void toggle() {
        // setExpanded(true) animates the items and flips the state, so a collapsed menu expands
        // and an expanded one collapses, as a touch on the control does.
        itemLayout.setExpanded(true);
    }

    /**
     * Add an item view to this RayMenu.
     * 
     * @param item
     *            the view
     * @param listener
     *            the {@link OnClickListener}
     * */
    public void addItem(View item, OnClickListener listener) {
        itemLayout.addView(item);
        item.setOnClickListener(wrapClickListener(listener));
    }

    private OnClickListener wrapClickListener(final OnClickListener listener) {
        return new MenuClickListener(this, listener);
    }

    /**
     * Start item scale and alpha visible animation.
     * 
     * @param itemView
     *            The view to be animated
     * @param expanded
     *            Whether expand the item or not
     * @param duration
     *            Animation duration
     */
    final Animation startItemAnimation(View itemView, boolean expanded, long duration) {
        Animation animationSet = createItemAnimation(duration, expanded);
        itemView.setAnimation(animationSet);
        return animationSet;
    }

    /**
     * Clear all animations in child view.
     * 
     * @see RayLayout#resetAnimations
     */
    final void clearItemAnimations() {
        int count = itemLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = itemLayout.getChildAt(i);
            child.clearAnimation();
        }
        // Flips the layout state without animation and relayouts the items at the positions for
        // the new state.
        itemLayout.setExpanded(false);
    }

    private static Animation createItemAnimation(long duration, boolean expanded) {
        AnimationSet animationSet = new AnimationSet(true);

        // When expanded, the scale stays at 1 and the item only fades. Otherwise it also shrinks
        // to nothing about its centre. Alpha always goes from 1 to 0.
        float toScale = expanded ? 1.0f : 0.0f;
        animationSet.addAnimation(new ScaleAnimation(1.0f, toScale, 1.0f, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));

        animationSet.setDuration(duration);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);

        return animationSet;
    }

}
