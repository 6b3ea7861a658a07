/*
 * An Android screen for choosing or recording a video, giving it a name, a label and a caption,
 * and uploading it. The overrides preCreate, setView, findViews, init and initEvent set up the
 * views and attach listener objects that are each built with this activity. Capture and gallery
 * results return through onActivityResult, which stores the path in videoPath and shows a
 * thumbnail. uploadVideo then sends that path, the name, categoryIndex + 1 and the caption to
 * AppInfoManager. The tag on videoImage holds a Boolean that is true once a thumbnail is shown,
 * and confirmExit reads it to decide whether to ask before closing.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.widget.LoadingDialog;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.ui.BackListener;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.tp.utils.ShareHelper;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;
import com.caldario.xixinbase.modules.desk.bean.VideoInfoGoodChild;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

public class AddVideoActivity extends TPBaseActivity implements BackListener
{
	private EditText contentInput;
	TextView countTip;
	ImageView videoImage;
	TextView videoNameView;
	TextView videoLabelView;
	CheckBox sameToFcCheck;
	private Button uploadButton;
	ScrollView scrollView;

	private View videoNameLayout;
	private View videoLabelLayout;

	PopupMenuView labelMenu;

	int maxLength;
	String[] labels;

	Toast toast;

	private String videoPath = "";
	/**
	 * Sent as MediaStore.EXTRA_DURATION_LIMIT, which the capture app reads in seconds.
	 */
	private final int durationLimit = 60;
	private Bitmap thumbnail = null;

	/**
	 * Zero-based index into labels; uploadVideo sends it one-based.
	 */
	int categoryIndex = 0;

	TextWatcher textWatcher = new AddVideoTextWatcher(this);
	View.OnClickListener clickListener = new AddVideoClickListener(this);

	@Override
	protected void preCreate()
	{
		super.preCreate();

		// Lets the activity receive ACTION_OUTSIDE events, which onTouchEvent uses to hide the
		// keyboard.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		setSlideListenter(this);
		setShowtitleBar(true);
		setNeedSlide();
		// 获取参数
		maxLength = getResources().getInteger(R.integer.friend_talk_max_length);
	}

	/**
	 * 触发软键盘隐藏
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean isConsume = false;
		// A touch outside the window is always consumed after the keyboard check; every other
		// action goes to the superclass.
		if (MotionEvent.ACTION_OUTSIDE == event.getAction())
		{
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			if (mInputMethodManager.isActive())
			{
				hideSoftInput(contentInput);
			}
			isConsume = true;
		} else
		{
			isConsume = super.onTouchEvent(event);
		}

		return isConsume;
	}

	@Override
	protected int setView()
	{
		return R.layout.add_video;
	}

	@Override
	protected void findViews()
	{
		super.findViews();
		contentInput = (EditText) findViewById(R.id.add_video_content);
		countTip = (TextView) findViewById(R.id.count_tip);
		videoImage = (ImageView) findViewById(R.id.img_add_video);
		// Starts as false so the Boolean cast in confirmExit never sees a null tag.
		videoImage.setTag(false);
		videoNameView = (TextView) findViewById(R.id.video_name);
		videoLabelView = (TextView) findViewById(R.id.video_lable);
		videoNameLayout = findViewById(R.id.layout_video_name);
		videoLabelLayout = findViewById(R.id.layout_video_lable);
		sameToFcCheck = (CheckBox) findViewById(R.id.same_to_fc);
		uploadButton = (Button) findViewById(R.id.btn_upload);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		TPUtils.setupActivity(this);
	}

	@Override
	protected void init()
	{
		labels = getResources().getStringArray(R.array.add_video_lables);
		// Shows the first label to match the default categoryIndex of 0, so the label array must
		// not be empty.
		videoLabelView.setText(labels[0]);
		// Reads the same resource as maxLength, so the counter starts as "0/" followed by that
		// limit.
		countTip.setText("0/"
				+ getResources().getInteger(R.integer.friend_talk_max_length));
	}

	@Override
	protected void loadData()
	{
	}

	@Override
	protected void initEvent()
	{
		videoImage.setOnClickListener(clickListener);
		videoNameLayout.setOnClickListener(clickListener);
		videoLabelLayout.setOnClickListener(clickListener);
		uploadButton.setOnClickListener(clickListener);
		contentInput.addTextChangedListener(textWatcher);
		contentInput.setOnTouchListener(new AddVideoTouchListener(this));
		this.setFinishOnTouchOutside(false);
		setTitleText(R.string.add_video);
		setBackListener(new AddVideoRefreshListener(this));
	}

	/**
	 * 创建标签选择弹出框
	 */
	final void showLabelMenu()
	{
		// One item per label in array order, so a clicked position equals an index into labels.
		List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
		for (int i = 0; i < labels.length; i++)
		{
			PopupMenuItem item = new PopupMenuItem();
			item.setTitle(labels[i]);
			items.add(item);
		}

		// A new menu is built on each call and replaces any earlier labelMenu.
		labelMenu = new PopupMenuView(this, items);
		labelMenu.setBackgroundResource(this,
				R.drawable.base_right_popmenu_bg);
		labelMenu.setFullWidthItems(true);
		labelMenu.setOnItemClickListener(new VideoLabelItemClickListener(this));
	}

	final void uploadVideo()
	{
		String hint = getString(R.string.uploading_video);
		// Cancels any pending toast so it does not sit over the progress dialog.
		if (toast != null)
		{
			toast.cancel();
		}
		showProgressBar(hint);

		LoadingDialog dialog = getProgressBar();
		// The cancel listener is attached only when the base class returns a dialog.
		if (dialog != null)
		{
			dialog.setOnCancelListener(new UploadCancelListener(this));
		}

		// The category is sent one-based: with categoryIndex 2 the request carries 3.
		AppInfoManager.getInstance().uploadVideo(this, videoPath,
				getUserInfo(), videoNameView.getText().toString(),
				categoryIndex + 1, contentInput.getText().toString(),
				new UploadProgressCallback(this, hint));
	}

	/**
	 * 以文章形式跳转发布视频
	 * 
	 * @param media
	 */
	void jumpToArticle(VideoInfoGoodChild media)
	{
		// A null media does nothing, and no jump is made.
		if (null != media)
		{
			String videoUrl = media.getPlayUrl();
			String videoCover = media.getCoverUrl();
			String videoName = media.getVideoName();
			ArticlesInfo article = new ArticlesInfo();
			article.setContentUrl(videoUrl);
			article.setPicUrl(videoCover);
			article.setTitle(videoName);
			FindJumpManager.jumpToPublicWithArticle(this,
					R.string.add_video, 100, article);
		}
	}

	final void showOptionsDialog()
	{
		ListSelectDialog dialog = new ListSelectDialog(this,
				getResources().getStringArray(R.array.add_video_options));
		dialog.showSelectDialog().setOnItemClickListener(
				new AddVideoItemClickListener(this, dialog));
	}

	final void captureVideo()
	{
		Intent intent = new Intent(
				MediaStore.ACTION_VIDEO_CAPTURE);
		intent.putExtra("INTENT_FLAG_SOURCE", true);
		// A quality of 1 asks the capture app for high quality.
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		// EXTRA_DURATION_LIMIT exists from API level 8, and ECLAIR_MR1 is level 7, so the limit is
		// added only on level 8 and above.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
		{
			intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit);
		}
		intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.china_good_child));
		// Request code 3 is handled in onActivityResult only when the result is RESULT_OK.
		startActivityForResult(intent, 3);
	}

	final void pickVideo()
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		intent.putExtra("INTENT_FLAG_SOURCE", true);
		// Request code 2 is handled for any result code, so a cancelled pick with null data falls
		// back to redrawing the existing videoPath.
		startActivityForResult(intent, 2);
	}

	void showNameDialog(boolean hideInput)
	{
		final CustomAlertDialog dialog = new CustomAlertDialog(this, false,
				false);
		View dialog_content = LayoutInflater.from(this).inflate(
				R.layout.dialog_update_user_name, null);
		final EditText nickname_edit = (EditText) dialog_content
				.findViewById(R.id.dialog_update_user_name_edit);
		// Prefills the trimmed current name and puts the cursor after it.
		String nick = videoNameView.getText().toString().trim();
		nickname_edit.setText(nick);
		nickname_edit.setHint("");
		nickname_edit.setSelection(nick.length());
		// The name is capped at 40 characters.
		nickname_edit
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(40) });
		// When hideInput is true, the keyboard stays hidden as the dialog opens.
		if (hideInput)
		{
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		dialog.setContentView(dialog_content);
		dialog.setCancelButton(R.string.cancel,
				new AddVideoDialogClickListener(this, nickname_edit));
		dialog.setOkButton(R.string.confirm,
				new VideoNameConfirmListener(this, nickname_edit, nick));

		dialog.show();
	}

	@Override
	public void recycleResource()
	{
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean con = false;
		// The back key is always consumed, so it never closes the screen directly; closing goes
		// only through confirmExit.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			confirmExit();
			con = true;
		} else
		{
			con = super.onKeyDown(keyCode, event);
		}

		return con;
	}

	/**
	 * 确认页面退出提示框
	 */
	final void confirmExit()
	{
		// Closes at once only if the caption is blank after trimming and no thumbnail is shown.
		// For example, a caption of "  " with no video finishes, while any text or a picked video
		// opens the confirm dialog.
		if ("".equals(contentInput.getText().toString().trim())
				&& false == (Boolean) videoImage.getTag())
		{
			finish();
		} else
		{
			CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
			dialog.setMessage(getString(R.string.confirm_drop_input), Gravity.CENTER_VERTICAL, Color.BLACK);
			dialog.setTitle(R.string.tip);
			dialog.setTitleColor(Color.BLACK);
			dialog.setOkButton(R.string.confirm, new CloseDialogListener(this));
			dialog.setCancelButton(R.string.cancel, null);
			dialog.show();
		}
		// Runs in both branches, so the keyboard is hidden whether or not the dialog opens.
		hideSoftInput(contentInput);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3)
		{
			if (resultCode == RESULT_OK)
			{
				handlePickedResult(data);
			}
		} else if (requestCode == 2)
		{
			handlePickedResult(data);
		}
	}

	private void handlePickedResult(Intent result)
	{
		try
		{
			if (null != result)
			{
				Uri uri = result.getData();
				if (null != uri)
				{
					// videoPath is assigned whenever a uri came back, even when the path is empty
					// or no thumbnail could be made.
					String path = ShareHelper.getPathFromUri(this, uri);

					if (!"".equals(path))
					{
						thumbnail = ShareHelper.createVideoThumbnail(path);
						if (null != thumbnail)
						{
							videoImage.setImageBitmap(thumbnail);
							videoImage.setTag(true);
						}
					}
					videoPath = path;
				}
			} else if (!TextUtils.isEmpty(videoPath))
			{
				thumbnail = ShareHelper.createVideoThumbnail(videoPath);
				if (null != thumbnail)
				{
					videoImage.setImageBitmap(thumbnail);
					videoImage.setTag(true);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			showToastError(R.string.chose_right_file_upload);
		}
	}

	@Override
	protected void onDestroy()
	{
		// The image is cleared before the bitmap is recycled, because an ImageView must not draw a
		// recycled bitmap.
		if (null != videoImage)
		{
			videoImage.setImageBitmap(null);
			videoImage.setTag(false);
		}
		if (null != thumbnail && !thumbnail.isRecycled())
		{
			thumbnail.recycle();
			thumbnail = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBack()
	{
		// The BackListener callback takes the same confirmExit path as the hardware back key.
		confirmExit();
	}

}
