/*
 * Starts a group search from the keyboard's enter or search action by passing the typed text to
 * the fragment's searchGroups.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class AddGroupEditorActionListener implements TextView.OnEditorActionListener {

    final AddGroupFragment fragment;

    AddGroupEditorActionListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean finished = false;
        // IME_NULL comes from a hardware enter key and IME_ACTION_SEARCH from the soft search key;
        // any other action returns false, so the default handling still runs.
        switch (actionId) {
            case EditorInfo.IME_NULL:
            case EditorInfo.IME_ACTION_SEARCH:
                CharSequence s = v.getText();
                // A key press sends both a down and an up event, so the search runs only on
                // ACTION_DOWN or when no event is given; empty text still consumes the action.
                if (!TextUtils.isEmpty(s)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    fragment.searchGroups(s.toString());
                }
                finished = true;
                break;
        }
        return finished;
    }
}
