/*
 * Hosts a tabbed screen with friend circle, grade circle and hot topic pages, swapping fragments
 * inside the find_content area. Tab clicks go to a shared listener, and the open* methods push sub
 * pages through showFragment and switch from the home title to a regular title bar. goBackFragment
 * restores the right title for whichever tagged page is visible, then pops one back-stack entry.
 * Results from other activities arrive in onActivityResult, which, by request code, opens the
 * publish screen, refreshes comment lists or sends new posts through FriendCircleSender. Listeners
 * registered with FriendGroupMsgManager in preCreate and initEvent are removed in onDestroy, and
 * the unread tips are refreshed in onResume.
 */
package com.caldario.tp.modules.find.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.modules.find.util.FriendCircleSender;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.tp.modules.relation.ui.DetailInfoFragment;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.friendcircle.adapter.PraiseCommentUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.bean.ResultInfo;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;
import com.caldario.xixinbase.modules.friendcircle.cache.OnFriendMsgListener;
import com.caldario.xixinbase.modules.friendcircle.cache.OnFriendMsgPositionListener;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindActivity extends TPBaseActivity {
    public FriendCircleFragment friendCircleFragment;
    public FriendCircleFragment friendCircleInfoFragment;
    public GradeCircleFragment gradeCircleFragment;
    private GradeCircleFragment hotTopicInfoFragment;
    HotTopicFragment hotTopicFragment;
    NewMsgFragment newMsgFragment;
    public PersonHomeFragment personHomeFragment;
    private GradeCircleInfoFragment gradeCircleInfoFragment;

    Button friendCircleButton;
    Button gradeCircleButton;
    Button hotTopicButton;
    View friendCircleUnreadTip;
    View gradeCircleUnreadTip;

    private View homeTitleView;
    private View titleLineView;
    View findLineOne;
    View findLineTwo;

    int selectedTabId = R.id.btn_friend_circle;

    /**
     * Loaded on first use and then shared, so every view animated by animateView runs the same
     * Animation instance.
     */
    private Animation praiseAnimation = null;

    /**
     * With start true the shared praise animation starts on v, with start false any running
     * animation on v is cleared, and a null view is ignored.
     */
    public void animateView(View v, boolean start) {
        if (v != null) {
            if (start) {
                if (praiseAnimation == null) {
                    praiseAnimation = AnimationUtils.loadAnimation(this,
                            R.anim.find_priase_anim);
                }
                v.startAnimation(praiseAnimation);
            } else {
                v.clearAnimation();
            }
        }
    }

    @Override
    protected int setView() {
        return R.layout.find;
    }

    @Override
    protected void findViews() {
        super.findViews();
        friendCircleButton = (Button) findViewById(R.id.btn_friend_circle);
        gradeCircleButton = (Button) findViewById(R.id.btn_grade_circle);
        hotTopicButton = (Button) findViewById(R.id.btn_hot_topic);
        friendCircleUnreadTip = findViewById(R.id.friend_circle_unread_tip);
        gradeCircleUnreadTip = findViewById(R.id.grade_circle_unread_tip);
        homeTitleView = findViewById(R.id.home_title);
        titleLineView = findViewById(R.id.title_line_view);
        findLineOne = findViewById(R.id.find_line_1);
        findLineTwo = findViewById(R.id.find_line_2);

        // The home title view is shown first and the regular title bar stays hidden until
        // setTitleBar gets a non-null title.
        setHiddTitleBar();

        // the content area takes 60% of the screen width
        View findContent = findViewById(R.id.find_content);
        if (findContent != null) {
            ViewGroup.LayoutParams params = findContent.getLayoutParams();
            // For example, a display 1920 px wide gives a content width of 1152 px.
            params.width = (int) (getWindowManager().getDefaultDisplay()
                    .getWidth() * 0.6f);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            findContent.setLayoutParams(params);
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void loadData() {
        // The root friend circle page is created only once and is not put on the back stack, so
        // goBackFragment's pop never removes it.
        if (friendCircleFragment == null) {
            friendCircleFragment = new FriendCircleFragment();
            showFragment(friendCircleFragment, "friendCircle", false);
        }
    }

    @Override
    protected void initEvent() {
        // All three tabs share one listener, which tells the tabs apart by view.
        friendCircleButton.setOnClickListener(tabClickListener);
        gradeCircleButton.setOnClickListener(tabClickListener);
        hotTopicButton.setOnClickListener(tabClickListener);
        setBackListener(new FindActivityListener(this));
        // This data listener and the state observer added in preCreate are both removed in
        // onDestroy.
        FriendGroupMsgManager.getInstance().addMsgListener(friendCircleDataListener);
    }

    @Override
    protected void preCreate() {
        super.preCreate();
        FriendGroupMsgManager.getInstance().addObserver(friendCircleStateListener);
        setShowtitleBar(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts from the manager are cast to int; a count above zero shows the tip, and zero
        // hides it, which also resets the stored count through the setters below.
        int count = (int) FriendGroupMsgManager.getInstance().getNewMsgCount();
        int volumeCount = (int) FriendGroupMsgManager.getInstance().getPendingCount();

        int userId = getUserInfo().getUserId();
        if (count != userId && volumeCount != userId) {
            setFriendCircleTipVisible(count > 0);
            setGradeCircleTipVisible(volumeCount > 0);
        }
    }

    private View.OnClickListener tabClickListener = new FindTabClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, but super.onActivityResult runs for every result at
        // the end.
        if (resultCode == RESULT_OK) {
            ArrayList<String> imgs = null;
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // The single returned path is wrapped in a list for the publish screen;
                        // publish type 11 is passed while the friend circle tab is selected,
                        // otherwise 44.
                        String fileUrl = data.getStringExtra("PAHT_FLAG_PATH");
                        imgs = new ArrayList<String>();
                        imgs.add(fileUrl);
                        FindJumpManager.jumpToPublishWithPhotosAndTopic(this,
                                selectedTabId == R.id.btn_friend_circle
                                        ? 11
                                        : 44,
                                imgs, null);
                    }
                    break;
                case 22:
                case 33:
                    FriendGroupMsg attachMsg = (FriendGroupMsg) data.getSerializableExtra(
                            "INTENT_FLAG_OBJ");
                    if (attachMsg != null) {
                        ResultInfo commentResult = (ResultInfo) data.getSerializableExtra(
                                "friend_comment_result");
                        String commentContent = data.getStringExtra(
                                "friend_comment_content");

                        if (commentResult != null) {
                            String childMsgId = data.getStringExtra(
                                    "friend_child_msg_id");
                            long childMsgUserId = data.getLongExtra(
                                    "friend_child_user_id", 0);
                            // Builds the new comment locally as a type 2 message: id and time come
                            // from the server result, the parent from the attached post, and the
                            // reply target from the child extras, which default to 0 and null when
                            // the comment answers the post itself.
                            FriendGroupMsg commentMsg = new FriendGroupMsg();
                            commentMsg.setType(2);
                            commentMsg.setUserID(getUserInfo().getUserId());
                            commentMsg.setContent(commentContent);
                            commentMsg.setMessageID(commentResult.getMessageID());
                            commentMsg.setTime(commentResult.getSendTime());
                            commentMsg.setParentID(attachMsg.getMessageID());
                            commentMsg.setParentAuthorID(attachMsg.getUserID());
                            commentMsg.setReplyAuthorID(childMsgUserId);
                            commentMsg.setReplyMessageID(childMsgId);
                            if (friendCircleFragment != null) {
                                friendCircleFragment.refreshMsg(commentMsg);
                            }
                            // While a sub page is open the detail fragment shows the same post, so
                            // it receives the comment as well as the root list.
                            if (isTitleBarHidden()) {
                                friendCircleInfoFragment.refreshMsg(commentMsg);
                            }
                        }
                    }
                    break;
                case 44:
                case 77:
                    FriendGroupMsg fgMsg = (FriendGroupMsg) data.getSerializableExtra(
                            "INTENT_FLAG_ACTION");
                    if (fgMsg != null) {
                        // Here the friend circle message is sent without adding it to the root
                        // list first (showCache false), with the sendMsg flag set for the
                        // callback.
                        sendFriendGroupMsg(fgMsg, false, true);
                    }
                    ShuoShuo shuo = (ShuoShuo) data.getSerializableExtra(
                            "INTENT_FLAG_OBJ");
                    // The post is inserted into the active grade circle list before sending
                    // (brocast true), and request code 77 marks it as a video.
                    sendShuoShuo(shuo, requestCode, true,
                            requestCode == 77,
                            false);
                    break;
                case 2:
                    if (data != null) {
                        imgs = data.getStringArrayListExtra(
                                "path_list");
                        // The returned paths are copied into a new list, then the publish screen
                        // opens with the same 11/44 choice as the single-photo case.
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.addAll(imgs);
                        FindJumpManager.jumpToPublishWithPhotosAndTopic(this,
                                selectedTabId == R.id.btn_friend_circle
                                        ? 11
                                        : 44,
                                imgList, null);
                    }
                    break;
                case 55:
                    if (gradeCircleInfoFragment != null) {
                        gradeCircleInfoFragment.updateTransferImage(
                                (ShuoShuo) data.getSerializableExtra(
                                        "INTENT_FLAG_ACTION"));
                    }
                    break;
                case 66:
                    ShuoShuo transferShuo = (ShuoShuo) data.getSerializableExtra(
                            "INTENT_FLAG_ACTION");
                    if (gradeCircleInfoFragment != null) {
                        // When the open detail post's type is not 2 the transfer is added to its
                        // detail page; type 2 only shows a success toast.
                        if (gradeCircleInfoFragment.getShuoShuo().getType()
                                != 2) {
                            gradeCircleInfoFragment.addTransfer(transferShuo);
                        } else {
                            showToastSuccess(R.string.transfer_success);
                        }
                    }
                    if (getActiveGradeCircleFragment() != null) {
                        getActiveGradeCircleFragment().insertShuoShuo(transferShuo, false);
                    }
                    // On the hot topic tab with the grade circle page hidden, the grade circle
                    // list also gets the updated post and the new transfer, since
                    // getActiveGradeCircleFragment has just returned the hot topic page.
                    if (selectedTabId == R.id.btn_hot_topic && gradeCircleFragment
                            != null && !isFragmentVisible("gradeCircle")) {
                        if (gradeCircleInfoFragment.getShuoShuo().getType()
                                != 2) {
                            gradeCircleFragment.updateShuoShuo(
                                    gradeCircleInfoFragment.getShuoShuo());
                        }
                        gradeCircleFragment.insertShuoShuo(transferShuo, false);
                    }
                    break;
                case 11:
                    ShuoShuo ssData = (ShuoShuo) data.getSerializableExtra(
                            "INTENT_FLAG_ACTION");
                    if (ssData != null) {
                        // This case reverses the 44/77 flags: the post is sent without being
                        // inserted into any list, while the friend circle message is shown at once
                        // (showCache true) and sendMsg is false.
                        sendShuoShuo(ssData, requestCode, false, false, true);
                    }
                    sendFriendGroupMsg((FriendGroupMsg) data.getSerializableExtra(
                            "INTENT_FLAG_OBJ"), true, false);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The message is prepared and marked with send state 1 before it is added to the list, so the
     * row appears in that state until FriendMsgSendCallback handles the outcome; a null message
     * does nothing.
     */
    private void sendFriendGroupMsg(FriendGroupMsg msg, boolean showCache,
                                    boolean sendMsg) {
        if (msg != null) {
            MsgUtils.prepareMessage(this, msg,
                    R.string.friend_circle);
            msg.setSendState(1);
            if (showCache && friendCircleFragment != null) {
                friendCircleFragment.addMsg(msg, true);
            }
            FriendCircleSender.sendFriendCircleMsg(this, msg,
                    new FriendMsgSendCallback(this, msg, sendMsg));
        }
    }

    /**
     * A null post does nothing; otherwise it is marked with send state 1, optionally inserted at
     * the head of the active grade circle list, and then handed to the sender with a callback that
     * carries the video and sendMsg flags.
     */
    private void sendShuoShuo(ShuoShuo ssData, int requestCode,
                              boolean brocast, boolean isVideo, boolean sendMsg) {
        if (ssData != null) {
            ssData.setSendState(1);
            if (brocast && getActiveGradeCircleFragment() != null) {
                getActiveGradeCircleFragment().insertShuoShuo(ssData, true);
            }
            FriendCircleSender.sendClassCircleShuoShuo(this, ssData,
                    new ClassMsgSendCallback(this, ssData, isVideo, sendMsg));
        }
    }

    /**
     * Returns true when the home title view is not on screen, which setTitleBar causes for any
     * non-null title, so it marks that a sub page is open; a missing home title view gives false.
     */
    public boolean isTitleBarHidden() {
        return homeTitleView != null && !homeTitleView.isShown();
    }

    private FriendCircleFragment getActiveFriendCircleFragment() {
        // Picks the detail fragment while a sub page is open, else the root friend circle page.
        return isTitleBarHidden() ? friendCircleInfoFragment
                : friendCircleFragment;
    }

    // the opened hot topic page if there is one, else the grade circle page
    public GradeCircleFragment getActiveGradeCircleFragment() {
        return (hotTopicInfoFragment != null &&
                hotTopicInfoFragment.getTag() == "hotTopicInfo")
                ? hotTopicInfoFragment : gradeCircleFragment;
    }

    /**
     * A non-null title hides the home title and its line, shows the regular bar, and sets the back
     * text to subtitle or, when subtitle is null, to the selected tab button's label; for example,
     * openNewMsg on the friend circle tab shows that tab's label as back text. A null title
     * restores the home view and hides the bar.
     */
    public void setTitleBar(String title, String subtitle) {
        if (title != null) {
            homeTitleView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
            setShowTitleBar();
            setTitleText(title);
            Button titleBtn = (Button) findViewById(selectedTabId);
            setBackTextForHd(subtitle == null ? titleBtn.getText()
                    .toString() : subtitle);
        } else {
            homeTitleView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
            setHiddTitleBar();
            setTitleText(R.string.talk_info);
        }
    }

    /**
     * Hiding the tip also resets the manager's new-message count, so the next onResume sees zero
     * unless new messages arrive.
     */
    public void setFriendCircleTipVisible(boolean isShow) {
        if (friendCircleUnreadTip != null) {
            friendCircleUnreadTip.setVisibility(isShow
                    ? View.VISIBLE : View.GONE);
        }
        if (!isShow) {
            FriendGroupMsgManager.getInstance().resetNewMsgCount();
        }
    }

    public void setGradeCircleTipVisible(boolean isShow) {
        if (gradeCircleUnreadTip != null) {
            gradeCircleUnreadTip.setVisibility(isShow
                    ? View.VISIBLE : View.GONE);
        }
        // As with the friend circle tip, hiding this one clears the manager's pending count.
        if (!isShow) {
            FriendGroupMsgManager.getInstance().resetPendingCount();
        }
    }

    private OnFriendMsgPositionListener friendCircleStateListener =
            new FindActivityMsgListener(this);

    private OnFriendMsgListener friendCircleDataListener =
            new FindFriendGroupListener(this);

    /**
     * Set by openHotTopic and reused by goBackFragment as the title when returning to a hot topic
     * list.
     */
    private String hotTopicTitle = "";

    /**
     * openPersonHome appends each shown user name here, and goBackFragment reads the last entry to
     * restore the title when leaving a page opened from a person home.
     */
    private List<String> titleStack = new ArrayList<>();

    public void openPersonHome(UserInfo userInfo, int index, String title,
                               String subTitle) {
        // The person home fragment is stored in a field so goBackFragment can clear its isActive
        // flag and read its tag.
        personHomeFragment = PersonHomeFragment.newInstance(userInfo, index, title, subTitle);
        personHomeFragment.isActive = true;
        // The tag records whether a sub page was already open, and goBackFragment uses it to
        // decide whether the subtitle is talk_info; when userInfo is null the given title is used
        // as the name.
        boolean isInfo = isTitleBarHidden();
        showFragment(personHomeFragment,
                isInfo
                        ? "newMsgInfoPersonHome"
                        : "personHome", true);
        String userName = userInfo == null ? title : userInfo.getUserName();
        titleStack.add(userName);
        setTitleBar(userName, isInfo ? getString(R.string.talk_info) : null);
    }

    void openNewMsg() {
        newMsgFragment = new NewMsgFragment();
        showFragment(newMsgFragment, "fcNewMsg", true);
        setTitleBar(getString(R.string.fc_msg), null);
    }

    /**
     * Same page as openNewMsg under another tag, so returning from a message detail shows
     * person_home as the subtitle.
     */
    void openNewMsgPersonHome() {
        newMsgFragment = new NewMsgFragment();
        showFragment(newMsgFragment, "fcNewMsgPersonHome", true);
        setTitleBar(getString(R.string.fc_msg),
                getString(R.string.person_home));
    }

    public void openFriendCircleNewMsgInfo(FriendGroupMsg msg,
                                           FriendGroupMsg newMsg) {
        // Replacing this field changes which fragment getActiveFriendCircleFragment and comment
        // results in onActivityResult refresh.
        friendCircleInfoFragment = FriendCircleFragment.newInstance(msg, newMsg);
        friendCircleInfoFragment.canLoadMore = true;
        showFragment(friendCircleInfoFragment, "friendCircleNewMsgInfo", true);
        setTitleBar(getString(R.string.talk_info),
                getString(R.string.fc_msg));
    }

    public void openFriendCircleInfo(FriendGroupMsg msg) {
        friendCircleInfoFragment = FriendCircleFragment.newInstance(msg, null);
        friendCircleInfoFragment.canLoadMore = true;
        showFragment(friendCircleInfoFragment, "friendCircleInfo", true);
        setTitleBar(getString(R.string.talk_info),
                   getString(R.string.person_home));
    }

    @Override
    public void recycleResource() {
    }

    /**
     * False when no fragment has the tag or when the fragment with that tag is not visible.
     */
    public boolean isFragmentVisible(String tag) {
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FriendGroupMsgManager.getInstance().removeMsgListener(friendCircleDataListener);
        FriendGroupMsgManager.getInstance().removeObserver(friendCircleStateListener);
        // Besides removing both manager listeners, this releases the shared ChatManager when the
        // activity is destroyed.
        ChatManager.getInstance().release();
    }

    public void openGradeCircleInfo(ShuoShuo shuo, int index, boolean normal) {
        // A true normal flag tags the page "gradeCircleInfoTopic", for which goBackFragment always
        // restores the hot topic title.
        gradeCircleInfoFragment = GradeCircleInfoFragment.newInstance(shuo, index);
        gradeCircleInfoFragment.isActive = true;
        showFragment(gradeCircleInfoFragment,
                normal ? "gradeCircleInfoTopic" : "gradeCircleInfo",
                true);
        setTitleBar(getString(R.string.talk_info), null);
    }

    public void openHotTopic(long key, String title, boolean normal) {
        hotTopicInfoFragment = GradeCircleFragment.newInstance(key, title);
        // strip the surrounding '#' marks of the topic
        hotTopicTitle = title.contains("#")
                ? title.substring(1, title.length() - 1) : title;
        hotTopicInfoFragment.firstLoad = true;
        // The normal flag decides whether the hot topic page goes on the back stack.
        showFragment(hotTopicInfoFragment, "hotTopicInfo", normal);
        setTitleBar(hotTopicTitle, null);
    }

    public void openPersonInfo(UserInfo userInfo, int userId, boolean isGradeCircle, int resId) {
        Bundle bundle = new Bundle();
        // Either the whole user object or only its id is passed to the detail page, never both.
        if (userInfo != null) {
            bundle.putSerializable("INTENT_FLAG_OBJ", userInfo);
        } else {
            bundle.putInt("user_id", userId);
        }
        bundle.putBoolean("is_judge_relation", true);
        bundle.putInt("INTENT_FLAG_TYPE", 4000);
        bundle.putBoolean("INTENT_FLAG_ACTION", isGradeCircle);
        DetailInfoFragment detailInfoFragment = new DetailInfoFragment();
        detailInfoFragment.setArguments(bundle);
        detailInfoFragment.setChatListener(new FindUserSelectListener(this));
        showFragment(detailInfoFragment, "personInfo", true);
        // A resId of 0 means no subtitle, so setTitleBar falls back to the selected tab's label.
        setTitleBar(getString(R.string.detail_info),
                   resId == 0 ? null : getString(resId));
    }

    /**
     * Falls back to the numeric id, for example user 1024 with no known name is shown as "1024".
     */
    public String getDisplayName(long userId) {
        String userName = getUserNameById(userId);
        return TextUtils.isEmpty(userName) ? ("" + userId) : userName;
    }

    public String getUserNameById(long userId) {
        String userName = null;
        // The id is cast to int before comparing with the current user's id; for the current user
        // an empty name falls back to the id text.
        if ((int) userId == getUserInfo().getUserId()) {
            userName = getUserInfo().getUserName();
            if (TextUtils.isEmpty(userName)) {
                userName = "" + userId;
            }
        } else {
            // Other users are looked up in the manager's cache after asking it to cache this id,
            // and the result is null when no entry or name is found.
            FriendGroupMsgManager.getInstance().cacheUserInfo(userId, getUserInfo());
            Map<Long, BaseUserInfo> data = FriendGroupMsgManager.getInstance().getUserInfoCache();
            if (data != null) {
                BaseUserInfo info = data.get(userId);
                if (info != null) {
                    userName = info.getUserName();
                }
            }
        }
        return userName;
    }

    /**
     * Same lookup as getUserNameById but with no fallback, so the result can be null for the
     * current user or an unknown one.
     */
    public String getUserAvatar(long userId) {
        String avatarUrl = null;
        if ((int) userId == getUserInfo().getUserId()) {
            avatarUrl = getUserInfo().getAvatar();
        } else {
            FriendGroupMsgManager.getInstance().cacheUserInfo(userId, getUserInfo());
            Map<Long, BaseUserInfo> data = FriendGroupMsgManager.getInstance().getUserInfoCache();
            if (data != null) {
                BaseUserInfo info = data.get(userId);
                if (info != null) {
                    avatarUrl = info.getAvatar();
                }
            }
        }
        return avatarUrl;
    }

    /**
     * Merges a praise (type 3) or comment (type 2) into the main message's praise and comment
     * data, creating that data first if needed. Returns false for a null main message or a praise
     * already present, and true otherwise, including for other message types; msg must be non-null
     * whenever mainMsg is.
     */
    boolean handleGroupMsgAction(FriendGroupMsg mainMsg, FriendGroupMsg msg) {
        boolean refreshFM = false;
        if (mainMsg != null) {
            PraiseAndCommentData cache = mainMsg.getPraiseAndCommentData();
            if (cache == null) {
                cache = new PraiseAndCommentData();
                mainMsg.setPraiseAndCommentData(cache);
            }
            if (msg.getType() == 3) {
                if (cache.getPraiseMsg() != null) {
                    // Equal type 2 is set on msg before the indexOf lookup, so the duplicate check
                    // runs under that setting.
                    msg.setEqualType(2);
                    // the praise is already there
                    if (cache.getPraiseMsg().indexOf(msg) != -1) {
                        return refreshFM;
                    }
                }
                PraiseCommentUtils.addPraise(FriendGroupMsgManager.getInstance().getUserInfoCache(),
                        msg, getUserInfo().getUserId(), cache,
                        mainMsg.getUserID());
            } else if (msg.getType() == 2) {
                // The main message id is written to the cache only the first time a comment
                // arrives for it.
                if (cache.getMainMsgId() == null) {
                    cache.setMainFgmId(mainMsg.getMessageID());
                }
                PraiseCommentUtils.addComment(this,
                        FriendGroupMsgManager.getInstance().getUserInfoCache(), msg, cache,
                        mainMsg.getUserID());
            }
            refreshFM = true;
        }
        return refreshFM;
    }

    /**
     * A fragment already added is only shown; otherwise it replaces whatever is in find_content
     * under the tag. Sub pages go on the back stack so goBackFragment's pop returns to the
     * previous page, and commitAllowingStateLoss lets this run even after the state has been
     * saved.
     */
    public void showFragment(Fragment fragment, String tag, boolean isSubPage) {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            trans.show(fragment);
        } else {
            trans.replace(R.id.find_content, fragment, tag);
        }
        if (isSubPage) {
            trans.addToBackStack(null);
        }
        trans.commitAllowingStateLoss();
    }

    public void goBackFragment() {
        // Nothing happens while the home title is shown; otherwise the title for the page being
        // returned to is chosen from the currently visible tagged page, and only then is one
        // back-stack entry popped.
        if (isTitleBarHidden()) {
            if (isFragmentVisible("personInfo")) {
                // On the friend circle tab the title goes back to the last name shown on a person
                // home, or detail_info when none was shown.
                if (selectedTabId == R.id.btn_friend_circle) {
                    setTitleBar(
                            titleStack.isEmpty() ? getString(R.string.detail_info)
                                    : titleStack.get(titleStack.size() - 1),
                            personHomeFragment != null
                                    && personHomeFragment.getTag() == "newMsgInfoPersonHome"
                                    ? getString(R.string.talk_info) : null);
                    if (personHomeFragment != null) {
                        personHomeFragment.isActive = false;
                    }
                } else if (selectedTabId == R.id.btn_grade_circle
                        || selectedTabId == R.id.btn_hot_topic) {
                    // On the grade and hot topic tabs, a back stack of one entry means the root
                    // list is next, so the home title comes back; otherwise the current back text
                    // picks talk_info or the hot topic title.
                    if (getFragmentManager().getBackStackEntryCount()
                            == 1) {
                        setTitleBar((String) null, null);
                    } else {
                        setTitleBar(
                                getBackTextForHd().equals(getString(R.string.talk_info))
                                        ? getString(R.string.talk_info) : hotTopicTitle,
                                null);
                        if (gradeCircleInfoFragment != null) {
                            gradeCircleInfoFragment.isActive = false;
                            gradeCircleInfoFragment.isPersonInfoShowing = false;
                        }
                    }
                }
            }
            else if (isFragmentVisible("personQrcode")) {
                setTitleBar(getString(R.string.detail_info), null);
            }
            else if (isFragmentVisible("gradeCircleInfo")) {
                if (selectedTabId == R.id.btn_hot_topic) {
                    setTitleBar(hotTopicTitle, null);
                } else {
                    setTitleBar((String) null, null);
                }
                if (getActiveGradeCircleFragment() != null) {
                    // firstLoad is cleared so the list being returned to does not behave as on its
                    // first load.
                    getActiveGradeCircleFragment().firstLoad = false;
                }
            }
            else if (isFragmentVisible("gradeCircleInfoTopic")) {
                setTitleBar(hotTopicTitle, null);
                if (getActiveGradeCircleFragment() != null) {
                    getActiveGradeCircleFragment().firstLoad = false;
                }
            }
            else if (isFragmentVisible("friendCircleInfo")) {
                String title = titleStack.isEmpty()
                        ? getString(R.string.talk_info) :
                        titleStack.get(titleStack.size() - 1);
                if (personHomeFragment != null) {
                    personHomeFragment.isActive = false;
                }
                setTitleBar(title, getString(R.string.talk_info));
            }
            else if (isFragmentVisible("friendCircleNewMsgInfo")) {
                if (newMsgFragment != null) {
                    newMsgFragment.isActive = false;
                }
                // A new-message list opened from a person home gets person_home as its subtitle
                // again.
                setTitleBar(getString(R.string.fc_msg),
                        newMsgFragment.getTag() == "fcNewMsgPersonHome"
                                ? getString(R.string.person_home) : null);
            }
            else if (isFragmentVisible("personHome")) {
                if (getActiveFriendCircleFragment() != null) {
                    // Leaving a person home stops further paging on the active friend circle page.
                    getActiveFriendCircleFragment().canLoadMore = false;
                }
                setTitleBar((String) null, null);
            }
            else if (isFragmentVisible(
                    "fcNewMsgPersonHome")) {
                if (personHomeFragment != null) {
                    personHomeFragment.isActive = false;
                }
                setTitleBar(
                        getUserInfo().getUserName(), null);
            }
            else if (isFragmentVisible(
                    "newMsgInfoPersonHome")) {
                if (getActiveFriendCircleFragment() != null) {
                    getActiveFriendCircleFragment().canLoadMore = false;
                }
                setTitleBar(getString(R.string.talk_info),
                        getString(R.string.fc_msg));
            } else {
                setTitleBar((String) null, null);
            }
            // The pop runs synchronously, so the fragment state is already updated when
            // goBackFragment returns.
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a sub page is open, back only steps back one page and the key is consumed.
            if (isTitleBarHidden()) {
                goBackFragment();
                return true;
            }
            // Otherwise the key finishes this tab, and the main screen takes that as its own
            // step back (MainActivity.finishFromChild).
        }
        return super.onKeyDown(keyCode, event);
    }

}
