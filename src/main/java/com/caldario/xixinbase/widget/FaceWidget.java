/*
 * Builds an emoji panel: a GalleryViewPager of grid pages of face icons, with dot indicators for
 * the pages and show/hide animations. init inflates the layout and splits the face resource ids
 * and names into pages of facesPerPage. It adds one GridView per page and loads the animations.
 * Clicks and long clicks go to FaceItemClickListener, page changes to FacePageListener and text
 * changes on the EditText passed to setEdittext to a FaceTextWatcher, and each of these receives
 * this widget.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.AnimRes;
import com.caldario.xixinbase.ArrayRes;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.adapter.PagerViewAdapter;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ExpressionResources;
import com.caldario.xixinbase.widget.gallery.GalleryViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceWidget extends RelativeLayout
{

	GalleryViewPager viewPager;
	List<View> dotViews;
	EditText editText;
	int pageIndex;
	private Animation inAnimation;
	private Animation outAnimation;
	private FaceTextWatcher textWatcher;
	/**
	 * At level 4 these become 43 and 11. Each page gets an extra delete cell, so 27 + 1 = 28 fills
	 * four rows of 7 and 43 + 1 = 44 fills four rows of 11.
	 */
	private int facesPerPage = 27;
	private int columnCount = 7;
	Context context;
	int editTextSize = 0;
	public FaceWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public FaceWidget(Context context)
	{
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		this.context = context;
		if(XiXinApplication.getLevel() == 4){
			facesPerPage = 43;
			columnCount = 11;
		}
		// Starts hidden until show() is called.
		setVisibility(View.INVISIBLE);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(LayoutIds.face_layout, this);
		viewPager = (GalleryViewPager) findViewById(ViewIds.viewpager_express);

		initPages();
		initDots();

		outAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.all_menu_out);
		inAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.all_menu_in);
		textWatcher = new FaceTextWatcher(this);
	}

	

	private void initDots()
	{
		dotViews = new ArrayList<View>();
		dotViews.add(findViewById(ViewIds.dot01));
		dotViews.add(findViewById(ViewIds.dot02));
		// At level 4 only two dots are kept in dotViews and the third is hidden.
		if (XiXinApplication.getLevel() == 4) {
			findViewById(ViewIds.dot03).setVisibility(View.GONE);
		} else {
			dotViews.add(findViewById(ViewIds.dot03));
		}

		viewPager.setOnPageChangeListener(new FacePageListener(this));
	}

	public void setEdittext(EditText editText)
	{
		this.editText = editText;
		// Each call adds a new FaceTextWatcher to the given EditText; watchers added to earlier
		// EditTexts stay on them.
		this.editTextSize = (int) editText.getTextSize();
		 textWatcher = new FaceTextWatcher(this);
		this.editText.addTextChangedListener(textWatcher);
	}

	public void setBgRes(int bgres)
	{
		this.setBackgroundResource(bgres);
	}

	private void initPages()
	{
		List<View> views = new ArrayList<View>();
		// Ids and names are split with the same page size, so page i's icons and names line up by
		// index.
		Object[] faceResList = AppHelper.splitIntArray(ExpressionResources.expressionResIds, facesPerPage);
		Object[] faceNameList = AppHelper.splitStringArray(getResources().getStringArray(ArrayRes.expNames), facesPerPage);
		int padding = DeviceInfo.dpToPx(4.0F);

		for (int i = 0; i < faceResList.length; ++i)
		{
			int[] faceIds = (int[]) faceResList[i];
			String[] faceNames = (String[]) faceNameList[i];
			GridView gridView = new GridView(getContext());
			LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			gridView.setLayoutParams(p);
			gridView.setNumColumns(columnCount);
			gridView.setPadding(padding, padding, padding, padding);
			gridView.setSelector(ColorRes.transparent);
			gridView.setBackgroundColor(getResources().getColor(ColorRes.title_bg_color));
			gridView.setGravity(Gravity.CENTER);
			//setCacheColorHint后面的颜色
			gridView.setCacheColorHint(getResources().getColor(ColorRes.transparent));

			// One cell per face plus a trailing delete cell.
			SimpleAdapter adapter = createFaceAdapter(faceIds);
			gridView.setAdapter(adapter);


			views.add(gridView);
			// One listener handles both clicks and long clicks for this page and gets its ids and
			// names.
			FaceItemClickListener listener = new FaceItemClickListener(this, faceIds, faceNames);
			gridView.setOnItemClickListener(listener);
			gridView.setOnItemLongClickListener(listener);
			
		}

		PagerViewAdapter faceAdapter = new PagerViewAdapter(views);
		viewPager.setAdapter(faceAdapter);
	}

	private SimpleAdapter createFaceAdapter(int[] arrfaceIds)
	{
		List<Map<String, Integer>> faceList = new ArrayList<Map<String, Integer>>();
		for (int i = 0; i < arrfaceIds.length; ++i)
		{
			Map<String, Integer> m = new HashMap<String, Integer>();
			m.put("IMAGE", arrfaceIds[i]);
			faceList.add(m);
		}
		// Appended after the faces, so the delete key is the last cell of each page.
		Map<String, Integer> m = new HashMap<String, Integer>();
		m.put("IMAGE", DrawableIds.exp_del_selector);
		faceList.add(m);
		return new SimpleAdapter(getContext(), faceList, LayoutIds.single_expression, new String[]
		{
			"IMAGE"
		}, new int[]
		{
			ViewIds.image
		});
	}

	/**
	 * 获取当前的面板是否显示状态
	 * 
	 * @return boolean，如果View的可见性为VISIBLE返回true，否则返回false
	 */
	public boolean isPanelVisible()
	{
		// False both at start (INVISIBLE) and after hide() (GONE).
		return View.VISIBLE == getVisibility();
	}

	/**
	 * 显示表情面板
	 */
	public void show()
	{
		// Clears any running animation so it cannot interfere with the in-animation.
		clearAnimation();
		setVisibility(View.VISIBLE);
		setAnimation(inAnimation);
		inAnimation.start();

	}

	/**
	 * 隐藏表情面板
	 */
	public void hide()
	{
		clearAnimation();
		setAnimation(outAnimation);
		outAnimation.start();
		setVisibility(View.GONE);
	}

	public GalleryViewPager getGalleryViewPager()
	{
		return viewPager;
	}

	
}
