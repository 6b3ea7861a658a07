/*
 * Full-screen image viewer that pages through image paths. init reads intent extras and either
 * loads the passed image URLs, opens the gallery (request 2) or opens the camera (request 1);
 * onActivityResult adds the picked or captured path. loadData binds the PhotoPagerAdapter to
 * imagePaths and, when a source message id is given, loads the attachments around it and posts
 * them to the UI thread. The popup menu is rebuilt on each showMenu from flagAction and the
 * favourite state of the current image. The action buttons return the current image URL and a type
 * code through setResult, and they work only once setCurrentBitmap has supplied a bitmap.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.adapter.OnPhotoClickListener;
import com.caldario.tp.adapter.PhotoPagerAdapter;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;
import com.caldario.xixinbase.widget.ScanImageBottom;
import com.caldario.xixinbase.widget.ScanImageTitle;
import com.caldario.xixinbase.widget.gallery.GalleryViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScanImageActivity extends TPBaseActivity {
	private static final Uri mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	private final int typeDefault = 0;
	private final int typeSaveGraph = 1;
	private final int typeShare = 7;
	/**
	 * The paths the pager shows; getCurrentImageUrl indexes into this list by the adapter's
	 * current position.
	 */
	List<String> imagePaths = new ArrayList<String>();
	GalleryViewPager viewPager;
	PhotoPagerAdapter pagerAdapter;
	TextView tipView;
	ScanImageTitle titleBar;
	/**
	 * Null while no image is loaded; favourite, send, doodle and the p1p action all refuse with a
	 * null_photo toast while it is null.
	 */
	Bitmap currentBitmap;
	private PopupMenuView popMenu;
	List<PopupMenuItem> menuItems;
	int currentIndex;
	ScanImageBottom bottomBar;
	boolean showTopBar = true;
	boolean showBottomBar = true;
	private int jumpCode;
	private int flagType;
	private int flagAction;
	/**
	 * Both ids default to -1 when the extra is missing; a sourceId of -1 skips the message lookup
	 * in loadData.
	 */
	private long sessionId;
	private long sourceId;

	@Override
	public int setView() {
		return R.layout.scan_image;
	}

	@Override
	public void findViews() {
		viewPager = (GalleryViewPager) findViewById(R.id.viewer);
		bottomBar = (ScanImageBottom) findViewById(R.id.send_graff_layout);
		tipView = (TextView) findViewById(R.id.scan_img_tip);
		titleBar = (ScanImageTitle) findViewById(R.id.see_photo_title_container);
	}

	@Override
	public void initEvent() {
		setupPopMenu();
		findViewById(R.id.scan_img_close).setOnClickListener(
				new ScanImageBackListener(this));
		findViewById(R.id.scan_img_menu)
				.setOnClickListener(new ScanImageMenuListener(this));
		// The three bottom-bar buttons share one listener; onActionClick tells them apart by view
		// id.
		findViewById(R.id.scan_img_send).setOnClickListener(clickListener);
		findViewById(R.id.scan_img_graff).setOnClickListener(clickListener);
		findViewById(R.id.scan_img_p1p).setOnClickListener(clickListener);
		viewPager.setOnPageChangeListener(new ScanImagePageListener(this));
	}

	private void setupPopMenu() {
		// A new list and a new PopupMenuView are made on each call. Slot 0 holds the favourite
		// item and slot 1 the save item, and refreshMenuItems overwrites these slots by index.
		menuItems = new ArrayList<PopupMenuItem>();

		PopupMenuItem itemFavor = new PopupMenuItem();
		itemFavor.setTitle(getString(R.string.add_favorite));
		menuItems.add(0, itemFavor);

		PopupMenuItem itemSave = new PopupMenuItem();
		itemSave.setTitle(getString(R.string.save_to_graph));
		menuItems.add(1, itemSave);

		popMenu = new PopupMenuView(this, menuItems);
		popMenu.setBackgroundResource(this, R.drawable.base_right_popmenu_bg);
		popMenu.setFullWidthItems(true);
		popMenu.setOnItemClickListener(new ScanImageMenuClickListener(this));
	}

	@Override
	public void init() {
		hideTitleBar();
		setUseCommonBG(false);
		Intent intent = getIntent();
		if (intent != null) {
			// A missing JUMP_CODE is treated as 3, which loads the images passed in IMAGE_URLS.
			jumpCode = intent.getIntExtra("JUMP_CODE", 3);
			flagType = intent.getIntExtra("INTENT_FLAG_TYPE", 0);
			flagAction = intent.getIntExtra("INTENT_FLAG_ACTION", 0);
			currentIndex = intent.getIntExtra("CURRENT_INDEX", 0);
			sourceId = intent.getLongExtra("INTENT_FLAG_ID", -1);
			sessionId = intent.getLongExtra("INTENT_FLAG_SESS_ID", -1);
			if (jumpCode == 3) {
				String[] imageUrls = intent.getStringArrayExtra("IMAGE_URLS");
				Map attachments = MessageDao
						.queryContentMapAround(sourceId, sessionId);
				// If either the attachment map or the URL array is null, no images are added.
				// Otherwise every URL is added, and the attachment map is used only for the count.
				if (attachments != null && imageUrls != null) {
					for (String url : imageUrls) {
						imagePaths.add(url);
					}
					// The tip shows "1/N", where N is the attachment count or, when the map is
					// empty, the number of URLs: 4 URLs with an empty map give "1/4", and a map of
					// 6 gives "1/6".
					if (attachments.size() == 0) {
						tipView.setText("1/" + imagePaths.size());
					} else {
						tipView.setText("1/" + attachments.size());
					}
				}
			} else if (jumpCode == 2) {
				try {
					// The request code 2 must match the gallery branch in onActivityResult;
					// failures are only printed, and the viewer stays open.
					BaseJumpManager.openGallery(this, 2);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (jumpCode == 1) {
				// The request code 1 must match the camera branch in onActivityResult.
				BaseJumpManager.jumpToCamera(this, R.string.chat, 1);
			}
			applyFlagMode();
		}
	}
	
	private void applyFlagMode() {
		// flagType 1 hides only the bottom bar and 3 hides both bars; other values leave both
		// visible.
		if (flagType == 1) {
			bottomBar.hideInstantly();
			showBottomBar = false;
		} else if (flagType == 3) {
			bottomBar.hideInstantly();
			titleBar.hideInstantly();
			showBottomBar = false;
			showTopBar = false;
		}
	}
	
	private void refreshMenuItems() {
		setupPopMenu();
		// flagAction 1 replaces slot 0 with delete and keeps save in slot 1. 5004 builds five
		// items: send, share to friend circle, share to the other circle, favourite toggle and
		// save. Every other value only updates the favourite item in slot 0.
		if (flagAction == 1) {
			PopupMenuItem item = new PopupMenuItem();
			item.setTitle(getString(R.string.delete));
			menuItems.set(0, item);
		} else if (flagAction == 4) {
			Logger.info("dev", "IntentScanImgTypeValue.INTENT_TYPE_SAVE_COLLECT");
			updateFavoriteMenuItem();
		} else if (flagAction == 5004) {
			PopupMenuItem itemSendMsg = new PopupMenuItem();
			itemSendMsg.setTitle(getString(R.string.favorite_send_to_friends));
			menuItems.set(0, itemSendMsg);
			PopupMenuItem itemShareFriendCricle = new PopupMenuItem();
			itemShareFriendCricle.setTitle(getString(R.string.favorite_share_to_fcricle));
			menuItems.set(1, itemShareFriendCricle);
			PopupMenuItem itemShareCricle = new PopupMenuItem();
			itemShareCricle.setTitle(getString(R.string.favorite_share_to_ccricle));
			menuItems.add(itemShareCricle);
			PopupMenuItem item = new PopupMenuItem();
			item.setTitle(getString(FavoriteDao.isFavorite(getCurrentImageLocalPath()) ? R.string.delete_from_favorite
					: R.string.add_favorite));
			menuItems.add(item);
			PopupMenuItem itemSave = new PopupMenuItem();
			itemSave.setTitle(getString(R.string.save_to_graph));
			menuItems.add(itemSave);
		} else {
			Logger.info("dev", "IntentScanImgTypeValue = 0");
			updateFavoriteMenuItem();
		}
	}

	private void updateFavoriteMenuItem() {
		// The favourite state is looked up by the current image's local path, so a remote image is
		// checked through its cached file path.
		if (FavoriteDao.isFavorite(getCurrentImageLocalPath())) {
			PopupMenuItem itemUnfavor = new PopupMenuItem();
			itemUnfavor.setTitle(getString(R.string.delete_from_favorite));
			menuItems.set(0, itemUnfavor);
		} else {
			PopupMenuItem itemFavor = new PopupMenuItem();
			itemFavor.setTitle(getString(R.string.add_favorite));
			menuItems.set(0, itemFavor);
		}
	}

	@Override
	public void loadData() {
		Logger.trace("ScanImageActivity", "loadData");
		if (imagePaths != null) {
			pagerAdapter = new PhotoPagerAdapter(this, imagePaths,
					pagerListener);
			// Keeps up to 3 pages on each side of the current page alive.
			viewPager.setOffscreenPageLimit(3);
			Logger.debug("debug", "测试图片数量eee：" + imagePaths.size());
			viewPager.setAdapter(pagerAdapter);
			// An index past the end is ignored and the pager stays on the first page; for example,
			// CURRENT_INDEX 5 with 3 images shows image 1.
			if (imagePaths.size() > currentIndex) {
				viewPager.setCurrentItem(currentIndex);
				pagerAdapter.setCurrentPosition(currentIndex);
			}
		}

		if (sourceId != -1) {
			final Map fileMaps = MessageDao
					.queryContentMapAround(sourceId, sessionId);
			int index = 0;
			final List list = new ArrayList();
			if (fileMaps.size() > 0) {
				// The key equal to sourceId sets currentIndex to its position in the map's
				// iteration order, and the values are collected in that same order.
				for (Long id : (Set<Long>) fileMaps.keySet()) {
					if (id == sourceId) {
						currentIndex = index;
					}
					list.add(fileMaps.get(id));
					index++;
				}

				// The collected attachments are handed to UpdateImageListRunnable on the UI
				// thread.
				runOnUiThread(new UpdateImageListRunnable(this, list));
			}
		}
	}

	private SafeClickListener clickListener = new ScanImageClickListener(this);
	private OnPhotoClickListener pagerListener = new ScanImageControlListener(
			this);

	final void collectToFavorite() {
		if (currentBitmap == null) {
			CustomToast.makeText(this, R.string.null_photo, Toast.LENGTH_SHORT, true)
					.setType(0).show();
		} else {
			String imageUrl = getCurrentImageLocalPath();
			Favorite favorite = new Favorite();
			favorite.setcContentType(1);
			favorite.setDwCreateTime(System.currentTimeMillis());
			favorite.setFileName(DateFormatter
					.formatDateTime(System.currentTimeMillis()));
			favorite.setFilePath(imageUrl);
			// The local path serves as both file path and URL, and the size is stored as 0.
			favorite.setFileSize(0);
			favorite.setFileUrl(imageUrl);
			FavoriteDao.save(favorite, imageUrl);
			CustomToast
					.makeText(this, R.string.collect_success, Toast.LENGTH_SHORT, true)
					.setType(2).show();
		}
	}

	final void deleteCurrentImage() {
		String imageUrl = getCurrentImageLocalPath();
		executeDBThread(new FinishWithResultRunnable(this, imageUrl),
				10);
		CustomToast.makeText(this, R.string.del_success, Toast.LENGTH_SHORT, true).setType(2)
				.show();
	}

	final boolean saveImageToGallery() {
		// The copy is named with the current time in milliseconds plus ".jpg" inside the
		// configured image directory.
		String fileName = PreferenceUtil.getImageDir() + File.separator
				+ System.currentTimeMillis() + ".jpg";
		// copyFile logs its own failures and returns false.
		if (!FileUtils.copyFile(getCurrentImageLocalPath(), fileName)) {
			return false;
		}
		// Adds a MediaStore row that points at the copied file, then asks the media scanner to
		// rescan the image directory so galleries pick the file up.
		ContentValues values = new ContentValues(7);
		values.put(MediaStore.Images.Media.TITLE, "acmeedualbum");
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "" + System.currentTimeMillis());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.MediaColumns.DATA, fileName);

		// 保存图片
		getContentResolver().insert(mediaStoreUri, values);

		Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR");
		Uri imageDirUri = Uri.fromFile(new File(PreferenceUtil.getImageDir()));
		intent.setData(imageDirUri);
		sendBroadcast(intent);
		return true;
	}

	/**
	 * Returns the index of the image being viewed to the caller as CURRENT_INDEX.
	 */
	final void finishWithIndex() {
		Intent intent = new Intent();
		intent.putExtra("CURRENT_INDEX", currentIndex);
		setResult(Activity.RESULT_OK, intent);
		closeViewer();
	}

	final String getCurrentImageLocalPath() {
		String imageUrl = getCurrentImageUrl();
		String localPath = "";
		// Empty URLs give "". IP or http/https URLs map to their image-cache file, and anything
		// else is taken to be a local path already.
		if (TextUtils.isEmpty(imageUrl)) {
			localPath = "";
		} else if (AppHelper.isIpAddress(imageUrl)
				|| URLUtil.isHttpUrl(imageUrl)
				|| URLUtil.isHttpsUrl(imageUrl)) {
			localPath = ImageCacheManager.getInstance().getLocalImagePath(
					imageUrl);
		} else {
			localPath = imageUrl;
		}
		return localPath;
	}

	private String getCurrentImageUrl() {
		String imageUrl = "";
		// Depends on pagerAdapter, which loadData creates; a position outside the list yields "".
		int index = pagerAdapter.getCurrentPosition();
		if (index >= 0 && index < imagePaths.size()) {
			imageUrl = imagePaths.get(index);
		}

		return imageUrl;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pagerAdapter != null) {
			pagerAdapter.recycleBitmaps();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.trace("ScanImageActivity", "onActivityResult requestCode =" + requestCode
				+ " resultCode=" + resultCode);

		// Any result other than OK closes the viewer, including a cancelled camera or gallery pick
		// started by init.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				String path = data.getStringExtra("PAHT_FLAG_PATH");
				imagePaths.add(path);
				Logger.debug("debug", "拍照：" + imagePaths.size());
				// After adding a picture, the adapter position goes back to 0 and the pager is
				// refreshed.
				pagerAdapter.setCurrentPosition(0);
				pagerAdapter.notifyDataSetChanged();
			} else if (requestCode == 2) {
				Uri uri = data.getData();
				// Resolves the picked content URI to a file path through the DATA column, falling
				// back to the URI's own path when no row comes back.
				Cursor cursor = getContentResolver().query(uri,
						new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
				String path = null;
				if (cursor != null && cursor.moveToNext()) {
					path = cursor.getString(0);
					cursor.close();
				} else {
					if (cursor != null) {
						cursor.close();
					}
					path = uri.getPath();
				}
				// Deletes any image-cache file stored under this path before the path is added, so
				// the viewer does not show an old cached copy.
				FileUtils.deletePath(ImageCacheManager.getInstance()
						.getLocalImagePath(path));
				imagePaths.add(path);
				Logger.debug("debug", "相册：" + imagePaths.size());
				pagerAdapter.setCurrentPosition(0);
				pagerAdapter.notifyDataSetChanged();
			}
		} else {
			finish();
		}
	}

	private void closeViewer() {
		finish();
	}

	/**
	 * The result holds the current URL as one string under IMAGE_URLS, plus the type code.
	 */
	private void finishWithType(int type) {
		Intent intent = new Intent();
		intent.putExtra("IMAGE_URLS", getCurrentImageUrl());
		intent.putExtra("type", type);
		setResult(Activity.RESULT_OK, intent);
		closeViewer();
	}

	public void showMenu(View v) {
		refreshMenuItems();
		// The menu width comes from the right_popmenu_width dimension, and its height wraps the
		// items.
		popMenu.showAt(v, 0, 0, v.getResources().getDimensionPixelSize(
				R.dimen.right_popmenu_width), ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void toggleBars() {
		popMenu.dismiss();
		// flagType 1 only hides the bottom bar, 0 and unknown values only show it, and 2 and 3
		// leave it as it is.
		if (flagType == 1) {
			if (bottomBar.isVisible()) {
				bottomBar.hide();
			}
		} else if (flagType == 2) {
			Logger.debug("", "");
		} else if (flagType == 0) {
			if (!bottomBar.isVisible()) {
				bottomBar.show();
			}
		} else if (flagType == 3) {
			Logger.debug("", "");
		} else {
			if (!bottomBar.isVisible()) {
				bottomBar.show();
			}
		}
	}

	/**
	 * Each action needs a loaded bitmap and returns the current URL with a type: doodle gives 2,
	 * send gives 1, and p1p gives 3, but only when AppHelper.isActivityAllowed agrees.
	 */
	void onActionClick(View view) {
		int id = view.getId();
		if (id == R.id.scan_img_graff) {
			if (currentBitmap != null) {
				Intent intent = new Intent();
				intent.putExtra("IMAGE_URLS",
						getCurrentImageUrl());
				intent.putExtra("type", 2);
				setResult(Activity.RESULT_OK, intent);
				closeViewer();
			} else {
				CustomToast.makeText(this, R.string.null_photo, Toast.LENGTH_SHORT,
						true).setType(0).show();
			}

		} else if (id == R.id.scan_img_send) {
			if (currentBitmap != null) {
				Intent intent = new Intent();
				intent.putExtra("IMAGE_URLS",
						getCurrentImageUrl());
				intent.putExtra("type", 1);
				setResult(Activity.RESULT_OK, intent);
				closeViewer();
			} else {
				CustomToast.makeText(this, R.string.null_photo, Toast.LENGTH_SHORT,
						true).setType(0).show();
			}

		} else if (id == R.id.scan_img_p1p) {
			if (currentBitmap != null) {
				if (AppHelper.isActivityAllowed(this, new ScanImageCallback(
						this))) {
					finishWithType(3);
				}
			} else {
				CustomToast.makeText(this, R.string.null_photo, Toast.LENGTH_SHORT,
						true).setType(0).show();
			}

		}
	}

	@Override
	protected void preCreate() {
		// Window features only take effect when requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * This is the only place currentBitmap is set in this class; the action and favourite checks
	 * depend on it.
	 */
	public void setCurrentBitmap(Bitmap bitmap) {
		currentBitmap = bitmap;
	}
}
