/*
 * One-shot layout listener: it unregisters itself first so later layouts do not repeat it, then
 * adds the overlay to the window.
 */
package com.caldario.xixinbase.widget;

import android.view.ViewTreeObserver;

class SideBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    SideBarLayoutListener(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public void onGlobalLayout() {
        bar.removeLayoutListener(this);
        bar.addOverlayToWindow();
    }

    final LetterSideBar bar;
}
