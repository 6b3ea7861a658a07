/*
 * Dispatches clicks on the school chooser by view id through SafeClickListener's
 * avertRepeatOnClick. The province button opens the city dialog, the search button runs a keyword
 * search, and the finish button confirms the city picker.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class ChooseSchoolClickListener extends SafeClickListener {
    final ChooseSchoolFragment fragment;
    ChooseSchoolClickListener(ChooseSchoolFragment schoolfragment){
        this.fragment = schoolfragment;
    }
            @Override
            public void avertRepeatOnClick(View v) {
                switch (v.getId()) {
                case R.id.choose_province:
                    // The keyboard is hidden before the city dialog opens for province selection.
                    fragment.hideSoftInput(fragment.schoolNameInput);
                    fragment.showCityDialog();
                    break;
                case R.id.choose_school_school_search_btn:
                    // The keyword is trimmed, so input of only spaces counts as empty and shows
                    // the search error toast instead of searching. A real keyword is searched with
                    // zone 0, meaning no city filter is passed.
                    String keyword = fragment.schoolNameInput.getText().toString().trim();
                    if (keyword!=null&&!"".equals(keyword)) {
                        fragment.searchSchools(0, 0, keyword);
                    } else {
                        fragment.showToast(R.string.choose_school_search_error);
                    }
                    break;
                case R.id.finish:
                    // The picker's choice is confirmed before the city dialog is closed.
                    fragment.cityChooser.confirm();
                    fragment.hideCityDialog();
                    break;
                // Clicks from any other view are ignored.
                default:
                    break;
                }
            }
}
