/*
 * Two hidden states, named like View's INVISIBLE and GONE.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

public enum VisibilityState {
    INVISIBLE, GONE
}
