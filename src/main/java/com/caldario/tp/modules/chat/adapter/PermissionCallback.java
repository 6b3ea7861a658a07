/*
 * RightChecker that PermissionClickListener passes to AppHelper.isActivityAllowed. It keeps a
 * reference to that listener and declares no methods of its own.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.util.RightChecker;

class PermissionCallback implements RightChecker {

    final PermissionClickListener owner;

    PermissionCallback(final PermissionClickListener listener) {
        super();
        owner = listener;
    }
}
