/*
 * Runnable that measures where image messages sit on screen and stores each position as a Rect on
 * the matching PhotoViewInfo in the owner's photos list. It pairs list children with messages from
 * start onward, clears every old rect first, and calls callback.onStart once the pass is done.
 * PhotoViewList.updatePhotoRects creates and posts it.
 */
package com.caldario.tp.modules.chat.util;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.ListView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;

import java.util.Iterator;
import java.util.List;

class PhotoRectUpdater implements Runnable {
    final PhotoViewList owner;
    /**
     * Raw list of MessageData; when it is null, run does nothing and the callback is not called.
     */
    final List messages;
    final int start;
    final int count;
    final ListView list;
    /**
     * Top of the window content view, subtracted from the screen y so rects are relative to it.
     */
    final int top;
    final ResultCallback callback;

    PhotoRectUpdater(PhotoViewList owner, List messages, int start, int count,
            ListView list, int top, ResultCallback callback) {
        this.owner = owner;
        this.messages = messages;
        this.start = start;
        this.count = count;
        this.list = list;
        this.top = top;
        this.callback = callback;
    }

    // Records the on-screen bounds (relative to the content view) of each visible image message.
    @Override
    public void run() {
        if (this.messages != null) {
            // Every rect is reset first, so photos whose messages are off screen end with a null
            // rect.
            for (Iterator iterator = this.owner.photos.iterator(); iterator.hasNext();) {
                ((PhotoViewInfo) iterator.next()).setRect(null);
            }
            // messageIndex walks messages from start and childIndex walks list children from 0.
            // They advance together, so child childIndex is paired with message start+childIndex.
            int messageIndex = this.start;
            int childIndex = 0;
            while (messageIndex < this.start + this.count) {
                // Indices past the end of messages are skipped, but childIndex still advances.
                if (messageIndex < this.messages.size()) {
                    MessageData message = (MessageData) this.messages.get(messageIndex);
                    MsgContent content = message.getMsgContent();
                    // Content type 1 is treated as an image; other messages leave their child
                    // unmeasured.
                    if ((content != null) && (content.getContentType() == 1)) {
                        Rect rect = new Rect();
                        // Child childIndex must exist and contain grade_answer_photo, or this line
                        // throws.
                        ImageView photoView = (ImageView) this.list.getChildAt(childIndex).findViewById(
                                R.id.grade_answer_photo);
                        int[] location = new int[2];
                        photoView.getLocationOnScreen(location);
                        rect.left = location[0];
                        // For example, a screen y of 400 with top 75 gives rect.top 325; right and
                        // bottom then add the view's width and height.
                        rect.top = (location[1] - this.top);
                        rect.right = (rect.left + photoView.getWidth());
                        rect.bottom = (rect.top + photoView.getHeight());
                        PhotoViewInfo probe = new PhotoViewInfo();
                        probe.setId(message.get_id() + "");
                        // indexOf looks for an entry equal to a probe that carries only the
                        // message id, so the match depends on PhotoViewInfo.equals; with no match
                        // indexOf returns -1 and get throws.
                        this.owner.photos.get(this.owner.photos
                                .indexOf(probe)).setRect(rect);
                    }
                }
                messageIndex++;
                childIndex++;
            }
            if (this.callback != null) {
                // onStart serves as the completion signal, sent once after all visible rects are
                // set.
                this.callback.onStart();
            }
        }
    }
}
