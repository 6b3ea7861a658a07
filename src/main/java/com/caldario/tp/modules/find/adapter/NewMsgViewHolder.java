/*
 * Caches one new-message row's child views so NewMsgAdapter skips repeated findViewById calls.
 */
package com.caldario.tp.modules.find.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.tp.widget.ImageViewChangeBg;

class NewMsgViewHolder {
	ImageView avatar;
	TextView userName;
	TextView childContent;
	TextView time;
	TextView mainContent;
	ImageViewChangeBg mainImage;
	ImageView mainVoice;
}
