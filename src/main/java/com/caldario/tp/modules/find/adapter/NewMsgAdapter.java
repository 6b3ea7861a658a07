/*
 * Binds the list of new likes and comments to rows, each showing the sender, a relative time, the
 * like or comment itself, and a preview of the message it refers to. The parent message is looked
 * up in parentMsgs by the child's parent ID. Tapping a row opens both messages through
 * ParentMsgClickListener, and a long press offers deletion through MsgLongClickListener and
 * DeleteItemClickListener. The msgs and activity fields are package-visible because those
 * listeners read and change them directly.
 */
package com.caldario.tp.modules.find.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DateFormatter;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.tp.modules.find.util.PicturePreviewHelper;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;

import java.util.List;
import java.util.Map;

public class NewMsgAdapter extends BaseAdapter {

	/**
	 * Shared with DeleteItemClickListener, which removes entries from it; the positions handed to
	 * listeners index into this list.
	 */
	List<FriendGroupMsg> msgs;
	FindActivity activity;
	/**
	 * Keyed by the values getParentID returns; when it is null, the quoted-message area of a row
	 * is left as it was.
	 */
	private Map<String, FriendGroupMsg> parentMsgs;

	public NewMsgAdapter(FindActivity activity,
			List<FriendGroupMsg> msgs, Map<String, FriendGroupMsg> parentMsgs) {
		this.activity = activity;
		this.msgs = msgs;
		this.parentMsgs = parentMsgs;
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		// Only the upper bound is checked, so an index past the end yields null.
		if (position < msgs.size()) {
			return msgs.get(position);
		} else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewMsgViewHolder holder;
		// Inflates the row and caches its child views in a holder once, then reuses them through
		// the view tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_fc_new_msg, null);
			holder = new NewMsgViewHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.msg_user_avatar);
			holder.userName = (TextView) convertView
					.findViewById(R.id.msg_user_name);
			holder.childContent = (TextView) convertView
					.findViewById(R.id.child_msg_content);
			holder.time = (TextView) convertView.findViewById(R.id.msg_time);
			holder.mainContent = (TextView) convertView
					.findViewById(R.id.main_msg_content);
			holder.mainImage = (ImageViewChangeBg) convertView
					.findViewById(R.id.main_msg_img);
			holder.mainVoice = (ImageView) convertView
					.findViewById(R.id.main_msg_voice);
			convertView.setTag(holder);
		} else {
			holder = (NewMsgViewHolder) convertView.getTag();
		}
		FriendGroupMsg msg = msgs.get(position);
		// Type 3 rows show a like icon instead of text, so the comment styling and long-press
		// preview are cleared from the recycled view.
		if (msg.getType() == 3) { // 赞
			holder.childContent.setBackgroundResource(0);
			holder.childContent
					.setOnLongClickListener(null);
			holder.childContent.setHint("");
			holder.childContent.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(
							R.drawable.talk_like_pressed), null, null, null);
		} else { // 评论
			// Comment rows get the selectable background and long-press handling, and drop any
			// like icon left over from a recycled like row.
			holder.childContent
					.setBackgroundResource(R.drawable.white_grayer_selector);
			holder.childContent.setOnLongClickListener(new PicturePreviewHelper(
					activity));
			MsgUtils.showContent(activity,
					holder.childContent, msg.getContent(), R.string.new_msg,
					false, false);
			holder.childContent.setCompoundDrawablesWithIntrinsicBounds(null,
					null, null, null);
		}
		// Each branch below sets all three preview views, because a recycled row may still show
		// the previous message's image, voice icon or text.
		if (parentMsgs != null) {
			FriendGroupMsg parentMsg = parentMsgs
					.get(msg.getParentID());
			if (parentMsg != null) {
				convertView.setOnClickListener(new ParentMsgClickListener(this, parentMsg, msg));
				Resource resourece = parentMsg.getResource();
				if (resourece != null) {
					switch (resourece.getType()) {
					case 1: // 图片
						String[] images = ImageUtils.getUrls(1,
								resourece);
						// Falls back to the parent's text when the image resource yields no URL.
						if (images != null && images.length > 0) {
							ImageLoaderEngine.getInstance().displayImage(
									images[0],
									new ImageViewAware(holder.mainImage),
									DisplayOptions.mediumSize,
									DisplayOptions.getRectOptions(), null);
							holder.mainContent.setVisibility(View.GONE);
							holder.mainVoice.setVisibility(View.GONE);
							holder.mainImage.setVisibility(View.VISIBLE);
							ImageClickListener listener = new ImageClickListener(this,
									images);
							holder.mainImage.setOnClickListener(listener);
						} else {
							String content = parentMsg
									.getContent();
							MsgUtils.showContent(activity,
									holder.mainContent, content, R.string.new_msg,
									false, false);
							holder.mainContent.setVisibility(View.VISIBLE);
							holder.mainImage.setVisibility(View.GONE);
							holder.mainVoice.setVisibility(View.GONE);
						}
						break;
					case 2: // 语音
						holder.mainContent.setVisibility(View.GONE);
						holder.mainImage.setVisibility(View.GONE);
						holder.mainVoice.setVisibility(View.VISIBLE);
						break;
					case 4: // 网页资源
						// Shows the thumbnail only when loadThumbnail returns a non-empty path.
						String thumbnailPath = FindUtils.loadThumbnail(holder.mainImage, resourece);
						holder.mainContent.setVisibility(View.GONE);
						holder.mainImage.setVisibility(TextUtils.isEmpty(thumbnailPath) ? View.GONE : View.VISIBLE);
						holder.mainVoice.setVisibility(View.GONE);
						break;
					case 3:
					default:
						holder.mainContent.setVisibility(View.GONE);
						holder.mainImage.setVisibility(View.GONE);
						holder.mainVoice.setVisibility(View.GONE);
						break;
					}
				} else { // 文本
					String content = parentMsg
							.getContent();
					MsgUtils.showContent(activity,
							holder.mainContent, content, R.string.new_msg,
							false, false);
					holder.mainContent.setVisibility(View.VISIBLE);
					holder.mainImage.setVisibility(View.GONE);
					holder.mainVoice.setVisibility(View.GONE);
				}
			} else { // 原文已经删除
				// The parent is not in the map, so the row loses its click action and shows no
				// preview.
				convertView.setOnClickListener(null);
				holder.mainContent.setVisibility(View.GONE);
				holder.mainImage.setVisibility(View.GONE);
				holder.mainVoice.setVisibility(View.GONE);
			}
		}
		// Times are in seconds, and the long multiply avoids int overflow: any value above
		// 2,147,483 seconds times 1000 exceeds Integer.MAX_VALUE.
		holder.time.setHint(DateFormatter.formatRelativeTime(msg.getTime() * 1000L));
		holder.userName.setText(activity.getDisplayName(msg.getUserID()));
		ImageLoaderEngine.getInstance().displayImage(
				activity.getUserAvatar(msg.getUserID()),
				new ImageViewAware(holder.avatar), DisplayOptions.mediumSize,
				DisplayOptions.getIconOptions(), null);
		// Rebound on every getView call so the listener carries this row's current message and
		// position.
		convertView.setOnLongClickListener(new MsgLongClickListener(this, msg, position));
		return convertView;
	}

	/**
	 * Also updates the activity's right-hand button after a refresh: it is disabled for an empty
	 * list, and otherwise its icon is cleared and its label set to the clear text.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (msgs.isEmpty()) {
			activity.setRightState(false);
		} else {
			activity.setRightTextDrawable(0);
			activity.setRightText(R.string.new_msg_clear);
		}
	}
}
