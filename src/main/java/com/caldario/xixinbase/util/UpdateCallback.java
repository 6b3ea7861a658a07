/*
 * Optional hooks for update results; by default nothing happens and the Activity is finished.
 */
package com.caldario.xixinbase.util;

public abstract class UpdateCallback {

	public void onResult(Object... result) {
	}

	public void onFinish() {
		
	}
    /**
     * 如果为false则关闭当前Activity
     * @return
     */
    public boolean isKeepAlive(){
        return false;
    }
}
