/*
 * An empty base class with only a no-argument constructor.
 */
package com.caldario.xixinbase.b;

/**
 * 登录会话下各个管理类（聊天、关系链、设置、桌面应用）的基类
 */
public class BaseSessionManager {

	public BaseSessionManager() {
	}
}
