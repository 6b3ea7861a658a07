/*
 * Shows one article message in detail: it reads a serialized MessageData from the fragment
 * arguments and fills the title, sender name, description, creation date and picture grid from the
 * first article in its ArticleListInfo. initData supplies the message and the back-button id,
 * setMsg fills the views, and initTitleBar and initListeners wire the picture grid. The
 * description goes through ExpressionSpanHelper so that expression images and links are rendered.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.chat.bean.ArticleListInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.util.ExpressionSpanHelper;
import com.caldario.xixinbase.widget.MyGridView;
import com.caldario.xixinbase.widget.TextViewForSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MobileBroadCastDetailFragment extends TPBaseFragment {
	private TextViewForSpan descriptionView;
	private TextView dateView;
	private TextView nameView;
	private TextView titleView;
	/**
	 * Set only by setMsg, and only when the message holds a non-empty article list; otherwise it
	 * stays null, and initTitleBar checks for that.
	 */
	List<ArticlesInfo> articles;
	private MyGridView gridView;
	MessageData messageData;
	private Bundle arguments;
	@Override
	public int getLayoutId() {
		return R.layout.notice_detail;
	}
	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}
	@Override
	public void initViews() {
		descriptionView=(TextViewForSpan) findContentView(R.id.nd_detail_content);
		dateView=(TextView) findContentView(R.id.nd_detail_date);
		nameView=(TextView) findContentView(R.id.nd_detail_name);
		titleView=(TextView) findContentView(R.id.nd_title);
		gridView=(MyGridView) findContentView(R.id.gv_notice_detail);
	}

	@Override
	public void initData() {
		 arguments = getArguments();
		 // With no arguments imId stays 0. With arguments but no "GO_BACK_ID" key, getInt returns
		 // -1. setBackText therefore receives 0 or -1 in those two cases.
		 int imId=0;
		 if(arguments!=null){
			 messageData = (MessageData)arguments.getSerializable("INTENT_FLAG_OBJ");
			 imId = arguments.getInt("GO_BACK_ID", -1);
			 setMsg();
		 }
		 setBackText(imId);
		 
	}
	private void setMsg() {
		// Needs messageData to be set and its content to be an ArticleListInfo, or the cast fails.
		// Only the first article is shown.
		ArticleListInfo notes=(ArticleListInfo) messageData.getMsgContent();
		if(notes!=null&&notes.getList()!=null&&notes.getList().size()>0){
			articles = notes.getList();
			ArticlesInfo info=articles.get(0);
			titleView.setText(info.getTitle());
			nameView.setText(messageData.getUserName());
			setSpannableText(descriptionView, info.getDescription());
			// The Date constructor treats getCreatTime as epoch milliseconds. The output is the
			// date, a tab, then 24-hour hours and minutes in the default time zone.
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd\tHH:mm");  
			dateView.setText(sf.format(new Date(messageData.getCreatTime())));
			// The grid is hidden when the picture URL is null or empty; otherwise its layout
			// visibility is left as it is.
			if(info.getPicUrl()==null||"".equals(info.getPicUrl())){
				gridView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void initListeners() {
		gridView.setOnItemClickListener(new MobileBroadCastItemClickListener(this));
	}

	@Override
	public void initTitleBar() {
		if(articles!=null){
			// The adapter is attached only when setMsg found at least one article.
			gridView.setAdapter(new MobileBroadCastPicAdapter(this));
		}
	}
	private void setSpannableText(TextViewForSpan contentView,String description){
		String zhengze = getResources().getString(R.string.zhengze);
		try {
			// Expression images are sized 24dp square. Link spans are then added to the same
			// builder, and the result goes to both setText and loadText. Any exception is printed
			// and leaves the view unchanged.
			SpannableStringBuilder content = ExpressionSpanHelper
					.createExpressionText(getActivity(), description,DeviceInfo.dpToPx(24.0F), DeviceInfo.dpToPx(24.0F));
			ExpressionSpanHelper.applyLinkSpans(getActivity(), content);
			contentView.setText(content);
			contentView.loadText(content.toString(), true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
