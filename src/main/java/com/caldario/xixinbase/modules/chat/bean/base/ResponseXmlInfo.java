/*
 * Holds a parsed public-account XML reply, adding to the XmlBaseMsg header one slot per kind of
 * content: text, image, voice, video, music and a news article list with its count.
 */
package com.caldario.xixinbase.modules.chat.bean.base;

public class ResponseXmlInfo extends XmlBaseMsg {

	/**
	 * text类型
	 */
	private String Content;

	/**
	 * image类型
	 */
	private Image Image;

	/**
	 * Voice 录音类型
	 */
	private Voice Voice;

	/**
	 * Video 视频类型
	 */
	private Video Video;

	/**
	 * Music 音乐类型
	 */
	private Music Music;

	/**
	 * Stored as read from the XML; nothing here ties it to the number of entries in Articles.
	 */
	private int ArticleCount;

	private Articles Articles;

	// 文本
	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	// 图片
	public Image getImage() {
		return Image;
	}

	public void setImage(Image image) {
		Image = image;
	}

	// 录音
	public Voice getVoice() {
		return Voice;
	}

	public void setVoice(Voice voice) {
		Voice = voice;
	}

	// 视频
	public Video getVideo() {
		return Video;
	}

	public void setVideo(Video video) {
		Video = video;
	}

	// 音乐
	public Music getMusic() {
		return Music;
	}

	public void setMusic(Music music) {
		Music = music;
	}

	// 图文
	public int getArticleCount() {
		return ArticleCount;
	}

	public void setArticleCount(int articleCount) {
		ArticleCount = articleCount;
	}

	public Articles getArticles() {
		return Articles;
	}

	public void setArticles(Articles articles) {
		Articles = articles;
	}

}
