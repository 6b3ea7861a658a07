/*
 * Grid adapter for picking photos. bindView turns each item, a file name, into a full path under
 * pathPrefix, loads it as an image and wires it to a PhotoClickListener. Selection is kept as full
 * paths in the selectedPaths list passed in by the caller. The listener edits that list directly,
 * so the caller sees the changes.
 */
package com.caldario.xixinbase.modules.friendcircle.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.modules.friendcircle.adapter.BaseMsgAdapter;
import com.caldario.xixinbase.modules.friendcircle.adapter.ViewHolder;

import java.util.List;

@SuppressLint("NewApi")
public class PhotoSelectAdapter extends BaseMsgAdapter<String>{
    
    public List<String> selectedPaths;
    private String pathPrefix;

    public PhotoSelectAdapter(Context context, List<String> data, List<String> selectedPaths, 
            int interactorLayoutId, String pathPrefix) {
        super(context, data, interactorLayoutId);
        this.pathPrefix = pathPrefix;
        this.selectedPaths = selectedPaths;
        // Passes one third of the screen width, so 360 for a 1080-pixel-wide screen. The setting
        // is static on ViewHolder and shared by all its users.
        ViewHolder.setPlaceholderRes(DeviceInfo.getScreenWidth() / 3);
    }

    @Override
    public void bindView(ViewHolder holder, final String item) {
        // A prefix "/sdcard/DCIM" and item "a.jpg" give "/sdcard/DCIM/a.jpg", the form stored in
        // selectedPaths.
        final String path = pathPrefix + "/" + item;
        // Views may be reused, so the image, mark and filter are reset to the unselected look
        // before the selected state is applied again below.
        holder.setImageResource(ViewIds.iv_item_image, DrawableIds.pictures_no);
        holder.setImageResource(ViewIds.iv_item_select, DrawableIds.picture_unselected);
        holder.loadImage(ViewIds.iv_item_image, path);
        final ImageView imageView = (ImageView) holder.findView(ViewIds.iv_item_image);
        final ImageView selectMarkView = (ImageView) holder.findView(ViewIds.iv_item_select);
        imageView.setColorFilter(null);
        imageView.setOnClickListener(new PhotoClickListener(this, path, selectMarkView, imageView));
        if (selectedPaths.contains(path)) {
            selectMarkView.setImageResource(DrawableIds.pictures_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
        }
    }

}
