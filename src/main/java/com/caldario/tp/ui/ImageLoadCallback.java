package com.caldario.tp.ui;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.callback.TextCallback;
import com.caldario.xixinbase.util.ImageOptions;

    /**
     * Bridges text callbacks to the header: submitted text becomes the name, changed text is
     * loaded as the avatar image.
     */
    class ImageLoadCallback implements TextCallback {

        final MainActivity activity;

        ImageLoadCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTextSubmitted(String text) {
            // Null text is ignored, so the previous name stays on screen.
            if (text != null) {
                activity.nameText.setText(text);
            }
        }

        @Override
        public void onTextChanged(String text) {
            // The text is used as the image URI and loaded at thumbnail size; null leaves the
            // avatar unchanged.
            if (text != null) {
                ImageLoaderEngine.getInstance().displayImage(text, new ImageViewAware(activity.avatarImage),
                        ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
            }
        }
    }
