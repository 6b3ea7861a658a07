/*
 * Popup that lists image albums so one can be picked. The base constructor calls initView and
 * bindListeners, which put an AlbumAdapter over the shared items list in the id_list_dir ListView
 * and attach the row click listener. A pick then flows through selectedDir and the
 * OnAlbumSelectedListener.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.view.View;
import android.widget.ListView;

import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.ImageAlbum;

import java.util.List;

public class AlbumPopupWindow extends BasePopupWindow<ImageAlbum> {

	private ListView dirListView;
	/**
	 * AlbumItemClickListener writes this field and AlbumAdapter compares rows against it. Its
	 * initializer runs after the base constructor has already called initView.
	 */
	String selectedDir = "";

	public AlbumPopupWindow(int width, int height, List<ImageAlbum> items, View listView) {
		super(listView, width, height, true, items);
	}

	@Override
	protected void setExtras(Object... params){
		
	}
	
	@Override
	public void initView() {
		dirListView = (ListView) findView(ViewIds.id_list_dir);
		AlbumAdapter adapter = new AlbumAdapter(this, context, items, LayoutIds.list_dir_item);
		dirListView.setAdapter(adapter);
	}

	OnAlbumSelectedListener albumListener;

	public void setOnAlbumSelectedListener(OnAlbumSelectedListener listener) {
		albumListener = listener;
	}

	@Override
	public void bindListeners() {
		dirListView.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	@Override
	public void loadData() {

	}

}
