/*
 * Abstract activity group for choosing friends or members. Each protected action method forwards
 * to an abstract hook that subclasses implement, and setCurrentKey records the key before
 * notifying onKeyChanged.
 */
package com.caldario.xixinbase.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChooseFriendActivityGroup extends BaseActivityGroup {
    private LinearLayout contentLayout;
    private GroupInfo group;
    private String currentKey;
    /**
     * Key names available to subclasses, one each for friend, class, school, family and group ids.
     */
    protected String friendIdKey = "mFriendIdString";
    protected String classMemberIdKey = "mClassMemberIdString";
    protected String schoolMemberIdKey = "mSchoolMemberIdString";
    protected String familyIdKey = "mFamilyIdString";
    protected String classIdKey = "mClassIdString";
    protected String groupIdKey = "mGroupIdString";
    protected String schoolIdKey = "mSchoolIdString";
    private List<UserInfo> friendList = new ArrayList<UserInfo>();
    private List<UserInfo> memberList = new ArrayList<UserInfo>();
    private List<Integer> selectedIds = new ArrayList<Integer>();
    private boolean isMultiSelect = false;

    protected abstract void onKeyChanged(String key);

    protected abstract void updateFriendSelection(String content);

    protected abstract void selectAll();

    protected abstract void updateMemberSelection(String content);

    protected abstract void confirmSelection();

    protected void setCurrentKey(String key) {
        currentKey = key;
        onKeyChanged(currentKey);
    }

    protected void selectFriends(String content) {
        updateFriendSelection(content);
    }
    
    protected void onSelectAll() {
       selectAll();
    }
   
    protected void selectClassMembers(String content) {
    	updateMemberSelection(content);
    }

    protected void onConfirm() {
       confirmSelection();
    }

    /**
     * contentLayout must already be assigned, or this throws a NullPointerException.
     */
    protected void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Returns null until a group has been assigned.
     */
    public GroupInfo getGroupInfo() {
        return group;
    }
}
