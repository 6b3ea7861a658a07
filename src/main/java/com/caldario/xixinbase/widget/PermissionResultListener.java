/*
 * Callback taking a permission request code, its string values and an extra int.
 */
package com.caldario.xixinbase.widget;

public interface PermissionResultListener {

    void onPermissionsResult(int code, String values[], int extra);
}
