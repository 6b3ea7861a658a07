/*
 * FailReason subclass that carries a numeric result code with an optional cause.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.core.assist.FailReason;

public class ImageLoadException extends FailReason {
    public ImageLoadException(int resultCode, Throwable error) {
        super(resultCode, error);
    }
}
