/*
 * Moves the list to the touched letter and shows that letter in the overlay, but only for letters
 * that have a known position.
 */
package com.caldario.xixinbase.widget;

class LetterChangeHandler implements LetterChangeListener {
    LetterChangeHandler(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public void onLetterChanged(String letter) {
        if (bar.letterPositions == null || bar.letterPositions.get(letter) == null) {
            return;
        }
        // All three flags must hold: the overlay is enabled, and the bar has finished sliding in
        // and is not mid-animation (inited and autoHide).
        if (bar.showOverlay && bar.autoHide && bar.inited) {
            bar.setListViewSelection(letter);
            bar.showOverlayText(letter);
        }
    }

    final LetterSideBar bar;
}
