/*
 * List adapter for subscription sessions. Each row wraps the item layout in a MySlideView whose
 * slide events go to the fragment. It shows a selection background, the relative time, an unread
 * badge, the name, the message text and the avatar. A missing name shows the user id while
 * SubscribeNameCallback fetches the name, refreshes the list and saves the session.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.SubscribeLaterFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.MySlideView;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.util.TimeFormatter;

import java.util.List;

public class SubscribeLaterAdapter extends BaseAdapter {
	SubscribeLaterFragment fragment;
	private LayoutInflater inflater;
	private List<SessionHistory> sessions;

	public SubscribeLaterAdapter(SubscribeLaterFragment fragment,
			List<SessionHistory> sessionRefs) {

		sessions = sessionRefs;
		this.fragment = fragment;
		inflater = LayoutInflater.from(this.fragment.getActivity());

	}

	@Override
	public int getCount() {

		return sessions.size();
	}

	@Override
	public Object getItem(int pos) {
		return pos < sessions.size() ? sessions.get(pos) : null;
	}

	@Override
	public long getItemId(int pos) {

		return pos < sessions.size() ? sessions.get(pos).get_id() : 0;
	}

	@Override
	public View getView(int pos, View rootView, ViewGroup target) {
		MySlideView layout = (MySlideView) rootView;
		LatelyViewHolder holder = null;
		// New rows wrap the layout in a MySlideView and keep the holder as its tag; recycled rows
		// reuse that holder.
		if (layout == null) {
			View inflate = inflater.inflate(R.layout.adapter_lately_item, null);
			layout = new MySlideView(fragment.getActivity());
			layout.setContentView(inflate);
			holder = new LatelyViewHolder(layout);
			layout.setTag(holder);
		} else {
			holder = (LatelyViewHolder) layout.getTag();
		}

		// The listener is set on every bind, so recycled rows also report slides to the fragment.
		// resetScroll then closes any slide left from the previous row.
		layout.setOnSlideListener(this.fragment);
		layout.resetScroll();
		SessionHistory session = sessions.get(pos);
		if (pos < sessions.size()) {

			// The selected row is matched with equals against the fragment's selected session,
			// unlike the message-id match in the search adapter; other rows go back to white.
			if (session.equals(fragment.getSelectedSession())) {
				holder.itemLayout
						.setBackgroundResource(R.color.contentbg_color);
			} else {
				holder.itemLayout.setBackgroundResource(android.R.color.white);
			}

			holder.timeView.setVisibility(View.VISIBLE);

			holder.timeView.setText(TimeFormatter.formatRelativeTime(
					session.getModifyTime(), fragment.getActivity()));
			bindUnreadCount(session, holder);
			bindUserName(session, holder);
			bindMessageContent(session, holder);
			bindAvatar(session, holder);
		}

		return layout;
	}

	private void bindUnreadCount(SessionHistory session,
			LatelyViewHolder holder) {
		// Counts of zero or less hide the badge, so a recycled row never keeps an old count.
		if (session.getUnreadMsg() > 0) {
			holder.unreadCountView.setText("" + session.getUnreadMsg());
			holder.unreadCountView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadCountView.setVisibility(View.GONE);
		}

	}

	private void bindUserName(SessionHistory session, LatelyViewHolder holder) {
		// Null or empty names show the user id until the fetch callback supplies a name.
		if (session.getUserName() == null || session.getUserName().equals("")) {
			holder.nameView.setText("" + session.getUserId());
			SessionHelper.fetchMembersByType(session.getUserId(),
					session.getSessionType(), new SubscribeNameCallback(this,
							session));
		} else {
			holder.nameView.setText(session.getUserName());
		}
	}

	private void bindMessageContent(SessionHistory session,
			LatelyViewHolder holder) {
		if (session.getMsgContent() == null
				|| session.getMsgContent().equals("")) {
			holder.contentView.setText("");
		} else {
			String content = session.getMsgContent();
			// Only one pattern is stripped: when ":null" is present, "null:" stays, and "a:null"
			// becomes "a".
			if (content.contains(":null")) {
				content = content.replace(":null", "");
			} else if (content.contains("null:")) {
				content = content.replace("null:", "");
			}
			holder.contentView.setText(content);
		}
	}

	private void bindAvatar(SessionHistory session, LatelyViewHolder holder) {
		String url = session.getAvatar();
		holder.avatar.setTag(session.getUserId());
		// Loads the avatar at thumbnail size with the normal options and no listener.
		ImageLoaderEngine.getInstance().displayImage(url,
				new ImageViewAware(holder.avatar), DisplayOptions.thumbSize,
				DisplayOptions.getNormalOptions(), null);
	}
}
