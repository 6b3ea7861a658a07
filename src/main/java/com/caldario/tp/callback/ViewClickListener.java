/*
 * Click callback that receives the clicked View.
 */
package com.caldario.tp.callback;

import android.view.View;

public interface ViewClickListener{
	public void onClick(View view);
}
