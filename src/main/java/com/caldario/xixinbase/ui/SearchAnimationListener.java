/*
 * Blocks touches on BaseSearchActivity while the search animation plays; when the animation ends
 * it unblocks them and restores the container's layout.
 */
package com.caldario.xixinbase.ui;

import android.view.animation.Animation;

/**
 * BaseSearchActivity的动画监听器
 */
class SearchAnimationListener implements Animation.AnimationListener {

    final BaseSearchActivity activity;

    SearchAnimationListener(BaseSearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.touchBlocked = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When the animation ends, autoShowSearch and the container's animation are cleared before
        // the margins are reset, and the toggle is then reported with false.
        activity.touchBlocked = false;
        activity.autoShowSearch = false;
        activity.searchContainer.clearAnimation();
        activity.resetLayoutMargin();
        activity.onToggled(false);
    }

}
