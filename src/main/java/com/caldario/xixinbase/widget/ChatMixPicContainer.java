/*
 * Fills a vertical, centered list with views for an article message. One article becomes a single
 * card, and several become a title card for the first article followed by one row per remaining
 * article. Each child gets click and long-click listeners built from this container and the
 * article list, and rows are also given their index.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.WorkNoticeInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;

import java.util.List;

public class ChatMixPicContainer extends LinearLayout {

	public ChatMixPicContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}
	
	public ChatMixPicContainer(Context context) {
		super(context);
		initLayout(context);
	}
	
	private void initLayout(Context context) {
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	ArticleClickCallback listener;
	
	public void bindArticles(MessageData mesData,List<ArticlesInfo> articles, int type){
		MsgContent data = mesData.getMsgContent();
		String userName = mesData.getUserName();
		if(articles == null){
			// With no list passed in, the message content must be an ArticleListInfo, or the cast
			// fails.
			articles = ((ArticleListInfo)data).getList();
		}
		// Clearing first means a rebind replaces the old children; a null or empty list leaves the
		// container empty.
		removeAllViews();
		if(articles != null && articles.size() == 1){
			SingleMixItem item = new SingleMixItem(getContext());
			item.showReadButton();
			item.bind(articles.get(0), userName, type);
			if(type == 13){
				item.setPublishTime(mesData.getCreatTime());
			}else if(type == 14){
				item.hideReadButton();
				// The publish time is a string of seconds converted to milliseconds, so "5"
				// becomes 5000; a non-numeric string throws NumberFormatException.
				item.setPublishTime(Long.parseLong(((WorkNoticeInfo)mesData.getMsgContent()).getPublishTime())*1000L);
			}
			
			item.setOnClickListener(new ChatMixPicClickListener(this, articles));
			item.setOnLongClickListener(new ChatMixPicLongClickListener(this, articles));
			addView(item);
		}else if(articles != null && articles.size() > 1){
			MulpiMixTitleItem item = new MulpiMixTitleItem(getContext());
			item.setMsgDesc(articles.get(0));
			addView(item);
			item.setOnClickListener(new ChatMixPicPreviewClickListener(this, articles));
			item.setOnLongClickListener(new ChatMixPicPreviewLongClickListener(this, articles));

			// Starts at 1 because article 0 is shown by the title card; index i is passed so each
			// row's listeners refer to their own article.
			for(int i=1;i<articles.size();i++){
				MulpiMixItem row = new MulpiMixItem(getContext());
				row.setMsgDesc(articles.get(i));
				addView(row);
				row.setOnClickListener(new ChatMixPicIndexClickListener(this, articles,i));
				row.setOnLongClickListener(new ArticleLongClickListener(this, articles,i));
			}
		}
	}
	
	public void setListener(ArticleClickCallback listener) {
		this.listener = listener;
	}
	
	
}
