/*
 * Handles the tab buttons of ChooseCardActivity: it restyles the tapped and previous tabs, shows
 * or hides the two divider lines, and swaps the content fragment. The friend and family tabs reuse
 * fragments the activity already holds, while the school, class, group, service and subscription
 * tabs build a new fragment with arguments each time. activity.selectedButtonId is the shared
 * state: it is compared before any change and overwritten with the tapped id at the end, so it
 * names the tab the next click is measured against.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.GradeFragment;
import com.caldario.tp.modules.relation.ui.GroupFragment;
import com.caldario.tp.modules.relation.ui.PublicAccountFragment;

class ChooseCardTabClickListener implements View.OnClickListener {
    final ChooseCardActivity activity;

    ChooseCardTabClickListener(ChooseCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skipped when the address book fragment has no search input.
        if (activity.addressBookFragment.searchInput != null) {// move focus off the search view
            activity.addressBookFragment.searchInput.clearFocus();
            activity.addressBookFragment.searchInput.requestFocus();
        }
        // Only on a change of tab does the new button get white text and the old one lose its
        // background and return to the normal text color; tapping the selected tab leaves both
        // alone, though the branch below still sets its background again.
        if (view.getId() != activity.selectedButtonId) {
            Button button = (Button) activity.findViewById(view.getId());
            button.setTextColor(activity.getResources().getColor(
                    android.R.color.white));
            button = (Button) activity.findViewById(activity.selectedButtonId);
            button.setBackgroundDrawable(null);
            button.setTextColor(activity.getResources().getColor(
                    R.color.find_btn_text_normal_color));
        }
        // One Bundle is built here and filled only by whichever branch creates a new fragment.
        final Bundle bundle = new Bundle();
        if (view.getId() == R.id.btn_card_friend) {
            // cardLineFirst is hidden only for the friend tab and cardLineLast only for the
            // subscription tab; every other tab shows both.
            activity.cardLineFirst.setVisibility(View.GONE);
            activity.cardLineLast.setVisibility(View.VISIBLE);
            activity.friendButton
                    .setBackgroundResource(R.drawable.border_left_choose_card);
            // Friend and family replace the fragment only on a change of tab, so reselecting keeps
            // the current fragment.
            if (view.getId() != activity.selectedButtonId) {
                activity.replaceFragment(activity.addressBookFragment, null);
            }
        } else if (view.getId() == R.id.btn_card_family) {
            activity.cardLineFirst.setVisibility(View.VISIBLE);
            activity.cardLineLast.setVisibility(View.VISIBLE);
            activity.familyButton
                    .setBackgroundResource(R.color.find_btn_text_normal_color);
            if (view.getId() != activity.selectedButtonId) {
                activity.replaceFragment(activity.familyMemberFragment, null);
            }
        } else if (view.getId() == R.id.btn_card_school) {
            activity.cardLineFirst.setVisibility(View.VISIBLE);
            activity.cardLineLast.setVisibility(View.VISIBLE);
            activity.schoolButton
                    .setBackgroundResource(R.color.find_btn_text_normal_color);
            // The other four tabs also rebuild when the fragment tagged "memberList" is visible,
            // so tapping the selected school tab from a member list returns to a new
            // GradeFragment; a change of tab always rebuilds.
            if (activity.isFragmentVisible("memberList")
                    || view.getId() != activity.selectedButtonId) {
                GradeFragment gradeFragment = new GradeFragment();
                // Every newly built fragment gets INTENT_FLAG_JUMP_TYPE 10; school and class
                // differ only in jump_to_group_type, 1 versus 2.
                bundle.putInt("INTENT_FLAG_JUMP_TYPE", 10);
                bundle.putInt("jump_to_group_type",
                        1);
                gradeFragment.setArguments(bundle);
                activity.replaceFragment(gradeFragment, null);
            }
        } else if (view.getId() == R.id.btn_card_class) {
            activity.cardLineFirst.setVisibility(View.VISIBLE);
            activity.cardLineLast.setVisibility(View.VISIBLE);
            activity.classButton
                    .setBackgroundResource(R.color.find_btn_text_normal_color);
            if (activity.isFragmentVisible("memberList")
                    || view.getId() != activity.selectedButtonId) {
                GradeFragment gradeFragment = new GradeFragment();
                bundle.putInt("INTENT_FLAG_JUMP_TYPE", 10);
                bundle.putInt("jump_to_group_type",
                        2);
                gradeFragment.setArguments(bundle);
                activity.replaceFragment(gradeFragment, null);
            }
        } else if (view.getId() == R.id.btn_card_group) {
            activity.cardLineFirst.setVisibility(View.VISIBLE);
            activity.cardLineLast.setVisibility(View.VISIBLE);
            activity.groupButton
                    .setBackgroundResource(R.color.find_btn_text_normal_color);
            if (activity.isFragmentVisible("memberList")
                    || view.getId() != activity.selectedButtonId) {
                GroupFragment groupFragment = new GroupFragment();
                bundle.putInt("INTENT_FLAG_JUMP_TYPE", 10);
                groupFragment.setArguments(bundle);
                activity.replaceFragment(groupFragment, null);
            }
        } else if (view.getId() == R.id.btn_card_serviceNo) {
            activity.cardLineFirst.setVisibility(View.VISIBLE);
            activity.cardLineLast.setVisibility(View.VISIBLE);
            activity.serviceNoButton
                    .setBackgroundResource(R.color.find_btn_text_normal_color);
            if (activity.isFragmentVisible("memberList")
                    || view.getId() != activity.selectedButtonId) {
                PublicAccountFragment paFragment = new PublicAccountFragment();
                bundle.putInt("INTENT_FLAG_JUMP_TYPE", 10);
                bundle.putInt("INTENT_FLAG_TYPE", 1);// type = 1 for service
                // account
                paFragment.setArguments(bundle);
                activity.replaceFragment(paFragment, null);
            }
        } else if (view.getId() == R.id.btn_card_subscribeNo) {
            activity.cardLineFirst.setVisibility(View.VISIBLE);
            activity.cardLineLast.setVisibility(View.GONE);
            activity.subscribeNoButton
                    .setBackgroundResource(R.drawable.border_right_choose_card);
            if (activity.isFragmentVisible("memberList")
                    || view.getId() != activity.selectedButtonId) {
                PublicAccountFragment paFragment = new PublicAccountFragment();
                bundle.putInt("INTENT_FLAG_JUMP_TYPE", 10);
                bundle.putInt("INTENT_FLAG_TYPE", 2); // type = 2 for
                // subscription
                // account
                paFragment.setArguments(bundle);
                activity.replaceFragment(paFragment, null);
            }
        }
        // Recorded last, after every comparison above has used the previous value; setting it
        // earlier would make each tap look like a reselect and skip the restyle and replace.
        activity.selectedButtonId = view.getId();
    }

}
