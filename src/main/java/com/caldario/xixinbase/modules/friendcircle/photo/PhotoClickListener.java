/*
 * Toggles one photo's selection in the adapter's shared selectedPaths list when its image is
 * tapped, keeping the mark icon and dark overlay in step. It then asks the host activity to
 * refresh its complete button. owner.context must be a SelectPhotoActivity, because it is cast to
 * one after every tap.
 */
package com.caldario.xixinbase.modules.friendcircle.photo;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ui.SelectPhotoActivity;

class PhotoClickListener implements View.OnClickListener {
    final PhotoSelectAdapter owner;
    final String path;
    final ImageView selectMarkView;
    final ImageView imageView;

    PhotoClickListener(PhotoSelectAdapter owner, String path, ImageView selectMarkView, ImageView imageView) {
        this.owner = owner;
        this.path = path;
        this.selectMarkView = selectMarkView;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Tapping a selected photo always deselects it, even when nine are already chosen.
        if (owner.selectedPaths.contains(path)) {
            owner.selectedPaths.remove(path);
            selectMarkView.setImageResource(DrawableIds.picture_unselected);
            imageView.setColorFilter(null);
        } else if (owner.selectedPaths.size() >= 9) {
            // With nine selected, a tenth is refused with a toast and nothing changes.
            CustomToast.makeText(owner.context, 
                    owner.context.getString(StringResIds.toast_mostly_pictures), 
                    Toast.LENGTH_LONG, true).show();
        } else {
            owner.selectedPaths.add(path);
            selectMarkView.setImageResource(DrawableIds.pictures_selected);
            // A semi-transparent black filter dims selected photos; bindView applies the same one.
            imageView.setColorFilter(Color.parseColor("#77000000"));
        }
        ((SelectPhotoActivity) owner.context).updateCompleteButton();
    }
}
