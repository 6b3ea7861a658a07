package com.caldario.tp.modules.relation.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.ui.SelectFriendActivity;

/**
 * Drives the address-book search from the input text. Non-blank text is queued as a query; blank
 * text ends the search and restores the normal list.
 */
class AddressBookSearchWatcher implements TextWatcher {
    final AddressBookFragment fragment;

    AddressBookSearchWatcher(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.d("AddressBookFragment", "onTextChanged s=" + s + " start=" + start + " before=" + before + " count=" + count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger.d("AddressBookFragment", "beforeTextChanged s=" + s + " start=" + start + " after=" + after + " count=" + count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so whitespace-only input counts as empty.
        String searchText = s.toString().trim();
        Logger.d("AddressBookFragment", "afterTextChanged searchText=" + searchText);
        if (s == null || "".equals(searchText)) {
            // For jumpType 10 in ChooseCardActivity, and for 1002 in SelectFriendActivity, the
            // host's chooseTypeLayout shows while the box is empty and hides while searching.
            if (fragment.jumpType == 10
                    && fragment.getActivity() instanceof ChooseCardActivity) {
                ((ChooseCardActivity) fragment.getActivity()).chooseTypeLayout.setVisibility(View.VISIBLE);
                fragment.searchInput.clearFocus();
                fragment.searchInput.requestFocus();
            }else if (fragment.jumpType == 1002
                    && fragment.getActivity() instanceof SelectFriendActivity) {
                ((SelectFriendActivity) fragment.getActivity()).chooseTypeLayout.setVisibility(View.VISIBLE);
                fragment.searchInput.clearFocus();
                fragment.searchInput.requestFocus();
            }

            // Clearing the flag and the queue drops any queued queries before the list view is
            // restored.
            fragment.searching = false;

            fragment.searchQueue.clear();
            fragment.updateListVisibility();

            fragment.deleteButton.setVisibility(View.GONE);
            return;
        }

        if (fragment.jumpType == 10
                && fragment.getActivity() instanceof ChooseCardActivity) {
            ((ChooseCardActivity) fragment.getActivity()).chooseTypeLayout.setVisibility(View.GONE);
            fragment.searchInput.clearFocus();
            fragment.searchInput.requestFocus();
        }else if (fragment.jumpType == 1002
                && fragment.getActivity() instanceof SelectFriendActivity) {
            ((SelectFriendActivity) fragment.getActivity()).chooseTypeLayout.setVisibility(View.GONE);
            fragment.searchInput.clearFocus();
            fragment.searchInput.requestFocus();
        }

        // The delete button is visible only while there is text.
        fragment.deleteButton.setVisibility(View.VISIBLE);

        fragment.listView.setVisibility(View.GONE);

        // The flag is set and loading starts before the text is queued.
        fragment.searching = true;
        fragment.startLoading();

        // Every change enqueues a new query, so fast typing can queue several.
        fragment.searchQueue.offer(searchText);
    }
}
