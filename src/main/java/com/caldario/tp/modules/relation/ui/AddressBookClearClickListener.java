/*
 * Empties the search input of the AddressBookFragment it was built with whenever the attached view
 * is clicked.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

class AddressBookClearClickListener implements View.OnClickListener {
    final AddressBookFragment fragment;
    AddressBookClearClickListener(AddressBookFragment addressBookfragment){
        this.fragment = addressBookfragment;
    }
                    @Override
                    public void onClick(View v) {
                        fragment.searchInput.setText("");
                    }
}
