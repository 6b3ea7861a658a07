/*
 * Merges a batch of loaded messages into NewMsgFragment's child list. It caches batches that count
 * as full, enables or disables load-more, toggles the empty view, notifies the adapter and ends
 * the refresh.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import java.util.List;

class NewMsgUpdateRunnable implements Runnable {
    final NewMsgFragment fragment;
    final List items;
    /**
     * When true, a batch under 5 items counts as the last page; with 3 items they are still added,
     * but load-more is disabled and they are not cached.
     */
    final boolean checkMinSize;
    /**
     * True replaces the current list, as on a refresh; false appends, as when paging.
     */
    final boolean clearFirst;

    NewMsgUpdateRunnable(NewMsgFragment fragment, List items,
            boolean checkMinSize, boolean clearFirst) {
        this.fragment = fragment;
        this.items = items;
        this.checkMinSize = checkMinSize;
        this.clearFirst = clearFirst;
    }

    @Override
    public void run() {
        boolean pullEnd = false;
        // 当新请求的消息小于5条时，认为已经加载到底部
        if (items != null && !items.isEmpty()
                && (!checkMinSize || items.size() >= 5)) {
            // 缓存消息
            fragment.saveMsgCache(items);
            // 隐藏底部加载“没有更多数据”
            fragment.listView.setPullLoadEnable(true);
        } else {
            pullEnd = true;
            // 显示底部加载“没有更多数据”
            fragment.listView.setPullLoadEnable(false);
        }

        if (clearFirst) {
            fragment.childMsgs.clear();
        }
        fragment.childMsgs.addAll(items);

        // The empty view appears only when nothing is listed and no more pages are expected.
        if (fragment.childMsgs.isEmpty() && pullEnd) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.listView.stopRefresh();
    }
}
