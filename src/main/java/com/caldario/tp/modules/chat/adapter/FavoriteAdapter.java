/*
 * Backs a grid of saved favorite images. getView recycles item views through an AvatarHolder kept
 * in the view tag, shows the selection marker only in edit mode, and loads each picture from a
 * local file or through the image cache, depending on its path. Listeners are wired on each bind:
 * the delete image gets a FavoriteOpenListener, and the marker gets a FavoriteCheckListener unless
 * the adapter is read-only. removeFavorite deletes the row from the database and the list,
 * refreshes the grid and tells the SelectionCallback to reset. setEditMode only flips the flag, so
 * visible rows change only after the grid rebinds them.
 */
package com.caldario.tp.modules.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

    private final String tag;

    private List<Favorite> favorites;

    private GridView gridView;

    private Activity activity;

    private ImageDisplayOptions imageLoader;

    private boolean editMode;

    private boolean readOnly;

    /**
     * Notified through onReset after a favorite is removed; it may be null.
     */
    SelectionCallback changeListener;

    /**
     * The list is kept by reference, not copied, so removeFavorite also edits the caller's list.
     */
    public FavoriteAdapter(final List<Favorite> favoriteList, final GridView gridView, final Activity activity, final boolean readOnly) {
        super();
        tag = "FavoriteAdapter";
        editMode = false;
        favorites = favoriteList;
        this.gridView = gridView;
        this.activity = activity;
        imageLoader = ImageOptions.getNoFadeOptions();
        this.readOnly = readOnly;
    }

    public void setChangeListener(final SelectionCallback changeListener) {
        this.changeListener = changeListener;
    }

    public void setEditMode(final boolean editMode) {
        this.editMode = editMode;
    }

    public int getCount() {
        return favorites.size();
    }

    public Object getItem(final int position) {
        return favorites.get(position);
    }

    public long getItemId(final int position) {
        // The id is the position, so ids shift when an earlier favorite is removed.
        return position;
    }

    public View getView(final int position, View contentView, final ViewGroup parent) {
        AvatarHolder itemView;
        // A null convertView means a fresh inflate. Otherwise the holder stored in its tag is
        // reused.
        if (contentView == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.adapter_favorite_gridview_item, null);
            itemView = new AvatarHolder();
            itemView.avatar = (ImageView) contentView.findViewById(R.id.griditemimage);
            itemView.badge = (ImageView) contentView.findViewById(R.id.delete_image);
            itemView.arrow = (ImageView) contentView.findViewById(R.id.choosen_img);
            contentView.setTag(itemView);
        } else {
            itemView = (AvatarHolder) contentView.getTag();
        }
        final Favorite favorite = favorites.get(position);
        // In edit mode the marker is visible and its selected state mirrors the favorite's editing
        // flag. Outside edit mode the marker is hidden.
        if (editMode) {
            itemView.arrow.setVisibility(View.VISIBLE);
            if (favorite.isEditing()) {
                itemView.arrow.setSelected(true);
            } else {
                itemView.arrow.setSelected(false);
            }
        } else {
            itemView.arrow.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, so a recycled view does not keep the previous
        // favorite's listener.
        itemView.badge.setOnClickListener(new FavoriteOpenListener(this, favorite));
        final String url = favorite.getFilePath();
        if (!AppHelper.isIpAddress(url) && !URLUtil.isNetworkUrl(url)) {
            ImageLoaderEngine.getInstance().displayImage("file://" + favorite.getFilePath(), new ImageViewAware(itemView.avatar), ImageOptions.smallAvatarSize, this.imageLoader, null);
        } else {
            ImageCacheManager.getInstance().displayLocalImage(url, null, itemView.avatar, ImageOptions.smallAvatarSize, this.imageLoader, null);
        }
        if (!readOnly) {
            itemView.arrow.setOnClickListener(new FavoriteCheckListener(this, favorite, position));
        }
        return contentView;
    }

    /**
     * Null is ignored. The database row is deleted first, then the in-memory entry, so the refresh
     * and the reset callback both see the list without the favorite.
     */
    void removeFavorite(final Favorite favoriteBean) {
        if (favoriteBean != null) {
            FavoriteDao.deleteById(favoriteBean.get_id());
            this.favorites.remove(favoriteBean);
            this.notifyDataSetChanged();
            if (changeListener != null) {
                changeListener.onReset();
            }
        }
    }
}
