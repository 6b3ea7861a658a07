/*
 * Lets the user pick share targets from friend, family, school, class and group tabs, shows the
 * picks in an avatar gallery and hands them to a share confirmation along with the payload from
 * the launching intent. Tab fragments and their listeners write directly into the public selection
 * fields. init reads the extras, opens the friend tab and preloads any users passed in as already
 * picked.
 */
package com.caldario.tp.modules.desk.ui;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.tp.adapter.GalleryAvatarAdapter;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.ShareHelper;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.widget.GalleryFlow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 分享选择分享对象
 */
public class SelectmemberActivity extends TPBaseActivity {
    /**
     * Picked users in the order they were picked; this list backs the gallery adapter, so changes
     * show after refreshAdapter.
     */
    public List<UserInfo> userInfoList = new ArrayList<UserInfo>();
    /**
     * Ids of picked users; ids of preloaded users from the intent go here and into checkedUserIds.
     */
    public HashSet<Integer> selectedUserIds = new HashSet<Integer>();
    /**
     * A second id set, also filled from preloaded users; the grade member item listener updates
     * it, and the grade confirm dialog clears it with the others.
     */
    public HashSet<Integer> checkedUserIds = new HashSet<Integer>();
    public GalleryAvatarAdapter adapter;
    public Button sureButton;
    public GalleryFlow gallery;
    /**
     * The share payload is read from the launching intent in readIntentExtras and passed unchanged
     * to the share confirmation.
     */
    public List<MsgContent> messageList;
    public int pathType;
    public String content;
    public long duration;
    /**
     * 1003 hides the group tab and makes a tap on the whole grade open a dialog instead of
     * sending.
     */
    public int jumpType;
    public MessageData messageData;
    TextView friendTab, classTab, familyTab, schoolTab, groupTab;
    LinearLayout friendLayout, classLayout, familyLayout, schoolLayout, groupLayout;

    @Override
    public void recycleResource() {
    }

    @Override
    public String getApplicationTag() {
        return null;
    }

    @Override
    protected int setView() {
        super.findViews();
        return R.layout.activity_selectmember;
    }

    @Override
    protected void findViews() {
        super.findViews();
        // init, initEvent and selectTab all use these views, so they must run after this binding.
        friendTab = (TextView) findViewById(R.id.friend_tv);
        classTab = (TextView) findViewById(R.id.class_tv);
        familyTab = (TextView) findViewById(R.id.family_tv);
        schoolTab = (TextView) findViewById(R.id.school_tv);
        groupTab = (TextView) findViewById(R.id.group_tv);
        friendLayout = (LinearLayout) findViewById(R.id.friend_layout);
        classLayout = (LinearLayout) findViewById(R.id.class_layout);
        familyLayout = (LinearLayout) findViewById(R.id.family_layout);
        groupLayout = (LinearLayout) findViewById(R.id.group_layout);
        schoolLayout = (LinearLayout) findViewById(R.id.school_layout);
        sureButton = (Button) findViewById(R.id.mobileradio_sure_button);
        gallery = (GalleryFlow) findViewById(R.id.mobileradio_selectmember_Gallery);
        TPUtils.setupActivity(this);
    }

    @Override
    protected void initEvent() {
        // Tab indexes are 0 friend, 1 family, 2 school, 3 class and 4 group, and TabClickListener
        // gets each one together with this activity.
        friendLayout.setOnClickListener(new TabClickListener(this, 0));
        familyLayout.setOnClickListener(new TabClickListener(this, 1));
        schoolLayout.setOnClickListener(new TabClickListener(this, 2));
        classLayout.setOnClickListener(new TabClickListener(this, 3));
        groupLayout.setOnClickListener(new TabClickListener(this, 4));
        sureButton.setOnClickListener(new ConfirmSelectMemberListener(this));
    }

    /**
     * Shares to the given targets using the payload stored from the intent, so readIntentExtras
     * must have run first.
     */
    public void sendMessage(String messagecontent, List<BaseInfo> userlist) {
        dispatchSend(pathType, content, duration, jumpType, messagecontent,
                userlist, messageData, messageList);
    }

    public void dispatchSend(int pathType, String content, long duration,
                             int jumpType, String showcontent, List<BaseInfo> sendlist,
                             MessageData msgData, List<MsgContent> msgContentList) {
        // The current user from getUserInfo joins the payload; ShareHelper shows the confirmation,
        // and this activity sends nothing itself.
        ShareHelper.showActivityShareConfirm(this, getUserInfo(), pathType,
                content, duration, jumpType, showcontent, sendlist, msgData,
                msgContentList);
    }

    /**
     * Replaces the content of the selectframe container; a fragment that is already added is first
     * removed in the same transaction.
     */
    public void switchFragment(Fragment fragment, String tag) {
        android.app.FragmentTransaction t = getFragmentManager()
                .beginTransaction();
        if (fragment.isAdded()) {
            t.remove(fragment);
        }
        t.replace(R.id.selectframe, fragment, tag);
        // A commit that tolerates state loss still works after the activity state is saved, but
        // the change may not be restored.
        t.commitAllowingStateLoss();
    }

    @Override
    protected void init() {
        // Extras come first because jumpType, checked just below, and the share payload are read
        // from them.
        readIntentExtras();
        initTitleBar();
        switchFragment(new FriendFragment(), null);
        if (jumpType == 1003) {
            groupLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
        }
        selectTab(friendTab, friendLayout, "friend");
        // The gallery adapter is built on userInfoList itself, so filling that list and notifying
        // shows the preloaded avatars.
        adapter = new GalleryAvatarAdapter(this, userInfoList);

        gallery.setAdapter(adapter);
        // Users passed as userinfolist count as already picked; for example, two users put both
        // ids into both id sets and make the label "2", while no list gives 0.
        List<UserInfo> list = (List<UserInfo>) getIntent().getSerializableExtra(
                "userinfolist");
        if (null != list) {
            userInfoList.clear();
            userInfoList.addAll(list);
            for (UserInfo info : list) {

                int userId = info.getUserId();
                selectedUserIds.add(userId);
                checkedUserIds.add(userId);
            }
            adapter.notifyDataSetChanged();
        }
        int count = list == null ? 0 : list.size();
        sureButton.setText(getString(R.string.selected_confirm, count+""));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing int and long extras default to 0, and a missing content string or payload object
        // stays null.
        jumpType = intent.getIntExtra(
                "INTENT_FLAG_JUMP_TYPE", 0);
        pathType = intent.getIntExtra(
                "INTENT_FLAG_PATH_TYPE", 0);
        content = intent
                .getStringExtra("INTENT_FLAG_CONTENT");
        duration = intent.getLongExtra(
                "INTENT_FLAG_PATH_DURATION", 0L);
        messageData = (MessageData) intent
                .getSerializableExtra("INTENT_FLAG_OBJ");
        messageList = (List<MsgContent>) intent
                .getSerializableExtra("INTENT_FLAG_OBJ_LIST");
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        setShowtitleBar(true);
        setNeedSlide();
    }

    public void initTitleBar() {
        setTitleText(R.string.select);
        // The back label comes from GO_BACK_ID, which is 0 when absent; the right-hand action is a
        // CloseClickListener.
        setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
        setRightListener(new CloseClickListener(this));
    }

    /**
     * Resets all five tabs to the unselected colour and shape, then marks the given one: "friend"
     * gets the left shape, "class" the right one, and any other value the centre shape.
     */
    final void selectTab(TextView tv, LinearLayout layout, String value) {
        this.friendTab.setTextColor(getResources().getColor(R.color.desk_slidtab_color));
        this.familyTab.setTextColor(getResources().getColor(R.color.desk_slidtab_color));
        this.classTab.setTextColor(getResources().getColor(R.color.desk_slidtab_color));
        this.schoolTab.setTextColor(getResources().getColor(R.color.desk_slidtab_color));
        this.groupTab.setTextColor(getResources().getColor(R.color.desk_slidtab_color));
        this.friendLayout.setBackgroundResource(R.drawable.tab_shape_left_option);
        this.familyLayout.setBackgroundResource(R.drawable.tab_shape_center_option);
        this.schoolLayout.setBackgroundResource(R.drawable.tab_shape_center_option);
        this.groupLayout.setBackgroundResource(R.drawable.tab_shape_center_option);
        this.classLayout.setBackgroundResource(R.drawable.tab_shape_right_option);
        tv.setTextColor(getResources().getColor(R.color.white));
        if (value.equals("friend")) {
            layout.setBackgroundResource(R.drawable.slidetab_shape_left_option);
        } else if (value.equals("class")) {
            layout.setBackgroundResource(R.drawable.slidetab_shape_right_option);
        } else {
            layout.setBackgroundResource(R.drawable.slidetab_shape_center_option);
        }
    }

    /**
     * Call this after changing userInfoList so the gallery shows the new picks.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

}
