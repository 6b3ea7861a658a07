/*
 * Receives the hot topic request result for HotTopicFragment. On success it replaces the
 * fragment's topics and toggles the empty view. Success and failure both end the pull-to-refresh
 * and hide progress.
 */
package com.caldario.tp.modules.find.ui;

import java.util.ArrayList;

import android.view.View;

import com.caldario.xixinbase.bean.Topic;
import com.caldario.xixinbase.b.ResultCallback;

class HotTopicCallback extends ResultCallback {
    final HotTopicFragment fragment;

    HotTopicCallback(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // result must be an ArrayList of Topic; any other type throws a ClassCastException here.
        ArrayList<Topic> topicList = (ArrayList<Topic>) result;
        // A null result keeps the old topics and empty view as they were, but the adapter is still
        // notified below.
        if (topicList != null) {
            fragment.topics.clear();
            fragment.topics.addAll(topicList);

            if (topicList.isEmpty()) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        // 刷新结束，下拉刷新组件恢复初始状态
        fragment.refreshListView.setRefreshing(false);
        fragment.hideProgress();
    }

    @Override
    public void onFailure(int actionId, Object result) {
        fragment.showToast(result);
        // 刷新结束，下拉刷新组件恢复初始状态
        fragment.refreshListView.setRefreshing(false);
        fragment.hideProgress();
    }
}
