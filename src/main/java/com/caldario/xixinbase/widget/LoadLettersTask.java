/*
 * Runnable that builds the bar's letter data on whichever thread runs it, then posts
 * SetLettersDataTask to the UI thread to apply the result.
 */
package com.caldario.xixinbase.widget;

import android.app.Activity;

import java.util.List;

/**
 * Task to build letters
 */

class LoadLettersTask implements Runnable {

    LoadLettersTask(LetterSideBar sidebar, List list) {
        super();
        bar = sidebar;
        letters = list;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        // The bar's context must be an Activity, because the next step casts it to post the
        // result.
        final List built = bar.buildLetters(letters);

        ((Activity) bar.getContext()).runOnUiThread(new SetLettersDataTask(this, built));
    }

    final LetterSideBar bar;
    final List letters;
}
