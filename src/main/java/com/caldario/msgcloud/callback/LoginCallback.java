/*
 * Login outcome callback; a failure carries an int flag and an untyped result.
 */
package com.caldario.msgcloud.callback;

public interface LoginCallback {
	void onSuccess(Object result);

	void onFailure(int flag, Object result);
}
