/*
 * Back action for the person home page opened from DetailInfoClickListener; it immediately pops
 * the back stack of that listener's detail fragment.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.modules.find.ui.ActionListener;

class PersonHomeBackCallback implements ActionListener {

    final DetailInfoClickListener parent;

    PersonHomeBackCallback(DetailInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction() {
        parent.fragment.getFragmentManager().popBackStackImmediate();
    }
}
