/*
 * Binds each image album to a row of the album-picker list, showing its name, its cover (the first
 * image path) and its image count with a unit suffix. Only the row whose directory equals the
 * owning popup's selectedDir shows the selection mark.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.content.Context;
import android.view.View;

import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.ImageAlbum;
import com.caldario.xixinbase.modules.friendcircle.adapter.BaseMsgAdapter;
import com.caldario.xixinbase.modules.friendcircle.adapter.ViewHolder;

import java.util.List;

class AlbumAdapter extends BaseMsgAdapter<ImageAlbum> {

	final AlbumPopupWindow popup;

	AlbumAdapter(
			AlbumPopupWindow albumPopupWindow,
			Context context, List items, int itemLayoutResId) {
		super(context, items, itemLayoutResId);
		popup=albumPopupWindow;
	}

	@Override
	public void bindView(ViewHolder holder, ImageAlbum obj) {
		holder.setText(ViewIds.id_dir_item_name, obj.getName());
		holder.loadImage(ViewIds.id_dir_item_image, obj.getFirstImagePath());
		holder.setText(ViewIds.id_dir_item_count, obj.getCount() + "张");
		// INVISIBLE rather than GONE keeps the mark's layout space, so rows line up whether or not
		// they are selected.
		if (obj.getDir().equals(popup.selectedDir)) {
			holder.findView(ViewIds.iv_select).setVisibility(View.VISIBLE);
		} else {
			holder.findView(ViewIds.iv_select).setVisibility(View.INVISIBLE);
		}
	}
}
