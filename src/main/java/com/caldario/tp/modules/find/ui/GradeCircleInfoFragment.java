package com.caldario.tp.modules.find.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.adapter.TalkAdapter;
import com.caldario.tp.modules.find.adapter.TalkListAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;

/**
 * 说说详情：说说及其评论或转发
 */
public class GradeCircleInfoFragment extends TPBaseFragment implements LoadListener
{
    /**
     * 每页条数
     */
    private static final int PAGE_SIZE = 10;

    /**
     * True while the page is newly opened; FindActivity clears it when the user comes back from a
     * profile opened here, so the replies kept in dataList are shown again.
     */
    boolean isActive = true;

    /**
     * Cleared by FindActivity together with isActive.
     */
    boolean isPersonInfoShowing;

    PullRefreshListView listView;

    FindActivity activity;

    private ShuoShuo shuoShuo;

    /**
     * 55 lists the comments, 66 the forwards (TalkListAdapter draws those rows differently).
     */
    public int circleType;

    /**
     * The last action on the post, 55 comment or 66 forward: GradeCircleLoadCallback raises that
     * count on the post after reloading.
     */
    int action;

    /**
     * Page of the replies; 1 is a refresh.
     */
    int pageIndex = 1;

    final ArrayList<ShuoShuo> dataList = new ArrayList<ShuoShuo>();

    TalkListAdapter adapter;

    /** 说说本身的视图，标记为 ViewHolder */
    View selectedItemView;

    ShuoShuo selectedItem;

    private TalkAdapter itemAdapter;

    /**
     * 
     * @Description 说说及要显示的列表：55 评论，66 转发
     * @param shuo
     * @param index
     */
    static GradeCircleInfoFragment newInstance(final ShuoShuo shuo, final int index)
    {
        final Bundle b = new Bundle();
        b.putSerializable("INTENT_FLAG_OBJ", shuo);
        b.putInt("INTENT_FLAG_TYPE", index);
        final GradeCircleInfoFragment f = new GradeCircleInfoFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.grade_circle_info;
    }

    @Override
    public void initConfig()
    {
        shuoShuo = (ShuoShuo) getArguments().getSerializable("INTENT_FLAG_OBJ");
        circleType = getArguments().getInt("INTENT_FLAG_TYPE", 55);
    }

    @Override
    public void initViews()
    {
        activity = (FindActivity) getActivity();
        listView = (PullRefreshListView) findContentView(R.id.grade_info_lv);
        // The post is drawn once by a single-item TalkAdapter and sits above the replies.
        itemAdapter = new TalkAdapter(shuoShuo, activity);
        selectedItemView = itemAdapter.getView(0, null, listView);
        selectedItem = shuoShuo;
        listView.addHeaderView(selectedItemView, null, false);
    }

    @Override
    public void initListeners()
    {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshListener(this);
    }

    @Override
    public void initData()
    {
        adapter = new TalkListAdapter(this, activity, dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initTitleBar()
    {
        if (isActive)
            listView.startRefresh();
    }

    @Override
    public void onRefresh()
    {
        pageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore()
    {
        pageIndex++;
        loadData(false);
    }

    /**
     * 
     * @Description 请求一页评论或转发
     * @param updateCount
     *            加载后给说说的评论或转发数加一
     */
    void loadData(final boolean updateCount)
    {
        activity.showProgressBarInTitle();
        ViewGroup view = null;
        if (dataList.isEmpty())
            view = (ViewGroup) getView();
        final int flag = circleType == 66 ? ShuoShuo.ShuoShuoCommentType.COMMENT_TYPE_REDICT
                : ShuoShuo.ShuoShuoCommentType.COMMENT_TYPE_COMMENT;
        ShuoShuoManager.getInstance().loadReplies(flag, shuoShuo.getId(), pageIndex, PAGE_SIZE, activity, view,
                new GradeCircleInfoRefreshListener(this, updateCount), new GradeCircleLoadCallback(this, updateCount));
    }

    ShuoShuo getShuoShuo()
    {
        return shuoShuo;
    }

    /**
     * 
     * @Description 评论发表后重新加载
     * @param comment
     */
    void updateTransferImage(final ShuoShuo comment)
    {
        action = 55;
        pageIndex = 1;
        loadData(true);
    }

    /**
     * 
     * @Description 转发后重新加载
     * @param transfer
     */
    void addTransfer(final ShuoShuo transfer)
    {
        action = 66;
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        activity.hideProgressBarInTitle();
        if (itemAdapter != null)
            itemAdapter.stopVoice();
    }
}
