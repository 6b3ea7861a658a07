/*
 * Menu tree for a public account, parsed with Gson from stored JSON into a list whose items may
 * nest child items in subButton.
 */
package com.caldario.xixinbase.modules.relation.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 公众号菜单项。type 为 "view" 时打开 url，"local" 时执行 nativeMethod，其他类型把 key 作为事件发给公众号；
 * 有 subButton 的是一级菜单。
 */
public class PublicAccountMenu {

	private String name;
	private String type;
	private String key;
	private String url;
	private String nativeMethod;
	private List<PublicAccountMenu> subButton;

	/**
	 * 解析公众号信息里保存的菜单 JSON（菜单数组）。空串或无法解析时返回 null。
	 */
	public static List<PublicAccountMenu> getAccountMenuByJsonStr(String json) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			// The anonymous TypeToken subclass keeps the generic type List<PublicAccountMenu>,
			// which a plain class literal would lose to erasure.
			return new Gson().fromJson(json, new TypeToken<List<PublicAccountMenu>>() {
			}.getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getKey() {
		return key;
	}

	public String getUrl() {
		return url;
	}

	public String getNativeMethod() {
		return nativeMethod;
	}

	public List<PublicAccountMenu> getSubButton() {
		return subButton;
	}
}
