/*
 * A SimpleCallback whose execute does nothing, so triggering it has no effect.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.libs.utils.SimpleCallback;

class AppCenterEmptyCallback implements SimpleCallback {

    final AppCenter appCenter;

    AppCenterEmptyCallback(AppCenter appCenter) {
        this.appCenter = appCenter;
    }

    @Override
    public void execute() {
    }
}
