/*
 * Holds the five views of one verification row, looked up once by id so that getView can rebind a
 * reused row without searching again.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.hd.R;

public class GradeVerifyViewHolder {
    public ImageView avatarView;
    public TextView nameView;
    public TextView infoView;
    public Button statusButton;
    public ViewGroup clickArea;

    /**
     * The passed view must contain these ids, with the status view a Button and the holder view a
     * ViewGroup, or the casts fail.
     */
    public GradeVerifyViewHolder(View v) {
        this.avatarView = ((ImageView) v.findViewById(R.id.newfriend_imge));
        this.nameView = ((TextView) v.findViewById(R.id.newfriend_name));
        this.infoView = ((TextView) v.findViewById(R.id.newfriend_info));
        this.statusButton = ((Button) v.findViewById(R.id.newfriend_status));
        this.clickArea = ((ViewGroup) v.findViewById(R.id.holder));
    }
}
