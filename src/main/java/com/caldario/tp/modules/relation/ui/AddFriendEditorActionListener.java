/*
 * Sends the keyboard's search action, or an unspecified action, from a text field to
 * AddFriendFragment.onSearchSubmit and consumes it; any other action is returned unhandled.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddFriendEditorActionListener implements TextView.OnEditorActionListener {
    final AddFriendFragment fragment;
    AddFriendEditorActionListener(AddFriendFragment friendfragment){
        this.fragment = friendfragment;
    }
                
                @Override
                public boolean onEditorAction(TextView v, int actionId,
                        KeyEvent event) {
                    // IME_ACTION_UNSPECIFIED equals the value a hardware Enter key reports, so
                    // Enter also submits.
                    if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED){    
                        // Submitting only on ACTION_DOWN, or when no key event comes with a
                        // soft-keyboard action, gives one search per press instead of two.
                        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                            fragment.onSearchSubmit();
                        }
                        return true;
                    }else{
                        return false;
                    }
                }
}
