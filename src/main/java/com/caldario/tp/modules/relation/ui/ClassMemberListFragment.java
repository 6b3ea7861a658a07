/*
 * Shows a class or group's members in a pull-to-refresh list with a letter sidebar, a search
 * panel, a role filter popup and a bottom button panel. In initData, the Bundle arguments set
 * intentFlagType and groupInfo, and those two values decide which panels, title items and
 * item-click handlers appear. Three of the listener objects built as fields are registered with
 * RelationManager, NotificationDispatcher and ChatManager in initData and removed in both onStop
 * and onDestroy. Loaded members sit in classMembers, which backs memberAdapter; filterByRole
 * refills it from allMembers, and searchMembers copies matches into filteredMembers and hands them
 * to the UI thread.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.callback.ConnectionListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.modules.relation.adapter.AddressBookSearchAdapter;
import com.caldario.tp.modules.relation.adapter.MemberListAdapter;
import com.caldario.tp.ui.BaseStartDiscussionGroupFragment;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.TPUtils;
import com.caldario.tp.widget.SlideView;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.AddressBookSearchBean;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.widget.LetterSideBar;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;
import com.caldario.xixinbase.widget.listview.CWListView3;
import com.caldario.xixinbase.widget.listview.LoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ClassMemberListFragment extends TPBaseFragment implements LoadListener {
    GroupInfo groupInfo;
    int groupType;
    CWListView3 memberListView;
    private Button startDiscussButton, intoClassButton;
    LinearLayout bottomPanel;
    boolean syncing;
    protected EditText searchEditText;
    private RelativeLayout searchLayout;
    ImageView clearSearchImage;
    TextView noDataText;
    ListView searchListView;
    /**
     * List handed to memberAdapter; filterByRole clears and refills this same instance, so the
     * adapter keeps seeing it.
     */
    List<UserInfo> classMembers = new ArrayList<UserInfo>();
    /**
     * Source list that filterByRole copies from; it is not changed by the role filter.
     */
    List<UserInfo> allMembers = new ArrayList<UserInfo>();
    AddressBookSearchAdapter searchAdapter;
    BlockingQueue<String> pendingQueue = new LinkedBlockingQueue<String>();
    List<AddressBookSearchBean> searchResults = new ArrayList<AddressBookSearchBean>();
    MemberListAdapter memberAdapter;
    /**
     * searchMembers assigns a fresh list here on each search instead of clearing, so a runnable
     * still holding the previous list keeps its own contents.
     */
    ArrayList<UserInfo> filteredMembers = new ArrayList<UserInfo>();
    LetterSideBar letterSideBar;
    Activity attachedActivity;
    private Bundle arguments;
    private String className = "";
    private Point touchPoint = new Point();
    int intentFlagType;
    PopupMenuView filterPopup;
    /**
     * Null until startSearch runs; onStop interrupts it and sets it back to null.
     */
    private MemberQueueThread searchThread;

    /**
     * These listeners capture this fragment at construction; registerListeners and the two removal
     * blocks must use these same instances for removal to match.
     */
    private SafeClickListener clickListener = new ClassMemberClickListener(this);

    private ResultCallback memberFetchListener = new ClassMemberSortCallback(this);

    private ProgressListener relationChangeListener = new ClassMemberRefreshCallback(this, 4);

    private ConnectionListener tcpMessageListener = new ClassMemberCloudListener(this);

    private ProgressCallback relationEventListener = new MemberStatusChangeListener(this);

    @Override
    public void onStop() {
        super.onStop();
        RelationManager.getInstance().removeListener(relationChangeListener);
        ChatManager.getInstance().removeListener(tcpMessageListener);
        NotificationDispatcher.getInstance().removeCountListener(relationEventListener);
        // The selection is held statically by BaseStartDiscussionGroupFragment, so it is cleared
        // only when the start-discussion button is on screen.
        if (startDiscussButton.isShown()) {
            BaseStartDiscussionGroupFragment.clearSelection();
        }
        if (searchThread != null) {
            // syncing is cleared before the interrupt and the field is nulled, so a later
            // startSearch creates a fresh thread.
            syncing = false;
            searchThread.interrupt();
            searchThread = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_member_list;
    }

    @Override
    public void onDestroy() {
        // The same removals as onStop are repeated here, so listeners are dropped even if onStop
        // was not reached.
        super.onDestroy();
        RelationManager.getInstance().removeListener(relationChangeListener);
        ChatManager.getInstance().removeListener(tcpMessageListener);
        NotificationDispatcher.getInstance().removeCountListener(relationEventListener);
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
    }

    @Override
    public void initViews() {
        memberListView = (CWListView3) findContentView(R.id.class_member_list);
        searchLayout = (RelativeLayout) findContentView(R.id.search_relativie);
        searchEditText = (EditText) findContentView(R.id.search_friend_group);
        clearSearchImage = (ImageView) findContentView(R.id.del_friend_group);
        searchListView = (ListView) findContentView(R.id.search_listview);
        noDataText = (TextView) findContentView(R.id.search_panel_nodata_tv);
        startDiscussButton = (Button) findContentView(R.id.start_discuss_tx);
        intoClassButton = (Button) findContentView(R.id.into_class_tx);
        letterSideBar = (LetterSideBar) findContentView(R.id.class_member_sidebar);
        letterSideBar.setShowOnLine(true);
        bottomPanel = (LinearLayout) findContentView(R.id.bottom_panel);
    }

    @Override
    public void initData() {
        int goBackId = 0;
        // Static flag, so turning off sliding here affects every SlideView, not just this screen.
        SlideView.slideEnabled = false;
        registerListeners();

        memberListView.setPullRefreshEnable(true);
        memberListView.setPullRefreshListener(this);

        arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to -1 for the flag and for the back id.
            intentFlagType = arguments.getInt("INTENT_FLAG_TYPE", -1);
            groupInfo = (GroupInfo) arguments.getSerializable("INTENT_FLAG_OBJ");
            goBackId = arguments.getInt("GO_BACK_ID", -1);
        }
        className = groupInfo.getClassName();
        groupType = groupInfo.getQunType();
        Logger.debug("TPBaseFragment", "init mGroupType=" + groupType);
        // Group type 4 shows the bottom panel and builds the adapter in mode 4; every other type
        // hides it and uses mode 1.
        if (groupType == 4) {
            bottomPanel.setVisibility(View.VISIBLE);
            memberAdapter = new MemberListAdapter(this, classMembers,
                    4, groupInfo, memberListView);
        } else {
            bottomPanel.setVisibility(View.GONE);
            memberAdapter = new MemberListAdapter(this, classMembers,
                    1, groupInfo, memberListView);
        }
        memberListView.setAdapter(memberAdapter);

        letterSideBar.setListView(memberListView);
        letterSideBar.slideOut();
        // For group type 4, a title action listener is set only when classType is 1; otherwise the
        // right title text is emptied.
        if (groupType == 4) {
            if (Integer.valueOf(1).equals(groupInfo.getClassType())) {
                setTitleActionListener(new ShowPopupMenuCallback(this));
            } else {
                setRightText("");
            }
        }

        // Flags 10 and 1002 hide the title, search row and bottom panel, and skip building
        // filterPopup and searchAdapter, which then stay null.
        if (intentFlagType != 10
                && intentFlagType != 1002) {
            setBackText(goBackId);
            setTitleText(className);
            buildFilterPopup();
            initSearchAdapter();
        } else {
            bottomPanel.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            hideTitleContainer();
        }

        // initListeners also sets the member list's item click listener, so whichever of the two
        // methods runs later decides the handler.
        if (groupType != 1 || intentFlagType == 10
                || intentFlagType == 1002
                || intentFlagType == 2) {
            // 绑定用户项单击事件,跳到对应的用户信息详情页面
            memberListView.setOnItemClickListener(new ClassMemberSelectClickListener(this));
        }

        // Flag 2 hides the bottom panel even for group type 4, overriding the choice made above.
        if (intentFlagType == 2) {
            bottomPanel.setVisibility(View.GONE);
        }

        // 自己是班主任
        if (groupInfo.getClassType() != null
                && groupInfo.getClassType() == 6
                && getUserInfo().getUserId() == groupInfo.getOwner()) {
            intoClassButton.setVisibility(View.VISIBLE);
        }
    }

    private void initSearchAdapter() {
        searchAdapter = new AddressBookSearchAdapter(getActivity(), searchResults);
        searchListView.setAdapter(searchAdapter);
    }

    private void buildFilterPopup() {

        List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();

        PopupMenuItem item = new PopupMenuItem();
        item.setTitle(resolveString(R.string.group_list_all));
        items.add(item);

        item = new PopupMenuItem();
        item.setTitle(resolveString(R.string.role_teacher));
        items.add(item);

        item = new PopupMenuItem();
        item.setTitle(resolveString(R.string.role_student));
        items.add(item);

        item = new PopupMenuItem();
        item.setTitle(resolveString(R.string.role_jiazhang));
        items.add(item);

        filterPopup = new PopupMenuView(getView().getContext(), items);
        filterPopup.setBackgroundResource(getView().getContext(),
                R.drawable.base_text_right_popmenu_bg);
        filterPopup.setFullWidthItems(true);
        filterPopup.setOnItemClickListener(new RoleFilterItemClickListener(this));
    }

    public void onMemberSelected(UserInfo userInfo) {
        // Flag 1003 ignores taps entirely; flag 10 inside ChooseCardActivity offers the member as
        // a card; all other cases open the member's detail page.
        if (intentFlagType != 1003) {
            if (intentFlagType == 10
                    && getActivity() instanceof ChooseCardActivity) {
                ((ChooseCardActivity) this.getActivity()).showSendCardDialog(userInfo, null);
            } else {
                openDetailInfo(R.string.retur, userInfo.getUserId());
            }
        }
    }

    @Override
    public void initListeners() {
        startDiscussButton.setOnClickListener(clickListener);
        intoClassButton.setOnClickListener(clickListener);

        // IME_ACTION_NONE keeps the keyboard from offering a search or done action; results come
        // from the text watcher instead.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);

        searchListView.setOnItemClickListener(new GradeMemberItemClickListener(this));

        clearSearchImage.setOnClickListener(new MemberSearchClearListener(this));

        searchEditText.setOnTouchListener(new MemberSearchTouchListener(this));

        searchEditText.addTextChangedListener(new MemberSearchTextWatcher(this));

        memberListView.setOnItemClickListener(new ClassMemberListItemClickListener(this));

    }

    /**
     * Leaves search mode and shows the full list again. The bottom panel here depends only on
     * groupType, unlike initData, which also hides it for flags 2, 10 and 1002.
     */
    final void exitSearch() {
        searchListView.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
        clearSearchImage.setVisibility(View.GONE);
        memberListView.setVisibility(View.VISIBLE);
        if (groupType == 4) {
            bottomPanel.setVisibility(View.VISIBLE);
        } else {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    final void startSearch() {
        // A finished Thread cannot be started again, so a new MemberQueueThread is made when none
        // exists or the last one has terminated; a running one is reused.
        if (searchThread == null || searchThread.getState() == Thread.State.TERMINATED) {
            searchThread = new MemberQueueThread(this);
            searchThread.start();
        }
    }

    public void searchMembers(String word) {
        filteredMembers = new ArrayList<UserInfo>();

        for (UserInfo user : classMembers) {
            // 名称或拼音匹配
            if (TPUtils.matchKeyword(user.getUserName(), user.getUserId(), user.getPingYin(), word)
                    && filteredMembers.indexOf(user) == -1) {
                filteredMembers.add(user);
            }
        }

        showSearchResults(filteredMembers);
    }

    @Override
    public void initTitleBar() {
        // For flag 10 the progress indicator goes to ChooseCardActivity's title and the role query
        // is skipped; other flags query by role and show this fragment's progress bar.
        if (intentFlagType == 10) {
            ((ChooseCardActivity) this.getActivity()).showProgressBarInTitle();
        } else {
            requestGroupMembers();
            showTitleProgressBar();
        }

        // The group member query by qunType and classId runs for every flag, with results going to
        // ClassMemberLoadCallback.
        RelationManager.getInstance().asyncQueryGroupMembers(groupInfo.getQunType(),
                groupInfo.getClassId(), new ClassMemberLoadCallback(this));
    }

    private void requestGroupMembers() {
        RelationManager.getInstance().asyncQueryUsersByRole(groupInfo.getQunType(),
                groupInfo.getGroupId(), new ClassMemberDataCallback(this), new int[]{3});
    }

    void updateSearchList(List<UserInfo> members) {
        // Saving the list is posted with a delay argument of 10 rather than run at once.
        postRunnableTimed(new SaveMemberListRunnable(this, members), 10);
    }

    void refreshListOnUi(List<UserInfo> members) {
        // Does nothing after the fragment is detached, since getActivity then returns null.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new RefreshMemberViewRunnable(this));
        }
    }

    void filterByRole(int targetRole) {
        // Example: allMembers with roles [1, 2, 1] and targetRole 1 leaves two members; if nothing
        // matches, classMembers ends up empty.
        classMembers.clear();
        for (UserInfo m : allMembers) {
            if (m.getUserRole() == targetRole) {
                classMembers.add(m);
            }
        }
    }

    private void showSearchResults(ArrayList<UserInfo> members) {
        // Results are dropped if the fragment has been detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new BuildSearchResultRunnable(this, members));
        }
    }

    final void onEmptyAction() {
    }

    /**
     * Starts at 0, so the first call to isActionAllowed is accepted.
     */
    private long lastActionTime;

    /**
     * Rejects a repeated action within one second of the last accepted one.
     */
    final boolean isActionAllowed() {
        boolean periodValid = false;
        long now = System.currentTimeMillis();
        // Example: last accepted at 5000 ms, a call at 5600 gives 600 and is rejected; at 6000 the
        // gap of 1000 is accepted. A gap of 0 or a negative gap from a clock change is also
        // accepted and resets the time.
        if (now - lastActionTime < 1000 && now - lastActionTime > 0) {
            periodValid = false;
        } else {
            lastActionTime = System.currentTimeMillis();
            periodValid = true;
        }
        return periodValid;
    }

    @Override
    public void onRefresh() {
        showTitleProgressBar();
        // Each refresh makes its own tracker with task type 1, tied to a new request callback.
        ClassMemberRequestCallback requestCallback = new ClassMemberRequestCallback(this);
        TypeTracker memberTypeTracker = RelationManager.getInstance().newTaskWithCallback(
                1, requestCallback);
        RelationManager.getInstance().fetchGroupMembers(memberTypeTracker, groupInfo, true);
    }

    @Override
    public void onLoadMore() {
    }

    final void fetchMembers() {
        // Queries online status for the currently shown classMembers, so after a role filter only
        // that role's members are queried.
        RelationManager.getInstance().queryOnlineStatus(classMembers, memberFetchListener,
                1);
    }

    private void registerListeners() {
        RelationManager.getInstance().addListener(relationChangeListener);

        NotificationDispatcher.getInstance().addCountListener(relationEventListener);
        ChatManager.getInstance().addListener(tcpMessageListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity reference from attach time for later use.
        attachedActivity = activity;
    }

}
