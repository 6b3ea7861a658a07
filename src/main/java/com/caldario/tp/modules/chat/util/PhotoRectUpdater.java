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

/**
 * Holds the arguments of updatePhotoRects and reads view positions only when run.
 */
class PhotoRectUpdater implements Runnable {
    final PhotoViewList owner;
    final List messages;
    final int start;
    final int count;
    final ListView list;
    final int top;
    final ResultCallback callback;

    PhotoRectUpdater(PhotoViewList paramPhotoViewList, List paramList, int paramInt1, int paramInt2,
            ListView paramListView, int paramInt3, ResultCallback paramResultCallback) {
        this.owner = paramPhotoViewList;
        this.messages = paramList;
        this.start = paramInt1;
        this.count = paramInt2;
        this.list = paramListView;
        this.top = paramInt3;
        this.callback = paramResultCallback;
    }

    // Records the on-screen bounds (relative to the content view) of each visible image message.
    @Override
    public void run() {
        // With null messages nothing happens, and the callback is not fired either.
        if (this.messages != null) {
            // Every rect is reset first, so photos outside the visible range end up with a null
            // rect.
            for (Iterator iterator = this.owner.photos.iterator(); iterator.hasNext();) {
                ((PhotoViewInfo) iterator.next()).setRect(null);
            }
            // i walks messages from start and j walks list children from 0. They advance together,
            // so child j is paired with message start+j.
            int i = this.start;
            int j = 0;
            while (i < this.start + this.count) {
                // Indices past the end of messages are skipped, but j still advances.
                if (i < this.messages.size()) {
                    MessageData localMessageData = (MessageData) this.messages.get(i);
                    MsgContent localMsgContent = localMessageData.getMsgContent();
                    if ((localMsgContent != null) && (localMsgContent.getContentType() == 1)) {
                        Rect localRect = new Rect();
                        ImageView localImageView = (ImageView) this.list.getChildAt(j).findViewById(
                                R.id.grade_answer_photo);
                        int[] arrayOfInt = new int[2];
                        localImageView.getLocationOnScreen(arrayOfInt);
                        localRect.left = arrayOfInt[0];
                        // The content top is subtracted to make rects content-relative, e.g.
                        // screen y 400 with top 75 gives 325.
                        localRect.top = (arrayOfInt[1] - this.top);
                        localRect.right = (localRect.left + localImageView.getWidth());
                        localRect.bottom = (localRect.top + localImageView.getHeight());
                        // This probe carries only the id. Every image message in range needs a
                        // stored entry equal to it, because a -1 from indexOf makes get throw.
                        PhotoViewInfo localPhotoViewInfo = new PhotoViewInfo();
                        localPhotoViewInfo.setId(localMessageData.get_id() + "");
                        ((PhotoViewInfo) this.owner.photos.get(this.owner.photos
                                .indexOf(localPhotoViewInfo))).setRect(localRect);
                    }
                }
                i++;
                j++;
            }
            // The callback fires only after all rects are set.
            if (this.callback != null) {
                this.callback.onStart();
            }
        }
    }
}
