/*
 * Switches the favorites screen between its image grid and video list. A tap on the current tab
 * does nothing; otherwise the old tab is unstyled, the new one highlighted, the chosen count and
 * bottom menu reset, the matching adapter taken out of edit mode, and the content or the
 * empty-data view shown. selectedTabId records the current tab.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.Button;

import com.caldario.tp.hd.R;

class MyFavoriteTabClickListener implements View.OnClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteTabClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Ignoring a tap on the current tab keeps its edit state and counters intact.
        if(v.getId() != this.activity.selectedTabId) {
            ((Button)this.activity.findViewById(v.getId())).setTextColor(this.activity.getResources().getColor(android.R.color.white));
            // The previous tab loses its background and gets the unselected text color; the new
            // tab's background is set in its branch below.
            Button selectedButton = (Button)this.activity.findViewById(this.activity.selectedTabId);
            selectedButton.setBackgroundDrawable(null);
            selectedButton.setTextColor(this.activity.getResources().getColor(R.color.desk_slidtab_color));
            if(v.getId() == R.id.btn_favorite_img) {
                // Switching tabs drops any selection count from the other tab.
                this.activity.choosenCount = 0;
                // Sharing to friends and circle is offered on the image tab only; the video branch
                // hides both.
                this.activity.shareFriendsView.setVisibility(View.VISIBLE);
                this.activity.shareCircleView.setVisibility(View.VISIBLE);
                // An open bottom menu slides down and is hidden; a closed one is left alone.
                if(this.activity.bottomMenu.getVisibility() == View.VISIBLE) {
                    this.activity.bottomMenu.startAnimation(this.activity.slideDownAnim);
                    this.activity.bottomMenu.setVisibility(View.GONE);
                }

                this.activity.imageTabButton.setBackgroundResource(R.drawable.border_left_find_options);
                if(this.activity.fromChat && this.activity.editable) {
                    this.activity.setRightText(R.string.edit);
                }

                // The adapter leaves edit mode and the right label resets to Edit, so edit state
                // never carries across a tab switch.
                this.activity.imageAdapter.setEditMode(false);
                this.activity.imageAdapter.notifyDataSetChanged();
                this.activity.setRightText(R.string.edit);
                this.activity.editable = false;
                this.activity.showingVideos = false;
                this.activity.videoList.setVisibility(View.GONE);
                // An empty image list disables the right button and shows the empty view; a null
                // list falls to the grid branch. The button is enabled only outside chat mode.
                if(this.activity.imageFavorites != null && this.activity.imageFavorites.size() == 0) {
                    this.activity.setRightState(false);
                    this.activity.imageGrid.setVisibility(View.GONE);
                    this.activity.noDataView.setVisibility(View.VISIBLE);
                } else {
                    if(!this.activity.fromChat) {
                        this.activity.setRightState(true);
                    } else {
                        this.activity.setRightState(false);
                    }

                    this.activity.imageGrid.setVisibility(View.VISIBLE);
                    this.activity.noDataView.setVisibility(View.GONE);
                }
            } else if(v.getId() == R.id.btn_favorite_video) {
                this.activity.choosenCount = 0;
                this.activity.shareFriendsView.setVisibility(View.GONE);
                this.activity.shareCircleView.setVisibility(View.GONE);
                if(this.activity.bottomMenu.getVisibility() == View.VISIBLE) {
                    this.activity.bottomMenu.startAnimation(this.activity.slideDownAnim);
                    this.activity.bottomMenu.setVisibility(View.GONE);
                }

                this.activity.videoTabButton.setBackgroundResource(R.drawable.border_right_find_options);
                // In chat mode the video tab marks the screen editable and disables the right
                // button.
                if(this.activity.fromChat) {
                    this.activity.editable = true;
                    this.activity.setRightState(false);
                }

                this.activity.showingVideos = true;
                this.activity.videoAdapter.setEditMode(false);
                this.activity.videoAdapter.notifyDataSetChanged();
                this.activity.setRightText(R.string.edit);
                this.activity.imageGrid.setVisibility(View.GONE);
                // Same rule as the image tab: an empty video list shows the empty view, a null one
                // shows the list.
                if(this.activity.videoFavorites != null && this.activity.videoFavorites.size() == 0) {
                    this.activity.setRightState(false);
                    this.activity.videoList.setVisibility(View.GONE);
                    this.activity.noDataView.setVisibility(View.VISIBLE);
                } else {
                    if(!this.activity.fromChat) {
                        this.activity.setRightState(true);
                    } else {
                        this.activity.setRightState(false);
                    }

                    this.activity.videoList.setVisibility(View.VISIBLE);
                    this.activity.noDataView.setVisibility(View.GONE);
                }
            }

            // Stored last so the reset at the top of the next tap targets this tab.
            this.activity.selectedTabId = v.getId();
        }

    }
}
