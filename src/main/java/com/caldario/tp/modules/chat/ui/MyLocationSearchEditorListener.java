/*
 * Runs a place search in the map SDK when the keyboard's search key is pressed, using the trimmed
 * text of the address field.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class MyLocationSearchEditorListener implements TextView.OnEditorActionListener {
    final MyLocationActivity activity;

    MyLocationSearchEditorListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the IME search action starts a search. Other actions return false
     * and get the default handling.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.activity.showProgressBarInTitle();
            // Cleared first so stale places are not shown beside the new results.
            if(this.activity.poiList != null) {
                this.activity.poiList.clear();
            }

            // Only page 0, the first page of results, is requested.
            this.activity.poiSearch.searchInCity((new PoiCitySearchOption()).city("").keyword(this.activity.addrInput.getText().toString().trim()).pageNum(0));
            result = true;
        }

        return result;
    }
}
