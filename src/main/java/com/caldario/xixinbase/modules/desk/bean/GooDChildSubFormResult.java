/*
 * Holds the video address from a response, with a getter only.
 */
package com.caldario.xixinbase.modules.desk.bean;

/**
 * 登记视频信息的返回：视频的播放地址
 */
public class GooDChildSubFormResult {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
