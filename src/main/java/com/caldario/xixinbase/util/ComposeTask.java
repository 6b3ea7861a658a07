/*
 * Runnable that GroupAvatarComposer starts on a new thread to compose the popped request's session
 * avatar.
 */
package com.caldario.xixinbase.util;

class ComposeTask implements Runnable {

	final GroupAvatarComposer owner;
	final AvatarTask task;

	ComposeTask(GroupAvatarComposer owner,AvatarTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		owner.composeAvatar(task.history);
	}
}
