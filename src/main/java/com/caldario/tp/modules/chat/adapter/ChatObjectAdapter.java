/*
 * Lays a flat list of chat entries out as rows of six cells. getCount gives the number of rows,
 * getView builds or reuses a row holding one ChatObjectViewHolder per cell, and bindItem fills
 * each cell or blanks it. The mode, the user info and the type flags decide which cells show and
 * whether the delete icon appears. setMode and setUserInfo redraw at once.
 */
package com.caldario.tp.modules.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ChatObjectAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	
	private List<ChatInfoObjBean> items;
	
	private final int maxPerRow = 6;
	
	private int perRow = 6;
	
	private Context context;

	ChatItemMode mode = ChatItemMode.NORMAL;

	private boolean showTypeTwo = true;

	private boolean showTypeThree = true;
	
	private UserInfo userInfo;

	public ChatObjectAdapter(Context ctx, List<ChatInfoObjBean> items){
		this.context = ctx;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}
	
	public void setUserInfo(UserInfo userInfo){
		this.userInfo = userInfo;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		
		// The row count is the item count divided by perRow, rounded up. For example, 13 items
		// give 2 full rows plus 1, so 3. An empty or null list gives 0.
		int count = 0;
		if(this.items != null){
			int size = items.size();
			if(size % perRow == 0){
				count = size / perRow;
			}else{
				count = size / perRow + 1;
			}
		}
		
		return count;
	}
	
	public void setMode(ChatItemMode mode){
		this.mode = mode;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}	

	@Override
	public int getViewTypeCount() {
		return 6;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		// A new row gets perRow cell views, each with width 0 and weight 1 so they share the row
		// width equally. The holder list is stored as the row's tag, so later calls can rebind it.
		if (convertView == null) {
		    convertView = inflater.inflate(R.layout.adapter_item_chat_detail, null);
		    ArrayList<ChatObjectViewHolder> tholders = new ArrayList<ChatObjectViewHolder>(perRow);
		    for (int i = 0; i < perRow; i++) {
		        
		        ChatObjectViewHolder tholder = new ChatObjectViewHolder(this);
				tholders.add(tholder);				
				View view = inflater.inflate(R.layout.adapter_chat_object, null);
				tholder.avatar = (ImageView) view.findViewById(R.id.iv_head_face);
				tholder.content = (TextView) view.findViewById(R.id.tv_name);				
				tholder.icon = (ImageView) view.findViewById(R.id.iv_del);
				tholder.rootView = view.findViewById(R.id.rl_inte_contain);
				tholder.detailHolder = new ChatItemClickListener(this);
				tholder.rootView.setOnClickListener(tholder.detailHolder);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.weight = 1;
				// Each pass replaces the row's own click listener, so the row keeps the last
				// cell's listener.
				convertView.setOnClickListener(tholder.detailHolder);
				((LinearLayout)convertView).addView(view, params);
			}
		    convertView.setTag(tholders);
			Logger.log("tt", "position = " + pos);
		}
		
		ArrayList<ChatObjectViewHolder> tholders = (ArrayList<ChatObjectViewHolder>) convertView.getTag();
		for(int i = 0; i < perRow; i++){
			// Row pos shows items pos*perRow through pos*perRow+perRow-1. For example, row 2, cell
			// 3 reads item 15. Positions past the end of the list bind null.
			int index = i + perRow * pos;
			ChatObjectViewHolder tholder = tholders.get(i);
			ChatInfoObjBean chatInfoObjBean = index >= this.items.size()?
					null : this.items.get(index);
					
			// Entries of type 2 and type 3 are bound as empty when their show flag is off.
			if(chatInfoObjBean != null){
               if (chatInfoObjBean.getType() == 2)
                    {
               	 if (!showTypeTwo)
					  {
					    	 chatInfoObjBean = null;
					  }
                    }else if(chatInfoObjBean.getType() == 3)
                    {
                    	if (!showTypeThree)
						{
                    		chatInfoObjBean = null;
						}
                    }
			}

			bindItem(chatInfoObjBean, tholder);
		}
		
		// Backgrounds make the rows look like one group. A single row gets the full shape.
		// Otherwise the first row gets the top shape, the last row the bottom one and the rest the
		// centre one, so 3 rows give top, centre, bottom.
		if(pos==0){
		    if (this.getCount() == 1)
		    {
		        convertView.setBackgroundResource(R.drawable.settingnormalimage_shape);		        
		    }else{		        
		        convertView.setBackgroundResource(R.drawable.settingnormalimage_shape_up);
		    }
		}else if(pos == (this.getCount()-1)){
		    convertView.setBackgroundResource(R.drawable.settingnormalimage_shape_bottom);
		}else{
		    convertView.setBackgroundResource(R.drawable.settingnormalimage_shape_center);
		}

		
		return convertView;
	}
	
	private void bindItem(ChatInfoObjBean chatInfoObjBean, final ChatObjectViewHolder tholder){
		// An empty cell hides its text, avatar and icon but keeps the cell view itself, so the
		// remaining cells stay in their columns.
		if(chatInfoObjBean == null){
			tholder.content.setVisibility(View.GONE);
			tholder.avatar.setVisibility(View.GONE);
			tholder.icon.setVisibility(View.GONE);
		}else{
			tholder.content.setVisibility(View.VISIBLE);
			tholder.avatar.setVisibility(View.VISIBLE);
			// A nonzero local resource id takes priority over loading the avatar address through
			// the image loader.
			if(chatInfoObjBean.getAvatarResId() != 0)
				tholder.avatar.setImageResource(chatInfoObjBean.getAvatarResId());
			else{
				ImageLoaderEngine.getInstance().displayImage(chatInfoObjBean.getAvatar(),
						new ImageViewAware(tholder.avatar),
						com.caldario.xixinbase.util.ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
			}
			tholder.content.setText(chatInfoObjBean.getUserName());
			tholder.detailHolder.setChatInfo(chatInfoObjBean);
			// In DELETE mode only type 1 entries show the delete icon, except the one whose user
			// id matches userInfo. With no userInfo every type 1 entry shows it. INVISIBLE keeps
			// the icon's space, so the cell layout does not shift.
			if(this.mode==ChatItemMode.DELETE){
				if(chatInfoObjBean.getType() == 1) {
				if(userInfo!=null&&userInfo.getUserId()==chatInfoObjBean.getUserId()) {
					tholder.icon.setVisibility(View.INVISIBLE);
				}else{
					tholder.icon.setVisibility(View.VISIBLE);
				}
			}else{
					tholder.icon.setVisibility(View.INVISIBLE);
				}
			}else{
				tholder.icon.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Unlike setMode and setUserInfo, this does not call notifyDataSetChanged, so the change shows
	 * only on the next redraw.
	 */
	public void setShowTypeThree(boolean showTypeThree){
		this.showTypeThree = showTypeThree;
	}
	
	ChatOperationListener itemListener;
	public void setItemListener(ChatOperationListener listener){
		this.itemListener = listener;
	}
	
}
