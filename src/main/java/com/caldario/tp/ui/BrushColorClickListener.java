/*
 * Handles taps on the brush-colour buttons: it maps the tapped view's id to a paint colour, a
 * selector drawable for the pen button and a highlighted background, then applies the colour to
 * the shared palette. Each button's tag stores its normal background resource, so the previously
 * selected button can be restored when another is chosen. The current videoState decides which of
 * the activity's colour fields is updated, and every tap ends by dismissing the popups.
 */
package com.caldario.tp.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.caldario.tp.hd.R;

class BrushColorClickListener implements View.OnClickListener {
    private final P1PActivity activity;
    /**
     * The currently highlighted brush button; its tag holds the drawable id to restore when it
     * loses the selection.
     */
    private ImageView selectedBrushView;

    public BrushColorClickListener(P1PActivity activity, ImageView selectedBrushView, int defaultTag) {
        this.activity = activity;
        this.selectedBrushView = selectedBrushView;
        // Tagging the initial selection lets the first tap restore it, since getTag().toString()
        // on a null tag would throw.
        this.selectedBrushView.setTag(Integer.valueOf(defaultTag));
    }

    @Override
    public void onClick(View v) {
        int bgBrush;
        int color;
        int id = v.getId();
        // Each branch sets the colour, the pen button's selector in brushBgRes and the highlighted
        // background bgBrush, then tags the view with its plain drawable for a later restore.
        // Example: tapping brush_green gives Color.GREEN, green_brush_selector and brush_green_l.
        if (id == R.id.brush_rad) {
            color = Color.RED;
            activity.brushBgRes = R.drawable.red_brush_selector;
            bgBrush = R.drawable.brush_rad_l;
            v.setTag(Integer.valueOf(R.drawable.brush_rad));
        } else if (id == R.id.brush_yellow) {
            color = Color.YELLOW;
            activity.brushBgRes = R.drawable.yellow_brush_selector;
            bgBrush = R.drawable.brush_yellow_l;
            v.setTag(Integer.valueOf(R.drawable.brush_yellow));
        } else if (id == R.id.brush_orange) {
            color = activity.getResources().getColor(R.color.brush_orange);
            activity.brushBgRes = R.drawable.orange_brush_selector;
            bgBrush = R.drawable.brush_orange_l;
            v.setTag(Integer.valueOf(R.drawable.brush_orange));
        } else if (id == R.id.brush_green) {
            color = Color.GREEN;
            activity.brushBgRes = R.drawable.green_brush_selector;
            bgBrush = R.drawable.brush_green_l;
            v.setTag(Integer.valueOf(R.drawable.brush_green));
        } else if (id == R.id.brush_purple) {
            activity.brushBgRes = R.drawable.purple_brush_selector;
            bgBrush = R.drawable.brush_purple_l;
            color = activity.getResources().getColor(R.color.brush_purple);
            v.setTag(Integer.valueOf(R.drawable.brush_purple));
        } else if (id == R.id.brush_blue) {
            activity.brushBgRes = R.drawable.blue_brush_selector;
            color = Color.BLUE;
            bgBrush = R.drawable.brush_blue_l;
            v.setTag(Integer.valueOf(R.drawable.brush_blue));
        } else if (id == R.id.brush_white) {
            activity.brushBgRes = R.drawable.white_brush_selector;
            color = activity.getResources().getColor(R.color.brush_white);
            bgBrush = R.drawable.brush_white_l;
            v.setTag(Integer.valueOf(R.drawable.brush_white));
        } else if (id == R.id.brush_black) {
            activity.brushBgRes = R.drawable.black_brush_selector;
            color = Color.BLACK;
            bgBrush = R.drawable.brush_black_l;
            v.setTag(Integer.valueOf(R.drawable.brush_black));
        } else {
            // An unknown id gives a fully transparent colour and leaves the view's tag
            // unchanged.
            bgBrush = R.drawable.brush_rad_l;
            color = Color.TRANSPARENT;
        }
        activity.palette.setColor(color);
        // In state 2 the colour is also kept as takePhotoColor and the palette gets track action
        // 0; any other state stores it in recordColor, so each mode remembers its own colour.
        if (activity.videoState == 2) {
            activity.palette.setTrackAction(0);
            activity.takePhotoColor = color;
        } else {
            activity.recordColor = color;
        }
        // The old selection gets its plain background back from its tag before the highlight
        // moves; tapping the same button again restores it and then re-highlights it.
        if (this.selectedBrushView != null) {
            this.selectedBrushView.setBackgroundResource(Integer.parseInt(selectedBrushView.getTag().toString()));
        }
        // The cast requires every view wired to this listener to be an ImageView.
        this.selectedBrushView = (ImageView) v;
        this.selectedBrushView.setBackgroundResource(bgBrush);
        // For an unknown id brushBgRes keeps its previous value, so the pen button keeps its old
        // selector.
        activity.setButtonDrawable(activity.penButton, activity.brushBgRes);
        activity.dismissPopups();
    }
}
