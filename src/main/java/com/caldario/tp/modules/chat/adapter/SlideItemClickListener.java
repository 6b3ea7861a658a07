package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.widget.listview.SlideClickListener;
import com.caldario.xixinbase.widget.listview.SlideView;

/**
 * Forwards a slide row click to the fragment as a session selection.
 */
class SlideItemClickListener implements SlideClickListener {
    final SessionHistoryAdapter adapter;

    SlideItemClickListener(SessionHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSlideClick(SlideView view, int position) {
        adapter.fragment.onSessionItemClick(position);
    }
}
