/*
 * Message list that mirrors image messages into the fragment's messageLoader as entries are added
 * or removed, so the loader's photos follow the chat list. Each overload changes the list first.
 * Then, only when messageLoader is non-null, it casts the element to MessageData and reports
 * entries with content type 1 as a PhotoViewInfo keyed by the message id as a string.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class PhotoTrackingList<E> extends ArrayList<E> {
    final NewChatFragment fragment;

    PhotoTrackingList(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public boolean add(E object) {
        boolean add = super.add(object);
        if (this.fragment.messageLoader != null) {
            // Once a loader exists, elements must be MessageData, or this cast throws.
            MessageData data = (MessageData) object;
            // Null messages, null content and any content type other than 1 are skipped.
            if (!(data == null || data.getMsgContent() == null || data.getMsgContent().getContentType() != 1)) {
                this.fragment.messageLoader.addPhoto(new PhotoViewInfo(data.get_id() + "", data.getUrl()));
            }
        }
        return add;
    }

    public void add(int index, E object) {
        super.add(index, object);
        if (this.fragment.messageLoader != null) {
            MessageData data = (MessageData) object;
            if (!(data == null || data.getMsgContent() == null || data.getMsgContent().getContentType() != 1)) {
                // Unlike addAll with an index, this overload reports through addPhoto and does not
                // pass the index.
                this.fragment.messageLoader.addPhoto(new PhotoViewInfo(data.get_id() + "", data.getUrl()));
            }
        }
    }

    public boolean addAll(Collection<? extends E> collection) {
        boolean all = super.addAll(collection);
        if (this.fragment.messageLoader != null) {
            for (MessageData data : (Collection<MessageData>) collection) {
                if (!(data == null || data.getMsgContent() == null || data.getMsgContent().getContentType() != 1)) {
                    this.fragment.messageLoader.addPhoto(new PhotoViewInfo(data.get_id() + "", data.getUrl()));
                }
            }
        }
        return all;
    }

    public boolean addAll(int index, Collection<? extends E> collection) {
        boolean all = super.addAll(index, collection);
        // Photos are gathered first and inserted in one insertPhotos call at the same index; for
        // example, two image messages among five rows inserted at 0 give a two-item list at 0.
        List<PhotoViewInfo> viewInfos = new ArrayList();
        if (this.fragment.messageLoader != null) {
            for (MessageData data : (Collection<MessageData>) collection) {
                if (!(data == null || data.getMsgContent() == null || data.getMsgContent().getContentType() != 1)) {
                    viewInfos.add(new PhotoViewInfo(data.get_id() + "", data.getUrl()));
                }
            }
            this.fragment.messageLoader.insertPhotos(index, viewInfos);
        }
        return all;
    }

    public boolean remove(Object object) {
        boolean remove = super.remove(object);
        if (this.fragment.messageLoader != null) {
            MessageData data = (MessageData) object;
            if (!(data == null || data.getMsgContent() == null || data.getMsgContent().getContentType() != 1)) {
                // Only the id is set on the PhotoViewInfo passed to removePhoto; the url is left
                // unset.
                PhotoViewInfo viewInfo = new PhotoViewInfo();
                viewInfo.setId(data.get_id() + "");
                this.fragment.messageLoader.removePhoto(viewInfo);
            }
        }
        return remove;
    }

    public E remove(int index) {
        E element = super.remove(index);
        if (this.fragment.messageLoader != null) {
            // The element that was removed is checked, not an argument, and super.remove throws on
            // a bad index before the loader is touched.
            MessageData data = (MessageData) element;
            if (!(data == null || data.getMsgContent() == null || data.getMsgContent().getContentType() != 1)) {
                PhotoViewInfo viewInfo = new PhotoViewInfo();
                viewInfo.setId(data.get_id() + "");
                this.fragment.messageLoader.removePhoto(viewInfo);
            }
        }
        return element;
    }
}
