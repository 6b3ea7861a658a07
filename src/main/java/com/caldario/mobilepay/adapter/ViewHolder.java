/*
 * Holds one row's title, subtitle, logo and check box so getView finds them once.
 */
package com.caldario.mobilepay.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public TextView title;

    public TextView subtitle;

    public ImageView icon;

    public CheckBox check;
}
