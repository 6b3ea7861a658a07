/*
 * Wires friend-circle picture grids and text to preview, copy and menu actions. The helper owns
 * one gallery popup and one two-item menu, both built at construction and shared with package
 * classes that reach back into its activity, gallery, indicator and menu fields. Tapping a grid
 * image records each thumbnail's on-screen rectangle, loads the tapped URL and opens the gallery
 * through PictureLoadCallback. Long-pressing a view offers to copy its text. Call release when
 * done to clear the gallery's bitmap cache.
 */
package com.caldario.tp.modules.find.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.ui.TPBaseActivityGroup;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.modules.friendcircle.widget.MultyPicView;
import com.caldario.xixinbase.modules.friendcircle.widget.OnMultyPicImagesClickListener;
import com.caldario.xixinbase.modules.friendcircle.widget.OnMultyPicItemListener;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.widget.FlowIndicator;
import com.caldario.xixinbase.widget.gallery.GridMenuDialog;
import com.caldario.xixinbase.widget.gallery.PhotoPopup;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewHelper implements View.OnLongClickListener, OnMultyPicImagesClickListener, OnMultyPicItemListener {
	Activity activity;
	PhotoPopup gallery;
	FlowIndicator indicator;
	private TPBaseActivityGroup mainGroup;
	GridMenuDialog menu;
	
	public PicturePreviewHelper(Activity activity) {
		this.activity = activity;
		if (activity instanceof TPBaseActivityGroup) {
			this.mainGroup = (TPBaseActivityGroup) activity;
		} else {
			// An activity that is neither a TPBaseActivityGroup nor a TPBaseActivity makes this
			// cast throw.
			this.mainGroup = ((TPBaseActivity) activity).getMainActivity();
		}
		initGalleryAndMenu();
	}

	@Override
	public boolean onLongClick(View view) {
		// Tags the view so that JumpSpan.onClick ignores the click that ends this long press;
		// returning true consumes the event.
		view.setTag("onLongClick");
		ListSelectDialog selectDialog = new ListSelectDialog(activity, new String[]{activity.getString(R.string.copy)});
		selectDialog.showSelectDialog().setOnItemClickListener(new CopyItemClickListener(this, view, selectDialog));
		return true;
	}

	public static void copyToClipboard(String text, Context context) {
		AppHelper.copyToClipboard(text, context);
		CustomToast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT, true)
				.setType(2).show();
	}

	@Override
	public void onImagesClick(int position, String[] imgUrl) {
		BaseJumpManager.jumpToScanImages(activity, R.string.talk, imgUrl, position, 4, 1, 0);
	}

	private void initGalleryAndMenu() {
		// The gallery uses the main group as its context, while the menu uses the activity itself.
		gallery = new PictureIndicatorGallery(this, mainGroup);
		List<String[]> menuItems = new ArrayList<String[]>();
		// Menu order matters: GalleryPageListener treats position 0 as addFavorite and position 1
		// as saveImage.
		String[] texts = { "2130838288", "收藏" };
		menuItems.add(texts);
		String[] saves = { "2130838290", "保存" };
		menuItems.add(saves);
		menu = new GridMenuDialog(activity, menuItems, 2);
		menu.setOnItemChosenListener(new GalleryPageListener(this));
	}

	@Override
	public void onItemClick(int position, MultyPicView multyPicView) {
		// Content top is subtracted from the screen positions, so each rectangle is relative to
		// the top of the window's content view.
		int contentTop = activity.getWindow().findViewById(android.R.id.content).getTop();
		List<PhotoViewInfo> photoViewInfos = collectPhotoInfos(multyPicView, contentTop);
		String url = multyPicView.getImgUrl()[position];
		gallery.loadImage(url, new PictureLoadCallback(this, photoViewInfos, position));
	}
	
	private List<PhotoViewInfo> collectPhotoInfos(MultyPicView multyPicView, int top) {
		List<PhotoViewInfo> infos = new ArrayList<PhotoViewInfo>();
		String[] imgUrls = multyPicView.getImgUrl();
		int count = multyPicView.getChildCount();
		// Only URLs with a child view at the same index get an entry. For example, an image at
		// screen y 300 with height 100 and a content top of 75 gets top 225 and bottom 325.
		for (int i = 0; i < imgUrls.length; i++) {
			Rect rect = new Rect();
			if (count > i) {
				ImageView imageView = (ImageView) multyPicView.getChildAt(i);
				int[] location = new int[2];
				imageView.getLocationOnScreen(location);
				rect.left = location[0];
				rect.top = location[1] - top;
				rect.right = rect.left + imageView.getWidth();
				rect.bottom = rect.top + imageView.getHeight();
				PhotoViewInfo photoViewInfo = new PhotoViewInfo();
				photoViewInfo.setUrl(imgUrls[i]);
				photoViewInfo.setRect(rect);
				infos.add(photoViewInfo);
			}
		}
		return infos;
	}
	
	public void release() {
		if (gallery != null) {
			gallery.clearBitmapCache();
		}
	}
	
}
