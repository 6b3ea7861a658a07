package com.caldario.tp.modules.find.ui;

import android.graphics.Color;
import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.NewMsgAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendMsgDao;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 圈子消息：别人对我的动态的评论和赞
 */
public class NewMsgFragment extends TPBaseFragment implements LoadListener
{
    /**
     * 每页条数
     */
    private static final int PAGE_SIZE = 10;

    /**
     * True while the page is newly opened. FindActivity clears it when the user comes back from a
     * post opened here, so the notices kept in childMsgs are shown again.
     */
    boolean isActive = true;

    PullRefreshListView listView;

    View emptyView;

    /** 评论和赞 */
    final List<FriendGroupMsg> childMsgs = Collections.synchronizedList(new ArrayList<FriendGroupMsg>());

    /** 被评论的动态，以动态id为键 */
    final Map<String, FriendGroupMsg> mainMsgs = new ConcurrentHashMap<String, FriendGroupMsg>();

    NewMsgAdapter adapter;

    /**
     * Next page of read notices in the local store.
     */
    int pageIndex = 0;

    private FindActivity activity;

    @Override
    public int getLayoutId()
    {
        return R.layout.fc_new_msg;
    }

    @Override
    public void initConfig()
    {
    }

    @Override
    public void initViews()
    {
        activity = (FindActivity) getActivity();
        listView = (PullRefreshListView) findContentView(R.id.fc_new_msg_lv);
        emptyView = findContentView(R.id.empty_view);
    }

    @Override
    public void initListeners()
    {
        listView.setPullRefreshEnable(true);
        listView.setPullRefreshListener(this);
        // 右上角清空
        activity.setRightListener(new NewMsgClickListener(this));
    }

    @Override
    public void initData()
    {
        adapter = new NewMsgAdapter(activity, childMsgs, mainMsgs);
        listView.setAdapter(adapter);
    }

    @Override
    public void initTitleBar()
    {
        // Also sets the clear button for the notices shown.
        adapter.notifyDataSetChanged();
        if (isActive)
        {
            listView.triggerRefresh();
            postRunnable(new NewMsgLoadRunnable(this), 10);
        }
    }

    @Override
    public void onRefresh()
    {
        postRunnable(new NewMsgLoadRunnable(this), 10);
    }

    @Override
    public void onLoadMore()
    {
        postRunnable(new NewMsgRefreshRunnable(this), 10);
    }

    /**
     * 清空消息前确认
     */
    void onActionClick()
    {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, false, false);
        dialog.setTitle(R.string.tip);
        dialog.setTitleColor(Color.BLACK);
        dialog.setMessage(getString(R.string.new_msg_clear_tip));
        dialog.setOkButton(R.string.confirm, new NewMsgDialogClickListener(this));
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show();
    }

    /**
     * 
     * @Description 从本地读取下一页已读消息，在后台线程执行
     * @param clearFirst
     *            替换列表（刷新）还是追加
     */
    void loadMsgs(final boolean clearFirst)
    {
        final List<FriendGroupMsg> items = new ArrayList<FriendGroupMsg>();
        List<FriendGroupMsg> page;
        // Notices first shown as unread are read rows by now, so they come again here. They are
        // left out, and the page is filled up from the next one.
        do
        {
            page = FriendMsgDao.getInstance().getChildMsgsPage(pageIndex, PAGE_SIZE);
            pageIndex++;
            for (final FriendGroupMsg m : page)
            {
                m.setEqualType(1);
                if (clearFirst || !childMsgs.contains(m))
                    items.add(m);
            }
        }
        while (page.size() == PAGE_SIZE && items.size() < PAGE_SIZE);
        showMsgList(items, clearFirst, true);
    }

    /**
     * 
     * @Description 读出消息对应的动态后交给界面显示
     * @param msgs
     * @param clearFirst
     *            替换列表还是追加
     * @param checkMinSize
     *            不足5条时认为已经没有更多
     */
    void showMsgList(final List<FriendGroupMsg> msgs, final boolean clearFirst, final boolean checkMinSize)
    {
        for (final FriendGroupMsg m : msgs)
            cacheMainMsg(m);
        if (getActivity() != null)
            getActivity().runOnUiThread(new NewMsgUpdateRunnable(this, msgs, checkMinSize, clearFirst));
    }

    /**
     * 显示过的消息记为已读
     */
    void saveMsgCache(final List<FriendGroupMsg> msgs)
    {
        FriendMsgDao.getInstance().resetAllUnread();
    }

    /**
     * 
     * @Description 页面显示时收到的新消息加到顶部
     * @param msg
     */
    void updateMsg(final FriendGroupMsg msg)
    {
        if (msg == null || msg.getType() == 1)
            return;
        cacheMainMsg(msg);
        childMsgs.add(0, msg);
        emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * The post a notice is about comes from the manager's cache, else from the local store.
     */
    private void cacheMainMsg(final FriendGroupMsg msg)
    {
        final String parentId = msg.getParentID();
        if (parentId == null || mainMsgs.containsKey(parentId))
            return;
        FriendGroupMsg parent = FriendGroupMsgManager.getInstance().getMsgCache().get(parentId);
        if (parent == null)
            parent = FriendMsgDao.getInstance().getMainMsg(parentId);
        if (parent != null)
            mainMsgs.put(parentId, parent);
    }
}
