/*
 * Forwards the picked row of the scope pop-up menu to CreateGroupTableFragment.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

class CreateGroupTableSecondItemClickListener implements AdapterView.OnItemClickListener {
    final CreateGroupTableFragment owner;

    CreateGroupTableSecondItemClickListener(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the raw row position with no header adjustment, so index 0 is the first scope
        // entry.
        this.owner.updateScope(position);
    }
}
