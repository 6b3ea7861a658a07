/*
 * Back handler for PersonHomeFragment that pops its fragment manager's back stack immediately
 * instead of scheduling the pop.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.ui.BackListener;

class PersonHomeBackListener implements BackListener {
    final PersonHomeFragment fragment;

    PersonHomeBackListener(PersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBack() {
        fragment.getFragmentManager().popBackStackImmediate();
    }
}
