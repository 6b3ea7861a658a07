package com.caldario.xixinbase.util;

public interface ValueCallback2
{
	public void onValueChanged(int value);
}
