/*
 * Describes one download and works out two display values from its own fields. setFileCategory()
 * picks a category code from the url's extension, which getCategoryName turns into a label, and
 * setSize() formats length as text. Both derived fields change only when these no-argument setters
 * run, so they must be called after url or length is set.
 */
package com.caldario.xixinbase.bean;

import com.caldario.xixinbase.util.AppHelper;

import java.util.Locale;

/**
 * 下载任务，一行下载表
 */
public class DownLoadDetailBean extends BaseBean {
	private static final long serialVersionUID = 5830274118394061127L;

	/**
	 * Codes kept in fileCategory. getCategoryName maps any other value to the "other" label,
	 * including a value stored through setFileCategory(int).
	 */
	public static final int CATEGORY_OTHER = 0;
	public static final int CATEGORY_APP = 1;
	public static final int CATEGORY_VIDEO = 2;
	public static final int CATEGORY_AUDIO = 3;
	public static final int CATEGORY_IMAGE = 4;
	public static final int CATEGORY_DOCUMENT = 5;

	private int fileId;
	private String fileName;
	private String iconUrl;
	private String url;
	private int status;
	private int progress;
	private String savePath;
	private int fileCategory;
	private long length;
	private String size;

	public int getFileId() {
		return fileId;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public int getFileCategory() {
		return fileCategory;
	}

	public void setFileCategory(int fileCategory) {
		this.fileCategory = fileCategory;
	}

	/**
	 * Takes the category from the extension of the url.
	 */
	public void setFileCategory() {
		// The match is exact against the lower-cased extension: "A.MP4" counts as video, but
		// ".mpeg" falls to CATEGORY_OTHER.
		String ext = getExtension();
		if (".apk".equals(ext)) {
			fileCategory = CATEGORY_APP;
		} else if (".mp4".equals(ext) || ".3gp".equals(ext) || ".avi".equals(ext)
				|| ".flv".equals(ext) || ".rmvb".equals(ext) || ".mkv".equals(ext)) {
			fileCategory = CATEGORY_VIDEO;
		} else if (".mp3".equals(ext) || ".amr".equals(ext) || ".wav".equals(ext)
				|| ".aac".equals(ext)) {
			fileCategory = CATEGORY_AUDIO;
		} else if (".jpg".equals(ext) || ".jpeg".equals(ext) || ".png".equals(ext)
				|| ".gif".equals(ext) || ".bmp".equals(ext)) {
			fileCategory = CATEGORY_IMAGE;
		} else if (".txt".equals(ext) || ".doc".equals(ext) || ".docx".equals(ext)
				|| ".pdf".equals(ext) || ".xls".equals(ext) || ".xlsx".equals(ext)
				|| ".ppt".equals(ext) || ".pptx".equals(ext)) {
			fileCategory = CATEGORY_DOCUMENT;
		} else {
			fileCategory = CATEGORY_OTHER;
		}
	}

	public String getCategoryName() {
		switch (fileCategory) {
		case CATEGORY_APP:
			return "应用";
		case CATEGORY_VIDEO:
			return "视频";
		case CATEGORY_AUDIO:
			return "音频";
		case CATEGORY_IMAGE:
			return "图片";
		case CATEGORY_DOCUMENT:
			return "文档";
		default:
			return "其他";
		}
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Writes the length (bytes) as text.
	 */
	public void setSize() {
		// Reads the current length, so setLength must come first or the text shows the old value.
		size = AppHelper.formatFileSize(length);
	}

	/**
	 * The extension of the url's last path part with its dot, lower case (".apk"), or "" when it
	 * has none.
	 */
	public String getExtension() {
		if (url == null) {
			return "";
		}
		String path = url;
		int end = path.indexOf('?');
		if (end >= 0) {
			path = path.substring(0, end);
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.lastIndexOf('.');
		// The result keeps its dot, and Locale.US makes the lower-casing the same whatever the
		// device language; a name that ends in a dot gives ".".
		return dot < 0 ? "" : name.substring(dot).toLowerCase(Locale.US);
	}
}
