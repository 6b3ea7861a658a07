/*
 * Holds the friend-circle endpoint URLs and resolves request actions to them; each URL is formed
 * by appending a path to the inherited BASE_URL. getUrl compares the action with each of the
 * eleven constants and returns the match unchanged, so an action equal to DEL_URL resolves to
 * DEL_URL. Any other action, null included, goes to ApiActions.getUrl.
 */
package com.caldario.xixinbase.modules.friendcircle.before.request;

import com.caldario.xixinbase.util.ApiActions;

public class ShuoShuoUrls extends ApiActions {

    // 评论
    public static final String COMMENT_URL = BASE_URL + "/v2/t/comment";
    // 评论回复（多个回复）
    public static final String RE_LIST_URL = BASE_URL + "/v2/t/re_list";
    // 添加带URL的说说
    public static final String ADD_PIC_URL = BASE_URL + "/v2/t/add_pic_url";
    // 回复
    public static final String RE_ADD_URL = BASE_URL + "/v2/t/re_add";
    // 删除说说
    public static final String DEL_URL = BASE_URL + "/v2/t/del";
    // 添加说说
    public static final String ADD_URL = BASE_URL + "/v2/t/add";
    // 说说列表
    public static final String LIST_URL = BASE_URL + "/v2/t/list";
    // 上传图片
    public static final String ADD_PIC_URL_URL = BASE_URL + "/v2/t/add_pic";
    // 热榜话题
    public static final String HOT_TOPICS_URL = BASE_URL + "/v2/ht/topics";
    // 话题说说列表
    public static final String TOPICS_URL = BASE_URL + "/v2/t/topics";
    // 赞
    public static final String SET_LIKE_URL = BASE_URL + "/v2/t/setlike";

    @Override
    public String getUrl(String action) {
        // Matching calls equals on the constants, so only the exact full URL string matches. The
        // order of checks does not matter because all eleven paths differ.
        if (SET_LIKE_URL.equals(action)) {
            return SET_LIKE_URL;
        } else if (ADD_PIC_URL.equals(action)) {
            return ADD_PIC_URL;
        } else if (COMMENT_URL.equals(action)) {
            return COMMENT_URL;
        } else if (RE_ADD_URL.equals(action)) {
            return RE_ADD_URL;
        } else if (DEL_URL.equals(action)) {
            return DEL_URL;
        } else if (LIST_URL.equals(action)) {
            return LIST_URL;
        } else if (ADD_URL.equals(action)) {
            return ADD_URL;
        } else if (ADD_PIC_URL_URL.equals(action)) {
            return ADD_PIC_URL_URL;
        } else if (RE_LIST_URL.equals(action)) {
            return RE_LIST_URL;
        } else if (HOT_TOPICS_URL.equals(action)) {
            return HOT_TOPICS_URL;
        } else if (TOPICS_URL.equals(action)) {
            return TOPICS_URL;
        } else {
            return super.getUrl(action);
        }
    }
}
