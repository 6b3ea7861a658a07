/*
 * Dispatches taps inside CreateGroupTableFragment by view id. It opens the period and scope pop-up
 * menus, drives the city chooser dialog, hides the keyboard on background taps, and submits the
 * form.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

class CreateGroupTableClickListener extends SafeClickListener {
    final CreateGroupTableFragment owner;

    CreateGroupTableClickListener(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        int id = v.getId();
        if (id == R.id.create_group_table_group_period_container) {
            // Anchored under the period text, with the x offset and width taken from dimension
            // resources and the height set to wrap its content. The scope menu below uses the same
            // sizes.
            this.owner.periodMenu.showAt(this.owner.periodText, (int) this.owner.getResources().getDimension(R.dimen.dp_500), DeviceInfo.dpToPx(0.0f), this.owner.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width_small), LayoutParams.WRAP_CONTENT);
        } else if (id == R.id.create_group_table_group_area_container) {
            this.owner.chooserDialog.show();
            // The first time the dialog opens, areaPicked is still false, so nothing is restored.
            // Every later opening restores the previous selection before the chooser is shown.
            if (this.owner.areaPicked) {
                this.owner.cityChooser.restoreSelection();
            }
            this.owner.areaPicked = true;
            this.owner.cityChooser.show();
        } else if (id == R.id.create_group_table_scop_container) {
            this.owner.scopeMenu.showAt(this.owner.scopeText, (int) this.owner.getResources().getDimension(R.dimen.dp_500), DeviceInfo.dpToPx(0.0f), this.owner.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width_small), LayoutParams.WRAP_CONTENT);
        } else if (id == R.id.create_group_table_container) {
            this.owner.hideSoftInput(v);
        } else if (id == R.id.create_group_table_complete) {
            // Submits only when validateInput returns true, so invalid input never reaches
            // submitGroup.
            if (this.owner.validateInput()) {
                this.owner.submitGroup();
            }
        } else if (id == R.id.finish) {
            // Confirms the current selection before the chooser is hidden and the dialog
            // dismissed.
            this.owner.cityChooser.confirm();
            this.owner.cityChooser.hide();
            this.owner.chooserDialog.dismiss();
        }
    }
}
