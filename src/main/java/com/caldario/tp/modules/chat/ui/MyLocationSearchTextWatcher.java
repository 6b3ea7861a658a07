/*
 * Shows the search layout while the address field is empty and hides it once it holds any text.
 */
package com.caldario.tp.modules.chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class MyLocationSearchTextWatcher implements TextWatcher {
    final MyLocationActivity activity;

    MyLocationSearchTextWatcher(MyLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; this hook and afterTextChanged are required by the interface and do
     * nothing.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s != null) {
            if(TextUtils.isEmpty(s)) {
                this.activity.searchLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.searchLayout.setVisibility(View.GONE);
            }
        }

    }

    public void afterTextChanged(Editable s) {
    }
}
