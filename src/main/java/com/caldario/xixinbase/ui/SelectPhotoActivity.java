/*
 * Photo picker that shows one album directory at a time in a grid, with an album chooser popup.
 * preCreate seeds selectedPaths from "path_list", except in head-image mode, and the grid adapter
 * for the chosen album receives that same list. loadData measures the screen height and starts a
 * low-priority album scan on the thread pool. onAlbumSelected lists the chosen directory's images,
 * newest name first, and rebuilds the grid. updateCompleteButton shows the selection count against
 * 9. In head-image mode it instead returns the first selection as soon as exactly one path is
 * selected.
 */
package com.caldario.xixinbase.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.ImageAlbum;
import com.caldario.xixinbase.modules.friendcircle.photo.PhotoSelectAdapter;
import com.caldario.xixinbase.modules.friendcircle.widget.AlbumPopupWindow;
import com.caldario.xixinbase.modules.friendcircle.widget.OnAlbumSelectedListener;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class SelectPhotoActivity extends BaseActivity implements OnAlbumSelectedListener{
	private GridView imageGrid;
	private TextView chooseDirView;
	private TextView totalCountView;
	RelativeLayout bottomView;
	private int screenHeight;
	AlbumPopupWindow albumPopup;
	int count;
	File albumDir;
	private boolean headImageMode = false;
	private List<String> imageNames;
	private PhotoSelectAdapter gridAdapter;
	HashSet<String> selectedSet = new HashSet<String>();
	ArrayList<String> selectedPaths;
	List<ImageAlbum> albums = new ArrayList<ImageAlbum>();
	int pickCount = 0;
	Handler handler = new SelectPhotoHandler(this);


    final void showAlbumPopup(){
    	LayoutInflater mLayoutInflater = LayoutInflater.from(getApplicationContext());
        View view = mLayoutInflater.inflate(LayoutIds.list_dir, null);
        // The popup fills the width and takes 70% of the screen height; a 1920 px screen gives
        // 1344 px.
        albumPopup = new AlbumPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.7), albums, view);
        albumPopup.setOnDismissListener(new SelectPhotoDismissListener(this));
        albumPopup.setOnAlbumSelectedListener(this);
    }
    
    private void loadAlbums(){
        
        // Without mounted external storage there is nothing to scan, so the method shows a toast
        // and starts no scan or progress bar.
        if (!android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            CustomToast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT, true).setType(1).show();
            return;
        }
        showMiddleProgressBar(getString(StringResIds.album));
        ThreadPoolManager.getInstance().submitLow(new SelectPhotoScanRunnable(this), 10);
    }
	
	@Override
	protected int setView() {
		return LayoutIds.activity_select_photo;
	}

	@Override
	protected void findViews() {
		imageGrid = (GridView) findViewById(ViewIds.gv_gridView);
		chooseDirView = (TextView) findViewById(ViewIds.tv_choose_dir);
		totalCountView = (TextView) findViewById(ViewIds.tv_total_count);
  	    bottomView = (RelativeLayout) findViewById(ViewIds.rl_bottom_view);
	}

	@Override
	protected void preCreate() {
		Intent intent = getIntent();
		selectedPaths = new ArrayList<String>();
        headImageMode = intent.getBooleanExtra(
                "is_seletor_head_img", false);
		if (!headImageMode) {
			if (intent != null) {
				ArrayList<String> paths = intent
						.getStringArrayListExtra("path_list");
				if (paths != null) {
					selectedPaths.addAll(paths);
				}
			}
		}
		// Calls the base preCreate only after the selection state is prepared.
		super.preCreate();
	}

	@Override
	protected void init() {

	}

	@Override
	protected void loadData() {
		DisplayMetrics outMetrics = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenHeight = outMetrics.heightPixels;
		loadAlbums();
		updateCompleteButton();
	}

	@Override
	protected void initEvent() {
		bottomView.setOnClickListener(new SelectPhotoPopupClick(this));
		setRightBtnListener(new SelectPhotoDoneClick(this));
		imageGrid.setOnItemClickListener(new SelectPhotoItemClick(this));
	}

	@Override
	public void onAlbumSelected(ImageAlbum album) {
		albumDir = new File(album.getDir());
		String[] names = albumDir.list(new SelectPhotoFileFilter(this));
		// File.list returns null when the directory cannot be read, so an empty array stands in
		// for it. The fixed-size list from Arrays.asList can still be reversed in place.
		imageNames = Arrays.asList(names != null ? names : new String[0]);
        if (imageNames != null){
			// The reversal turns the listing around, and the first name afterwards becomes the
			// album's cover path.
			Collections.reverse(imageNames);
            if(imageNames.size() > 0){
                album.setFirstImagePath(album.getDir()
						+ "/" + imageNames.get(0));
            }
		}
		gridAdapter = new PhotoSelectAdapter(SelectPhotoActivity.this,
				imageNames, selectedPaths, LayoutIds.item_image_grid,
				albumDir.getAbsolutePath());
		imageGrid.setAdapter(gridAdapter);
		// The total shows the album's stored count, not the number of names just listed.
		totalCountView.setText(album.getCount() + getString(StringResIds.piece));
		chooseDirView.setText(album.getName());
		// Assumes showAlbumPopup has already created albumPopup.
		albumPopup.dismiss();
	}


	public void updateCompleteButton() {
		int selectedSize = selectedPaths.size();
		if (!headImageMode) {
			setRightBtnText(getString(StringResIds.complete) + "("
					+ selectedSize + "/" + 9 + ")");
		} else {
			// Returns only when the size is exactly 1, so the picker closes on the first pick in
			// head-image mode.
			if (selectedSize == 1) {
				returnSingleImage();
			}
		}
	}
	
	private void returnSingleImage(){
		Intent intent = new Intent();
		// Relies on selectedPaths being non-empty, which the size check in updateCompleteButton
		// ensures.
		intent.putExtra("INTENT_SELETER_IMAGE_PATH",selectedPaths.get(0));
		setResult(RESULT_OK, intent);
		finish();
	}
}
