/*
 * Handles taps in the address book friend list. It maps the tapped row to a friend and moves the
 * highlighted selection to that row. It then acts on that friend according to the fragment's
 * jumpType: it returns the friend to the calling activity, opens a share confirmation through the
 * activity or the fragment, asks ChooseCardActivity to send a card, or opens the friend's profile.
 * All the state it reads lives on the fragment: friends, selectedPosition and the content, path
 * and message fields for sharing.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.utils.ShareHelper;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class AddressBookFriendItemClickListener implements AdapterView.OnItemClickListener {
    final AddressBookFragment fragment;
    AddressBookFriendItemClickListener(AddressBookFragment addressBookfragment){
        this.fragment = addressBookfragment;
    }
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // ListView positions count header rows, so they are subtracted to index
                    // friends. With one header, a tap at position 3 picks friends[2], and a tap on
                    // the header gives -1, which is ignored.
                    position = position - fragment.listView.getHeaderViewsCount();
                    if (position >= 0) {
                        UserInfo user = fragment.friends.get(position);
                        if (fragment.selectedPosition != position) {
                            // When scrolledToUser is false, the row at the old selectedPosition
                            // gets the plain selector background back before the selection moves,
                            // so its highlight does not stay.
                            if (!fragment.scrolledToUser) {
                                View itemView = fragment.findContentView(fragment.selectedPosition);
                                if (itemView != null) {
                                    itemView.setBackgroundResource(R.drawable.white_grayer_selector);
                                }
                            }
                            fragment.setSelectedPosition(position, true);
                            // Rebinding the rows lets the adapter draw the new highlight.
                            fragment.friendAdapter.notifyDataSetChanged();
                        }
                        
                        // For jumpType 1003 or 1005, the chosen friend goes back as a one-element
                        // list under INTENT_FLAG_OBJ with type 101, and the host activity finishes
                        // with RESULT_OK.
                        if (fragment.jumpType == 1003
                                || fragment.jumpType == 1005) {
                            Intent intent = new Intent();
                            List<UserInfo> objList = new ArrayList<UserInfo>();
                            objList.add(user);
                            intent.putExtra("INTENT_FLAG_OBJ", (Serializable) objList);
                            intent.putExtra("INTENT_FLAG_TYPE", 101);
                            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            fragment.getActivity().finish();
                            
                        } else if (fragment.jumpType == 1001
                                || fragment.jumpType == 1002) {
                            Logger.d("AddressBookFragment", "activity =" + fragment.getActivity());
                            // For 1001 or 1002, the activity-based share confirmation gets the
                            // friend as its only target, with the friend's id and name and the
                            // fragment's content, path and message data.
                            List<BaseInfo> shapredObjs = new ArrayList<BaseInfo>();
                            shapredObjs.add(user);
                            ShareHelper.showShareConfirm(fragment.getActivity(), user
                                    .getUserId(), fragment.getUserInfo(), fragment.pathType,
                                    fragment.content, fragment.pathDuration,
                                    fragment.jumpType, user
                                            .getUserName(),
                                    6, shapredObjs,
                                    fragment.messageData);
                        } else if (fragment.jumpType == 1007) {
                            List<BaseInfo> shapredObjs = new ArrayList<BaseInfo>();
                            shapredObjs.add(user);
                            // The confirm text names the friend by user name and falls back to the
                            // numeric id when the name is null or empty. For example, id 42 with
                            // an empty name gives "42".
                            String tar = "" + user.getUserId();
                            if (user.getUserName() != null && !user.getUserName().equals("")) {
                                tar = user.getUserName();
                            }
                            StringBuffer sb = new StringBuffer();
                            sb.append(fragment.formatString(R.string.confirm_send, tar));
                            ShareHelper.showFragmentShareConfirm(fragment, fragment.getUserInfo(), fragment.pathType, fragment.content, fragment.pathDuration, fragment.jumpType, sb.toString(),shapredObjs,fragment.messageData,fragment.messageContents);
                        } else if (fragment.jumpType == 10 && fragment.getActivity() instanceof ChooseCardActivity) {
                            ChooseCardActivity cardActivity = (ChooseCardActivity) fragment.getActivity();
                            cardActivity.showSendCardDialog(user, null);
                        }else{
                            fragment.openUser(user.getUserId());
                        }
                        
                    }
                }
}
