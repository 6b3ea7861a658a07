/*
 * Forwards the picked row of the period pop-up menu to CreateGroupTableFragment.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

class CreateGroupTableFirstItemClickListener implements AdapterView.OnItemClickListener {
    final CreateGroupTableFragment owner;

    CreateGroupTableFirstItemClickListener(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the raw row position with no header adjustment, so index 0 is the first period
        // entry.
        this.owner.updatePeriod(position);
    }
}
