/*
 * Shows one user's posts in a pull-to-refresh list under a header with their avatar and name.
 * newInstance stores either a UserInfo or a separate id, name and avatar in the arguments, and
 * initConfig reads them back, preferring the UserInfo. The adapter is built over msgs, so the
 * callbacks handed the fragment in onRefresh and onLoadMore change what the list shows.
 * initTitleBar sets the title bar and starts the first refresh only while isActive is true;
 * onLoadFinished stops the refresh and the title progress bar.
 */
package com.caldario.tp.modules.find.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.PersonHomeAdapter;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;

/**
 * 个人主页：一个用户的动态
 */
public class PersonHomeFragment extends TPBaseFragment implements LoadListener
{
    /**
     * 每次请求的动态条数
     */
    private static final int PAGE_SIZE = 10;

    /**
     * True while the page is newly opened. FindActivity clears it when the user comes back from a
     * page opened here, so the list kept in msgs is shown again instead of being reloaded.
     */
    boolean isActive = true;

    PullRefreshListView listView;

    /**
     * Shared with the adapter by reference; onLoadMore takes its last element as the oldest loaded
     * post.
     */
    final ArrayList<FriendGroupMsg> msgs = new ArrayList<FriendGroupMsg>();

    PersonHomeAdapter adapter;

    /**
     * Compared with the logged-in user's id in initTitleBar to tell whether this is the user's own
     * page.
     */
    int userId;

    String userName;

    private String avatar;

    /**
     * Outside FindActivity, a tap on the head goes back to the profile through this listener.
     */
    ActionListener actionListener;

    public static PersonHomeFragment newInstance(final UserInfo userInfo)
    {
        // With a UserInfo the other three values are never read, because initConfig uses the user
        // first.
        return newInstance(userInfo, 0, null, null);
    }

    /**
     * 
     * @Description 传入用户；用户为空时用id、名字和头像
     */
    public static PersonHomeFragment newInstance(final UserInfo userInfo, final int userId, final String userName,
            final String avatar)
    {
        final Bundle b = new Bundle();
        b.putSerializable("INTENT_FLAG_OBJ", userInfo);
        b.putInt("user_id", userId);
        b.putString("INTENT_FLAG_NAME", userName);
        b.putString("avatar", avatar);
        final PersonHomeFragment f = new PersonHomeFragment();
        f.setArguments(b);
        return f;
    }

    public void setBackCallback(final ActionListener actionListener)
    {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.person_home;
    }

    @Override
    public void initConfig()
    {
        // Inside FindActivity the activity's title bar is used.
        setShowTitleBar(true);
        final Bundle args = getArguments();
        final UserInfo user = (UserInfo) args.getSerializable("INTENT_FLAG_OBJ");
        // Without a UserInfo the plain arguments are used; a missing user_id reads as 0.
        if (user != null)
        {
            userId = user.getUserId();
            userName = user.getUserName();
            avatar = user.getAvatar();
        }
        else
        {
            userId = args.getInt("user_id");
            userName = args.getString("INTENT_FLAG_NAME");
            avatar = args.getString("avatar");
        }
    }

    @Override
    public void initViews()
    {
        listView = (PullRefreshListView) findContentView(R.id.person_home_lv);
        final View headView = View.inflate(getActivity(), R.layout.person_home_head, null);
        final ImageView headPic = (ImageView) headView.findViewById(R.id.person_head_pic);
        ImageLoaderEngine.getInstance().displayImage(avatar, headPic, ImageOptions.getIconOptions());
        final TextView nameView = (TextView) headView.findViewById(R.id.person_username);
        nameView.setText(userName);
        final View.OnClickListener headListener = new PersonHomeOnClickListener(this);
        headPic.setOnClickListener(headListener);
        nameView.setOnClickListener(headListener);
        // Added as not selectable, so the header does not respond as a row, but it still counts in
        // the list's item positions.
        listView.addHeaderView(headView, null, false);
    }

    @Override
    public void initListeners()
    {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshListener(this);
        listView.setOnItemClickListener(new PersonHomeItemClickListener(this));
        // Outside FindActivity a slide goes back one page.
        if (!(getActivity() instanceof FindActivity) && getActivity() instanceof TPBaseActivity)
            ((TPBaseActivity) getActivity()).setSlideListenter(new PersonHomeBackListener(this));
    }

    @Override
    public void initData()
    {
        adapter = new PersonHomeAdapter(getActivity(), msgs);
        adapter.setListView(listView);
        listView.setAdapter(adapter);
    }

    @Override
    public void initTitleBar()
    {
        if (getActivity() instanceof FindActivity)
        {
            hideTitleContainer();
            final FindActivity activity = (FindActivity) getActivity();
            // 自己的主页，右上角进入消息列表
            if (userId == getUserInfo().getUserId())
            {
                activity.setRightTextDrawable(0);
                activity.setRightText(R.string.fc_msg);
                activity.setRightListener(new PersonHomeClickListener(this, activity));
            }
            else
                activity.setRightState(false);
        }
        else
        {
            // A null name falls back to the generic page title.
            setTitleText(userName == null ? resolveString(R.string.person_home) : userName);
        }
        // When isActive is false, no refresh starts and the posts already in msgs stay on screen.
        if (isActive)
        {
            listView.startRefresh();
        }
    }

    @Override
    public void onRefresh()
    {
        // Playback is stopped before the list is reloaded.
        adapter.stopPlaying();
        if (getActivity() instanceof TPBaseActivity)
            ((TPBaseActivity) getActivity()).showProgressBarInTitle();
        FriendCircleMsgSender.getInstance().getUserNewMsg(userId, PAGE_SIZE, new PersonHomeCallback(this));
    }

    /**
     * 加载列表中最后一条之前的动态
     */
    @Override
    public void onLoadMore()
    {
        // With nothing loaded there is no sequence to page from, so the load-more indicator is
        // simply stopped.
        if (msgs.isEmpty())
        {
            listView.stopLoadMore();
            return;
        }
        // As on the friend circle, the page starts just below the oldest item's sequence.
        final int startSeq = (int) (msgs.get(msgs.size() - 1).getSeq() - 1);
        FriendCircleMsgSender.getInstance().getUserOldMsg(userId, startSeq, PAGE_SIZE,
                new PersonHomeLoadCallback(this));
    }

    /**
     * 首次加载或刷新结束
     */
    void onLoadFinished()
    {
        // Only the refresh indicator is stopped here, not load-more.
        listView.stopRefresh();
        if (getActivity() instanceof TPBaseActivity)
            ((TPBaseActivity) getActivity()).hideProgressBarInTitle();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The adapter is null if the fragment stops before initData has run.
        if (adapter != null)
            adapter.stopPlaying();
    }
}
