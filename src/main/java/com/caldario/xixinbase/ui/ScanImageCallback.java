/*
 * Holds a reference to its ScanImageActivity and declares itself a RightChecker, adding no members
 * of its own.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.RightChecker;

/**
 * ScanImageActivity的回调
 */
class ScanImageCallback implements RightChecker {

    final ScanImageActivity activity;

    ScanImageCallback(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

}
