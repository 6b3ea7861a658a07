/*
 * Search screen base that slides its search container down by searchHeight pixels over 250 ms on
 * each resume while autoShowSearch is set, first starting the SearchBox's own animations when a
 * box exists. A SearchAnimationListener observes the slide. While touchBlocked is true, new touch
 * gestures are swallowed. A toggle to true calls the subclass onSearchShown, and cachedBitmap is
 * recycled on destroy.
 */
package com.caldario.xixinbase.ui;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.caldario.xixinbase.widget.SearchBox;
import com.caldario.xixinbase.widget.ToggleListener;

public abstract class BaseSearchActivity extends BaseActivity implements ToggleListener {

    private final int animDuration = 250;
    protected boolean autoShowSearch;
    protected int searchHeight;
    protected LinearLayout searchContainer;
    protected SearchBox searchBox;
    private Bitmap cachedBitmap;
    boolean touchBlocked;

    public void startSlideAnimation() {
        // Moves the container from its current position down by searchHeight pixels;
        // searchContainer must be set before onResume whenever autoShowSearch is true.
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, this.searchHeight);
        translateAnimation.setDuration(animDuration);
        translateAnimation.setAnimationListener(new SearchAnimationListener(this));
        searchContainer.startAnimation(translateAnimation);
    }

    /**
     * 重置搜索框间距
     */
    final void resetLayoutMargin() {
        // Assumes the container's layout params are LinearLayout params, meaning its parent is a
        // LinearLayout; otherwise the cast throws.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) searchContainer.getLayoutParams();
        llp.topMargin = 0;
        searchContainer.setLayoutParams(llp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoShowSearch) {
            if (searchBox != null) {
                searchBox.playAnimations();
            }
            startSlideAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is swallowed, so moves and ups of a gesture that started before
        // blocking still pass through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && this.touchBlocked) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onToggled(boolean toggled) {
        if (toggled) {
            onSearchShown();
        }
    }

    public abstract void onSearchShown();



    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.cachedBitmap != null) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }
    }
}
