/*
 * A plain holder for update data, with one getter and one setter for each field and no other
 * logic.
 */
package com.caldario.xixinbase.bean;

/**
 * 升级信息，由 ApkUpdateXmlHandler 从升级 xml 读出
 */
public class ApkUpdateInfo {
	private int versionCode;
	private String versionName;
	private int minVersionCode;
	/**
	 * The array is stored and returned as given, not copied, so a caller that changes its elements
	 * changes this object.
	 */
	private String[] updateInfos;
	private String downloadUrl;
	private String fileName;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getMinVersionCode() {
		return minVersionCode;
	}

	public void setMinVersionCode(int minVersionCode) {
		this.minVersionCode = minVersionCode;
	}

	public String[] getUpdateInfos() {
		return updateInfos;
	}

	public void setUpdateInfos(String[] updateInfos) {
		this.updateInfos = updateInfos;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
