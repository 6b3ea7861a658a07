/*
 * Serializable holder for one album's name, its photo count as text and its photo entries, with a
 * helper that flattens the entries into their URLs.
 */
package com.caldario.xixinbase.modules.person.bean;

import java.io.Serializable;
import java.util.List;

public class AlbumImage implements Serializable{
	private static final long serialVersionUID = -1224902536862196789L;
	
	private String albumName;
	private String photoCount;
	private List<AlbumImagenfo> photoList;
	public String getAlbumName() {
		return albumName;
	}
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	public String getPhotoCount() {
		return photoCount;
	}
	public void setPhotoCount(String photoCount) {
		this.photoCount = photoCount;
	}
	public List<AlbumImagenfo> getPhotoList() {
		return photoList;
	}
	public void setPhotoList(List<AlbumImagenfo> photoList) {
		this.photoList = photoList;
	}
	
	/**
	 * Returns one URL per entry in list order, so three entries give a length-3 array; a null list
	 * gives an empty array, and photoCount is not consulted.
	 */
	public String[] getAlbumImages() {
		int size  = photoList == null ? 0 : photoList.size();
		String[] images = new String[size];
        for (int i = 0; i < size; i++) {
        	images[i] = photoList.get(i).getPhotoUrl();
        }
        
        return images;
	}
}
