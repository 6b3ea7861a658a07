/*
 * Plain holder for a chat user's name and touxiangUrl; its setters store values unchanged, null
 * included, and its getters return them as stored.
 */
package com.caldario.xixinbase.modules.chat.bean;

public class ChatUserInfo {
    private String name;
    private String touxiangUrl;

    /**
     * 获取头像地址
     * @return
     */
    public String getTouxiangUrl() {
        return touxiangUrl;
    }

    public void setTouxiangUrl(String touxiangUrl) {
        this.touxiangUrl = touxiangUrl;
    }

    /**
     * 获取昵称
     * @return
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
