/*
 * Shows a loading overlay inside a caller-supplied container while an AsyncHttpRequest runs, then
 * either removes it or turns it into a message that runs a retry callback on tap. onPreExecute
 * finds the overlay by id 1 in the container or builds a LoadView, resets it to the spinning-icon
 * state, and keeps its child views in fields that onPostExecute later reads. The id constants must
 * match the setId calls in LoadView.buildLayout. The static loadDrawable helpers read images from
 * the classpath.
 */
package com.caldario.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.io.IoUtils;

import java.io.InputStream;
import java.util.Map;

public class AsyncLoadData extends
		AsyncHttpRequest implements View.OnClickListener {
	/**
	 * Builds the overlay in code: a row with the animated icon, then an info block that starts
	 * INVISIBLE and holds the message and a retry prompt.
	 */
	static class LoadView extends LinearLayout {
		public LoadView(Context context) {
			super(context);
			buildLayout();
		}
		public LoadView(Context context, AttributeSet attrs) {
			super(context, attrs);
			buildLayout();
		}
		private void buildLayout() {
			// Ids 1, 2, 4 and 5 set here are what onPreExecute looks up through the DEFAULT_*_ID
			// constants; changing only one side breaks those lookups and their casts.
			setId(1);
			setGravity(Gravity.CENTER);
			setOrientation(LinearLayout.VERTICAL);

			// contentLayout
			RelativeLayout contentLayout = new RelativeLayout(getContext());
			contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			contentLayout.setGravity(Gravity.CENTER);
			addView(contentLayout);

			DisplayMetrics dm = getResources().getDisplayMetrics();

			// icon
			int dimension = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ICON_SIZE, dm);
			// DEFAULT_ICON_SIZE is in dp and is converted to pixels for this screen, e.g. 20 dp at
			// density 2.0 gives 40 px for both width and height.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					dimension, dimension);
			// -1 is RelativeLayout.TRUE, which turns the rule on.
			params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			// If the image is missing from the classpath, loadDrawable returns null and the icon
			// has no background.
			Drawable loadingDrawable = loadDrawable(ICON_PATH,
					AsyncLoadData.class);
			ImageView loadingImage = new ImageView(getContext());
			loadingImage.setId(2);
			loadingImage.setBackgroundDrawable(loadingDrawable);
			Animation anim = new LoadingAnimation();
			loadingImage.setAnimation(anim);
			anim.startNow();
			params.addRule(RelativeLayout.LEFT_OF, 3);
			loadingImage.setLayoutParams(params);

			contentLayout.addView(loadingImage);

			// load_info layout
			LinearLayout infoLayout = new LinearLayout(getContext());
			infoLayout.setGravity(Gravity.CENTER);
			infoLayout.setId(4);
			addView(infoLayout);
			LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			infoLayout.setOrientation(LinearLayout.VERTICAL);
			infoLayout.setVisibility(View.INVISIBLE);
			infoLayout.setLayoutParams(rParams);

			// message
			TextView message = new TextView(getContext());
			message.setId(5);
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			message.setTextColor(DEFAULT_TEXT_COLOR);
			infoLayout.addView(message);
			message.setLayoutParams(mParams);
			message.setGravity(Gravity.CENTER);
			
			// retry (shares the message's layout params)
			TextView retry = new TextView(getContext());
			// mParams is the same object the message view already holds, so these width and
			// gravity changes apply to the message as well.
			mParams.width = LinearLayout.LayoutParams.FILL_PARENT;
			mParams.gravity = Gravity.CENTER;
			retry.setTextColor(DEFAULT_TEXT_COLOR);
			retry.setGravity(Gravity.CENTER);
			retry.setText("点击屏幕,重新加载");
			retry.setLayoutParams(mParams);
			infoLayout.addView(retry);
		}
	}

	private static final int DEFAULT_ICON_SIZE = 20;
	private static final String ICON_PATH = "/images_http/loading.png";
	private static final int DEFAULT_LOAD_BAR_ID = 1;
	private static final int DEFAULT_ICON_ID = 2;
	private static final int DEFAULT_MESSAGE_ID = 5;
	private static final int DEFAULT_INFO_ID = 4;

	private static final int DEFAULT_TEXT_COLOR = 0xffdcdcdc;
	private ViewGroup infoLayout;
	private ImageView loadingIcon;
	private View loadView;
	private TextView messageView;
	private ViewGroup container;
	private SimpleCallback retryListener;
	/**
	 * When true, onPostExecute removes the overlay in the branch that shows no message.
	 */
	private boolean removeOnFailure = true;
	/**
	 * Set only through markCancelled; makes onPreExecute skip the overlay setup.
	 */
	private boolean cancelled;
	private boolean resultEnabled = true;
	/**
	 * `container` and `retryListener` are assigned before `init()`, so `prepare()` and
	 * `useDefaultSettings()` already see them.
	 */
	public AsyncLoadData(Activity activity, Map<String, String> parameters,
			DownloadAdapter adapter, int timeout, ViewGroup container,
			SimpleCallback retryListener) {
		super(activity, parameters, adapter, timeout);
		this.container = container;
		this.retryListener = retryListener;

		init();
	}
	public AsyncLoadData(Activity activity, Map<String, String> parameters,
			DownloadAdapter adapter, ViewGroup container,
			SimpleCallback retryListener) {
		super(activity, parameters, adapter);
		this.container = container;
		this.retryListener = retryListener;

		init();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A task marked cancelled before it starts gets no overlay, so loadView stays null and
		// onPostExecute takes the removal branch.
		if (cancelled) {
			return;
		}
		if (container != null) {
			// Reuses an overlay left by an earlier request, so repeated loads into one container
			// do not stack overlays.
			loadView = container.findViewById(DEFAULT_LOAD_BAR_ID);
			if (loadView == null) {
				loadView = new LoadView(context);
				container.addView(loadView);
			}
			ViewGroup.LayoutParams params = loadView.getLayoutParams();
			params.width = ViewGroup.LayoutParams.FILL_PARENT;
			params.height = ViewGroup.LayoutParams.FILL_PARENT;
			loadView.setLayoutParams(params);

			// visible state
			messageView = (TextView)loadView.findViewById(DEFAULT_MESSAGE_ID);
			infoLayout = (ViewGroup) loadView.findViewById(DEFAULT_INFO_ID);
			// Resets a reused overlay from its error state: hides the message block, then shows
			// the icon and restarts the animation that onPostExecute cleared.
			if (infoLayout.getVisibility() == View.VISIBLE) {
				infoLayout.setVisibility(View.INVISIBLE);
			}
			loadingIcon = (ImageView) loadView.findViewById(DEFAULT_ICON_ID);
			if (loadingIcon.getVisibility() != View.VISIBLE) {
				loadingIcon.setVisibility(View.VISIBLE);
				Animation anim = new LoadingAnimation();
				loadingIcon.setAnimation(anim);
				anim.startNow();
			}
		}
	}
	
	/**
	 * Only onPreExecute reads the flag, so it must be set before execution starts.
	 */
	public void markCancelled() {
		cancelled = true;
	}
	
	public void setResultEnabled(boolean resultEnabled) {
		this.resultEnabled = resultEnabled;
	}
	
	
	private void init() {
		prepare();
		useDefaultSettings();
	}

	@Override
	protected void onPostExecute(Object result) {
		String msg = getErrorMessage(status, context);

		// Any of these three cases removes the overlay; otherwise the overlay shows the message,
		// hides the icon and becomes clickable, and a tap runs retryListener through onClick.
		if (msg == null || loadView == null || !resultEnabled) {

			if (container != null && removeOnFailure) {
				container.removeView(loadView);
			}
		} else {
			messageView.setText(msg);
			infoLayout.setVisibility(View.VISIBLE);
			loadingIcon.clearAnimation();
			loadingIcon.setVisibility(View.INVISIBLE);
			loadView.setOnClickListener(this);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (container != null && loadView != null) {
			container.removeView(loadView);
		}
	}

	@Override
	public void onClick(View v) {
		if (retryListener != null) {
			retryListener.execute();
		}
	}
	
	public static Drawable loadDrawable(String location, Class<?> clazz) {		
		return loadDrawable(location, clazz, new Rect(0, 0, 0, 0));
	}
	
	/**
	 * Uses Class.getResourceAsStream, so a leading slash means a path from the classpath root;
	 * returns null when the resource is missing. The stream is closed even if decoding throws.
	 */
	public static Drawable loadDrawable(String location, Class<?> clazz, Rect rect) {
		Bitmap b = null;
		InputStream is = null;
		
		is = clazz.getResourceAsStream(location);
		if (is != null) {
			try {
				b = BitmapFactory.decodeStream(is);
			} finally {
				IoUtils.closeSilently(is);
			}
			return bitmapToDrawable(b, rect);
		}
		else
			return null;
	}
	
	/**
	 * A bitmap with a valid nine-patch chunk becomes a stretchable NinePatchDrawable padded by
	 * rect; any other bitmap, including null, is wrapped in a BitmapDrawable.
	 */
	public static Drawable bitmapToDrawable(Bitmap b, Rect rect) {
		Drawable d = null;
		
		if (b != null) {
			byte[] chunk = b.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                d = new NinePatchDrawable(b, chunk,
                		rect, null);
                
                d.setCallback(null);
            } else {
            	d = new BitmapDrawable(b);
            }
		} else {
			d = new BitmapDrawable(b);
		}
		
		return d;
	}
}
