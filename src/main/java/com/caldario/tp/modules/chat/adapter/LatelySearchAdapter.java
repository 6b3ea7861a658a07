/*
 * List adapter for recent-session search results. Each row wraps the item layout in a MySlideView
 * and shows a highlight for the current session, the relative time, the name, the message text and
 * the avatar. A missing name shows the user id, and SearchNameCallback later sets the name,
 * refreshes the list and saves the session. The message text is shortened around the search
 * keyword, and the keyword is colored.
 */
package com.caldario.tp.modules.chat.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.LaterSearchFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.MySlideView;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.util.TimeFormatter;

import java.util.List;

public class LatelySearchAdapter extends BaseAdapter {
	LaterSearchFragment fragment;
	private LayoutInflater inflater;
	private List<SessionHistory> sessionList;
	/**
	 * Keyword to highlight; null or empty turns highlighting off.
	 */
	private String searchKeyword = "";

	public LatelySearchAdapter(LaterSearchFragment fragment,
			List<SessionHistory> sessions, String searchKey) {
		sessionList = sessions;
		this.fragment = fragment;
		inflater = LayoutInflater.from(this.fragment.getActivity());
		searchKeyword = searchKey;
	}

	@Override
	public int getCount() {
		return sessionList.size();
	}

	@Override
	public Object getItem(int pos) {

		return pos < sessionList.size() ? sessionList.get(pos) : null;
	}

	@Override
	public long getItemId(int pos) {
		return pos < sessionList.size() ? sessionList.get(pos).get_id() : 0;
	}

	@Override
	public View getView(int pos, View rootView, ViewGroup target) {
		MySlideView layout = (MySlideView) rootView;
		LatelyViewHolder holder = null;
		// New rows wrap the inflated layout in a MySlideView and store the holder as its tag;
		// recycled rows reuse that holder.
		if (layout == null) {
			View inflate = inflater.inflate(R.layout.adapter_lately_item, null);
			layout = new MySlideView(fragment.getActivity());
			layout.setContentView(inflate);
			holder = new LatelyViewHolder(layout);
			layout.setTag(holder);
		} else {
			holder = (LatelyViewHolder) layout.getTag();
		}
		// The unread count and reader icon stay hidden on every search row, and any slide offset
		// left on a recycled row is reset.
		holder.unreadCountView.setVisibility(View.GONE);
		holder.readerIcon.setVisibility(View.GONE);
		layout.resetScroll();
		SessionHistory session = sessionList.get(pos);
		if (pos < sessionList.size()) {

			// The row whose message id matches the fragment's current session gets the content
			// background. All others are white, which also clears a recycled highlight.
			if (session.getMsgId() == fragment.getSession().getMsgId()) {
				holder.itemLayout
						.setBackgroundResource(R.color.contentbg_color);
			} else {
				holder.itemLayout.setBackgroundResource(android.R.color.white);
			}

			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(TimeFormatter.formatRelativeTime(
					session.getModifyTime(), fragment.getActivity()));
			bindUserName(session, holder);
			bindMessageContent(session, holder);
			bindAvatar(session, holder);

		}
		return layout;
	}

	private void bindUserName(SessionHistory session, LatelyViewHolder holder) {
		// A null or empty name shows the user id for now; the fetch callback fills in the name
		// later.
		if (session.getUserName() == null || session.getUserName().equals("")) {
			holder.nameView.setText("" + session.getUserId());
			SessionHelper.fetchMembersByType(session.getUserId(),
					session.getSessionType(), new SearchNameCallback(this,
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
			return;
		}
		String content = session.getMsgContent();
		// Only one pattern is removed: if ":null" occurs, any "null:" is left, and "a:null"
		// becomes "a".
		if (content.contains(":null")) {
			content = content.replace(":null", "");
		} else if (content.contains("null:")) {
			content = content.replace("null:", "");
		}
		holder.contentView.setText(content);
		// Nothing is highlighted unless there is both text and a keyword.
		if (content == null || searchKeyword == null || "".equals(content)
				|| "".equals(searchKeyword)) {
			return;
		}
		int firstIndexOf = content.indexOf(searchKeyword);
		int keywordLength = searchKeyword.length();
		// Highlighting needs a positive search count and the keyword in the text; only the first
		// match is colored.
		if (session.getSearchCount() > 0 && firstIndexOf != -1) {
			// a keyword far into the text is shown from 10 characters before it, after "..."
			if (firstIndexOf > 15) {
				// For example, a keyword at index 20 keeps the text from index 10, and "..." adds
				// 3 characters, so the keyword now starts at 10 + 3 = 13.
				content = content.substring(firstIndexOf - 10);
				content = "..." + content;
				holder.contentView.setText(content);
				firstIndexOf = 13;
			}
			highlightKeyword(firstIndexOf, firstIndexOf + keywordLength,
					holder.contentView);
		}
	}

	// 高亮关键字
	private void highlightKeyword(int firstIndex, int lastIndex, TextView text) {
		// Colors characters from firstIndex up to lastIndex (end exclusive) of the text already on
		// the view, so setText must run first.
		SpannableString span = new SpannableString(text.getText());
		span.setSpan(
				new ForegroundColorSpan(fragment.getResources().getColor(
						R.color.search_color)), firstIndex, lastIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(span);
	}

	private void bindAvatar(SessionHistory session, LatelyViewHolder holder) {
		String url = session.getAvatar();
		holder.avatar.setTag(session.getUserId());
		// Loads the avatar at thumbnail size with the normal display options and no listener.
		ImageLoaderEngine.getInstance().displayImage(url,
				new ImageViewAware(holder.avatar), DisplayOptions.thumbSize,
				DisplayOptions.getNormalOptions(), null);
	}
}
