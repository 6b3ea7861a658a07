/*
 * Shows the photos of one album in a grid. loadData first fills the grid from a stored copy, then
 * requests the current page from the server, and AlbumLoadListener applies the result. albumImages
 * holds the latest page, while photoList backs the adapter and accumulates the pages shown.
 * Page-one results are saved back through AlbumDetailsCacheSaveTask on another thread, using the
 * same key rule as loadCachedAlbum.
 */
package com.caldario.tp.modules.person.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.person.album.AlbumImageAdapter;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.modules.person.api.PersonApi;
import com.caldario.xixinbase.modules.person.bean.AlbumImage;
import com.caldario.xixinbase.modules.person.bean.AlbumImagenfo;
import com.caldario.xixinbase.modules.person.bean.DynamicAlbum;
import com.caldario.xixinbase.modules.person.bean.TinyPatSeriBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName MyAlbumInfoActivity.java
 * @Description 相册相片详情
 */
public class MyAlbumInfoActivity extends TPBaseActivity implements AdapterView.OnItemClickListener {
	int ownerUin;
	long albumId;
	long classId;
	private final int pageSize = 20;
	/**
	 * One-based page number sent to the server; page 1 replaces the grid, and later pages are
	 * appended to it.
	 */
	int pageIndex = 1;
	GridView albumGrid;
	private AlbumImageAdapter adapter;
	private AsyncLoadData loader;
	AlbumImage albumImage = new AlbumImage();
	/**
	 * The latest page, whether from cache or server; it is copied into photoList by refreshGrid.
	 */
	List<AlbumImagenfo> albumImages = new ArrayList<AlbumImagenfo>();
	List<AlbumImagenfo> photoList = new ArrayList<AlbumImagenfo>();
	/**
	 * Cleared by AlbumLoadListener when a request ends, whether it succeeds or fails.
	 */
	boolean loading = true;
	/**
	 * Taken from the cache when one exists, and passed on to the server request.
	 */
	boolean firstLoad = true;
	private int photoCount = -1;
	private ViewGroup container;
	DynamicAlbum album;
	View noDataView;
	/**
	 * Compared with classAlbumName to choose the cache key, so a class album is keyed on classId.
	 */
	String albumTitle = "相册列表";
	String classAlbumName;

	public void recycleResource() {

	}

	@Override
	protected void findViews() {
		super.findViews();
		noDataView = findViewById(R.id.no_data_bg);
		classAlbumName = getResources().getString(R.string.class_album);
		albumGrid = (GridView) findViewById(R.id.albuminfogd);
		container = (ViewGroup) findViewById(R.id.albumcontainer);
	}

	@Override
	protected void init() {
		adapter = new AlbumImageAdapter(photoList, this);
		albumGrid.setAdapter(adapter);
		albumGrid.setSelector(R.color.usercenter_contentbg_color);
		initTitleBar();
		Intent intent = getIntent();
		album = (DynamicAlbum) intent.getSerializableExtra("dynamic_dynamic");
		if (album != null) {
			ownerUin = album.getUin();
			albumId = album.getAlbumId();
			classId = album.getClassId();
			albumTitle = album.getSourceName();
		} else {
			ownerUin = intent.getIntExtra("dynamic_userId", -1);
			albumId = intent.getLongExtra("dynamic_albumId", -1L);
			photoCount = intent.getIntExtra("dynamic_photoCount", -1);
			setTitle(intent.getStringExtra("dynamic_name"));
		}

		albumGrid.setOnScrollListener(new AlbumInfoScrollListener(this, ImageLoaderEngine.getInstance(), true, true));
	}

	@Override
	protected void initEvent() {
		albumGrid.setOnItemClickListener(this);
	}

	@Override
	protected void loadData() {
		// The cache is read before the request so the grid has content while the server reply is
		// pending.
		loadCachedAlbum();
		loadAlbumFromServer();
	}

	protected int setView() {
		return R.layout.myalbuminfo;
	}

	/**
	 * 加载相册相片缓存数据
	 */

	private void loadCachedAlbum() {
		try {
			TinyPatSeriBean cached =null;
			// Class albums are cached under albumId followed by classId, and other albums under
			// albumId followed by ownerUin. For example, albumId 12 and ownerUin 345 give
			// "ALBUM_DETAILS12345". This must match AlbumDetailsCacheSaveTask.
			if(classAlbumName.equals(albumTitle)){
				cached = (TinyPatSeriBean) AppStorage.loadObject("ALBUM_DETAILS" + albumId+classId);
			}else{
				cached = (TinyPatSeriBean) AppStorage.loadObject("ALBUM_DETAILS" + albumId+ownerUin);
			}
			// With nothing cached, cached is null and the exception is caught here. albumImages and
			// firstLoad keep their previous values.
			albumImages = cached.getList();
			firstLoad = cached.isFirstLoad();
			refreshGrid();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从服务器加载相册相片列表
	 */
	void loadAlbumFromServer() {
		showProgressBarInTitle();
		loader = PersonApi.getInstance().loadAlbumPhotos(classAlbumName,albumTitle,classId,ownerUin,albumId, pageIndex,pageSize, container,
				MyAlbumInfoActivity.this, firstLoad,new AlbumInfoRefreshCallback(MyAlbumInfoActivity.this),
				new AlbumLoadListener(this));
	}

	/**
	 * 刷新列表数据
	 */
	void refreshGrid() {
		if (album != null && pageIndex == 1) {
			albumGrid.setVisibility(View.GONE);
		}
		// Page 1 replaces the shown list, and any other page appends to it; 20 shown plus a second
		// page of 20 gives 40.
		if (pageIndex == 1 || adapter == null) {
			photoList.clear();
			photoList.addAll(albumImages);
			if (photoList.size() == 0 && album == null) {
				noDataView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();
		} else {
			photoList.addAll(albumImages);
			adapter.notifyDataSetChanged();
		}
	}

	void saveAlbumCache() {
		// The task reads the activity's fields when it runs, not when it is queued.
		executeOtherThread(new AlbumDetailsCacheSaveTask(this), 10);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (null != albumImage) {
			// The whole accumulated photoList is handed over, so the clicked position indexes the
			// same list the grid shows.
			albumImage.setPhotoList(photoList);
			BaseJumpManager.jumpToScanImages(this, R.string.album, albumImage.getAlbumImages(), position,
					4, 1, 0);
		}
	}

	private void initTitleBar() {
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
		setTitleText(getIntent().getStringExtra("dynamic_name"));
		setBackListener(new FinishBackListener(this));
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

}
