/*
 * Sets the add-friend button on DetailInfoFragment, and the relationType it will use, from an int
 * array of states.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoButtonStateCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoButtonStateCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(final Object object) {
        if (object != null) {
            int[] states = (int[]) object;
            // A two-element array hides the button. Otherwise states[0] decides: 9 shows it with
            // relationType 1, 5 shows it with the family label and relationType 3, and any other
            // value leaves the button untouched.
            if (states.length == 2) {
                this.owner.addFriendButton.setVisibility(View.GONE);
                return;
            } else if (states[0] == 9) {
                this.owner.addFriendButton.setVisibility(View.VISIBLE);
                this.owner.relationType = 1;
                return;
            } else if (states[0] == 5) {
                this.owner.addFriendButton.setVisibility(View.VISIBLE);
                this.owner.addFriendButton.setText(R.string.add_family_member);
                this.owner.relationType = 3;
                return;
            } else {
                return;
            }
        }
        // Reached only when the result is null: the button is shown with relationType 7.
        this.owner.addFriendButton.setVisibility(View.VISIBLE);
        this.owner.relationType = 7;
    }
}
