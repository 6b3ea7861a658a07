/*
 * Base for the app's fragments. It inflates the subclass layout, can wire a shared title bar, and
 * then calls five abstract hooks in a fixed order from onActivityCreated. The title, progress and
 * dialog helpers work on views cached from contentView, so each does nothing until its views have
 * been found. The open helpers pack arguments into a Bundle under string keys and pass a new
 * fragment to the MainActivity from getMainActivity: most through addFragment, the chooser,
 * invitation and into-class ones through showFragment. Text and toast helpers fall back between
 * the host activity and the application context.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.libs.widget.LoadingDialog;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChatDetailFragment;
import com.caldario.tp.modules.chat.ui.MobileBroadCastDetailFragment;
import com.caldario.tp.modules.chat.ui.NewChatFragment;
import com.caldario.tp.modules.person.ui.MyQRCodeFragment;
import com.caldario.tp.modules.relation.ui.AddFriendFragment;
import com.caldario.tp.modules.relation.ui.AddFriendSearchFragment;
import com.caldario.tp.modules.relation.ui.AddGroupFragment;
import com.caldario.tp.modules.relation.ui.AddPublicAccountFragment;
import com.caldario.tp.modules.relation.ui.ChooseGradeFragment;
import com.caldario.tp.modules.relation.ui.ChooseGroupTypeFragment;
import com.caldario.tp.modules.relation.ui.ChooseSchoolFragment;
import com.caldario.tp.modules.relation.ui.ClassMemberListFragment;
import com.caldario.tp.modules.relation.ui.CreateClassFragment;
import com.caldario.tp.modules.relation.ui.CreateGroupTableFragment;
import com.caldario.tp.modules.relation.ui.DetailInfoFragment;
import com.caldario.tp.modules.relation.ui.FamilyMemberFragment;
import com.caldario.tp.modules.relation.ui.GradeFragment;
import com.caldario.tp.modules.relation.ui.GradeVerifyFragment;
import com.caldario.tp.modules.relation.ui.GroupFragment;
import com.caldario.tp.modules.relation.ui.IntoClassFragment;
import com.caldario.tp.modules.relation.ui.InvitationFragment;
import com.caldario.tp.modules.relation.ui.MessageVerifyFragment;
import com.caldario.tp.modules.relation.ui.MoreDetailClassFragment;
import com.caldario.tp.modules.relation.ui.MoreDetailGroupFragment;
import com.caldario.tp.modules.relation.ui.NewFriendFragment;
import com.caldario.tp.modules.relation.ui.PublicAccountFragment;
import com.caldario.tp.modules.relation.ui.PublicAccountInfoFragment;
import com.caldario.tp.modules.relation.ui.StartDiscussionGroupFragment;
import com.caldario.tp.modules.relation.ui.StartDiscussionToClassFragment;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupMenu;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 基础的fragment 包含所有用到的widget初始化和管理
 */
public abstract class TPBaseFragment extends Fragment {

    private static final String TAG = "TPBaseFragment";

    /**
     * 300 * 1000 milliseconds is 300000 ms, five minutes. The field is static and not final, so a
     * change made through any subclass applies to every instance.
     */
    protected static long timeoutMillis = 300 * 1000;
    /**
     * Root view inflated in onCreateView. Every findContentView lookup, and so every widget cached
     * below, depends on this being non-null.
     */
    private View contentView;
    /** 返回按钮和标题 */
    private TextView backButton, titleText;
    /** 右边按钮 */
    private TextView rightButton;

    /** 加载进度条 */
    private View progressLayout;
    /**
     * Looked up only by findTitleViews, which runs only when showTitleBar is true. Otherwise this
     * stays null, and the title setters and hideTitleContainer silently do nothing.
     */
    private ViewGroup titleContainer;
    /**
     * Read once in onActivityCreated, just after initConfig. Changing it after that point neither
     * finds nor hides any title views.
     */
    private boolean showTitleBar;
    /**
     * Spinner inside the title bar, shown and hidden by showTitleProgressBar and
     * hideTitleProgressBar. It is independent of progressLayout, which covers the content area.
     */
    private View progressBarTitle;

    /**
     * Built lazily by the first showLoadingDialog call and reused by every later call, so only one
     * dialog exists per fragment.
     */
    private LoadingDialog loadingDialog;

    public int sourceId;

    /**
     * Has an effect only after onActivityCreated has run findTitleViews, which needs showTitleBar
     * to be true. Before that titleContainer is null and the call only logs.
     */
    public void hideTitleContainer() {
        Logger.d(TAG, "titleContainer=" + titleContainer);
        if (null != titleContainer) {
            titleContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d(TAG, "onCreate");
    }

    /**
     * The pro_layout view is looked up on the first call and cached. If the layout has no such id,
     * or the view is not inflated yet, the lookup returns null, nothing is shown, and the next
     * call tries again.
     */
    public void showProgress() {
        if (null == progressLayout) {
            progressLayout = findContentView(R.id.pro_layout);
        }
        if (null != progressLayout) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created once, using the first context available in this order: host activity,
     * the root view's context, then the application context. Later calls reuse that dialog and
     * only set the message resource again and show it. Taps outside it are ignored on every call.
     */
    protected void showLoadingDialog(int msg) {
        if (null == loadingDialog) {
            if (getActivity() != null) {
                loadingDialog = new LoadingDialog(getActivity());
            } else if (getView() != null) {
                loadingDialog = new LoadingDialog(getView().getContext());
            } else {
                loadingDialog = new LoadingDialog(TPApplication.getAppContext());
            }

        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    /**
     * The null and isShowing checks let this be called before any dialog exists or after it was
     * dismissed; in both cases it does nothing.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Works only on the reference that showProgress cached. Calling this before any showProgress
     * call leaves the progress view at its layout visibility.
     */
    public void hideProgress() {
        if (null != progressLayout) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * All five lookups go through findContentView, so each view is null when its id is missing
     * from the layout or contentView was never inflated.
     */
    private void findTitleViews() {
        titleContainer = (ViewGroup) findContentView(R.id.title_fragment_container);
        backButton = (TextView) findContentView(R.id.back_fragment);
        titleText = (TextView) findContentView(R.id.title_fragment);
        rightButton = (TextView) findContentView(R.id.right_fragment);
        progressBarTitle = findContentView(R.id.pro_bar_title);
    }

    /**
     * Sets the default title bar state: container, back button and title visible, right button
     * hidden. The right button becomes visible through setRightText or setRightIcon.
     */
    private void showTitleViews() {
        if (null != titleContainer) {
            titleContainer.setVisibility(View.VISIBLE);
        }
        if (null != backButton) {
            backButton.setVisibility(View.VISIBLE);
        }
        if (null != titleText) {
            titleText.setVisibility(View.VISIBLE);
        }

        if (null != rightButton) {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Tries the host activity first, because a detached fragment has none, then the application
     * context. When neither exists it returns an empty string instead of throwing.
     */
    public String resolveString(int id) {
        if (getActivity() != null) {
            return getActivity().getString(id);
        } else if (TPApplication.getAppContext() != null) {
            return TPApplication.getAppContext().getString(id);
        } else {
            return "";
        }
    }

    /**
     * Same fallback as resolveString, but formats the resource with formatArray. For example, a
     * resource "%1$d new" with argument 3 gives "3 new", and the result is "" when no context
     * exists.
     */
    public String formatString(int id, Object... formatArray) {
        if (getActivity() != null) {
            return getActivity().getString(id, formatArray);
        } else if (TPApplication.getAppContext() != null) {
            return TPApplication.getAppContext().getString(id, formatArray);
        } else {
            return "";
        }
    }

    /**
     * One listener built with this fragment serves both the back and right buttons. Each button is
     * bound only if findTitleViews found it.
     */
    private void bindTitleClicks() {

        TPBaseFragmentClickListener listener = new TPBaseFragmentClickListener(this);
        if (null != backButton) {
            backButton.setOnClickListener(listener);
        }
        if (null != rightButton) {
            rightButton.setOnClickListener(listener);
        }
    }

    /**
     * Must be called before onActivityCreated, for example from initConfig or before the fragment
     * is added. A later call only updates the flag.
     */
    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
        Logger.d(TAG, "setShowtitleBar isShowtitleBar=" + showTitleBar);
    }

    /**
     * Also makes the title visible, so it undoes an earlier hide. It does nothing when the title
     * bar was never wired.
     */
    public void setTitleText(int id) {
        if (null != titleText) {
            titleText.setText(id);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleText(String title) {
        if (null != titleText) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    public void showTitleProgressBar() {
        if (null != progressBarTitle) {
            progressBarTitle.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleProgressBar() {
        if (null != progressBarTitle) {
            progressBarTitle.setVisibility(View.GONE);
        }
    }

    /**
     * A value of zero or less falls back to R.string.close. The back icon is added only when the
     * chosen text, trimmed, differs from the trimmed close text. For example, setBackText(0) shows
     * the close text with no icon, and a resource whose text is anything else gets icon_back on
     * its left.
     */
    public void setBackText(int backText) {
        if (null != backButton) {
            if (backText <= 0) {
                backText = R.string.close;
            }
            if (!resolveString(R.string.close).trim().equals(resolveString(backText).trim())) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back,
                        0, 0, 0);
            }
            backButton.setText(backText);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the trimmed label, or an empty string when the title bar was not wired.
     */
    public String getBackText() {
        String str = "";
        if (null != backButton) {
            str = backButton.getText().toString().trim();
        }
        return str;
    }

    /**
     * Returns 0 when there is no back button. Compare a clicked view's id with this to tell the
     * back button from other views.
     */
    public int getBackButtonId() {
        int id = 0;
        if (null != backButton) {
            id = backButton.getId();
        }
        return id;
    }

    /**
     * Both overloads make the right button visible. showTitleViews hides it when the title bar is
     * first wired.
     */
    public void setRightText(int rightText) {
        if (null != rightButton) {
            rightButton.setText(rightText);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRightText(String text) {
        if (null != rightButton) {
            rightButton.setText(text);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the text so only the icon shows; the drawable is placed as the left compound drawable
     * at its intrinsic size.
     */
    public void setRightIcon(int res) {
        if (null != rightButton) {
            rightButton.setText("");
            rightButton.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideRightButton() {
        if (null != rightButton) {
            rightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports the page under the subclass's simple class name, so each screen is counted
     * separately. onPause ends the page under the same name, and the two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), getClass().getSimpleName());
    }

    /**
     * Inflated by onCreateView into the container it is given; this is the layout that every
     * findContentView lookup searches.
     */
    public abstract int getLayoutId();

    /**
     * Read from the application singleton on each call rather than cached, so it reflects whatever
     * user the application holds at that moment.
     */
    public UserInfo getUserInfo() {
        return TPApplication.instance.getUserInfo();
    }

    /**
     * Returns the host activity when it is a MainActivity; otherwise it returns the one held by
     * TPApplication.instance. Every open helper below depends on this result to add or show the
     * next fragment.
     */
    public MainActivity getMainActivity() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return (MainActivity) getActivity();
        } else {
            return TPApplication.instance.getMainActivity();
        }

    }

    public TPApplication getApplicationInstance() {
        return TPApplication.instance;
    }

    /**
     * Every open helper passes its target through getMainActivity. The caller's
     * goBackId travels under the "GO_BACK_ID" key.
     */
    public void openSubscriptions(int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        // Unlike most helpers, no fragment is created here; MainActivity.openSubscriptions
        // receives the bundle and decides what to open.
        getMainActivity().openSubscriptions(bundle);
    }

    /**
     * Writes into the caller's bundle, so it must not be null, and any GO_BACK_ID the bundle
     * already holds is overwritten.
     */
    public void openChatSearch(int goBackId, Bundle bundle) {
        bundle.putInt("GO_BACK_ID", goBackId);
        getMainActivity().openChatSearch(bundle);
    }

    /**
     * Each Bundle overload attaches the caller's bundle as the fragment's arguments as it is. The
     * caller is responsible for the keys the target fragment reads.
     */
    public void openNewChat(Bundle args) {
        NewChatFragment f = new NewChatFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openAddFriend(Bundle args) {
        AddFriendFragment f = new AddFriendFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * Each int overload builds a fresh bundle holding GO_BACK_ID plus its own extra keys, then
     * goes through the Bundle overload.
     */
    public void openAddFriend(int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        openAddFriend(bundle);
    }

    public void openAddFriendSearch(Bundle args) {
        AddFriendSearchFragment f = new AddFriendSearchFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * The cast requires a Serializable list implementation such as ArrayList. Any other List type
     * fails here with ClassCastException; a null list passes the cast.
     */
    public void openAddFriendSearchWithList(int goBackId, List<UserInfo> userList,
            String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ_LIST", (Serializable) userList);
        bundle.putString("INTENT_FLAG_NAME", userName);
        openAddFriendSearch(bundle);
    }

    public void openNewFriend(Bundle args) {
        NewFriendFragment f = new NewFriendFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openNewFriend(int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        openNewFriend(bundle);
    }

    public void openGrade(Bundle args) {
        GradeFragment f = new GradeFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openGrade(int goBackId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openGrade(bundle);
    }
    
    /**
     * The group type goes under jump_to_group_type, not INTENT_FLAG_TYPE. The path, its type and
     * its duration go under the CONTENT, PATH_TYPE and PATH_DURATION keys.
     */
    public void openGradeWithPath(int goBackId, int jumpType, String path,int path_type, long duration, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        bundle.putInt("jump_to_group_type", type);
        bundle.putString("INTENT_FLAG_CONTENT", path);
        bundle.putLong("INTENT_FLAG_PATH_DURATION", duration);
        bundle.putInt("INTENT_FLAG_PATH_TYPE", path_type);
        openGrade(bundle);
    }

    public void openGroup(Bundle args) {
        GroupFragment f = new GroupFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openGroup(int goBackId, int jumpType) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        openGroup(bundle);
    }

    public void openGradeVerify(Bundle args) {
        GradeVerifyFragment f = new GradeVerifyFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openGradeVerify(int goBackId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openGradeVerify(bundle);
    }

    public void openClassMemberList(Bundle args) {
        ClassMemberListFragment f = new ClassMemberListFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * Carries the group as a Serializable under INTENT_FLAG_OBJ, next to GO_BACK_ID and
     * INTENT_FLAG_TYPE.
     */
    public void openClassMemberList(int goBackId, GroupInfo groupInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        openClassMemberList(bundle);
    }

    public void openCreateClass(Bundle args) {
        CreateClassFragment f = new CreateClassFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openCreateClass(int goBackId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openCreateClass(bundle);
    }

    public void openFamilyMember(Bundle args) {
        FamilyMemberFragment f = new FamilyMemberFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openFamilyMember(int goBackId, int jumpType) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        openFamilyMember(bundle);
    }

    public void openPublicAccount(Bundle args) {
        PublicAccountFragment f = new PublicAccountFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * Carries both a type and a jump type, under INTENT_FLAG_TYPE and INTENT_FLAG_JUMP_TYPE
     * respectively.
     */
    public void openPublicAccount(int goBackId, int type, int jumpType) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        openPublicAccount(bundle);
    }

    public void openAddPublicAccount(Bundle args) {
        AddPublicAccountFragment f = new AddPublicAccountFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openAddPublicAccount(int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        openAddPublicAccount(bundle);
    }

    public void openPublicAccountInfo(Bundle args) {
        PublicAccountInfoFragment f = new PublicAccountInfoFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * Three overloads open the same screen with different keys: the whole account under
     * INTENT_FLAG_OBJ here, or only a long id under INTENT_FLAG_ID in the two below.
     */
    public void openPublicAccountInfo(int goBackId, PublicAccountInfo pInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", pInfo);
        openPublicAccountInfo(bundle);
    }

    public void openPublicAccountInfoWithType(int goBackId, long id, int type, int jumpType) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        bundle.putLong("INTENT_FLAG_ID", id);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openPublicAccountInfo(bundle);
    }

    public void openPublicAccountInfo(int goBackId, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putLong("INTENT_FLAG_ID", id);
        openPublicAccountInfo(bundle);
    }

    public void openDetailInfo(Bundle args) {
        DetailInfoFragment f = new DetailInfoFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * Puts only user_id, leaving is_judge_relation unset; the overloads below add that flag.
     */
    public void openDetailInfo(int goBackId, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("user_id", id);
        openDetailInfo(bundle);
    }

    public void openDetailInfoForUser(int goBackId, int id, boolean isJudgeOwn) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("user_id", id);
        bundle.putBoolean("is_judge_relation", isJudgeOwn);
        openDetailInfo(bundle);
    }

    /**
     * Passes the whole UserInfo under INTENT_FLAG_OBJ instead of an id under user_id.
     */
    public void openDetailInfoForUserInfo(int goBackId, UserInfo user, boolean isJudgeOwn) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putBoolean("is_judge_relation", isJudgeOwn);
        bundle.putSerializable("INTENT_FLAG_OBJ", user);
        openDetailInfo(bundle);
    }

    public void openDetailInfoWithType(int goBackId, int id, int type, boolean isJudgeOwn) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("user_id", id);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putBoolean("is_judge_relation", isJudgeOwn);
        openDetailInfo(bundle);
    }

    public void openDetailInfoCheckRelation(int goBackId, int id, boolean isJudgeOwn) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("user_id", id);
        bundle.putBoolean("is_judge_relation", isJudgeOwn);
        openDetailInfo(bundle);
    }

    /**
     * Builds the fragment here instead of through a Bundle overload, because MessageVerifyFragment
     * has no Bundle opener in this class.
     */
    public void openMessageVerify(int goBackId, UserInfo userInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", userInfo);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        MessageVerifyFragment f = new MessageVerifyFragment();
        f.setArguments(bundle);
        getMainActivity().addFragment(f);
    }

    /**
     * Same keys as openMessageVerify, plus the long id under INTENT_FLAG_ID.
     */
    public void openMessageVerifyWithId(int goBackId, UserInfo userInfo, int type, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", userInfo);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putLong("INTENT_FLAG_ID", id);
        MessageVerifyFragment f = new MessageVerifyFragment();
        f.setArguments(bundle);
        getMainActivity().addFragment(f);
    }

    public void openMoreDetailClass(Bundle args) {
        MoreDetailClassFragment f = new MoreDetailClassFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openMoreDetailClass(int goBackId, GroupInfo groupInfo, int jumpType) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        openMoreDetailClass(bundle);
    }

    /**
     * Adds INTENT_FLAG_TYPE to the keys used by openMoreDetailClass(int, GroupInfo, int).
     */
    public void openMoreDetailClassWithType(int goBackId, GroupInfo groupInfo, int jumpType,
            int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openMoreDetailClass(bundle);
    }

    public void openMoreDetailGroup(Bundle args) {
        MoreDetailGroupFragment f = new MoreDetailGroupFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openMoreDetailGroup(int goBackId, GroupInfo groupInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openMoreDetailGroup(bundle);
    }

    /**
     * Adds INTENT_FLAG_JUMP_TYPE to the keys used by openMoreDetailGroup(int, GroupInfo, int).
     */
    public void openMoreDetailGroupWithType(int goBackId, GroupInfo groupInfo, int type,
            int jumpType) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
        openMoreDetailGroup(bundle);
    }

    public void openAddGroup(Bundle args) {
        AddGroupFragment f = new AddGroupFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openAddGroup(int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        openAddGroup(bundle);
    }

    public void openChooseGroupType(Bundle args) {
        ChooseGroupTypeFragment f = new ChooseGroupTypeFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openChooseGroupType(int goBackId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        openChooseGroupType(bundle);
    }

    public void openCreateGroupTable(Bundle args) {
        CreateGroupTableFragment f = new CreateGroupTableFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * The menu travels under INTENT_STRING_GROUPMENU, a key no other helper here uses.
     */
    public void openCreateGroupTableWithMenu(int goBackId, GroupMenu groupMenu, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_STRING_GROUPMENU", groupMenu);
        openCreateGroupTable(bundle);
    }

    public void openMyQRCode(Bundle args) {
        MyQRCodeFragment f = new MyQRCodeFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openMyQRCode(int goBackId, GroupInfo groupInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        openMyQRCode(bundle);
    }

    public void openStartDiscussionGroup(Bundle args) {
        StartDiscussionGroupFragment f = new StartDiscussionGroupFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    public void openStartDiscussionToClass(Bundle args) {
        StartDiscussionToClassFragment f = new StartDiscussionToClassFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * The member list needs a Serializable implementation for the cast to succeed.
     * APPLY_OR_ADD_DISCUSSION is passed by every StartDiscussion helper in this class.
     */
    public void openStartDiscussionGroupWithMembers(int goBackId, int type, GroupInfo groupInfo,
            List<UserInfo> membersList,int applyOrAdd) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
        bundle.putInt("APPLY_OR_ADD_DISCUSSION", applyOrAdd);
        bundle.putSerializable("INTENT_FLAG_OBJ_LIST", (Serializable) membersList);
        openStartDiscussionGroup(bundle);
    }

    /**
     * Passes the isClearType flag under CLEARTYPE, a key set only by this helper.
     */
    public void openStartDiscussionGroupWithId(int goBackId, int type, long id,
            boolean isClearType,int applyOrAdd) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putLong("INTENT_FLAG_ID", id);
        bundle.putInt("APPLY_OR_ADD_DISCUSSION", applyOrAdd);
        bundle.putBoolean("CLEARTYPE", isClearType);
        openStartDiscussionGroup(bundle);
    }

    /**
     * The type goes under DISCUSSION_LODE_DATE_TYPE rather than INTENT_FLAG_TYPE, so the class
     * fragment must read it from there.
     */
    public void openStartDiscussionToClassWithId(int goBackId, long id,int applyOrAdd,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putLong("INTENT_FLAG_ID", id);
        bundle.putInt("APPLY_OR_ADD_DISCUSSION", applyOrAdd);
        bundle.putInt("DISCUSSION_LODE_DATE_TYPE", type);
        openStartDiscussionToClass(bundle);
    }

    /**
     * An ArrayList is Serializable, so no cast is needed. The existing members go under
     * INTENT_FLAG_OBJ_EXITS_LIST, separate from the INTENT_FLAG_OBJ_LIST key used for the new
     * member list.
     */
    public void openStartDiscussionGroupWithExisting(int goBackId,
            ArrayList<UserInfo> existMembersList, int type, long id,int applyOrAdd) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ_EXITS_LIST", existMembersList);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putLong("INTENT_FLAG_ID", id);
        bundle.putInt("APPLY_OR_ADD_DISCUSSION", applyOrAdd);
        openStartDiscussionGroup(bundle);
    }

    public void openStartDiscussionGroupWithType(int goBackId, int type,int applyOrAdd) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        bundle.putInt("APPLY_OR_ADD_DISCUSSION", applyOrAdd);
        openStartDiscussionGroup(bundle);
    }

    /**
     * All new-chat helpers put their subject under _object and a fixed or given value under
     * _into_type. This one uses 1 for a SessionHistory.
     */
    public void openNewChat(int goBackId, SessionHistory session) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", 1);
        bundle.putSerializable("_object", session);
        openNewChat(bundle);
    }

    public void openNewChatWithType(int goBackId, SessionHistory session, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", type);
        bundle.putSerializable("_object", session);
        openNewChat(bundle);
    }
    
    /**
     * Path data goes under the p1p_ keys, and _jump_to_late carries jumpToLatest. Any BaseInfo can
     * be the subject under _object.
     */
    public void openNewChatWithPath(int goBackId, BaseInfo infoObj,int type,int jumpToLatest,int path_type, long duration, String path) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", type);
        bundle.putSerializable("_object", infoObj);
        bundle.putInt("_jump_to_late", jumpToLatest);
        bundle.putLong("p1p_duration", duration);
        bundle.putString("p1p_path", path);
        bundle.putInt("p1p_type", path_type);
        openNewChat(bundle);
    }

    /**
     * Fixed _into_type values differ by subject: 2 for a user here, 3 for a group, 10 for a public
     * account and 8 for a public account menu.
     */
    public void openNewChatForUser(int goBackId, BaseUserInfo userInfo, int jumpToLate) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", 2);
        bundle.putInt("_jump_to_late", jumpToLate);
        bundle.putSerializable("_object", userInfo);
        openNewChat(bundle);
    }

    public void openNewChatForGroup(int goBackId, GroupInfo groupInfo, int jumpToLate) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", 3);
        bundle.putSerializable("_object", groupInfo);
        bundle.putInt("_jump_to_late", jumpToLate);
        openNewChat(bundle);
    }

    public void openNewChatForAccount(int goBackId, PublicAccountInfo accountInfo, int jumpToLate) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", 10);
        bundle.putSerializable("_object", accountInfo);
        bundle.putInt("_jump_to_late", jumpToLate);
        openNewChat(bundle);
    }
    
    public void openNewChatForAccountMenu(int goBackId, PublicAccountInfo accountInfo, int jumpToLate) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", 0);
        bundle.putInt("_into_type", 8);
        bundle.putSerializable("_object", accountInfo);
        bundle.putInt("_jump_to_late", jumpToLate);
        openNewChat(bundle);
    }

    public void openChatDetail(Bundle args) {
        ChatDetailFragment f = new ChatDetailFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * The session goes under INTENT_FLAG_OBJ, unlike the new-chat helpers, which use _object.
     */
    public void openChatDetail(SessionHistory session, int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", session);
        openChatDetail(bundle);
    }

    public void openMobileBroadcastDetail(Bundle args) {
        MobileBroadCastDetailFragment f = new MobileBroadCastDetailFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * The message goes under INTENT_FLAG_OBJ with the caller's goBackId.
     */
    public void openMobileBroadcastDetail(MessageData messageData, int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", messageData);
        openMobileBroadcastDetail(bundle);
    }

    public void openShareBrowser(Bundle args) {
        XixinShareBrowserFragment f = new XixinShareBrowserFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * Uses the lowercase keys article and public_account rather than the INTENT_FLAG_ keys.
     */
    public void openShareBrowser(int goBackId, ArticlesInfo articles,
            PublicAccountInfo accountInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("article", articles);
        bundle.putSerializable("public_account", accountInfo);
        openShareBrowser(bundle);
    }

    public void openPaiYiPaiBrowser(Bundle args) {
        XixinPaiYiPaiBrowserFragment f = new XixinPaiYiPaiBrowserFragment();
        f.setArguments(args);
        getMainActivity().addFragment(f);
    }

    /**
     * INTENT_FLAG_SOURCE is always true from this helper, and the type goes under the lowercase
     * key type.
     */
    public void openPaiYiPaiBrowser(String url, String title, int type, int goBackId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putString("INTENT_STRING_URL", url);
        bundle.putString("INTENT_STRING_TITLE", title);
        bundle.putInt("type", type);
        bundle.putBoolean("INTENT_FLAG_SOURCE", true);
        openPaiYiPaiBrowser(bundle);
    }

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public abstract void initTitleBar();

    public abstract void initConfig();

    /**
     * Hides the keyboard only when both an activity and a view exist. It then makes MainActivity's
     * contentView visible in all cases where that activity and view exist, even if no keyboard was
     * hidden.
     */
    public void hideSoftInput(View view) {
        if (getActivity() != null && view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (getMainActivity() != null && getMainActivity().contentView != null) {
            getMainActivity().contentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView");
        // When either inflater or container is null nothing is inflated, and the previous
        // contentView, null on first use, is returned. attachToRoot is false because the returned
        // view is attached by the framework, not by inflate.
        if (null != inflater && null != container) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // initConfig runs before showTitleBar is read, so a setShowTitleBar call made inside it
        // decides whether the title bar is wired.
        initConfig();

        Logger.d(TAG, "onActivityCreated isShowtitleBar=" + showTitleBar);
        // Title views are found, bound and given their default visibility before the subclass
        // hooks run. That lets initTitleBar call setTitleText or setRightText on views that
        // already exist.
        if (showTitleBar) {
            findTitleViews();
            bindTitleClicks();
            showTitleViews();
        }

        super.onActivityCreated(savedInstanceState);

        Logger.d(TAG, "onActivityCreated");

        // Fixed order: views first, then listeners, data and finally the title bar. A hook should
        // touch only what the hooks before it have set up.
        initViews();
        initListeners();
        initData();
        initTitleBar();
    }

    /**
     * Package-private fields, set through setTitleListener and setTitleActionListener.
     */
    ActionListener titleListener;
    RightClickListener titleActionListener;

    /**
     * Returns null before onCreateView has inflated a layout, or when the id is not in it. Callers
     * must check for null.
     */
    public View findContentView(int id) {
        return (null != contentView) ? contentView.findViewById(id) : null;
    }

    /**
     * Submits to the shared ThreadPoolManager at high priority with delayTime; postRunnableTimed
     * below uses the low-priority queue.
     */
    public void postRunnable(Runnable runnable, int delayTime) {
        ThreadPoolManager.getInstance().submitHigh(runnable, delayTime);
    }

    public void postRunnableTimed(Runnable runnable, int timed) {
        ThreadPoolManager.getInstance().submitLow(runnable, timed);
    }

    public void setTitleListener(ActionListener listener) {
        this.titleListener = listener;
    }

    public void setTitleActionListener(RightClickListener titleActionListener) {
        this.titleActionListener = titleActionListener;
    }

    /**
     * Like every toast helper here, this does nothing when the fragment has no activity. Plain
     * toasts use type 0, success type 1 and error type 2, all with LENGTH_LONG.
     */
    public void showToast(int msgId) {
        if (getActivity() != null) {
            CustomToast.makeText(getActivity(), msgId, Toast.LENGTH_LONG, true)
                    .setType(0).show();
        }
    }

    /**
     * A null message or an empty string is replaced by the request_error text; anything else shows
     * its toString. For example, "" shows the error text and 42 shows "42".
     */
    public void showToast(Object msg) {
        if (getActivity() != null) {
            CustomToast.makeText(getActivity(), msg == null || msg.equals("") ? resolveString(R.string.request_error): msg.toString(),
                    Toast.LENGTH_LONG, true).setType(0).show();
        }
    }

    public void showErrorToast(int msgId) {
        if (getActivity() != null) {
            CustomToast.makeText(getActivity(), msgId, Toast.LENGTH_LONG, true)
                    .setType(2).show();
        }
    }

    /**
     * Unlike showToast(Object), a null or empty message is passed on unchanged, with no fallback
     * text.
     */
    public void showErrorToast(String msg) {
        if (getActivity() != null) {
            CustomToast.makeText(getActivity(), msg, Toast.LENGTH_LONG, true)
                    .setType(2).show();
        }
    }

    public void showSuccessToast(int msgId) {
        if (getActivity() != null) {
            CustomToast.makeText(getActivity(), msgId, Toast.LENGTH_LONG, true)
                    .setType(1).show();
        }
    }

    public void openChooseSchool(Bundle args) {
        ChooseSchoolFragment f = new ChooseSchoolFragment();
        f.setArguments(args);
        // The chooser hands the school back to this fragment.
        f.setTargetFragment(this, args.getInt("INTENT_FLAG_TYPE"));
        // Uses showFragment with false instead of addFragment. args must not be null, because
        // getInt is called on it above; a missing INTENT_FLAG_TYPE gives request code 0.
        getMainActivity().showFragment(f, false);
    }

    /**
     * The type becomes both an argument and the target request code used in openChooseSchool.
     */
    public void openChooseSchool(int goBackId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openChooseSchool(bundle);
    }

    public void openChooseGrade(Bundle args) {
        ChooseGradeFragment f = new ChooseGradeFragment();
        f.setArguments(args);
        // Same target pattern as openChooseSchool: the request code comes from INTENT_FLAG_TYPE,
        // so args must not be null.
        f.setTargetFragment(this, args.getInt("INTENT_FLAG_TYPE"));
        getMainActivity().showFragment(f, false);
    }

    /**
     * The chosen school goes under INTENT_FLAG_OBJ so the grade chooser receives it with the type.
     */
    public void openChooseGrade(int goBackId, School school, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putSerializable("INTENT_FLAG_OBJ", school);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openChooseGrade(bundle);
    }

    public void openInvitation(Bundle args) {
        InvitationFragment f = new InvitationFragment();
        f.setArguments(args);
        // Shown with showFragment(f, false) like the choosers, but no target fragment is set.
        getMainActivity().showFragment(f, false);
    }

    /**
     * The class id goes under INTENT_FLAG_ID as a long.
     */
    public void openInvitation(int goBackId, long classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putLong("INTENT_FLAG_ID", classId);
        openInvitation(bundle);
    }

    public void openIntoClass(Bundle args) {
        IntoClassFragment f = new IntoClassFragment();
        f.setArguments(args);
        // Also uses showFragment(f, false) and sets no target fragment.
        getMainActivity().showFragment(f, false);
    }

    public void openIntoClass(int goBackId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("GO_BACK_ID", goBackId);
        bundle.putInt("INTENT_FLAG_TYPE", type);
        openIntoClass(bundle);
    }

}
