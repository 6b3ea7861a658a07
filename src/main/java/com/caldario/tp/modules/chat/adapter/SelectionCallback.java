package com.caldario.tp.modules.chat.adapter;

/**
 * Receives selection changes per position, plus a reset of all selections.
 */
public interface SelectionCallback {
    void onSelectionChanged(int position, boolean selected, int type);

    void onReset();
}
