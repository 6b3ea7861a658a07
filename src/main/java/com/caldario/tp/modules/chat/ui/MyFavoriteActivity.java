/*
 * Lists favorite images (content type 1) in a grid and favorite videos (content type 3) in a list,
 * both loaded from FavoriteDao into lists shared with their adapters. The right title button
 * switches edit mode by its current label. While editing, toggleChoosen records picks in
 * choosenFavorites and choosenCount, and the bottom menu sends, shares or deletes them for
 * whichever tab showingVideos marks as current. onActivityResult reloads a list from the DAO after
 * another screen returns, keeping existing objects so their editing flags survive. When opened
 * from chat, the edit button is not enabled and reloaded lists are replaced wholesale.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.FavoriteAdapter;
import com.caldario.tp.modules.chat.adapter.FavoriteVideoAdapter;
import com.caldario.tp.modules.chat.adapter.SelectionCallback;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.modules.chat.bean.ChoosenFavorite;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

/*
 * favorite images and videos
 */
public class MyFavoriteActivity extends TPBaseActivity implements View.OnClickListener {

	ListView videoList;
	GridView imageGrid;

	// favorites by type
	List<Favorite> videoFavorites;
	List<Favorite> imageFavorites;

	FavoriteVideoAdapter videoAdapter;
	FavoriteAdapter imageAdapter;

	/**
	 * Paths parallel to imageFavorites by index; refreshFilePaths rebuilds the array whenever the
	 * image list is refilled.
	 */
	String[] filePaths;

	/**
	 * Read from the intent in init. When true, loadImageFavorites leaves the edit button alone and
	 * onActivityResult replaces lists with fresh DAO objects.
	 */
	boolean fromChat;

	View noDataView;
	int selectedTabId = R.id.btn_favorite_img;
	/**
	 * False by default, so the image tab is current. It chooses which adapter and list edit mode,
	 * sending and deletion act on.
	 */
	boolean showingVideos;

	Button imageTabButton;
	Button videoTabButton;
	LinearLayout bottomMenu;
	TextView shareFriendsView;
	TextView shareCircleView;

	private LinearLayout homeTitleLayout;
	// bottom menu
	private TextView sendToFriendsView;
	private TextView deleteView;
	private Animation slideUpAnim;
	Animation slideDownAnim;
	private TextView checkStateText;


	private Point screenSize = new Point();

	/**
	 * Holds the same Favorite instances that sit in the two lists, so deleteChoosen can remove
	 * them by reference. choosenCount is kept separately and drives the selection bar.
	 */
	ChoosenFavorite choosenFavorites = new ChoosenFavorite();
	boolean editable = true;
	/**
	 * Cap used by shareImages: ten or more chosen images show a toast instead of opening the
	 * publish screen.
	 */
	private final int maxImageCount = 9;
	int choosenCount = 0;
	private Context context;
	@Override
	protected void preCreate() {
		super.preCreate();
		this.setShowtitleBar(true);
		this.setNeedSlide();
	}

	@Override
	protected int setView() {
		context = this;
		return R.layout.activity_my_favorite;
	}

	@Override
	protected void findViews() {
		super.findViews();

		videoList = (ListView) findViewById(R.id.my_favorite_video_list);
		imageGrid = (GridView) findViewById(R.id.my_favorite_img_list);

		noDataView = findViewById(R.id.no_data_bg);

		imageTabButton = (Button) findViewById(R.id.btn_favorite_img);
		videoTabButton = (Button) findViewById(R.id.btn_favorite_video);

		bottomMenu = (LinearLayout) findViewById(R.id.favorite_bottom_menu);
		sendToFriendsView = (TextView) findViewById(R.id.favorite_send_to_friends);
		shareFriendsView = (TextView) findViewById(R.id.favorite_share_fcirle);
		shareCircleView = (TextView) findViewById(R.id.favorite_share_ccirle);
		deleteView = (TextView) findViewById(R.id.favorite_del);
		checkStateText = (TextView) findViewById(R.id.check_state_text);
		homeTitleLayout = (LinearLayout) findViewById(R.id.home_title);
		TPUtils.setupActivity(this);
	}

	@Override
	protected void init() {
		this.setFinishOnTouchOutside(false);

		fromChat = getIntent().getBooleanExtra("INTENT_FLAG_CHAT",
				false);

		// These list instances are handed to the adapters below. The loaders clear and refill them
		// rather than replacing them, so the adapters see changes after notifyDataSetChanged.
		videoFavorites = new ArrayList<Favorite>();
		imageFavorites = new ArrayList<Favorite>();

		// video adapter
		videoAdapter = new FavoriteVideoAdapter(videoFavorites, this,fromChat);
		videoList.setAdapter(videoAdapter);
		// choosenCallback and tabClickListener are declared further down, but as field
		// initializers they are set at construction, before init or initEvent run.
		videoAdapter.setSelectionListener(choosenCallback);

		// image adapter
		imageAdapter = new FavoriteAdapter(imageFavorites, imageGrid, this,fromChat);
		imageGrid.setAdapter(imageAdapter);

		imageAdapter.setChangeListener(choosenCallback);

		// bottom menu
		slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom);
		slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down_bottom);
	}

	@Override
	protected void initEvent() {
		sendToFriendsView.setOnClickListener(this);
		this.shareFriendsView.setOnClickListener(this);
		this.shareCircleView.setOnClickListener(this);
		deleteView.setOnClickListener(this);

		setBackListener(new MyFavoriteFinishListener(this));
		
		// right button
		setRightListener(new MyFavoriteTextListener(this));

		// tab buttons
		this.imageTabButton.setOnClickListener(tabClickListener);
		this.videoTabButton.setOnClickListener(tabClickListener);
		this.videoList.setOnItemClickListener(new MyFavoriteItemClickListener(this));
		this.imageGrid.setOnItemClickListener(new MyFavoriteVideoItemClickListener(this));
		this.imageGrid.setOnItemLongClickListener(new MyFavoriteItemLongClickListener(this));
		this.videoList.setOnItemLongClickListener(new MyFavoriteVideoLongClickListener(this));
	}

	@Override
	protected void loadData() {
		// Images are loaded first; that step also sets the right button's state and label.
		loadImageFavorites();
		loadVideoFavorites();
	}

	private SelectionCallback choosenCallback = new MyFavoriteCallback(this);
	
	// called when item checked or unchecked
	public void toggleChoosen(int position, boolean choosen, int type) {
		Favorite info = null;
		if (type == 1) {
			// check index out of bounds
			if (position >= imageFavorites.size())
				return;
			info = imageFavorites.get(position);
		}
		if (type == 3) {
			// check index out of bounds
			if (position >= videoFavorites.size())
				return;
			info = videoFavorites.get(position);
		}
		if (choosen) {
			choosenFavorites.addChoosenInfo(info);
			choosenCount++;
		} else {
			choosenFavorites.removeChoosenInfo(info);
			choosenCount--;
		}
		setRightText(R.string.cancel);
		
		if (choosenCount == 0)
			updateSelectionBar(false);
		else
			updateSelectionBar(true);

	}

	// shows the selected count in place of the title
	private void updateSelectionBar(boolean show) {
		if (show) {
			checkStateText.setVisibility(View.VISIBLE);
			checkStateText.setText("已选择" + choosenCount + "项");
			homeTitleLayout.setVisibility(View.GONE);
		} else {
			checkStateText.setVisibility(View.GONE);
			homeTitleLayout.setVisibility(View.VISIBLE);
		}
	}
	
	// send dialog
	final void showSendDialog(final int type, final int shareType) {
		CustomAlertDialog dialog = new CustomAlertDialog(this,false,false);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessage(getString(R.string.favorite_send_tip), 16, Color.BLACK);
		dialog.setOkButton(R.string.confirm,new MyFavoriteChooseListener(this,type,shareType));
		dialog.setCancelButton(R.string.cancel, new MyFavoriteDismissListener(this));
		if (dialog != null) {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	/**
	 * Compares path with the edit and cancel strings, so callers must pass the button's current
	 * label; any other text does nothing. Edit turns on edit mode for the current tab and slides
	 * the bottom menu up. Cancel reverses this and hides the selection bar.
	 */
	void handleRightAction(String path) {
		if(path.equals(getString(R.string.edit))){
			// Only the counter resets here. The chosen list is emptied on the cancel path by
			// clearEditing, and after a delete by deleteChoosen.
			choosenCount =0;
			
			if(showingVideos){
				videoAdapter.setEditMode(true);
				videoAdapter.notifyDataSetChanged();
			}else{
				imageAdapter.setEditMode(true);
				imageAdapter.notifyDataSetChanged();
			}
	
			setRightText(R.string.cancel);
			
			bottomMenu.startAnimation(slideUpAnim);
			bottomMenu.setVisibility(View.VISIBLE);
			
		}else if(path.equals(getString(R.string.cancel))){
			// Clears the chosen list and the editing flags of the current tab's items before edit
			// mode is switched off below.
			clearEditing(showingVideos);
			
			if(showingVideos){
				videoAdapter.setEditMode(false);
				videoAdapter.notifyDataSetChanged();
			}else{
				imageAdapter.setEditMode(false);
				imageAdapter.notifyDataSetChanged();
			}
		
			setRightText(R.string.edit);
			
			bottomMenu.startAnimation(slideDownAnim);
			bottomMenu.setVisibility(View.GONE);
			updateSelectionBar(false);
		}
	}

	View.OnClickListener tabClickListener = new MyFavoriteTabClickListener(this);

	private void loadVideoFavorites() {
		videoFavorites.clear();
		videoFavorites.addAll(FavoriteDao.listByType(3));
		videoAdapter.notifyDataSetChanged();
	}

	private void loadImageFavorites() {
		imageFavorites.clear();
		imageFavorites.addAll(FavoriteDao.listByType(1));
		imageAdapter.notifyDataSetChanged();
		// Rebuilt after the refill so filePaths indexes match imageFavorites.
		this.refreshFilePaths();

		// An empty result hides the grid, shows the no-data view and disables the right button. A
		// non-empty result enables the edit button only when not opened from chat.
		if (imageFavorites.size() == 0) {
			setRightState(false);
			imageGrid.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			if (!fromChat) {
				setRightState(true);
				setRightText(R.string.edit);
			}
		}
	}

	final void refreshFilePaths() {
		// Example: three image favorites give an array of length 3, where filePaths[i] is the path
		// of the i-th favorite.
		this.filePaths = new String[imageFavorites.size()];
		for (int i = 0; i < imageFavorites.size(); i++) {
			filePaths[i] = imageFavorites.get(i).getFilePath();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.d("TPBaseActivity", "onActivityResult requestCode=" + requestCode
				+ " resultCode=" + resultCode);
		// Only RESULT_OK is handled. Request code 2 reloads images and request code 1 reloads
		// videos.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				// image result
				List<Favorite> all = FavoriteDao.listByType(1);
				int size = all.size();
				if (size > 0) {
					// Reconciles only when the count changed; the same count leaves the list and
					// selection untouched.
					if (size != this.imageFavorites.size()) {
						// Rebuilds in DAO order, keeping the old Favorite objects matched by file
						// path so their editing flags survive. Old items missing from the DAO are
						// dropped, and DAO entries with no old match are not added. Example: old
						// [a,b,c] with b editing and DAO [a,b] gives [a,b], chosen [b] and
						// choosenCount 1.
						if (!fromChat) {
							this.choosenFavorites.getChoosenList().clear();

							List<Favorite> newList = new ArrayList<Favorite>();

							choosenCount = 0;
							for (Favorite newOne : all) {
								String filePath = newOne.getFilePath();
								for (Favorite oldOne : imageFavorites) {
									// Calls equals on each DAO entry's path, so every DAO item
									// needs a non-null file path.
									if (filePath.equals(oldOne.getFilePath())) {
										newList.add(oldOne);
										
										if(oldOne.isEditing()){
											this.choosenFavorites.addChoosenInfo(oldOne);
											choosenCount ++;
											updateSelectionBar(true);
										}
									}
								}
							}

							imageFavorites.clear();
							imageFavorites.addAll(newList);
							
						} else {
							// When opened from chat there is no selection to keep, so the DAO
							// objects replace the list directly.
							imageFavorites.clear();
							imageFavorites.addAll(all);
						}
						refreshFilePaths();
						imageAdapter.notifyDataSetChanged();
					}

				} else {
					setRightState(false);
					imageGrid.setVisibility(View.GONE);
					noDataView.setVisibility(View.VISIBLE);
					bottomMenu.setVisibility(View.GONE);
					updateSelectionBar(false);
				}

			} else if (requestCode == 1) {
				// video result
				List<Favorite> all = FavoriteDao.listByType(3);
				int size = all.size();
				if (size > 0) {
					if (size != this.videoFavorites.size()) {
						if (!fromChat) {
							
							this.choosenFavorites.getChoosenList().clear();

							List<Favorite> newList = new ArrayList<Favorite>();

							choosenCount = 0;
							for (Favorite newOne : all) {
								String filePath = newOne.getFilePath();
								for (Favorite oldOne : videoFavorites) {
									// Same path match as the image branch: old video objects, and
									// their editing flags, are kept in DAO order.
									if (filePath.equals(oldOne.getFilePath())) {
										newList.add(oldOne);
										
										if(oldOne.isEditing()){
											this.choosenFavorites.addChoosenInfo(oldOne);
											choosenCount ++;
											updateSelectionBar(true);
										}
									}
								}
							}

							videoFavorites.clear();
							videoFavorites.addAll(newList);
						} else {
							videoFavorites.clear();
							videoFavorites.addAll(all);
						}
						videoAdapter.notifyDataSetChanged();
					}
				} else {
					setRightState(false);
					videoList.setVisibility(View.GONE);
					noDataView.setVisibility(View.VISIBLE);
					this.choosenFavorites.getChoosenList().clear();
					choosenCount = 0;
					bottomMenu.setVisibility(View.GONE);
					updateSelectionBar(false);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Send and delete act on the current tab and need at least one chosen item of its type;
		// otherwise a toast asks for a pick. The share buttons always use the chosen images.
		if (v.getId() == R.id.favorite_send_to_friends) {
			// send images or video to friend
			if (showingVideos) {
				ArrayList<Favorite> choosenVideos = getChoosenVideos();
				if (choosenVideos.size() > 0) {
					sendVideos(choosenVideos);
				} else {
					showToast(R.string.favorite_please_videos);
				}
			} else {
				ArrayList<String> choosenPaths = getChoosenImagePaths();
				if (choosenPaths.size() > 0) {
					sendImages(choosenPaths);
				} else {
					showToast(R.string.favorite_please_imgs);
				}
			}
		} else if (v.getId() == R.id.favorite_share_fcirle) {
			// share to friend-circle
			shareImages(true);
		} else if (v.getId() == R.id.favorite_share_ccirle) {
			// share to class-circle
			shareImages(false);
		} else if (v.getId() == R.id.favorite_del) {
			// delete chosen items
			if (showingVideos) {
				ArrayList<Favorite> videos = getChoosenVideos();
				if (videos.size() > 0) {
					showDeleteDialog();
				} else {
					showToast(R.string.favorite_please_videos);
				}
			} else {
				ArrayList<String> choosenPaths = getChoosenImagePaths();
				if (choosenPaths.size() > 0) {
					showDeleteDialog();
				} else {
					showToast(R.string.favorite_please_imgs);
				}
			}
		}
	}

	/**
	 * fc picks which publish target is opened. With no chosen images a toast asks for images; with
	 * 1 to 9 the publish screen opens with their paths; with more, the limit toast is shown.
	 */
	private void shareImages(boolean fc) {
		ArrayList<String> choosenPaths = getChoosenImagePaths();
		int size = choosenPaths.size();
		if (size > 0) {
			if (size > maxImageCount) {
				CustomToast.makeText(this,
						getString(R.string.toast_mostly_pictures), Toast.LENGTH_LONG, true)
						.show();
			} else {
				if (fc) {
					// friend-circle
					FindJumpManager.jumpToPublishWithPhotoType(this, 88,
							choosenPaths, 2);
				} else {
					// class-circle
					FindJumpManager.jumpToPublishWithPhotoType(this, 99,
							choosenPaths, 2);
				}
			}
		} else {
			showToast(R.string.favorite_please_imgs);
		}
	}

	private void showToast(int id) {
		CustomToast.makeText(this, id, Toast.LENGTH_SHORT).show();
	}

	private void showDeleteDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(this,false,false);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessage(getString(R.string.favorite_del_dialog_hint), 16, Color.RED);
		dialog.setOkButton(R.string.confirm,new MyFavoriteDeleteListener(this));
		dialog.setCancelButton(R.string.cancel, new MyFavoriteCancelListener(this));
		dialog.show();
	}

	/**
	 * Each chosen item is deleted from the DAO by id and removed by reference from its list. Video
	 * items are handled only while showingVideos is true; image items are handled on either tab.
	 * The method then leaves edit mode, shows the empty state for the current tab if needed, hides
	 * the menu and zeroes the count.
	 */
	final void deleteChoosen(boolean video) {
		if (choosenFavorites != null && choosenFavorites.getChoosenListSize() > 0) {
			List<Favorite> choosenInfo = choosenFavorites.getChoosenList();
			for (Favorite info : choosenInfo) {
				if (showingVideos && info.getcContentType() == 3) {
					// video
					FavoriteDao.deleteById(info.get_id());
					videoFavorites.remove(info);
				} else if (info.getcContentType() == 1) {
					// image
					FavoriteDao.deleteById(info.get_id());
					imageFavorites.remove(info);
				}
			}
		}

		// The chosen list is replaced with a new empty list rather than cleared in place.
		choosenFavorites.setChoosenList(new ArrayList<Favorite>());
		
		setRightText(R.string.edit);

		if (imageFavorites.size() == 0 && !showingVideos) {

			setRightState(false);
			imageGrid.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		}
		if (videoFavorites.size() == 0 && showingVideos) {
			setRightState(false);
			videoList.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		}
		bottomMenu.startAnimation(slideDownAnim);
		bottomMenu.setVisibility(View.GONE);
		
		if(showingVideos){
			videoAdapter.setEditMode(false);
			videoAdapter.notifyDataSetChanged();
		}else{
			imageAdapter.setEditMode(false);
			imageAdapter.notifyDataSetChanged();
		}
		choosenCount = 0;
		updateSelectionBar(false);
	}

	/**
	 * The video flag decides which tab's items have their editing flag reset.
	 */
	private void clearEditing(boolean video) {
		this.choosenFavorites.getChoosenList().clear();
		if (!video) {
			for (Favorite info : imageFavorites) {
				info.setEditing(false);
			}
			
			imageAdapter.setEditMode(true);
			imageAdapter.notifyDataSetChanged();
		} else {
			for (Favorite info : videoFavorites) {
				info.setEditing(false);
			}
			
			videoAdapter.setEditMode(true);
			videoAdapter.notifyDataSetChanged();
			
		}

	}

	/**
	 * Filters the chosen items to content type 1 and returns their paths. It returns an empty
	 * list, never null, when nothing is chosen.
	 */
	private ArrayList<String> getChoosenImagePaths() {
		ArrayList<String> choosenPaths = new ArrayList<String>();
		if (this.choosenFavorites != null
				&& choosenFavorites.getChoosenListSize() > 0) {
			List<Favorite> choosenList = choosenFavorites.getChoosenList();
			for (Favorite info : choosenList) {
				if (info.getcContentType() == 1) {
					choosenPaths.add(info.getFilePath());
				}
			}
		}
		return choosenPaths;
	}

	/**
	 * Filters the chosen items to content type 3. It returns an empty list when nothing is chosen.
	 */
	private ArrayList<Favorite> getChoosenVideos() {
		ArrayList<Favorite> choosenVideos = new ArrayList<Favorite>();
		if (this.choosenFavorites != null
				&& choosenFavorites.getChoosenListSize() > 0) {
			List<Favorite> choosenList = choosenFavorites.getChoosenList();
			for (Favorite info : choosenList) {
				if (info.getcContentType() == 3) {
					choosenVideos.add(info);
				}
			}
		}
		return choosenVideos;
	}

	/**
	 * Builds one MediaInfo per path and opens member selection with the list. The last argument is
	 * 0 here and 1 in sendVideos.
	 */
	private void sendImages(ArrayList<String> choosenPaths) {
		List<MsgContent> sendContent = new ArrayList<MsgContent>();
		for (String path : choosenPaths) {
			MediaInfo image = buildImageInfo(path);
			sendContent.add(image);
		}

		BaseJumpManager.jumpToSelectMemberWithList(this, R.string.favorite,
				1007, sendContent, 0);
	}

	private void sendVideos(ArrayList<Favorite> videos) {
		List<MsgContent> sendContent = new ArrayList<MsgContent>();
		for (Favorite video : videos) {
			MediaInfo vInfo = this.buildVideoInfo(video);
			sendContent.add(vInfo);

		}
		BaseJumpManager.jumpToSelectMemberWithList(this, R.string.favorite,
				1007, sendContent, 1);
	}

	/**
	 * A path that is an IP address or a network URL is first swapped for the local path that
	 * ChatMessageFactory resolves. With inJustDecodeBounds, only the dimensions are read and no
	 * pixels are loaded; BitmapFactory leaves them at -1 if the file cannot be decoded.
	 */
	private MediaInfo buildImageInfo(String path) {
		if (path == null)
			return null;
		if (AppHelper.isIpAddress(path) || URLUtil.isNetworkUrl(path)) {
			// remote image, use its local copy
			String local = ChatMessageFactory.resolveAvatarPath(path, 1);
			path = local;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int w = opts.outWidth;
		int h = opts.outHeight;

		MediaInfo info = (MediaInfo) MsgContentFactory
				.createContent(1);

		info.setLocalPath(path);
		info.setMediaUrl(path);
		info.setHeight(h);
		info.setWidth(w);
		return info;

	}

	/**
	 * Local path and URL both take the favorite's file path. Width and height come from a
	 * bounds-only decode of that file, and the duration field takes the favorite's getFileSize
	 * value.
	 */
	private MediaInfo buildVideoInfo(Favorite fav) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fav.getFilePath(), opts);
		MediaInfo info = (MediaInfo) MsgContentFactory
				.createContent(3);
		info.setLocalPath(fav.getFilePath());
		info.setMediaUrl(fav.getFilePath());
		info.setWidth(opts.outWidth);
		info.setHeight(opts.outHeight);
		info.setMediaDuration(fav.getFileSize());
		return info;
	}
}
