/*
 * Holds one skin's id, name, image, url, size and status on top of BaseBean's _id, and builds
 * lists of such objects from a JSON array string. getAllSkinJsonStr returns either the whole
 * parsed list or null, and SkinStatus gives the int values meant for skinStatus.
 */
package com.caldario.xixinbase.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Skin extends BaseBean {
    private int skinId;
    private String skinName;
    private String skinImage;
    private String skinUrl;
    /**
     * Boxed, so it stays null until set; getAllSkinJsonStr always sets it from the skinSize key.
     */
    private Double skinSize;
    private int skinStatus;

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public int getSkinStatus() {
        return skinStatus;
    }

    public void setSkinStatus(int skinStatus) {
        this.skinStatus = skinStatus;
    }

    public String getSkinImage() {
        return skinImage;
    }

    public void setSkinImage(String skinImage) {
        this.skinImage = skinImage;
    }

    public String getSkinUrl() {
        return skinUrl;
    }

    public void setSkinUrl(String skinUrl) {
        this.skinUrl = skinUrl;
    }

    public Double getSkinSize() {
        return skinSize;
    }

    public void setSkinSize(Double skinSize) {
        this.skinSize = skinSize;
    }

    @Override
    public String toString() {
        return "Skin [skinId=" + skinId + ", skinName=" + skinName
                + ", skinImage=" + skinImage + ", skinUrl=" + skinUrl
                + ", skinSize=" + skinSize + ", skinStatus=" + skinStatus + "]";
    }

    /**
     * Reads none of this object's fields; each array element must be an object with skinId,
     * skinImage, skinName, skinSize and skinUrl, and any exception while parsing or reading them
     * makes the result null instead of a partial list, while "[]" gives an empty list. skinStatus
     * is not read, so every parsed Skin keeps 0.
     */
    public List<Skin> getAllSkinJsonStr(String jsonStr) {
        List<Skin> items = null;
        try {
            items = new ArrayList<Skin>();
            JSONArray json = new JSONArray(jsonStr);
            int length = json.length();
            for (int i = 0; i < length; i++) {
                Skin item = new Skin();
                JSONObject o = json.getJSONObject(i);
                item.setSkinId(o.getInt("skinId"));
                item.setSkinImage(o.getString("skinImage"));
                item.setSkinName(o.getString("skinName"));
                item.setSkinSize(o.getDouble("skinSize"));
                item.setSkinUrl(o.getString("skinUrl"));
                items.add(item);
            }
        } catch (Exception e) {
            items = null;
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Plain int codes 1, 2 and 3; a new Skin's skinStatus is 0, which matches none of them until
     * set.
     */
    public static class SkinStatus {
        public static final int SKIN_STATUS_DOWNLOADED = 0x01;
        public static final int SKIN_STATUS_NOT_DOWNLOAD = 0x02;
        public static final int SKIN_STATUS_CURRENT = 0x03;
    }
}
