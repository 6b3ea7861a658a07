/*
 * Holds a list of articles for a chat message and converts it to and from protobuf NewsMessage
 * bytes and an XML response. getContentBytes and setContentBytes form the byte round trip, mapping
 * each article field by field to an Article, while setMsgContentByXml fills the same list from XML
 * items. Both readers add to the list, so loading into an instance that already holds articles
 * keeps the old ones and appends the new.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.chat.bean.base.XmlBaseMsg;
import com.caldario.xixinbase.modules.tcp.message.Article;
import com.caldario.xixinbase.modules.tcp.message.Article.ArticleBuilder;
import com.caldario.xixinbase.modules.tcp.message.NewsMessage;
import com.caldario.xixinbase.modules.tcp.message.NewsMessage.NewsMessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleListInfo extends BaseUserInfo implements MsgContent, Serializable
{
	private static final long serialVersionUID = 5437157086271110542L;

	/**
	 * Starts empty rather than null, so setContentBytes and setMsgContentByXml can add to it
	 * directly.
	 */
	private List<ArticlesInfo> list = new ArrayList<ArticlesInfo>();
	/**
	 * Returned as the content type and compared with 5 to pick the XML message type.
	 */
	private int articleType;

	public ArticleListInfo(int articleType)
	{
		this.articleType = articleType;
	}

	public List<ArticlesInfo> getList()
	{
		return list;
	}

	public void setList(ArrayList<ArticlesInfo> list)
	{
		this.list = list;
	}


	@Override
	public int getContentType() {
		return articleType;
	}

	@Override
	public byte[] getContentBytes(boolean content) {
		NewsMessageBuilder nmb = NewsMessage.newBuilder();
		for(ArticlesInfo article : getList()){
			nmb.addArticles(getAritcleBytes(article));
		}
		return nmb.build().toByteArray();
	}
	
	public Article getAritcleBytes(ArticlesInfo o){
        ArticleBuilder articleInfo = Article.newBuilder();
        articleInfo.setContentUrl(o.getContentUrl());
        articleInfo.setDescription(o.getDescription());
        articleInfo.setPicUrl(o.getPicUrl());
        articleInfo.setTitle(o.getTitle());
        return articleInfo.build();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isRead) {
		NewsMessage newsMessage;
		try {
			// If parsing throws, the catch logs at debug level and the list is left as it was.
			newsMessage = NewsMessage.parseFrom(content);
			List<Article> articles = newsMessage.getArticlesList();
			for(Article article :articles){
				ArticlesInfo ai = new ArticlesInfo();
				ai.setContentUrl(article.getContentUrl());
				ai.setDescription(article.getDescription());
				ai.setPicUrl(article.getPicUrl());
				ai.setTitle(article.getTitle());
				list.add(ai);
			}
		} catch (Exception e) {
			Logger.debug("MessageUtil", "getArticlesInfo ERR");
		}
	}
	
	@Override
	public String getDescriptionInfo() {
		// A null or empty list yields the placeholder "[图文]"; otherwise the first article's title
		// is shown.
		return getList() == null || getList().size() == 0 ? "[图文]" : getList().get(0).getTitle();
	}
	
	@Override
	public void transformObject(BaseMessage baseMessage) {
	}

	@Override
	public String getXmlByMsgContent(MessageData message) {
		return null;
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseXmlInfo) {
		for(XmlBaseMsg.item item:responseXmlInfo.getArticles().getItem()){
			ArticlesInfo article = new ArticlesInfo();
			article.setTitle(item.getTitle());
			article.setDescription(item.getDescription());
			article.setPicUrl(item.getPicUrl());
			article.setContentUrl(item.getUrl());
			getList().add(article );
		}
	}

	@Override
	public String getXmlMsgType() {
		return articleType == 5 ? "news" :"";
	}
}
