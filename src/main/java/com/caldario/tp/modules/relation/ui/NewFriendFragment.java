/*
 * Lists friend notifications of types 501 and 901 in a paged, pull-to-refresh list whose rows can
 * slide open. Pages are requested from NotificationDispatcher with NewFriendListCallback. Results
 * reach the list through showNotifications, which posts a runnable to the UI thread. A type
 * listener is added in initConfig and onResume and removed in onStop and onDestroy.
 * handleNotification sends type 501 to acceptFriend and type 901 to a family-relation query.
 * openSlideView remembers the row last slid open so that other rows can close it.
 */
package com.caldario.tp.modules.relation.ui;

import android.os.Bundle;
import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.NewFriendAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.MySlideListView;
import com.caldario.tp.widget.MySlideView;
import com.caldario.tp.widget.OnSlideStateListener;
import com.caldario.tp.widget.SlideView;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.MsgDesc;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.callback.StatusCallback;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.listview.LoadListener;

import java.util.ArrayList;
import java.util.List;

public class NewFriendFragment extends TPBaseFragment implements OnSlideStateListener, LoadListener {
    /**
     * The same list instance is given to NewFriendAdapter in initData.
     */
    List<Notification> notifications = new ArrayList<Notification>();
    MySlideListView listView;
    private Bundle arguments;
    NewFriendAdapter friendAdapter;

    View noDataView;

    /**
     * Starts at 1. resetPaging puts it back to 1, and onLoadMore adds one before each load, so the
     * second load-more asks for page 3.
     */
    private int page = 1;
    int pageSize = 20;
    boolean loadingMore = false;
    /**
     * Set to true when a toast is requested while the fragment has no activity.
     */
    boolean needRefresh = true;


    private StatusCallback notificationListener = new NewFriendChangeListener(this);
    /**
     * The row most recently reported in slide state 2. It is kept even after slideOpen turns
     * false.
     */
    MySlideView openSlideView;
    boolean slideOpen = false;

    

    public void handleNotification(final Notification notification) {
        // Only 501 and 901 start work and show the progress bar. Any other type is ignored.
        if (notification.getMsgType() == 501) {
            showTitleProgressBar();
            handleFriendAdded(notification);
        }else
            if (notification.getMsgType() == 901) {
                showTitleProgressBar();
                handleFriendVerify(notification);
            }

    }

    private void handleFriendVerify(final Notification notification) {
        // Only the first operating user is used. A null or empty user list shows the
        // user_not_exits toast instead.
        if (notification.getOptUsers() != null && !notification.getOptUsers().isEmpty()) {
            BaseUserInfo optUser = notification.getOptUsers().get(0);

            final MsgDesc msgDesc = notification.getMsgDesc();

            UserInfo user = new UserInfo();
            user.setUserId(optUser.getUserId());
            user.setUserName(optUser.getUserName());
            user.setAvatar(optUser.getAvatar());

            // Role and sex come from the notification's MsgDesc. AcceptFriendCallback also gets
            // the rebuilt user and the original notification.
            RelationManager.getInstance().asyncQueryFamilyRelation(msgDesc.getRole(), msgDesc.getSex(),new AcceptFriendCallback(this, user, notification));

        } else {
            showToastRes(R.string.user_not_exits);
        }
    }

    private void handleFriendAdded(final Notification notification) {
        if (notification.getOptUsers() != null && !notification.getOptUsers().isEmpty()) {
            BaseUserInfo optUser = notification.getOptUsers().get(0);
            UserInfo user = new UserInfo();
            user.setUserId(optUser.getUserId());
            user.setUserName(optUser.getUserName());
            user.setAvatar(optUser.getAvatar());
            // Unlike the 901 path, this copies the user role onto the rebuilt UserInfo.
            user.setUserRole(optUser.getUserRole());
            String msgId =notification.getMsgId();
            Logger.d("getMsgId", "getMsgId:"+msgId);
            // The notification's message id is passed through, with null as the second argument.
            // AddFriendCallback keeps the notification.
            RelationManager.getInstance().acceptFriend(this.getActivity(),
                    null, msgId, user, new AddFriendCallback(this, notification));
        } else {
            showToastRes(R.string.user_not_exits);
        }
    }

    public void markNotificationRead(final Notification notification) {

        // Looks the notification up by its message id. DeleteNotificationCallback receives the
        // notification to act on.
        NotificationDispatcher.getInstance().queryByKeyAsync(notification.getMsgId(), new DeleteNotificationCallback(this, notification));
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_friend;
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);

        // Also added again in onResume. Whether repeated adds are harmless depends on
        // NotificationDispatcher.
        NotificationDispatcher.getInstance().addTypeListener(notificationListener);

    }

    @Override
    public void initViews() {
        listView = (MySlideListView) findContentView(R.id.lv_newfriend);
        noDataView = findContentView(R.id.no_data_bg);
    }

    @Override
    public void initData() {
        // A static flag, so it also affects other screens that read SlideView.slideEnabled.
        SlideView.slideEnabled = false;
        arguments = getArguments();
        setTitleText(R.string.address_book_newFriend);
        setRightText(R.string.add_friend);
        getMainActivity().setNavigationTitle(R.string.address_book,R.string.address_book_data);

        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setEnableSlide(true);
        listView.hideFooter();

        friendAdapter = new NewFriendAdapter(this, notifications);
        listView.setAdapter(friendAdapter);

    }

    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new NewFriendItemClickListener(this));

        setTitleActionListener(new NewFriendTitleActionListener(this));
        listView.setPullRefreshListener(this);
        listView.hideFooter();
    }

    @Override
    public void initTitleBar() {
        // Resets to page 1 with loadingMore false before the first load.
        resetPaging();
        loadNotifications();
    }

    private void resetPaging() {
        loadingMore = false;
        page = 1;

    }

    final void loadNotifications() {
        // Filters on the same two types that handleNotification acts on, 501 and 901.
        NotificationDispatcher.getInstance().queryCounts(new NewFriendListCallback(this), page,
                pageSize, new int[]{501, 901});
    }

    final void refreshList() {
        if (getActivity() != null) {
            // When detached, nothing is posted and the refresh is skipped.
            getActivity().runOnUiThread(new NewFriendRefreshRunnable(this));
        }

    }

    void showNotifications(final List<Notification> result) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new NewFriendUpdateRunnable(this,result));
        }



    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress bar is shown on every resume, not only on the first.
        showTitleProgressBar();

        NotificationDispatcher.getInstance().addTypeListener(notificationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open row before the listener is removed.
        if (openSlideView != null)
            openSlideView.resetScroll();
        NotificationDispatcher.getInstance().removeTypeListener(notificationListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (openSlideView != null)
            openSlideView.resetScroll();
        NotificationDispatcher.getInstance().removeTypeListener(notificationListener);
    }

    @Override
    public void onLoadMore() {
        if (openSlideView != null)
            openSlideView.resetScroll();
        // loadingMore is set before the page bump. For example, page 2 becomes 3, then the query
        // goes out.
        loadingMore = true;
        page++;

        loadNotifications();
    }

    @Override
    public void onRefresh() {
        if (openSlideView != null)
            openSlideView.resetScroll();
        // Clears loadingMore and returns to page 1 before reloading.
        resetPaging();
        loadNotifications();

    }

    private void showToast(final String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ShowToastTextRunnable(this, msg));
        } else {
            // A detached fragment cannot post the toast, so it records needRefresh instead.
            needRefresh = true;
        }

    }

    void showToastRes(final int resId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ShowToastResIdRunnable(this, resId));
        } else {
            needRefresh = true;
        }
    }

    @Override
    public void onSlideStateChanged(View slideView, int slideState) {
        // A different row changing state closes the one that was open, which keeps at most one row
        // open through this path.
        if (openSlideView != null && openSlideView != slideView) {
            openSlideView.resetScroll();
        }
        // Only state 2 records the row as open. Every other state just clears slideOpen.
        if (slideState == 2) {
            openSlideView = (MySlideView) slideView;
            slideOpen = true;
        } else {
            slideOpen = false;
        }
    }

}
