/*
 * Background worker that, while the fragment's searching flag is true, takes text from searchQueue
 * and runs searchFriends on it off the UI thread.
 */
package com.caldario.tp.modules.relation.ui;

class AddressBookSearchThread extends Thread {
    final AddressBookFragment fragment;
    AddressBookSearchThread(AddressBookFragment addressBookfragment){
        this.fragment = addressBookfragment;
    }
                @Override
                public void run() {
                    while (fragment.searching) {
                        try {
                            // take blocks until input arrives. If newer text is already waiting,
                            // the taken text is skipped: typing "a" then "ab" quickly searches
                            // only "ab".
                            String input = fragment.searchQueue.take();
                            // only search for the latest input when several are queued
                            if(fragment.searchQueue.size() < 1){
                                fragment.searchFriends(input);
                            }
                        } catch (Exception e) {
                            // Exceptions, including an interrupt while blocked in take, are
                            // printed and the loop checks searching again.
                            e.printStackTrace();
                        }
                    }
                }
}
