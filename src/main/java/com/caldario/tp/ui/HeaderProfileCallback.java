package com.caldario.tp.ui;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.callback.ProfileCallback;
import com.caldario.xixinbase.util.ImageOptions;

    /**
     * Bridges profile callbacks to the header: the name is shown as it is, the avatar is loaded
     * as the image.
     */
    class HeaderProfileCallback implements ProfileCallback {

        final MainActivity activity;

        HeaderProfileCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNameChanged(String name) {
            // A null name is ignored, so the previous name stays on screen.
            if (name != null) {
                activity.nameText.setText(name);
            }
        }

        @Override
        public void onAvatarChanged(String avatar) {
            // The avatar is used as the image URI and loaded at thumbnail size; null leaves the
            // avatar unchanged.
            if (avatar != null) {
                ImageLoaderEngine.getInstance().displayImage(avatar, new ImageViewAware(activity.avatarImage),
                        ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
            }
        }
    }
