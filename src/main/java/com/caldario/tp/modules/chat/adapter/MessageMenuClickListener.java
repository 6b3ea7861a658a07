/*
 * Handles a long-press menu choice, picked by type. It can copy text, save a media file as a
 * favourite (downloading it first when there is no local file), or open the fragment's choose
 * menu. That menu shows either the message itself or a share message built from the article. The
 * popup is then closed.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.util.TimeFormatter;
import com.caldario.libs.widget.CustomToast;

import java.io.File;

/**
 * 长按菜单选项点击
 */
class MessageMenuClickListener implements View.OnClickListener
{
	final MessageData message;
	
	final MessageListAdapter owner;
	
	final int type;
	
	final ChatViewHolder holder;
	
	MessageMenuClickListener(MessageListAdapter owner,
			MessageData message,
			int type,
			ChatViewHolder holder)
	{
		this.owner = owner;
		this.message = message;
		this.type = type;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v)
	{
		// A Favorite is built for every type, with the current time as its creation time and a
		// file name formatted from that same time, but only types 1 and 3 use it.
		Favorite fav = new Favorite();
    	fav.setcContentType(message.getContentType());
    	fav.setDwCreateTime(System.currentTimeMillis());
    	fav.setFileName(TimeFormatter.formatFileTimestamp(fav.getDwCreateTime()));
    	
		if(type == 0)
		{
			// Type 0 expects TextInfo content; any other content class fails the cast.
			owner.copyToClipboard(((TextInfo)message.getMsgContent()).getContent(), owner.chatFragment.getActivity());
		} else if(type == 1){
			
			String fileName = ((MediaInfo) message.getMsgContent()).getLocalPath();
			// An absent or empty local path means the file is fetched before it is favourited.
			if(fileName == null || "".equals(fileName))
			{
				owner.downloadAndFavorite(message, holder,fav);
			}else{
				owner.saveFavoriteFile(message, fav);
			}
		}else if(type==2||type==10||type==6||type==8){
			owner.chatFragment.showChooseMenu(message,holder);
		}
		else if(type==5||type==13){
			// Without articleInfo this returns before the dismissal at the end, so the popup stays
			// open.
			if (owner.articleInfo == null)
			{
				return;
			}
			com.caldario.xixinbase.modules.chat.bean.MessageData msgdata = ChatMessageFactory.buildShareMessage(message,
					owner.articleInfo,
					1001);
			owner.chatFragment.showChooseMenu(msgdata, holder);
		}
		else if(type == 3)
		{
			String fileName = ((MediaInfo) message.getMsgContent()).getLocalPath();
			// Type 3 also treats the literal text "null", a missing file or a directory as having
			// no file, and downloads it.
			if(fileName == null || "".equals(fileName) || "null".equals(fileName) || !new File(fileName).exists() || new File(fileName).isDirectory())
			{
				owner.downloadAndFavorite(message, holder,fav);
			}else{
				if(fileName == null || "".equals(fileName) || "null".equals(fileName) || !new File(fileName).exists() || new File(fileName).isDirectory())
				{
					CustomToast.makeText(owner.chatFragment.getActivity(), R.string.file_deleted, Toast.LENGTH_SHORT, true).setType(0).show();
				}else{
					owner.saveFavoriteFile(message, fav);	
				}
			}
		}
		owner.msgPopup.dismiss();
	}
}
