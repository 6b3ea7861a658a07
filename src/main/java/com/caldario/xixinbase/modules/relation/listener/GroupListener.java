/*
 * Builds a GroupInfo from the notification's MsgDesc and hands it, or just the group id, to the
 * abstract hooks that subclasses implement. The listener returns itself as its relation callback,
 * so onNotification is the method that receives each notification.
 */
package com.caldario.xixinbase.modules.relation.listener;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.MsgDesc;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.bean.Notification.NotifiType;
import com.caldario.xixinbase.modules.relation.callback.NotificationCallback;
import com.caldario.xixinbase.modules.relation.model.RelationItem;

/**
 * 群变化监听，注册到 NotificationDispatcher.addGroupListener，收到所有分组的通知：
 * 建群/建班通知交给 onGroupCreate，解散通知交给 onGroupDissolve，其余通知交给 onUpdateGroup(群号, 通知类型)。
 */
public abstract class GroupListener extends RelationItem implements NotificationCallback {

	public GroupListener() {
		super(Notification.Group.ALL, null);
	}

	@Override
	public NotificationCallback getRelation() {
		return this;
	}

	@Override
	public void onNotification(Notification notification) {
		MsgDesc desc = notification.getMsgDesc();
		// A GroupInfo is created even when desc is null, so the create and dissolve hooks never
		// get null, only an object with unset fields.
		GroupInfo group = new GroupInfo();
		if (desc != null) {
			group.setGroupId(desc.getQunId());
			group.setGroupName(desc.getQunName());
			group.setGroupAvatar(desc.getQunAvatar());
			group.setQunType(desc.getQunType());
		}
		switch (notification.getMsgType()) {
		case NotifiType.MSG_TYPE_QUN_CREATE:
		case NotifiType.MSG_TYPE_CLASS_CREATE:
			onGroupCreate(group);
			break;
		case NotifiType.MSG_TYPE_QUN_DISMISS:
		case NotifiType.MSG_TYPE_CLASS_DESTROY:
			onGroupDissolve(group);
			break;
		default:
			// A missing desc gives id 0. Otherwise the qun id is narrowed by the int cast.
			onUpdateGroup(desc == null ? 0 : (int) desc.getQunId(), notification.getMsgType());
			break;
		}
	}

	public abstract void onGroupCreate(GroupInfo group);

	public abstract void onGroupDissolve(GroupInfo group);

	/**
	 * onNotification never calls this hook.
	 */
	public abstract void onLoadMore(int offset, int groupType);

	public abstract void onUpdateGroup(int gid, int operationType);
}
