/*
 * List adapter for saved favorite videos. Each row shows the name, the formatted size and the
 * avatar, with an edit button for renaming, slide-to-delete, and a select icon shown only in edit
 * mode. getView rebuilds every row's listeners on each bind, storing the Favorite on the name view
 * and the holder on the edit button so the listener classes can find them. The favorite's editing
 * flag is shared by renaming and selection, and it decides both the select icon's state and
 * whether the row is reset.
 */
package com.caldario.tp.modules.chat.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.widget.SlideDelLinearlayout;

import java.util.List;

public class FavoriteVideoAdapter extends BaseAdapter {

	/**
	 * When true, getView shows the select icon on every row.
	 */
	private boolean editMode = false;
	/**
	 * When true, the select icon gets no click listener.
	 */
	private boolean selectable;
	List<Favorite> favorites;
	Activity activity;
	private LayoutInflater inflater;
	SelectionCallback selectionListener;

	/**
	 * Holder of the row that FavoriteEditClickListener last put into rename mode.
	 */
	Object editingHolder;

	public FavoriteVideoAdapter(List<Favorite> favorites, Activity activity,
			boolean selectable) {
		this.favorites = favorites;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.selectable = selectable;
	}

	public void setSelectionListener(SelectionCallback callback) {
		selectionListener = callback;
	}

	public void setEditMode(boolean edit) {
		this.editMode = edit;
	}

	@Override
	public int getCount() {
		return favorites.size();
	}

	@Override
	public Object getItem(int pos) {

		// Positions past the end yield null instead of throwing.
		return pos < favorites.size() ? favorites.get(pos) : null;
	}

	@Override
	public long getItemId(int pos) {
		return pos < favorites.size() ? favorites.get(pos).get_id() : 0;
	}

	@Override
	public View getView(int pos, View rootView, ViewGroup target) {
		FavoriteViewHolder holder = null;
		View view = null;
		// A new row inflates the layout and caches its views in a holder stored as the view's tag;
		// a recycled row reuses that holder.
		if (rootView == null) {
			view = inflater.inflate(R.layout.adapter_my_favorite_video_item,
					null);
			holder = new FavoriteViewHolder();
			holder.editButton = (Button) view
					.findViewById(R.id.favorite_item_edit);
			holder.nameView = (TextView) view
					.findViewById(R.id.favorite_item_video_name);
			holder.avatarView = (ImageView) view
					.findViewById(R.id.favorite_item_img);
			holder.sizeView = (TextView) view
					.findViewById(R.id.favorite_item_video_size);
			holder.container = (SlideDelLinearlayout) view
					.findViewById(R.id.favorite_item_container);
			holder.selectIcon = (ImageView) view
					.findViewById(R.id.choosen_video);
			view.setTag(holder);
		} else {
			view = rootView;
			holder = (FavoriteViewHolder) view.getTag();
		}
		Favorite favorite = favorites.get(pos);
		if (editMode) {
			holder.selectIcon.setVisibility(View.VISIBLE);
			if (favorite.isEditing()) {
				holder.selectIcon.setSelected(true);
			} else {
				holder.selectIcon.setSelected(false);
			}
		} else {
			holder.selectIcon.setVisibility(View.GONE);
		}
		if (pos < favorites.size()) {
			holder.nameView.setText(favorite.getFileName());
			holder.nameView.setTag(favorite);
			holder.sizeView.setText(AppHelper.formatFileSize(favorite
					.getFileSize()));
			// The edit listener reads the holder back from this tag.
			holder.editButton.setTag(holder);
			holder.avatarView
					.setOnClickListener(new FavoriteAvatarClickListener(this,
							favorite));
			holder.editButton
					.setOnClickListener(new FavoriteEditClickListener(this));
			holder.container.setCallback(new FavoriteDeleteListener(this));

			// A row still in rename mode keeps its enabled name view. Every other row is reset,
			// which clears state left on a recycled view.
			if (favorite.isEditing()) {
				Logger.log("", "");
			} else {
				resetItemState(favorite, holder);
			}
			if (!selectable) {
				holder.selectIcon
						.setOnClickListener(new FavoriteSelectListener(this,
								favorite, pos));
			}
		}
		return view;
	}

	/**
	 * Restores a row's name view to read-only: unfocused, disabled and transparent, with the edit
	 * label back and the container out of edit state.
	 */
	final void resetItemState(Favorite favorite, FavoriteViewHolder holder) {
		holder.nameView.clearFocus();
		holder.editButton.setText(R.string.edit);
		holder.nameView.setEnabled(false);
		holder.container.setIsEdit(false);
		holder.nameView.setBackgroundColor(Color.TRANSPARENT);
	}
}
