/*
 * Shows image URLs as a grid of child ImageViews. setImgsWithSize stores the list, adds or removes
 * children to match, starts each load and sets visibility; onMeasure and onLayout then size and
 * place the children. One picture is measured at up to twice the cell size in its known
 * proportions; several pictures are square cells with spacing between them.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九宫格图片。每张图片是一个 ImageView 子视图，标签为它的序号；单击通知
 * imagesClickListener 和 itemListener，长按交给本视图。没有图片时按 setMode 隐藏。
 */
public class MultyPicView extends ViewGroup {

	List<String> images = new ArrayList<String>();

	OnMultyPicImagesClickListener imagesClickListener;

	OnMultyPicItemListener itemListener;

	private int maxChildCount = 9;

	private VisibilityState mode = VisibilityState.GONE;

	/** 每行的图片数 */
	protected int columns = 3;

	private final int spacing;

	/** 单张图片的原始宽高，0 为未知 */
	private int singleWidth, singleHeight;

	public MultyPicView(Context context) {
		this(context, null);
	}

	public MultyPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 4 dp in pixels, e.g. 8 px at density 2.0; used between both columns and rows.
		spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	public void setMaxChildCount(int count) {
		maxChildCount = count;
	}

	public void setMode(VisibilityState mode) {
		this.mode = mode;
	}

	public void setClickCallback(OnMultyPicImagesClickListener listener) {
		imagesClickListener = listener;
	}

	public void setClickCallbackMul(OnMultyPicItemListener listener) {
		itemListener = listener;
	}

	/**
	 * Returns every stored URL, including any beyond maxChildCount that have no view.
	 */
	public String[] getImgUrl() {
		return images.toArray(new String[images.size()]);
	}

	public void setImgs(String[] imgs) {
		setImgsWithSize(imgs, 0, 0);
	}

	/**
	 * width and height are those of a single picture, which is then shown in its own proportions.
	 */
	public void setImgsWithSize(String[] imgs, int width, int height) {
		images.clear();
		if (imgs != null) {
			images.addAll(Arrays.asList(imgs));
		}
		singleWidth = width;
		singleHeight = height;
		// E.g. 12 URLs with the default limit of 9 give 9 children, while images keeps all 12.
		int count = Math.min(images.size(), maxChildCount);
		while (getChildCount() > count) {
			removeViewAt(getChildCount() - 1);
		}
		while (getChildCount() < count) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// getChildCount() is read before addView, so the tag is the index this child is about
			// to take; removing surplus views from the end keeps that true.
			imageView.setTag(getChildCount());
			imageView.setOnClickListener(new MultyPicClickListener(this, 1000));
			imageView.setOnLongClickListener(new MultyPicLongClickListener(this));
			addView(imageView);
		}
		for (int i = 0; i < count; i++) {
			ImageLoaderEngine.getInstance().displayImage(resolveUrl(images.get(i)),
					(ImageView) getChildAt(i));
		}
		if (count > 0) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(mode == VisibilityState.GONE ? View.GONE : View.INVISIBLE);
		}
		requestLayout();
	}

	private static String resolveUrl(String url) {
		if (url == null || URLUtil.isNetworkUrl(url) || url.startsWith("file://")) {
			return url;
		}
		return "file://" + url;
	}

	private int cellSize(int width) {
		// E.g. width 1080, 3 columns, spacing 8: (1080 - 16) / 3 = 354 by integer division.
		return (width - (columns - 1) * spacing) / columns;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = getResources().getDisplayMetrics().widthPixels;
		}
		int count = getChildCount();
		int cell = cellSize(width);
		int height = 0;
		if (count == 1) {
			// 单张图片放大到两格，有宽高时按比例
			int max = cell * 2;
			int w = max, h = max;
			// The longer side gets the full two cells; e.g. cell 354 and a 400x200 picture give
			// 708 x 354.
			if (singleWidth > 0 && singleHeight > 0) {
				if (singleWidth >= singleHeight) {
					h = max * singleHeight / singleWidth;
				} else {
					w = max * singleWidth / singleHeight;
				}
			}
			getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
			height = h;
		} else if (count > 1) {
			int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
			for (int i = 0; i < count; i++) {
				getChildAt(i).measure(spec, spec);
			}
			// Ceiling division: 4 pictures in 3 columns need 2 rows.
			int rows = (count + columns - 1) / columns;
			// E.g. 2 rows of 354 with spacing 8 give 716; with no children the height stays 0.
			height = rows * cell + (rows - 1) * spacing;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int cell = cellSize(r - l);
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// Row-major: index 4 with 3 columns sits in column 1, row 1, so left and top are both
			// cell + spacing.
			int left = (i % columns) * (cell + spacing);
			int top = (i / columns) * (cell + spacing);
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}
}
