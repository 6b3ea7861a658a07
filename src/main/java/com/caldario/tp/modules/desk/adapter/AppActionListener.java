/*
 * Lets the adapter report an add request or completed payment.
 */
package com.caldario.tp.modules.desk.adapter;

public interface AppActionListener {
    void updateAppState(int position, AppViewHolder holder, boolean add);
}
