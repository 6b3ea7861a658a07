/*
 * Placeholder holder type with no fields and no behaviour.
 */
package com.caldario.xixinbase.widget;

/**
 * 空holder
 */

class EmptyHolder {

    EmptyHolder() {
    }
}
