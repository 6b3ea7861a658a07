/*
 * Shows a five-page image guide in a ViewPager with a page indicator, reveals the enter button
 * only on the last page, and ignores the back key. init inflates one page per drawable, and
 * pageImages keeps each page's ImageView at the same index as the page. The page callbacks use
 * that list to reset opacity and padding.
 */
package com.caldario.tp.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.caldario.tp.adapter.ViewListPagerAdapter;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.widget.FlowIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends TPBaseActivity implements
		ViewPager.OnPageChangeListener {

	/**
	 * Full opacity for ImageView.setAlpha(int), whose range is 0 to 255.
	 */
	private final int alphaFull = 0xFF;

	private ViewPager pager;

	private List<View> pageViews;
	private List<ImageView> pageImages;

	int dragDistance;

	int touchDownX;

	private Button enterButton;

	private FlowIndicator indicator;

	private Integer[] guideImages = { R.drawable.guide0, R.drawable.guide1, R.drawable.guide2,
			R.drawable.guide3, R.drawable.guide4 };

	@Override
	protected void preCreate() {
	}

	@Override
	protected int setView() {
		return R.layout.activity_guide;
	}

	@Override
	protected void findViews() {
		indicator = (FlowIndicator) findViewById(R.id.guide_indicator);
		pager = (ViewPager) findViewById(R.id.guide_pager);
		enterButton = (Button) findViewById(R.id.guide_exp);
	}

	@Override
	protected void initEvent() {
		pager.setOnPageChangeListener(this);
		pager.setOnTouchListener(new GuideTouchListener(this));
		enterButton.setOnClickListener(new GuideFinishClickListener(this));

	}

	@Override
	protected void init() {
		hideTitleBar();
		pageImages = new ArrayList<ImageView>();
		pageViews = new ArrayList<View>();
		for (int i = 0; i < guideImages.length; i++) {
			View view = View.inflate(this, R.layout.guide_pager_item, null);
			ImageView iconImg = (ImageView) view.findViewById(R.id.guide_img);
			iconImg.setImageResource(guideImages[i]);
			pageImages.add(iconImg);
			pageViews.add(view);
		}
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(this,
				pageViews);
		pager.setAdapter(adapter);
		// The indicator count follows the page count, which is five with the drawables above.
		indicator.setCount(pageViews.size());
		setUseCommonBG(false);
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// When scrolling settles, every image is reset to full opacity and zero padding.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			for (int i = 0; i < pageImages.size(); i++) {
				pageImages.get(i).setAlpha(alphaFull);
				pageImages.get(i).setPadding(0, 0, 0, 0);
			}
		}

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		indicator.setCurrentItem(position);
		pageImages.get(position).setAlpha(alphaFull);
		pageImages.get(position).setPadding(0, 0, 0, 0);

		for (int i = 0; i < pageImages.size(); i++) {
			pageImages.get(i).setPadding(0, 0, 0, 0);
			pageImages.get(i).setAlpha(alphaFull);
		}
		// With five drawables only position 4 shows the button; every other page hides it again.
		if (position == guideImages.length - 1) {
			enterButton.setVisibility(View.VISIBLE);
		} else {
			enterButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void recycleResource() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lists are cleared and set to null after super.onDestroy, dropping the references to the
		// page views and images.
		if (pageViews != null) {
			for (View view : pageViews) {
				view = null;
			}
			pageViews.clear();
			pageViews = null;
		}

		if (pageImages != null) {
			for (ImageView imgview : pageImages) {
				imgview = null;
			}
			pageImages.clear();
			pageImages = null;
		}
	}

}
