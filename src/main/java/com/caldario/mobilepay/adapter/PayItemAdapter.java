/*
 * Fills PayItemView rows from a list of PaymentMethod items, with child views cached in a
 * ViewHolder tag. The caller drives selection through setSelected with a row's CheckBox and
 * position.
 */
package com.caldario.mobilepay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.mobilepay.model.PaymentMethod;

import java.util.List;

/**
 * Single-choice list of payment methods. The selection is kept both as a position and as the
 * checked CheckBox; getView checks only the box of the selected position, so a recycled row does
 * not carry the check to another item.
 */
public class PayItemAdapter extends BaseAdapter {

    private Context context;

    private List<PaymentMethod> items;

    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    /**
     * Box now showing the selected item, or null when that row is not on screen.
     */
    private CheckBox selectedView;


    public PayItemAdapter(Context context, List<PaymentMethod> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Passing the box that is already selected clears the selection; for example selecting
     * position 2 and then its box again leaves selectedPosition at -1.
     */
    public void setSelected(CheckBox check, int position) {
        if (selectedView != null && selectedView == check) {
            this.selectedView.setChecked(false);
            this.selectedView = null;
            this.selectedPosition = -1;
        } else {
            if (this.selectedView != null) {
                this.selectedView.setChecked(false);
            }
            check.setChecked(true);
            this.selectedView = check;
            this.selectedPosition = position;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder vh;
        if (v == null) {
            v = new PayItemView(this, context);
            vh = new ViewHolder();
            vh.title = (TextView) v.findViewById(R.id.main_title);
            vh.subtitle = (TextView) v.findViewById(R.id.sub_title);
            vh.icon = (ImageView) v.findViewById(R.id.img_logo);
            vh.check = (CheckBox) v.findViewById(R.id.select_pay);
            v.setTag(vh);
        } else {
            vh = (ViewHolder) v.getTag();
        }
        PaymentMethod item = (PaymentMethod) this.getItem(position);

        vh.title.setText(item.getTitle());
        vh.subtitle.setText(item.getSubtitle());
        vh.icon.setImageDrawable(item.getIcon());
        // A recycled row's box is rechecked from selectedPosition; if the box that held the
        // selection now shows another item, selectedView is dropped so setSelected will not
        // uncheck it.
        vh.check.setChecked(position == selectedPosition);
        if (position == selectedPosition) {
            selectedView = vh.check;
        } else if (selectedView == vh.check) {
            selectedView = null;
        }
        return v;
    }

}
