/*
 * Passes the tapped grade name to the fragment's grade listener, then pops the back stack at once
 * to close the chooser. The pop is skipped when the fragment has no FragmentManager.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

class ChooseGradeItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseGradeFragment fragment;
    ChooseGradeItemClickListener(ChooseGradeFragment gradefragment){
        fragment = gradefragment;
    }
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fragment.getGradeChooseListener().onGradeChosen(fragment.gradeNames.get(position));
                if (fragment.getFragmentManager() != null) {
                    fragment.getFragmentManager().popBackStackImmediate();
                }
            }
            
}
