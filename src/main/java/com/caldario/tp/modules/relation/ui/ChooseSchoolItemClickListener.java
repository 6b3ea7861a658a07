/*
 * Hands the tapped School to the fragment's school listener, then closes the chooser by popping
 * the back stack at once. The pop is skipped when no FragmentManager is attached.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.School;

class ChooseSchoolItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseSchoolFragment fragment;
    ChooseSchoolItemClickListener(ChooseSchoolFragment schoolfragment){
        this.fragment = schoolfragment;
    }
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes schools directly, and that list is in the pinyin order
                // that ChooseSchoolLoadCallback sorts it into.
                School school = fragment.schools.get(position);
                fragment.getSchoolChooseListener().onSchoolChosen(school);
                if (fragment.getFragmentManager() != null) {
                    fragment.getFragmentManager().popBackStackImmediate();
                }
            }
}
