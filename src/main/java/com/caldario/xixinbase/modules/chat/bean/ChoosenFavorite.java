/*
 * Collects the favorites a user has selected, and addChoosenInfo keeps each one at most once.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.xixinbase.bean.Favorite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 被选择的favorite会放到该类的对象里面
 */
public class ChoosenFavorite implements Serializable {

	private static final long serialVersionUID = 1002044295602403755L;
	private List<Favorite> choosenList = new ArrayList<Favorite>();

	/**
	 * 添加选中信息
	 * 
	 * @param info
	 */
	public void addChoosenInfo(Favorite info) {
		// contains relies on Favorite equality; a list passed to setChoosenList is taken as is,
		// with no duplicate check.
		if (!choosenList.contains(info)) {
			choosenList.add(info);
		}
	}

	/**
	 * 移除选中信息
	 * 
	 * @param info
	 */
	public void removeChoosenInfo(Favorite info) {
		choosenList.remove(info);
	}

	public List<Favorite> getChoosenList() {
		return choosenList;
	}

	public void setChoosenList(List<Favorite> choosenList) {
		this.choosenList = choosenList;
	}

	public int getChoosenListSize() {
		return this.choosenList.size();
	}

}
