package com.caldario.tp.modules.find.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.AppStorage;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.TalkAdapter;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class GradeCircleFragment extends TPBaseFragment implements LoadListener
{
    PullRefreshListView listView;

    FindActivity activity;

    private ImageViewChangeBg headPic;

    private TextView userNameView;

    private View headView;

    View stayView;

    /**
     * 0 means the class circle and any other value means topic mode. -1 is topic mode without
     * topic header, list header or scroll listener, and sets the adapter flag.
     */
    private long groupId = 0;

    String title = "";

    TalkAdapter circleAdapter;

    ArrayList<ShuoShuo> shuoShuos = new ArrayList<ShuoShuo>();

    /**
     * Paging position passed to every load; onRefresh resets it to 0.
     */
    long cursor;

    boolean isTopic = false;

    boolean firstLoad = true;

    /**
     * Set again on every resume; onStop saves the cache only while it is true.
     */
    private boolean shouldSave = true;

    /**
     * 上次加载好数据的时间戳
     */
    long lastTime = 0;

    private View.OnClickListener clickListener = new GradeCircleClickListener(this);

    /** 滑动过程中停止加载图片 */
    private AbsListView.OnScrollListener scrollListener = new GradeCircleScrollListener(this, ImageLoaderEngine.getInstance(), true, true);

    @Override
    public int getLayoutId()
    {
        return R.layout.grade_circle;
    }

    @Override
    public void initConfig()
    {
    }

    /**
     * 
     * @Description 说说初始化传入话题id及话题名称
     * @param group_id
     * @param title
     */
    static GradeCircleFragment newInstance(final long group_id, final String title)
    {
        final Bundle b = new Bundle();
        b.putLong("INTENT_FLAG_ID", group_id);
        b.putString("INTENT_FLAG_NAME", title);
        final GradeCircleFragment f = new GradeCircleFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public void initViews()
    {
        if (getArguments() != null)
        {
            title = getArguments().getString("INTENT_FLAG_NAME");
            // Defaults to 0 when absent, which means class mode.
            groupId = getArguments().getLong("INTENT_FLAG_ID", 0);
        }

        isTopic = groupId != 0;

        activity = (FindActivity) getActivity();

        headView = View.inflate(getActivity(), isTopic ? R.layout.topic_info_head_view : R.layout.grade_head_view, null);

        stayView = findContentView(isTopic ? R.id.topic_head_bg_layout : R.id.grade_stay_view);

        if (isTopic)
        {
            if (groupId != -1)
            {
                initTopicView(headView);
                initTopicView(stayView);
            }
            // In topic mode the class floating view is not stayView, so it is hidden.
            findContentView(R.id.grade_stay_view).setVisibility(View.GONE);
        }
        else
        {
            initHeadView(headView);
            initHeadView(stayView);
        }

        stayView.setOnClickListener(new GradeCircleScrollTopListener(this));
        listView = (PullRefreshListView) findContentView(R.id.grade_lv);
        // Group -1 gets no list header.
        if (groupId != -1)
            listView.addHeaderView(headView, null, false);
    }

    /**
     * 初始化HeaderView
     */
    public void initHeadView(final View view)
    {
        final ImageButton publish_talk = (ImageButton) view.findViewById(R.id.btn_publish_talk);
        publish_talk.setBackgroundResource(R.drawable.grade_publish_talk_selector);
        publish_talk.setOnClickListener(clickListener);
        final ImageButton upload_photo = (ImageButton) view.findViewById(R.id.btn_upload_photo);
        upload_photo.setBackgroundResource(R.drawable.grade_upload_photo_selector);
        upload_photo.setOnClickListener(clickListener);
        final ImageButton camera = (ImageButton) view.findViewById(R.id.btn_camera);
        camera.setBackgroundResource(R.drawable.grade_camera_selector);
        camera.setOnClickListener(clickListener);
        headPic = (ImageViewChangeBg) view.findViewById(R.id.person_head_pic);
        ImageLoaderEngine.getInstance().displayImage(getUserInfo().getAvatar(), new ImageViewAware(headPic), DisplayOptions.mediumSize,
                DisplayOptions.getIconOptions(), null);
        headPic.setOnClickListener(clickListener);
        userNameView = (TextView) view.findViewById(R.id.person_username);
        userNameView.setText(activity.getUserInfo().getUserName());
        userNameView.setTextColor(Color.BLACK);
        userNameView.setOnClickListener(clickListener);
    }

    /**
     * 
     * @Description 初始化话题栏
     * @param view
     */
    public void initTopicView(final View view)
    {
        final TextView titleTV = (TextView) view.findViewById(R.id.topic_info_title);
        titleTV.setText(title);
        final Button send = (Button) view.findViewById(R.id.topic_info_btn_send);
        send.setOnClickListener(clickListener);
    }

    @Override
    public void initData()
    {
        // 加载可能存下来的消息
        circleAdapter = new TalkAdapter(shuoShuos, activity, groupId == -1 ? true : false);
        listView.setAdapter(circleAdapter);
        try
        {
            // Only the class circle reads the cache, and only on first load. The key matches the
            // one saveCache writes. Any failure is logged and leaves the list unchanged.
            if (!isTopic && firstLoad)
            {// 首次加载时读取缓存
                final ShuoShuoListHolder holder = (ShuoShuoListHolder) AppStorage.loadObject("SHUO_SHUO_KEY" + getUserInfo().getUserId());
                final List<ShuoShuo> cachedShuoShuos = holder.shuoShuos;

                if (cachedShuoShuos != null)
                {
                    for (final ShuoShuo s : cachedShuoShuos)
                    {
                        // Same restore rule as the friend circle: any state other than 0 becomes
                        // 2.
                        if (s.getSendState() != 0)
                            s.setSendState(2);
                    }
                    shuoShuos.addAll(cachedShuoShuos);
                    circleAdapter.notifyDataSetChanged();
                }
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
        // 滑动过程中停止加载图片
        if (groupId != -1)
            listView.setOnScrollListener(scrollListener);

        listView.setHeaderDividersEnabled(true);
        listView.setFooterDividersEnabled(false);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullRefreshListener(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        activity.hideProgressBarInTitle();

        if (shouldSave)
            saveCache(shuoShuos);

        if (listView != null)
        {
            // Clears the footer and refresh indicators so a returning screen does not show stale
            // progress.
            listView.stopLoadMore();
            listView.stopRefresh();
        }

        if (circleAdapter != null)
            circleAdapter.stopVoice();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (circleAdapter != null)
            circleAdapter.stopVoice();
    }

    /**
     * 
     * @Description 存储到缓存
     * @param shuoShuoList
     */
    private void saveCache(final List<ShuoShuo> shuoShuoList)
    {
        // 存下话题数据
        if (!isTopic && shuoShuos.size() > 0)
        {
            // Topic lists and empty lists are never written, so an empty list leaves the previous
            // cache on disk.
            final ShuoShuoListHolder holder = new ShuoShuoListHolder();
            holder.shuoShuos = shuoShuoList;

            try
            {
                AppStorage.saveObject("SHUO_SHUO_KEY" + activity.getUserInfo().getUserId(), holder);
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initTitleBar()
    {
        // 进入页面调刷新
        if (firstLoad)
        {
            // Refreshes once on first entry. firstLoad is cleared, so later title bar setups do
            // not reload.
            listView.hideFooter();
            listView.triggerRefresh();
            listView.startRefresh();
            firstLoad = false;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        shouldSave = true;
    }

    /*
     * ============================事件============================
     */

    @Override
    public void onLoadMore()
    {
        loadShuoShuos(false);
    }

    @Override
    public void onRefresh()
    {
        // A refresh always restarts paging from the beginning.
        cursor = 0;
        if (listView != null)
        {

            listView.hideFooter();
            listView.requestFocus();
            listView.setSelection(0);
        }
        // 处理语音播放
        if (circleAdapter != null)
        {
            circleAdapter.stopVoice();
        }
        loadShuoShuos(true);
    }

    /**
     * 
     * @Description 请求班级/话题的说说
     * @param isRefreshAction
     *            当前行为是否为刷新
     */
    void loadShuoShuos(final boolean isRefreshAction)
    {
        final GradeCircleRefreshListener refreshListener = new GradeCircleRefreshListener(this, isRefreshAction);
        ViewGroup view = null;
        // A view is passed to the load only while the list is empty; otherwise null.
        if (shuoShuos.isEmpty())
            view = (ViewGroup) getView();
        if (isTopic)
        {

            activity.showProgressBarInTitle();
            String localTitle = title;
            // A title containing "#" loses its first and last characters, so "#math#" becomes
            // "math".
            if (title.contains("#"))
            {
                final int start = 1;
                final int end = title.length() - 1;
                localTitle = title.substring(start, end);
            }
            ShuoShuoManager.getInstance().loadTopics(-1, localTitle, cursor, activity, view, refreshListener,
                    new GradeCircleListCallback(this, isRefreshAction));
        }
        else
        {
            ShuoShuoManager.getInstance().loadShuoShuos("class", -1, cursor, activity, view, refreshListener,
                    new GradeCircleListCallback(this, isRefreshAction));
        }
    }

    public void publishShuoShuo(final ShuoShuo s)
    {
        ShuoShuoManager.getInstance().deleteShuoShuo(s, new GradeCircleSendCallback(this, s));
    }

    /**
     * 
     * @Description 从列表中移除说说
     * @param s
     */
    public void removeShuoShuo(final ShuoShuo s)
    {
        shuoShuos.remove(s);
        if (circleAdapter != null)
        {
            circleAdapter.stopVoice();
            circleAdapter.notifyDataSetChanged();
        }
        FindUtils.deleteLocalFile(s.getAudio());

        // The original post's count is lowered but never below 0: 3 becomes 2, 0 stays 0. Its copy
        // in the list is then replaced, and its local audio is deleted.
        final ShuoShuo origintShuo = s.getOrigint();
        if (origintShuo != null)
        {
            final int count = origintShuo.getCount() - 1;
            if (count >= 0)
                origintShuo.setCount(count);
            updateShuoShuo(origintShuo);
            FindUtils.deleteLocalFile(origintShuo.getAudio());
        }
        // 如果是在说说详情中删除则需要退回
        if (activity.isFragmentVisible("gradeCircleInfo")// 说说详情页
                || activity.isFragmentVisible("gradeCircleInfoTopic") || shuoShuos.size() == 0)// 话题详情页
            activity.goBackFragment();
    }

    /**
     * 
     * @Description 更新
     */
    public void refreshAdapter()
    {
        if (circleAdapter != null)
            circleAdapter.notifyDataSetChanged();
    }

    /**
     * 
     * @Description 添加说说并刷新
     * @param shuoshuo
     * @param setSelect
     */
    public void insertShuoShuo(final ShuoShuo shuoshuo, final boolean setSelect)
    {
        shuoShuos.add(0, shuoshuo);
        circleAdapter.notifyDataSetChanged();
        if (setSelect)
        {
            listView.setSelection(0);
        }
    }

    /**
     * 
     * @Description 更新说说
     * @param s
     */
    public void updateShuoShuo(final ShuoShuo s)
    {
        if (shuoShuos != null)
        {
            final int idx = shuoShuos.indexOf(s);
            // Replaces the element equal to s and redraws; an absent item is ignored.
            if (idx == -1 || idx >= shuoShuos.size())
                return;
            shuoShuos.set(idx, s);
            circleAdapter.notifyDataSetChanged();
        }

    }
}
