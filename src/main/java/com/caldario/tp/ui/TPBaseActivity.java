/*
 * Base class for the app's activities. onCreate calls preCreate before the parent onCreate, so
 * subclasses can set flags such as isShowtitleBar first. findViews binds the title bar views
 * (back, title, right, progress) only when that flag is set; otherwise they stay null and every
 * title setter does nothing. When needSlide is set, it also adds a horizontal drag-to-go-back
 * gesture. It also keeps one lazily created loading dialog, reports pause and resume to Baidu
 * StatService, and reads and writes the user through TPApplication.
 */
package com.caldario.tp.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.LoadingDialog;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.callback.SimpleCallback;
import com.caldario.tp.callback.ViewClickListener;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.ui.BaseActivity;

public abstract class TPBaseActivity extends BaseActivity
{
	public static final String TAG = "TPBaseActivity";

	private ViewGroup titleContainer;
	private TextView backText;
	private TextView titleText;
	private TextView rightText;
	private View proTitle;

	public static final String GO_BACK = "GO_BACK";

	public static final int DEF_GO_BACK = -1;

	public ScrollView sv;
	private static final int REQUEST_CODE_LOGIN = 5535823;
	protected Button goBack;
	private LoadingDialog progressBar;
	protected boolean isForbiddenTitleBar;
	private boolean isShowtitleBar;
	/**
	 * Stored through setBackListener and setRightListener; this class does not call either of them
	 * itself.
	 */
	SimpleCallback backListener;
	ViewClickListener rightListener;

	private boolean needSlide = false;
	/**
	 * Compared with raw screen coordinates in pixels, with no density scaling.
	 */
	private float slideThreshold = 80;
	private boolean isSliding = false;

	public void setNeedSlide()
	{
		needSlide = true;
	}

	private BackListener slideListener;

	public void setSlideListenter(BackListener slideListener)
	{
		this.slideListener = slideListener;
	}

	public float downX;
	public float downY;
	public float upX;
	public float upY;
	public float tempX;

	/**
	 * When needSlide is set, returns true for every event and never calls super. Only the
	 * horizontal distance from the last DOWN to the latest MOVE counts, in either direction: down
	 * at x=300, move to 390 gives 90 > 80, so sliding; UP then calls slideListener.onBack, or
	 * finish if no listener is set. Moving back within 80 px before lifting cancels the back
	 * action.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{

		boolean result = true;
		if (needSlide)
		{

			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// The int cast truncates the start point to whole pixels.
				tempX = downX = (int) event.getRawX();
				downY = (int) event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				upX = event.getRawX();
				upY = event.getRawY();
				// downY and upY are recorded, but only the horizontal distance is compared.
				if (Math.abs(downX - upX) > slideThreshold)
				{
					isSliding = true;

				} else
				{
					isSliding = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isSliding)
				{
					isSliding = false;
					if (slideListener != null)
					{
						slideListener.onBack();
					} else
					{
						finish();
					}

				} else
				{
					isSliding = false;
				}
				break;
			// A cancel leaves isSliding unchanged.
			case MotionEvent.ACTION_CANCEL:
				break;

			}

		} else
		{
			result = super.onTouchEvent(event);
		}
		return result;

	}

	@Override
	protected void onCreate(Bundle bundle)
	{
		// preCreate comes first so subclass flags are already set when the base setup runs.
		preCreate();
		super.onCreate(bundle);
		saveStateCallBack(bundle);
		hideTitleBar();
	    registStatistics(false);
	}

	@Override
	protected void findViews()
	{
		Logger.d(TAG, "isShowtitleBar=" + isShowtitleBar);
		// When the flag is false the title views are never looked up, so setTitleText,
		// setRightText and the other title methods quietly do nothing.
		if (isShowtitleBar)
		{
			// Views must be bound before listeners and visibility are applied; both later steps
			// skip any null view.
			baseFindViews();
			baseInitEvent();
			baseInit();
		}
	}

	protected void preCreate()
	{

	}

	public void setHiddTitleBar()
	{
		Logger.d(TAG, "titleContainer=" + titleContainer);
		if (titleContainer != null)
		{
			titleContainer.setVisibility(View.GONE);
		}
	}

	public void setShowTitleBar()
	{
		Logger.d(TAG, "titleContainer=" + titleContainer);
		if (titleContainer != null)
		{
			titleContainer.setVisibility(View.VISIBLE);
		}
	}

	private void baseFindViews()
	{
		titleContainer = (ViewGroup) findViewById(R.id.title_fragment_container);
		Logger.d(TAG, "baseFindViews titleContainer=" + titleContainer);
		backText = (TextView) findViewById(R.id.back_fragment);
		titleText = (TextView) findViewById(R.id.title_fragment);
		rightText = (TextView) findViewById(R.id.right_fragment);
		proTitle = findViewById(R.id.pro_bar_title);
	}

	private void baseInit()
	{
		if (titleContainer != null)
		{
			titleContainer.setVisibility(View.VISIBLE);
		}
		if (backText != null)
		{
			backText.setVisibility(View.VISIBLE);
		}
		if (titleText != null)
		{
			titleText.setVisibility(View.VISIBLE);
		}
		if (rightText != null)
		{
			// The right item starts hidden until setRightText, setRightHint, setRightTextDrawable
			// or setRightState(true) shows it.
			rightText.setVisibility(View.GONE);
		}

	}

	private void baseInitEvent()
	{
		// One listener instance handles both the back and right items.
		TPBaseClickListener clickListener = new TPBaseClickListener(this);
		if (backText != null)
		{
			backText.setOnClickListener(clickListener);
		}
		if (rightText != null)
		{
			rightText.setOnClickListener(clickListener);
		}
	}

	public void hideBackText()
	{
		if (backText != null)
		{
			backText.setVisibility(View.GONE);
		}
	}

	public void setShowtitleBar(boolean isShow)
	{
		isShowtitleBar = isShow;
		Logger.d(TAG, "setShowtitleBar isShowtitleBar=" + isShowtitleBar);
	}

	public void showProgressBarInTitle()
	{
		if (proTitle != null)
		{
			proTitle.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgressBarInTitle()
	{
		if (proTitle != null)
		{
			proTitle.setVisibility(View.GONE);
		}
	}

	public void showProgressBar(String message)
	{
		// Created once and reused for every later call; touching outside does not dismiss it.
		if (progressBar == null)
		{
			progressBar = new LoadingDialog(this);
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.setMessage(message);
		progressBar.show();
	}

	public LoadingDialog getProgressBar()
	{
		return progressBar;
	}

	public void updateProBarMessage(String message)
	{
		// The message changes only while the dialog is showing; otherwise the call is ignored.
		if (progressBar != null && progressBar.isShowing())
		{
			progressBar.setMessage(message);
		}
	}

	public void hideProgressBar()
	{
		if (progressBar != null)
		{
			progressBar.dismiss();
		}
	}

	/**
	 * 设置标题头
	 * 
	 * @param resId
	 *            标题头的字符串id
	 */
	public void setTitleText(int resId)
	{
		if (titleText != null)
		{
			titleText.setText(resId);
			titleText.setVisibility(View.VISIBLE);
		}
	}

	public void setRightHint(int resId)
	{
		if (rightText != null)
		{
			rightText.setHint(resId);
			// The hint is shown, but the item is disabled and not clickable. setRightText(int)
			// re-enables it; setRightText(String) does not touch enabled state, so after a hint a
			// string label stays disabled.
			rightText.setEnabled(false);
			rightText.setClickable(false);
			rightText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置标题头
	 * 
	 * @param titleStr
	 *            标题头
	 */
	@Override
	public void setTitleText(String titleStr)
	{
		if (titleText != null)
		{
			titleText.setText(titleStr);
			titleText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置回退文字
	 * 
	 * @param resId
	 *            回退文字样式
	 */
	public void setBackTextForHd(int resId)
	{

		if (backText != null)
		{
			// Adds the back arrow unless the trimmed text equals the trimmed close string. Once
			// set, the arrow is never removed by a later call with the close text.
			if (!getString(R.string.close).trim().equals(getString(resId).trim()))
			{
				backText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back, 0, 0, 0);
			}
			backText.setText(resId);
			backText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 得到回退文字
	 * 
	 * @return 回退文字样式
	 */
	public String getBackTextForHd()
	{

		if (backText == null)
		{
			return null;
		} else
		{
			return backText.getText().toString();
		}
	}

	/**
	 * 设置回退文字
	 * 
	 * @param str
	 *            回退文字样式
	 */
	public void setBackTextForHd(String str)
	{

		if (backText != null)
		{
			// Unlike the resource variant, this compares without trimming, so only an exact match
			// with the close string skips the arrow.
			if (!getString(R.string.close).equals(str))
			{
				backText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back, 0, 0, 0);
			}
			backText.setText(str);
			backText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置右标题
	 * 
	 * @param rightResId
	 *            所设置id
	 */
	public void setRightText(int rightResId)
	{

		if (rightText != null)
		{
			rightText.setText(rightResId);
			rightText.setEnabled(true);
			rightText.setClickable(true);
			rightText.setVisibility(View.VISIBLE);
		}
	}

	public void setRightState(boolean flag)
	{
		if (rightText != null)
		{
			rightText.setVisibility(flag ? View.VISIBLE : View.GONE);
			;
		}
	}

	/**
	 * 设置右标题
	 * 
	 * @param rightStr
	 *            所设置文字
	 */
	public void setRightText(String rightStr)
	{

		if (rightText != null)
		{
			rightText.setText(rightStr);
			rightText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置右标题的图标
	 * 
	 * @param drawableId
	 *            所设置图标ID
	 */
	@SuppressWarnings("deprecation")
	public void setRightTextDrawable(int drawableId)
	{

		if (rightText != null)
		{
			// The text is cleared so only the left icon remains visible.
			rightText.setText("");
			rightText.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);

			rightText.setVisibility(View.VISIBLE);
		}
	}

	public void setBackListener(SimpleCallback backListener)
	{
		this.backListener = backListener;
	}

	public void setRightListener(ViewClickListener rightListener)
	{
		this.rightListener = rightListener;
	}

	protected void onResume()
	{
		super.onResume();
		// Paired with StatService.onPause below so the statistics library can track time on each
		// page.
		StatService.onResume(this);

	}

	protected void onPause()
	{
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void saveStateCallBack(Bundle savedInstanceState)
	{
	}

	public TPApplication getTPApplication()
	{
		// Reads the static application instance; getUserInfo and setUserInfo use getApplication
		// instead.
		return TPApplication.instance;
	}

	public MainActivity getMainActivity()
	{
		return getTPApplication().getMainActivity();
	}

	@Override
	public UserInfo getUserInfo()
	{
		// The cast assumes the application class is TPApplication.
		TPApplication app = (TPApplication) getApplication();
		return app.getUserInfo();
	}

	public void setUserInfo(UserInfo userInfo)
	{
		TPApplication app = (TPApplication) getApplication();
		app.setUserInfo(userInfo);
	}

	public void recycleResource()
	{

	}
}
