/*
 * Singleton facade for friend-circle post actions: each method forwards its arguments to the
 * matching static call in ShuoShuoRequests, except picture upload, which goes to
 * FriendCircleApi.uploadFiles. Nothing is returned; outcomes arrive later through the
 * ResultCallback passed in. List loads also take an Activity, a ViewGroup container and a
 * SimpleCallback for the loader. The only state is the lazily created shared instance, so the
 * calls need no set-up order.
 */
package com.caldario.xixinbase.modules.friendcircle.before.facade;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.callback.FriendCircleApi;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.request.ShuoShuoRequests;

public class ShuoShuoManager {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static ShuoShuoManager instance;

    public static ShuoShuoManager getInstance() {
        if (instance == null) {
            instance = new ShuoShuoManager();
        }

        return instance;
    }

    /**
     * Only the post's id reaches the request, and it is read without a null check, so a null post
     * throws NullPointerException here.
     */
    public void setLike(ShuoShuo shuo, int like, ResultCallback callback) {
        ShuoShuoRequests.setLike(shuo.getId(), like, callback);
    }

    public void deleteShuoShuo(ShuoShuo shuo, ResultCallback callback) {
        // A null post makes this a no-op: no request is sent and the callback is never called.
        if (shuo != null) {
            ShuoShuoRequests.deleteShuoShuo(shuo.getId(), callback);
        }
    }

    /**
     * flag, tid and tgs pass through unchanged; ShuoShuoRequests.loadTopics decides which of them
     * become request parameters.
     */
    public void loadTopics(int topicFlag, String tid, long tgs, Activity context, ViewGroup container, SimpleCallback simpleCallback, ResultCallback callback) {
        ShuoShuoRequests.loadTopics(topicFlag, tid, tgs, context, container, simpleCallback, callback);
    }

    public void loadShuoShuos(String filter, int fid, long time, Activity context, ViewGroup container, SimpleCallback simpleCallback, ResultCallback callback) {
        ShuoShuoRequests.loadShuoShuos(filter, fid, time, context, container, simpleCallback, callback);
    }

    public void loadHotTopics(int time, Activity context, ViewGroup container, SimpleCallback simpleCallback, ResultCallback callback) {
        ShuoShuoRequests.loadHotTopics(time, context, container, simpleCallback, callback);
    }

    public void addShuoShuo(String shuoContent, ResultCallback callback) {
        ShuoShuoRequests.addShuoShuo(shuoContent, callback);
    }

    public void loadReplies(int flag, long tid, int page, int limit, Activity context,
                            ViewGroup container, SimpleCallback simpleCallback,
                            ResultCallback callback) {
        ShuoShuoRequests.loadReplies(flag, tid, page, limit, context, container, simpleCallback, callback);
    }

    public void addReply(String shuoContent, long reid, ResultCallback callback) {
        ShuoShuoRequests.addReply(shuoContent, reid, callback);
    }

    public void addComment(String shuoContent, long reid, ResultCallback callback) {
        ShuoShuoRequests.addComment(shuoContent, reid, callback);
    }

    public void addShuoShuoWithPic(String shuoContent, String picUrl, ResultCallback callback) {
        ShuoShuoRequests.addShuoShuoWithPic(shuoContent, picUrl, callback);
    }

    public void publishShuoShuo(String filePath, String shuoContent,
                                ResultCallback resultCallback) {
        ShuoShuoRequests.publishShuoShuo(filePath, shuoContent, resultCallback);
    }

    /**
     * The upload goes straight to FriendCircleApi with the file paths, maxPicTotal, the callback
     * and the context.
     */
    public void uploadPics(String[] filePaths, int pageFlag, int maxPicTotal,
                           ResultCallback callback, Activity context) {
        FriendCircleApi.uploadFiles(filePaths,maxPicTotal,callback,context);
    }
}
