/*
 * On click, reads the input field, trims surrounding whitespace and passes the text, possibly
 * empty, with the handler's current article to shareArticle.
 */
package com.caldario.tp.utils;

import android.content.DialogInterface;
import android.widget.EditText;

class ShareInputClickListener implements DialogInterface.OnClickListener {
	
		final XixinShareHandler handler;
	
		final EditText inputText;
	
		ShareInputClickListener(XixinShareHandler handler, EditText inputText) {
			this.handler = handler;
			this.inputText = inputText;
		}
	
		public void onClick(DialogInterface dialog, int which) {
			String input = inputText.getText().toString().trim();
			handler.shareArticle(input, handler.article);
		}
	}
