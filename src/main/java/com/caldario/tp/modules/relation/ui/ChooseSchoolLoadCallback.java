/*
 * Receives the result of a school search. A null or empty list stops the title progress bar and
 * shows a no-data toast. A non-empty list is sorted by pinyin name and replaces the fragment's
 * schools, and then the adapter redraws. A failure ends the same way as an empty result.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.Collections;
import java.util.List;

class ChooseSchoolLoadCallback extends ResultCallback {
    final ChooseSchoolFragment fragment;
    ChooseSchoolLoadCallback(ChooseSchoolFragment schoolfragment){
        this.fragment = schoolfragment;
    }
                @Override
                public void onSuccess(Object data) {
                    Logger.d("tester", "data = " + data);
                    List<School> schools = (List<School>) data;
                    if (schools==null || schools.isEmpty()) {
                        fragment.hideTitleProgressBar();
                        fragment.showToast("没有数据");
                    } else {
                        // The incoming list is sorted before it is copied, so schools only ever
                        // holds sorted data.
                        Collections.sort(schools, new SchoolNameComparator(fragment));
                        fragment.hideTitleProgressBar();
                        fragment.schools.clear();
                        fragment.schools.addAll(schools);
                        fragment.schoolAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(int errorCode, Object data) {
                    fragment.hideTitleProgressBar();
                    fragment.showToast("没有数据");
                }
}
