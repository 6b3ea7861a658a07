/*
 * Runnable that LoadLettersTask posts to the UI thread; it hands the built letter list to the bar
 * through setData.
 */
package com.caldario.xixinbase.widget;

import java.util.List;

/**
 * Task to set work load result
 */

class SetLettersDataTask implements Runnable {

    SetLettersDataTask(LoadLettersTask task, List list) {
        super();
        parent = task;
        letters = list;
    }

    public void run() {
        parent.bar.setData(letters);
    }

    final LoadLettersTask parent;
    final List letters;
}
