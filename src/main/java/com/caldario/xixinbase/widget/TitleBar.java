/*
 * A reusable title bar that inflates a fixed layout into itself and exposes setters for the
 * visibility, text, colours and listeners of its left back area, centre title and right button.
 * Each constructor calls initViews, which caches the child views in fields, and every other method
 * works on those cached views. The centre shows either a plain text title or a RelationMenu2
 * selector, switched by setMenuTitle and setDynamicTitle. Each side can swap its content for a
 * progress bar through paired show and hide methods.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * 标题栏控件
 * 
 */
public class TitleBar extends RelativeLayout
{
	private TextView backTitleView;
	private TextView centerTitleView;
	private Button rightButton;
	private ImageView backImageView;
	private ProgressBar leftProgressBar;
	private ProgressBar centerProgressBar;// 标题栏的中间
	private ProgressBar rightProgressBar;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	/**
	 * Menu-style centre title. It becomes visible only through setMenuTitle and is hidden again by
	 * setDynamicTitle.
	 */
	private RelationMenu2 titleSelector;
	/**
	 * Clickable centre area. It receives both the click listener from setMiddleTextListener and
	 * the touch listener from setMiddleTextOnDoubleClick.
	 */
	private RelativeLayout centerLayout;
	private IndicateText indicateText;
	/**
	 * Inner container whose background setTitleBarBg and setTitleBarColor change, rather than the
	 * TitleBar itself.
	 */
	private ViewGroup titleBarView;

	public TitleBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	public TitleBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);	
		initViews();
	}

	public TitleBar(Context context)
	{
		super(context);
		initViews();
	}

	private void initViews()
	{
		// Inflating with this as root attaches the layout's views as children, so the findViewById
		// calls below search that inflated tree; an id missing from the layout leaves its field
		// null.
		inflate(getContext(), LayoutIds.title_bar, this);
		backTitleView = (TextView) findViewById(ViewIds.go_back_title);
		centerTitleView = (TextView) findViewById(ViewIds.title_center);
		rightButton = (Button) findViewById(ViewIds.button_right);
		backImageView = (ImageView) findViewById(ViewIds.go_back_img);
		leftProgressBar = (ProgressBar) findViewById(ViewIds.pro_bar_left);
		centerProgressBar = (ProgressBar) findViewById(ViewIds.pro_bar_center);
		rightProgressBar = (ProgressBar) findViewById(ViewIds.pro_bar_right);
		leftLayout = (LinearLayout) findViewById(ViewIds.title_bar_left);
		rightLayout = (LinearLayout) findViewById(ViewIds.title_bar_right);
		titleSelector = (RelationMenu2) findViewById(ViewIds.title_selector);
		centerLayout = (RelativeLayout) findViewById(ViewIds.title_bar_center);
		indicateText = (IndicateText) findViewById(ViewIds.right_indicate_text);
		titleBarView = (ViewGroup) findViewById(ViewIds.title_bar);
	}

	/**
	 * 设定菜单。默认动态标题不可见，菜单标题可见
	 * 
	 * @param menuItems
	 */
	public void setMenuTitle(String[] menuItems)
	{
		// Hiding the text title leaves only one of the two centre widgets visible at a time.
		centerTitleView.setVisibility(View.GONE);
		titleSelector.setVisibility(View.VISIBLE);
		titleSelector.setMenuArr(menuItems);
	}

	/**
	 * 动态的标题；默认动态标题可见；菜单标题不可见
	 * 
	 * 
	 */
	public void setDynamicTitle(String title)
	{
		centerTitleView.setVisibility(View.VISIBLE);
		titleSelector.setVisibility(View.GONE);
		centerTitleView.setText(title);
	}

	/**
	 * 设置动态标题
	 * 
	 * @param sId
	 */
	public void setTitle(int sId)
	{
		// Unlike setDynamicTitle, the setTitle overloads change only the text, so while the menu
		// selector is showing the new title stays hidden.
		centerTitleView.setText(sId);
	}

	/**
	 * 设置动态标题
	 * 
	 * @param title
	 */
	public void setTitle(String title)
	{
		centerTitleView.setText(title);
	}

	/**
	 * 获取中间标题内容
	 * 
	 * @return
	 */
	public String getTitle()
	{
		// Returns the text title's content even while the menu selector is shown in its place.
		return centerTitleView.getText().toString();
	}

	/**
	 * 字体颜色，单位未定义
	 * 
	 * @param color
	 * @param size
	 */
	public void setTitleTextStyle(int color, int size)
	{
		// color is a colour resource id resolved through the resources, not a raw ARGB value. A
		// size of zero or less keeps the current size; a positive size goes to the one-argument
		// setTextSize, which reads it in scaled pixels (sp).
		centerTitleView.setTextColor(getResources().getColor(color));
		if (size > 0)
		{
			centerTitleView.setTextSize(size);
		}
	}

	/**
	 * 点击消息的回调监听事件
	 * 
	 * @param listener
	 */
	public void setMenuListener(SeekListener listener)
	{
		// Only selection changes on the menu selector reach this listener; clicks on the centre
		// area go through setMiddleTextListener.
		titleSelector.setOnSelectChangedListener(listener);	
	}

	public void hideLeftViews()
	{
		// Also hides the left progress bar, but the left layout itself stays visible and keeps any
		// click listener.
		backTitleView.setVisibility(View.GONE);
		backImageView.setVisibility(View.GONE);
		leftProgressBar.setVisibility(View.GONE);
	}

	public void showBackViews()
	{
		backTitleView.setVisibility(View.VISIBLE);
		backImageView.setVisibility(View.VISIBLE);
	}

	public void setBackText(int title)
	{
		backTitleView.setVisibility(View.VISIBLE);
		backTitleView.setText(title);
	}

	public void setBackText(String title)
	{
		backTitleView.setVisibility(View.VISIBLE);
		backTitleView.setText(title);
	}

	public void setBackTextStyle(int color, int size)
	{
		backTitleView.setTextColor(getResources().getColor(color));
		if (size > 0)
		{
			backTitleView.setTextSize(size);
		}
	}

	public void setBackListener(final SafeClickListener listener)
	{
		// The listener is set on the whole left layout, so taps on the arrow, the text or the
		// spinner all trigger it, and the layout is forced visible.
		leftLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnClickListener(listener);
	}

	public void showBackProgress(String title)
	{
		// Swaps the back arrow for a spinner. A null title hides the back text; otherwise the text
		// is replaced and its visibility is left as it was. hideBackProgress restores both the
		// arrow and the text.
		backImageView.setVisibility(View.GONE);
		leftProgressBar.setVisibility(View.VISIBLE);
		if (title != null)
		{
			backTitleView.setText(title);
		}
		else
		{
			backTitleView.setVisibility(View.GONE);
		}
	}

	public void hideBackProgress()
	{
		backImageView.setVisibility(View.VISIBLE);
		backTitleView.setVisibility(View.VISIBLE);
		leftProgressBar.setVisibility(View.GONE);
	}

	public void setMiddleTextListener(final SafeClickListener listener)
	{
		centerLayout.setOnClickListener(listener);
	}

	public void showCenterProgress(String text)
	{
		// A null text hides the title next to the spinner. hideCenterProgress always makes the
		// text title visible again, even after setMenuTitle had switched the centre to the menu
		// selector.
		centerProgressBar.setVisibility(View.VISIBLE);
		if (text != null)
		{
			centerTitleView.setText(text);
		}
		else
		{
			centerTitleView.setVisibility(View.GONE);
		}
	}

	public boolean isCenterProgressShowing()
	{
		// Reflects only the centre spinner: true right after showCenterProgress, false after
		// hideCenterProgress.
		return centerProgressBar.getVisibility() == View.VISIBLE;
	}

	public void hideCenterProgress()
	{
		centerTitleView.setVisibility(View.VISIBLE);
		centerProgressBar.setVisibility(View.GONE);
	}

	public void showRightProgress(String text)
	{
		// A null text hides the right button while the spinner shows. hideRightProgress forces the
		// button visible, even if hideRightButton had hidden it earlier.
		rightProgressBar.setVisibility(View.VISIBLE);
		if (text != null)
		{
			rightButton.setText(text);
		}
		else
		{
			rightButton.setVisibility(View.GONE);
		}
	}

	public void showRightButton()
	{
		rightButton.setVisibility(View.VISIBLE);
	}

	public void hideRightButton()
	{
		rightButton.setVisibility(View.GONE);
	}

	public void hideRightProgress()
	{
		rightButton.setVisibility(View.VISIBLE);
		rightProgressBar.setVisibility(View.GONE);
	}

	public void setRightBtnText(int title)
	{
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(title);
	}

	public void setRightBtnText(String title)
	{
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(title);
	}

	public void setRightBtnTextAndColor(String title, int color)
	{
		rightButton.setVisibility(View.VISIBLE);
		// Unlike the style setters, color here is a raw colour value passed straight to
		// setTextColor.
		rightButton.setTextColor(color);
		rightButton.setText(title);
	}

	public void setRightBtnListener(final SafeClickListener l)
	{
		rightButton.setOnClickListener(l);
	}

	public void setRightBtnBG(Drawable background)
	{
		// Both background overloads also force the right button visible.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundDrawable(background);
	}

	public void setRightBtnBG(int background)
	{
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(background);
	}

	/**
	 * 设置右上角的按钮是否可用
	 * 
	 * @param enable
	 */
	public void setRightBtnEnable(boolean enable)
	{
		// Only clickability changes; the button's enabled state and appearance stay as they are.
		rightButton.setClickable(enable);
	}

	/**
	 * These getters return the ids of inner views, not TitleBar's own id. getRightId gives the
	 * right button's id, not the right layout's.
	 */
	public int getLeftId()
	{
		return ViewIds.title_bar_left;
	}

	public int getCenterId()
	{
		return ViewIds.title_bar_center;
	}

	public int getRightId()
	{
		return ViewIds.button_right;
	}

	/****
	 * 隐藏右边的自带的气泡
	 **/
	public void hideIndicateText()
	{
		indicateText.setVisibility(View.GONE);
	}

	/****
	 * 显示右边的自带的气泡
	 **/
	public void showIndicateText()
	{
		indicateText.setVisibility(View.VISIBLE);
	}

	/***
	 * 为右边的气泡设置文字
	 * 
	 * @param number
	 */
	public void setIndicateText(int number)
	{
		// The number becomes its decimal text, e.g. 7 gives "7". Visibility is unchanged, so the
		// bubble appears only after showIndicateText.
		indicateText.setText(number + "");
	}

	/***
	 * 为标题栏设置背景
	 * 
	 * @param drawable
	 */
	public void setTitleBarBg(Drawable drawable)
	{
		titleBarView.setBackgroundDrawable(drawable);
	}

	/***
	 * 为标题栏设置背景
	 * 
	 * @param resource
	 */
	public void setTitleBarBg(int resource)
	{
		titleBarView.setBackgroundResource(resource);
	}

	/***
	 * 为标题栏设置背景颜色
	 * 
	 * @param color
	 */
	public void setTitleBarColor(int color)
	{
		// color is a colour resource id resolved through getResources here, unlike the raw value
		// taken by setRightBtnTextAndColor.
		titleBarView.setBackgroundColor(getResources().getColor(color));
	}

	/***
	 * 设置标题双击的回调
	 * 
	 * @param onClickListener
	 */
	public void setMiddleTextOnDoubleClick(final SafeClickListener onClickListener)
	{
		// A new GestureDetector is built on each call around a TitleBarDoubleTapListener that
		// holds the callback and the centre layout. The touch listener installed below is given
		// this detector and replaces any earlier touch listener on the centre layout.
		final GestureDetector mGestureDetector = new GestureDetector(getContext(), new TitleBarDoubleTapListener(TitleBar.this,
				onClickListener, centerLayout));
		centerLayout.setOnTouchListener(new TitleBarTouchListener(TitleBar.this, mGestureDetector));
	}

}
