package com.caldario.tp.modules.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.ChatObjectAdapter;
import com.caldario.tp.modules.chat.bean.ChatInfoObjBean;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Detail screen for one chat session. Its layout and actions depend on the session type read from
 * the arguments.
 */
public class ChatDetailFragment extends TPBaseFragment {
    private boolean isGroup = false;
    private ListView infoList;
    private View headerView;
    private ImageView avatarView;
    private TextView topText;
    private TextView bottomText;
    CheckBox newMsgCheck;
    CheckBox topMsgCheck;
    private View footerView;
    Button deleteButton;
    private View clearAllRow;
    private RelativeLayout discussionRow;
    TextView discussionName;
    SessionHistory session;
    ChatDetailHandler titleHelper;
    ChatObjectAdapter adapter;
    boolean flagPending = false;
    /**
     * This is the list handed to the adapter in initConfig. Real members come first and the
     * add/delete action entries (types 2 and 3) trail at the end.
     */
    final List<ChatInfoObjBean> members = new ArrayList();
    /**
     * The listener is registered in onResume and removed in both onStop and onDestroy.
     */
    private ProgressListener relationListener = new ChatDetailStatusListener(
            this, 2);

    /**
     * These static bridges let helper classes in this package reach the private methods below;
     * each forwards straight to the instance.
     */
    static ChatInfoObjBean toChatInfoBean(ChatDetailFragment fragment, UserInfo info) {
        return fragment.toChatInfoBean(info);
    }

    static UserInfo toUserInfo(ChatDetailFragment fragment, ChatInfoObjBean bean) {
        return fragment.toUserInfo(bean);
    }

    static void confirmClearHistory(ChatDetailFragment fragment, long id) {
        fragment.confirmClearHistory(id);
    }

    static void handleMemberAction(ChatDetailFragment fragment, long id, int action) {
        fragment.handleMemberAction(id, action);
    }

    static void renameGroup(ChatDetailFragment fragment, long id, String name) {
        fragment.renameGroup(id, name);
    }

    static boolean isValidName(ChatDetailFragment fragment, String name) {
        return fragment.isValidName(name);
    }

    static void removeMember(ChatDetailFragment fragment, ChatInfoObjBean bean) {
        fragment.removeMember(bean);
    }

    static void showRenameDialog(ChatDetailFragment fragment, boolean hideInput) {
        fragment.showRenameDialog(hideInput);
    }

    static void insertMember(ChatDetailFragment fragment, ChatInfoObjBean bean) {
        fragment.insertMember(bean);
    }

    @Override
    public void initViews() {
        // isGroup is true only for types 1 and 4 (see initConfig). Groups get the avatar header;
        // other sessions get the spacer header with the discussion-name row.
        if (this.isGroup) {
            this.headerView = View.inflate(getActivity(),
                    R.layout.chat_detail_head, null);
            findTitleViews();
        } else {
            this.headerView = View.inflate(getActivity(),
                    R.layout.chat_detail_head_space, null);
            // These two views are set only in this branch and stay null for groups. initListeners
            // touches discussionRow only for type 2, which never takes the group branch.
            this.discussionRow = ((RelativeLayout) this.headerView
                    .findViewById(R.id.rl_discussion_name));
            this.discussionName = ((TextView) this.headerView
                    .findViewById(R.id.tx_discussion_name));
        }
        this.infoList = ((ListView) findContentView(R.id.lv_chat_info));
        this.newMsgCheck = ((CheckBox) findContentView(R.id.iv_new_msg_notification));
        this.topMsgCheck = ((CheckBox) findContentView(R.id.iv_set_top_msg));
        this.deleteButton = ((Button) findContentView(R.id.btn_delete_and_exit));
        this.clearAllRow = findContentView(R.id.rl_delete_all_msg);
        this.footerView = View.inflate(getActivity(),
                R.layout.chat_detail_foot, null);
        // The four controls are rebound to the footer's instances, replacing the lookups above, so
        // listeners attach to the footer views.
        showTitleViews();
    }

    private void findTitleViews() {
        this.avatarView = ((ImageView) this.headerView.findViewById(R.id.iv_icon));
        this.topText = ((TextView) this.headerView.findViewById(R.id.tv_str_top));
        this.bottomText = ((TextView) this.headerView
                .findViewById(R.id.tv_str_bottom));
    }

    /**
     * Binds the footer's two checkboxes, delete button and clear-all row.
     */
    private void showTitleViews() {
        this.newMsgCheck = ((CheckBox) this.footerView
                .findViewById(R.id.iv_new_msg_notification));
        this.topMsgCheck = ((CheckBox) this.footerView
                .findViewById(R.id.iv_set_top_msg));
        this.deleteButton = ((Button) this.footerView
                .findViewById(R.id.btn_delete_and_exit));
        this.clearAllRow = this.footerView.findViewById(R.id.rl_delete_all_msg);
    }

    @Override
    public void initListeners() {
        ChatDetailClickListener localChatDetailClickListener = new ChatDetailClickListener(
                this);
        localChatDetailClickListener.duration = 240L;
        this.deleteButton.setOnClickListener(localChatDetailClickListener);
        this.newMsgCheck.setOnClickListener(localChatDetailClickListener);
        this.clearAllRow.setOnClickListener(localChatDetailClickListener);
        this.topMsgCheck.setOnClickListener(localChatDetailClickListener);
        int i = this.session.getSessionType();
        // Only type 2 shows the discussion-name row; 0 is VISIBLE.
        if (2 == i) {
            this.discussionRow.setVisibility(0);
            this.discussionRow.setOnClickListener(localChatDetailClickListener);
        }
        if (this.isGroup) {
            // The value passed on is 1 for type 4 and 2 otherwise, which within groups means type
            // 1.
            int j = 2;
            if (4 == i) {
                j = 1;
            }
            GroupInfo localGroupInfo = new GroupInfo();
            localGroupInfo.setGroupName(this.session.getUserName());
            localGroupInfo.setGroupId(this.session.getUserId());
            localGroupInfo.setClassAvatar(this.session.getAvatar());
            localGroupInfo.setQunType(i);
            this.headerView.setOnClickListener(new GoBackClickListener(this,
                    localGroupInfo, j));
        } else {
            // Non-group sessions get item actions on the member entries; groups get a header click
            // listener instead.
            this.adapter.setItemListener(new ChatInfoActionListener(this));
        }
    }

    /**
     * The member's role in this group is fetched first; RemoveGroupMemberTask carries the removal
     * on from there.
     */
    void removeMember(ChatInfoObjBean paramChatInfoObjBean) {
        showTitleProgressBar();
        RelationManager.getInstance().removeDiscussionMember(getActivity(),
                this.session.getUserId(), paramChatInfoObjBean.getUserId(),
                new RemoveGroupMemberTask(this, paramChatInfoObjBean));
    }

    @Override
    public void initData() {
        setTitleText(R.string.chat_info);
        setBackText(R.string.go_back);
        this.titleHelper = new ChatDetailHandler(this);
        if ((this.session.getSessionType() == 4)
                || (this.session.getSessionType() == 1)
                || (this.session.getSessionType() == 6)) {
            // 4 is INVISIBLE, so the button keeps its layout space for types 4, 1 and 6.
            this.deleteButton.setVisibility(4);
        }
    }

    /**
     * A null input gives null; otherwise id, avatar, name and role are copied.
     */
    UserInfo toUserInfo(ChatInfoObjBean paramChatInfoObjBean) {
        UserInfo localUserInfo = null;
        if (paramChatInfoObjBean != null) {
            localUserInfo = new UserInfo();
            localUserInfo.setUserId(paramChatInfoObjBean.getUserId());
            localUserInfo.setAvatar(paramChatInfoObjBean.getAvatar());
            localUserInfo.setUserName(paramChatInfoObjBean.getUserName());
            localUserInfo.setRole(paramChatInfoObjBean.getUserRole());
        }
        return localUserInfo;
    }

    /**
     * Unlike toUserInfo, this does not copy the role, so a round trip through both loses it.
     */
    ChatInfoObjBean toChatInfoBean(UserInfo paramUserInfo) {
        ChatInfoObjBean localChatInfoObjBean = null;
        if (paramUserInfo != null) {
            localChatInfoObjBean = new ChatInfoObjBean();
            localChatInfoObjBean.setUserId(paramUserInfo.getUserId());
            localChatInfoObjBean.setAvatar(paramUserInfo.getAvatar());
            localChatInfoObjBean.setUserName(paramUserInfo.getUserName());
        }
        return localChatInfoObjBean;
    }

    @Override
    public void initTitleBar() {
        // Header and footer are added before setAdapter, as older ListView versions require.
        this.infoList.addFooterView(this.footerView);
        this.infoList.addHeaderView(this.headerView);
        this.infoList.setAdapter(this.adapter);
        // The list is cleared before rebuilding so repeated calls don't duplicate entries.
        this.members.clear();

        if (this.isGroup) {
            this.topText.setText(this.session.getUserName());
            if (this.session.getSessionType() == 1) {
                ImageLoaderEngine.getInstance().displayImage(
                        this.session.getAvatar(), this.avatarView,
                        DisplayOptions.getGroupHeadOptions());
                // Type 1 hides the second line (INVISIBLE); other group types show the school
                // name, or "" when there is no school.
                this.bottomText.setVisibility(4);
            } else {
                ImageLoaderEngine.getInstance().displayImage(
                        this.session.getAvatar(), this.avatarView,
                        DisplayOptions.getClassGroupOptions());
                this.bottomText.setText(getApplicationInstance().getSchoolDetail() != null ? getApplicationInstance()
                        .getSchoolDetail().getSchoolName() : "");
            }
        }

        // For type 6 the grid starts with the session's own user, followed by the add entry.
        if (this.session.getSessionType() == 6) {
            ChatInfoObjBean localChatInfoObjBean = new ChatInfoObjBean();
            localChatInfoObjBean.setUserName(this.session.getUserName());
            localChatInfoObjBean.setAvatar(this.session.getAvatar());
            localChatInfoObjBean.setUserId(this.session.getUserId());
            this.members.add(localChatInfoObjBean);
            addAddButton();
        }
        // Both loaders act only on type 2. Member status is posted with delay 10 through
        // bindTitleClicks.
        loadGroupDetail();
        loadGroupMemberList();
        bindTitleClicks();
    }    

    @Override
    public void onResume() {
        super.onResume();
        RelationManager.getInstance().addListener(this.relationListener);
    }

    private void bindTitleClicks() {
        postRunnableTimed(new LoadMemberStatusTask(this), 10);
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
        // The arguments must hold a SessionHistory under INTENT_FLAG_OBJ, otherwise getSessionType
        // below throws. Every other init step reads session and adapter, so this must run first.
        this.session = ((SessionHistory) getArguments().getSerializable(
                "INTENT_FLAG_OBJ"));
        this.adapter = new ChatObjectAdapter(getActivity(), this.members);
        int i = this.session.getSessionType();
        if ((i == 4) || (i == 1)) {
            this.isGroup = true;
        }
    }

    final void loadGroupDetail() {
        // Failures, including from getUserInfo2, are caught and logged; only type 2 queries roles,
        // passing the current user id on.
        try {
            long l = getUserInfo2().getUserId();
            if (this.session.getSessionType() == 2)
                RelationManager.getInstance().asyncQueryGroupMembers(2,
                        this.session.getUserId(),
                        new MemberListCallback(this, l));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private void loadGroupMemberList() {
        if (this.session.getSessionType() == 2)
            RelationManager.getInstance().fetchDiscussionInfo(
                    this.session.getUserId(), new GroupInfoCallback(this));
    }

    void insertMember(ChatInfoObjBean paramChatInfoObjBean) {
        // Inserts before the last two entries, which are the action entries, e.g. size 5 gives
        // index 3. With fewer than two entries it inserts at 0.
        int i = -2 + this.members.size();
        if (i < 0) {
            i = 0;
        }
        this.members.add(i, paramChatInfoObjBean);
    }

    /**
     * Appends the "add" action entry (type 2) at the end of members.
     */
    final void addAddButton() {
        ChatInfoObjBean localChatInfoObjBean = new ChatInfoObjBean();
        localChatInfoObjBean.setUserName("添加");
        localChatInfoObjBean.setAvatarResId(R.drawable.chat_detail_add_action);
        localChatInfoObjBean.setType(2);
        this.members.add(localChatInfoObjBean);
    }

    /**
     * Appends the "delete" action entry (type 3) at the end of members.
     */
    final void addDeleteButton() {
        ChatInfoObjBean localChatInfoObjBean = new ChatInfoObjBean();
        localChatInfoObjBean.setUserName("删除");
        localChatInfoObjBean.setAvatarResId(R.drawable.chat_detail_del_action);
        localChatInfoObjBean.setType(3);
        this.members.add(localChatInfoObjBean);
    }

    private void handleMemberAction(long paramLong, int paramInt) {
        QuitGroupCallback localQuitGroupCallback = new QuitGroupCallback(this,
                paramInt);
        // Action 2 fetches notes and action 1 fetches info; any other value does nothing. Both
        // hand the action to QuitGroupCallback.
        if (paramInt == 2) {
            RelationManager.getInstance().quitDiscussion(getActivity(),
                    paramLong, localQuitGroupCallback);
        } else if (paramInt == 1) {
            RelationManager.getInstance().quitGroup(getActivity(),
                    paramLong, localQuitGroupCallback);
        }
    }

    void confirmClearHistory(long paramLong) {
        CustomAlertDialog localCustomAlertDialog = new CustomAlertDialog(
                getActivity(), false, false);
        // Message text size 16 in opaque black (-16777216 is 0xFF000000).
        localCustomAlertDialog.setMessage(resolveString(R.string.confirm_empty), 16,
                -16777216);
        localCustomAlertDialog.setTitle(R.string.tips);
        localCustomAlertDialog.setTitleColor(-16777216);
        localCustomAlertDialog.setOkButton(R.string.empty,
                new DeleteConfirmListener(this, paramLong));
        localCustomAlertDialog.setCancelButton(R.string.cancel, null);
        localCustomAlertDialog.show();
    }

    final void confirmQuitGroup() {
        CustomAlertDialog localCustomAlertDialog = new CustomAlertDialog(
                getActivity(), false, false);
        localCustomAlertDialog.setMessage(resolveString(R.string.quit_qun_and_del), 16,
                -16777216);
        localCustomAlertDialog.setOkButton(R.string.delete,
                new ChatDetailClearListener(this));
        localCustomAlertDialog.setCancelButton(R.string.cancel, null);
        // The dismiss listener runs however the dialog closes, including after cancel.
        localCustomAlertDialog.setOnDismissListener(new ChatDetailDismissListener(this));
        localCustomAlertDialog.show();
    }

    boolean isValidName(String paramString) {
        // The ^...$ anchors make find() test the whole string. Only the CJK range 一-龥, commas,
        // ASCII letters and digits pass, up to 30 characters, and {0,30} also accepts an empty
        // name.
        return Pattern.compile("^[一-龥,a-z0-9A-Z]{0,30}$").matcher(paramString)
                .find();
    }

    void showRenameDialog(boolean paramBoolean) {
        CustomAlertDialog localCustomAlertDialog = new CustomAlertDialog(
                getActivity(), false, false);
        View localView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_update_user_name, null);
        EditText localEditText = (EditText) localView
                .findViewById(R.id.dialog_update_user_name_edit);
        String str = this.discussionName.getText().toString();
        // The prefill is cut to 20 characters although validation allows 30, e.g. a 25-character
        // name shows its first 20.
        if (str.length() > 20) {
            str = str.substring(0, 20);
        }
        localEditText.setText(str);
        localEditText.setSelection(str.length());
        if (paramBoolean) {
            // Mode 2 is SOFT_INPUT_STATE_HIDDEN, keeping the keyboard closed when the dialog
            // opens.
            localCustomAlertDialog.getWindow().setSoftInputMode(2);
        }
        localCustomAlertDialog.setContentView(localView);
        localCustomAlertDialog.setCancelButton(R.string.cancel,
                new ClearDiscussionNameListener(this, localEditText));
        // The confirm listener receives the possibly cut prefill as the old name.
        localCustomAlertDialog.setOkButton(R.string.confirm,
                new RenameDiscussionListener(this, localEditText, str));
        localCustomAlertDialog.show();
    }

    void renameGroup(long paramLong, String paramString) {
        // The progress bar is shown before the remote call; RenameGroupCallback receives both the
        // new name and the id.
        showTitleProgressBar();
        RelationManager.getInstance().renameGroupRemote(getActivity(),
                paramLong, paramString,
                new RenameGroupCallback(this, paramString, paramLong));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charinfo;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Same removal as in onStop, so the listener is gone whichever of the two runs.
		RelationManager.getInstance().removeListener(this.relationListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Removed on stop and registered again in onResume, so no updates arrive while stopped.
		RelationManager.getInstance().removeListener(this.relationListener);
	}
}
