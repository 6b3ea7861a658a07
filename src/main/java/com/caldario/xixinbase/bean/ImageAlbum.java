/*
 * A plain holder for one image folder: its path, the path of its first image, and its image count.
 */
package com.caldario.xixinbase.bean;

/**
 * 相册：图片所在的文件夹、第一张图和图片数
 */
public class ImageAlbum {
	private String dir;
	private String firstImagePath;
	private int count;

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	/**
	 * The last part of the folder path.
	 */
	public String getName() {
		if (dir == null) {
			return null;
		}
		// With no slash, the whole dir is returned, and a trailing slash gives "": "/sdcard/DCIM"
		// yields "DCIM", but "/sdcard/DCIM/" yields "".
		return dir.substring(dir.lastIndexOf('/') + 1);
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
