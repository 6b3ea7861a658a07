/*
 * Bottom comment bar made of an edit box, a face button and a send button, plus a face panel that
 * writes into the edit box. bindListeners hands this widget to three listener objects, one each
 * for the face button, the send button and the edit box. The face panel is shown and hidden only
 * through showFaces and hideFaces, which keep the expanded flag matched to the panel's visibility.
 * setClickLis stores the send listener in a package-visible field.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.widget.gallery.GalleryViewPager;

/**
 * 聊天界面底层的控制控件
 *
 */
public class BottomCommentWidget extends LinearLayout {

	private FaceWidget faces;
	private Button faceButton;
	EditText editText;

	private Button sendButton;
	/**
	 * Interval in milliseconds passed to the send button's listener.
	 */
	private final int sendIntervalMs = 2000;
	OnCommentSendListener clickListener;
	/**
	 * True while the face panel is showing. Only showFaces and hideFaces change it.
	 */
	boolean expanded = false;

	public BottomCommentWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(LayoutIds.widget_bottom_comment,
				this);
		faces = (FaceWidget) findViewById(ViewIds.comment_faces);
		faceButton = (Button) findViewById(ViewIds.comment_face);
		sendButton = (Button) findViewById(ViewIds.comment_send);
		editText = (EditText) findViewById(ViewIds.comment_edit);

		setHint(StringResIds.content_hit);
		// The panel is linked to the edit box and then hidden, so the bar starts collapsed with
		// expanded false.
		faces.setEdittext(editText);
		faces.setVisibility(GONE);
		faces.setBackgroundResource(ColorRes.exp_color);
		bindListeners();
	}

	public void setClickLis(OnCommentSendListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setHint(int hintId) {
		editText.setHint(hintId);
	}

	private void bindListeners() {
		faceButton.setOnClickListener(new BottomCommentClickListener(this));

		sendButton.setOnClickListener(new BottomCommentSendClickListener(this,
				sendIntervalMs));

		editText.setOnClickListener(new BottomCommentToggleListener(this));
	}

	public void showFaces() {
		this.expanded = true;
		faces.setVisibility(VISIBLE);
		faces.show();
	}

	public void hideFaces() {
		this.expanded = false;
		faces.setVisibility(GONE);
		faces.hide();
	}

	public GalleryViewPager getGalleryViewPager() {
		return this.faces.getGalleryViewPager();
	}
}
