/*
 * Keeps the full address of every relation endpoint as a string constant, each built once at class
 * initialization from getBaseUrl() followed by a fixed path, and maps an incoming URL back to the
 * constant it equals. getUrl tests the input against all 42 constants by exact, case-sensitive
 * String.equals and returns the one that matches, or null. Adding an endpoint takes a field, an
 * assignment in the static block and a branch in getUrl; without the branch getUrl returns null
 * for it.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.util.ApiActions;

/**
 * getBaseUrl() is called unqualified from the static block with no static import, so it has to be
 * a static method inherited from ApiActions or a class above it; getUrl below overrides a
 * supertype method.
 */
public class RelationUrls extends ApiActions {
    /**
     * Every field is a blank static final String, so Java requires the static block to assign each
     * exactly once; dropping an assignment or adding a second one fails to compile rather than
     * leaving a null constant.
     */
    public static final String ADD_DISCU_URL;
    /**
     * APPLY_CLASS_URL (/v3/classes/apply) and GET_APPLY_CODE_URL (/v3/classes/get_apply_code) both
     * contain apply but are distinct strings, each with its own getUrl branch.
     */
    public static final String APPLY_CLASS_URL;
    public static final String BIND_FAMILY_URL;
    public static final String CHECK_CLASS_MEMBER_URL;
    /**
     * The bare /v2/classes path is a prefix of CLASS_MEMBERS_URL, CLASS_SINGLE_V2_URL,
     * CHECK_CLASS_MEMBER_URL and GET_MY_ROLE_URL, but getUrl compares whole strings, so an input
     * of any of those never returns this constant.
     */
    public static final String CLASSES_URL;
    /**
     * Its path is the start of CHECK_CLASS_MEMBER_URL, which only adds /check; given that longer
     * address, getUrl returns CHECK_CLASS_MEMBER_URL and never this one.
     */
    public static final String CLASS_MEMBERS_URL;
    public static final String CLASS_SINGLE_URL;
    public static final String CLASS_SINGLE_V2_URL;
    /**
     * Three create endpoints exist: classes under /v3, groups and discussions under /v2; an input
     * ending /v2/classes/create is none of them and gets null.
     */
    public static final String CREATE_CLASS_URL;
    public static final String CREATE_DISCU_URL;
    public static final String CREATE_GROUP_URL;
    public static final String DELETE_DISCU_URL;
    public static final String DELETE_FAMILY_URL;
    public static final String DELETE_FRIEND_URL;
    public static final String DESTROY_CLASS_URL;
    public static final String DESTROY_GROUP_URL;
    /**
     * EXIT_CLASS_URL ends in /v3/classes/out and QUIT_CLASS_URL in /v3/classes/quit; the two are
     * separate constants with separate getUrl branches, so neither address maps to the other.
     */
    public static final String EXIT_CLASS_URL;
    public static final String GET_APPLY_CODE_URL;
    /**
     * Its path sits under /class, with no /v2 or /v3 segment, unlike every other constant here.
     */
    public static final String GET_CLASS_TWITTER_URL;
    public static final String GET_DISCU_INFO_URL;
    public static final String GET_GROUP_INFO_URL;
    /**
     * GET_MY_NOTICE_URL points at /v3/notice/get_my_notice and GET_MY_NOTICE_V2_URL at the /v2
     * path of the same name; getUrl returns whichever one the input equals, so the version segment
     * decides.
     */
    public static final String GET_MY_NOTICE_URL;
    public static final String GET_MY_NOTICE_V2_URL;
    public static final String GET_MY_ROLE_URL;
    public static final String GET_SCHOOL_GROUPS_URL;
    public static final String GET_USER_MOBILES_URL;
    public static final String GET_USER_URL;
    public static final String GROUP_MEMBERS_URL;
    public static final String GROUP_SINGLE_URL;
    public static final String IS_GROUP_JOINED_URL;
    /**
     * Joining differs by area: groups and friends use a join segment under /v2, classes use
     * join_by_code under /v3, and discussions use add.
     */
    public static final String JOIN_CLASS_BY_CODE_URL;
    public static final String JOIN_FRIEND_URL;
    public static final String JOIN_GROUP_URL;
    public static final String QUIT_CLASS_URL;
    public static final String QUIT_DISCU_URL;
    public static final String QUIT_GROUP_URL;
    public static final String SAVE_USER_MOBILE_URL;
    public static final String SEARCH_GROUP_URL;
    public static final String SET_DISCU_INFO_URL;
    /**
     * Both nickname paths end in set_nickName with a capital N; because matching is
     * case-sensitive, an input ending in set_nickname gets null from getUrl.
     */
    public static final String SET_DISCU_NICKNAME_URL;
    public static final String SET_GROUP_INFO_URL;
    public static final String SET_GROUP_NICKNAME_URL;
    
    static {
        // The static block runs once, when the class is initialized, so each constant keeps the
        // getBaseUrl() value from that moment; a later change in what getBaseUrl returns does not
        // reach these fields.
        CLASS_MEMBERS_URL = getBaseUrl() + "/v2/classes/members";
        // GROUP_MEMBERS_URL and GROUP_SINGLE_URL differ only in their last segment, members
        // against single, so each needs its own getUrl branch to be recognized.
        GROUP_MEMBERS_URL = getBaseUrl() + "/v2/groups/members";
        // This single-class path is v3, while CLASS_SINGLE_V2_URL keeps the v2 path. Both exist
        // side by side and getUrl matches each separately.
        CLASS_SINGLE_URL = getBaseUrl() + "/v3/classes/single";
        // Group write endpoints (join, create, set_info, set_nickName) all sit under /v2/groups,
        // while the class create endpoint further down uses /v3.
        JOIN_GROUP_URL = getBaseUrl() + "/v2/groups/join";
        CREATE_GROUP_URL = getBaseUrl() + "/v2/groups/create";
        SET_GROUP_INFO_URL = getBaseUrl() + "/v2/groups/set_info";
        SET_GROUP_NICKNAME_URL = getBaseUrl() + "/v2/groups/set_nickName";
        // Discussion endpoints share the /v2/discu segment; add, create, set_info and set_nickName
        // here, with get_discu_info, quit and del assigned further down.
        ADD_DISCU_URL = getBaseUrl() + "/v2/discu/add";
        CREATE_DISCU_URL = getBaseUrl() + "/v2/discu/create";
        SET_DISCU_INFO_URL = getBaseUrl() + "/v2/discu/set_info";
        SET_DISCU_NICKNAME_URL = getBaseUrl() + "/v2/discu/set_nickName";
        // Each assignment reads only getBaseUrl(), never another constant, so reordering these
        // lines does not change any value.
        CHECK_CLASS_MEMBER_URL = getBaseUrl() + "/v2/classes/members/check";
        DESTROY_GROUP_URL = getBaseUrl() + "/v2/groups/destroy";
        // IS_GROUP_JOINED_URL ends in is_join and JOIN_GROUP_URL in join; exact matching keeps the
        // two apart even though both end in join.
        IS_GROUP_JOINED_URL = getBaseUrl() + "/v2/groups/is_join";
        GET_GROUP_INFO_URL = getBaseUrl() + "/v2/groups/get_group_info";
        // Assigned here among the group lookups but tested near the end of getUrl, just before
        // GET_APPLY_CODE_URL; the position in either list has no effect on the result.
        GET_DISCU_INFO_URL = getBaseUrl() + "/v2/discu/get_discu_info";
        GET_SCHOOL_GROUPS_URL = getBaseUrl() + "/v2/groups/get_school_groups";
        SEARCH_GROUP_URL = getBaseUrl() + "/v2/groups/search";
        QUIT_GROUP_URL = getBaseUrl() + "/v2/groups/quit";
        QUIT_DISCU_URL = getBaseUrl() + "/v2/discu/quit";
        DELETE_DISCU_URL = getBaseUrl() + "/v2/discu/del";
        // Family endpoints use the literal segment familys; getUrl matches that segment only as
        // spelled here.
        DELETE_FAMILY_URL = getBaseUrl() + "/v2/familys/del";
        BIND_FAMILY_URL = getBaseUrl() + "/v2/familys/bind";
        GET_USER_URL = getBaseUrl() + "/v2/user/get_user";
        // The two mobile paths have no underscore (getmobiles, saveusermobile) while GET_USER_URL
        // uses get_user; each must be matched in exactly these forms.
        GET_USER_MOBILES_URL = getBaseUrl() + "/v2/user/getmobiles";
        SAVE_USER_MOBILE_URL = getBaseUrl() + "/v2/user/saveusermobile";
        // Exact matching also means a trailing slash misses: base plus /v2/classes/ returns null
        // from getUrl, not CLASSES_URL.
        CLASSES_URL = getBaseUrl() + "/v2/classes";
        // The only path ending in "?", so a query can be appended directly. getUrl matches
        // only the bare string with the "?" and nothing after it.
        GET_CLASS_TWITTER_URL = getBaseUrl() + "/class/get_class_twitter?";
        GET_MY_NOTICE_URL = getBaseUrl() + "/v3/notice/get_my_notice";
        // Removal paths differ by area: friends, family and discussions end in del, groups in
        // destroy or quit, and classes in destroy, out or quit, so each area needs its own
        // constant.
        DELETE_FRIEND_URL = getBaseUrl() + "/v2/friends/del";
        JOIN_FRIEND_URL = getBaseUrl() + "/v2/friends/join";
        CLASS_SINGLE_V2_URL = getBaseUrl() + "/v2/classes/single";
        GROUP_SINGLE_URL = getBaseUrl() + "/v2/groups/single";
        GET_MY_NOTICE_V2_URL = getBaseUrl() + "/v2/notice/get_my_notice";
        // From here the class lifecycle paths are /v3 (destroy, out, quit, apply, join_by_code,
        // get_apply_code, create), with GET_MY_ROLE_URL the only /v2 path among them.
        DESTROY_CLASS_URL = getBaseUrl() + "/v3/classes/destroy";
        EXIT_CLASS_URL = getBaseUrl() + "/v3/classes/out";
        QUIT_CLASS_URL = getBaseUrl() + "/v3/classes/quit";
        APPLY_CLASS_URL = getBaseUrl() + "/v3/classes/apply";
        JOIN_CLASS_BY_CODE_URL = getBaseUrl() + "/v3/classes/join_by_code";
        GET_APPLY_CODE_URL = getBaseUrl() + "/v3/classes/get_apply_code";
        GET_MY_ROLE_URL = getBaseUrl() + "/v2/classes/get_my_role";
        CREATE_CLASS_URL = getBaseUrl() + "/v3/classes/create";
    }
    
    // Returns the matching known endpoint, or null when the URL is not one of them.
    @Override
    public String getUrl(String url) {
        // equals is invoked on each constant, never on url, so a null url fails every test and
        // yields null instead of throwing. With one base prefix, the 42 distinct paths let at most
        // one constant equal the input, so the test order only changes how many comparisons run:
        // CLASS_MEMBERS_URL is found on the first, CREATE_CLASS_URL on the last, and a miss costs
        // all 42. The value returned is the constant itself, equal in content to url; base plus
        // /v2/classes/members?page=1 matches nothing and returns null.
        return CLASS_MEMBERS_URL.equals(url) ? CLASS_MEMBERS_URL : GROUP_MEMBERS_URL
                .equals(url) ? GROUP_MEMBERS_URL : CLASS_SINGLE_URL.equals(url) ? CLASS_SINGLE_URL
                : JOIN_GROUP_URL.equals(url) ? JOIN_GROUP_URL : CREATE_GROUP_URL.equals(url) ? CREATE_GROUP_URL
                        : SET_GROUP_INFO_URL.equals(url) ? SET_GROUP_INFO_URL : SET_GROUP_NICKNAME_URL
                                .equals(url) ? SET_GROUP_NICKNAME_URL : ADD_DISCU_URL.equals(url) ? ADD_DISCU_URL
                                        : CREATE_DISCU_URL.equals(url) ? CREATE_DISCU_URL : SET_DISCU_INFO_URL
                                                .equals(url) ? SET_DISCU_INFO_URL : SET_DISCU_NICKNAME_URL.equals(url) ? SET_DISCU_NICKNAME_URL
                                                : CHECK_CLASS_MEMBER_URL.equals(url) ? CHECK_CLASS_MEMBER_URL
                                                        : DESTROY_GROUP_URL.equals(url) ? DESTROY_GROUP_URL
                                                                : IS_GROUP_JOINED_URL.equals(url) ? IS_GROUP_JOINED_URL
                                                                        : GET_GROUP_INFO_URL.equals(url) ? GET_GROUP_INFO_URL
                                                                                : GET_SCHOOL_GROUPS_URL.equals(url) ? GET_SCHOOL_GROUPS_URL
                                                                                        : SEARCH_GROUP_URL
                                                                                                .equals(url) ? SEARCH_GROUP_URL
                                                                                                : QUIT_GROUP_URL
                                                                                                        .equals(url) ? QUIT_GROUP_URL
                                                                                                        : QUIT_DISCU_URL
                                                                                                                .equals(url) ? QUIT_DISCU_URL
                                                                                                                : DELETE_DISCU_URL
                                                                                                                        .equals(url) ? DELETE_DISCU_URL
                                                                                                                        : DELETE_FAMILY_URL
                                                                                                                                .equals(url) ? DELETE_FAMILY_URL
                                                                                                                                : BIND_FAMILY_URL
                                                                                                                                        .equals(url) ? BIND_FAMILY_URL
                                                                                                                                        : GET_USER_URL
                                                                                                                                                .equals(url) ? GET_USER_URL
                                                                                                                                                : GET_USER_MOBILES_URL
                                                                                                                                                        .equals(url) ? GET_USER_MOBILES_URL
                                                                                                                                                        : SAVE_USER_MOBILE_URL
                                                                                                                                                                .equals(url) ? SAVE_USER_MOBILE_URL
                                                                                                                                                                : CLASSES_URL
                                                                                                                                                                        .equals(url) ? CLASSES_URL
                                                                                                                                                                        : GET_CLASS_TWITTER_URL
                                                                                                                                                                                .equals(url) ? GET_CLASS_TWITTER_URL
                                                                                                                                                                                : GET_MY_NOTICE_URL
                                                                                                                                                                                        .equals(url) ? GET_MY_NOTICE_URL
                                                                                                                                                                                        : DELETE_FRIEND_URL
                                                                                                                                                                                                .equals(url) ? DELETE_FRIEND_URL
                                                                                                                                                                                                : JOIN_FRIEND_URL
                                                                                                                                                                                                        .equals(url) ? JOIN_FRIEND_URL
                                                                                                                                                                                                        : CLASS_SINGLE_V2_URL
                                                                                                                                                                                                                .equals(url) ? CLASS_SINGLE_V2_URL
                                                                                                                                                                                                                : GROUP_SINGLE_URL
                                                                                                                                                                                                                        .equals(url) ? GROUP_SINGLE_URL
                                                                                                                                                                                                                        : GET_MY_NOTICE_V2_URL
                                                                                                                                                                                                                                .equals(url) ? GET_MY_NOTICE_V2_URL
                                                                                                                                                                                                                                : GET_DISCU_INFO_URL
                                                                                                                                                                                                                                        .equals(url) ? GET_DISCU_INFO_URL
                                                                                                                                                                                                                                        : GET_APPLY_CODE_URL
                                                                                                                                                                                                                                                .equals(url) ? GET_APPLY_CODE_URL
                                                                                                                                                                                                                                                : JOIN_CLASS_BY_CODE_URL
                                                                                                                                                                                                                                                        .equals(url) ? JOIN_CLASS_BY_CODE_URL
                                                                                                                                                                                                                                                        : APPLY_CLASS_URL
                                                                                                                                                                                                                                                                .equals(url) ? APPLY_CLASS_URL
                                                                                                                                                                                                                                                                : QUIT_CLASS_URL
                                                                                                                                                                                                                                                                        .equals(url) ? QUIT_CLASS_URL
                                                                                                                                                                                                                                                                        : EXIT_CLASS_URL
                                                                                                                                                                                                                                                                                .equals(url) ? EXIT_CLASS_URL
                                                                                                                                                                                                                                                                                : DESTROY_CLASS_URL
                                                                                                                                                                                                                                                                                        .equals(url) ? DESTROY_CLASS_URL
                                                                                                                                                                                                                                                                                        : GET_MY_ROLE_URL
                                                                                                                                                                                                                                                                                                .equals(url) ? GET_MY_ROLE_URL
                                                                                                                                                                                                                                                                                                : CREATE_CLASS_URL
                                                                                                                                                                                                                                                                                                        .equals(url) ? CREATE_CLASS_URL
                                                                                                                                                                                                                                                                                                        : null;
    }
}
