/*
 * Shows a vertical letter index beside a contact ListView and turns touches on it into list jumps.
 * Letters are the contacts' pinyin initials, or the online label for contacts with status 1 when
 * showOnLine is set. setData removes duplicate letters and records where each letter first appears
 * in the list. onDraw gives each letter one of currentLayout.getSize() equal-height slots, centred
 * vertically, and getIndexAtY maps a touch y back to a letter with the same geometry. Delayed
 * handler messages hide the overlay text and the bar after a touch ends.
 */
package com.caldario.xixinbase.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.PinyinUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LetterSideBar extends View {
	
	/**
	 * Distinct letters in order of first appearance, replaced by each setData call; onDraw and
	 * dispatchTouchEvent do nothing while it is null.
	 */
	private List<String> letters;					// 字母表

	/**
	 * One Paint is shared by every drawing step, so onDraw resets it after each element to keep
	 * colour, style and size from carrying over.
	 */
	private Paint paint = new Paint();					// 画笔
	
	// 文字大小
	private int textSize = 14;
	// “在线”标签的文字大小
	private int highlightTextSize = 12;
	
	// 是否显示叠层文字
	boolean showOverlay = true;
	// 文字叠层窗体显示字符
	TextView overlayView;
	
	// 是否显示放大镜图标
	private boolean showMagnifier = false;					
	// 是否显示“在线”标签
	private boolean showOnLine = false;
	
	// “在线”标签
	private final String onlineLabel = "在线";
	
	// 关联的ListView
	private ListView listView;
	
	// 索引的偏移
	private int offset = 0;
	// 显示放大镜时的布局
	private LetterIndexer wideLayout = new WideIndexer(this); 
	// 不显示放大镜时的布局
	private LetterIndexer narrowLayout = new NarrowIndexer(this);
	
	// 当前布局
	private LetterIndexer currentLayout = narrowLayout;
	
	// 消息类型
	private final int msgShowBar = 1;
	/**
	 * Message codes for handler; each is removed before being posted again, so only the newest
	 * timer of each kind is pending.
	 */
	private final int msgHideBar = 2;
	private final int msgHideOverlay = 4;
	
	/**
	 * The overlay hides 500 ms after its last schedule; the bar hides 2500 ms after a release
	 * while autoHide is set.
	 */
	private final int overlayDelay = 500;
	private final int hideDelay = 2500;
	
	// 索引、列表项的位置关系
	HashMap<String, Integer> letterPositions;
	
	boolean inited;
	// 手指字母读光变化的监听
	private LetterChangeListener touchListener;
	// 选择项索引
	private int selectedIndex = -1;
	/**
	 * Background box colours: a translucent white fill and a 1 px grey border.
	 */
	private final int overlayColor = 0x99ffffff;
	private final int strokeColor = 0xff868d95;
	
	// 背景框的上下边距（显示/不显示放大镜时）
	private final int textOffsetSmall = 20;
	private final int textOffsetLarge = 30;
	
	/**
	 * Only the (Context, AttributeSet) constructor sets this, casting the context to Activity;
	 * addOverlayToWindow needs it to add the overlay to the window content.
	 */
	private Activity activity;
	// 是否在拖动中
	private boolean touching;
	// 是否自动隐藏
	boolean autoHide = true;
	Handler handler = new LetterSideBarHandler(this);
	/**
	 * Used by getOnTouchingLetterChangedListener whenever no listener has been set.
	 */
	private LetterChangeListener defaultListener = new LetterChangeHandler(this);

	public LetterSideBar(Context context) {
		super(context);
		// spToPx also calls initOverlay, so every constructor inflates overlayView as a side
		// effect.
		textSize = spToPx(context, 11);
		
	}

	public LetterSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (Activity) context;
		textSize = spToPx(context, 11);
	}

	public LetterSideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textSize = spToPx(context, 11);
	}

	public int spToPx(Context context, float sp){
		initOverlay();
        float scaledDensity =  context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 11 sp at scaledDensity 1.5
        // gives 16.5 + 0.5 = 17.
        return (int) (scaledDensity * sp + 0.5f);
	}

	/**
	 * 右侧向左滑动显示
	 */
	public void slideIn(){
		// Starts one full own width to the right and ends at its normal place over 500 ms;
		// clearAnimation first stops any slide still running.
		TranslateAnimation anim = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0, 
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		anim.setDuration(500);
		anim.setAnimationListener(new SideBarShowListener(this));
		clearAnimation();
		startAnimation(anim);
	}
	
	/**
	 * 侧边栏向右滑动隐藏
	 */
	public void slideOut(){
		// Mirror of slideIn: moves from its place to one width right.
		TranslateAnimation anim = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0, 
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		anim.setDuration(500);
		anim.setAnimationListener(new SideBarHideListener(this));
		clearAnimation();
		startAnimation(anim);
	}
	
	/**
	 * 绑定监听事件，当拖动列表项时，侧边导航栏定位的索引标签高亮
	 */
	private void bindScrollListener() {
		listView.setOnScrollListener(new ListScrollListener(this));
	}
	
	/**
	 * 列表跳转事件
	 * @param letter
	 */
	final void setListViewSelection(String letter){
		
		// With no position map the jump goes to data row 0.
		int docPos = 0;
		if(letterPositions != null){
			// 已指标的形式获取该索引所在的文档索引 
			docPos = letterPositions.get(letter);
		}
		if(listView != null){
			// 索引定位到文档
			int pos = docPos + listView.getHeaderViewsCount();
			listView.setSelection(pos);	
		}
	}

	/**
	 * 隐藏文字叠层，一定延迟以抵消无须发起的隐藏消息
	 */
	private void scheduleHideOverlay(){
		// Removing first means each call restarts the 500 ms countdown instead of adding another
		// hide.
		handler.removeMessages(msgHideOverlay);
		handler.sendEmptyMessageDelayed(msgHideOverlay, overlayDelay);
	}
	
	/**
	 * 显示文字叠层
	 * @param text
	 */
	void showOverlayText(String text){
		// The online label is shown at 20 sp; single letters at 30 sp.
		if(onlineLabel.equals(text)){
			overlayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}else{
			overlayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		}
		overlayView.setText(text);
		overlayView.setVisibility(View.VISIBLE);
	}
	
	private Bitmap getMagnifierBitmap(){
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), DrawableIds.side_bar_search);
		return bmp;
		
	}
	
	/**
	 * Both axes are scaled to the pixel width of "W" in the paint's current text size, so the
	 * result is square whatever the source ratio: a 40x50 bitmap with a 20 px "W" becomes 20x20.
	 */
	private Bitmap scaleMagnifierBitmap(Bitmap bmp){
		Rect bounds = new Rect();
		paint.getTextBounds("W", 0, "W".length(), bounds);
		float w = bounds.width();
		float originW = bmp.getWidth();
		float originH = bmp.getHeight();
		float scaleW = w / originW;
		float scaleH = w / originH;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleW, scaleH);
		Bitmap scaled = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
		return scaled;
	}
	
	/**
	 * 初始化文字叠层
	 */
	private void initOverlay(){
		// Inflated with no parent and kept invisible until showOverlayText; a
		// SideBarLayoutListener is registered for later global layouts.
		overlayView = (TextView)LayoutInflater.from(getContext()).inflate(LayoutIds.list_position, null);
		overlayView.setVisibility(View.INVISIBLE);
		getViewTreeObserver().addOnGlobalLayoutListener(new SideBarLayoutListener(this));
	}
	
	void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener){
		// Below API 14 the old removal method is called directly; otherwise
		// removeOnGlobalLayoutListener is found by reflection, and if that lookup or call throws
		// (it only exists from API 16) the catch falls back to the old method.
		if(Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			getViewTreeObserver().removeGlobalOnLayoutListener(listener);
	    }else{
	    	try{
	    		Method method = getViewTreeObserver()
	                    .getClass()
	                    .getMethod("removeOnGlobalLayoutListener", ViewTreeObserver.OnGlobalLayoutListener.class);
	            if(method != null){
	            	method.invoke(getViewTreeObserver(), listener);
	            }
	    	}catch (Exception e) {
	    		getViewTreeObserver().removeGlobalOnLayoutListener(listener);
	    		e.printStackTrace();
			}
	    }
	}
	
	/**
	 * 把叠层文字的view添加到窗口中
	 */
	final void addOverlayToWindow(){
		ViewGroup parent = (ViewGroup) getParent();
		int left, top;
		int w, h;
		int[] loc = new int[2];
		parent.getLocationInWindow(loc);
		w = DeviceInfo.dpToPx(60);
		h = DeviceInfo.dpToPx(60);
		int pw = parent.getWidth();
		int ph = parent.getHeight();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
		// Centres a 60x60 dp box over the parent in window coordinates: if dpToPx(60) is 180 and
		// the parent is at (0, 200) with size 1080x1600, left is 450 and top is 200 + 710 = 910.
		left = loc[0] + (pw - w) / 2;
		top = loc[1] + (ph - h) / 2;
		params.leftMargin = left;
		params.topMargin = top;
		activity.getWindow().addContentView(overlayView, params);
	}
	
	private Rect getLetterBounds(int index){
		Rect bounds = new Rect();
		// index is a slot position here; getLetterIndex turns it back into a letter index before
		// measuring.
		String letter = letters.get(getLetterIndex(index));
		paint.getTextBounds(letter, 0, letter.length(), bounds);
		return bounds;
	}
	private TouchPoint getMagnifierPosition(Bitmap magnifier){
		// Centred horizontally and placed from slot 0's letter y, shifted down by the part of a
		// slot height the bitmap does not fill.
		float x = getIndexItemWidth() / 2 - magnifier.getWidth() / 2;
		float y = getLetterY(0) + (getIndexItemHeight() - magnifier.getHeight());
		return new TouchPoint(this, x, y);
	}
	
	/**
	 * 反的索引字符坐标
	 * @param index 字母表索引
	 * @return 该索引处字符的坐标
	 */
	private TouchPoint getLetterPosition(int index){
		return new TouchPoint(this, getLetterX(index), getLetterY(index));
	}
	
	private float getLetterX(int index){
		// x坐标
		return getIndexItemWidth() / 2 - getLetterBounds(index).width() / 2;
	}
	
	private float getLetterY(int index){
		// y坐标
		return (getIndexItemHeight() * (getFirstIndex() + index)) - textSize / 2 + offset;
	}
	
	private int getIndexItemWidth(){
		return getWidth();
	}
	
	/**
	 * 排版中每个索引字符的块的高度
	 * @return
	 */
	private int getIndexItemHeight(){
		// Integer division, so any remainder of the height is left unused below the last slot.
		return (getHeight() - offset * 2) / currentLayout.getSize();
	}

	
	private int getItemPosition(int index){
		// Maps a letter index to the slot position used by the position helpers, through the
		// layout's getNext; getLetterIndex maps back through getPrevious.
		return currentLayout.getNext(index);
	}
	
	private int getLetterIndex(int position){
		return currentLayout.getPrevious(position);
	}
	
	/**
	 * “在线”以外的第一元素索引
	 * @return
	 */
	private int getFirstIndex(){
		// Spare slots are split around the letters: 27 slots and 25 letters leave (27 - 25) / 2 =
		// 1 empty slot above.
		return (currentLayout.getSize() - letters.size()) / 2;
	}
	
	/**
	 * 画侧边栏（包括背景、放大镜图标和文字）
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 防空
		if(letters == null || letters.size() == 0)return;
		TouchPoint point = null;
		if(showMagnifier){	// 显示magnifier
			Bitmap searchBmp = getMagnifierBitmap();
			searchBmp = scaleMagnifierBitmap(searchBmp);
			point = getMagnifierPosition(searchBmp);
			float x = point.getX();
			float y = point.getY();
			
			float top = y;
			// The box ends at the last letter's baseline plus the padding below.
			float bottom = getLetterPosition(getItemPosition(letters.size() - 1)).getY();
			paint.setAntiAlias(true);
			paint.setColor(overlayColor);
			RectF rect = new RectF(0, top - textOffsetSmall, getMeasuredWidth(), bottom + textOffsetSmall);
			// The same rect is filled, then stroked as a border, before the reset.
			canvas.drawRoundRect(rect, 5, 5, paint);
			paint.setStrokeWidth(1f);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor);
			canvas.drawRoundRect(rect, 5, 5, paint);
			// Reset before the bitmap so the STROKE style and border colour do not apply to it or
			// to the letters.
			paint.reset();
			canvas.drawBitmap(searchBmp, x, y, paint);
		}else{		// 没显示magnifier
			// Without the magnifier the box starts at the first letter's own baseline, padded by
			// textOffsetLarge.
			point = getLetterPosition(getItemPosition(0));
			point.getX();
			float top = point.getY();
			float bottom = getLetterPosition(getItemPosition(letters.size() - 1)).getY();
			paint.setAntiAlias(true);
			paint.setColor(overlayColor);
			RectF rect = new RectF(0, top - textOffsetLarge, getMeasuredWidth(), bottom + textOffsetLarge);
			canvas.drawRoundRect(rect, 5, 5, paint);
			paint.setStrokeWidth(1f);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(strokeColor);
			canvas.drawRoundRect(rect, 5, 5, paint);
			paint.reset();
		}
		// 画出字母
		for(int i = 0;i < letters.size();i ++){
			float x;
			float y;
			String letter = letters.get(i);
			if(onlineLabel.equals(letter)){
				// highlightTextSize is used as raw pixels, while textSize was converted from sp.
				paint.setTextSize(highlightTextSize);
			}else{
				paint.setTextSize(textSize);
			}
			paint.setColor(Color.parseColor("#868d95"));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			// The blue bold highlight shows only while a finger is still down on that letter.
			if(i == selectedIndex && touching){
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			point = getLetterPosition(getItemPosition(i));
			x = point.getX();
			y = point.getY();
			canvas.drawText(letter, x, y, paint);
			paint.reset();
		}
	}
	
	/**
	 * 选择某个索引
	 * @param index
	 * @param action
	 */
	private void selectLetter(int index, int action){
		if(index >= 0 && index < letters.size()){
			selectedIndex = index;
			invalidate();
			// Down and move count as touching; every other action, such as up or cancel, takes the
			// release branch.
			if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE){
				touching = true;
				if(index == 0 && showMagnifier){
					scheduleHideOverlay();
				}
				// Fires on every down and move, including repeated moves over the same letter.
				getOnTouchingLetterChangedListener().onLetterChanged(letters.get(index));
				if(action == MotionEvent.ACTION_DOWN){
					// A new touch cancels a pending bar hide so the bar stays up while it is used.
					handler.removeMessages(msgHideBar);
				}
			}else{
				touching = false;
				scheduleHideOverlay();
				if(autoHide){
					handler.removeMessages(msgHideBar);
					handler.sendEmptyMessageDelayed(msgHideBar, hideDelay);
				}
			}
			
		}else{
			// A touch outside the letters is handled like a release: overlay and bar hides are
			// scheduled.
			selectedIndex = 100;
			scheduleHideOverlay();
			if(autoHide){
				handler.removeMessages(msgHideBar);
				handler.sendEmptyMessageDelayed(msgHideBar, hideDelay);
			}
			invalidate();
		}
		
		if(index == -1){
			selectedIndex = -100;
			// An index of -1 also scrolls the list to its top, which needs listView to be set.
			listView.setSelection(0);
		}
	}
	/**
	 * 获y处对应的索引
	 * @param y
	 * @return
	 */
	private int getIndexAtY(float y){
		float h;
		int indexBefore;
		int indexAfter;
		// Half a slot height, in whole pixels, used to round to the nearer slot.
		h = getIndexItemHeight() / 2 ;
		indexBefore = (int)((textSize + y - offset) / getIndexItemHeight());
		indexAfter = (int)((h + (textSize + y - offset)) / getIndexItemHeight());
		int index = getLetterIndex(indexBefore - getFirstIndex());
		// If adding half a slot crosses into the next slot, the next letter is chosen. With slot
		// height 22, textSize 33 and offset 0: y=100 gives 133/22=6 and 144/22=6, so no change;
		// y=110 gives 143/22=6 and 154/22=7, so index+1.
		return indexAfter - indexBefore > 0 ? index + 1 : index;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float y;
		int index;
		int action;
		if(letters != null){
			y = event.getY();
			index = getIndexAtY(y);

			action = event.getAction();
			selectLetter(index, action);
		}
		// Every event is consumed, even before letters exist.
		return true;
	}
	
	public void setOnTouchingLetterChangedListener(
			LetterChangeListener listener) {
		this.touchListener = listener;
	}
	
	/**
	 * 默认处理字母变化的处理器
	 * @return
	 */
	private LetterChangeListener getOnTouchingLetterChangedListener(){
		return touchListener == null ? defaultListener : touchListener;
	}
	
	public void setListView(ListView listView){
		// A null list is ignored and the previous list and scroll listener stay.
		if(listView != null){
			this.listView = listView;
			bindScrollListener();
		}
		
	}
	
	/**
	 * Keeps the first occurrence of each letter and maps it to that position in the input:
	 * ["A","A","B"] gives letters [A, B] with A→0 and B→2. Null or empty input leaves the previous
	 * data.
	 */
	final void setData(List<String> letters){
		if(letters != null && !letters.isEmpty()){
			int index;
			letterPositions = new HashMap<String, Integer>();
			
			this.letters = new ArrayList<String>();
			String[] array = new String[letters.size()];
			String letter;
			for(index = 0;index < letters.size();index ++){
				letter = letters.get(index);
				if(!this.letters.contains(letter)){
					this.letters.add(letter);
					// 把索引位置指标
					letterPositions.put(letter, index);
					array[index] = letter;
				}
			}
			invalidate();
		}
	}
	
	/**
	 * 设置数据，并创建数据和列表项位置的指标
	 * @param contactList
	 */
	public void setList(List<UserInfo> contactList){
		// Returns at once; the letters are built on a separate thread.
		buildLettersAsync(contactList);
	}
	
	public void setShowOnLine(boolean showOnLine){
		this.showOnLine = showOnLine;
	}
	
	public void setShowOverlay(boolean show){
		this.showOverlay = show;
		if(showOverlay){
			// Each call inflates a new overlayView and registers another layout listener.
			initOverlay();
		}
	}
	
	/**
	 * 设置当前布局，显示放大镜和不显示放大镜布局的切换
	 * @param showMagnifier
	 */
	public void setShowMagnifier(boolean showMagnifier){
		// true selects wideLayout and false selects narrowLayout. Slot count and positions
		// all come from currentLayout.
		this.showMagnifier = showMagnifier;
		if(showMagnifier){
			this.currentLayout = wideLayout;
		}else{
			this.currentLayout = narrowLayout;
		}
	}
	/**
	 * 获取通讯录联系人首字母
	 * @param contactList
	 * @return
	 */
	List<String> buildLetters(List<UserInfo> contactList){
		if(contactList == null){
			// Null input gives null; an empty list gives an empty list.
			return null;
		}
		List<String> letters = new ArrayList<String>();
		for(UserInfo info : contactList){
			// One entry is added per contact in list order, so each position that setData records
			// is a contact row.
			if(showOnLine){
				switch (info.getCstatus()) {
				case 1:
					letters.add(onlineLabel);
					break;

				default:
					letters.add(getPinyinInitial(info));
					break;
				}
				continue;
			}
			letters.add(getPinyinInitial(info));
		}
		return letters;
		
	}
	
	private void buildLettersAsync(List<UserInfo> contactList){
		new Thread(new LoadLettersTask(this, contactList)).start();
	}

	/**
	 * 获取联系人拼音首字符对应的索引字母
	 * @param info
	 * @return
	 */
	private String getPinyinInitial(UserInfo info){
		String pinYin = info.getPingYin();
		// Missing pinyin yields an empty string, which setData keeps as a letter of its own.
		if(pinYin == null || "".equals(pinYin)){
			return "";
		}
		// Only the first character of the pinyin is looked up.
		String letter = PinyinUtil.getIndexLetter(pinYin.substring(0, 1));
		return letter;
	};

}
