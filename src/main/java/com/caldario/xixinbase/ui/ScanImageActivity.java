/*
 * Full-screen viewer over a pager of image paths or URLs passed as "IMAGE_URLS", with a title bar,
 * a bottom bar and a pop-up action menu. init reads the jump code, flag type, action type and
 * start index from the intent. Jump code 3 browses the given list, while 2 and 1 open the gallery
 * or camera, and onActivityResult appends what comes back. The adapter's primary position marks
 * the current image. getCurrentImagePath turns it into a local file path that the favorite, save
 * and delete actions use. Send-style actions return the current entry with setResult, then finish.
 */
package com.caldario.xixinbase.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.adapter.PhotoPagerAdapter;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.IntentHelper;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.widget.ActionMenuDialog;
import com.caldario.xixinbase.widget.ScanImageBottom;
import com.caldario.xixinbase.widget.ScanImageTitle;
import com.caldario.xixinbase.widget.viewpager.GalleryViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ScanImageActivity extends BaseActivity {
	/**
	 * Defaults to 3 when the intent has no "JUMP_CODE", so plain browsing is the fallback.
	 */
	private int jumpCode;
	private int flagType;
	int actionType;
	private int currentIndex;
	private final int typeNone = 0;
	private final int typeDefault = 1;
	private final int typeSeven = 7;
	/**
	 * Set through setBitmap. While it is null, send, graffiti, p1p and favorite actions refuse and
	 * show a "no photo" message.
	 */
	Bitmap currentBitmap;
	/**
	 * Cleared when applyTypeVisibility hides the bottom bar (flag type 1 or 3); canEditTitle is
	 * cleared only for flag type 3.
	 */
	boolean canEditBottom = true;
	boolean canEditTitle = true;

	/**
	 * These listeners fill the action menu. setupMenuItems installs them in slot order 0 to 3 as
	 * add-favorite, share, save and cancel.
	 */
	private SafeClickListener sendListener = new ScanImageViewClick(this);
	private SafeClickListener addFavoriteListener = new ScanImageZoomResetClick(this);
	private SafeClickListener deleteFavoriteListener = new ScanImageRotateClick(this);
	private SafeClickListener shareListener = new ScanImageRedrawClick(this);
	private SafeClickListener deleteListener = new ScanImageSaveClick(this);
	private SafeClickListener cancelListener = new ScanImageRefreshClick(this);

	protected void onViewsReady() {
	}

	
	/**
	 * Copies the current image to <photoDir>/<millis>.jpg and registers it with MediaStore. A
	 * failed copy returns false, and no MediaStore row is inserted.
	 */
	final boolean saveImageToGallery() {
		String filePath = getCurrentImagePath();
		// The path is passed through ChatMessageFactory.resolveAvatarPath before copying, so the
		// copy source may differ from the displayed path.
		filePath = ChatMessageFactory.resolveAvatarPath(filePath, 1);
		String imagePath = PreferenceUtil.getPhotoDir() + File.separator + System.currentTimeMillis() + ".jpg";
		try {
			// copyFile logs its own failures and returns false.
			if (!FileUtils.copyFile(filePath, imagePath)) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		final ContentValues v = new ContentValues(7);
		v.put(Media.TITLE, "ciwongalbum");
		// This is a separate currentTimeMillis call, so the display name can differ slightly from
		// the millisecond file name built above.
		v.put(Media.DISPLAY_NAME, System.currentTimeMillis() + "");
		v.put(Media.MIME_TYPE, "image/jpeg");
		v.put(Media.DATE_TAKEN, System.currentTimeMillis());
		v.put(Media.DATA, imagePath);
		getContentResolver().insert(imageUri, v);
		// Asks the media scanner to rescan the whole photo directory so the new file shows up in
		// gallery apps.
		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR");
		intent.setData(Uri.fromFile(new File(PreferenceUtil.getPhotoDir())));
		sendBroadcast(intent);
		return true;
	}

	final void finishWithIndex() {

		Intent intent = new Intent();
		// Hands currentIndex back to the caller under "CURRENT_INDEX" with RESULT_OK.
		intent.putExtra("CURRENT_INDEX", currentIndex);
		ScanImageActivity.this.setResult(RESULT_OK, intent);
		closeActivity();
	}

	@Override
	public int setView() {
		return LayoutIds.scan_image;
	}

	GalleryViewPager viewPager;
	PhotoPagerAdapter imageAdapter;
	List<String> imageUrls;
	ScanImageTitle titleBar;
	ScanImageBottom bottomBar;

	private static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

	@Override
	public void findViews() {
		viewPager = (GalleryViewPager) findViewById(ViewIds.viewer);
		bottomBar = (ScanImageBottom) findViewById(ViewIds.send_graff_layout);
		tipView = (TextView) findViewById(ViewIds.scan_img_tip);
		// The menu dialog is created here, so setupMenuItems and showMenu depend on findViews
		// having run.
		popupMenu = new ActionMenuDialog(this);

		titleBar = (ScanImageTitle) findViewById(ViewIds.see_photo_title_container);
	}

	private ActionMenuDialog popupMenu;
	TextView tipView ;

	/**
	 * Rebuilds the four titles and four listeners each time the menu is shown; titles and
	 * listeners are matched by position.
	 */
	private void setupMenuItems() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add(getString(StringResIds.add_favorite));
		titles.add(getString(StringResIds.share_to_friend));
		titles.add(getString(StringResIds.save_to_graph));
		titles.add(getString(StringResIds.cancel));
		popupMenu.setTitles(titles);
		ArrayList<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();
		listeners.add(addFavoriteListener);
		listeners.add(shareListener);
		listeners.add(deleteListener);
		listeners.add(cancelListener);
		popupMenu.setListeners(listeners);

	}

	@Override
	public void initEvent() {
		findViewById(ViewIds.scan_img_close).setOnClickListener(
				new ScanImageFinishClick(this));
		findViewById(ViewIds.scan_img_menu).setOnClickListener(
				new ScanImageMenuClick(this));

		View graffView = findViewById(ViewIds.scan_img_graff);
		if (graffView != null) {
			findViewById(ViewIds.scan_img_send).setOnClickListener(sendListener);
			graffView.setOnClickListener(sendListener);
			findViewById(ViewIds.scan_img_p1p).setOnClickListener(sendListener);
		}
		viewPager.setOnPageChangeListener(new ScanImagePageChangeListener(this));
	}

	@Override
	public void init() {
		Log.i("curTime", System.currentTimeMillis() + "ScanImageActivity_initStart");
		hideTitleBar();
		setUseCommonBG(false);
		Intent intent = getIntent();
		if (intent != null) {
			jumpCode = intent.getIntExtra("JUMP_CODE", 3);
			flagType = intent.getIntExtra("INTENT_FLAG_TYPE",typeNone);
			actionType = intent.getIntExtra("INTENT_FLAG_ACTION", typeNone);
			currentIndex = intent.getIntExtra("CURRENT_INDEX", 0);
			imageUrls = intent.getStringArrayListExtra("IMAGE_URLS");
			// Runs before the tip text is set; afterwards imageUrls is never null, because
			// setupViewPager replaces a null list with an empty one.
			setupViewPager();
			if (jumpCode == 3) {
				if (imageUrls != null && imageUrls.size() != 0) {
					// Shows a 1-based position. The int addition happens before the string join,
					// so index 0 of 5 images shows "1/5".
					tipView.setText(currentIndex+1 + "/" + imageUrls.size());
				}
			} else if (jumpCode == 2) {
				IntentHelper.openGallery(ScanImageActivity.this, 2);
			} else if (jumpCode == 1) {
				IntentHelper.openCamera(ScanImageActivity.this, StringResIds.chat, 1);
			}
			// Bar visibility is applied for every jump code, after the pager is set up.
			applyTypeVisibility();
		}
		Log.i("curTime", System.currentTimeMillis() + "ScanImageActivity_initEnd");
	}

	private void setupViewPager() {
		// An empty list keeps the size checks here and the additions in onActivityResult from
		// failing.
		if (imageUrls == null) {
			imageUrls = new ArrayList<String>();
		}
		imageAdapter = new PhotoPagerAdapter(this, imageUrls);
		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(imageAdapter);
		// Jumps to the start index only when it is in range. For example, 2 URLs with index 5
		// leave the pager at page 0.
		if (imageUrls.size() > currentIndex) {
			updateFirstPage(currentIndex);
			viewPager.setCurrentItem(currentIndex);
			imageAdapter.setPrimaryPosition(currentIndex);
		}
	}

	/**
	 * Flag type 1 hides the bottom bar, and flag type 3 hides both bars. Types 0 and 2 and any
	 * other value leave both bars as laid out.
	 */
	private void applyTypeVisibility() {
		if (flagType == 1) {
			bottomBar.hideInstantly();
			canEditBottom = false;
		} else if (flagType == 2) {
			Logger.verbose("", "");
		} else if (flagType == typeNone) {
			Logger.verbose("", "");
		} else if (flagType == 3) {
			bottomBar.hideInstantly();
			titleBar.hideInstantly();
			canEditBottom = false;
			canEditTitle = false;
		}
	}

	/**
	 * Action 1 trims the menu and puts delete and cancel in slots 0 and 1. Actions 4 and any
	 * unlisted value (such as 0) make slot 0 toggle the favorite state. Actions 2 and 3 keep the
	 * full four-item menu.
	 */
	private void setupMenuByAction() {
		setupMenuItems();
		if (actionType == 3) {
			Logger.info("scanImage", "IntentScanImgTypeValue.INTENT_TYPE_NONE");
		} else if (actionType == 1) {
			if (popupMenu != null) {
				popupMenu.removeItem(0);
				popupMenu.removeItem(1);
				popupMenu.setItem(0, getString(StringResIds.delete), deleteListener);
				popupMenu.setItem(1, getString(StringResIds.cancel), cancelListener);
			}
		} else if (actionType == 2) {
			Logger.info("scanImage", "IntentScanImgTypeValue.INTENT_TYPE_ADD");
		} else if (actionType == 4) {
			Logger.info("scanImage", "IntentScanImgTypeValue.INTENT_TYPE_SAVE_COLLECT");
			setupFavoriteMenu();
		} else {
			Logger.info("scanImage", "IntentScanImgTypeValue = 0");
			setupFavoriteMenu();
		}
	}

	private void setupFavoriteMenu() {
		String filePath = getCurrentImagePath();
		// The favorite state is looked up each time the menu opens, so slot 0 offers removal when
		// the current path is already saved.
		if (FavoriteDao.isFavorite(filePath)) {
			popupMenu.setItem(0, getString(StringResIds.delete_from_favorite), deleteFavoriteListener);
		} else {
			popupMenu.setItem(0,getString(StringResIds.add_favorite),addFavoriteListener);
		}
		popupMenu.removeItem(1);
	}

	@Override
	public void loadData() {
	}

	/**
	 * 
	 * 功能描述：(收藏)
	 */
	final void collectToFavorite() {

		if (currentBitmap == null) {
			CustomToast.makeText(this, StringResIds.null_photo, 0, true).setType(0).show();
		} else {
			String filePath = getCurrentImagePath();
			final Favorite favorite = new Favorite();
			// The file size is recorded as 0, and the local path serves as both file path and file
			// URL.
			favorite.setcContentType(1);
			favorite.setDwCreateTime(System.currentTimeMillis());
			favorite.setFileName(DateFormatter.formatDateTime(System.currentTimeMillis()));
			favorite.setFilePath(filePath);
			favorite.setFileSize(0);
			favorite.setFileUrl(filePath);
			FavoriteDao.save(favorite, filePath);
			CustomToast.makeText(this, StringResIds.collect_success, 0, true).setType(2).show();
		}

	}

	/**
	 * 
	 * 功能描述：(删除一张照片)
	 */
	final void deleteCurrentImage() {
		String filePath = getCurrentImagePath();
		// The delete runs on the database thread, and the success toast is shown straight away
		// without waiting for it.
		executeDBThread(new ScanImageLoadRunnable(this,filePath), 1);
		showToastSuccess(StringResIds.del_success);
	}


	public String getCurrentImagePath() {
		String filePath = "";
		// The primary position must be within imageUrls; otherwise the result is an empty string.
		// IP, http and https addresses are mapped to their local cached file path.
		if (imageUrls.size() > imageAdapter.getPrimaryPosition()) {
			filePath = imageUrls.get(imageAdapter.getPrimaryPosition());
			if (AppHelper.isIpAddress(filePath) || URLUtil.isHttpUrl(filePath)
					|| URLUtil.isHttpsUrl(filePath)) {
				filePath = ImageCacheManager.getInstance().getLocalImagePath(
						filePath);
			}
		}
		return filePath;
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (imageAdapter != null) {
			// Frees the bitmaps held by the pager pages once the activity is gone.
			imageAdapter.recycleBitmaps();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK, including a cancelled camera or gallery, closes the
		// viewer.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				String imagePath = data
						.getStringExtra("PAHT_FLAG_PATH");
				imageUrls.add(imagePath);
				Logger.verbose("debug", "拍照：" + imageUrls.size());
				// After an image is added, the primary position returns to 0 and the pages are
				// redrawn.
				imageAdapter.setPrimaryPosition(0);
				imageAdapter.refreshPages();
			} else if (requestCode == 2) {
				Uri originalUri = data.getData();
				ContentResolver rsl = getContentResolver();
				Cursor cursor = rsl.query(originalUri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				String filePath;
				// Prefers the MediaStore DATA column. If the query returns no row, it falls back
				// to the path part of the URI. The cursor is closed on both branches.
				if (cursor != null && cursor.moveToNext()) {
					filePath = cursor.getString(0);
					cursor.close();
				} else {
					if (cursor != null) {
						cursor.close();
					}
					filePath = originalUri.getPath();
				}
				// Removes any cached local copy stored for this path before the path is added.
				FileUtils.deletePath(ImageCacheManager.getInstance().getLocalImagePath(filePath));
				imageUrls.add(filePath);
				Logger.verbose("debug", "相册：" + imageUrls.size());
				imageAdapter.setPrimaryPosition(0);
				imageAdapter.refreshPages();
			}
		} else {
			finish();
		}

	}

	private void closeActivity() {
		finish();
	}

	private void finishWithType(final int type) {
		Intent intent = new Intent();
		// Uses the primary position directly, so it must be a valid index into imageUrls.
		intent.putExtra("IMAGE_URLS", imageUrls.get(imageAdapter.getPrimaryPosition()));
		intent.putExtra("type", type);
		ScanImageActivity.this.setResult(RESULT_OK, intent);
		closeActivity();
	}

	public void showMenu() {
		setupMenuByAction();
		popupMenu.show();
	}

	/**
	 * After the dismiss, flag type 1 keeps the bottom bar hidden, while type 0 and unlisted values
	 * bring it back. Types 2 and 3 leave it as it is.
	 */
	public void hideMenu() {
		popupMenu.dismiss();
		if (flagType == 1) {
			if (bottomBar.isVisible()) {
				bottomBar.hide();
			}
		} else if (flagType == 2) {
			Logger.verbose("", "");
		} else if (flagType == typeNone) {
			if (!bottomBar.isVisible()) {
				bottomBar.show();
			}
		} else if (flagType == 3) {
			Logger.verbose("", "");
		} else {
			if (!bottomBar.isVisible()) {
				bottomBar.show();
			}
		}
	}

	/**
	 * Graffiti returns the current entry with type 2 and send returns it with type 1. p1p returns
	 * type 3, but only when AppHelper.isActivityAllowed passes.
	 */
	private void handleClick(View view) {
		int id = view.getId();
		if (id == ViewIds.scan_img_graff) {
			if (currentBitmap != null) {
				Intent intent = new Intent();
				intent.putExtra("IMAGE_URLS", imageUrls.get(imageAdapter.getPrimaryPosition()));
				intent.putExtra("type", 2);
				ScanImageActivity.this.setResult(RESULT_OK, intent);
				closeActivity();
			} else {
				showToastError(StringResIds.null_photo);
			}
		} else if (id == ViewIds.scan_img_send) {
			if (currentBitmap != null) {
				Intent intent = new Intent();
				intent.putExtra("IMAGE_URLS", imageUrls.get(imageAdapter.getPrimaryPosition()));
				intent.putExtra("type", 1);
				ScanImageActivity.this.setResult(RESULT_OK, intent);
				closeActivity();
			} else {
				showToastError(StringResIds.null_photo);
			}
		} else if (id == ViewIds.scan_img_p1p) {
			if (currentBitmap != null) {
				if (AppHelper.isActivityAllowed(ScanImageActivity.this,new ScanImageCallback(this)))
					finishWithType(3);
			} else {
				showToastError(StringResIds.null_photo);
			}

		}
	}

	/**
	 * Hooks the tap and matrix-change listeners onto a page's photo attacher, so taps and zoom
	 * changes reach this activity.
	 */
	public void attachPhotoView(PhotoViewAttacher attacher) {
		attacher.setOnViewTapListener(new ScanImageTapListener(this));
		attacher.setOnMatrixChangeListener(new ScanImagePhotoRectListener(this,attacher));
	}

	@Override
	protected void preCreate() {
		// A window feature has to be requested before content is set, which is why this happens in
		// preCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setBitmap(Bitmap currentBitmap) {
		this.currentBitmap = currentBitmap;
	}

	@Override
	public void activityAnimationComplete() {
		setActivityCanMoveHandler(viewPager);
		super.activityAnimationComplete();
	}
	
	/**
	 * Tells the pager whether it is on its first page at minimum zoom. Only position 0 with scale
	 * equal to the minimum sets it to true. A zoomed-in first image, or any other position, sets
	 * it to false.
	 */
	final void updateFirstPage(int postion) {
		if (postion == 0) {
			// Reads the first child's first child and casts it to RelativeLayout and PhotoView,
			// which assumes the page layout has that shape.
			RelativeLayout parent = (RelativeLayout) viewPager.getChildAt(0);
			if (parent != null) {
				PhotoView curView = (PhotoView) parent.getChildAt(0);
				PhotoViewAttacher attacher = curView.getAttacher();
				if (attacher.getScale() == attacher.getMinimumScale()) {
					viewPager.setFirstPage(true);
				} else {
					viewPager.setFirstPage(false);
				}
			}
		} else {
			viewPager.setFirstPage(false);
		}
	}
}
