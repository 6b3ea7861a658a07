/*
 * Shared two-value visibility state: Visible or Invisible.
 */
package com.caldario.xixinbase.widget;

/**
 * 共用的可见性状态
 */
public enum VisibilityState {

    Visible, Invisible;

    VisibilityState() {
    }
}
