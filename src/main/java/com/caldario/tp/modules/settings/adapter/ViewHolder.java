/*
 * Caches a row's CheckedTextView so recycled rows skip the findViewById lookup.
 */
package com.caldario.tp.modules.settings.adapter;

import android.widget.CheckedTextView;

class ViewHolder {
	CheckedTextView checkedText;
}
