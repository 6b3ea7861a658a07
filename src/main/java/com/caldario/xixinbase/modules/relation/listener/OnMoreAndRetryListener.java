/*
 * Base for paging and retry callbacks. Subclasses supply onMore and onRetry, while status changes
 * arrive at onStatus and are ignored.
 */
package com.caldario.xixinbase.modules.relation.listener;

import com.caldario.xixinbase.modules.relation.bean.RequestCombineBean;
import com.caldario.xixinbase.modules.relation.callback.StatusCallback;

/**
 * 加载更多与重试的回调，也作为通知分组变化的监听注册到 NotificationDispatcher.addTypeListener；
 * 分组变化本身不需要它处理。
 */
public abstract class OnMoreAndRetryListener implements StatusCallback {

	@Override
	public void onStatus(int status) {
	}

	public abstract void onMore(RequestCombineBean object);

	public abstract void onRetry();
}
