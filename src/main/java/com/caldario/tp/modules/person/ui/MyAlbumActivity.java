/*
 * Shows a user's albums in a grid. loadData first fills the grid from the cached copy stored under
 * "PERSONAL_ALBUM_DATAS" plus the user id, then requests a page from PersonApi. fetchedAlbums
 * holds the incoming batch, and albums is the list shared with AlbumAdapter; applyFetchedAlbums
 * merges one into the other according to pageNumber. Paging state and the handler are
 * package-visible fields. Scrolling, refresh, data delivery and cache saving go through helper
 * objects built with this activity.
 */
package com.caldario.tp.modules.person.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.person.album.AlbumAdapter;
import com.caldario.tp.modules.person.jump.PersonJumper;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.modules.person.api.PersonApi;
import com.caldario.xixinbase.modules.person.bean.AlbumInfo;
import com.caldario.xixinbase.modules.person.bean.TinyPatSeriBean;

import java.util.ArrayList;
import java.util.List;

public class MyAlbumActivity extends TPBaseActivity implements
		android.widget.AdapterView.OnItemClickListener {

	GridView albumGrid;
	int userId;

	private ViewGroup loadingContainer;

	private AsyncLoadData loadTask;

	AlbumAdapter albumAdapter;

	View emptyView;

	int totalCount;

	List<AlbumInfo> fetchedAlbums = new ArrayList<>();

	List<AlbumInfo> albums = new ArrayList<>();

	boolean isRefresh = true;

	int pageNumber = 1;
	boolean hasMorePages;
	Handler uiHandler = new AlbumHandler(this);

	@Override
	protected void findViews() {
		super.findViews();

		albumGrid = (GridView) findViewById(R.id.myalbumgd);
		emptyView = findViewById(R.id.no_data_bg);
	}

	@Override
	protected void init() {
		setupTitleBar();
		// A missing extra gives user id 0, which then selects both the cache key and the request.
		userId = getIntent().getIntExtra("user_id", 0);

		albumGrid.setSelector(android.R.color.transparent);
		albumAdapter = new AlbumAdapter(this, albums);
		albumGrid.setAdapter(albumAdapter);
	}

	@Override
	protected void initEvent() {
		albumGrid.setOnItemClickListener(this);
		albumGrid.setOnScrollListener(new AlbumScrollListener(this,
				ImageLoaderEngine.getInstance(), true, true));
	}

	@Override
	protected void loadData() {
		loadCachedAlbums();
		requestAlbums();
	}

	@Override
	protected int setView() {
		return R.layout.myalbum;
	}

	/**
	 * 加载缓存的相册数据
	 */
	private void loadCachedAlbums() {
		try {
			// Any failure while reading or casting the cache is printed and swallowed, so loadData
			// still goes on to the network request.
			fetchedAlbums = ((TinyPatSeriBean) AppStorage.loadObject("PERSONAL_ALBUM_DATAS" + userId)).getList();

			applyFetchedAlbums();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void requestAlbums() {
		showProgressBarInTitle();
		// Pages hold 20 albums. The returned task is kept so onStop can cancel it.
		loadTask = PersonApi.getInstance().loadAlbumList(isRefresh, userId,
				pageNumber, 20, this, loadingContainer,
				new AlbumRefreshCallback(this), new AlbumDataCallback(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (loadTask != null) {
			// Cancelling with interruption keeps a stopped screen from receiving a late result.
			loadTask.cancel(true);
		}
	}

	final void applyFetchedAlbums() {
		// Page 1 replaces the list and later pages append to it. For example, a first page of 20
		// followed by a second page of 5 leaves 25 albums.
		if (pageNumber == 1 || albumAdapter == null) {
			albums.clear();
			albums.addAll(fetchedAlbums);

			// An empty first page hides the grid and shows the empty view instead.
			if (albums.size() == 0) {
				albumGrid.setVisibility(GridView.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
			albumAdapter.notifyDataSetChanged();

		} else {
			albums.addAll(fetchedAlbums);
			albumAdapter.notifyDataSetChanged();
		}
	}

	final void scheduleLoad() {
		executeOtherThread(new AlbumCacheSaveTask(this),
				10);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AlbumInfo album = albumAdapter.getAlbum(position);
		// Opens the album details with request code 1 and myalbum as the back label, passing the
		// tapped album's id, name and photo count.
		PersonJumper.openAlbumInfo(this, R.string.myalbum,
				1, userId, album.getAlbumId(),
				album.getAlbumName(), album.getPhotoCount());

	}

	private void setupTitleBar() {
		// The back label comes from the GO_BACK_ID extra set by PersonJumper.openAlbum and
		// defaults to R.string.close.
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID",
				R.string.close));
		setTitleText(R.string.myalbum);
		setBackListener(new AlbumFinishCallback(this));
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		albumGrid.requestFocus();
	}

}
