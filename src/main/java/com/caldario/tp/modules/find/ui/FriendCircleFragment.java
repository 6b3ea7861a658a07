package com.caldario.tp.modules.find.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.PauseOnScrollListener;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.FriendCircleAdapter;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.modules.friendcircle.adapter.MsgTimeComparator;
import com.caldario.xixinbase.modules.friendcircle.adapter.PraiseCommentUtils;
import com.caldario.xixinbase.modules.friendcircle.adapter.SortOrder;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.cache.CachedFriendData;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子
 */
public class FriendCircleFragment extends TPBaseFragment implements LoadListener
{
    /** 普通listview */
    private ListView msgListView;

    /** 下拉刷新 上拉加载更多 listview */
    PullRefreshListView pullListView;

    /**
     * Floating copy of the header controls; updateStayView hides it while the real list header is
     * near the top and shows it otherwise.
     */
    private View stayView;

    private View newMsgLayout;

    private View newMsgView;

    FindActivity activity;

    private ImageViewChangeBg headPic;

    private TextView userNameView;

    /** 布局的高度 */
    private int stayViewHeight;

    /** 用户自己的ID */
    private int userId;

    /**
     * 是否还可以加载更多
     */
    boolean canLoadMore = true;

    public FriendCircleAdapter adapter;

    private TextView newMsgText;

    private ImageView newMsgIcon;

    /**
     * Set to true once a cache result has been handled, even if handling failed. While it is true,
     * a reset batch in showMsgs first clears the user info cache.
     */
    private boolean loaded = false;

    private FriendGroupMsgManager cacheManager;

    /** 动态 信息 */
    final List<FriendGroupMsg> msgs = Collections.synchronizedList(new ArrayList<FriendGroupMsg>());

    long lastStayClickTime = 0;

    boolean newMsgSelected = true;

    /**
     * 页的大小
     */
    private final int pageSize = 30;

    Handler handler = new FriendCircleHandler(this);

    /**
     * 事件监听器
     */
    private View.OnClickListener clickListener = new FriendCircleClickListener(this);

    /** 滑动过程中停止加载图片 */
    private AbsListView.OnScrollListener scrollListener = new FriendCircleScrollListener(this, ImageLoaderEngine.getInstance(), true, true);

    @Override
    public int getLayoutId()
    {
        return R.layout.friend_circle;
    }

    @Override
    public void initConfig()
    {
        // Pixel threshold for updateStayView; the first child's top must reach at least this value
        // before the floating copy is hidden.
        stayViewHeight = getResources().getDimensionPixelSize(R.dimen.find_stay_view_height);

        cacheManager = FriendGroupMsgManager.getInstance();
    }

    /**
     * 
     * @Description 设值消息对象
     * @param msg
     * @param newMsg
     */
    static FriendCircleFragment newInstance(final FriendGroupMsg msg, final FriendGroupMsg newMsg)
    {
        // Only "INTENT_FLAG_OBJ" is read back, in initViews; "INTENT_FLAG_ACTION" is stored and
        // not read in this class.
        final Bundle b = new Bundle();
        b.putSerializable("INTENT_FLAG_OBJ", msg);
        b.putSerializable("INTENT_FLAG_ACTION", newMsg);
        final FriendCircleFragment f = new FriendCircleFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void initViews()
    {
        activity = (FindActivity) getActivity();

        pullListView = (PullRefreshListView) findContentView(R.id.friend_lv);
        msgListView = (ListView) findContentView(R.id.msg_friend_lv);
        stayView = findContentView(R.id.friend_stay_view);

        // The tag selects the mode. "friendCircle" is the main feed: the pull list with header and
        // new message bar. Any other tag is the single message detail view in the plain list.
        if ("friendCircle".equals(getTag()))
        {// 圈子主页
            final View headView = View.inflate(getActivity(), R.layout.friend_head_view, null);
            // The header is added as not selectable. It counts toward the header total that
            // addNewMsgHeader checks.
            pullListView.addHeaderView(headView, null, false);

            pullListView.hideFooter();
            pullListView.setVisibility(View.VISIBLE);
            msgListView.setVisibility(View.GONE);
            initHeadView(headView);
            // The same setup is applied to the floating copy, so both react to clickListener and
            // show the same avatar and name.
            initHeadView(stayView);
            // 初始化事件
            stayView.setOnClickListener(clickListener);

            // 初始化新消息提示栏
            initNewMsgView();

            // initNewMsgView must run first. Both calls below use newMsgView, and showNewMsgTip
            // does nothing while the tip views are null.
            final int cnt = cacheManager.getNewMsgCount();
            if (cnt > 0)
                showNewMsgTip(cnt, cacheManager.getLastSenderId());
            else
                removeNewMsgHeader();
        }
        else
        {// 消息详细
            pullListView.setVisibility(View.GONE);
            msgListView.setVisibility(View.VISIBLE);
            stayView.setVisibility(View.GONE);

            // Lets the activity reach this detail fragment.
            activity.friendCircleInfoFragment = this;
            if (getArguments() != null)
            {// 初始化的动态消息与第一条共用一个实例，因为要根据这个对象获取评论
                final FriendGroupMsg msg = (FriendGroupMsg) getArguments().getSerializable("INTENT_FLAG_OBJ");
                MsgUtils.prepareMessage(activity, msg, R.string.talk_info);
                // The detail list holds exactly this one message, and loadFirstMsgDetail reads it
                // from index 0.
                msgs.clear();
                msgs.add(msg);
            }
        }
    }

    /**
     * 初始化新消息提示栏控件
     */
    private void initNewMsgView()
    {
        newMsgView = View.inflate(getActivity(), R.layout.friend_new_msg_layout, null);
        newMsgLayout = newMsgView.findViewById(R.id.new_msg_layout);

        // 初始化事件
        newMsgLayout.setOnClickListener(clickListener);

        newMsgText = (TextView) newMsgView.findViewById(R.id.tv_new_msg);
        newMsgIcon = (ImageView) newMsgView.findViewById(R.id.iv_new_msg);
    }

    /**
     * 
     * @Description 第一个数字是未读消息的数目、第二个参数是最近发送消息的用户
     * @param cnt
     * @param lastSenderId
     */
    void showNewMsgTip(int cnt, long lastSenderId)
    {
        // Does nothing when cnt is 0 or less, or outside main mode where the tip views were never
        // inflated. A zero count does not remove a tip that is already shown.
        if (cnt > 0 && newMsgText != null && newMsgIcon != null && newMsgLayout != null)
        {
            addNewMsgHeader();
            newMsgText.setText(formatString(R.string.new_msg_tip, cnt));
            ImageLoaderEngine.getInstance().displayImage(activity.getUserAvatar(lastSenderId), newMsgIcon, DisplayOptions.getIconOptions());
        }
    }

    /**
     * 
     * @Description 将新消息提示栏加入列表头部
     */
    private void addNewMsgHeader()
    {
        // Adds the tip only while the list has fewer than 3 headers. After that, repeat calls only
        // update the text and icon.
        if (pullListView.getHeaderViewsCount() < 3)
        {
            pullListView.addHeaderView(newMsgView, null, false);
            newMsgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 
     * @Description 去除新消息提示栏
     */
    private void removeNewMsgHeader()
    {
        // isShown is false when the view or an ancestor is hidden or detached, so only a displayed
        // tip is removed. It is left GONE, and addNewMsgHeader makes it VISIBLE again.
        if (newMsgView.isShown())
        {
            pullListView.removeHeaderView(newMsgView);

            newMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * 
     * @Description 接收到动态相关的消息时更新列表
     * @param newMsg
     */
    public void refreshMsg(final FriendGroupMsg newMsg)
    {
        // 新消息没有替换原始的动态,而是新增一个对象
        try
        {
            // indexOf compares through FriendGroupMsg.equals. The probe carries only equal type 1
            // and the parent ID of the incoming message. A miss (-1) drops the update.
            final FriendGroupMsg msg = new FriendGroupMsg();
            msg.setEqualType(1);
            msg.setMessageID(newMsg.getParentID());
            final int idx = msgs.indexOf(msg);
            if (idx != -1)
            {
                final FriendGroupMsg oldMsg = msgs.get(idx);
                // 更新消息发送者的个人信息
                cacheManager.cacheUserInfo(newMsg.getUserID(), getUserInfo());
                // The list is redrawn only when the activity reports a change and the adapter
                // exists.
                if (activity.handleGroupMsgAction(oldMsg, newMsg) && adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners()
    {
        if ("friendCircle".equals(getTag()))
        {// 动态消息主页
            // Only the main feed gets pull to refresh, load more and the stay view scroll
            // listener. The detail list only pauses image loading while scrolling.
            pullListView.setPullLoadEnable(true);
            pullListView.setPullRefreshEnable(true);
            pullListView.setPullRefreshListener(this);
            pullListView.setOnScrollListener(scrollListener);

            pullListView.setHeaderDividersEnabled(false);
            pullListView.setFooterDividersEnabled(false);

            pullListView.setHeaderSplitVisible(false);
        }
        else
            msgListView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderEngine.getInstance(), true, true));

    }

    @Override
    public void initData()
    {
        // 用户自己的ID
        userId = getUserInfo().getUserId();
        // 更新用户信息
        cacheManager.cacheUserInfo(userId, getUserInfo());
        // The adapter wraps msgs itself, so every change to msgs must be followed by
        // notifyDataSetChanged.
        adapter = new FriendCircleAdapter(msgs, this);
        if ("friendCircle".equals(getTag()))
        {// 圈子主列表
            adapter.setListView(pullListView);
            pullListView.setAdapter(adapter);
        }
        else
        {// 圈子详细列表
            adapter.setListView(msgListView);
            msgListView.setAdapter(adapter);
        }
    }

    @Override
    public void initTitleBar()
    {
        if ("friendCircle".equals(getTag()))
        {
            if (canLoadMore)
            {
                // The main feed starts from the local cache. Detail mode instead queries the first
                // message again.
                loadCache();
                pullListView.hideFooter();
            }
        }
        else
        {// 查看动态详细信息，除了第一条，其它没有缓存
            if (canLoadMore)
                loadFirstMsgDetail();
        }
    }

    /**
     * (第一条消息会一起更新回复)
     */
    public void loadFirstMsgDetail()
    {
        // Empty when no arguments were passed; nothing is queried then.
        if (!msgs.isEmpty())
        {
            activity.showProgressBarInTitle();
            final FriendGroupMsg old = msgs.get(0);
            // 清空原有的评论赞数据
            old.setPraiseAndCommentData(new PraiseAndCommentData());
            // The user ID is sent as a decimal string. The callback receives the same object whose
            // comment data was just reset.
            FriendCircleMsgSender.getInstance().getRespMsg(old.getMessageID(), "" + old.getUserID(), null, new FriendCircleMsgRefreshCallback(this, old));
        }
    }

    /**
     * 
     * @Description 处理缓存中取得的数据
     * @param data
     */
    void handleLoadResult(final Object data)
    {
        try
        {
            // A null result returns early. Data of another type throws ClassCastException, which
            // is caught below. In both cases finally still sets loaded.
            final CachedFriendData cachedData = (CachedFriendData) data;
            if (cachedData == null)
            {
                return;
            }
            final List<FriendGroupMsg> friendGroupMsgs = cachedData.friendGroupMsgs;
            final Map<Long, BaseUserInfo> userInfoMap = cachedData.userInfoMap;
            // Added before the empty check. A null list makes addAll throw, which is caught; an
            // empty list adds nothing.
            msgs.addAll(friendGroupMsgs);

            if (friendGroupMsgs == null || friendGroupMsgs.size() == 0)
                return;

            // 更新用户信息
            cacheManager.getUserInfoCache().putAll(userInfoMap);

            // 更新当前用户的缓存
            final UserInfo user = getUserInfo();
            if (user != null)
                cacheManager.getUserInfoCache().put((long) user.getUserId(), user);

            // Walks all of msgs, including entries already present before this load.
            for (final FriendGroupMsg m : msgs)
            {
                if (m != null)
                {
                    MsgUtils.prepareMessage(activity, m, R.string.friend_circle);
                    // Every restored message whose state is not 0 becomes 2.
                    if (m.getSendState() != 0)
                    {
                        m.setSendState(2);
                    }
                }
                final PraiseAndCommentData praiseAndCommentData = m.getPraiseAndCommentData();

                if (cachedData != null)
                {
                    PraiseCommentUtils.refreshComments(activity, FriendGroupMsgManager.getInstance().getUserInfoCache(), praiseAndCommentData, m.getUserID());
                    PraiseCommentUtils.refreshPraises(cacheManager.getUserInfoCache(), userId, praiseAndCommentData);
                }
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs on every outcome, including early returns and exceptions.
            loaded = true;
        }

    }

    /**
     * 同步动态的缓存，缓存的内容包括 动态内容、动态对应的评论和点赞记录 动态消息的发送者与接收者
     */
    public void saveCache()
    {
        // Writes msgs together with the user info cache. onStop calls this only in main mode.
        cacheManager.syncMsgUsers(activity, cacheManager.getUserInfoCache(), msgs);
    }

    /**
     * 加载来自缓存的消息
     */
    private void loadCache()
    {
        cacheManager.loadCache(activity, new FriendCircleDataCallback(this));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        activity.hideProgressBarInTitle();
        if ("friendCircle".equals(getTag()))
            saveCache();

        // 处理语音播放
        if (adapter != null)
        {
            adapter.stopPlaying();
        }
    }

    /**
     * 初始化HeadView，填充控件,绑定动作监听
     */
    public void initHeadView(final View view)
    {
        final ImageButton publish_talk = (ImageButton) view.findViewById(R.id.btn_publish_talk);
        publish_talk.setBackgroundResource(R.drawable.friend_publish_talk_selector);
        publish_talk.setOnClickListener(clickListener);
        final ImageButton upload_photo = (ImageButton) view.findViewById(R.id.btn_upload_photo);
        upload_photo.setBackgroundResource(R.drawable.friend_upload_photo_selector);
        upload_photo.setOnClickListener(clickListener);
        final ImageButton camera = (ImageButton) view.findViewById(R.id.btn_camera);
        camera.setBackgroundResource(R.drawable.friend_camera_selector);
        camera.setOnClickListener(clickListener);
        headPic = (ImageViewChangeBg) view.findViewById(R.id.person_head_pic);
        ImageLoaderEngine.getInstance().displayImage(getUserInfo().getAvatar(), new ImageViewAware(headPic), DisplayOptions.mediumSize,
                DisplayOptions.getIconOptions(), null);
        headPic.setOnClickListener(clickListener);
        userNameView = (TextView) view.findViewById(R.id.person_username);
        userNameView.setText(getUserInfo().getUserName());
        userNameView.setOnClickListener(clickListener);
    }

    /**
     * Example: stayViewHeight 120 px, first child top 130 px, first visible item 1 gives hidden. A
     * top of 50 px gives shown.
     */
    void updateStayView(final int firstVisibleItem)
    {
        final View v = pullListView.getChildAt(0);
        // An empty list counts as top 0, so the floating copy is shown.
        int top = (v == null) ? 0 : v.getTop();

        if (top >= stayViewHeight && firstVisibleItem <= 1)
        {
            stayView.setVisibility(View.GONE);
            pullListView.setVerticalScrollBarEnabled(false);
        }
        else
        {
            stayView.setVisibility(View.VISIBLE);
            pullListView.setVerticalScrollBarEnabled(true);
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore()
    {
        // 加载更多
        if ("friendCircle".equals(getTag()))
            loadOlderMsgs();
    }

    int loadOffset = 0;

    /**
     * 
     * @Description 加载列表中最后一条之前的消息
     */
    private void loadOlderMsgs()
    {
        // Nothing loads when the list is empty.
        final int cnt = msgs.size();
        if (cnt < 1)
            return;
        // The sequence just below the oldest item, which sits at the end. Last seq 501 asks for
        // items before 500. Last seq 2 gives 1, which stops paging and only resets the footer.
        final long time = msgs.get(cnt - 1).getSeq() - 1;

        if (time <= 1)
        {
            pullListView.stopLoadMore();
        }
        else
        {
            loadOffset = 0;
            loadMsgsBefore(time);
        }
    }

    /**
     * @Description 加载指定序号之前的10条消息
     * @param time
     */
    void loadMsgsBefore(final long time)
    {
        // Asks for 10 items per page; pageSize is not used here. The callback keeps the requested
        // sequence.
        FriendCircleMsgSender.getInstance().getOldMsg(time, 10, new FriendCirclePullRefreshCallback(this, time));
    }

    /*
     * ================================队列控制===============
     */

    /**
     * 
     * @Description 将信息加入队列排队处理
     * @param msgs
     * @param reset
     */
    void showMsgs(final List<FriendGroupMsg> msgs, final boolean reset)
    {
        // A non-empty batch is handed to a runnable posted with a 10 ms delay. An empty or null
        // batch only ends the refresh and redraws.
        if (msgs != null && msgs.size() != 0)
        {
            /** 第一次加载过了，则要重新加载 */
            if (loaded && reset)
            {
                // A reset after the cache load drops the cached users so the new batch rebuilds
                // them. loaded stays false until the next cache result.
                cacheManager.getUserInfoCache().clear();
                loaded = false;
            }
            // 将消息排队处理
            postRunnable(new FriendCircleAddRunnable(FriendCircleFragment.this, msgs, reset), 10);
        }
        else
        {
            pullListView.stopRefresh();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 
     * @Description 更新所有用户、动态、话题信息
     * @param msgs
     */
    void processMsgs(final List<FriendGroupMsg> msgs, final boolean reset)
    {
        // 保存所有的备用信息,用来计算评论或是点赞
        final HashMap<String, FriendGroupMsg> tmpMsgs = new HashMap<String, FriendGroupMsg>();
        // Pass one collects type 1 posts by message ID. Pass two attaches replies to their parent
        // whatever the input order. A reply whose parent is not in this batch is dropped.
        final ArrayList<FriendGroupMsg> topMsg = new ArrayList<FriendGroupMsg>();
        for (final FriendGroupMsg m : msgs)
        {
            // 处理顶级消息
            if (m.getType() == 1)
            {
                // 消息当作发送成功状态处理
                m.setSendState(0);
                MsgUtils.prepareMessage(activity, m, R.string.friend_circle);
                ImageUtils.prepareImages(m);
                topMsg.add(m);
                tmpMsgs.put(m.getMessageID(), m);
            }
        }
        for (final FriendGroupMsg msg : msgs)
        {
            final long senderId = msg.getUserID();// 消息的发送者id 确定用户
            // Every message, replies included, is treated as sent.
            msg.setSendState(0);
            cacheManager.cacheUserInfo(senderId, getUserInfo());

            // 处理评论赞消息
            if (msg.getType() != 1)
            {
                final FriendGroupMsg parent = tmpMsgs.get(msg.getParentID());
                if (parent != null)
                    attachPraiseOrComment(parent, msg);
            }
        }
        // Newest first. Praise and comment data are sorted and resolved before the batch goes to
        // the UI thread, which is the only place the list gets it.
        Collections.sort(topMsg, new MsgTimeComparator(SortOrder.DESC));
        refreshPraiseData(topMsg);

        // 跳转到UI线程执行
        activity.runOnUiThread(new FriendCircleListUpdateRunnable(FriendCircleFragment.this, reset, topMsg));
    }

    /**
     * @Description 重置未读提示，并记录当前最新一条动态的序号
     */
    final void onShow()
    {
        // The find tab's tip is hidden only when the class circle's tip exists and is not
        // displayed, as GradeCircleListCallback does for the other circle.
        if (activity.gradeCircleUnreadTip != null && !activity.gradeCircleUnreadTip.isShown())
            getMainActivity().hideFindTabTip();
        cacheManager.resetLastSyncTime();
        // 去除activty中的未读图标
        activity.setFriendCircleTipVisible(false);

        if (msgs.size() > 0)
        {
            // Index 0 is the top of the list, where new posts are inserted and where the newest of
            // a batch sorts. Its sequence becomes the last seen ID.
            final long lastNewMessageTime = msgs.get(0).getSeq();
            cacheManager.setLastMsgId(lastNewMessageTime);
        }
    }

    /*
     * =============================点赞评论相关=============================
     */

    /**
     * 
     * @Description 将动态对应的评论跟赞信息放到动态对象中
     * @param msg
     * @param m
     */
    private void attachPraiseOrComment(final FriendGroupMsg msg, final FriendGroupMsg m)
    {
        // Created on first use and keyed by the parent ID.
        if (msg.getPraiseAndCommentData() == null)
            msg.setPraiseAndCommentData(new PraiseAndCommentData(m.getParentID()));
        final PraiseAndCommentData praiseAndCommentData = msg.getPraiseAndCommentData();
        if (m.getType() == 3)
            PraiseCommentUtils.insertPraise(praiseAndCommentData, m, userId, msg.getUserID());
        else if (m.getType() == 2)
        {
            final long replyAuthorid = m.getReplyAuthorID();
            // An author ID of 0 means there is no reply target, so nothing is cached.
            if (replyAuthorid != 0)
                cacheManager.cacheUserInfo(replyAuthorid, getUserInfo());
            PraiseCommentUtils.insertComment(praiseAndCommentData, m, msg.getUserID());
        }
    }

    /**
     * Praises are sorted with false and comments with true, then names are resolved from the user
     * cache. Posts without data are skipped.
     */
    public void refreshPraiseData(final List<FriendGroupMsg> msgs)
    {
        if (msgs != null)
        {
            final int count = msgs.size();
            for (int i = 0; i < count; i++)
            {
                final FriendGroupMsg m = msgs.get(i);
                final PraiseAndCommentData praiseAndCommentData = m.getPraiseAndCommentData();
                if (praiseAndCommentData != null)
                {
                    PraiseCommentUtils.sortMsgs(false, praiseAndCommentData.getPraiseMsg());
                    PraiseCommentUtils.sortMsgs(true, praiseAndCommentData.getCommentMsg());

                    PraiseCommentUtils.refreshPraises(cacheManager.getUserInfoCache(), userId, praiseAndCommentData);

                    PraiseCommentUtils.refreshComments(activity, FriendGroupMsgManager.getInstance().getUserInfoCache(), praiseAndCommentData, m.getUserID());
                }
            }
        }
    }

    @Override
    public void onRefresh()
    {
        if ("friendCircle".equals(getTag()))
        {// 圈子主页
            if (adapter != null)
            {
                // Audio and pending downloads stop before the list is reloaded.
                adapter.stopPlaying();
                adapter.clearDownloadingPaths();
            }

            loadLatest();
        }
        else
        {
            // In detail mode a pull is only stopped, never loaded.
            pullListView.stopRefresh();
        }
    }

    /**
     * @Description 加载最新的动态
     */
    private void loadLatest()
    {
        // Starts at 0 for the current user and takes 10 items.
        FriendCircleMsgSender.getInstance().getNewMsg(0L, (long) userId, 10, (ResultCallback) new FriendCircleLoadCallback(this));
    }

    /**
     * 
     * @Description 刷新adapter
     */
    public void refreshAdapter()
    {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 
     * @Description 将新动态添加到列表
     * @param newMsg
     * @param setSelection
     */
    protected void addMsg(final FriendGroupMsg newMsg, final boolean setSelection)
    {
        // Inserted at the top. The list only scrolls there when setSelection is true.
        msgs.add(0, newMsg);
        adapter.notifyDataSetChanged();
        if (setSelection)
            pullListView.setSelection(0);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adapter != null)
            adapter.release();
    }
}
