/*
 * Shows a bottom-anchored menu dialog whose grid cells are built by ImageTextAdapter from icon-id
 * and label string pairs. The grid slides in when shown and slides out before the dialog closes.
 * Choosing a cell reports its index to the registered OnItemChosenListener and then closes the
 * dialog.
 */
package com.caldario.xixinbase.widget.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldario.xixinbase.AnimRes;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.List;

@SuppressLint("NewApi")
public class GridMenuDialog extends CustomAlertDialog {

    private GridView gridView;

    /**
     * Each entry is a pair of an icon resource id written as a decimal string and a label; if
     * null, no adapter is attached and the grid stays empty.
     */
    private List<String[]> items;

    ImageTextAdapter adapter;

    OnItemChosenListener listener;

    public GridMenuDialog(Context context, List<String[]> items, int column) {
        super(context);
        this.items = items;
        setupGrid(column);
    }

    private void setupGrid(final int column) {
        gridView = new GridView(context);
        
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        // One-pixel spacing lets the gray background show between cells as divider lines.
        gridView.setHorizontalSpacing(1);
        gridView.setVerticalSpacing(1);
        gridView.setBackgroundColor(context.getResources().getColor(ColorRes.gray));
        gridView.setNumColumns(column);
        gridView.setSelector(DrawableIds.list_item_bg_selector);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // With no listener set, a click does nothing, not even close the dialog. With one,
                // the base dismiss is called directly, so this close skips the out animation of
                // the overridden dismiss.
                if (listener != null) {
                    listener.onItemChosen(position);
                    GridMenuDialog.super.dismiss();
                }
            }
            
        });
        setContent(gridView, true);
        setCanceledOnTouchOutside(true);
        if (items != null) {
            // The column count is passed on because the adapter lays each cell out differently
            // below four columns.
            adapter = new ImageTextAdapter(context, items,column);
            gridView.setAdapter(adapter);
        }
    }
    
    @Override
    public void show() {
        // The base class's bottom placement is used in place of its plain show, and the in
        // animation then runs on the grid.
        super.showAtBottom();
        gridView.startAnimation(AnimationUtils.loadAnimation(context,
                AnimRes.all_menu_in));
    }

    @Override
    public void dismiss() {
        // The actual close is deferred to onAnimationEnd, so the dialog stays visible for the
        // length of the out animation.
        Animation outAnim = AnimationUtils.loadAnimation(context,
                AnimRes.all_menu_out);
        outAnim.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationEnd(Animation anim) {
                GridMenuDialog.super.dismiss();
            }

            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }

        });
        gridView.startAnimation(outAnim);
    }

    public void setOnItemChosenListener(OnItemChosenListener listener) {
        this.listener = listener;
    }

}
