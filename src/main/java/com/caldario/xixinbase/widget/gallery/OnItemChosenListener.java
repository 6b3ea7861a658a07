/*
 * Callback that receives the index of the chosen grid cell.
 */
package com.caldario.xixinbase.widget.gallery;

public interface OnItemChosenListener {
    public void onItemChosen(int index);
}
