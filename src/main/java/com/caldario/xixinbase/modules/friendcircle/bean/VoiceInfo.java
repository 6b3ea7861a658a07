/*
 * Describes one voice clip, either by a local file path or by a key, a network URL and a mis
 * value, with a position stored separately.
 */
package com.caldario.xixinbase.modules.friendcircle.bean;

public class VoiceInfo {
    private String key = "";
    private String netUrl;
    private String localUrl;
    private int mMis;
    private int mPosition;

    /**
     * Leaves key as an empty string, netUrl as null and mis as 0, so only the local path is set.
     */
    public VoiceInfo(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * Here localUrl stays null until setLocalUrl is called, and position stays 0 until setPosition
     * is called.
     */
    public VoiceInfo(String key, String netUrl, int mis) {
        this.key = key;
        this.netUrl = netUrl;
        this.mMis = mis;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public int getMis() {
        return mMis;
    }

    public void setMis(int mis) {
        this.mMis = mis;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
