package com.caldario.xixinbase.modules.chat.bean.base;

import java.io.Serializable;

/**
 * Common part of a chat message that is handed between screens (share and forward). MessageData
 * extends it.
 */
public class MessageDataBase implements Serializable {

	private static final long serialVersionUID = 3129566021862453047L;

	private long creatTime; //创建时间

	public long getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(long creatTime) {
		this.creatTime = creatTime;
	}
}
