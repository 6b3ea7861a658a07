/*
 * Holds one row's views and click listener, which AppCenterAdapter fills when the row is inflated;
 * the public getters expose the label and progress bar beyond this package.
 */
package com.caldario.tp.modules.desk.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AppViewHolder {
    final AppCenterAdapter adapter;
    ImageView icon;
    TextView name;
    TextView openView;
    ProgressBar progressBar;
    Button button;
    AppClickListener clickListener;

    public AppViewHolder(AppCenterAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView getOpenView() {
        return openView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

}
