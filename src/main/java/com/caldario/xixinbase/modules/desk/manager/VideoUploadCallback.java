/*
 * Relays upload progress to the wrapped callback and, when the flag is 1, also registers the
 * uploaded video. The JSON reply's data object supplies duration, source id, URL, size and cover
 * picture. These join the stored name, category and introduction in a VideoInfoGoodChild sent
 * through DeskRequests.addVideoInfo. Flag 2 is only forwarded, and other flags are ignored.
 */
package com.caldario.xixinbase.modules.desk.manager;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.VideoInfoGoodChild;
import com.caldario.xixinbase.modules.desk.net.DeskRequests;

import org.json.JSONException;
import org.json.JSONObject;

 class VideoUploadCallback extends ResultCallback
{
    final AppInfoManager outer;
    final ResultCallback callback;
    final String videoName;
    final int categoryId;
    final String videoIntro;
    final BaseUserInfo userInfo;

    VideoUploadCallback(AppInfoManager outer, ResultCallback callback,
            String videoName, int categoryId, String videoIntro, BaseUserInfo userInfo)
    {
        super();
        this.outer = outer;
        this.callback = callback;
        this.videoName = videoName;
        this.categoryId = categoryId;
        this.videoIntro = videoIntro;
        this.userInfo = userInfo;
    }

    @Override
    public void onFailure(int code, Object errMsg)
    {
        if(callback != null)
            callback.onFailure(code, errMsg);
    }

    @Override
    public void onProgress(Object updateResult, int flag)
    {
        if(callback != null){
            if(flag == 1){
                callback.onProgress(updateResult, flag);
                if(updateResult != null){
                    try
                    {
                        // updateResult must be a String; any other type throws ClassCastException,
                        // which the JSONException handler does not catch.
                        JSONObject result = new JSONObject((String)updateResult);
                        // org.json's getJSONObject throws when data is missing, so that case lands
                        // in the catch as failure 1 rather than failing the null check.
                        JSONObject data = result.getJSONObject("data");
                        if(data != null){
                            VideoInfoGoodChild videoInfo = new VideoInfoGoodChild();
                            videoInfo.setVideoName(videoName);
                            videoInfo.setCategoryId(categoryId);
                            videoInfo.setVideoIntro(videoIntro);
                            // Each of these get calls also throws on a missing or mistyped field,
                            // which ends in failure 1 without adding the video.
                            videoInfo.setDuration(data.getInt("duration"));
                            videoInfo.setSourceid(data.getString("sourceid"));
                            videoInfo.setVideoUrl(data.getString("url"));
                            videoInfo.setSize(data.getLong("size"));
                            videoInfo.setCoverUrl(data.getString("pic"));
                            DeskRequests.addVideoInfo(userInfo, videoInfo, callback);
                        }
                    }
                    catch(JSONException e)
                    {
                        callback.onFailure(1, "updateResult fail");
                        e.printStackTrace();
                    }
                }else{
                    // Progress has already been forwarded, then a null reply is reported as
                    // failure 6.
                    callback.onFailure(6, "updateResult == null");
                }
            }else if(flag == 2){
                callback.onProgress(updateResult, flag);
            }
        }else{
            callback.onFailure(1, "callBack is null");
        }
    }




}
