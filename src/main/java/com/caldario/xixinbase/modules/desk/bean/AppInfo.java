/*
 * Holds one desk app entry as a plain bean: ids, display text, launch details, price, pay state
 * and an unread counter, set and read through accessors. The integer codes for appType and
 * payStatus come from the nested constant holders, and type is meant to hold one of the Type
 * strings. Two entries are equal when their appId matches and their appName matches, where a null
 * name equals only another null name.
 */
package com.caldario.xixinbase.modules.desk.bean;

import com.caldario.xixinbase.bean.BaseBean;

/**
 * App的信息
 * */
public class AppInfo extends BaseBean {
    /**
     * Codes meant for appType; the setter stores any int without checking it against these.
     */
    public static class AppType {
        public static final int APP_TYPE_PERSONAL = 1;
        public static final int APP_TYPE_SCHOOL = 2;
        public static final int APP_TYPE_FIX = 3;
        public static final int APP_TYPE_LOCAL = 4;
    }

    /**
     * Codes meant for payStatus; a new bean holds the int default 0, which is
     * APP_PAY_STATUS_NOT_BUY.
     */
    public static class AppPayStatus {
        public static final int APP_PAY_STATUS_NOT_BUY = 0;
        public static final int APP_PAY_STATUS_BUY = 1;
        public static final int APP_PAY_STATUS_PAY_DELAYED = 2;
        public static final int APP_PAY_STATUS_PAY_NOT_ADD = 3;
    }

    /**
     * Starts at -1 rather than the int default 0 and keeps that value until setResId stores
     * another.
     */
    private int resId = -1;

    /**
     * Unlike the other holders this is an inner, non-static class, but its compile-time constants
     * are still read as AppInfo.Type.TYPE_WEB and so on, with no AppInfo instance needed.
     */
    public class Type {
        public static final String TYPE_EXE = "Exe";
        public static final String TYPE_WEB = "Web";
        public static final String TYPE_APK = "Apk";
        public static final String TYPE_APP = "App";
    }

    public float getCharge() {
        return charge;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    private int appId;
    private String icon;
    private String appName;
    private String type;
    private String url;
    private String appStartName;
    private String appStartActivity;
    private String intro;
    private String reserve;
    private float charge;

    private int appType;
    private int unreadCount;
    private int payStatus;

    public int getAppId() {
        return appId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Class object kept with the entry; it is only stored and returned here.
     */
    private Class clzz;

    public Class getClzz() {
        return clzz;
    }

    public void setClzz(Class clzz) {
        this.clzz = clzz;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppStartName() {
        return appStartName;
    }

    public void setAppStartName(String appStartName) {
        this.appStartName = appStartName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getAppStartActivity() {
        return appStartActivity;
    }

    public void setAppStartActivity(String appStartActivity) {
        this.appStartActivity = appStartActivity;
    }

    /**
     * Only appId and appName take part, so two beans with appId 5 and a null name are equal even
     * if icon, url and price differ, while appId 5 named "Math" is not equal to appId 5 with a
     * null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppInfo)) return false;
        AppInfo e = (AppInfo) o;
        return e.appId == appId && (appName == null ? e.getAppName() == null : appName.equals(e.getAppName()));
    }
}
