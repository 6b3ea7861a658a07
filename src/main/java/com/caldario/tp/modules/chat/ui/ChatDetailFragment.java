/*
 * Shows the details of one chat session: a header that is either a group avatar block or a
 * discussion-name row, a member grid backed by members, and footer controls for notifications,
 * pinning, clearing history and delete-and-exit. initConfig reads the SessionHistory argument and
 * sets isGroup; initViews, initListeners, initData and initTitleBar then build the screen and
 * start the type-2 member and discussion loads. Clear, quit and rename dialogs hand their work to
 * RelationManager through callback classes, which call back in through the static forwarders.
 * relationListener is registered on resume and removed on stop and destroy.
 */
package com.caldario.tp.modules.chat.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

public class ChatDetailFragment extends TPBaseFragment {
    /**
     * True only for session types 4 and 1; it picks the header layout in initViews and the header
     * wiring in initListeners.
     */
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
    /**
     * Set only for non-group sessions, since only the spacer header layout holds it; it stays null
     * when isGroup is true.
     */
    private RelativeLayout discussionRow;
    TextView discussionName;
    SessionHistory session;
    ChatDetailHandler titleHelper;
    ChatObjectAdapter adapter;
    boolean flagPending = false;
    /**
     * The same instance goes to ChatObjectAdapter in initConfig and is later cleared and refilled
     * in place; because it is final, that reference never changes.
     */
    final List<ChatInfoObjBean> members = new ArrayList();
    /**
     * Registered with RelationManager in onResume and removed in onStop and onDestroy.
     */
    private ProgressListener relationListener = new ChatDetailStatusListener(
            this, 2);

    /**
     * Each static forwarder takes the fragment first and calls the same-named instance method, so
     * this package's listener and callback classes can reach it, including the private quitGroup.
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

    static void quitGroup(ChatDetailFragment fragment, long id, int chatType) {
        fragment.quitGroup(id, chatType);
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
        // Groups get the avatar-and-text header and others get the spacer header with the
        // discussion-name row. As a result, avatarView, topText and bottomText are null for
        // non-groups, and the discussion views are null for groups.
        if (this.isGroup) {
            this.headerView = View.inflate(getActivity(),
                    R.layout.chat_detail_head, null);
            findHeaderViews();
        } else {
            this.headerView = View.inflate(getActivity(),
                    R.layout.chat_detail_head_space, null);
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
        // Runs last, so the four footer controls overwrite the ones just found in the content
        // view, and initListeners wires the footer versions.
        findFooterViews();
    }

    private void findHeaderViews() {
        this.avatarView = ((ImageView) this.headerView.findViewById(R.id.iv_icon));
        this.topText = ((TextView) this.headerView.findViewById(R.id.tv_str_top));
        this.bottomText = ((TextView) this.headerView
                .findViewById(R.id.tv_str_bottom));
    }

    private void findFooterViews() {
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
        // One listener instance serves every footer control and the discussion row; its duration
        // is set to 240 before it is attached.
        ChatDetailClickListener clickListener = new ChatDetailClickListener(
                this);
        clickListener.duration = 240L;
        this.deleteButton.setOnClickListener(clickListener);
        this.newMsgCheck.setOnClickListener(clickListener);
        this.clearAllRow.setOnClickListener(clickListener);
        this.topMsgCheck.setOnClickListener(clickListener);
        int sessionType = this.session.getSessionType();
        // Only type 2 shows the discussion-name row.
        if (2 == sessionType) {
            // Type 2 never sets isGroup, so the spacer header was inflated and discussionRow is
            // non-null here.
            this.discussionRow.setVisibility(View.VISIBLE);
            this.discussionRow.setOnClickListener(clickListener);
        }
        if (this.isGroup) {
            // Detail type is 1 for type 4 and 2 otherwise, which inside this branch means type 1.
            int detailType = 2;
            if (4 == sessionType) {
                detailType = 1;
            }
            // The header click carries a GroupInfo built from the session's name, id, avatar and
            // session type.
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupName(this.session.getUserName());
            groupInfo.setGroupId(this.session.getUserId());
            groupInfo.setClassAvatar(this.session.getAvatar());
            groupInfo.setQunType(sessionType);
            this.headerView.setOnClickListener(new GoBackClickListener(this,
                    groupInfo, detailType));
        } else {
            // Only non-group sessions attach the item listener for the member grid; groups use the
            // header click instead.
            this.adapter.setItemListener(new ChatInfoActionListener(this));
        }
    }

    /**
     * The member is removed from the discussion on the server; RemoveGroupMemberTask carries the
     * removal on from there.
     */
    void removeMember(ChatInfoObjBean bean) {
        // Removal uses the discussion id from session and the bean's user id.
        showTitleProgressBar();
        RelationManager.getInstance().removeDiscussionMember(getActivity(),
                this.session.getUserId(), bean.getUserId(),
                new RemoveGroupMemberTask(this, bean));
    }

    @Override
    public void initData() {
        setTitleText(R.string.chat_info);
        setBackText(R.string.go_back);
        this.titleHelper = new ChatDetailHandler(this);
        if ((this.session.getSessionType() == 4)
                || (this.session.getSessionType() == 1)
                || (this.session.getSessionType() == 6)) {
            // INVISIBLE, so the button keeps its layout space for types 4, 1 and 6.
            this.deleteButton.setVisibility(View.INVISIBLE);
        }
    }

    UserInfo toUserInfo(ChatInfoObjBean bean) {
        // Null in gives null out; id, avatar, name and role are copied.
        UserInfo userInfo = null;
        if (bean != null) {
            userInfo = new UserInfo();
            userInfo.setUserId(bean.getUserId());
            userInfo.setAvatar(bean.getAvatar());
            userInfo.setUserName(bean.getUserName());
            userInfo.setRole(bean.getUserRole());
        }
        return userInfo;
    }

    ChatInfoObjBean toChatInfoBean(UserInfo userInfo) {
        // Null in gives null out; unlike toUserInfo, the role is not copied.
        ChatInfoObjBean bean = null;
        if (userInfo != null) {
            bean = new ChatInfoObjBean();
            bean.setUserId(userInfo.getUserId());
            bean.setAvatar(userInfo.getAvatar());
            bean.setUserName(userInfo.getUserName());
        }
        return bean;
    }

    @Override
    public void initTitleBar() {
        // Header and footer are added before setAdapter, which ListView requires on older Android
        // versions.
        this.infoList.addFooterView(this.footerView);
        this.infoList.addHeaderView(this.headerView);
        this.infoList.setAdapter(this.adapter);
        // Cleared before any type-6 entries are appended, so the grid is rebuilt from empty.
        this.members.clear();

        if (this.isGroup) {
            this.topText.setText(this.session.getUserName());
            // Type 1 uses group avatar options and hides the subtitle; type 4 uses class-group
            // options and shows the school name, or empty text when no school detail exists.
            if (this.session.getSessionType() == 1) {
                ImageLoaderEngine.getInstance().displayImage(
                        this.session.getAvatar(), this.avatarView,
                        DisplayOptions.getGroupHeadOptions());
                this.bottomText.setVisibility(View.INVISIBLE);
            } else {
                ImageLoaderEngine.getInstance().displayImage(
                        this.session.getAvatar(), this.avatarView,
                        DisplayOptions.getClassGroupOptions());
                this.bottomText.setText(getApplicationInstance().getSchoolDetail() != null ? getApplicationInstance()
                        .getSchoolDetail().getSchoolName() : "");
            }
        }

        if (this.session.getSessionType() == 6) {
            // Type 6 shows the session's own user as the only member, followed by the add entry.
            ChatInfoObjBean bean = new ChatInfoObjBean();
            bean.setUserName(this.session.getUserName());
            bean.setAvatar(this.session.getAvatar());
            bean.setUserId(this.session.getUserId());
            this.members.add(bean);
            addAddButton();
        }
        // Both loaders act only on type 2. Member status is posted with delay 10 through
        // loadMemberStatus.
        loadGroupDetail();
        loadGroupMemberList();
        loadMemberStatus();
    }    

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume; onStop removes it, so relation events reach this fragment only
        // between resume and stop.
        RelationManager.getInstance().addListener(this.relationListener);
    }

    private void loadMemberStatus() {
        postRunnableTimed(new LoadMemberStatusTask(this), 10);
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
        // initListeners, initData and initTitleBar dereference session and initViews reads
        // isGroup, so this must run before them; a missing INTENT_FLAG_OBJ argument makes the
        // following getSessionType call throw.
        this.session = ((SessionHistory) getArguments().getSerializable(
                "INTENT_FLAG_OBJ"));
        // The adapter receives members while it is still empty; initTitleBar attaches it to the
        // list.
        this.adapter = new ChatObjectAdapter(getActivity(), this.members);
        int sessionType = this.session.getSessionType();
        // Types 4 and 1 are groups; every other type, including 2 and 6, takes the non-group path.
        if ((sessionType == 4) || (sessionType == 1)) {
            this.isGroup = true;
        }
    }

    final void loadGroupDetail() {
        // Failures, including from getUserInfo, are caught and logged; only type 2 queries the
        // group members, passing the current user id on.
        try {
            long userId = getUserInfo().getUserId();
            if (this.session.getSessionType() == 2)
                RelationManager.getInstance().asyncQueryGroupMembers(2,
                        this.session.getUserId(),
                        new MemberListCallback(this, userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadGroupMemberList() {
        // Only type 2 fetches discussion info, and GroupInfoCallback receives it.
        if (this.session.getSessionType() == 2)
            RelationManager.getInstance().fetchDiscussionInfo(
                    this.session.getUserId(), new GroupInfoCallback(this));
    }

    void insertMember(ChatInfoObjBean bean) {
        // Inserts two places before the end so the last two entries stay last; with 5 entries the
        // bean goes to index 3, and with 0 or 1 entries the index clamps to 0.
        int index = -2 + this.members.size();
        if (index < 0) {
            index = 0;
        }
        this.members.add(index, bean);
    }

    final void addAddButton() {
        ChatInfoObjBean bean = new ChatInfoObjBean();
        bean.setUserName("添加");
        bean.setAvatarResId(R.drawable.chat_detail_add_action);
        // Type 2 marks this as the add action, while addDeleteButton uses type 3 for the delete
        // action; both use a drawable resource instead of an avatar URL.
        bean.setType(2);
        this.members.add(bean);
    }

    final void addDeleteButton() {
        ChatInfoObjBean bean = new ChatInfoObjBean();
        bean.setUserName("删除");
        bean.setAvatarResId(R.drawable.chat_detail_del_action);
        bean.setType(3);
        this.members.add(bean);
    }

    private void quitGroup(long groupId, int chatType) {
        QuitGroupCallback callback = new QuitGroupCallback(this,
                chatType);
        // Chat type 2 quits the discussion and chat type 1 the group; any other value does nothing. Both
        // hand the chat type to QuitGroupCallback.
        if (chatType == 2) {
            RelationManager.getInstance().quitDiscussion(getActivity(),
                    groupId, callback);
        } else if (chatType == 1) {
            RelationManager.getInstance().quitGroup(getActivity(),
                    groupId, callback);
        }
    }

    void confirmClearHistory(long groupId) {
        CustomAlertDialog dialog = new CustomAlertDialog(
                getActivity(), false, false);
        // Message text size 16 in opaque black.
        dialog.setMessage(resolveString(R.string.confirm_empty), 16,
                Color.BLACK);
        dialog.setTitle(R.string.tips);
        dialog.setTitleColor(Color.BLACK);
        // DeleteConfirmListener receives groupId; the cancel button has no listener.
        dialog.setOkButton(R.string.empty,
                new DeleteConfirmListener(this, groupId));
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show();
    }

    final void confirmQuitGroup() {
        CustomAlertDialog dialog = new CustomAlertDialog(
                getActivity(), false, false);
        // Uses the same 16-size black message as confirmClearHistory, but no title is set.
        dialog.setMessage(resolveString(R.string.quit_qun_and_del), 16,
                Color.BLACK);
        dialog.setOkButton(R.string.delete,
                new ChatDetailClearListener(this));
        dialog.setCancelButton(R.string.cancel, null);
        // ChatDetailDismissListener is attached as the dismiss listener, separate from the OK
        // button's ChatDetailClearListener.
        dialog.setOnDismissListener(new ChatDetailDismissListener(this));
        dialog.show();
    }

    boolean isValidName(String name) {
        // Both anchors make find() act as a full match: 0 to 30 characters, each from the CJK
        // range 一-龥, a comma, an ASCII letter or a digit. For example, "abc,12" passes, while any
        // space or a 31st character fails.
        return Pattern.compile("^[一-龥,a-z0-9A-Z]{0,30}$").matcher(name)
                .find();
    }

    void showRenameDialog(boolean hideInput) {
        CustomAlertDialog dialog = new CustomAlertDialog(
                getActivity(), false, false);
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_update_user_name, null);
        EditText nameEdit = (EditText) view
                .findViewById(R.id.dialog_update_user_name_edit);
        String str = this.discussionName.getText().toString();
        // The prefill is cut to 20 characters, fewer than the 30 isValidName allows; a
        // 25-character name shows its first 20, and the cursor then goes to the end.
        if (str.length() > 20) {
            str = str.substring(0, 20);
        }
        nameEdit.setText(str);
        nameEdit.setSelection(str.length());
        if (hideInput) {
            // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the dialog opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        dialog.setContentView(view);
        // Both button listeners get the EditText; the OK listener also gets str, the possibly
        // shortened prefill.
        dialog.setCancelButton(R.string.cancel,
                new ClearDiscussionNameListener(this, nameEdit));
        dialog.setOkButton(R.string.confirm,
                new RenameDiscussionListener(this, nameEdit, str));
        dialog.show();
    }

    void renameGroup(long groupId, String name) {
        // The title progress bar is shown before the remote rename; RenameGroupCallback receives
        // the new name and id.
        showTitleProgressBar();
        RelationManager.getInstance().renameGroupRemote(getActivity(),
                groupId, name,
                new RenameGroupCallback(this, name, groupId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charinfo;
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		RelationManager.getInstance().removeListener(this.relationListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		RelationManager.getInstance().removeListener(this.relationListener);
	}
}
