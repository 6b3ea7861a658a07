/*
 * Click handler for a grade-answer photo. It reads the message tagged on the view and asks the
 * photo viewer to load its URL, with a callback that holds the message id.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

class GradeAnswerPhotoClickListener extends SafeClickListener {
	final MessageListAdapter adapter;

	GradeAnswerPhotoClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		switch (v.getId()) {
	
		case R.id.grade_answer_photo:
			if (R.id.grade_answer_photo == v.getId()) {
				// The clicked view must carry a MessageData tag, or this cast fails.
				MessageData data = (MessageData) v.getTag();
				String url = data.getUrl();

				long messageId = data.get_id();

				this.adapter.photoViewer
						.loadImage(url, new LocalImageCallback(this, messageId));
			}
			break;
		default:
			break;
		}
	}
}
