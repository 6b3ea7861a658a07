/*
 * Serializable holder for one uploaded video. It combines the upload's results (duration, source
 * id, address, size and cover) with the user's name, category and intro, and the play address set
 * later. Every field is a plain getter and setter pair, and nothing is checked or derived.
 */
package com.caldario.xixinbase.modules.desk.bean;

import java.io.Serializable;

/**
 * 上传到视频服务器的一个视频：上传结果(时长、资源ID、地址、大小、封面)，
 * 用户填写的名称、分类和简介，以及登记后的播放地址
 */
public class VideoInfoGoodChild implements Serializable {

    private static final long serialVersionUID = 7710354918263401762L;

    private String videoName;
    private int categoryId;
    private String videoIntro;
    private int duration;
    private String sourceid;
    /**
     * Separate from playUrl below; each is set on its own, and neither is copied from the other.
     */
    private String videoUrl;
    private long size;
    private String coverUrl;
    /**
     * Stays null until it is set after the video is registered.
     */
    private String playUrl;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public void setVideoIntro(String videoIntro) {
        this.videoIntro = videoIntro;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
