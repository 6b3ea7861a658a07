/*
 * Shows the hot topics list with swipe-to-refresh. initViews binds the swipe layout, the list and
 * the empty view, and initData puts an adapter over the topics list. initTitleBar loads only while
 * that list is empty. A swipe and the first load both go through refresh, which hands two
 * callbacks built from this fragment to ShuoShuoManager.loadHotTopics. A tap on an item goes to
 * HotTopicItemClickListener.
 */
package com.caldario.tp.modules.find.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.TopicListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.Topic;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;

import java.util.ArrayList;

/**
 * 热门话题
 */
public class HotTopicFragment extends TPBaseFragment implements SwipeRefreshLayout.OnRefreshListener
{
    SwipeRefreshLayout refreshListView;

    private ListView listView;

    View emptyView;

    /**
     * An empty list means nothing has loaded yet. initTitleBar and refresh both test this to pick
     * the first-load behaviour.
     */
    final ArrayList<Topic> topics = new ArrayList<Topic>();

    TopicListAdapter adapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.hot_topic;
    }

    @Override
    public void initConfig()
    {
    }

    @Override
    public void initViews()
    {
        refreshListView = (SwipeRefreshLayout) findContentView(R.id.hot_topic_refresh);
        listView = (ListView) findContentView(R.id.hot_topic_lv);
        emptyView = findContentView(R.id.empty_view);
    }

    @Override
    public void initListeners()
    {
        refreshListView.setOnRefreshListener(this);
        // 点击话题，打开话题下的说说
        listView.setOnItemClickListener(new HotTopicItemClickListener(this));
    }

    @Override
    public void initData()
    {
        // The list survives the view, so a tab shown again shows the topics loaded before.
        adapter = new TopicListAdapter(getActivity(), topics);
        listView.setAdapter(adapter);
    }

    @Override
    public void initTitleBar()
    {
        // 首次进入时加载
        if (topics.isEmpty())
            refresh();
    }

    @Override
    public void onRefresh()
    {
        refresh();
    }

    /**
     * 请求热门话题；列表为空时加载提示显示在页面中，出错时点击提示重试
     */
    void refresh()
    {
        ViewGroup view = null;
        if (topics.isEmpty())
            view = (ViewGroup) getView();
        // The 0 is passed as it is. The refresh and result callbacks, both built from this
        // fragment, receive the outcome.
        ShuoShuoManager.getInstance().loadHotTopics(0, getActivity(), view, new HotTopicRefreshCallback(this),
                new HotTopicCallback(this));
    }
}
