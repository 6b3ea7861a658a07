/*
 * A plain holder for one favourite file: its name, local path, remote url, size, content type and
 * creation time, plus the editing flag. Every field has a getter and a setter, and none of them
 * does more than read or assign.
 */
package com.caldario.xixinbase.bean;

/**
 * 收藏的文件，一行 favorite_table
 */
public class Favorite extends BaseBean {
	private static final long serialVersionUID = -4271905839164728113L;

	/**
	 * Its accessors are named getcContentType and setcContentType, keeping the field's lower-case
	 * first letter.
	 */
	private int cContentType;
	private long dwCreateTime;
	private String fileName;
	/**
	 * filePath and fileUrl are separate fields, and nothing here ties one to the other.
	 */
	private String filePath;
	private String fileUrl;
	private long fileSize;
	private String dwReserve;
	/**
	 * Only the list screens use this, to show the check box; it is not stored.
	 */
	private boolean editing;

	public int getcContentType() {
		return cContentType;
	}

	public void setcContentType(int cContentType) {
		this.cContentType = cContentType;
	}

	public long getDwCreateTime() {
		return dwCreateTime;
	}

	public void setDwCreateTime(long dwCreateTime) {
		this.dwCreateTime = dwCreateTime;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getDwReserve() {
		return dwReserve;
	}

	public void setDwReserve(String dwReserve) {
		this.dwReserve = dwReserve;
	}

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}
}
