/*
 * One-method callback for an action that takes no arguments and returns nothing.
 */
package com.caldario.tp.modules.find.ui;

public interface ActionListener {

    void onAction();
}
